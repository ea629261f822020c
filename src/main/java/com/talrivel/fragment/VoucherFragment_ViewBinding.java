/*
 * Connects a VoucherFragment's view fields to views found under a given root view and sends clicks
 * on three coupon layouts to the fragment's onViewClicked. The constructor looks up each required
 * view by id, casting it where a typed field needs it, and keeps its own references to the three
 * clickable layouts. Later, unbind nulls every fragment field and detaches those listeners. A
 * binding can be unbound once; a second call throws because target is already null.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a non-null value also means the
   * binding is still active.
   */
  private VoucherFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still reach this view and remove its
   * listener after the fragment side has been cleared.
   */
  private View available_coupon_layoutView;
  private View used_coupon_layoutView;
  private View past_coupon_layoutView;

  @UiThread
  public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
    this.target = target;

    target.availableText = Utils.findRequiredViewAsType(source, R.id.available_text, "field 'availableText'", TextView.class);
    target.availableView = Utils.findRequiredView(source, R.id.available_view, "field 'availableView'");
    View view;
    // The description string is used in the error raised if the id is missing under source; the
    // single lookup then supplies both the cast field and the click target.
    view = Utils.findRequiredView(source, R.id.available_coupon_layout, "field 'availableCouponLayout' and method 'onViewClicked'");
    target.availableCouponLayout = Utils.castView(view, R.id.available_coupon_layout, "field 'availableCouponLayout'", LinearLayout.class);
    available_coupon_layoutView = view;
    // The listener is debounced, so quick repeated taps are collapsed instead of each calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three layouts share this one handler, so the fragment has to tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.usedText = Utils.findRequiredViewAsType(source, R.id.used_text, "field 'usedText'", TextView.class);
    target.usedView = Utils.findRequiredView(source, R.id.used_view, "field 'usedView'");
    view = Utils.findRequiredView(source, R.id.used_coupon_layout, "field 'usedCouponLayout' and method 'onViewClicked'");
    target.usedCouponLayout = Utils.castView(view, R.id.used_coupon_layout, "field 'usedCouponLayout'", LinearLayout.class);
    used_coupon_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pastText = Utils.findRequiredViewAsType(source, R.id.past_text, "field 'pastText'", TextView.class);
    target.pastView = Utils.findRequiredView(source, R.id.past_view, "field 'pastView'");
    view = Utils.findRequiredView(source, R.id.past_coupon_layout, "field 'pastCouponLayout' and method 'onViewClicked'");
    target.pastCouponLayout = Utils.castView(view, R.id.past_coupon_layout, "field 'pastCouponLayout'", LinearLayout.class);
    past_coupon_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the clickable layouts, this view is only stored in the field, so unbind has no
    // listener to remove for it.
    target.availablePastCouponLayout = Utils.findRequiredViewAsType(source, R.id.voucher_fra, "field 'availablePastCouponLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    // The guard makes a repeated unbind fail loudly instead of running against fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableText = null;
    target.availableView = null;
    target.availableCouponLayout = null;
    target.usedText = null;
    target.usedView = null;
    target.usedCouponLayout = null;
    target.pastText = null;
    target.pastView = null;
    target.pastCouponLayout = null;
    target.availablePastCouponLayout = null;

    // Each anonymous listener holds the fragment, so removing it from the view drops the view's
    // last link to the cleared fragment.
    available_coupon_layoutView.setOnClickListener(null);
    available_coupon_layoutView = null;
    used_coupon_layoutView.setOnClickListener(null);
    used_coupon_layoutView = null;
    past_coupon_layoutView.setOnClickListener(null);
    past_coupon_layoutView = null;
  }
}
