/*
 * Draws a rounded horizontal progress bar on the bottom edge of the view, with a gradient fill and
 * a bubble bitmap above the end of the fill that shows the whole-number progress value followed by
 * "%". Callers set maxCount and currentCount. setTheme fills the two gradient colors and the three
 * bubble resources (left, middle, right) that onDraw reads. onMeasure sizes the view, and onDraw
 * recomputes all bar geometry from that measured size on every pass. The count setters do not
 * invalidate, so their values appear only on the next draw.
 */
package com.bralemex.landlord.android.view.progress;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bralemex.landlord.android.util.Logger;
import com.zuwoojia.landlord.android.R;

/**
 * 渐变色进度条，进度上方显示带百分比的气泡
 */
public class GradientColorProgressView extends View {
    private int width;
    private int height;
    private Paint paint;
    /**
     * Always holds two entries filled by setTheme; onDraw copies them into the fill shader.
     */
    private int[] gradientColors = null;                 //主题色，渐变
    private int[] bubbleImages = null;                   //气泡背景
    private float maxCount = 100;                        //进度最大值
    private float currentCount;                          // 当前进度，要小于 max
    /**
     * Field initializers run after the View super constructor, so getContext() inside dpToPx is
     * already available here.
     */
    private final int barHeight = dpToPx(8);             //进度条的高度
    private int barBottom = 0;                    //进度条底线y轴坐标
    private int barWidth = 0;                     //进度条宽度，最大可以取 mWidth
    private int bubbleHeight = dpToPx(23);
    private int bubbleWidth = dpToPx(36);


    public GradientColorProgressView(Context context) {
        super(context);
        init();
    }

    public GradientColorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientColorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Any value other than 2 selects the default red theme; no redraw is posted because the
        // view has not been drawn yet.
        setTheme(1,false);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // These bitmap sizes only gate whether the measure specs are honoured; the fallback sizes
        // come from the bubble fields.
        int bubbleW = BubbleImageHelper.getBitmapWidth(getResources(), R.mipmap.bubble_red_left);
        int bubbleH = BubbleImageHelper.getBitmapHeight(getResources(), R.mipmap.bubble_red_left);

