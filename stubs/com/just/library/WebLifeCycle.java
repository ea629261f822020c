// Stand-in for AgentWeb's WebLifeCycle: ties the web view to its screen's pause, resume and destroy.
package com.just.library;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
