/*
 * Binds a StudyRecordActivity's view fields to views looked up by resource id and sends taps on
 * four layouts to its onViewClicked method. The constructor does all lookups, casts and listener
 * wiring in one pass over the given root view. It also keeps the clickable views in private fields
 * so that unbind can detach their listeners after the activity's fields are cleared. Construct on
 * the UI thread after the content view exists, and unbind at most once, because a second call
 * throws.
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

public class StudyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already released.
   */
  private StudyRecordActivity target;

  /**
   * This and the next three fields hold the clickable layouts so that unbind can still reach them
   * after the activity's own fields are nulled.
   */
  private View view2131297200;

  private View view2131296408;

  private View view2131296854;

  private View view2131296574;

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    // Uses the window's decor view as the search root, so this only succeeds once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordActivity_ViewBinding(final StudyRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description string, when the id is absent or the
    // view is not an ImageView, so no field is left silently null.
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    // The view is found and cast in separate steps because the same instance is kept both as the
    // activity field and as the listener host.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view2131297200 = view;
    // DebouncingOnClickListener drops a repeat tap arriving before its posted reset runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four layouts call the same method with the tapped view, so onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // This id comes from com.just.library's R class rather than the app's, so the layout must use
    // that library's title id.
    target.title = Utils.findRequiredViewAsType(source, com.just.library.R.id.title, "field 'title'", TextView.class);
    target.studyRecordList = Utils.findRequiredViewAsType(source, R.id.studyRecordList, "field 'studyRecordList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessmentLayout' and method 'onViewClicked'");
    target.assessmentLayout = Utils.castView(view, R.id.assessment_layout, "field 'assessmentLayout'", LinearLayout.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recordImage = Utils.findRequiredViewAsType(source, R.id.record_image, "field 'recordImage'", ImageView.class);
    target.recordText = Utils.findRequiredViewAsType(source, R.id.record_text, "field 'recordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing the field so the nulling below can still reach the
    // activity.
    StudyRecordActivity target = this.target;
    // Guards against double unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.studyRecordList = null;
    target.assessmentLayout = null;
    target.recordImage = null;
    target.recordText = null;
    target.errorLayout = null;
    target.collectionLayout = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
    target.nullLayout = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the activity reachable.
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
