/*
 * Hosts a QR-code scanning fragment and returns the scan outcome to the calling activity.
 * initBinding inflates the camera layout into the given container, restores or creates the
 * DataHandler and sets the presenter. It then swaps a CaptureFragment into fl_zxing_container with
 * analyzeCallback attached. On a decode or a failure, the callback sets a RESULT_OK result
 * carrying "result_type" and "result_string" and finishes. getUiConfig serves the UIConfig held by
 * the handler, including the title set in onCreate.
 */
package com.bralemex.landlord.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.google.zxing.activity.CaptureFragment;
import com.google.zxing.activity.CodeUtils;
import com.bralemex.landlord.android.binding.ActivityCameraZxingBinding;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class CaptureActivity extends BaseActivity {

    private ActivityCameraZxingBinding binding;
    private DataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_camera_zxing, container, true);
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setPresenter(new CapturePresenter(this));

        CaptureFragment captureFragment = new CaptureFragment();
        // 扫描结果回调
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and needs dataHandler, which only initBinding assigns, to be set
        // by this point.
        getUiConfig().setTitle("\u7f51\u9875\u7248\u626b\u63cf\u767b\u5f55");
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Requires initBinding to have run first, since until then dataHandler is still null.
        return dataHandler.uiConfig.get();
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // A result type of 1 marks a decoded code, and result_string carries the decoded text.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            CaptureActivity.this.setResult(Activity.RESULT_OK, resultIntent);
            CaptureActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // A result type of 2 marks a failed scan; the caller still receives RESULT_OK, so it
            // has to check result_type rather than the result code.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            CaptureActivity.this.setResult(Activity.RESULT_OK, resultIntent);
            CaptureActivity.this.finish();
        }
    };

    @Parcel
    public static class DataHandler extends BaseDataHandler {

        public static DataHandler create(Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                // Looks for a handler wrapped under "SAVED_STATE_DATA_HANDLER". If unwrapping
                // yields null, a fresh DataHandler is returned, just as when there is no saved
                // state.
                DataHandler dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
                if (dataHandler != null) {
                    return dataHandler;
                }
            }
            return new DataHandler();
        }
    }

    public static class CapturePresenter extends ActivityHolder {

        public CapturePresenter(AppCompatActivity activity) {
            super(activity);
        }
    }
}
