/*
 * Wraps a FinancialFragment.DataHandler so it can be stored in an Android Parcel. writeToParcel
 * writes a flag int (-1 for null, 1 for present) followed by the uiConfig field as a Serializable.
 * The Parcel constructor reads that layout back in the same order. CREATOR rebuilds the wrapper,
 * and getParcel returns the handler for Parceler's unwrap.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FinancialFragment$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<FinancialFragment.DataHandler> {
  private FinancialFragment.DataHandler dataHandler;

  public FinancialFragment$DataHandler$$Parcelable(android.os.Parcel parcel$$0) {
    // A -1 flag means a null handler was written, so no further bytes are read.
    dataHandler = parcel$$0.readInt() == -1 ? null : readDataHandler(parcel$$0);
  }

  public FinancialFragment$DataHandler$$Parcelable(FinancialFragment.DataHandler handler) {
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

  private FinancialFragment.DataHandler readDataHandler(android.os.Parcel parcel$$2) {
    // A fresh handler gets only uiConfig from the parcel, and everything else stays at its
    // defaults.
    FinancialFragment.DataHandler dataHandler = new FinancialFragment.DataHandler();
    dataHandler.uiConfig = (ObservableField) parcel$$2.readSerializable();
    return dataHandler;
  }

  private void writeDataHandler(FinancialFragment.DataHandler dataHandler, android.os.Parcel parcel$$3, int flags) {
    // Writes the single field that readDataHandler reads back, and the two must stay in step.
    parcel$$3.writeSerializable(dataHandler.uiConfig);
  }

  public int describeContents() {
    return 0;
  }

  public FinancialFragment.DataHandler getParcel() {
    return dataHandler;
  }

  /**
   * Android looks up this static CREATOR by name when it unparcels the wrapper.
   */
  public static final Creator CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator<FinancialFragment$DataHandler$$Parcelable> {
    public FinancialFragment$DataHandler$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
      return new FinancialFragment$DataHandler$$Parcelable(parcel$$5);
    }

    public FinancialFragment$DataHandler$$Parcelable[] newArray(int size) {
      return new FinancialFragment$DataHandler$$Parcelable[size];
    }
  }
}
