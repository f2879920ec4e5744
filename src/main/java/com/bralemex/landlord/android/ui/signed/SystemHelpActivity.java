/*
 * Shows a help screen for a tenant who cannot be signed yet, using the phone number and state
 * passed in the starting Intent. The activity registers itself on the shared ActivityStack while
 * alive and picks one of two layouts from the state extra. A missing state selects the
 * not-registered layout, and any other value selects the not-verified one. The register button
 * opens InputTenantInformationActivity2 with the same phone, and the other handler just finishes.
 * HelpDataHandler supplies the UI config that getUiConfig hands to the base class.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.SystemHelpActivityBinding;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.DensityUtils;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

public class SystemHelpActivity extends BaseActivity {

    private SystemHelpActivityBinding binding;
    private HelpDataHandler dataHandler;
    private String phone;
    private int state;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        // Inflating with attachToRoot true places the layout directly inside the parent supplied
        // by BaseActivity.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_system_help, parent, true);
        // A handler saved in the bundle is reused; otherwise restore returns a fresh one, so
        // dataHandler is never null after this.
        dataHandler = HelpDataHandler.restore(savedInstanceState);
        binding.setHandler(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed here and popped in onDestroy, so the stack holds this activity only between those
        // two callbacks.
        ActivityStack.getInstance().push(this);
        initState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().pop();
    }

    /**
     * Runs after super.onCreate and uses both binding and getUiConfig, so initBinding must already
     * have set binding and dataHandler.
     */
    private void initState() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("EXTRA_PHONE");
        // With no phone extra the phone view keeps its layout text, but phone stays null and is
        // still passed on by clickRegisterInfo.
        if (!LandlordUtils.isEmptyString(phone)) {
            binding.phoneText.setText(phone);
        }
        // -1 is both the default and the not-registered marker, so a caller that omits EXTRA_STATE
        // gets the not-registered layout.
        this.state = intent.getIntExtra("EXTRA_STATE", -1);
        if(this.state == -1){
            getUiConfig().setTitle("租客未注册");
            binding.warnText.setText(" 租客未注册，暂无法签约");
            binding.unRegisterLayout.setVisibility(View.VISIBLE);
            binding.unAuthLayout.setVisibility(View.GONE);
        }else{
            getUiConfig().setTitle("租客未认证");
            binding.warnText.setText("租客已注册，但未通过身份认证");
            binding.unRegisterLayout.setVisibility(View.GONE);
            binding.unAuthLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The image source must be a decimal drawable resource id, since parseInt throws
     * NumberFormatException on anything else; every image is bounded to a 35dp square.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {

            int id = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(id);
            drawable.setState(new int[]{id});
            int imageHeight =(int)DensityUtils.dp2px(SystemHelpActivity.this, 35);
            drawable.setBounds(0, 0, (int)DensityUtils.dp2px(SystemHelpActivity.this, 35), imageHeight);
            return drawable;
        }
    };



    public void onClickReadAgree(View view) {
       finish();
    }

    public void clickRegisterInfo(View view){
        InputTenantInformationActivity2.start(this, phone);
    }

    public static class HelpDataHandler extends BaseDataHandler {

        /**
         * Returns a fresh handler when there is no bundle or when nothing is stored under the key.
         */
        public static HelpDataHandler restore(Bundle savedInstanceState) {

            HelpDataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            return handler == null ? new HelpDataHandler() : handler;
        }

    }

}
