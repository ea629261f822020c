// Stand-in for the slider library module (com.example.sliderlibrary): one page of a SliderLayout,
// an image (url loaded with Glide, or a drawable resource) that reports taps.
// Use: new SliderView(ctx).image(url).bundle(extras).setOnSliderClickListener(l); then
// sliderLayout.addSlider(view).
package com.example.sliderlibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SliderView {

    public interface OnSliderClickListener {
        void onSliderClick(SliderView slider);
    }

    private final Context mContext;
    private String mUrl;
    private int mRes;
    private Bundle mBundle;
    private OnSliderClickListener mListener;
    private ImageView mView;

    public SliderView(Context context) {
        mContext = context;
    }

    public SliderView image(String url) {
        mUrl = url;
        return this;
    }

    public SliderView image(int res) {
        mRes = res;
        return this;
    }

    public SliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public SliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mListener = listener;
        return this;
    }

    /** The page's view, made on first use. */
    public View getView() {
        if (mView == null) {
            mView = new ImageView(mContext);
            mView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mUrl != null) {
                Glide.with(mContext).load(mUrl).into(mView);
            } else if (mRes != 0) {
                mView.setImageResource(mRes);
            }
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSliderClick(SliderView.this);
                    }
                }
            });
        }
        return mView;
    }
}
