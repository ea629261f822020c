package com.talrivel.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talrivel.handa.R;

/**
 * Loads network pictures into image views.
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop(context), new GlideRoundTransform(context)).into(imageView);
    }

    public static void loadCircleHeadImage(Context context, String url, ImageView imageView) {
        // a head that can't be had shows as the grey of the default head
        Glide.with(context).load(url).error(R.color.color_c8).transform(new GlideCircleTransform(context)).into(imageView);
    }
}
