/*
 * Flattens a ReleaseHouseActivity.DataHandler into an Android Parcel and rebuilds it, so the
 * house-release form state can be kept in a Bundle. writeToParcel emits the fields in one fixed
 * sequence, and the Parcel constructor reads them back in exactly that sequence. The two must
 * always be changed together: a Parcel carries no field names, so one added, dropped or reordered
 * field shifts every later read. The whole handler is preceded by a 1 or -1 presence marker, and
 * each list is written as its size followed by its elements, with -1 standing for a null list.
 * CREATOR lets the platform call the Parcel constructor, and getParcel hands the rebuilt handler
 * back through Parceler's ParcelWrapper contract.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.model.CityDistrictEntity;
import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.bralemex.landlord.android.model.e.HouseResourceType;
import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity.DataHandler;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class ReleaseHouseActivity$DataHandler$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<DataHandler> {
    /**
     * Android's Parcel machinery looks up a public static field with exactly this name to rebuild
     * instances, so its name and modifiers must stay as they are.
     */
    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();
    /**
     * Null is a legal value here; it is written as the single -1 marker and restored as null, not
     * as a default handler.
     */
    private DataHandler dataHandler;

    /**
     * Every read below mirrors one write in writeToParcel, in the same position, so the two
     * methods have to be edited as a pair.
     */
    public ReleaseHouseActivity$DataHandler$$Parcelable(Parcel parcel) {
        ArrayList<Integer> lookTimes;
        ArrayList<String> rooms;
        ArrayList<String> toilets;
        ArrayList<FeeDeviceInfo> devices;
        ArrayList<String> deposits;
        ArrayList<String> leaseTypes;
        ArrayList<String> halls;
        ArrayList<FeeDeviceInfo> fees;
        // -1 is the null marker from writeToParcel; any other value (writeToParcel writes 1) means
        // the handler's fields follow.
        if (parcel.readInt() == -1) {
            this.dataHandler = null;
        } else {
            // Starts from a fresh DataHandler, so its field initializers run first; every value
            // read afterwards replaces the default, and a null that was written comes back as
            // null.
            DataHandler handler = new DataHandler();
            // Observable fields travel through Java serialization. The unchecked casts rely on the
            // same field having been written at this exact position.
            handler.selectTownDistrict = (ObservableField) parcel.readSerializable();
            int lookTimeCount = parcel.readInt();
            // A negative count restores a null list, while 0 restores an empty list, so null and
            // empty stay distinct after a round trip.
            if (lookTimeCount < 0) {
                lookTimes = null;
            } else {
                ArrayList<Integer> list = new ArrayList<>();
                for (int i = 0; i < lookTimeCount; i++) {
                    // Each element carries its own marker. The condition's readInt consumes the
                    // flag and, only when it is not negative, the second readInt consumes the
                    // value: the pair 1, 30 yields 30, and a lone -1 yields null.
                    list.add(parcel.readInt() < 0?null:Integer.valueOf(parcel.readInt()));
                }
                lookTimes = list;
            }
            handler.selectedLookTime = lookTimes;
            handler.selectableLookTimes = (Hashtable) parcel.readSerializable();
            handler.selectedLeaseType = parcel.readInt();
            // ObservableBoolean values go through readParcelable with this class's loader, which
            // recreates the class named by writeParcelable.
            handler.isReward = (ObservableBoolean)parcel.readParcelable(ReleaseHouseActivity$DataHandler$$Parcelable.class.getClassLoader());
            handler.idCard = (ObservableField) parcel.readSerializable();
            handler.imageFilePaths = (ObservableArrayList)parcel.readSerializable();
            handler.remark = (ObservableField) parcel.readSerializable();
            handler.house = (ObservableField) parcel.readSerializable();
            int roomCount = parcel.readInt();
            if (roomCount < 0) {
                rooms = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < roomCount; i++) {
                    // readString returns null for an element written as null, so null labels in
                    // the list survive the round trip.
                    list.add(parcel.readString());
                }
                rooms = list;
            }
            handler.selectableRoom = rooms;
            handler.takePhotoPath = parcel.readString();
            handler.selectedHall = parcel.readInt();
            String resourceTypeName = parcel.readString();
            // The enum travels by name(). valueOf throws IllegalArgumentException if the stored
            // name no longer matches a constant, for example after one is renamed.
            handler.houseResourceType = resourceTypeName == null ? null : HouseResourceType.valueOf(resourceTypeName);
            handler.selectDistrict = (ObservableField) parcel.readSerializable();
            // Booleans are stored as 1 or 0, and any value other than 1 restores false.
            handler.isFirstPublish = parcel.readInt() == 1;
            int depositCount = parcel.readInt();
            if (depositCount < 0) {
                deposits = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < depositCount; i++) {
                    list.add(parcel.readString());
                }
                deposits = list;
            }
            handler.selectableDeposit = deposits;
            handler.selectedToilet = parcel.readInt();
            handler.isModifyPhone = (ObservableBoolean)parcel.readParcelable(ReleaseHouseActivity$DataHandler$$Parcelable.class.getClassLoader());
            handler.rewardMoney = (ObservableField) parcel.readSerializable();
            int deviceCount = parcel.readInt();
            if (deviceCount < 0) {
                devices = null;
            } else {
                ArrayList<FeeDeviceInfo> list = new ArrayList<>();
                for (int i = 0; i < deviceCount; i++) {
                    // Each FeeDeviceInfo element is Java-serialized on its own, rather than the
                    // list being serialized as a whole.
                    list.add((FeeDeviceInfo)parcel.readSerializable());
                }
                devices = list;
            }
            handler.allDevices = devices;
            int leaseTypeCount = parcel.readInt();
            if (leaseTypeCount < 0) {
                leaseTypes = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < leaseTypeCount; i++) {
                    list.add(parcel.readString());
                }
                leaseTypes = list;
            }
            handler.selectableLeaseType = leaseTypes;
            handler.isToShelves = (ObservableBoolean)parcel.readParcelable(ReleaseHouseActivity$DataHandler$$Parcelable.class.getClassLoader());
            handler.address = (ObservableField) parcel.readSerializable();
            handler.totalMoney = (ObservableField) parcel.readSerializable();
            handler.selectedTownDistrict = parcel.readInt();
            handler.isMan = (ObservableBoolean)parcel.readParcelable(ReleaseHouseActivity$DataHandler$$Parcelable.class.getClassLoader());
            int toiletCount = parcel.readInt();
            if (toiletCount < 0) {
                toilets = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < toiletCount; i++) {
                    list.add(parcel.readString());
                }
                toilets = list;
            }
            handler.selectableToilet = toilets;
            handler.currentStep = (ObservableField) parcel.readSerializable();
            handler.isLoading = parcel.readInt() == 1;
            handler.realName = (ObservableField) parcel.readSerializable();
            handler.isAuthentic = (ObservableBoolean)parcel.readParcelable(ReleaseHouseActivity$DataHandler$$Parcelable.class.getClassLoader());
            handler.cityDistrictEntity = (CityDistrictEntity) parcel.readSerializable();
            int hallCount = parcel.readInt();
            if (hallCount < 0) {
                halls = null;
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < hallCount; i++) {
                    list.add(parcel.readString());
                }
                halls = list;
            }
            handler.selectableHall = halls;
            int feeCount = parcel.readInt();
            if (feeCount < 0) {
                fees = null;
            } else {
                ArrayList<FeeDeviceInfo> list = new ArrayList<>();
                for (int i = 0; i < feeCount; i++) {
                    list.add((FeeDeviceInfo)parcel.readSerializable());
                }
                fees = list;
            }
            handler.allFees = fees;
            handler.selectedDepositIndex = parcel.readInt();
            handler.selectedRoom = parcel.readInt();
            handler.selectedDistrict = parcel.readInt();
            // uiConfig is read last, matching its final write in writeToParcel.
            handler.uiConfig = (ObservableField)parcel.readSerializable();
            // The field is assigned only after every read has succeeded, so a failing read throws
            // out of the constructor instead of leaving a half-filled handler here.
            this.dataHandler = handler;
        }
    }

    /**
     * Wraps an existing handler for writing. It is held by reference, so whatever state it has
     * when writeToParcel runs is what gets written.
     */
    public ReleaseHouseActivity$DataHandler$$Parcelable(DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null handler produces only the -1 marker, and the constructor then reads nothing more.
        if (this.dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeSerializable(this.dataHandler.selectTownDistrict);
            // A null list is encoded as a -1 count; otherwise the size comes first so the reader
            // knows how many elements follow.
            if (this.dataHandler.selectedLookTime == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(this.dataHandler.selectedLookTime.size());
                Iterator<Integer> lookTimeIterator = this.dataHandler.selectedLookTime.iterator();
                while (lookTimeIterator.hasNext()) {
                    Integer lookTime = lookTimeIterator.next();
                    // Per-element marker: a null Integer becomes -1 alone, and a present one
                    // becomes 1 followed by its value, matching the two reads in the constructor.
                    if (lookTime == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(lookTime.intValue());
                    }
                }
            }
            // The whole Hashtable is serialized as a single object, unlike the ArrayList fields,
            // which are written element by element.
            parcel.writeSerializable(this.dataHandler.selectableLookTimes);
            parcel.writeInt(this.dataHandler.selectedLeaseType);
            // flags is passed through to the nested Parcelable write; the constructor reads this
            // back with readParcelable.
            parcel.writeParcelable(this.dataHandler.isReward, flags);
            parcel.writeSerializable(this.dataHandler.idCard);
            parcel.writeSerializable(this.dataHandler.imageFilePaths);
            parcel.writeSerializable(this.dataHandler.remark);
            parcel.writeSerializable(this.dataHandler.house);
            if (this.dataHandler.selectableRoom == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(this.dataHandler.selectableRoom.size());
                Iterator<String> roomIterator = this.dataHandler.selectableRoom.iterator();
                while (roomIterator.hasNext()) {
                    String room = roomIterator.next();
                    parcel.writeString(room);
                }
            }
            parcel.writeString(this.dataHandler.takePhotoPath);
            parcel.writeInt(this.dataHandler.selectedHall);
            HouseResourceType houseResourceType = this.dataHandler.houseResourceType;
            // Only the constant's name is stored, so a null type becomes a null string and reads
            // back as null.
            parcel.writeString(houseResourceType == null ? null : houseResourceType.name());
            parcel.writeSerializable(this.dataHandler.selectDistrict);
            // Written as 1 or 0; the constructor treats only 1 as true.
            parcel.writeInt(this.dataHandler.isFirstPublish?1:0);
            if (this.dataHandler.selectableDeposit == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(this.dataHandler.selectableDeposit.size());
                Iterator<String> depositIterator = this.dataHandler.selectableDeposit.iterator();
                while (depositIterator.hasNext()) {
                    String deposit = depositIterator.next();
                    parcel.writeString(deposit);
                }
            }
            parcel.writeInt(this.dataHandler.selectedToilet);
            parcel.writeParcelable(this.dataHandler.isModifyPhone, flags);
            parcel.writeSerializable(this.dataHandler.rewardMoney);
            if (this.dataHandler.allDevices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(this.dataHandler.allDevices.size());
                Iterator<FeeDeviceInfo> deviceIterator = this.dataHandler.allDevices.iterator();
                while (deviceIterator.hasNext()) {
                    FeeDeviceInfo device = deviceIterator.next();
                    parcel.writeSerializable(device);
                }
            }
            if (this.dataHandler.selectableLeaseType == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(this.dataHandler.selectableLeaseType.size());
                Iterator<String> leaseTypeIterator = this.dataHandler.selectableLeaseType.iterator();
                while (leaseTypeIterator.hasNext()) {
                    String leaseType = leaseTypeIterator.next();
                    parcel.writeString(leaseType);
                }
            }
            parcel.writeParcelable(this.dataHandler.isToShelves, flags);
            parcel.writeSerializable(this.dataHandler.address);
            parcel.writeSerializable(this.dataHandler.totalMoney);
            parcel.writeInt(this.dataHandler.selectedTownDistrict);
            parcel.writeParcelable(this.dataHandler.isMan, flags);
            if (this.dataHandler.selectableToilet == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(this.dataHandler.selectableToilet.size());
                Iterator<String> toiletIterator = this.dataHandler.selectableToilet.iterator();
                while (toiletIterator.hasNext()) {
                    String toilet = toiletIterator.next();
                    parcel.writeString(toilet);
                }
            }
            parcel.writeSerializable(this.dataHandler.currentStep);
            parcel.writeInt(this.dataHandler.isLoading?1:0);
            parcel.writeSerializable(this.dataHandler.realName);
            parcel.writeParcelable(this.dataHandler.isAuthentic, flags);
            parcel.writeSerializable(this.dataHandler.cityDistrictEntity);
            if (this.dataHandler.selectableHall == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(this.dataHandler.selectableHall.size());
                Iterator<String> hallIterator = this.dataHandler.selectableHall.iterator();
                while (hallIterator.hasNext()) {
                    String hall = hallIterator.next();
                    parcel.writeString(hall);
                }
            }
            if (this.dataHandler.allFees == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(this.dataHandler.allFees.size());
                Iterator<FeeDeviceInfo> feeIterator = this.dataHandler.allFees.iterator();
                while (feeIterator.hasNext()) {
                    FeeDeviceInfo fee = feeIterator.next();
                    parcel.writeSerializable(fee);
                }
            }
            parcel.writeInt(this.dataHandler.selectedDepositIndex);
            parcel.writeInt(this.dataHandler.selectedRoom);
            parcel.writeInt(this.dataHandler.selectedDistrict);
            // uiConfig must remain the last write, because the constructor reads it last.
            parcel.writeSerializable(this.dataHandler.uiConfig);
        }
    }

    /**
     * Returns the handler given to the wrapping constructor, or the one rebuilt from the Parcel,
     * which is null when the -1 marker was read.
     */
    @Override
    public DataHandler getParcel() {
        return this.dataHandler;
    }


    /**
     * Factory the platform uses to create wrappers from a Parcel and to size typed arrays of them.
     */
    public static final class DataHandlerCreator implements Parcelable.Creator<ReleaseHouseActivity$DataHandler$$Parcelable> {
        @Override
        public ReleaseHouseActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new ReleaseHouseActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public ReleaseHouseActivity$DataHandler$$Parcelable[] newArray(int size) {
            // Returns an array with every slot null, as Parcelable.Creator expects.
            return new ReleaseHouseActivity$DataHandler$$Parcelable[size];
        }
    }
}
