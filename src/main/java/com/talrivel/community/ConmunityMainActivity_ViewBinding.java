/*
 * Binds ConmunityMainActivity's image and view pager fields from its layout and sends taps on
 * three views to the activity's onViewClicked(View). Two of the clickable views, gotoDemo1 and
 * textView3, get only a listener and no activity field, so this binding keeps its own reference to
 * each for unbind. unbind clears the two fields, detaches all three listeners and may be called
 * only once.
 */
package com.talrivel.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class ConmunityMainActivity_ViewBinding implements Unbinder {
  private ConmunityMainActivity target;

  private View mainImgView;
  private View gotoDemo1View;
  private View textView3View;

  @UiThread
  public ConmunityMainActivity_ViewBinding(ConmunityMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConmunityMainActivity_ViewBinding(final ConmunityMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_img, "field 'mainImg' and method 'onViewClicked'");
    target.mainImg = Utils.castView(view, R.id.main_img, "field 'mainImg'", ImageView.class);
    mainImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The description names only the method because no activity field receives this view; the text
    // appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.gotoDemo1, "method 'onViewClicked'");
    gotoDemo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView3, "method 'onViewClicked'");
    textView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConmunityMainActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImg = null;
    target.mViewPager = null;

    mainImgView.setOnClickListener(null);
    mainImgView = null;
    gotoDemo1View.setOnClickListener(null);
    gotoDemo1View = null;
    textView3View.setOnClickListener(null);
    textView3View = null;
  }
}
