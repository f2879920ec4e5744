/*
 * Wraps a FeedbackActivity.DataHandler so it can travel in a Bundle or Intent. writeToParcel
 * writes a -1 or 1 presence marker and, for a present handler, its two observable fields as
 * serializable values. The Parcel constructor reads the same marker and fields in the same order
 * to build a new handler. ParcelCreator is the CREATOR Android uses to rebuild wrappers, and
 * getParcel is what Parcels.unwrap uses to hand the handler back to DataHandler.create.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for FeedbackActivity.DataHandler. Its fields cross the parcel through Java serialization, in the same
 * order on both sides.
 */
public class FeedbackActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<FeedbackActivity.DataHandler> {
    private FeedbackActivity.DataHandler dataHandler;
    /**
     * Android finds a Parcelable's rebuilder through a public static field named exactly CREATOR,
     * so this name cannot change.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public FeedbackActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null handler, as writeToParcel emits it.
        this.dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    /**
     * A null handler is allowed; writeToParcel then writes only the -1 marker.
     */
    public FeedbackActivity$DataHandler$$Parcelable(FeedbackActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            // The 1 marker tells the Parcel constructor that the two fields follow.
            parcel.writeInt(1);
            writeDataHandler(this.dataHandler, parcel);
        }
    }

    /**
     * Reads fields in the order writeDataHandler writes them; swapping either side would put
     * feedbackContent's value into uiConfig. The casts throw ClassCastException if the serialized
     * objects are not ObservableField.
     */
    private FeedbackActivity.DataHandler readDataHandler(Parcel parcel) {
        FeedbackActivity.DataHandler handler = new FeedbackActivity.DataHandler();
        handler.feedbackContent = (ObservableField) parcel.readSerializable();
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    /**
     * The write order here is the read order in readDataHandler.
     */
    private void writeDataHandler(FeedbackActivity.DataHandler handler, Parcel parcel) {
        parcel.writeSerializable(handler.feedbackContent);
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public FeedbackActivity.DataHandler getParcel() {
        // Null when the wrapper was built from a parcel holding the -1 marker.
        return this.dataHandler;
    }

    /**
     * createFromParcel and newArray delegate to the typed createWrapper and createWrapperArray.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createWrapperArray(size);
        }

        public FeedbackActivity$DataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new FeedbackActivity$DataHandler$$Parcelable(parcel);
        }

        public FeedbackActivity$DataHandler$$Parcelable[] createWrapperArray(int size) {
            return new FeedbackActivity$DataHandler$$Parcelable[size];
        }
    }
}
