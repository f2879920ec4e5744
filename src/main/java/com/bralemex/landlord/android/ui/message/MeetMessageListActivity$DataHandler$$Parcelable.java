/*
 * Writes and reads MeetMessageListActivity.DataHandler for a Parcel: a leading int marks whether a
 * handler exists, then only uiConfig follows as one serializable value. On reading, a fresh
 * DataHandler is built and its uiConfig replaced with the stored one, so any state outside
 * uiConfig starts at its defaults. DataHandler.create gets the handler back through
 * Parcels.unwrap, which returns getParcel().
 */
package com.bralemex.landlord.android.ui.message;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for MeetMessageListActivity.DataHandler. Its fields cross the parcel through Java serialization, in the same
 * order on both sides.
 */
public class MeetMessageListActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<MeetMessageListActivity.DataHandler> {
    private MeetMessageListActivity.DataHandler dataHandler;
    /**
     * Android finds this public static CREATOR by name when it rebuilds the wrapper from a parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public MeetMessageListActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null handler, as writeToParcel emits it.
        this.dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public MeetMessageListActivity$DataHandler$$Parcelable(MeetMessageListActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            // 1 marks a present handler; the reading constructor only checks for -1, so any other
            // value means present.
            parcel.writeInt(1);
            writeDataHandler(this.dataHandler, parcel);
        }
    }

    private MeetMessageListActivity.DataHandler readDataHandler(Parcel parcel) {
        MeetMessageListActivity.DataHandler handler = new MeetMessageListActivity.DataHandler();
        // The raw cast restores the field type without checking what the field holds.
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(MeetMessageListActivity.DataHandler handler, Parcel parcel) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MeetMessageListActivity.DataHandler getParcel() {
        return this.dataHandler;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an empty array of wrappers of the given size, as Parcelable.Creator
            // requires.
            return createWrapperArray(size);
        }

        public MeetMessageListActivity$DataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new MeetMessageListActivity$DataHandler$$Parcelable(parcel);
        }

        public MeetMessageListActivity$DataHandler$$Parcelable[] createWrapperArray(int size) {
            return new MeetMessageListActivity$DataHandler$$Parcelable[size];
        }
    }
}
