/*
 * Draws a line chart of ChartEntry values, with value labels above the points and x labels below.
 * Each onDraw recomputes the value range, the point positions and the x label positions from the
 * current data and view size, then draws lines, points, value labels and x labels in that order.
 * The first and last entries are placed half a column outside the view, so the line runs off both
 * edges. The second-to-last point is drawn as a hollow ring, and the segments on either side of it
 * are dashed.
 */
package com.bralemex.landlord.android.view.chart;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.DisplayUtil;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单折线图
 */
public class SimleLineChart extends View {
    private static final String TAG = SimleLineChart.class.getSimpleName();

    private Context context;

    private int  viewWidth;//宽
    private int  viewHeight;//高
    private int  paddingTop;
    private int  paddingBottom;
    private int  labelOffset;
    private Paint paint;
    private Path  path;
    private Resources resources;

    /**
     * Both lists are rebuilt on every draw, and index i lines up with index i of xItems and datas.
     */
    private ArrayList<Point> xPoints = new ArrayList<>();
    private List<Point> points = new ArrayList<>();

    private int chartHeight;
    private int columnWidth;
    private double maxValue;
    private double minValue;
    private int lineColor;
    private int lineColorAlt;
    private int baseLineColor;
    private int dashColor;
    private int dashColorAlt;
    private int yTextColor;

    private int pointRadius;//点的半径
    private int xTextSize;
    private int xTextColor;
    private int yTextSize;
    private int yTextColorAlt;
    private int lineWidth;

    private String[] yItems;
    private ArrayList<String> xItems;
    private List<ChartEntry> datas;

    public SimleLineChart(Context context) {
        this(context, null);
    }

    public SimleLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by raw index in LineChartBase, and each fallback is converted from
        // dp to pixels, so with no attributes points have a 4dp radius and lines are 1dp wide.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineChartBase);
        lineColor = a.getColor(2, ContextCompat.getColor(context, R.color.color_ff9135));
        lineColorAlt = a.getColor(2, ContextCompat.getColor(context, R.color.color_ff9135));
        dashColor = a.getColor(3, ContextCompat.getColor(context, R.color.color_979797));
        dashColorAlt = a.getColor(3, ContextCompat.getColor(context, R.color.color_979797));
        pointRadius = (int) a.getDimension(4, DisplayUtil.dip2px(context,4));
        lineWidth = (int) a.getDimension(7, DisplayUtil.dip2px(context,1));
        xTextSize = (int) a.getDimension(8, DisplayUtil.dip2px(context, 16));
        xTextColor = a.getColor(9, ContextCompat.getColor(context, R.color.houst_list_title));
        yTextSize = (int) a.getDimension(10, DisplayUtil.dip2px(context, 14));
        yTextColorAlt = a.getColor(9, ContextCompat.getColor(context, R.color.houst_list_title));
        a.recycle();

        baseLineColor = ContextCompat.getColor(context, R.color.color_F28B88);
        yTextColor = ContextCompat.getColor(context,R.color.color_787878);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        resources = context.getResources();

        paint = new Paint();
        paint.setAntiAlias(true);

