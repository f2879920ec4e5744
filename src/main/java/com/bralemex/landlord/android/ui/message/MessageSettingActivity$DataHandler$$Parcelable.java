/*
 * Lets a MessageSettingActivity.DataHandler be saved to and restored from an Android Parcel
 * through Parceler's ParcelWrapper. writeToParcel writes -1 for a null handler, or 1 followed by
 * the serialized uiConfig. The Parcel constructor reads that marker and, when the marker is not
 * -1, builds a new DataHandler whose uiConfig is read back. The write and read steps must stay in
 * the same order, since the Parcel is read back strictly in sequence.
 */
package com.bralemex.landlord.android.ui.message;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MessageSettingActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<MessageSettingActivity.DataHandler> {
    /**
     * Android finds this field by its name CREATOR when it rebuilds the wrapper, so it must stay
     * public, static and named this way.
     */
    public static final MessageSettingDataHandlerCreator CREATOR = new MessageSettingDataHandlerCreator();
    private MessageSettingActivity.DataHandler dataHandler;

    public MessageSettingActivity$DataHandler$$Parcelable(Parcel parcel$$1) {
        // A marker of -1 restores a null handler; any other value means a serialized uiConfig
        // follows.
        if (parcel$$1.readInt() == -1) {
            this.dataHandler = null;
        } else {
            this.dataHandler = readDataHandler(parcel$$1);
        }
    }

    public MessageSettingActivity$DataHandler$$Parcelable(MessageSettingActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (this.dataHandler == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeDataHandler(this.dataHandler, parcel$$1, flags);
        }
    }

    private MessageSettingActivity.DataHandler readDataHandler(Parcel parcel$$1) {
        MessageSettingActivity.DataHandler localDataHandler = new MessageSettingActivity.DataHandler();
        // Only uiConfig comes back from the parcel. The raw cast fails with ClassCastException if
        // the next serialized value is a different type.
        localDataHandler.uiConfig = ((ObservableField) parcel$$1.readSerializable());
        return localDataHandler;
    }

    private void writeDataHandler(MessageSettingActivity.DataHandler localDataHandler, Parcel parcel, int flags) {
        // Written with Java serialization, so everything reachable from the ObservableField must
        // be serializable.
        parcel.writeSerializable(localDataHandler.uiConfig);
    }

    public int describeContents() {
        return 0;
    }

    public MessageSettingActivity.DataHandler getParcel() {
        // This is the value Parcels.unwrap returns; it is null when the parcel held the -1 marker.
        return this.dataHandler;
    }

    public static final class MessageSettingDataHandlerCreator implements Parcelable.Creator<MessageSettingActivity$DataHandler$$Parcelable> {
        public MessageSettingActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new MessageSettingActivity$DataHandler$$Parcelable(parcel$$1);
        }

        public MessageSettingActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new MessageSettingActivity$DataHandler$$Parcelable[size];
        }
    }
}
