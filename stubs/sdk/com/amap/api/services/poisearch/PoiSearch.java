// Stand-in for AMap POI search.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/** No search service here. A search around a point (setBound) answers that point itself, named by the keyword; a keyword-only search answers an empty result. Code 1000 (success), on the main thread. */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;

        /**
         * The category argument is dropped here, unlike AMap, where it limits results to that kind
         * of POI.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;

        /**
         * The radius is ignored in this stub, while the AMap search keeps results within this many
         * metres of the center.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        if (bound != null && bound.center != null) {
            LatLonPoint center = bound.center;
            String title = TextUtils.isEmpty(query.keyword) ? center.getLatitude() + "," + center.getLongitude() : query.keyword;
            PoiItem item = new PoiItem("", center, title, "");
            item.setCityName(query.city);
            pois.add(item);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(new PoiResult(pois), 1000);
            }
        });
    }
}
