/*
 * Connects CourseAudioActivity's annotated view fields to the views in its layout and sends clicks
 * on five buttons to onViewClicked. The constructor looks up each id in the source view, checks
 * its type and stores it in the matching field. For each clickable view it also keeps a reference
 * so unbind can detach the listener. unbind nulls every field and listener and works once; a
 * second call throws IllegalStateException.
 */
package com.talrivel.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class CourseAudioActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the flag that stops a second unbind.
   */
  private CourseAudioActivity target;

  /**
   * The five clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296411;

  private View view2131296420;

  private View view2131296418;

  private View view2131296417;

  private View view2131296421;

  @UiThread
  public CourseAudioActivity_ViewBinding(CourseAudioActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAudioActivity_ViewBinding(final CourseAudioActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the description text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.audioPlay_back, "field 'audioPlayBack' and method 'onViewClicked'");
    target.audioPlayBack = Utils.castView(view, R.id.audioPlay_back, "field 'audioPlayBack'", ImageView.class);
    view2131296411 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.audioPlayTitle = Utils.findRequiredViewAsType(source, R.id.audioPlay_title, "field 'audioPlayTitle'", TextView.class);
    target.audioPlayPlayNum = Utils.findRequiredViewAsType(source, R.id.audioPlay_playNum, "field 'audioPlayPlayNum'", TextView.class);
    target.audioPlayTeacherName = Utils.findRequiredViewAsType(source, R.id.audioPlay_teacherName, "field 'audioPlayTeacherName'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.audioPlaySpinImage = Utils.findRequiredViewAsType(source, R.id.audioPlay_spinImage, "field 'audioPlaySpinImage'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.audioPlay_spinImage_two, "field 'img_two'", ImageView.class);
    target.audioPlayInfo = Utils.findRequiredViewAsType(source, R.id.audioPlay_info, "field 'audioPlayInfo'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.audioPlay_currentTime, "field 'currentTime'", TextView.class);
    target.audioPlaySeekTitle = Utils.findRequiredViewAsType(source, R.id.audioPlay_seekTitle, "field 'audioPlaySeekTitle'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.audioPlay_totalTime, "field 'totalTime'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.seekbarLayout = Utils.findRequiredViewAsType(source, R.id.seekbarLayout, "field 'seekbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.audioPlay_playlast, "field 'audioPlayPlaylast' and method 'onViewClicked'");
    target.audioPlayPlaylast = Utils.castView(view, R.id.audioPlay_playlast, "field 'audioPlayPlaylast'", ImageView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioPlay_playBtn, "field 'playBtn' and method 'onViewClicked'");
    target.playBtn = Utils.castView(view, R.id.audioPlay_playBtn, "field 'playBtn'", ImageView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioPlay_pauseBtn, "field 'pauseBtn' and method 'onViewClicked'");
    target.pauseBtn = Utils.castView(view, R.id.audioPlay_pauseBtn, "field 'pauseBtn'", ImageView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioPlay_playnext, "field 'audioPlayPlaynext' and method 'onViewClicked'");
    target.audioPlayPlaynext = Utils.castView(view, R.id.audioPlay_playnext, "field 'audioPlayPlaynext'", ImageView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.audioPlayShare = Utils.findRequiredViewAsType(source, R.id.audioPlay_share, "field 'audioPlayShare'", LinearLayout.class);
    target.audioPlayDiscuss = Utils.findRequiredViewAsType(source, R.id.audioPlay_discuss, "field 'audioPlayDiscuss'", LinearLayout.class);
    target.audioPlayDownload = Utils.findRequiredViewAsType(source, R.id.audioPlay_download, "field 'audioPlayDownload'", LinearLayout.class);
    target.audioPlayList = Utils.findRequiredViewAsType(source, R.id.audioPlay_list, "field 'audioPlayList'", LinearLayout.class);
    target.audioPlayLin = Utils.findRequiredViewAsType(source, R.id.audio_play_lin, "field 'audioPlayLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field is cleared before the views are released.
    CourseAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so a repeated call fails at the check above.
    this.target = null;

    // After this the activity holds no views, and any later use of these fields gives
    // NullPointerException.
    target.audioPlayBack = null;
    target.audioPlayTitle = null;
    target.audioPlayPlayNum = null;
    target.audioPlayTeacherName = null;
    target.imageView2 = null;
    target.audioPlaySpinImage = null;
    target.img_two = null;
    target.audioPlayInfo = null;
    target.currentTime = null;
    target.audioPlaySeekTitle = null;
    target.totalTime = null;
    target.skbProgress = null;
    target.seekbarLayout = null;
    target.audioPlayPlaylast = null;
    target.playBtn = null;
    target.pauseBtn = null;
    target.audioPlayPlaynext = null;
    target.audioPlayShare = null;
    target.audioPlayDiscuss = null;
    target.audioPlayDownload = null;
    target.audioPlayList = null;
    target.audioPlayLin = null;

    // Removing the listeners drops the link each one holds to the activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
