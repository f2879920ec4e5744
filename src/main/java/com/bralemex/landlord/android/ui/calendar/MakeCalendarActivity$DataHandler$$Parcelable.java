/*
 * Lets a MakeCalendarActivity.DataHandler travel inside a Parcel, for example in a saved-instance
 * Bundle. writeToParcel writes a marker int, -1 for null and 1 for present, and then uiConfig as a
 * Serializable. The Parcel constructor reads in the same order. Creator is the factory the
 * framework uses to rebuild the wrapper, and getParcel hands back the wrapped handler.
 */
package com.bralemex.landlord.android.ui.calendar;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MakeCalendarActivity$DataHandler$$Parcelable
        implements Parcelable, ParcelWrapper<MakeCalendarActivity.DataHandler> {
    private MakeCalendarActivity.DataHandler dataHandler;
    /**
     * Android looks up this static CREATOR field by name to rebuild a Parcelable.
     */
    public static final MakeCalendarActivity$DataHandler$$Parcelable.Creator CREATOR = new MakeCalendarActivity$DataHandler$$Parcelable.Creator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.dataHandler == null) {
            // The -1 marker lets the reading constructor return null without trying to read any
            // fields.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDataHandler(this.dataHandler, parcel, flags);
        }

    }

    private void writeDataHandler(MakeCalendarActivity.DataHandler handler, Parcel parcel, int flags) {
        // Only uiConfig is written, so it is the only DataHandler state that survives a round
        // trip, and readDataHandler must read exactly this one value.
        parcel.writeSerializable(handler.uiConfig);
    }

    public MakeCalendarActivity$DataHandler$$Parcelable(Parcel parcel) {
        // The marker int has to be read first, mirroring the order in writeToParcel.
        this.dataHandler = parcel.readInt() == -1?null:this.readDataHandler(parcel);
    }

    private MakeCalendarActivity.DataHandler readDataHandler(Parcel parcel) {
        MakeCalendarActivity.DataHandler handler = new MakeCalendarActivity.DataHandler();
        // The cast is to the raw ObservableField, so the type of the value inside is not checked
        // here.
        handler.uiConfig = (ObservableField)parcel.readSerializable();
        return handler;
    }

    public MakeCalendarActivity$DataHandler$$Parcelable(MakeCalendarActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    public MakeCalendarActivity.DataHandler getParcel() {
        return this.dataHandler;
    }

    /**
     * The typed createParcel and newArrayOf do the work, and the untyped framework methods just
     * delegate to them.
     */
    public static final class Creator
            implements android.os.Parcelable.Creator {
        public MakeCalendarActivity$DataHandler$$Parcelable createParcel(Parcel parcel) {
            return new MakeCalendarActivity$DataHandler$$Parcelable(parcel);
        }

        public MakeCalendarActivity$DataHandler$$Parcelable[] newArrayOf(int size) {
            return new MakeCalendarActivity$DataHandler$$Parcelable[size];
        }

        public Creator() {
        }

        public Object createFromParcel(Parcel parcel) {
            return createParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    }
}
