/*
 * Shows the screen for completed identity authentication. initBinding creates or restores the
 * DataHandler and loads the stored user into it. onCreate then sets the title and calls
 * maskIdNumber, which turns the user's id_number into a masked string stored in idShow.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.AuthenticCompleteBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * 认证完成
 */

public class AuthenticCompleteActivity extends BaseActivity {
    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_authentic_complete, container, true);

        //初始化dataHandler
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);

        //加载用户信息
        UserEntity userEntity = UserDao.getInstance(this).loadUser();
        // The user is loaded from UserDao every time initBinding runs, replacing any user restored
        // from saved state.
        dataHandler.user.set(userEntity);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set title
        getUiConfig().setTitle("身份认证");

        //格式化身份证
        maskIdNumber();
    }

    /**
     * 格式化身份证显示
     */
    private void maskIdNumber() {
        // Requires dataHandler.user to hold a user. It is set in initBinding.
        String idNumber = dataHandler.user.get().id_number;
        String finalId = "";

        // Only an 18-character ID is masked: the first 6 characters, eight asterisks, then the
        // last 4. For example, 123456789012345678 becomes 123456********5678. A null ID or any
        // other length leaves an empty string.
        int length = idNumber == null ? 0 : idNumber.length();
        if (!TextUtils.isEmpty(idNumber) && length == 18){
            finalId = idNumber.substring(0,6) + "********" + idNumber.substring(length - 4, length);
        }

        dataHandler.idShow.set(finalId);
    }

    private AuthenticCompleteBinding binding;
    private DataHandler dataHandler;

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public ObservableField<UserEntity> user = new ObservableField<>();
        public ObservableField<String> idShow = new ObservableField<>("");

        /**
         * Uses the handler unwrapped from SAVED_STATE_DATA_HANDLER when a bundle is given, and
         * creates a new one when there is no bundle or nothing was unwrapped.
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
