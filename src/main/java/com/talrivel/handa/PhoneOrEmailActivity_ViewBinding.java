/*
 * Binds the views of a PhoneOrEmailActivity's layout to its fields and routes taps to its onClick,
 * then undoes both on unbind. The back layout and the binding button get debouncing listeners and
 * are kept in private fields for unbind; the title and content text views are only bound. unbind
 * clears everything once and throws on a second call.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneOrEmailActivity_ViewBinding implements Unbinder {
  private PhoneOrEmailActivity target;

  private View view2131296454;

  private View view2131296461;

  @UiThread
  public PhoneOrEmailActivity_ViewBinding(PhoneOrEmailActivity target) {
    // Looks up ids in the whole window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneOrEmailActivity_ViewBinding(final PhoneOrEmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // castView makes the bind fail at once if the view with this id is not a Button.
    view = Utils.findRequiredView(source, R.id.binding_button, "field 'bindingButton' and method 'onClick'");
    target.bindingButton = Utils.castView(view, R.id.binding_button, "field 'bindingButton'", Button.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back layout and this button share one onClick, which must use the passed view to
        // tell them apart.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneOrEmailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.contentText = null;
    target.bindingButton = null;

    // Listeners are removed before the references are dropped, since each one captures the
    // activity.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
