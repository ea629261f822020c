/*
 * Binds a short payment-result screen onto a PaySuccessActivity. Only three views are bound: the
 * back layout, a title, and promptly_pay. Clicks on the two clickable ones go to
 * onViewClicked(View). unbind may run once; it nulls the three activity fields and then detaches
 * the two listeners.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value makes a later unbind throw.
   */
  private PaySuccessActivity target;

  private View view2131296454;

  private View view2131297541;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The decor view serves as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    // The clicked view reaches onViewClicked, where it is the only thing telling the back layout
    // from promptly_pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The titleText and promptly_pay lookups each throw if the id is missing.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promptly_pay, "field 'promptlyPay' and method 'onViewClicked'");
    target.promptlyPay = Utils.castView(view, R.id.promptly_pay, "field 'promptlyPay'", TextView.class);
    // Kept so its listener can be removed after target.promptlyPay is nulled.
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.promptlyPay = null;

    // Both listeners are removed through this binding's own fields, which are still set at this
    // point.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
  }
}
