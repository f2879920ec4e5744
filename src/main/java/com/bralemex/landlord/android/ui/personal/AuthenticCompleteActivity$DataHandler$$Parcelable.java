/*
 * Wraps an AuthenticCompleteActivity.DataHandler so it can be written to an Android Parcel and
 * rebuilt from one. writeToParcel writes -1 when the handler is null, and otherwise writes 1
 * followed by the user, idShow and uiConfig fields as Serializable values. The Parcel constructor
 * checks the marker and, unless it is -1, creates a new handler and reads those three fields in
 * that same order. CREATOR is how the platform reaches that constructor, and getParcel returns the
 * result.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;

import org.parceler.ParcelWrapper;

public class AuthenticCompleteActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<AuthenticCompleteActivity.DataHandler> {
    private AuthenticCompleteActivity.DataHandler dataHandler;
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public AuthenticCompleteActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker is taken to mean that handler fields follow,
        // matching the 1 that writeToParcel writes.
        this.dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public AuthenticCompleteActivity$DataHandler$$Parcelable(AuthenticCompleteActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    private AuthenticCompleteActivity.DataHandler readDataHandler(Parcel parcel) {
        AuthenticCompleteActivity.DataHandler handler = new AuthenticCompleteActivity.DataHandler();
        // The read order of user, idShow and then uiConfig must equal the write order in
        // writeDataHandler, or each value would be cast to the wrong field type.
        handler.user = (ObservableField<UserEntity>)parcel.readSerializable();
        handler.idShow = (ObservableField<String>)parcel.readSerializable();
        handler.uiConfig = (ObservableField<BaseDataHandler.UIConfig>)parcel.readSerializable();
        return handler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(dataHandler == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private void writeDataHandler(AuthenticCompleteActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.user);
        parcel.writeSerializable(handler.idShow);
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public AuthenticCompleteActivity.DataHandler getParcel() {
        return dataHandler;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public AuthenticCompleteActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new AuthenticCompleteActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public AuthenticCompleteActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new AuthenticCompleteActivity$DataHandler$$Parcelable[size];
        }
    }

}
