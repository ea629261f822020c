/*
 * Finds three views in an inflated layout and stores them in the fields of a CommunityHotTopics
 * instance, then clears those fields in unbind. The constructor must run on the UI thread once the
 * layout exists, and unbind may run only once.
 */
package com.talrivel.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;

public class CommunityHotTopics_ViewBinding implements Unbinder {
  /**
   * While bindings are live this is non-null; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private CommunityHotTopics target;

  @UiThread
  public CommunityHotTopics_ViewBinding(CommunityHotTopics target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has the wrong class, so the
    // fields are never left null.
    target.hotListview = Utils.findRequiredViewAsType(source, R.id.hot_group_list, "field 'hotListview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.lvTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'lvTarget'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHotTopics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is nulled first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.hotListview = null;
    target.swipeToLoadLayout = null;
    target.lvTarget = null;
  }
}
