/*
 * Connects LiveFragment's course_search view to its search method and undoes that link on unbind.
 * The fragment and the view are held in fields until unbind clears them.
 */
package com.talrivel.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View courseSearchView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no course_search view.
    view = Utils.findRequiredView(source, R.id.course_search, "method 'search'");
    courseSearchView = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick burst of taps leads to a
    // single search call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's hold on the fragment.
    courseSearchView.setOnClickListener(null);
    courseSearchView = null;
  }
}
