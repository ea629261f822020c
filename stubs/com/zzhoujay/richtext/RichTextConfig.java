// Stand-in for the RichText library (com.zzhoujay.richtext): the settings for one HTML text, built
// in a chain and applied by into(TextView).
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.io.InputStream;
import java.net.URL;

/**
 * Every into() fetches each image anew on its own thread with no cache, unlike the library, which
 * caches loaded images.
 */
public class RichTextConfig {

    private final String source;
    /**
     * Defaults to false here; the library's autoFix defaults to true.
     */
    private boolean autoFix;
    private ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.fit_center;
    private DrawableGetter errorImage;
    private ImageFixCallback fixCallback;
    private boolean clickable = true;

    RichTextConfig(String source) {
        this.source = source;
    }

    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichTextConfig scaleType(ImageHolder.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public RichTextConfig errorImage(DrawableGetter errorImage) {
        this.errorImage = errorImage;
        return this;
    }

    public RichTextConfig fix(ImageFixCallback callback) {
        this.fixCallback = callback;
        return this;
    }

    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public void into(final TextView textView) {
        final Handler main = new Handler(Looper.getMainLooper());
        Html.ImageGetter imageGetter = src -> {
            final ImageHolder holder = new ImageHolder(src);
            final HolderDrawable drawable = new HolderDrawable();
            if (fixCallback != null) {
                fixCallback.onInit(holder);
                fixCallback.onLoading(holder);
            }
            new Thread(() -> {
                Bitmap bitmap = null;
                Exception error = null;
                try (InputStream in = new URL(src).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        error = new IllegalStateException("Not an image: " + src);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final Exception failure = error;
                main.post(() -> show(textView, holder, drawable, loaded, failure));
            }).start();
            return drawable;
        };
        textView.setText(Html.fromHtml(source == null ? "" : source, imageGetter, null));
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void show(TextView textView, ImageHolder holder, HolderDrawable drawable, Bitmap bitmap,
                      Exception failure) {
        Drawable inner;
        if (bitmap == null) {
            if (fixCallback != null) {
                fixCallback.onFailure(holder, failure);
            }
            inner = errorImage == null ? null : errorImage.getDrawable(holder, this, textView);
            if (inner == null) {
                return;
            }
            holder.setSize(inner.getIntrinsicWidth(), inner.getIntrinsicHeight());
        } else {
            inner = new BitmapDrawable(textView.getResources(), bitmap);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            holder.setSize(width, height);
            if (fixCallback != null) {
                // This SizeHolder is never read afterwards, so only holder.setSize in the callback
                // changes the shown size, whereas in the library the callback sizes the image
                // through the SizeHolder.
                fixCallback.onSizeReady(holder, width, height, new ImageHolder.SizeHolder(width, height));
                fixCallback.onImageReady(holder, width, height);
            }
        }
        int width = Math.max(holder.width, 0);
        int height = Math.max(holder.height, 0);
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // fit_center: an image wider than the text is scaled down to its width, keeping its shape.
        if (autoFix && scaleType == ImageHolder.ScaleType.fit_center && available > 0 && width > available) {
            height = height * available / width;
            width = available;
        }
        inner.setBounds(0, 0, width, height);
        drawable.inner = inner;
        drawable.setBounds(0, 0, width, height);
        // Setting the same text again lays it out with the image's new size.
        textView.setText(textView.getText());
    }

    /** Takes the place of an image until it has loaded. */
    private static class HolderDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
