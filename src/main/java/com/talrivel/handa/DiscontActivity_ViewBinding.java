/*
 * Binds a DiscontActivity's views to its fields and routes clicks on the back, voucher and coupon
 * layouts to the activity's onViewClicked. The constructor looks up every view under a root view
 * and stores the three clickable ones, so that unbind can later clear the activity's fields and
 * detach those listeners. Bindings are set once and cleared once.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscontActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DiscontActivity target;

  /**
   * Kept only so that unbind can remove the back layout's click listener.
   */
  private View view2131296454;

  private View view2131298044;

  private View view2131296618;

  @UiThread
  public DiscontActivity_ViewBinding(DiscontActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscontActivity_ViewBinding(final DiscontActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    // All three layouts share one handler, so onViewClicked must tell them apart by the clicked
    // view's id. The debouncing listener drops a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout' and method 'onViewClicked'");
    target.voucherLayout = Utils.castView(view, R.id.voucher_layout, "field 'voucherLayout'", RelativeLayout.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voucherText = Utils.findRequiredViewAsType(source, R.id.voucher_text, "field 'voucherText'", TextView.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
    target.titleCouponLayout = Utils.findRequiredViewAsType(source, R.id.title_coupon_layout, "field 'titleCouponLayout'", LinearLayout.class);
    target.lin_pager = Utils.findRequiredViewAsType(source, R.id.lin_pager, "field 'lin_pager'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscontActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.voucherLayout = null;
    target.couponLayout = null;
    target.voucherText = null;
    target.couponText = null;
    target.titleCouponLayout = null;
    target.lin_pager = null;

    // Detaching the listeners stops the views from keeping a reference to the unbound activity.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
  }
}
