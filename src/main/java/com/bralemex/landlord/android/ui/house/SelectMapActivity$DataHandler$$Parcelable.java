/*
 * Writes a SelectMapActivity.DataHandler into an Android Parcel and reads it back, so
 * DataHandler.create can restore the map screen's state from a saved Bundle. writeToParcel writes
 * -1 for a null handler or 1 otherwise, then the fields city, currentAddresss, poiItemOk and
 * uiConfig. The Parcel constructor checks the marker and reads the fields in that same order.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;
import com.bralemex.landlord.android.model.Address;
import com.bralemex.landlord.android.ui.house.SelectMapActivity.DataHandler;

import org.parceler.ParcelWrapper;

public class SelectMapActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<DataHandler> {
  private DataHandler dataHandler$$0;

  public SelectMapActivity$DataHandler$$Parcelable(android.os.Parcel parcel$$0) {
      // Any marker other than -1 means the four fields follow.
      dataHandler$$0 = parcel$$0.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_house_SelectMapActivity$DataHandler(parcel$$0);
  }

  public SelectMapActivity$DataHandler$$Parcelable(DataHandler dataHandler$$3) {
      dataHandler$$0 = dataHandler$$3;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
      if (dataHandler$$0 == null) {
          parcel$$1.writeInt(-1);
      } else {
          parcel$$1.writeInt(1);
          writecom_bralemex_landlord_android_ui_house_SelectMapActivity$DataHandler(dataHandler$$0, parcel$$1, flags);
      }
  }

  /**
   * Reads are positional: city as a String, currentAddresss and uiConfig as Serializables, and
   * poiItemOk as a Parcelable. Reordering only one of the read and write methods would misread
   * every field after the change.
   */
  private DataHandler readcom_bralemex_landlord_android_ui_house_SelectMapActivity$DataHandler(android.os.Parcel parcel$$1) {
    DataHandler dataHandler$$1 = new DataHandler();
    dataHandler$$1.city = parcel$$1.readString();
    dataHandler$$1.currentAddresss = (Address) parcel$$1.readSerializable();
    // The wrapper's own class loader is passed so the PoiItem class can be resolved while
    // unparcelling.
    dataHandler$$1.poiItemOk = (PoiItem) parcel$$1.readParcelable(SelectMapActivity$DataHandler$$Parcelable.class.getClassLoader());
    dataHandler$$1.uiConfig = (ObservableField) parcel$$1.readSerializable();
    return dataHandler$$1;
  }

  private void writecom_bralemex_landlord_android_ui_house_SelectMapActivity$DataHandler(DataHandler dataHandler$$2, android.os.Parcel parcel$$2, int flags) {
    parcel$$2.writeString(dataHandler$$2.city);
    parcel$$2.writeSerializable(dataHandler$$2.currentAddresss);
    // flags is passed through so the PoiItem writes itself with the same options as the outer
    // parcel.
    parcel$$2.writeParcelable(dataHandler$$2.poiItemOk, flags);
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
   * Android finds this static field by the name CREATOR and uses it to call the Parcel
   * constructor.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements android.os.Parcelable.Creator<SelectMapActivity$DataHandler$$Parcelable> {
    @Override
    public SelectMapActivity$DataHandler$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new SelectMapActivity$DataHandler$$Parcelable(parcel$$3);
    }

    @Override
    public SelectMapActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new SelectMapActivity$DataHandler$$Parcelable[size];
    }
  }
}
