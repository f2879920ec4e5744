/*
 * Lists the apartment contact phone settings and lets the user select entries and change their
 * phone number. On first creation it places one of two fragments in the content container, chosen
 * by whether the stored user is in room mode. On recreation it takes back the fragment already in
 * the container. updateSelection refreshes the selection count, the modify button and the
 * select-all icon, and records the state that onClickSelect uses to toggle between selecting all
 * and none. clickModifyPhone opens an edit dialog, passes the entered number to the fragment and
 * keeps the dialog so dismissDialog can close it later.
 */
package com.bralemex.landlord.android.ui.house;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.PhoneConfigListBinding;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.fragment.PhoneBatchSelectFragment;
import com.bralemex.landlord.android.ui.house.fragment.PhoneConfigFragment;
import com.bralemex.landlord.android.ui.house.fragment.PhoneItemSelectFragment;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.zuwoojia.landlord.android.R;

/**
 * 通话设置列表
 */
public class PhoneConfigListActivity extends BaseActivity {
    private PhoneConfigListBinding binding;
    private BaseActivity.DefaultDataHandler dataHandler;
    /**
     * Select-all state as last given to updateSelection; onClickSelect reads it to decide which
     * way to toggle.
     */
    private boolean selected;
    private PhoneItemSelectFragment fragment;
    private Dialog dialog;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_phone_config_list, container, true);
        dataHandler = BaseActivity.DefaultDataHandler.create(savedInstanceState);
        // Adding a fragment only when there is no saved state keeps a restored fragment from being
        // stacked under a new one.
        if (savedInstanceState == null) {
            if (UserDao.getInstance(this).isRoomMode()) {
                fragment = PhoneConfigFragment.newInstance();
            } else {
                fragment = PhoneBatchSelectFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        } else {
            // The FragmentManager has already restored the fragment into R.id.content, so it is
            // looked up there rather than created again.
            fragment = (PhoneItemSelectFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        getUiConfig().setTitle("公寓联系方式");
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    /**
     * 更新选择信息
     */
    public void updateSelection(int selectionCount, boolean selected) {
        binding.tvSelectNum.setText("已选：" + selectionCount);
        // The modify button is enabled only when at least one item is selected. A count of 0
        // disables it, while 1 or more enables it.
        binding.tvMondifyPhone.setEnabled(selectionCount > 0);
        binding.ivSelect.setImageResource(selected ? R.drawable.icon_agreement_sel : R.drawable.icon_agreement_nor);
        this.selected = selected;
    }

    public void onClickSelect(View view) {
        // The icon changes here at once, but the selected flag itself changes only through
        // updateSelection.
        if (selected) {
            fragment.selectAll(false);
            binding.ivSelect.setImageResource(R.drawable.icon_agreement_nor);
        } else {
            fragment.selectAll(true);
            binding.ivSelect.setImageResource(R.drawable.icon_agreement_sel);
        }
    }

    /**
     * 修改联系方式
     */
    public void clickModifyPhone(View view) {
        DialogHelper.showPhoneEditDialog(PhoneConfigListActivity.this, new DialogHelper.PhoneEditListener() {
            @Override
            public void onClickConfirm(String content, String areaCode, Dialog dialog) {
                // The dialog is kept so dismissDialog can close it once the change is handled.
                PhoneConfigListActivity.this.dialog = dialog;
                // An empty area code sends the number alone. Otherwise the two parts are joined
                // with a dash, so "010" and "12345678" become "010-12345678".
                if (LandlordUtils.isEmptyString(areaCode)) {
                    fragment.changePhone(content);
                } else {
                    fragment.changePhone(areaCode + "-" + content);
                }
            }
        });
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // Does nothing if no edit dialog has been confirmed yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
