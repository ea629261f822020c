/*
 * Binds TopicOfMyActivity's back button, title, RecyclerView list and SwipeToLoadLayout container
 * from the given root and routes back-button taps to the activity's onViewClicked(). Lookups throw
 * if an id is absent or the view has another type, so a layout change must keep these ids. unbind,
 * allowed once, nulls all four fields and removes the lone click listener.
 */
package com.talrivel.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;

public class TopicOfMyActivity_ViewBinding implements Unbinder {
  private TopicOfMyActivity target;

  private View backLayoutView;

  @UiThread
  public TopicOfMyActivity_ViewBinding(TopicOfMyActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicOfMyActivity_ViewBinding(final TopicOfMyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The RecyclerView is fetched by swipe_target, the id SwipeToLoadLayout expects on its
    // scrolling child.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicOfMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