        width = bubbleWidth;
        // For EXACTLY and AT_MOST the width is the parent's size; under UNSPECIFIED it stays one
        // bubble width.
        if (bubbleW != 0 && (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY)) {
            width = widthSize;
        }
        height = bubbleHeight;
        if (bubbleH != 0) {
            // Wrap-content height leaves room for the bubble plus 16dp: with a 23dp bubble the
            // view is 39dp tall, the bubble bottom sits at 39 − 8 − 2 = 29dp and its top at 6dp.
            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                height = bubbleHeight + dpToPx(16);
            } else {
                height = heightSize;
            }
        }

        setMeasuredDimension(width, height);
        Logger.logWarning("Retrofit", "onMeasure===  mWidth=" + width + "; mHeight=" +height );
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);

        // The corner radius comes from the view height, not the bar height, so a taller view gives
        // rounder bar ends.
        int corner = height / 4;
        // 进度条底线
        barBottom = height;
        barWidth = width;

        // 第一步，绘制灰色底线
        paint.setColor(Color.parseColor("#EFEEEE"));
        RectF barRectF = new RectF(0, barBottom - barHeight, barWidth, barBottom);
        canvas.drawRoundRect(barRectF, corner, corner, paint);

        // 第二步，绘制实际进度
        float percent = currentCount * 1.0f / maxCount;//当前百分比
        int colorsLength = gradientColors.length;

        RectF progressRectF = new RectF(0, barBottom - barHeight, barWidth * percent, barBottom);
        int[] colors = new int[colorsLength];
        // A positive value gets a visible fill; zero or negative progress still draws the fill
        // rectangle, but in a transparent color.
        if (percent > 0) {
            // 渐变,通过LinearGradient(float x0, float y0, float x1, float y1,@NonNull int[] colors, float[] positions,@NonNull TileMode tile)创建
            // LinearGradient的参数为：渐变开始点坐标x0,y0，渐变结束点坐标x1,y1，渐变颜色数组colors, 位置数组positions, 和平铺方式

            System.arraycopy(gradientColors, 0, colors, 0, colorsLength);
            // LinearGradient needs at least two colors, so a single color is painted flat instead.
            if (colorsLength < 2) {
                paint.setColor(colors[0]);
            } else {
                // The gradient spans only the filled width, so the whole color range shows at any
                // progress level.
                LinearGradient shader = new LinearGradient(0, barBottom - barHeight, barWidth * percent, barBottom, colors, null, Shader.TileMode.REPEAT);

                paint.setShader(shader);
            }




        } else {
            paint.setColor(Color.TRANSPARENT);
        }
        canvas.drawRoundRect(progressRectF, corner, corner, paint);




        // 第三步，绘制气泡和文本
        if (percent >= 0) {
            paint.setShader(null);
            // 实际单色
            paint.setColor(colors[0]);

            // The bubble anchor moves with progress to keep it over the bar: below 30% its left
            // edge is at the fill end, from 30% to 70% it is centred, above 70% its right edge is
            // at the fill end. For example, barWidth 1000 and percent 0.8 give left = 800 −
            // bubbleWidth.
            if (percent < 0.3) {//泡泡在底部左边
                drawLeftBubble(canvas,percent);

            } else if (percent <= 0.7) {//泡泡在正中间
                drawMiddleBubble(canvas,percent);

            } else {//泡泡在右边
                drawRightBubble(canvas,percent);
            }



        }
        Logger.logWarning("Retrofit", "onDraw===  mWidth=" + width + "; mHeight=" +height );


    }


    /**
     * 绘制左边的气泡
     */
    private void drawLeftBubble(Canvas canvas,float percent){
        //绘制左气泡
        float left =  barWidth * percent;
        // The bubble's bottom sits 2dp above the top of the bar.
        float bottom = barBottom - barHeight - dpToPx(2);
        float right = left +  bubbleWidth;
        float top = bottom - bubbleHeight;
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),
                bubbleImages[0]), left, top, null);
        drawLabel(canvas, left, top, right, bottom, Float.valueOf(currentCount).intValue() + "%");
    }


    /**
     * 绘制中间气泡
     */
    private void drawMiddleBubble(Canvas canvas,float percent){
        // bubbleWidth / 2 is integer division, so an odd pixel width shifts the bubble half a
        // pixel left of centre.
        float left = barWidth * percent - bubbleWidth / 2;
        float bottom = barBottom - barHeight - dpToPx(2);
        float right = left + bubbleWidth;
        float top = bottom - bubbleHeight;
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),
                bubbleImages[1]), left, top, null);
        drawLabel(canvas, left, top, right, bottom, Float.valueOf(currentCount).intValue() + "%");
    }




    /**
     * 绘制右边的气泡
     */
    private void drawRightBubble(Canvas canvas,float percent){
        float left = barWidth * percent - bubbleWidth;
        float bottom = barBottom - barHeight - dpToPx(2);
        float right = left + bubbleWidth ;
        float top = bottom - bubbleHeight;
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),
                bubbleImages[2]), left, top, null);
        drawLabel(canvas, left, top, right, bottom, Float.valueOf(currentCount).intValue() + "%");
    }





    /**
     * 绘制文本标签
     */
    private void drawLabel(Canvas canvas, float left, float top, float right, float bottom, String labelText) {
        // The label box is the bubble bounds with 4dp trimmed from the bottom, so the text is
        // centred in the upper part of the bubble.
        Rect rectLabel = new Rect((int) left, (int) top, (int) right, (int) (bottom - dpToPx(4)));

        Paint txtpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtpaint.setStrokeWidth(3);
        txtpaint.setTextSize(dpToPx(12));                                   //字体大小

        // With a transparent color this rectangle paints nothing visible.
        txtpaint.setColor(Color.TRANSPARENT);          //设置方形背景色
        canvas.drawRect(rectLabel, txtpaint);                               //绘制方形背景

        txtpaint.setColor(Color.WHITE);                                  //字体颜色

        Paint.FontMetricsInt fontMetricsInt = txtpaint.getFontMetricsInt();      //FontMetricsInt 文本矩阵属性对象
        // Worked case: rect top 10 and bottom 60, with font top −30 and bottom 8, gives (70 − 8 +
        // 30) / 2 = 46. The glyphs then span 16 to 54, centred on 35, the same as the rect centre.
        int baseline = (rectLabel.bottom + rectLabel.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2; //基线 = (矩形底边线位置 + 矩形上边线位置 - FontMetricsInt 下线  - FontMetricsInt 上线  ) / 2


        txtpaint.setTextAlign(Paint.Align.CENTER);                       // 设置文本对齐方式为居中对齐

        canvas.drawText(labelText, rectLabel.centerX(), baseline, txtpaint);
    }

    /**
     * 设备独立像素转像素
     */
    private int dpToPx(int dp) {
        // Adding ±0.5 before the cast rounds half away from zero; for example, 23dp at density
        // 2.75 gives 63.25 + 0.5, which is cast to 63.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 1 : -1) * 0.5f);
    }


    /*****************-----接口方法-----*********************/

    public void setMaxCount(float max) {
        this.maxCount = max;
    }

    public void setCurrentCount(float current) {
        // Values above maxCount are clamped against the maximum at call time. There is no lower
        // bound, and lowering maxCount later does not re-clamp the stored value.
        currentCount = current > maxCount ? maxCount : current;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }



    /**
     * Both arrays are allocated once and overwritten in place. Case 2 uses the same color twice,
     * so the gray fill is flat. needResize posts a redraw through postInvalidate, which may be
     * called off the UI thread.
     */
    public void setTheme(int color,boolean needResize) {
        if (gradientColors == null) {
            gradientColors = new int[2];
        }
        if (bubbleImages == null) {
            bubbleImages = new int[3];
        }

        switch (color) {
            default:
                gradientColors[0] = getResources().getColor(R.color.spring_progress_color_1);
                gradientColors[1] = getResources().getColor(R.color.spring_progress_color_2);

                bubbleImages[0] = R.mipmap.bubble_red_left;
                bubbleImages[1] = R.mipmap.bubble_red_mid;
                bubbleImages[2] = R.mipmap.bubble_red_right;
                break;
            case 2:
                gradientColors[0] = getResources().getColor(R.color.spring_progress_color_3);
                gradientColors[1] = getResources().getColor(R.color.spring_progress_color_3);

                bubbleImages[0] = R.mipmap.bubble_gray_left;
                bubbleImages[1] = R.mipmap.bubble_gray_mid;
                bubbleImages[2] = R.mipmap.bubble_gray_right;
                break;
        }

        if (needResize){
            postInvalidate();
        }

    }

}
