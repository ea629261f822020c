/*
 * Finds two views and the course_search image in the inflated layout and stores them in
 * CommunitySquare fields. Clicks on that image go to the target's no-argument onViewClicked
 * through a debouncing listener. The binding keeps its own reference to the clicked view, so
 * unbind can remove the listener after it has nulled the target's fields.
 */
package com.talrivel.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;

public class CommunitySquare_ViewBinding implements Unbinder {
  private CommunitySquare target;

  /**
   * Held here, not read back from the target, because unbind nulls target.courseSearch before it
   * detaches the listener.
   */
  private View courseSearchView;

  @UiThread
  public CommunitySquare_ViewBinding(final CommunitySquare target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The view is fetched once untyped so that the same instance serves both as the field value
    // and as the click source.
    View view = Utils.findRequiredView(source, R.id.course_search, "field 'courseSearch' and method 'onViewClicked'");
    target.courseSearch = Utils.castView(view, R.id.course_search, "field 'courseSearch'", ImageView.class);
    courseSearchView = view;
    // The debouncing listener filters rapid repeat clicks before it calls the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySquare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.courseSearch = null;

    // Removing the listener releases the anonymous class's captured reference to target, so the
    // view no longer keeps the fragment alive.
    courseSearchView.setOnClickListener(null);
    courseSearchView = null;
  }
}
