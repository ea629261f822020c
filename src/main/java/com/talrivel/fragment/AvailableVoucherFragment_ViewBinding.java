/*
 * Wires an AvailableVoucherFragment's list view, refresh layout and empty-state layout to views
 * found by id under a source view. unbind later clears them, and it may run only once.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class AvailableVoucherFragment_ViewBinding implements Unbinder {
    private AvailableVoucherFragment target;

    @UiThread
    public AvailableVoucherFragment_ViewBinding(AvailableVoucherFragment target, View source) {
        this.target = target;

        // The list uses the same record_list_view id as the available-coupon binding, so each
        // fragment's layout must contain a NoScrollListView under that id or the required lookup
        // fails.
        target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AvailableVoucherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the null check above
        // instead of nulling the fields again.
        this.target = null;

        target.recordListView = null;
        target.swipeToLoadLayout = null;
        target.nullLayout = null;
    }
}
