/*
 * Shows the agreement page given by the PROTOCOL_URL extra in a WebView, with a title from
 * TITLE_NAME. When IS_SHOW_BUTTON is true a read-and-agree button appears. It opens a confirmation
 * dialog: confirm returns RESULT_OK to the caller and closes the screen, while cancel only
 * dismisses the dialog. AgreementWebClient sets the bound loading flag as each page starts and
 * finishes.
 */
package com.bralemex.landlord.android.ui.signed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bralemex.landlord.android.binding.ServiceProvisionBinding;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

public class ServiceProvisionActivity extends BaseActivity {

    private ServiceProvisionData dataHandler;
    private ServiceProvisionBinding binding;
    private String protocolUrl;
    /**
     * Created along with the activity, but its callbacks use dataHandler, which initBinding
     * assigns.
     */
    private final AgreementWebClient webClient = new AgreementWebClient();

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_service_provision, parent, true);
        dataHandler = ServiceProvisionData.restore(savedInstanceState);
        binding.setClickHandler(new ServiceProvisionClickHandler(this));
        binding.setReadState(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // dataHandler is only assigned in initBinding.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle(getIntent().getStringExtra("TITLE_NAME"));
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, leaving the button at the visibility its
        // layout gives it.
        boolean isShowButton = intent.getBooleanExtra("IS_SHOW_BUTTON", false);

        if (isShowButton) {
            binding.tvReadAgree.setVisibility(View.VISIBLE);
        }
        protocolUrl = intent.getStringExtra("PROTOCOL_URL");
        initWebView();
    }

    /**
     * The client is attached and JavaScript and zoom are enabled before the URL loads, so
     * onPageStarted already fires for the first load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        binding.wvProvision.setWebViewClient(webClient);
        WebSettings settings = binding.wvProvision.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        //设置webview的背景不显示为白色
        binding.wvProvision.setBackgroundColor(0x00000000);
        Drawable background = binding.wvProvision.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
        binding.wvProvision.loadUrl(protocolUrl);
    }

    @SuppressWarnings("ConstantConditions")
    private void showAgreeDialog() {
        View dialogView = View.inflate(this, R.layout.view_dialog_service_provision_agree, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tvConfirm);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.shape_corner10_white);
        //宽度为屏幕宽度的70%
        params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.7);
        // Height follows the content of the dialog layout.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Touching outside does not close it, so only the two buttons end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // RESULT_OK tells the starting activity the user agreed; cancel leaves the result
                // unset, which Android reports as RESULT_CANCELED.
                setResult(RESULT_OK, null);
                finish();
            }
        });
    }


    /**
     * Bound as readState. restore reads the parcel under SAVED_STATE_DATA_HANDLER, or creates a
     * new instance when there is none.
     */
    public static class ServiceProvisionData extends BaseDataHandler {

        public ObservableBoolean loading = new ObservableBoolean(false);

        public static ServiceProvisionData restore(Bundle savedInstanceState) {
            ServiceProvisionData restoredInstance = null;
            if (savedInstanceState != null) {
                restoredInstance = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (restoredInstance == null) {
                restoredInstance = new ServiceProvisionData();
            }
            return restoredInstance;
        }
    }

    public class ServiceProvisionClickHandler extends ActivityHolder {

        public ServiceProvisionClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onClickReadAgree(View view) {
            showAgreeDialog();
        }
    }

    private class AgreementWebClient extends WebViewClient {

        /**
         * Returning true tells the WebView not to load a clicked link, and nothing else is done
         * with it, so the view stays on the page that was loaded.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Set true here and false in onPageFinished, so the flag follows each page load.
            dataHandler.loading.set(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dataHandler.loading.set(false);
            super.onPageFinished(view, url);
        }
    }
}
