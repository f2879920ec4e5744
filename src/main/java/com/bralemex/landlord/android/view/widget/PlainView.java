/*
 * A View that adds nothing to the base class, because both constructors only pass their arguments
 * on to View.
 */
package com.bralemex.landlord.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlainView extends View {
    public PlainView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PlainView(Context context) {
        super(context);
    }
}
