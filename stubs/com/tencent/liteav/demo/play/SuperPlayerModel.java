// Stand-in for the Tencent super-player module: what to play (a URL, or a cloud app id + file id).
package com.tencent.liteav.demo.play;

import com.tencent.liteav.demo.play.v3.SuperPlayerVideoId;

public class SuperPlayerModel {

    public int appId;
    public String url;
    public SuperPlayerVideoId videoId;
}
