/*
 * Draws a drawable divider after each visible RecyclerView child and reserves room for it in lists
 * laid out in one direction. The constructor loads the drawable and validates the orientation.
 * getItemOffsets adds the divider's intrinsic size to each item's right or bottom edge, and onDraw
 * paints the divider into that gap. Both branch on the same orientation field, so setOrientation
 * changes spacing and drawing together.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private Drawable divider;
    private Context context;

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this.context = context;
        this.divider = context.getResources().getDrawable(drawableId);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; anything else throws, so
        // orientation stays one of them.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A horizontal list needs dividers standing upright between items, hence the vertical
        // drawing method here.
        if (orientation == LinearLayoutManager.HORIZONTAL){
            drawVerticalDividers(c, parent, state) ;
        } else {
            drawHorizontalDividers(c, parent, state);
        }
    }

    //绘制横向itemItem的分割线
    public void drawHorizontalDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every row's divider spans the parent's width minus its side padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and is as tall as the drawable,
            // filling the gap that getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    //绘制竖向item分割线
    public void drawVerticalDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child ending at 300 with right margin 8 and a 2px-wide drawable gets
            // horizontal bounds 308 to 310.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The gap is only on the trailing side, so the last item gets one after it too.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }
}
