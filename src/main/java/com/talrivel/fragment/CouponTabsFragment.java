package com.talrivel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseFragment;
import com.talrivel.handa.R;

/**
 * Coupons or vouchers of the user, in tabs: available, used and expired. The coupon and voucher
 * fragments give the layout and the two lists; their checked-in bindings fill these views.
 */
abstract class CouponTabsFragment extends BaseFragment {

    TextView availableText;
    View availableView;
    LinearLayout availableCouponLayout;
    TextView usedText;
    View usedView;
    LinearLayout usedCouponLayout;
    TextView pastText;
    View pastView;
    LinearLayout pastCouponLayout;
    ViewGroup availablePastCouponLayout;

    /** The list of the usable ones. */
    abstract Fragment available();

    /** The list of the used ones, which lists the expired ones when given the argument "status" 3. */
    abstract Fragment used();

    @Override
    protected void initComponent() {
        showTab(available(), availableText, availableView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.available_coupon_layout:
                showTab(available(), availableText, availableView);
                break;
            case R.id.used_coupon_layout:
                showTab(used(), usedText, usedView);
                break;
            case R.id.past_coupon_layout:
                // the expired ones are listed as the used ones are, by their status 3
                Fragment past = used();
                Bundle arguments = new Bundle();
                arguments.putInt("status", 3);
                past.setArguments(arguments);
                showTab(past, pastText, pastView);
                break;
        }
    }

    /**
     * Marks the given tab as current and shows its list below the tabs.
     */
    private void showTab(Fragment fragment, TextView text, View underline) {
        TextView[] texts = {availableText, usedText, pastText};
        View[] lines = {availableView, usedView, pastView};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(getResources().getColor(texts[i] == text ? R.color.color_main : R.color.color_66));
            lines[i].setVisibility(lines[i] == underline ? View.VISIBLE : View.INVISIBLE);
        }
        getChildFragmentManager().beginTransaction().replace(availablePastCouponLayout.getId(), fragment).commit();
    }
}
