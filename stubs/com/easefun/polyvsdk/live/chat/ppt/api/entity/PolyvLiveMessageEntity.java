// Stand-in for the Polyv live SDK: the channel information a live-type query answers with.
package com.easefun.polyvsdk.live.chat.ppt.api.entity;

public class PolyvLiveMessageEntity {
}
