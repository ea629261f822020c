// Stand-in for the Tencent super-player module: the process-wide player settings.
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {

    private static SuperPlayerGlobalConfig sInstance;

    public boolean enableFloatWindow = true;

    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (sInstance == null) sInstance = new SuperPlayerGlobalConfig();
        return sInstance;
    }
}
