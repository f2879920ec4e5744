/*
 * Shows a contact-and-help screen bound to a DataHandler and lets the user dial the phone number
 * it displays. initBinding inflates the layout, restores or creates the handler and hands it to
 * the binding. onCreate sets the title only after super.onCreate, because getUiConfig needs
 * dataHandler. clickContact reads the number shown on screen and passes it to
 * DialogHelper.dialPhone.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ContactHelpBinding;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class ContactHelpActivity extends BaseActivity {

    private DataHandler dataHandler;
    private ContactHelpBinding binding;

    @Override
    protected void initBinding(ViewGroup layout, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_contact_help, layout, true);
        dataHandler = DataHandler.create(savedInstanceState);
        // Makes the handler available to the layout's binding variables.
        binding.setHandler(dataHandler);

    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }



    public void clickContact(View view) {
        try {
            // Trimming strips spaces or line breaks around the displayed number, so an entry like
            // " 123 " is dialed as "123".
            String numberWeRead = binding.phoneView.getText().toString().trim();
            DialogHelper.dialPhone(this, numberWeRead);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            // A null Bundle, or a saved entry that is missing or unwraps to null, yields a fresh
            // handler.
            return handler == null ? new DataHandler() : handler;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getUiConfig dereferences dataHandler, so this line must run after initBinding has set
        // it.
        getUiConfig().setTitle("联系与帮助");
    }


}
