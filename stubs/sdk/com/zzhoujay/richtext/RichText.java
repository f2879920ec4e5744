// Stand-in for zzhoujay RichText: renders HTML into a TextView with android.text.Html.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** This renderer fetches no images, so it needs no cache. */
    public static void initCacheDir(Context context) {
    }

    /** Nothing is held between renders, so there is nothing to release. */
    public static void recycle() {
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
