/*
 * Binds TeacherPayAct's views by id, either from the activity's window decor view or from a given
 * root. Clicks on the back row, the two payment rows and the pay button are routed to the
 * activity's onViewClicked. The remaining views are plain typed lookups stored on the activity.
 * unbind nulls every field it set, removes the four listeners and can run only once.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeacherPayAct_ViewBinding implements Unbinder {
  private TeacherPayAct target;

  /**
   * The four clickable views are kept so unbind can take their listeners off; they are the same
   * objects stored on the activity.
   */
  private View backLayoutView;
  private View alipayLinView;
  private View wxLinView;
  private View toPayView;

  @UiThread
  public TeacherPayAct_ViewBinding(TeacherPayAct target) {
    // Uses the whole window's decor view as the search root, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherPayAct_ViewBinding(final TeacherPayAct target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing and names the field and the click method in
    // its message; castView then checks the type before the view is stored.
    View view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, which
    // keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.pricePay = Utils.findRequiredViewAsType(source, R.id.price_pay, "field 'pricePay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay_lin, "field 'alipayLin' and method 'onViewClicked'");
    target.alipayLin = Utils.castView(view, R.id.alipay_lin, "field 'alipayLin'", LinearLayout.class);
    alipayLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_lin, "field 'wxLin' and method 'onViewClicked'");
    target.wxLin = Utils.castView(view, R.id.wx_lin, "field 'wxLin'", LinearLayout.class);
    wxLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceToPay = Utils.findRequiredViewAsType(source, R.id.price_to_pay, "field 'priceToPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toPay, "field 'toPay' and method 'onViewClicked'");
    target.toPay = Utils.castView(view, R.id.toPay, "field 'toPay'", TextView.class);
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teacherImage = Utils.findRequiredViewAsType(source, R.id.teacher_image, "field 'teacherImage'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherTitle = Utils.findRequiredViewAsType(source, R.id.teacher_title, "field 'teacherTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // onViewClicked swaps these two selection images when a payment row is clicked.
    target.alipay_select_btn = Utils.findRequiredViewAsType(source, R.id.alipay_select_btn, "field 'alipay_select_btn'", ImageView.class);
    target.wx_select_btn = Utils.findRequiredViewAsType(source, R.id.wx_select_btn, "field 'wx_select_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherPayAct target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of on the
    // nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.rightBtn = null;
    target.emailText = null;
    target.rightLayout = null;
    target.time = null;
    target.pricePay = null;
    target.alipayLin = null;
    target.wxLin = null;
    target.priceToPay = null;
    target.toPay = null;
    target.teacherImage = null;
    target.teacherName = null;
    target.teacherTitle = null;
    target.price = null;
    target.alipay_select_btn = null;
    target.wx_select_btn = null;

    // Detaching the listeners drops their reference to the activity, which they captured through
    // the final target parameter.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    alipayLinView.setOnClickListener(null);
    alipayLinView = null;
    wxLinView.setOnClickListener(null);
    wxLinView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
