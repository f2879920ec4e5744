/*
 * Wraps an OrderListActivity.DataHandler so it can travel inside an Android Parcel. writeToParcel
 * writes a presence marker and then the handler's uiConfig. The parcel constructor, reached
 * through CREATOR, reads them back in the same order. getParcel returns the wrapped handler, which
 * may be null.
 */
package com.bralemex.landlord.android.ui.order;

import org.parceler.ParcelWrapper;

public class OrderListActivity$DataHandler$$Parcelable implements android.os.Parcelable, ParcelWrapper<OrderListActivity.DataHandler> {
    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a parcel.
     */
    public static final OrderListActivity$DataHandler$$Parcelable.DataHandlerCreator CREATOR = new OrderListActivity$DataHandler$$Parcelable.DataHandlerCreator();
    private OrderListActivity.DataHandler dataHandler;

    public OrderListActivity$DataHandler$$Parcelable(android.os.Parcel parcel) {
        // A leading -1 marks a null handler, mirroring writeToParcel; any other value means a
        // handler follows.
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public OrderListActivity$DataHandler$$Parcelable(OrderListActivity.DataHandler handler) {
        dataHandler = handler;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private OrderListActivity.DataHandler readDataHandler(android.os.Parcel parcel) {
        OrderListActivity.DataHandler handler = new OrderListActivity.DataHandler();
        // Only uiConfig is carried, as a Serializable, so its contents must be serializable; this
        // read must stay in step with the write in writeDataHandler.
        handler.uiConfig = (android.databinding.ObservableField) parcel.readSerializable();

        return handler;
    }

    private void writeDataHandler(OrderListActivity.DataHandler handler, android.os.Parcel parcel, int flags) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OrderListActivity.DataHandler getParcel() {
        return dataHandler;
    }

    public static final class DataHandlerCreator implements android.os.Parcelable.Creator<OrderListActivity$DataHandler$$Parcelable> {
        @Override
        public OrderListActivity$DataHandler$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new OrderListActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public OrderListActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new OrderListActivity$DataHandler$$Parcelable[size];
        }
    }
}
