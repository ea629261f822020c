/*
 * Keeps the Application instance in a static field from onCreate onward and follows the resumed
 * activity through lifecycle callbacks, giving code with no context of its own an Application and
 * a foreground Activity. downloadPath is fixed at start-up under the app's internal files
 * directory.
 */
package com.talrivel.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.io.File;

/**
 * The application: keeps itself and the activity in front for code that has no context of its
 * own, and names the folder downloads go to.
 */
public class DemoApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static DemoApplication instance;
    public static String downloadPath;

    /**
     * The activity now resumed, or null between a pause and the next resume.
     */
    private Activity currentActivity;

    public static DemoApplication getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // For example, with files directory /data/…/files, this is that directory plus
        // "/download"; the folder itself is not created here.
        downloadPath = new File(getFilesDir(), "download").getAbsolutePath();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared only if the paused activity is still the one recorded, so a pause of
                // another activity cannot wipe a newer resumed one.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
