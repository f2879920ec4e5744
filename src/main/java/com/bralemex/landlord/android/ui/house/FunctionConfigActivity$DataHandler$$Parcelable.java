/*
 * Wraps a FunctionConfigActivity.DataHandler so it can be carried in a Parcel. writeToParcel
 * writes a marker int (-1 for a null handler, 1 otherwise), then the five fields. The Parcel
 * constructor reads the marker and rebuilds a new DataHandler field by field in the same order.
 * isOpen travels as a Parcelable; billMode, houseMode, costMode and uiConfig travel as
 * Serializable objects. getParcel returns the wrapped handler.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;

import org.parceler.ParcelWrapper;

public class FunctionConfigActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<FunctionConfigActivity.DataHandler> {
	private FunctionConfigActivity.DataHandler dataHandler$$0;
	public static final ParcelableCreator CREATOR = new ParcelableCreator();
	public FunctionConfigActivity$DataHandler$$Parcelable(Parcel parcel) {
		// -1 marks a null handler, which leaves nothing else to read; any other marker means the
		// five fields follow.
		dataHandler$$0 = (parcel.readInt() == -1)  ? null 
				: readDataHandler(parcel);
	}

	public FunctionConfigActivity$DataHandler$$Parcelable(FunctionConfigActivity.DataHandler dataHandler$$2) {
		dataHandler$$0 = dataHandler$$2;
	}

	/**
	 * Reads must follow exactly the order writeDataHandler writes (isOpen, billMode, houseMode,
	 * costMode, uiConfig); swapping two would cast or assign the wrong object.
	 */
	private FunctionConfigActivity.DataHandler readDataHandler(Parcel parcel) {
		FunctionConfigActivity.DataHandler dataHandler$$1 = new FunctionConfigActivity.DataHandler();
		dataHandler$$1.isOpen = (ObservableBoolean) parcel.readParcelable(FunctionConfigActivity$DataHandler$$Parcelable.class.getClassLoader());
		dataHandler$$1.billMode = (ObservableField<String>) parcel.readSerializable();
		dataHandler$$1.houseMode = (ObservableField<String>) parcel.readSerializable();
		dataHandler$$1.costMode = (ObservableField<String>) parcel.readSerializable();
		dataHandler$$1.uiConfig = (ObservableField<BaseDataHandler.UIConfig>) parcel.readSerializable();
		return dataHandler$$1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (dataHandler$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			// The caller's flags are passed on so that the Parcelable write of isOpen receives
			// them.
			writeDataHandler(dataHandler$$0, parcel, flags);
		}
	}

	private void writeDataHandler(FunctionConfigActivity.DataHandler dataHandler$$4, Parcel parcel, int parcelableFlags) {
		parcel.writeParcelable(dataHandler$$4.isOpen, parcelableFlags);
		parcel.writeSerializable(dataHandler$$4.billMode);
		parcel.writeSerializable(dataHandler$$4.houseMode);
		parcel.writeSerializable(dataHandler$$4.costMode);
		parcel.writeSerializable(dataHandler$$4.uiConfig);
	}

	@Override
	public FunctionConfigActivity.DataHandler getParcel() {
		return dataHandler$$0;
	}

	/**
	 * Android uses this to rebuild wrappers from a Parcel; newArray only allocates, so every slot
	 * starts null.
	 */
	public static final class ParcelableCreator implements Creator<FunctionConfigActivity$DataHandler$$Parcelable> {
		@Override
		public FunctionConfigActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
			return new FunctionConfigActivity$DataHandler$$Parcelable(parcel);
		}

		@Override
		public FunctionConfigActivity$DataHandler$$Parcelable[] newArray(int size) {
			return new FunctionConfigActivity$DataHandler$$Parcelable[size];
		}
	}

}
