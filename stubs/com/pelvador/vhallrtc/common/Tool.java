// Stand-in for the pelvador RTC SDK: version information (of this stand-in).
package com.pelvador.vhallrtc.common;

public class Tool {

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static String getPublishTime() {
        return "";
    }
}
