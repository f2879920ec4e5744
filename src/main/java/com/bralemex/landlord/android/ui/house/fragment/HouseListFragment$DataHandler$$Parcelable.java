/*
 * Wraps a HouseListFragment.DataHandler as a Parceler ParcelWrapper so it can travel through an
 * Android Parcel. writeToParcel writes a marker int: -1 for a null handler, or 1 followed by the
 * handler's currentTab and uiConfig as Serializable values. The Parcel constructor reads the
 * marker. Unless it is -1, it builds a fresh DataHandler and reads the two fields back in the same
 * order. CREATOR lets the platform reach that constructor, and getParcel hands back the wrapped
 * handler.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

public class HouseListFragment$DataHandler$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<HouseListFragment.DataHandler> {
    private HouseListFragment.DataHandler dataHandler;
    /**
     * The Parcelable contract needs a public static field named CREATOR, which the platform looks
     * up to rebuild instances from a Parcel.
     */
    public static final HouseListFragment$DataHandler$$Parcelable.DataHandlerParcelCreator CREATOR = new HouseListFragment$DataHandler$$Parcelable.DataHandlerParcelCreator();

    public static class DataHandlerParcelCreator implements Parcelable.Creator<HouseListFragment$DataHandler$$Parcelable> {
        public DataHandlerParcelCreator() {
        }

        public HouseListFragment$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new HouseListFragment$DataHandler$$Parcelable(parcel);
        }

        public HouseListFragment$DataHandler$$Parcelable[] newArray(int size) {
            return new HouseListFragment$DataHandler$$Parcelable[size];
        }
    }

    public HouseListFragment$DataHandler$$Parcelable(Parcel parcel) {
        // Any marker other than -1 counts as a non-null handler, so the reader depends on
        // writeToParcel writing exactly -1 for null.
        this.dataHandler = parcel.readInt() == -1?null:this.readDataHandler(parcel);
    }

    public HouseListFragment$DataHandler$$Parcelable(HouseListFragment.DataHandler handler) {
        this.dataHandler = handler;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDataHandler(this.dataHandler, parcel, flags);
        }

    }

    /**
     * Parcel values are positional, so this read order must match writeDataHandler exactly.
     * Swapping it would put each value into the other field, and the unchecked casts would not
     * catch that.
     */
    private HouseListFragment.DataHandler readDataHandler(Parcel parcel) {
        HouseListFragment.DataHandler handler = new HouseListFragment.DataHandler();
        handler.currentTab = (ObservableField)parcel.readSerializable();
        handler.uiConfig = (ObservableField)parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(HouseListFragment.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.currentTab);
        parcel.writeSerializable(handler.uiConfig);
    }

    public HouseListFragment.DataHandler getParcel() {
        return this.dataHandler;
    }
}
