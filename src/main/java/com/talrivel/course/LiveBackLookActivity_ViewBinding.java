/*
 * Binds the single video-player view of the recorded-live activity to its field through
 * ButterKnife, and clears that field once on unbind().
 */
package com.talrivel.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.handa.R;

public class LiveBackLookActivity_ViewBinding implements Unbinder {
  private LiveBackLookActivity target;

  @UiThread
  public LiveBackLookActivity_ViewBinding(LiveBackLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBackLookActivity_ViewBinding(LiveBackLookActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if the layout lacks this id or the view is not a
    // SpeedVideoPlayer.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", SpeedVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBackLookActivity target = this.target;
    // Calling unbind() twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
