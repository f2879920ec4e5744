/*
 * Wraps a RegisterActivity.DataHandler so it can travel inside a Parcel, as Parceler's
 * ParcelWrapper. writeToParcel writes a presence marker and then every handler field in a fixed
 * order. CREATOR rebuilds the wrapper through the Parcel constructor, which reads the marker and
 * then the fields in that same order. getParcel hands back the wrapped handler, which is null when
 * the marker read was -1.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;

import org.parceler.ParcelWrapper;

public class RegisterActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<RegisterActivity.DataHandler> {
  /**
   * The wrapped handler; null is allowed and is written as the -1 marker.
   */
  private RegisterActivity.DataHandler dataHandler$$0;

  /**
   * Reads the int marker first: -1 restores null, and any other value means the handler's fields
   * follow.
   */
  public RegisterActivity$DataHandler$$Parcelable(Parcel parcel$$0) {
    dataHandler$$0 = parcel$$0.readInt() == -1 ? null : readDataHandler(parcel$$0);
  }

  public RegisterActivity$DataHandler$$Parcelable(RegisterActivity.DataHandler dataHandler$$2) {
    dataHandler$$0 = dataHandler$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    // A null handler is written as the single int -1; otherwise 1 is written and then the fields,
    // which is the layout the Parcel constructor expects.
    if (dataHandler$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeDataHandler(dataHandler$$0, parcel$$1, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RegisterActivity.DataHandler getParcel() {
    return dataHandler$$0;
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel.
   */
  public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

  public static final class DataHandlerCreator implements Parcelable.Creator<RegisterActivity$DataHandler$$Parcelable> {
    @Override
    public RegisterActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new RegisterActivity$DataHandler$$Parcelable(parcel$$3);
    }

    @Override
    public RegisterActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new RegisterActivity$DataHandler$$Parcelable[size];
    }
  }

  /**
   * Reads fields in exactly the order writeDataHandler writes them; reordering either method alone
   * would hand values to the wrong fields or fail on the casts.
   */
  private RegisterActivity.DataHandler readDataHandler(Parcel parcel$$2) {
    RegisterActivity.DataHandler dataHandler$$1 = new RegisterActivity.DataHandler();
    dataHandler$$1.password = (ObservableField<String>)parcel$$2.readSerializable();
    dataHandler$$1.verifyCode = (ObservableField<String>)parcel$$2.readSerializable();
    dataHandler$$1.phone = (ObservableField<String>)parcel$$2.readSerializable();
    dataHandler$$1.registerHint = (String)parcel$$2.readString();
    // cbTerms is stored as a Parcelable, so reading it needs a class loader; the one that loaded
    // this wrapper class is used.
    dataHandler$$1.cbTerms = (ObservableBoolean)parcel$$2.readParcelable(RegisterActivity$DataHandler$$Parcelable.class.getClassLoader());
    dataHandler$$1.againpassword = (ObservableField<String>)parcel$$2.readSerializable();
    dataHandler$$1.resetHint = (String)parcel$$2.readString();
    // isRegister is stored as an int, so any value other than 1 reads back as false.
    dataHandler$$1.isRegister = parcel$$2.readInt() == 1;
    dataHandler$$1.countDownSec = (ObservableField<Integer>)parcel$$2.readSerializable();
    dataHandler$$1.isEnable = (ObservableField<Boolean>)parcel$$2.readSerializable();
    dataHandler$$1.uiConfig = (ObservableField<BaseDataHandler.UIConfig>)parcel$$2.readSerializable();
    return dataHandler$$1;
  }

  /**
   * Each ObservableField is written with writeSerializable, the two hint strings as plain strings,
   * cbTerms as a Parcelable and isRegister as 1 or 0.
   */
  private void writeDataHandler(RegisterActivity.DataHandler dataHandler$$2, Parcel parcel$$4, int flags$$1) {
    parcel$$4.writeSerializable(dataHandler$$2.password);
    parcel$$4.writeSerializable(dataHandler$$2.verifyCode);
    parcel$$4.writeSerializable(dataHandler$$2.phone);
    parcel$$4.writeString(dataHandler$$2.registerHint);
    parcel$$4.writeParcelable(dataHandler$$2.cbTerms, flags$$1);
    parcel$$4.writeSerializable(dataHandler$$2.againpassword);
    parcel$$4.writeString(dataHandler$$2.resetHint);
    parcel$$4.writeInt(dataHandler$$2.isRegister ? 1 : 0);
    parcel$$4.writeSerializable(dataHandler$$2.countDownSec);
    parcel$$4.writeSerializable(dataHandler$$2.isEnable);
    parcel$$4.writeSerializable(dataHandler$$2.uiConfig);
  }
}
