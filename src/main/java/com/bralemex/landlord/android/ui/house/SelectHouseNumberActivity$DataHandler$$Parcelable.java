/*
 * Turns a SelectHouseNumberActivity.DataHandler into an Android Parcel and back, so
 * DataHandler.create can restore it from a saved Bundle through Parcels.unwrap. writeToParcel
 * first writes a marker, -1 for a null handler and 1 otherwise, and then the uiConfig field as a
 * Serializable. The Parcel constructor reads the marker and then the field in the same order.
 * CREATOR lets the Android framework reach that constructor.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.house.SelectHouseNumberActivity.DataHandler;

import org.parceler.ParcelWrapper;

public class SelectHouseNumberActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<DataHandler> {
  /**
   * The wrapped handler. It may be null, and a null handler round-trips as the -1 marker with no
   * field data after it.
   */
  private DataHandler dataHandler$$0;

  public SelectHouseNumberActivity$DataHandler$$Parcelable(android.os.Parcel parcel$$0) {
      // The marker is read first. Any value other than -1 means a handler follows, which matches
      // the 1 written by writeToParcel.
      dataHandler$$0 = parcel$$0.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_house_SelectHouseNumberActivity$DataHandler(parcel$$0);
  }

  public SelectHouseNumberActivity$DataHandler$$Parcelable(DataHandler dataHandler$$3) {
      dataHandler$$0 = dataHandler$$3;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
      if (dataHandler$$0 == null) {
          parcel$$1.writeInt(-1);
      } else {
          parcel$$1.writeInt(1);
          writecom_bralemex_landlord_android_ui_house_SelectHouseNumberActivity$DataHandler(dataHandler$$0, parcel$$1, flags);
      }
  }

  /**
   * Creates a new DataHandler and fills only uiConfig. Parcel reads are positional, so this must
   * read fields in the exact order that the write method below writes them.
   */
  private DataHandler readcom_bralemex_landlord_android_ui_house_SelectHouseNumberActivity$DataHandler(android.os.Parcel parcel$$1) {
    DataHandler dataHandler$$1 = new DataHandler();
    dataHandler$$1.uiConfig = (ObservableField) parcel$$1.readSerializable();
    return dataHandler$$1;
  }

  private void writecom_bralemex_landlord_android_ui_house_SelectHouseNumberActivity$DataHandler(DataHandler dataHandler$$2, android.os.Parcel parcel$$2, int flags) {
    parcel$$2.writeSerializable(dataHandler$$2.uiConfig);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DataHandler getParcel() {
    return dataHandler$$0;
  }

  /**
   * Android finds this static field by the name CREATOR when it rebuilds the wrapper from a
   * Parcel.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements android.os.Parcelable.Creator<SelectHouseNumberActivity$DataHandler$$Parcelable> {
    @Override
    public SelectHouseNumberActivity$DataHandler$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new SelectHouseNumberActivity$DataHandler$$Parcelable(parcel$$3);
    }

    @Override
    public SelectHouseNumberActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new SelectHouseNumberActivity$DataHandler$$Parcelable[size];
    }
  }
}
