/*
 * Binds six views by type into MySocialCircle fields and wires three clickable views to the
 * target's onViewClicked(View). It passes the clicked view so that one handler can tell the
 * sources apart. Two clickable views, my_group_more and nodata, are also stored as fields.
 * new_topic_layout is only given a listener. The binding keeps its own references to all three
 * clickable views, and unbind removes their listeners after nulling the target's fields. A second
 * call to unbind throws.
 */
package com.talrivel.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;

public class MySocialCircle_ViewBinding implements Unbinder {
  private MySocialCircle target;

  /**
   * This and the two fields below let unbind reach each clicked view, including one the target
   * never stores.
   */
  private View myGroupMoreView;

  private View nodataView;

  /**
   * new_topic_layout has no matching field on the target, so this is its only retained reference.
   */
  private View newTopicLayoutView;

  @UiThread
  public MySocialCircle_ViewBinding(final MySocialCircle target, View source) {
    this.target = target;

    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", ImageView.class);
    target.groupImageList = Utils.findRequiredViewAsType(source, R.id.group_image_list, "field 'groupImageList'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.joinGroupTv = Utils.findRequiredViewAsType(source, R.id.join_group_tv, "field 'joinGroupTv'", TextView.class);
    target.allTopicTv = Utils.findRequiredViewAsType(source, R.id.all_topic_tv, "field 'allTopicTv'", TextView.class);
    // The description string names both the field and the method, so an error from a missing view
    // says what needed it.
    View view = Utils.findRequiredView(source, R.id.my_group_more, "field 'myGroupMore' and method 'onViewClicked'");
    target.myGroupMore = Utils.castView(view, R.id.my_group_more, "field 'myGroupMore'", ImageView.class);
    myGroupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded so that onViewClicked can branch on it, for example on its
        // id, for all three sources.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nodata, "field 'nodata' and method 'onViewClicked'");
    target.nodata = Utils.castView(view, R.id.nodata, "field 'nodata'", LinearLayout.class);
    nodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click, so there is no castView step and the message mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.new_topic_layout, "method 'onViewClicked'");
    newTopicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySocialCircle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarImg = null;
    target.groupImageList = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.joinGroupTv = null;
    target.allTopicTv = null;
    target.myGroupMore = null;
    // new_topic_layout has no target field to clear, so only eight fields are nulled here.
    target.nodata = null;

    // Each listener is removed so that no anonymous listener keeps the target reachable through
    // its view.
    myGroupMoreView.setOnClickListener(null);
    myGroupMoreView = null;
    nodataView.setOnClickListener(null);
    nodataView = null;
    newTopicLayoutView.setOnClickListener(null);
    newTopicLayoutView = null;
  }
}
