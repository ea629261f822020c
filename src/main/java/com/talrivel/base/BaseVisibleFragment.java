package com.talrivel.base;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * A fragment of a pager that pulls to refresh and loads more; mHasLoadedOnce records that its
 * first data has arrived.
 */
public abstract class BaseVisibleFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    protected boolean mHasLoadedOnce;
}
