/*
 * Wires a SingleLookParserActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to its declared widget type and stores it in the activity's fields. Four
 * clickable views get a listener that forwards to the activity's single onViewClicked handler. The
 * binder keeps its own references to those four views so that unbind can detach the listeners, and
 * unbind may run only once.
 */
package com.talrivel.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class SingleLookParserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private SingleLookParserActivity target;

  /**
   * This field and the next three hold the views that received click listeners, so unbind can
   * reset those listeners.
   */
  private View view2131297200;

  private View view2131297599;

  private View view2131296441;

  private View view2131297751;

  /**
   * Binds against the window's decor view, so each id is searched across the whole window; the
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public SingleLookParserActivity_ViewBinding(SingleLookParserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup fails with an error quoting its field or method description if the id is absent or
   * the view has the wrong type, and that stops the rest of the binding.
   */
  @UiThread
  public SingleLookParserActivity_ViewBinding(final SingleLookParserActivity target, View source) {
    this.target = target;

    View view;
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    // Fetched as a plain View first because it serves both as a field and as a click source;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view2131297200 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap calls onViewClicked once; the handler tells sources apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is resolved through another library's R class, not the app's.
    target.title = Utils.findRequiredViewAsType(source, com.just.library.R.id.title, "field 'title'", TextView.class);
    target.questionName = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'questionName'", TextView.class);
    target.questionList = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionList'", NoScrollListView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.myAnswerLayout = Utils.findRequiredViewAsType(source, R.id.my_answer_layout, "field 'myAnswerLayout'", LinearLayout.class);
    target.questionParser = Utils.findRequiredViewAsType(source, R.id.question_parser, "field 'questionParser'", TextView.class);
    target.questionNote = Utils.findRequiredViewAsType(source, R.id.question_note, "field 'questionNote'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerLayout'", LinearLayout.class);
    target.discussMyAnswer = Utils.findRequiredViewAsType(source, R.id.discuss_myAnswer, "field 'discussMyAnswer'", TextView.class);
    target.discussLayout = Utils.findRequiredViewAsType(source, R.id.discuss_layout, "field 'discussLayout'", LinearLayout.class);
    target.completionNull = Utils.findRequiredViewAsType(source, R.id.completion_null, "field 'completionNull'", TextView.class);
    target.completionListView = Utils.findRequiredViewAsType(source, R.id.completionListView, "field 'completionListView'", NoScrollListView.class);
    target.completionLayout = Utils.findRequiredViewAsType(source, R.id.completion_layout, "field 'completionLayout'", LinearLayout.class);
    target.completionParserList = Utils.findRequiredViewAsType(source, R.id.completion_parser_list, "field 'completionParserList'", NoScrollListView.class);
    target.analysisName = Utils.findRequiredViewAsType(source, R.id.analysis_name, "field 'analysisName'", WebView.class);
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'typeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recordNote, "field 'recordNote' and method 'onViewClicked'");
    target.recordNote = Utils.castView(view, R.id.recordNote, "field 'recordNote'", TextView.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next are not stored on the activity; they are found only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.audio_start_image, "method 'onViewClicked'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_video, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any other work, so a repeated call hits the null check
    // and throws.
    SingleLookParserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.questionName = null;
    target.questionList = null;
    target.rightAnswer = null;
    target.myAnswer = null;
    target.rightImage = null;
    target.myAnswerLayout = null;
    target.questionParser = null;
    target.questionNote = null;
    target.answerLayout = null;
    target.discussMyAnswer = null;
    target.discussLayout = null;
    target.completionNull = null;
    target.completionListView = null;
    target.completionLayout = null;
    target.completionParserList = null;
    target.analysisName = null;
    target.typeImage = null;
    target.recordNote = null;

    // Each listener captures the activity, so leaving it attached would keep the activity
    // reachable from the view.
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
