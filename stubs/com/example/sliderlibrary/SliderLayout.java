// Stand-in for the slider library module (com.example.sliderlibrary.SliderLayout): a plain image
// banner, a ViewPager of SliderView pages with a row of dots at the bottom marking the current page.
// addSlider(view) / removeAllSliders() fill it; startAutoCycle() moves to the next page every
// setDuration(ms) (default 4000) until stopAutoCycle() or detach; it does not cycle on its own.
package com.example.sliderlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    private final List<SliderView> mSliders = new ArrayList<>();
    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mDuration = 4000;
    private boolean mCycling;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = mSliders.get(position).getView();
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    };

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (!mCycling) {
                return;
            }
            if (mSliders.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mSliders.size(), true);
            }
            mHandler.postDelayed(this, mDuration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(mAdapter);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsLp.bottomMargin = dp(8);
        addView(mDots, dotsLp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addSlider(SliderView slider) {
        mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
        updateDots();
    }

    public void removeAllSliders() {
        mSliders.clear();
        mAdapter.notifyDataSetChanged();
        updateDots();
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void startAutoCycle() {
        mCycling = true;
        mHandler.removeCallbacks(mCycle);
        mHandler.postDelayed(mCycle, mDuration);
    }

    public void stopAutoCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycle);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }

    private void updateDots() {
        mDots.removeAllViews();
        if (mSliders.size() < 2) {
            return;
        }
        int current = mPager.getCurrentItem();
        for (int i = 0; i < mSliders.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mDots.addView(dot, lp);
        }
    }
}
