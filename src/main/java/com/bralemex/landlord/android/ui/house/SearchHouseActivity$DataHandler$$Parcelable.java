/*
 * Wraps a SearchHouseActivity.DataHandler so it can be carried in an Android Parcel through
 * Parceler's ParcelWrapper. Writing puts a marker int first: -1 for a null handler, 1 otherwise,
 * followed by the serialized uiConfig field. The Parcel constructor, reached through CREATOR,
 * reads that marker first and builds a fresh handler only when it is not -1, so reads and writes
 * must keep this exact order.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SearchHouseActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<SearchHouseActivity.DataHandler> {
  private SearchHouseActivity.DataHandler dataHandler;

  /**
   * Android looks up this static field by name to rebuild the wrapper from a Parcel.
   */
  public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

  public SearchHouseActivity$DataHandler$$Parcelable(Parcel parcel) {
    // A -1 marker means the handler was null when written; any other value means a serialized
    // uiConfig follows.
    this.dataHandler = (parcel.readInt() == -1) ? null
        : readDataHandler(parcel);
  }

  public SearchHouseActivity$DataHandler$$Parcelable(SearchHouseActivity.DataHandler handler) {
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

  private SearchHouseActivity.DataHandler readDataHandler(
      Parcel parcel) {
    SearchHouseActivity.DataHandler handler = new SearchHouseActivity.DataHandler();
    // Only uiConfig is restored, through Java serialization, so the stored ObservableField and its
    // value must be Serializable.
    handler.uiConfig = (ObservableField) parcel.readSerializable();
    return handler;
  }

  private void writeDataHandler(
      SearchHouseActivity.DataHandler handler, Parcel parcel, int flags) {
    // Must stay in step with readDataHandler; a field written here but not read there would shift
    // every later read.
    parcel.writeSerializable(handler.uiConfig);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SearchHouseActivity.DataHandler getParcel() {
    return dataHandler;
  }

  public static final class DataHandlerCreator implements Parcelable.Creator<SearchHouseActivity$DataHandler$$Parcelable> {
    @Override
    public SearchHouseActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new SearchHouseActivity$DataHandler$$Parcelable(parcel);
    }

    @Override
    public SearchHouseActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new SearchHouseActivity$DataHandler$$Parcelable[size];
    }
  }
}
