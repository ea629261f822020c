/*
 * Binds UsedVoucherFragment's record list, swipe refresh layout and empty-state layout to views
 * from its layout by id. The constructor fails with an exception naming the field if a view is
 * absent or of another type. unbind clears the three fields and drops the fragment reference, so
 * it is valid once per binding and throws if called again.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class UsedVoucherFragment_ViewBinding implements Unbinder {
  private UsedVoucherFragment target;

  @UiThread
  public UsedVoucherFragment_ViewBinding(UsedVoucherFragment target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedVoucherFragment target = this.target;
    // A binding that was already cleared has a null target, so the second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullLayout = null;
  }
}
