/*
 * A RelativeLayout that, once given a PolyvLiveVideoView, passes every touch event it receives to
 * that view's PPT-mode handler along with this layout's measured width. Until a video view is set,
 * or after it is set to null, touches get ordinary RelativeLayout handling.
 */
package com.talrivel.live.bllive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.easefun.polyvsdk.live.video.PolyvLiveVideoView;

// 将触摸事件转交给直播视频控件处理（ppt直播模式）
public class PolyvGestureLayout extends RelativeLayout {

    private PolyvLiveVideoView videoView;

    public PolyvGestureLayout(Context context) {
        super(context);
    }

    public PolyvGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PolyvGestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPolyvLiveVideoView(PolyvLiveVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The handler's return value becomes this layout's answer, so it decides whether the rest
        // of a gesture keeps arriving here.
        if (videoView != null) {
            return videoView.onPPTLiveTranTouchEvent(ev, getMeasuredWidth());
        } else {
            return super.onTouchEvent(ev);
        }

    }
}
