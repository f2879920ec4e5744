/*
 * Wraps a CalenderActivity.DataHandler so that Parceler can carry it through a Parcel or Bundle.
 * Writing puts a presence marker, then the handler's uiConfig. Reading checks the marker and
 * builds a new handler holding that field, so the two sides must keep the same order. CREATOR lets
 * Android rebuild the wrapper, and getParcel hands the handler back to Parcels.unwrap.
 */
package com.bralemex.landlord.android.ui.calendar;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CalenderActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<CalenderActivity.DataHandler> {

  private CalenderActivity.DataHandler dataHandler;

  public CalenderActivity$DataHandler$$Parcelable(Parcel parcel) {
    // A -1 marker means a null handler was written; any other value means the uiConfig follows.
    dataHandler = parcel.readInt() == -1 ?
        null : readDataHandler(parcel);
  }

  public CalenderActivity$DataHandler$$Parcelable(CalenderActivity.DataHandler dataHandler) {
    this.dataHandler = dataHandler;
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

  private CalenderActivity.DataHandler readDataHandler(Parcel parcel) {
    CalenderActivity.DataHandler dataHandler = new CalenderActivity.DataHandler();
    dataHandler.uiConfig = (ObservableField)parcel.readSerializable();
    return dataHandler;
  }

  private void writeDataHandler(CalenderActivity.DataHandler dataHandler, Parcel parcel, int flags) {
    // uiConfig goes through Java serialization, so the ObservableField and the value it holds must
    // be Serializable, or writing fails.
    parcel.writeSerializable(dataHandler.uiConfig);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CalenderActivity.DataHandler getParcel() {
    return dataHandler;
  }

  public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

  public static final class DataHandlerCreator implements Creator<CalenderActivity$DataHandler$$Parcelable> {
    @Override
    public CalenderActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new CalenderActivity$DataHandler$$Parcelable(parcel);
    }

    @Override
    public CalenderActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new CalenderActivity$DataHandler$$Parcelable[size];
    }
  }
}
