package com.talrivel.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picture that the server names by its path on the picture host.
 */
public class ImageLoader {

    public static void load(Context context, String path, ImageView imageView) {
        GlideUtil.loadImage(context, Address.IMAGE_NET + path, imageView);
    }

    public static void loadCircle(Context context, String path, ImageView imageView) {
        GlideUtil.loadCircleHeadImage(context, Address.IMAGE_NET + path, imageView);
    }
}
