// Stand-in for the pelvador RTC SDK: its signaling channel, here only the debug-log switch.
package com.pelvador.vhallrtc.client;

public class SignalingChannel {

    private static boolean sDebugLog;

    public static void EnabledebugLog(boolean enable) {
        sDebugLog = enable;
    }
}
