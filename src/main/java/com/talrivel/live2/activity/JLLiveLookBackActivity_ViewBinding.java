/*
 * Finds the look-back activity's back layout, title text and container views under a root view and
 * assigns them to the activity's fields. It also routes clicks on the back layout to
 * onViewClicked. unbind clears the fields and removes the listener. The one-argument constructor
 * uses the window's decor view as the root.
 */
package com.talrivel.live2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class JLLiveLookBackActivity_ViewBinding implements Unbinder {
  private JLLiveLookBackActivity target;

  /**
   * Keeps the back layout view so unbind can still remove its click listener after the target's
   * fields are nulled.
   */
  private View view2131296454;

  @UiThread
  public JLLiveLookBackActivity_ViewBinding(JLLiveLookBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JLLiveLookBackActivity_ViewBinding(final JLLiveLookBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    // The debouncing listener drops a click that follows too quickly after another, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.contener = Utils.findRequiredViewAsType(source, R.id.contener, "field 'contener'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JLLiveLookBackActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.contener = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
