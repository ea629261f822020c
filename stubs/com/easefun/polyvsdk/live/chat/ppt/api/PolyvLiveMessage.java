// Stand-in for the Polyv live SDK: asks whether a channel is a PPT live. There is no live service
// behind this stand-in, so any channel is a plain (non-PPT) live; an empty channel id fails.
// Answers arrive on the main thread.
package com.easefun.polyvsdk.live.chat.ppt.api;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.live.chat.ppt.api.entity.PolyvLiveMessageEntity;
import com.easefun.polyvsdk.live.chat.ppt.api.listener.PolyvLiveMessageListener;

public class PolyvLiveMessage {

    public void getLiveType(final String channelId, final PolyvLiveMessageListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (channelId == null || channelId.trim().length() == 0) {
                    listener.fail("频道号为空", -1);
                } else {
                    listener.success(false, new PolyvLiveMessageEntity());
                }
            }
        });
    }
}
