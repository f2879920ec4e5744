// Stand-in for zzhoujay RichText (obfuscated d_2): renders HTML into a TextView with android.text.Html.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class d_2 {
    private final String source;

    private d_2(String source) {
        this.source = source;
    }

    /** initCacheDir: this renderer fetches no images, so it needs no cache. */
    public static void a(Context context) {
    }

    /** recycle: nothing is held between renders, so there is nothing to release. */
    public static void a() {
    }

    /** from(html). */
    public static d_2 a(String source) {
        return new d_2(source);
    }

    /** into(textView). */
    @SuppressWarnings("deprecation")
    public void a(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
