/*
 * Static view helpers: loading a URL or local path into an ImageView through Glide, and replacing
 * EditText content with the cursor at the end.
 */
package com.bralemex.landlord.android.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.zuwoojia.landlord.android.R;

public final class ViewUtils {
    public static void loadImage(ImageView imageView, String imageUrl, Drawable placeHolder) {
        // A null or empty URL loads nothing and leaves the view as it is; any exception while
        // building the request is printed and swallowed.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                Context context = imageView.getContext();
                // Local paths are loaded as file URIs
                if (imageUrl.startsWith("/")) {
                    imageUrl = "file://" + imageUrl;
                }

                DrawableTypeRequest<String> request = Glide.with(context).load(imageUrl);

                // With no placeholder given, R.drawable.img_default_list is used, and the same
                // drawable goes to both placeholder and error below.
                if (placeHolder == null) {
                    placeHolder = context.getResources().getDrawable(R.drawable.img_default_list);
                }

                if (placeHolder != null) {
                    request.placeholder(placeHolder);
                    request.error(placeHolder);
                }

                request.into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setTextAndSelectEnd(EditText editText, CharSequence oldStr, CharSequence newStr) {
        // Text is only replaced when oldStr is null or differs: oldStr "ab" and newStr "abc" set
        // the text and put the cursor at 3, while equal values leave text and selection untouched.
        if (oldStr == null || !TextUtils.equals(oldStr, newStr)) {
            editText.setText(newStr);
            editText.setSelection(newStr.length());
        }
    }
}
