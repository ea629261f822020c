// Stand-in for the RichText library (com.zzhoujay.richtext): one image of the HTML, its source and
// the size it is shown at.
package com.zzhoujay.richtext;

public class ImageHolder {

    public enum ScaleType {
        fit_center
    }

    /** The size an image was found to have, before it is shown. */
    public static class SizeHolder {
        int width;
        int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    final String source;
    int width;
    int height;

    ImageHolder(String source) {
        this.source = source;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
