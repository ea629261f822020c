/*
 * Binds a CouponFragment's three tabs: available, used and past. Each tab is a text, a plain view
 * and a clickable LinearLayout, and all three sit alongside a RelativeLayout. Each tab layout gets
 * a debouncing click listener that passes the clicked view to the fragment's single onViewClicked
 * method, so the fragment must tell the tabs apart by that view. The layouts are also kept in this
 * binding, because unbind nulls the fragment's fields first and still has to detach the listeners.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;
    /**
     * These three are kept apart from the fragment's fields because unbind still needs them, after
     * nulling those fields, to remove the click listeners.
     */
    private View availableCouponLayoutView;
    private View usedCouponLayoutView;
    private View pastCouponLayoutView;

    @UiThread
    public CouponFragment_ViewBinding(final CouponFragment target, View source) {
        this.target = target;

        target.availableText = Utils.findRequiredViewAsType(source, R.id.available_text, "field 'availableText'", TextView.class);
        target.availableView = Utils.findRequiredView(source, R.id.available_view, "field 'availableView'");
        View view;
        // The lookup and the cast are split so that one untyped view serves both as the typed
        // field and as the listener host. castView fails if the view found under this id is not a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.available_coupon_layout, "field 'availableCouponLayout' and method 'onViewClicked'");
        target.availableCouponLayout = Utils.castView(view, R.id.available_coupon_layout, "field 'availableCouponLayout'", LinearLayout.class);
        availableCouponLayoutView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // one is still pending. Quick taps across these layouts therefore reach onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.usedText = Utils.findRequiredViewAsType(source, R.id.used_text, "field 'usedText'", TextView.class);
        target.usedView = Utils.findRequiredView(source, R.id.used_view, "field 'usedView'");
        view = Utils.findRequiredView(source, R.id.used_coupon_layout, "field 'usedCouponLayout' and method 'onViewClicked'");
        target.usedCouponLayout = Utils.castView(view, R.id.used_coupon_layout, "field 'usedCouponLayout'", LinearLayout.class);
        usedCouponLayoutView = view;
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
        pastCouponLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.availablePastCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_rel, "field 'availablePastCouponLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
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

        // Removing the listeners drops the anonymous classes' hold on the fragment, which would
        // otherwise last as long as these views do.
        availableCouponLayoutView.setOnClickListener(null);
        availableCouponLayoutView = null;
        usedCouponLayoutView.setOnClickListener(null);
        usedCouponLayoutView = null;
        pastCouponLayoutView.setOnClickListener(null);
        pastCouponLayoutView = null;
    }
}
