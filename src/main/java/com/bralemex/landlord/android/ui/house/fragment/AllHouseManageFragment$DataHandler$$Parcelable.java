/*
 * Wraps an AllHouseManageFragment.DataHandler so it can be stored in an Android Parcel.
 * writeToParcel emits a flag int (-1 for null, 1 for present) and then the uiConfig field as a
 * Serializable. The Parcel constructor reads the same layout back, and CREATOR lets Android
 * rebuild the wrapper. getParcel hands the restored handler back to Parceler's unwrap.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AllHouseManageFragment$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<AllHouseManageFragment.DataHandler> {
  private AllHouseManageFragment.DataHandler dataHandler;

  public AllHouseManageFragment$DataHandler$$Parcelable(android.os.Parcel parcel$$0) {
    // The flag int is read first to match writeToParcel; on -1 nothing more is read and the
    // wrapped handler stays null.
    dataHandler = parcel$$0.readInt() == -1 ? null : readDataHandler(parcel$$0);
  }

  public AllHouseManageFragment$DataHandler$$Parcelable(AllHouseManageFragment.DataHandler handler) {
    dataHandler = handler;
  }

  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    if (dataHandler == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeDataHandler(dataHandler, parcel$$1, flags);
    }
  }

  private AllHouseManageFragment.DataHandler readDataHandler(android.os.Parcel parcel$$2) {
    // Starts from a fresh handler and fills only uiConfig, so any other state in it keeps its
    // constructor defaults.
    AllHouseManageFragment.DataHandler dataHandler = new AllHouseManageFragment.DataHandler();
    dataHandler.uiConfig = (ObservableField) parcel$$2.readSerializable();
    return dataHandler;
  }

  private void writeDataHandler(AllHouseManageFragment.DataHandler dataHandler, android.os.Parcel parcel$$3, int flags) {
    // uiConfig is the only field written, and readDataHandler must read exactly this one value in
    // the same position.
    parcel$$3.writeSerializable(dataHandler.uiConfig);
  }

  public int describeContents() {
    return 0;
  }

  public AllHouseManageFragment.DataHandler getParcel() {
    return dataHandler;
  }

  /**
   * Android finds this static CREATOR field by name when it recreates the wrapper from a Parcel.
   */
  public static final Creator CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator<AllHouseManageFragment$DataHandler$$Parcelable> {
    public AllHouseManageFragment$DataHandler$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
      return new AllHouseManageFragment$DataHandler$$Parcelable(parcel$$5);
    }

    public AllHouseManageFragment$DataHandler$$Parcelable[] newArray(int size) {
      return new AllHouseManageFragment$DataHandler$$Parcelable[size];
    }
  }
}
