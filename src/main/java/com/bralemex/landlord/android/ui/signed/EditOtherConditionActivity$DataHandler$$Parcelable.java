/*
 * Wraps an EditOtherConditionActivity.DataHandler as a Parcelable so it can be stored in a Bundle.
 * On write it puts -1 for a null handler, or 1 followed by the handler's uiConfig as a
 * Serializable. The Parcel constructor reads that marker and rebuilds a new handler with only
 * uiConfig set, so no other handler field survives the round trip. getParcel returns the wrapped
 * handler, and CREATOR is what Android uses to rebuild the wrapper from a Parcel. The read side
 * must stay in step with the write side, in both order and marker values.
 */
package com.bralemex.landlord.android.ui.signed;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class EditOtherConditionActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<EditOtherConditionActivity.DataHandler> {
    private EditOtherConditionActivity.DataHandler dataHandler$$0;

    public EditOtherConditionActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A marker of -1 restores null; any other marker value reads a handler.
        dataHandler$$0 = parcel.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_signed_EditOtherConditionActivity$DataHandler(parcel);
    }

    public EditOtherConditionActivity$DataHandler$$Parcelable(EditOtherConditionActivity.DataHandler dataHandler) {
        dataHandler$$0 = dataHandler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dataHandler$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_bralemex_landlord_android_ui_signed_EditOtherConditionActivity$DataHandler(dataHandler$$0, parcel, flags);
        }
    }

    private EditOtherConditionActivity.DataHandler readcom_bralemex_landlord_android_ui_signed_EditOtherConditionActivity$DataHandler(Parcel parcel) {
        EditOtherConditionActivity.DataHandler dataHandler;
        dataHandler = new EditOtherConditionActivity.DataHandler();
        // The raw ObservableField cast relies on the stored object having been written by
        // writeSerializable for this same field.
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writecom_bralemex_landlord_android_ui_signed_EditOtherConditionActivity$DataHandler(EditOtherConditionActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EditOtherConditionActivity.DataHandler getParcel() {
        return dataHandler$$0;
    }

    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

    public static final class DataHandlerCreator implements Parcelable.Creator<EditOtherConditionActivity$DataHandler$$Parcelable> {
        @Override
        public EditOtherConditionActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new EditOtherConditionActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public EditOtherConditionActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new EditOtherConditionActivity$DataHandler$$Parcelable[size];
        }
    }
}
