/*
 * Binds a CourseCommentFragment's refresh layout, comment entry text, send text, empty-state
 * layout and comment list to views found by id. Only the comment entry view gets a click handler.
 * That handler opens the fragment's comment dialog without passing the clicked view. unbind nulls
 * every field and then removes the handler.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class CourseCommentFragment_ViewBinding implements Unbinder {
    private CourseCommentFragment target;
    private View discussEditTextView;

    @UiThread
    public CourseCommentFragment_ViewBinding(final CourseCommentFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        View view;
        // The view is found untyped first so it can be cast into the TextView field and also kept
        // in discussEditTextView for unbind. castView fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.discuss_edit_text, "field 'discussEditText' and method 'showCommentDialog'");
        target.discussEditText = Utils.castView(view, R.id.discuss_edit_text, "field 'discussEditText'", TextView.class);
        discussEditTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showCommentDialog();
            }
        });
        // sendMessage is bound only as a field, and no listener is attached to it here.
        target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", TextView.class);
        target.noDiscussLayout = Utils.findRequiredViewAsType(source, R.id.no_discuss_layout, "field 'noDiscussLayout'", LinearLayout.class);
        target.discussListView = Utils.findRequiredViewAsType(source, R.id.discuss_list_view, "field 'discussListView'", NoScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.discussEditText = null;
        target.sendMessage = null;
        target.noDiscussLayout = null;
        target.discussListView = null;

        // This runs after the fragment's fields are nulled, so it reaches the view through
        // discussEditTextView rather than through target.discussEditText.
        discussEditTextView.setOnClickListener(null);
        discussEditTextView = null;
    }
}
