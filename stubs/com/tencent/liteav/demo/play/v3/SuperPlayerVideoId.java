// Stand-in for the Tencent super-player module: the id of a cloud VOD file.
package com.tencent.liteav.demo.play.v3;

public class SuperPlayerVideoId {

    public String fileId;
}
