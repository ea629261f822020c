/*
 * Binds ConfirmOrderLiveActivity to its layout in the same way as the plain confirm-order binding,
 * with two extra plain views, viewPay and viewTwo, that are looked up without a type cast and take
 * no clicks. The constructor resolves every id under the source view, stores each result in the
 * activity, and attaches debouncing listeners to back_layout, alipay_layout, wxpay_layout,
 * coupon_layout and submitOrder, all routed to target.onViewClicked. Those five views are
 * remembered privately so unbind can later null every activity field and detach every listener;
 * unbind is meant for one call only and throws on a repeat.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmOrderLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ConfirmOrderLiveActivity target;

  /**
   * Kept only so unbind can clear back_layout's listener; the four View fields after it serve
   * alipay_layout, wxpay_layout, coupon_layout and submitOrder in the same way.
   */
  private View view2131296454;

  private View view2131296361;

  private View view2131298073;

  private View view2131296618;

  private View view2131297764;

  /**
   * Falls back to the decor view, so this must run after the activity has installed its layout.
   */
  @UiThread
  public ConfirmOrderLiveActivity_ViewBinding(ConfirmOrderLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of the wrong widget type, makes the matching
   * findRequired call throw, aborting the bind partway with earlier fields already set.
   */
  @UiThread
  public ConfirmOrderLiveActivity_ViewBinding(final ConfirmOrderLiveActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds three uses: the typed field, the private view kept for unbind, and the
    // listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    // Clicks arriving while an earlier click is still being handled are ignored by this listener
    // type, which keeps repeated taps from re-entering onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The shared handler receives the clicked view, so adding a clickable view here also means
        // handling its id inside onViewClicked.
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.courseImage, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.playNum = Utils.findRequiredViewAsType(source, R.id.playNum, "field 'playNum'", TextView.class);
    target.alipaySelect = Utils.findRequiredViewAsType(source, R.id.alipay_select, "field 'alipaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", LinearLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewPay and the later viewTwo are plain View lookups, so no widget type is enforced for
    // them.
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    target.wxpaySelect = Utils.findRequiredViewAsType(source, R.id.wxpay_select, "field 'wxpaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wxpay_layout, "field 'wxpayLayout' and method 'onViewClicked'");
    target.wxpayLayout = Utils.castView(view, R.id.wxpay_layout, "field 'wxpayLayout'", LinearLayout.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.Payment = Utils.findRequiredViewAsType(source, R.id.Payment, "field 'Payment'", TextView.class);
    target.zongPrice = Utils.findRequiredViewAsType(source, R.id.zong_price, "field 'zongPrice'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", LinearLayout.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.couponCancel = Utils.findRequiredViewAsType(source, R.id.coupon_cancel, "field 'couponCancel'", LinearLayout.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.couponZongLayout = Utils.findRequiredViewAsType(source, R.id.coupon_zong_layout, "field 'couponZongLayout'", RelativeLayout.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.realityPrice = Utils.findRequiredViewAsType(source, R.id.reality_price, "field 'realityPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Called once when the activity no longer needs its views; a subclass override must still call
   * this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderLiveActivity target = this.target;
    // Guards against a double unbind by throwing when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.courseImage = null;
    target.courseName = null;
    target.playNum = null;
    target.alipaySelect = null;
    target.alipayLayout = null;
    // viewPay and viewTwo are cleared along with the other fields, although neither had a listener
    // to remove.
    target.viewPay = null;
    target.wxpaySelect = null;
    target.wxpayLayout = null;
    target.Payment = null;
    target.zongPrice = null;
    target.total = null;
    target.viewOne = null;
    target.couponCancel = null;
    target.couponText = null;
    target.couponLayout = null;
    target.couponZongLayout = null;
    target.viewTwo = null;
    target.realityPrice = null;
    target.submitOrder = null;

    // Detaching each listener releases the reference to target held by the anonymous listener, so
    // the activity is no longer reachable from these views.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
  }
}
