/*
 * Looks up TeacherHomeFragment's list, refresh layout, tag flow layout, three filter rows and
 * their paired labels and icons inside a supplied root view, and stores them in the fragment's
 * fields. The seniority, project and sort rows each forward clicks to the fragment's
 * onViewClicked. The row views are also kept here so unbind can detach those listeners. unbind
 * clears everything and can run only once per binding.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds TeacherHomeFragment's views from a given root view and wires the three filter rows to
 * onViewClicked. unbind() reverses all of it.
 */
public class TeacherHomeFragment_ViewBinding implements Unbinder {
  private TeacherHomeFragment target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View linSeniorityView;
  private View linProjectView;
  private View linSortView;

  @UiThread
  public TeacherHomeFragment_ViewBinding(final TeacherHomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source and names the field in its
    // message, so a layout missing any of these views fails at bind time.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    View view = Utils.findRequiredView(source, R.id.lin_seniority, "field 'linSeniority' and method 'onViewClicked'");
    target.linSeniority = Utils.castView(view, R.id.lin_seniority, "field 'linSeniority'", LinearLayout.class);
    linSeniorityView = view;
    // The debouncing listener drops a second click that arrives before the first is handled. All
    // three rows call the same handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_project, "field 'linProject' and method 'onViewClicked'");
    target.linProject = Utils.castView(view, R.id.lin_project, "field 'linProject'", LinearLayout.class);
    linProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sort, "field 'linSort' and method 'onViewClicked'");
    target.linSort = Utils.castView(view, R.id.lin_sort, "field 'linSort'", LinearLayout.class);
    linSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists use the order seniority, project, sort, so index i in either list belongs to the
    // same filter row.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'textViewList'", TextView.class));
    target.imageViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.img_seniority, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_project, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imageViewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomeFragment target = this.target;
    // Because target is cleared first, a second call fails here rather than on the already nulled
    // row views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tagFlowLayout = null;
    target.linSeniority = null;
    target.linProject = null;
    target.linSort = null;
    target.textViewList = null;
    target.imageViewList = null;

    linSeniorityView.setOnClickListener(null);
    linSeniorityView = null;
    linProjectView.setOnClickListener(null);
    linProjectView = null;
    linSortView.setOnClickListener(null);
    linSortView = null;
  }
}
