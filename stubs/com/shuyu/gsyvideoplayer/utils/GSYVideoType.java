// Stand-in for the GSYVideoPlayer library: the global display-type setting (kept, not applied,
// as no video is drawn).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int sShowType;

    public static void setShowType(int type) {
        sShowType = type;
    }
}
