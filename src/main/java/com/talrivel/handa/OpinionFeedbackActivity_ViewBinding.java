/*
 * Binds the feedback form's views from a layout root onto an OpinionFeedbackActivity. Clicks on
 * the back layout and on the submit button go to the activity's onViewClicked(View). Two View
 * fields keep those clickable views, so unbind can detach their listeners after it clears the
 * activity's references. unbind is allowed only once.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. While it is null, any further unbind throws.
   */
  private OpinionFeedbackActivity target;

  private View view2131296454;

  private View view2131296886;

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(final OpinionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    // Both clickable views share onViewClicked, which receives the view that was clicked. A click
    // is ignored until the re-enable step posted by the previous debounced click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup throws if its id is missing or the view is not of the named type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.feedbackNumber = Utils.findRequiredViewAsType(source, R.id.feedback_number, "field 'feedbackNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_button, "field 'feedbackButton' and method 'onViewClicked'");
    target.feedbackButton = Utils.castView(view, R.id.feedback_button, "field 'feedbackButton'", Button.class);
    // Kept so unbind can still reach the button after target.feedbackButton has been nulled.
    view2131296886 = view;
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
    OpinionFeedbackActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.feedbackContent = null;
    target.feedbackNumber = null;
    target.feedbackButton = null;

    // Listeners are removed only after the activity's fields are cleared, through the binding's
    // own references.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
