// Stand-in for CheckUpdateLibrary NumberProgressBar: a horizontal bar with the percentage drawn at its end.
package com.qiangxi.checkupdatelibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#FF3D7F"));
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = (int) (progress * 100L / max) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight() - textWidth;
        float reached = left + (right - left) * progress / max;
        float cy = getHeight() / 2f, stroke = textPaint.getTextSize() / 6;
        barPaint.setStrokeWidth(stroke);
        barPaint.setColor(Color.parseColor("#FF3D7F"));
        canvas.drawLine(left, cy, reached, cy, barPaint);
        barPaint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawLine(reached + textWidth, cy, right + textWidth, cy, barPaint);
        canvas.drawText(text, reached, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
