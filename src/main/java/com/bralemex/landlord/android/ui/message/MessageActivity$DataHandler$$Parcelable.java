package com.bralemex.landlord.android.ui.message;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for MessageActivity.DataHandler. Its fields cross the parcel through Java serialization, in the same
 * order on both sides.
 */
public class MessageActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<MessageActivity.DataHandler> {
    private MessageActivity.DataHandler dataHandler;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public MessageActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null handler, as writeToParcel emits it.
        this.dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public MessageActivity$DataHandler$$Parcelable(MessageActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(this.dataHandler, parcel);
        }
    }

    private MessageActivity.DataHandler readDataHandler(Parcel parcel) {
        MessageActivity.DataHandler handler = new MessageActivity.DataHandler();
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(MessageActivity.DataHandler handler, Parcel parcel) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MessageActivity.DataHandler getParcel() {
        return this.dataHandler;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createWrapperArray(size);
        }

        public MessageActivity$DataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new MessageActivity$DataHandler$$Parcelable(parcel);
        }

        public MessageActivity$DataHandler$$Parcelable[] createWrapperArray(int size) {
            return new MessageActivity$DataHandler$$Parcelable[size];
        }
    }
}
