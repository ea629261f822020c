/*
 * Binds SystemAcmActivity's back button, title text, the swipeTarget RecyclerView and the
 * swipeToLoadLayout from the window's decor view. Back_layout clicks go to onViewClicked through a
 * debouncing listener. unbind nulls those four fields, detaches the listener, and may succeed only
 * once.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class SystemAcmActivity_ViewBinding implements Unbinder {
  private SystemAcmActivity target;

  private View view2131296454;

  @UiThread
  public SystemAcmActivity_ViewBinding(SystemAcmActivity target) {
    // Searches the whole decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemAcmActivity_ViewBinding(final SystemAcmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Each lookup is required: a missing id or a view of another class throws
    // IllegalStateException at bind time rather than later.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAcmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // This runs after target is cleared, and this field is the binding's last hold on the back
    // view.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
