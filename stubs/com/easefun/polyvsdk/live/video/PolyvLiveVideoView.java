// Stand-in for the Polyv live SDK: the live video view. Nothing is played; touches forwarded from
// a PPT layout are handled as the view's own touches.
package com.easefun.polyvsdk.live.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PolyvLiveVideoView extends FrameLayout {

    public PolyvLiveVideoView(Context context) {
        super(context);
    }

    public PolyvLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onPPTLiveTranTouchEvent(MotionEvent ev, int parentWidth) {
        return onTouchEvent(ev);
    }
}
