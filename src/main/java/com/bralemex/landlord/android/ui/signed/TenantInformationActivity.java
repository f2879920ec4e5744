/*
 * Shows a tenant's details for a final check before they are used elsewhere in the signing flow.
 * start passes a UserEntity in the Intent, and onCreate binds it to the layout. Going back simply
 * finishes the screen. Confirming sends the tenant out as a local broadcast, calls popAll on the
 * shared ActivityStack and closes this screen.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.TenantCompleteInformationBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

public class TenantInformationActivity extends BaseActivity {

    private TenantCompleteInformationBinding binding;
    private BaseActivity.DefaultDataHandler dataHandler;
    private UserEntity tenant;


    /**
     * The bean is read back with getSerializableExtra, so it must travel through the Intent as a
     * Serializable.
     */
    public static void start(Context context, UserEntity bean){

        Intent intent = new Intent(context, TenantInformationActivity.class);
        intent.putExtra("EXTRA_BEAN", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_tenant_complete_information, parent, true);
        dataHandler = BaseActivity.DefaultDataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getUiConfig needs the dataHandler created in initBinding, so this must not run before it.
        getUiConfig().setTitle("租客信息");
        // Null if the activity was started without EXTRA_BEAN; the binding then receives a null
        // user.
        tenant = (UserEntity)getIntent().getSerializableExtra("EXTRA_BEAN");
        binding.setUser(tenant);
    }

    public void onClickBackModify(View view){
        finish();
    }

    /**
     * The broadcast reaches only receivers registered with LocalBroadcastManager for the action
     * "EXTRA_TENANT_INFO", and the tenant travels under an extra of the same name.
     */
    public void onClickConfirm(View view){
        Intent i = new Intent("EXTRA_TENANT_INFO");
        i.putExtra("EXTRA_TENANT_INFO", tenant);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
        ActivityStack.getInstance().popAll();;
        finish();
    }

}
