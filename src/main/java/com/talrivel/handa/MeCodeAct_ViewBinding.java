/*
 * Connects MeCodeAct to its layout. The constructor finds the back layout, the title text and the
 * share icon under the given root view. It stores the first two on the activity and sends clicks
 * on the back layout and the share icon to the activity's single onViewClicked(View) handler.
 * unbind reverses this by nulling the activity's fields and detaching both listeners, and it may
 * run only once per binding.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeCodeAct_ViewBinding implements Unbinder {
  private MeCodeAct target;

  private View backLayoutView;
  /**
   * The share icon has no field on the activity, so this reference is what lets unbind detach its
   * listener.
   */
  private View ivShareView;

  @UiThread
  public MeCodeAct_ViewBinding(MeCodeAct target) {
    // Binds under the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCodeAct_ViewBinding(final MeCodeAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Only a click handler is bound for the share icon, so the view is found but never cast or
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCodeAct target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
