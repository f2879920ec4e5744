/*
 * Carries a SignedActivity.DataHandler through an Android Parcel so the signing screen's inputs
 * survive activity recreation. writeToParcel first writes a presence marker, then writeDataHandler
 * writes each field in a fixed order. The parcel constructor checks the marker and calls
 * readDataHandler, which reads the fields back in that same order. Because nothing tags the
 * fields, any field added to or reordered in one method must be changed the same way in the other.
 * Lists are written as a count followed by their items, with -1 marking a null list. Android
 * rebuilds instances through CREATOR, and Parcels.unwrap returns the handler through getParcel.
 */
package com.bralemex.landlord.android.ui.signed;

import android.databinding.ObservableField;
import android.os.Parcelable;

import com.bralemex.landlord.android.model.Account;
import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.bralemex.landlord.android.model.UserEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.ParcelWrapper;

public class SignedActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<SignedActivity.DataHandler>
{
    /**
     * The wrapped handler. It is null when the wrapper was built from a parcel whose leading
     * marker was -1.
     */
    private SignedActivity.DataHandler dataHandler;

    /**
     * Reads the marker that writeToParcel wrote first: -1 restores null, and any other value means
     * a full handler follows.
     */
    public SignedActivity$DataHandler$$Parcelable(android.os.Parcel parcel)
    {
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public SignedActivity$DataHandler$$Parcelable(SignedActivity.DataHandler handler)
    {
        dataHandler = handler;
    }

    /**
     * Builds a fresh handler and fills it by reading values in exactly the order writeDataHandler
     * writes them, so a mismatch shifts every later read.
     */
    private SignedActivity.DataHandler readDataHandler(android.os.Parcel parcel)
    {
        SignedActivity.DataHandler handler = new SignedActivity.DataHandler();
        handler.tenantUser = ((UserEntity)parcel.readSerializable());
        int feeCount = parcel.readInt();
        ArrayList feeList;

        // A negative count restores null rather than an empty list, which keeps null and empty
        // apart; a count of zero still yields an empty list.
        if (feeCount < 0)
        {
            feeList = null;
        }
        else
        {
            feeList = new ArrayList();
            int remainingFees = feeCount;

            // Runs exactly feeCount times. For a count of 2, remainingFees goes 2, then 1, then 0,
            // so two items are added before the check breaks the loop.
            while (true)
            {
                int nextFees = remainingFees + -1;

                if (remainingFees <= 0)
                {
                    break;
                }

                feeList.add((FeeDeviceInfo)parcel.readSerializable());
                remainingFees = nextFees;
            }
        }

        handler.fees = feeList;
        boolean isAgree;
        int deviceCount;
        ArrayList deviceList;

        // Booleans travel as ints. 1 reads as true, and every other value reads as false.
        if (parcel.readInt() == 1)
        {
            isAgree = true;
        }
        else
        {
            isAgree = false;
        }

        handler.isAgreeFeeAndDevice = isAgree;
        deviceCount = parcel.readInt();

        if (deviceCount < 0)
        {
            deviceList = null;
        }
        else
        {
            deviceList = new ArrayList();

            // Same count-then-items scheme as the fee list, using the same -1 null marker.
            int remainingDevices = deviceCount;
            while (true)
            {
                int nextDevices = remainingDevices + -1;

                if (remainingDevices <= 0)
                {
                    break;
                }

                deviceList.add((FeeDeviceInfo)parcel.readSerializable());
                remainingDevices = nextDevices;
            }
        }

        handler.devices = deviceList;
        handler.hostUser = ((UserEntity)parcel.readSerializable());
        handler.promiseInfo = ((HashMap)parcel.readSerializable());
        handler.isMutifyHouse = (parcel.readInt() == 1);
        handler.otherTerms = parcel.readString();
        handler.hostAccount = ((Account)parcel.readSerializable());
        handler.isAgreeProtocol = (parcel.readInt() == 1);
        // The inherited uiConfig is restored last because writeDataHandler writes it last.
        handler.uiConfig = ((ObservableField)parcel.readSerializable());
        return handler;
    }

    /**
     * Mirrors readDataHandler field for field. Each list writes its size before its items so the
     * reader knows how many to read.
     */
    private void writeDataHandler(SignedActivity.DataHandler handler, android.os.Parcel parcel, int flags)
    {
        parcel.writeSerializable(handler.tenantUser);

        // Writing -1 for null lets the reader tell a missing list from an empty one.
        if (handler.fees == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            parcel.writeInt(handler.fees.size());
            for (FeeDeviceInfo feeInfo : handler.fees)
            {
                parcel.writeSerializable(feeInfo);
            }
        }

        int feeDeviceFlag;

        if (handler.isAgreeFeeAndDevice)
        {
            feeDeviceFlag = 1;
        }
        else
        {
            feeDeviceFlag = 0;
        }

        parcel.writeInt(feeDeviceFlag);

        if (handler.devices == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            parcel.writeInt(handler.devices.size());
            for (FeeDeviceInfo deviceInfo : handler.devices)
            {
                parcel.writeSerializable(deviceInfo);
            }
        }

        parcel.writeSerializable(handler.hostUser);
        parcel.writeSerializable(handler.promiseInfo);
        int mutifyHouseFlag;

        if (handler.isMutifyHouse)
        {
            mutifyHouseFlag = 1;
        }
        else
        {
            mutifyHouseFlag = 0;
        }

        parcel.writeInt(mutifyHouseFlag);
        parcel.writeString(handler.otherTerms);
        parcel.writeSerializable(handler.hostAccount);

        int protocolFlag;

        if (handler.isAgreeProtocol)
        {
            protocolFlag = 1;
        }
        else
        {
            protocolFlag = 0;
        }

        parcel.writeInt(protocolFlag);
        parcel.writeSerializable(handler.uiConfig);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcels.unwrap uses this to hand the restored handler back to DataHandler.create.
     */
    public SignedActivity.DataHandler getParcel()
    {
        return dataHandler;
    }

    /**
     * The leading 1 or -1 is what the parcel constructor tests before it reads any field.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (dataHandler == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    /**
     * The factory Android calls to rebuild the wrapper from a parcel, or to allocate typed arrays
     * of it.
     */
    public static final class ParcelableCreator
        implements android.os.Parcelable.Creator
    {
        @Override
        public Object createFromParcel(android.os.Parcel parcel)
        {
            return createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newParcelableArray(size);
        }

        public SignedActivity$DataHandler$$Parcelable[] newParcelableArray(int size)
        {
            return new SignedActivity$DataHandler$$Parcelable[size];
        }

        public SignedActivity$DataHandler$$Parcelable createParcelable(android.os.Parcel parcel)
        {
            return new SignedActivity$DataHandler$$Parcelable(parcel);
        }
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
}
