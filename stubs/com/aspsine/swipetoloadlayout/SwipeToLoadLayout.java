// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout): a ViewGroup
// holding a list ("target") with an optional refresh header above it and an optional load-more
// footer below it.
//
// Children, in layout XML (use android:layout_width/height; margins are ignored):
//   @+id/swipe_refresh_header   optional, any view, shown above the target only while refreshing
//   @+id/swipe_target           required, the content (RecyclerView, ListView, ScrollView, ...)
//   @+id/swipe_load_more_footer optional, any view, shown below the target only while loading more
// Children are recognised by their id's entry name (no app R needed); children without such ids
// are taken by position: one child = target; two = header, target; three = header, target, footer.
// The target always fills the layout (less padding); while refreshing it is pushed down by the
// header's height, while loading more pushed up by the footer's height.
//
// setRefreshing(true) / setLoadingMore(true) enter that state and call the listener (posted, so a
// listener set later in the same pass is still called); false just leaves the state.
// A vertical drag of 64dp starting where the target can't scroll further does the same: down
// (target at its top) refreshes, up (target at its end) loads more, when enabled and a listener is set.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private View mHeader;
    private View mTarget;
    private View mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private void findChildren() {
        mHeader = null;
        mTarget = null;
        mFooter = null;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            String name = idName(child);
            if ("swipe_refresh_header".equals(name)) {
                mHeader = child;
            } else if ("swipe_target".equals(name)) {
                mTarget = child;
            } else if ("swipe_load_more_footer".equals(name)) {
                mFooter = child;
            }
        }
        if (mTarget != null) {
            return;
        }
        if (count == 1) {
            mTarget = getChildAt(0);
        } else if (count == 2) {
            mHeader = getChildAt(0);
            mTarget = getChildAt(1);
        } else if (count >= 3) {
            mHeader = getChildAt(0);
            mTarget = getChildAt(1);
            mFooter = getChildAt(2);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        requestLayout();
        if (refreshing) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshing && mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
            });
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore) {
            return;
        }
        mLoadingMore = loadingMore;
        requestLayout();
        if (loadingMore) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingMore && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTarget == null || indexOfChild(mTarget) < 0) {
            findChildren();
        }
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (mTarget != null) {
            measureChild(mTarget, widthMeasureSpec, heightMeasureSpec);
            width = mTarget.getMeasuredWidth() + padH;
            height = mTarget.getMeasuredHeight() + padV;
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerW = Math.max(0, width - padH);
        int innerH = Math.max(0, height - padV);
        if (mTarget != null) {
            mTarget.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY));
        }
        for (View edge : new View[]{mHeader, mFooter}) {
            if (edge != null) {
                measureChild(edge, MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int innerH = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int headerH = mHeader == null ? 0 : mHeader.getMeasuredHeight();
        int footerH = mFooter == null ? 0 : mFooter.getMeasuredHeight();
        int shift = 0;
        if (mRefreshing) {
            shift = headerH;
        } else if (mLoadingMore) {
            shift = -footerH;
        }
        if (mTarget != null) {
            mTarget.layout(left, top + shift, left + mTarget.getMeasuredWidth(),
                    top + shift + mTarget.getMeasuredHeight());
        }
        if (mHeader != null) {
            // Just above the target: inside the visible area only while refreshing.
            int ht = top + shift - headerH;
            mHeader.layout(left, ht, left + mHeader.getMeasuredWidth(), ht + headerH);
        }
        if (mFooter != null) {
            // Just below the target: inside the visible area only while loading more.
            int ft = top + shift + innerH;
            mFooter.layout(left, ft, left + mFooter.getMeasuredWidth(), ft + footerH);
        }
        // Children that are neither header, target nor footer are not shown.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mTarget && child != mHeader && child != mFooter) {
                child.layout(0, 0, 0, 0);
            }
        }
    }

    private boolean canPullToRefresh() {
        return mRefreshEnabled && !mRefreshing && !mLoadingMore && mRefreshListener != null
                && mTarget != null && !mTarget.canScrollVertically(-1);
    }

    private boolean canPullToLoadMore() {
        return mLoadMoreEnabled && !mRefreshing && !mLoadingMore && mLoadMoreListener != null
                && mTarget != null && !mTarget.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                return (dy > mTouchSlop && canPullToRefresh()) || (dy < -mTouchSlop && canPullToLoadMore());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (dy >= mTriggerDistance && canPullToRefresh()) {
                    setRefreshing(true);
                } else if (dy <= -mTriggerDistance && canPullToLoadMore()) {
                    setLoadingMore(true);
                }
                return true;
            default:
                return true;
        }
    }
}
