/*
 * Names shared values for audio lesson playback: string keys for the group position, child
 * position and audio URL, and action strings for pause, play, four speed steps, a default speed,
 * lesson name updates and seekbar updates. The fields are public static but not final, so any code
 * can reassign them. Senders and receivers match only while both read the same current value.
 */
package com.talrivel.audio;

public class AudioState {
    /**
     * With no initializer, this holds 0 until some code assigns it.
     */
    public static int DEFAULT_POSITION;
    public static String GROUPPOSITION = "groupPosition";
    public static String CHILDPOSITION = "childPosition";
    public static String AUDIOURL = "audioUrl";
    public static String PAUSESTATE = "com.268xue.listen.pause";
    public static String PLAYSTATE = "com.268xue.listen.play";
    public static String SPEEDONE = "com.268xue.listen.speedone";//播放速度
    public static String SPEEDTWO = "com.268xue.listen.speedtwo";//播放速度
    public static String SPEEDTHREE = "com.268xue.listen.speedthree";//播放速度
    public static String SPEEDFOUR = "com.268xue.listen.speedfour";//播放速度
    public static String SPEEDDEFAULT = "com.268xue.listen.speeddefault";//初始播放速度
    public static String UPDATE_LESSON_NAMENEXT = "com.268xue.listen.updatelessonnamenext";//广播更新下个课程名字
    public static String UPDATE_LESSON_NAMELAST = "com.268xue.listen.updatelessonnamelast";//广播更新上个课程名字
    public static String UPDATE_OFFLINE_LESSON_NAMENEXT = "com.268xue.listen.updateofflinelessonnamenext";//广播更新下个课程名字
    public static String UPDATE_OFFLINE_LESSON_NAMELAST = "com.268xue.listen.updateofflinelessonnamelast";//广播更新上个课程名字
    public static String UPDATE_LESSONTIME_SEEKBAR = "com.268xue.listen.updatelessontimeseekbar";//广播更新进度条
}
