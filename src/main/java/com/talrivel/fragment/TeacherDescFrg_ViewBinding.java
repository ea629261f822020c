/*
 * Connects TeacherDescFrg's view fields to views in its inflated layout and detaches them again.
 * The constructor looks up five views by id and stores them on the fragment. unbind nulls those
 * fields and this binding's reference to the fragment, so it can run only once per binding.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;

public class TeacherDescFrg_ViewBinding implements Unbinder {
  private TeacherDescFrg target;

  /**
   * Each lookup throws if the id is absent or the view has another type; the quoted field name
   * appears in the error message.
   */
  @UiThread
  public TeacherDescFrg_ViewBinding(TeacherDescFrg target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.rec_teacher_list, "field 'swipeTarget'", RecyclerView.class);
    target.seniority = Utils.findRequiredViewAsType(source, R.id.seniority, "field 'seniority'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.to_yuyue = Utils.findRequiredViewAsType(source, R.id.to_yuyue, "field 'to_yuyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDescFrg target = this.target;
    // target is cleared first, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.seniority = null;
    target.desc = null;
    target.to_yuyue = null;
  }
}
