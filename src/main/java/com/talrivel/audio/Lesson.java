/*
 * Carries one progress report, total and current position, posted over EventBus to
 * CourseAudioActivity, which shows both as times and as the seek bar's max and progress.
 */
package com.talrivel.audio;

public class Lesson {
    private int allDuration;
    private int currentDuration;

    public int getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(int allDuration) {
        this.allDuration = allDuration;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }
}
