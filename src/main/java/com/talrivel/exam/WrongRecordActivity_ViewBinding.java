/*
 * Binds a WrongRecordActivity's view fields to views in a given root and sends taps on four
 * layouts, including the record layout, to its onViewClicked method. The constructor looks up each
 * required id, casts it to the field's type and attaches a debounced listener to each clickable
 * layout. It keeps those layouts in private fields so that unbind can remove the listeners after
 * clearing the activity's fields. Build on the UI thread once the layout is inflated, and call
 * unbind no more than once, because a second call throws IllegalStateException.
 */
package com.talrivel.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class WrongRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is what the double-unbind check tests.
   */
  private WrongRecordActivity target;

  /**
   * This and the following three fields keep the clickable layouts reachable for listener removal
   * once the activity's fields are nulled.
   */
  private View view2131297200;

  private View view2131296408;

  private View view2131297602;

  private View view2131296574;

  @UiThread
  public WrongRecordActivity_ViewBinding(WrongRecordActivity target) {
    // Searches from the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongRecordActivity_ViewBinding(final WrongRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes findRequiredViewAsType throw with this description
    // instead of leaving the field null.
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    // Looked up and cast separately because the same view is stored on the activity and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view2131297200 = view;
    // Repeat taps arriving before the debounce reset is posted back are ignored, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable layout shares this handler, so onViewClicked distinguishes them by the
        // tapped view's id.
        target.onViewClicked(clicked);
      }
    });
    // The title id is taken from com.just.library's R, not the app's R.
    target.title = Utils.findRequiredViewAsType(source, com.just.library.R.id.title, "field 'title'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.wrongRecordList = Utils.findRequiredViewAsType(source, R.id.wrongRecordList, "field 'wrongRecordList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessmentLayout' and method 'onViewClicked'");
    target.assessmentLayout = Utils.castView(view, R.id.assessment_layout, "field 'assessmentLayout'", LinearLayout.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike the study record screen, the record layout is clickable here, and the error area is
    // bound only as a plain image and text.
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field refreshScrollView is bound as a SwipeToLoadLayout, so the view with this id must
    // be that widget.
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held locally so the fields can still be cleared after this.target is set to null.
    WrongRecordActivity target = this.target;
    // Makes a repeated unbind fail loudly instead of dereferencing already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.totalNumber = null;
    target.wrongRecordList = null;
    target.assessmentLayout = null;
    target.recordLayout = null;
    target.errorImage = null;
    target.errorText = null;
    target.collectionLayout = null;
    target.refreshScrollView = null;
    target.nullText = null;
    target.nullLayout = null;

    // Removing each listener drops its captured reference to the activity before the view field
    // itself is cleared.
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
