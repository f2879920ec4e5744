/*
 * Shows an editor for free-text extra terms and sends its trimmed text back through a local
 * broadcast when saved. The screen is seeded from the EXTRA_CONTENT intent extra. A text watcher
 * keeps content in step with the editor, and updateSaveButton enables saving only while
 * LandlordUtils.isEmptyString rejects that content. DataHandler holds the UI config and is
 * restored from the saved-state bundle when one exists.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ActivityOtherContionBinding;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class OtherContionActivity extends BaseActivity {

    private ActivityOtherContionBinding binding;
    private String content = "";
    private DataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_other_contion, parent, true);
        dataHandler = DataHandler.create(savedInstanceState);
        // SaveTermsHandler is bound as the layout's presenter, and its saveAndFinish does the
        // broadcast and closes the screen.
        binding.setPresenter(new SaveTermsHandler(this));
    }


    public class SaveTermsHandler extends ActivityHolder {
        OtherContionActivity activity;

        public SaveTermsHandler(OtherContionActivity activity) {
            super(activity);
            this.activity = activity;
        }

        public void saveAndFinish(View view) {
            Intent intent = new Intent();
            // Reads the editor directly rather than the content field. The text is sent as
            // EXTRA_CONTENT under action UPDATE_OTHER_TERMS through LocalBroadcastManager, so only
            // in-app receivers registered for that action see it. The activity then finishes
            // without setting a result.
            intent.putExtra("EXTRA_CONTENT", activity.binding.editOtherMsg.getText().toString().trim());
            intent.setAction("UPDATE_OTHER_TERMS");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            OtherContionActivity.this.finish();
        }
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lines below dereference binding, so they rely on initBinding having run inside
        // super.onCreate.
        super.onCreate(savedInstanceState);
        // The watcher is added before the setText below, so seeding the editor also runs it and
        // replaces content with its trimmed form.
        binding.editOtherMsg.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString().trim();
                updateSaveButton();
            }
        });

        // The raw extra may be null or untrimmed. When setText runs, the watcher corrects content;
        // when it is skipped, updateSaveButton judges the raw value.
        content = getIntent().getStringExtra("EXTRA_CONTENT");
        if (!LandlordUtils.isEmptyString(content)) {
            binding.editOtherMsg.setText(content);
        }
        getUiConfig().setTitle("附加条款");
        updateSaveButton();
    }

    private void updateSaveButton() {
        if (!LandlordUtils.isEmptyString(content)) {
            binding.btnSave.setEnabled(true);
        } else {
            binding.btnSave.setEnabled(false);
        }
    }


    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Restores the handler stored under SAVED_STATE_DATA_HANDLER when a saved-state bundle
         * exists. If there is no bundle or nothing comes back, it builds a fresh one, so the
         * result is never null.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (handler == null) {
                handler = new DataHandler();
            }
            return handler;
        }
    }
}
