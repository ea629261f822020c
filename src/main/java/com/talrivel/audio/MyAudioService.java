package com.talrivel.audio;

/**
 * LessonService 绑定后交给界面的操作接口
 */
public interface MyAudioService {

    //从头播放当前音频
    void callPlayMusic();

    //暂停后继续播放
    void callrePlayMusic();

    void callPauseMusic();

    //上一个
    void callLast();

    //下一个
    void callNext();

    //跳到指定位置（毫秒）
    void callSeekToPosition(int position);
}
