/*
 * Connects MeDownLoadAct to its layout by finding the back layout and the title text under a root
 * view and storing both on the activity. Clicks on the back layout are forwarded to the activity's
 * onViewClicked. unbind clears the fields and detaches the listener, and it may run only once.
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

public class MeDownLoadAct_ViewBinding implements Unbinder {
  private MeDownLoadAct target;

  private View backLayoutView;

  @UiThread
  public MeDownLoadAct_ViewBinding(MeDownLoadAct target) {
    // Uses the window's decor view as the search root, which requires the activity's content to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDownLoadAct_ViewBinding(final MeDownLoadAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // MeDownLoadAct's handler takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeDownLoadAct target = this.target;
    // Guards against a double unbind; the second call throws instead of calling setOnClickListener
    // on a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
