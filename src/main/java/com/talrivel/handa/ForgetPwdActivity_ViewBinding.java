/*
 * Connects ForgetPwdActivity's fields to the views in its layout and routes clicks on four of them
 * (back_layout, goto_register, get_obtain_code, config_modify) to the activity's single
 * onViewClicked(View) handler. The constructor looks up each id under a root view, casts it to the
 * field's type and assigns it. It keeps the four clickable views in its own fields. unbind() later
 * nulls the activity's fields and detaches those listeners. It must run once after construction,
 * since target doubles as the bound-or-cleared flag.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private ForgetPwdActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View backLayoutView;
  private View gotoRegisterView;
  private View getObtainCodeView;
  private View configModifyView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, and every clickable view calls the same
    // handler, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_register, "field 'gotoRegister' and method 'onViewClicked'");
    target.gotoRegister = Utils.castView(view, R.id.goto_register, "field 'gotoRegister'", LinearLayout.class);
    gotoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.verification_code_edit, "field 'verificationCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_obtain_code, "field 'getObtainCode' and method 'onViewClicked'");
    target.getObtainCode = Utils.castView(view, R.id.get_obtain_code, "field 'getObtainCode'", TextView.class);
    getObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.confirmPassWordEdit = Utils.findRequiredViewAsType(source, R.id.confirm_passWord_edit, "field 'confirmPassWordEdit'", EditText.class);
    // Kept as a plain View, so no cast is performed.
    target.confirmPassWordLine = Utils.findRequiredView(source, R.id.confirm_passWord_line, "field 'confirmPassWordLine'");
    view = Utils.findRequiredView(source, R.id.config_modify, "field 'configModify' and method 'onViewClicked'");
    target.configModify = Utils.castView(view, R.id.config_modify, "field 'configModify'", TextView.class);
    configModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be released along with the layout.
    target.backLayout = null;
    target.titleText = null;
    target.gotoRegister = null;
    target.userNameEdit = null;
    target.verificationCodeEdit = null;
    target.getObtainCode = null;
    target.passWordEdit = null;
    target.confirmPassWordEdit = null;
    target.confirmPassWordLine = null;
    target.configModify = null;

    // Removing listeners breaks the link from each view back to the activity through the anonymous
    // listener.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    gotoRegisterView.setOnClickListener(null);
    gotoRegisterView = null;
    getObtainCodeView.setOnClickListener(null);
    getObtainCodeView = null;
    configModifyView.setOnClickListener(null);
    configModifyView = null;
  }
}
