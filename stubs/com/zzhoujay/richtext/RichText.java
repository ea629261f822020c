// Stand-in for the RichText library (com.zzhoujay.richtext): shows HTML in a TextView through the
// platform's android.text.Html, loading its images in the background.
package com.zzhoujay.richtext;

public class RichText {

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }
}
