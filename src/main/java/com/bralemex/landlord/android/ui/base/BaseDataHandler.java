package com.bralemex.landlord.android.ui.base;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.os.Bundle;

import org.parceler.Parcel;
import org.parceler.Parcels;

import java.io.Serializable;

/**
 * Base of every screen's saved state. It holds the UIConfig that drives the shared header and the
 * loading and no-data layouts, and save stores the handler under "SAVED_STATE_DATA_HANDLER", where
 * each subclass's create(Bundle) reads it back.
 */
public class BaseDataHandler extends BaseObservable {

    public ObservableField<UIConfig> uiConfig = new ObservableField<>(new UIConfig());

    public void save(Bundle outState) {
        outState.putParcelable("SAVED_STATE_DATA_HANDLER", Parcels.wrap(this));
    }

    /**
     * Header and loading state bound by ActivityBaseBinding and ViewActivityHeaderBinding. Every
     * setter notifies the bindings, which re-apply all values at once.
     */
    public static class UIConfig extends BaseObservable implements Serializable {
        public String title;
        public String searchText;
        public boolean showTitle = true;
        public boolean showDot;
        public boolean showEditText;
        public boolean showRightButton1;
        public boolean showRightButton2;
        public boolean showRightButton3;
        public boolean showNoData;
        public boolean showLoading;

        public void setTitle(String title) {
            this.title = title;
            notifyChange();
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            notifyChange();
        }

        public void setShowDot(boolean showDot) {
            this.showDot = showDot;
            notifyChange();
        }

        public void setShowEditText(boolean showEditText) {
            this.showEditText = showEditText;
            notifyChange();
        }

        public void setShowRightButton1(boolean showRightButton1) {
            this.showRightButton1 = showRightButton1;
            notifyChange();
        }

        public void setShowRightButton2(boolean showRightButton2) {
            this.showRightButton2 = showRightButton2;
            notifyChange();
        }

        public void setShowRightButton3(boolean showRightButton3) {
            this.showRightButton3 = showRightButton3;
            notifyChange();
        }

        public void setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            notifyChange();
        }

        public boolean isShowLoading() {
            return showLoading;
        }

        /**
         * A header button's description. Only the Parceler registry names it.
         */
        @Parcel
        public static class HeaderButton implements Serializable {
        }
    }
}
