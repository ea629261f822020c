// Stand-in for the Polyv live SDK: the answer to a live-type query.
package com.easefun.polyvsdk.live.chat.ppt.api.listener;

import com.easefun.polyvsdk.live.chat.ppt.api.entity.PolyvLiveMessageEntity;

public interface PolyvLiveMessageListener {

    void success(boolean isPPT, PolyvLiveMessageEntity entity);

    void fail(String failTips, int code);
}
