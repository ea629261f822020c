/*
 * Binds GroupMenberActivity's back button, title and sticky-example RecyclerView from the given
 * root and sends back-button taps to the activity's no-argument onViewClicked. Only the back view
 * carries a listener, so it is the single view this binding keeps for unbind. unbind nulls the
 * three fields and the listener and refuses a second call.
 */
package com.talrivel.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class GroupMenberActivity_ViewBinding implements Unbinder {
  private GroupMenberActivity target;

  private View backLayoutView;

  @UiThread
  public GroupMenberActivity_ViewBinding(GroupMenberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMenberActivity_ViewBinding(final GroupMenberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the multi-view screens, the handler takes no view argument because only one view
        // is wired to it.
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvStickyExample = Utils.findRequiredViewAsType(source, R.id.rv_sticky_example, "field 'rvStickyExample'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMenberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.rvStickyExample = null;

    // Detaching the listener drops its reference to the captured activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