        path = new Path();
        // A 30dp band kept at the bottom for x labels, which computePoints takes out of the chart
        // height.
        labelOffset = DisplayUtil.dip2px(context, 30);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Every compute step reads these cached values, and they stay zero until the first size
        // change.
        viewWidth = w;
        viewHeight = h;

        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setDatas has supplied a list. The order matters because
        // computePoints needs the range, and computeXPositions needs the columnWidth that
        // computePoints sets.
        if (null != datas) {
            computeValueRange();
            computePoints();
            computeXPositions();
            drawLines(canvas);
            drawPoints(canvas);
            drawYLabels(canvas);
            drawXLabels(canvas);
        }
    }

    private void drawYLabels(Canvas canvas) {
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(yTextColor);
        paint.setTextSize(yTextSize);

        Rect bound = new Rect();

        // Only on-screen points get a price label, so the off-screen first and last entries are
        // skipped; each label is centered on its point and raised by its own height.
        for (int i = 1; i < points.size() - 1; i++) {
            Point point = points.get(i);

            String value = "" + datas.get(i).value;
            String yText = HouseConstants.stripZeroDecimal(value);
            yText = resources.getString(R.string.rmb_symbol) + yText;
            paint.getTextBounds(yText, 0, yText.length(), bound);

            canvas.drawText(yText, point.x - bound.width() / 2, point.y - bound.height(), paint);
        }
        canvas.restore();
    }

    /**
     * 获取字符高度<br>
     */
    public int measureTextHeight(Paint paint, String text) {
        // Uses the tight bounds of the glyphs at the paint's current size, so the result depends
        // on which characters the text contains.
        Rect bound = new Rect();
        paint.getTextBounds(text, 0, text.length(), bound);

        return bound.height();
    }

    private void drawXLabels(Canvas canvas) {
        canvas.save();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStrokeWidth(3.0f);
        paint.setColor(xTextColor);
        paint.setTextSize(xTextSize);

        // Index 0 is skipped because its x lies half a column left of the view.
        for (int i = 1; i < xPoints.size(); i++) {
            Rect bound = new Rect();
            String xText = xItems.get(i);
            paint.getTextBounds(xText, 0, xText.length(), bound);

            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // This centers the text vertically in the label band, e.g. labelOffset 90, top -40,
            // bottom 10 gives (90-10-40)/2+40 = 60, so the glyphs span 20 to 70 inside 0 to 90.
            int baseline = (labelOffset - fontMetrics.bottom + fontMetrics.top) /2 - fontMetrics.top;

            canvas.drawText(xText, xPoints.get(i).x - bound.width() / 2, xPoints.get(i).y + baseline, paint);
        }
        canvas.restore();
    }

    private void drawPoints(Canvas canvas) {
        canvas.save();
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        // Filled dots are drawn for indexes 1 through size-3, and index size-2 gets the ring
        // below.
        for (int i = 1; i < points.size() - 2; i++) {
            Point point = points.get(i);
            canvas.drawCircle(point.x, point.y, pointRadius, paint);
        }

        Point lastPoint = points.get(points.size() - 2);
        paint.setColor(dashColor);
        // The stroke width is still lineWidth from drawLines, which is one reason drawLines must
        // run first.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(lastPoint.x, lastPoint.y, pointRadius, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The white fill of radius pointRadius - lineWidth + 1 blanks the inside of the ring and
        // the dashed line beneath it.
        canvas.drawCircle(lastPoint.x, lastPoint.y, pointRadius - lineWidth + 1, paint);
        canvas.restore();
    }

    private void drawLines(Canvas canvas) {
        canvas.save();
        path.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(baseLineColor);

        // The segment from off-screen point 0 to point 1 uses baseLineColor instead of lineColor.
        Point basePoint0 = points.get(0);
        path.moveTo(basePoint0.x, basePoint0.y);
        Point basePoint1 = points.get(1);
        path.lineTo(basePoint1.x, basePoint1.y);
        canvas.drawPath(path, paint);

        path.reset();
        paint.setColor(lineColor);

        // This is a solid line through points 1 to size-3, and with exactly three entries the loop
        // adds nothing.
        for (int i = 1; i < points.size() - 2; i++) {
            Point point = points.get(i);
            if (i == 1) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }

        canvas.drawPath(path, paint);

        Paint dashPaint = new Paint();
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        dashPaint.setStrokeWidth(lineWidth);
        dashPaint.setColor(dashColor);
        dashPaint.setStyle(Paint.Style.STROKE);

        path.reset();
        // The dashed tail runs from size-3 to the hollow point at size-2 and on to the off-screen
        // last point, so at least three points are needed.
        Point last2 = points.get(points.size() - 3);
        path.moveTo(last2.x, last2.y);
        Point last1 = points.get(points.size() - 2);
        path.lineTo(last1.x, last1.y);
        Point last0 = points.get(points.size() - 1);
        path.lineTo(last0.x, last0.y);
        canvas.drawPath(path, dashPaint);
        canvas.restore();
    }

    /**
     * Only the reference is stored, so call refresh to redraw.
     */
    public void setDatas(List<ChartEntry> datas) {
        this.datas = datas;
    }

    public void setYItem(String[] yItem) {
        this.yItems = yItem;
    }

    public void setXItem(ArrayList<String> xItem) {
        this.xItems = xItem;
    }

    /**
     * The onDraw that follows recomputes everything from the current data and size.
     */
    public void refresh() {
        invalidate();
    }

    /**
     * 计算x轴坐标
     */
    public void computeXPositions() {
        xPoints.clear();

        if (xItems != null) {
            int y = viewHeight - paddingBottom - labelOffset;
            for (int i = 0; i < xItems.size(); i++) {
                // This uses the same x formula as computePoints, placed at the top of the label
                // band.
                int x = columnWidth/2 + (i - 1) * columnWidth;
                Point point = new Point(x, y);
                xPoints.add(point);
            }
        }
    }

    /**
     * 计算点的取值范围
     */
    public void computeValueRange() {
        // Index 0 is left out, so the range covers entry 1 onward, and a non-empty list needs at
        // least two entries. With null or empty data the previous range is kept.
        if (null != datas && datas.size() > 0) {
            ChartEntry entry = datas.get(1);
            maxValue = entry.value;
            minValue = entry.value;
            for (int i = 2; i < datas.size(); i++) {
                entry = datas.get(i);
                if (entry.value > maxValue) {
                    maxValue = entry.value;
                }

                if (entry.value < minValue) {
                    minValue = entry.value;
                }
            }
        }
    }

    /**
     * 计算点的坐标
     */
    public void computePoints() {
        double valueRange = maxValue - minValue;
        int size = datas.size();
        // For example, width 600 with 5 entries gives columnWidth 200 and x values -100, 100, 300,
        // 500 and 700, so only entries 1 to 3 land inside the view. Two entries would divide by
        // zero.
        columnWidth = viewWidth / (size -2);
        chartHeight = viewHeight - paddingTop - paddingBottom - pointRadius * 2 - labelOffset;
        points.clear();

        // When all ranged values are equal, every point sits halfway down the chart area.
        if (valueRange == 0) {//value只有一个值
            int y = paddingTop + pointRadius/2 + chartHeight/2;
            for (int i = 0; i < datas.size(); i++) {
                int x = columnWidth/2 + (i - 1) * columnWidth;
                Point point = new Point(x, y);
                points.add(point);
            }
        } else {//value有多个值
            Paint p = new Paint();
            p.setTextSize(yTextSize);
            // This is the height of a full-digit price label at yTextSize, and twice it is
            // reserved above the highest point so that point's label fits.
            int textHeight = measureTextHeight(p, resources.getString(R.string.rmb_symbol) + "0123456789");

            chartHeight -= textHeight * 2;

            for (int i = 0; i < datas.size(); i++) {
                ChartEntry entry = datas.get(i);
                int x = columnWidth/2 + (i - 1) * columnWidth;
                // The maximum maps to the top and the minimum to the bottom, e.g. paddingTop 0,
                // textHeight 20, pointRadius 8, chartHeight 300, max 100, min 50 and value 75 give
                // 0+40+4+25*300/50 = 194.
                int y = (int) (paddingTop + textHeight * 2 + pointRadius/2 + (maxValue - entry.value) * chartHeight / valueRange);
                Point point = new Point(x, y);
                points.add(point);
            }
        }
    }
}
