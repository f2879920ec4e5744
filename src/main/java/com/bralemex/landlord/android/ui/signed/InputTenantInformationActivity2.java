/*
 * Lets the user enter a tenant's name, ID number and phone, with the phone prefilled from the
 * value passed to start, and hands them to TenantInformationActivity as a new UserEntity. One
 * watcher per field re-runs refreshSubmitState after each edit. That method copies the fields into
 * phone, realName and idNumber and enables submit only when all three pass their checks.
 * onClickSubmit sends those stored values, so it relies on the watchers having run since the last
 * edit.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.InputTenantInformationBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

public class InputTenantInformationActivity2 extends BaseActivity {
    private InputTenantInformationBinding binding;
    private DefaultDataHandler handler;
    private String phone;
    private String realName;
    private String idNumber;

    /**
     * The phone travels under EXTRA_PHONE, and onCreate reads it back into etPhone.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, InputTenantInformationActivity2.class);
        intent.putExtra("EXTRA_PHONE", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_input_tenant_information2, container, true);
        handler = DefaultDataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return handler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().push(InputTenantInformationActivity2.this);
        getUiConfig().setTitle("填写信息");

        //获取上一页传入的手机号码
        phone = getIntent().getStringExtra("EXTRA_PHONE");
        // The watchers are added only after this setText, so the prefilled phone does not trigger
        // refreshSubmitState. The button state is first computed on the first edit.
        binding.etPhone.setText(phone);

        // Literal backslash-n sequences in the resource text become real line breaks.
        binding.tvMessage.setText(getResources().getString(R.string.register_message).replace("\\n", "\n"));

        bindTextWatchers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().pop();
    }

    private void bindTextWatchers() {
        binding.etName.setFocusable(true);
        binding.etName.addTextChangedListener(new FieldWatcher());
        binding.etIDCard.addTextChangedListener(new FieldWatcher());
        binding.etPhone.addTextChangedListener(new FieldWatcher());
    }

    private void refreshSubmitState() {
        realName = binding.etName.getText().toString();
        idNumber = binding.etIDCard.getText().toString();
        phone = binding.etPhone.getText().toString().trim();
        boolean nameOK = !LandlordUtils.isEmptyString(realName);
        // The name must be non-empty. The ID must have 15 or 18 characters, so 17 keeps the button
        // disabled. The trimmed phone must be exactly 11 characters.
        boolean idCardOK = !LandlordUtils.isEmptyString(idNumber) && (idNumber.length() == 18 || idNumber.length() == 15); // 如果是15位或者18才能点击
        boolean phoneOK = !LandlordUtils.isEmptyString(phone) && phone.length() == 11;
        boolean enabled = idCardOK && nameOK && phoneOK;
        binding.btnSubmit.setEnabled(enabled);
    }

    // 点击填写信息按钮
    public void onClickSubmit(View view) {
        // Uses the values stored by the last refreshSubmitState instead of reading the fields
        // again.
        UserEntity tenantEntity = new UserEntity();
        tenantEntity.real_name = realName;
        tenantEntity.id_number = idNumber;
        tenantEntity.phone = phone;

        TenantInformationActivity.start(InputTenantInformationActivity2.this, tenantEntity);
    }

    /**
     * All three fields share this watcher type, so an edit to any one of them rechecks all three.
     */
    private class FieldWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            refreshSubmitState();
        }
    }
}
