// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): listener called when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
