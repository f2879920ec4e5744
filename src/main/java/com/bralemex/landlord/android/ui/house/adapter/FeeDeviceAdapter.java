/*
 * Shows fee devices as checkable rows and, when editable, toggles their select flags on tap. The
 * last device in the list acts as an exclusive choice: selecting it clears all the others, and
 * selecting any other device clears it. The flags are changed on the adapter's own list, which
 * getDevices returns, so callers read the chosen devices from that list after editing.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

public class FeeDeviceAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private ArrayList<FeeDeviceInfo> devices = new ArrayList<>();
  private int itemLimit;
  /**
   * Starts false, so taps do nothing until setEditable(true) is called.
   */
  private boolean editable;

  public FeeDeviceAdapter(Context context, ArrayList<FeeDeviceInfo> devices, int limit) {
    this.devices = devices;
    this.inflater = LayoutInflater.from(context);
    this.itemLimit = limit;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public ArrayList<FeeDeviceInfo> getDevices() {
    return devices;
  }

  @Override
  public int getCount() {
    return devices.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_fee_device, parent, false);
    }

    TextView textView = (TextView) convertView.findViewById(R.id.textView);
    ImageView imageView = (ImageView) convertView.findViewById(com.google.zxing.R.id.image);
    final FeeDeviceInfo info = devices.get(position);
    textView.setText(info.name);
    // select 0 shows the unchecked icon; any other value shows the checked icon.
    imageView.setImageResource(info.select == 0 ? R.drawable.icon_agreement_nor : R.drawable.icon_agreement_sel);
    // A new listener is attached on each bind, replacing the one left from the view's previous
    // position.
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (editable) {
          FeeDeviceInfo deviceInfo = devices.get(position);
          // Example with devices A, B and C, where C is last: tapping C while it is unselected
          // sets C to 1 and A and B to 0, and tapping A afterwards sets C back to 0 and toggles A.
          if (position == (devices.size() - 1)) {
            if (deviceInfo.select == 0) {
              deviceInfo.select = 1;
              for (int i = 0; i < devices.size() - 1; i++) {
                FeeDeviceInfo fInfo = devices.get(i);
                fInfo.select = 0;
                devices.set(i, fInfo);
              }
            } else {
              deviceInfo.select = 0;
            }
            devices.set(position, deviceInfo);
          } else {
            int lastPosition = devices.size() - 1;
            FeeDeviceInfo lastDeviceInfo = devices.get(lastPosition);
            lastDeviceInfo.select = 0;
            devices.set(lastPosition, lastDeviceInfo);

            deviceInfo.select = deviceInfo.select == 0 ? 1 : 0;
            devices.set(position, deviceInfo);
          }

          // Redraws all rows because a single tap can change several flags.
          notifyDataSetChanged();
        }
      }
    });

    return convertView;
  }
}
