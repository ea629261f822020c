// Stand-in for the pelvador RTC SDK: its log switch.
package com.pelvador.vhallrtc.common;

public class LogManager {

    public static boolean isDebug;
}
