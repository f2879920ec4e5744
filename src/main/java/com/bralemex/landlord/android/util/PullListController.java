/*
 * Wires a PullListView to a paged data source: the controller holds the activity and the list,
 * header, footer and empty views, and a PagedLoader subclass fetches pages through Retrofit into
 * an adapter it creates. Setup is chained: create, bindListView, the setters, then build, which
 * must follow bindListView because attaching the loader sets its adapter on the list.
 * Pull-to-refresh clears the loader's current page so loading restarts at page 1; loading more
 * keeps it. Each response updates the list's completion state, the items, and whether the empty
 * view or the list shows.
 */
package com.bralemex.landlord.android.util;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.model.BaseModel;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PullListController {
    private BaseActivity activity;
    private PullListView listView;
    private View headerView;
    private View footerView;
    private View emptyView;
    private PagedLoader<?> loader;
    private boolean headerVisible = true;
    private boolean refreshable = true;

    private PullListController(BaseActivity activity) {
        this.activity = activity;
    }

    public static PullListController create(BaseActivity activity) {
        return new PullListController(activity);
    }

    public PullListController bindListView(PullListView listView) {
        this.listView = listView;
        this.listView.setOnRefreshListener(new PullListView.b_2() {
            @Override
            public void a() {
                // loader is read when the refresh fires, not at binding, so setLoader may come
                // later but must precede any refresh; resetAndLoad restarts at page 1.
                loader.resetAndLoad();
            }
        });
        this.listView.setOnGetMoreListener(new PullListView.a_2() {
            @Override
            public void a() {
                // reload() keeps currentResult, so nextPage() still gives the page after the last
                // one received.
                loadMore();
            }
        });

        return this;
    }

    public void onStateChanged(boolean loading, boolean isErrorHappened) {

    }

    public PullListController setHeaderVisible(boolean visible) {
        this.headerVisible = visible;

        return this;
    }

    public PullListController setEmptyView(View emptyView) {
        this.emptyView = emptyView;

        return this;
    }

    public PullListController setHeaderView(View header) {
        this.headerView = header;

        return this;
    }

    public PullListController setFooterView(View footer) {
        this.footerView = footer;

        return this;
    }

    public PullListController setLoader(PagedLoader<?> loader) {
        this.loader = loader;
        return this;
    }

    public PullListController build() {
        // Without an explicit header, the activity's search bar becomes the header that
        // appendItems shows or hides.
        if (headerView == null) {
            headerView = activity.getSearchBar();
        }

        if (footerView != null) {
            // Added as not selectable and with no data object.
            listView.addFooterView(footerView, null, false);
        }

        if (loader != null) {
            // attach creates the adapter and sets it on listView, so bindListView must already
            // have run; without a loader the list gets no adapter.
            loader.attach(this);
        }

        return this;
    }

    public PullListController restoreState(Bundle savedInstanceState) {
        return this;
    }

    public PullListController initialize() {
        return this;
    }

    public void startRefresh() {
        listView.a();
    }

    public void loadMore() {
        loader.reload();
    }

    /**
     * Called only when the list is empty; a non-empty list always hides the header through
     * hideHeader.
     */
    private void updateHeaderVisibility() {
        if (headerView != null) {
            if (headerVisible) {
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
        }
    }

    private void hideHeader() {
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        // Views are swapped only when an empty view was set; otherwise the empty list stays
        // visible.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses start requests in loadData and build rows through createViewHolder and
     * bindViewHolder; callback() turns each response into list updates, and currentResult tracks
     * the last page received.
     */
    public static abstract class PagedLoader<T extends BaseModel> {
        private PullListController controller;

        private ItemSource<T> itemSource;
        /**
         * null means no page shown yet: nextPage returns 1, hasMore returns true, and the next
         * showPage clears the items.
         */
        private RequestListResult<T> currentResult;
        /**
         * When true, response callbacks skip every list and view update.
         */
        private boolean detached;
        private boolean loadingMore;
        private int headerCount;
        private RequestResult<RequestListResult<T>> lastResult;

        /**
         * callback() calls this with the page on success and with null when a response is dropped
         * or rejected or a request fails, so subclasses learn the request ended.
         */
        protected void onDataLoaded(RequestListResult<T> result) {
            // override in subclass
        }

        protected abstract ViewDataBinding createViewHolder(int position, ViewGroup parent);

        protected abstract void bindViewHolder(T item, ViewDataBinding viewHolder, int position);

        public int nextPage() {
            // Example: after page 3 is shown this returns 4; after a reset, 1.
            return currentResult == null ? 1 : (currentResult.page + 1);
        }

        protected abstract void loadData();

        public void setLoadingMore(boolean value) {
            loadingMore = value;
        }

        /**
         * Unlike callback(), takes the list result without a RequestResult wrapper, skips
         * ApiClient.handleResponse, and never calls onDataLoaded(null).
         */
        @Deprecated
        public Callback<RequestListResult<T>> legacyCallback() {
            return new Callback<RequestListResult<T>>() {
                @Override
                public void success(RequestListResult<T> result, Response response) {
                    // Cleared before the detached check so a response ends the load-more state
                    // either way.
                    loadingMore = false;

                    if (!detached) {
                        controller.listView.getMoreComplete();
                        controller.listView.b();
                        showPage(result);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    loadingMore = false;

                    if (!detached) {
                        controller.listView.getMoreComplete();
                        controller.listView.b();

                        ApiClient.showRequestError(controller.activity, error);
                    }
                }
            };
        }

        /** A first page replaces the items, a later one is added to them. */
        private void showPage(RequestListResult<T> result) {
            // resetAndLoad nulls currentResult, so after a refresh the old rows are dropped before
            // the new page is added.
            if (currentResult == null) {
                itemSource.getItems().clear();
            }

            currentResult = result;

            // onDataLoaded runs before rows are appended and the adapter notified, so a subclass
            // sees the page data first.
            onDataLoaded(currentResult);
            appendItems(result.list);
        }

        public Callback<RequestResult<RequestListResult<T>>> callback() {
            return new Callback<RequestResult<RequestListResult<T>>>() {
                @Override
                public void success(RequestResult<RequestListResult<T>> result, Response response) {
                    // Cleared first so any response ends the load-more state, whatever happens
                    // below.
                    loadingMore = false;

                    // When detached the views are left alone, but onDataLoaded(null) still tells
                    // the subclass the request ended.
                    if (detached) {
                        onDataLoaded(null);
                        return;
                    }

                    controller.listView.getMoreComplete();
                    controller.listView.b();

                    // A true return from ApiClient.handleResponse means the response is not shown;
                    // lastResult and currentResult keep their earlier values.
                    if (ApiClient.handleResponse(controller.activity, result)) {
                        onDataLoaded(null);
                        return;
                    }

                    lastResult = result;
                    showPage(result.data);

                    // Any exception in this block is printed and swallowed, so the page already
                    // shown stays shown.
                    try {
                        // Runs only when the request URL contains list-for-tenant; other lists
                        // skip the HouseConstants update and broadcast.
                        if (response.getUrl().contains("list-for-tenant")) {
                            HouseConstants.pendingCount = currentResult.pending_contract_id;
                            HouseConstants.contractKind = currentResult.contract_type;
                            if (currentResult.pending_contract_id != 0) {
                                LocalBroadcastManager.getInstance(controller.activity).sendBroadcast(new Intent("ACTION_CONTACT_STATE"));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // onDataLoaded(null) runs even when detached, unlike the view updates and
                    // error message below.
                    onDataLoaded(null);
                    loadingMore = false;

                    if (!detached) {
                        controller.listView.getMoreComplete();
                        controller.listView.b();

                        ApiClient.showRequestError(controller.activity, error);
                    }
                }
            };
        }

        public ArrayList<T> getItems() {
            return itemSource.getItems();
        }

        public void notifyDataChanged() {
            itemSource.getAdapter().notifyDataSetChanged();
        }

        private void reload() {
            loadData();
        }

        private void resetAndLoad() {
            currentResult = null;
            loadData();
        }

        private boolean hasMore() {
            // Example: page 2 of 5 gives true, page 5 of 5 gives false; with no page yet it is
            // true.
            return currentResult == null || (currentResult.page < currentResult.pages);
        }

        public void appendItems(ArrayList<T> data) {
            // A null list changes nothing: footer state, empty view and adapter stay as they were.
            if (data != null) {
                long startTime = System.currentTimeMillis();
                for (int i = 0; i < data.size(); i++) {
                    // contains uses T's equals and scans the whole list, so with items [A, B] and
                    // data [B, C] the result is [A, B, C].
                    if (!itemSource.getItems().contains(data.get(i))) {
                        itemSource.getItems().add(data.get(i));
                    }
                }
                long endTime = System.currentTimeMillis();
                // Logger discards this, so only building the string costs anything.
                Logger.logWarning("Retrofit", "startTime=" + startTime + "; endTime=" + endTime + "; delay=" + (endTime - startTime));

                // The count includes headerCount, so it exceeds the item count when headerCount is
                // non-zero.
                int count = itemSource.getAdapter().getCount();

                // d() is called only when more pages remain and at least one row exists; otherwise
                // c().
                if (hasMore() && count > 0) {
                    controller.listView.d();
                } else {
                    controller.listView.c();
                }

                // An empty result shows the empty view, if set, and the header per headerVisible;
                // any rows hide the header and bring the list back in place of the empty view.
                if (count <= 0) {
                    controller.updateHeaderVisibility();
                    controller.showEmptyView();
                } else {
                    controller.hideHeader();
                    if (controller.emptyView != null) {
                        controller.emptyView.setVisibility(View.GONE);
                        controller.listView.setVisibility(View.VISIBLE);
                    }
                }

                itemSource.getAdapter().notifyDataSetChanged();
            }
        }

        /**
         * Each attach makes a fresh adapter with an empty list, so attaching again drops the rows
         * held so far; controller.listView must already be set.
         */
        private void attach(PullListController controller) {
            this.controller = controller;
            this.itemSource = new ItemAdapter();

            controller.listView.setAdapter(itemSource.getAdapter());
        }

        class ItemAdapter extends BaseAdapter implements ItemSource<T> {
            ArrayList<T> items;

            ItemAdapter() {
                items = new ArrayList<>();
            }

            @Override
            public Object getItem(int position) {
                return getItemAt(position);
            }

            @Override
            public int getCount() {
                // Once headerCount is non-zero, getItemAt and getItemId give null and 0 for every
                // position, so bindViewHolder must accept a null item then.
                return items.size() + headerCount;
            }

            public T getItemAt(int position) {
                return headerCount == 0 ? items.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return headerCount == 0 ? getItemAt(position).id : 0L;
            }


            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewDataBinding binding = null;

                // A binding is created only when there is no view to recycle; its root stores the
                // binding as its tag, which is how a recycled view finds it again below.
                if (convertView == null) {
                    binding = createViewHolder(position, parent);
                    convertView = binding.getRoot();
                    convertView.setTag(binding);
                }

                if (binding == null) {
                    binding = (ViewDataBinding) convertView.getTag();
                }

                // position passes through unchanged and also indexes items directly.
                bindViewHolder(getItemAt(position), binding, position);

                return convertView;
            }

            @Override
            public ArrayList<T> getItems() {
                return items;
            }

            @Override
            public BaseAdapter getAdapter() {
                return this;
            }
        }

        public interface ItemSource<T> {
            ArrayList<T> getItems();

            BaseAdapter getAdapter();
        }
    }
}
