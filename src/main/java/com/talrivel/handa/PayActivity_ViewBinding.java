/*
 * Binds the payment screen's views from a layout root onto a PayActivity. Clicks on the back
 * layout and on promptly_pay are routed to its onViewClicked(View). The constructor resolves every
 * view, and a missing id or wrong type aborts it with an exception. unbind, which may run once,
 * nulls the activity's fields and then detaches both listeners through the View fields kept here.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and the null check in unbind depends on that.
   */
  private PayActivity target;

  private View view2131296454;

  private View view2131297541;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole window hierarchy, so the content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    // Both debounced listeners pass the clicked view to the same handler. A click is ignored until
    // the re-enable step posted by the previous one has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // paySuccess must be an ImageView and payOrderForm a LinearLayout. The rest of these display
    // views must be TextViews, or the lookup throws.
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", ImageView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'coursePrice'", TextView.class);
    target.accoutMoney = Utils.findRequiredViewAsType(source, R.id.accout_money, "field 'accoutMoney'", TextView.class);
    target.needPay = Utils.findRequiredViewAsType(source, R.id.need_pay, "field 'needPay'", TextView.class);
    target.payOrderForm = Utils.findRequiredViewAsType(source, R.id.pay_orderForm, "field 'payOrderForm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.promptly_pay, "field 'promptlyPay' and method 'onViewClicked'");
    target.promptlyPay = Utils.castView(view, R.id.promptly_pay, "field 'promptlyPay'", TextView.class);
    // Stored so unbind can detach the listener on promptly_pay, which is bound as a TextView
    // acting as the pay control.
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
    PayActivity target = this.target;
    // Throws on a repeated call, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.paySuccess = null;
    target.orderNumber = null;
    target.coursePrice = null;
    target.accoutMoney = null;
    target.needPay = null;
    target.payOrderForm = null;
    target.promptlyPay = null;

    // Done after the activity fields are nulled, using references this binding still holds.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
  }
}
