/*
 * Binds LoginActivity's views by id into its fields, sends clicks on seven of them to its
 * onViewClicked method, and undoes both in unbind. The constructor looks up each view in the given
 * source tree, or in the window's decor view for the one-argument form. Views that also take
 * clicks keep their raw View here so that unbind can remove the listener. unbind must be called at
 * most once, because it clears target and then dereferences each kept view.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listener. The target's field is cleared separately,
   * so both references are needed.
   */
  private View backLayoutView;
  private View gotoRegisterView;
  private View forgetPassView;
  private View loginTextView;
  private View QQImageView;
  private View sinaImageView;
  private View weixinImageView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Click-bound views are fetched untyped and then cast, so the same View can both fill the
    // field and receive the listener. The description names both the field and the method for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener ignores clicks that follow too quickly after one it has handled, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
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
    // The two underline views are bound as plain View with no type check, so any View subclass
    // satisfies the field.
    target.userNameLine = Utils.findRequiredView(source, R.id.userName_line, "field 'userNameLine'");
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.passWordLine = Utils.findRequiredView(source, R.id.passWord_line, "field 'passWordLine'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.errorMessage_layout, "field 'errorMessageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_pass, "field 'forgetPass' and method 'onViewClicked'");
    target.forgetPass = Utils.castView(view, R.id.forget_pass, "field 'forgetPass'", TextView.class);
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'onViewClicked'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three image views share one handler, so only their ids distinguish them in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.QQImage, "field 'QQImage' and method 'onViewClicked'");
    target.QQImage = Utils.castView(view, R.id.QQImage, "field 'QQImage'", ImageView.class);
    QQImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sinaImage, "field 'sinaImage' and method 'onViewClicked'");
    target.sinaImage = Utils.castView(view, R.id.sinaImage, "field 'sinaImage'", ImageView.class);
    sinaImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinImage, "field 'weixinImage' and method 'onViewClicked'");
    target.weixinImage = Utils.castView(view, R.id.weixinImage, "field 'weixinImage'", ImageView.class);
    weixinImageView = view;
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
    LoginActivity target = this.target;
    // The first call sets target to null, so a repeated call throws here rather than touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.emailText = null;
    target.rightLayout = null;
    target.gotoRegister = null;
    target.userNameEdit = null;
    target.userNameLine = null;
    target.passWordEdit = null;
    target.passWordLine = null;
    target.errorMessage = null;
    target.errorMessageLayout = null;
    target.forgetPass = null;
    target.loginText = null;
    target.QQImage = null;
    target.sinaImage = null;
    target.weixinImage = null;

    // Removing the listeners matters beyond nulling the fields. Each listener holds the activity
    // through target, so a view that outlives the binding would keep the activity reachable.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    gotoRegisterView.setOnClickListener(null);
    gotoRegisterView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    QQImageView.setOnClickListener(null);
    QQImageView = null;
    sinaImageView.setOnClickListener(null);
    sinaImageView = null;
    weixinImageView.setOnClickListener(null);
    weixinImageView = null;
  }
}
