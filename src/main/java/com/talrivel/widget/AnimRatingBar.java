/*
 * Builds five tappable star TextViews in a horizontal row; a tap passes that star's 1-based number
 * to setRating, which stores it and recolours every star, and only then calls the listener with
 * the stored value. Repainting reads the rating field each time, so setRating may be called before
 * or after a listener is set, and a new bar starts at rating 0 with every star in the second
 * colour.
 */
package com.talrivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.handa.R;

/**
 * A row of five stars. Tapping the n-th star sets the rating to n and tells the listener.
 */
public class AnimRatingBar extends LinearLayout {

    public interface onStarChangedListener {
        void onStarChange(AnimRatingBar animRatingBar, float rating);
    }

    private static final int STAR_COUNT = 5;

    private float rating;
    private onStarChangedListener listener;

    public AnimRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied on each pass so each click lambda keeps its own 1-based value: the first star
            // gives rating 1 and the last gives 5.
            final int star = i + 1;
            TextView starView = new TextView(context);
            starView.setText("★");
            starView.setTextSize(24);
            starView.setGravity(Gravity.CENTER);
            starView.setPadding(8, 0, 8, 0);
            starView.setOnClickListener(v -> {
                setRating(star);
                if (listener != null) {
                    listener.onStarChange(this, rating);
                }
            });
            addView(starView);
        }
        showRating();
    }

    /**
     * Recolours the stars but never calls the listener, so only taps notify.
     */
    public void setRating(float rating) {
        this.rating = rating;
        showRating();
    }

    public void setOnStarChangeListener(onStarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Star i+1 takes the first colour when its position is at most the rating: rating 3 colours
     * stars 1 to 3, 2.5 colours only stars 1 and 2, and 0 colours none. The cast relies on every
     * child being a star TextView added by the constructor.
     */
    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i + 1 <= rating ? R.color.color_E7530B : R.color.color_c8));
        }
    }
}
