// Stand-in for grumoon PullListView: a ListView with pull-to-refresh (header) and get-more at the end of the list (footer).
package com.grumoon.pulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class PullListView extends ListView implements AbsListView.OnScrollListener {

    /** OnRefreshListener: a() is called when a refresh starts. */
    public interface b_2 {
        void a();
    }

    /** OnGetMoreListener: a() is called when the next page is wanted. */
    public interface a_2 {
        void a();
    }

    private final TextView header;
    private final TextView footer;
    private b_2 refreshListener;
    private a_2 getMoreListener;
    private boolean refreshing;
    private boolean gettingMore;
    private boolean hasMore;
    private float downY = -1;
    private int pullDistance;

    public PullListView(Context context) {
        this(context, null);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setHeight(0);
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(b_2 listener) {
        refreshListener = listener;
    }

    public void setOnGetMoreListener(a_2 listener) {
        getMoreListener = listener;
    }

    /** performRefresh: shows the refreshing header and asks the listener for fresh data. */
    public void a() {
        refreshing = true;
        showHeader("正在刷新...", (int) (40 * getResources().getDisplayMetrics().density));
        if (refreshListener != null) refreshListener.a();
    }

    /** refreshComplete: hides the refresh header. */
    public void b() {
        refreshing = false;
        showHeader("", 0);
    }

    /** setNoMore: there is no next page. */
    public void c() {
        hasMore = false;
        footer.setText("没有更多了");
        footer.setVisibility(GONE);
    }

    /** setHasMore: a next page exists; it is asked for when the end of the list shows. */
    public void d() {
        hasMore = true;
        footer.setText("加载更多");
        footer.setVisibility(VISIBLE);
    }

    public void getMoreComplete() {
        gettingMore = false;
        if (hasMore) footer.setText("加载更多");
    }

    private void showHeader(String text, int height) {
        header.setText(text);
        header.setHeight(height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? ev.getY() : -1;
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && atTop()) downY = ev.getY();
                if (downY >= 0 && !refreshing) {
                    pullDistance = (int) Math.max(0, (ev.getY() - downY) / 2);
                    if (pullDistance > 0) {
                        showHeader(pullDistance > threshold() ? "松开刷新" : "下拉刷新", pullDistance);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && pullDistance > 0) {
                    if (pullDistance > threshold() && ev.getActionMasked() == MotionEvent.ACTION_UP) a();
                    else b();
                }
                downY = -1;
                pullDistance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int threshold() {
        return (int) (50 * getResources().getDisplayMetrics().density);
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int items = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (hasMore && !gettingMore && !refreshing && getMoreListener != null && items > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            gettingMore = true;
            footer.setText("正在加载...");
            post(new Runnable() {
                @Override
                public void run() {
                    getMoreListener.a();
                }
            });
        }
    }
}
