/*
 * Lets a SelectAreaActivity.DataHandler be written to and read from an Android Parcel as a
 * Parceler ParcelWrapper. A leading int marks the handler as null (-1) or present (1), and only a
 * present handler is followed by its serialized uiConfig. CREATOR calls the Parcel constructor,
 * which reads the marker and then rebuilds the handler, so both directions must keep this order.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SelectAreaActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<SelectAreaActivity.DataHandler> {
  private SelectAreaActivity.DataHandler dataHandler;

  /**
   * Android locates this static field by name when it recreates the wrapper from a Parcel.
   */
  public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

  public SelectAreaActivity$DataHandler$$Parcelable(Parcel parcel) {
    // -1 restores a null handler; any other marker means a uiConfig was written after it.
    this.dataHandler = (parcel.readInt() == -1) ? null
        : readDataHandler(parcel);
  }

  public SelectAreaActivity$DataHandler$$Parcelable(SelectAreaActivity.DataHandler handler) {
    this.dataHandler = handler;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (dataHandler == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDataHandler(dataHandler, parcel, flags);
    }
  }

  private SelectAreaActivity.DataHandler readDataHandler(
      Parcel parcel) {
    SelectAreaActivity.DataHandler handler = new SelectAreaActivity.DataHandler();
    // Only uiConfig comes back, read through Java serialization, so the ObservableField and its
    // contents must be Serializable.
    handler.uiConfig = (ObservableField) parcel.readSerializable();
    return handler;
  }

  private void writeDataHandler(
      SelectAreaActivity.DataHandler handler, Parcel parcel, int flags) {
    // The written fields must match readDataHandler one for one, or later reads would be
    // misaligned.
    parcel.writeSerializable(handler.uiConfig);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SelectAreaActivity.DataHandler getParcel() {
    return dataHandler;
  }

  public static final class DataHandlerCreator implements Parcelable.Creator<SelectAreaActivity$DataHandler$$Parcelable> {
    @Override
    public SelectAreaActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new SelectAreaActivity$DataHandler$$Parcelable(parcel);
    }

    @Override
    public SelectAreaActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new SelectAreaActivity$DataHandler$$Parcelable[size];
    }
  }
}
