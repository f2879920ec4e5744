/*
 * Carries a PicturesGrid.DataHandler through an Android Parcel. writeToParcel writes a presence
 * int and then the handler's image-path list, and the Parcel constructor reads them back in the
 * same order into a new handler. CREATOR is the static entry Android uses to rebuild the wrapper,
 * and getParcel hands back the wrapped handler.
 */
package com.bralemex.landlord.android.view;

import android.databinding.ObservableArrayList;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for PicturesGrid.DataHandler. imagePaths crosses the parcel through Java
 * serialization.
 */
public class PicturesGrid$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<PicturesGrid.DataHandler> {
    /**
     * The wrapped handler; it may be null, which writeToParcel records as -1.
     */
    private PicturesGrid.DataHandler dataHandler$$0;
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public PicturesGrid$DataHandler$$Parcelable(Parcel parcel) {
        // -1 marks a null handler, matching writeToParcel.
        this.dataHandler$$0 = parcel.readInt() == -1 ? null : readcom_bralemex_landlord_android_view_PicturesGrid$DataHandler(parcel);
    }

    public PicturesGrid$DataHandler$$Parcelable(PicturesGrid.DataHandler dataHandler) {
        this.dataHandler$$0 = dataHandler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (this.dataHandler$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        // 1 marks a present handler; the constructor only tests for -1, so any other value is read
        // as present.
        parcel.writeInt(1);
        writecom_bralemex_landlord_android_view_PicturesGrid$DataHandler(this.dataHandler$$0, parcel, i);
    }

    private PicturesGrid.DataHandler readcom_bralemex_landlord_android_view_PicturesGrid$DataHandler(Parcel parcel) {
        PicturesGrid.DataHandler dataHandler = new PicturesGrid.DataHandler();
        // The single serialized object is cast back to ObservableArrayList; this read must stay in
        // step with the one write below.
        dataHandler.imagePaths = (ObservableArrayList) parcel.readSerializable();
        return dataHandler;
    }

    private void writecom_bralemex_landlord_android_view_PicturesGrid$DataHandler(PicturesGrid.DataHandler dataHandler, Parcel parcel, int i) {
        // The list goes out as one Serializable, so each element must be serializable too; String
        // paths are.
        parcel.writeSerializable(dataHandler.imagePaths);
    }

    @Override
    public PicturesGrid.DataHandler getParcel() {
        return this.dataHandler$$0;
    }

    /**
     * The CREATOR that Android looks up to rebuild this wrapper and its arrays from a parcel.
     */
    public static final class WrapperCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newWrapperArray(i);
        }

        public PicturesGrid$DataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new PicturesGrid$DataHandler$$Parcelable(parcel);
        }

        public PicturesGrid$DataHandler$$Parcelable[] newWrapperArray(int i) {
            return new PicturesGrid$DataHandler$$Parcelable[i];
        }
    }
}
