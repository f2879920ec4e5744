/*
 * Shows the signed-in user's pre-authorized credit limit in a styled page. initBinding inflates
 * the layout, restores or creates the DataHandler, binds it with a presenter that holds this
 * activity, then styles the title bar and fills in the amount. Steps that call getUiConfig must
 * come after DataHandler.create, because getUiConfig reads that handler.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.LimitCreditBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.StatusBarHelper;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class LimitCreditActivity
    extends BaseActivity
{
    private LimitCreditBinding binding;
    private DataHandler dataHandler;
    private LimitCreditPresenter presenter;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState)
    {
        binding = (LimitCreditBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_limit_credit,
                container, true);
        // This has to run before setupTitleBar, which calls getUiConfig and so reads dataHandler.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setDataHandler(dataHandler);
        binding.setPresenter(presenter = new LimitCreditPresenter(this));

        setupTitleBar();
        loadCreditLimit();
    }

    private void loadCreditLimit()
    {
        UserEntity user = UserDao.getInstance(this).loadUser();
        // Appending an empty string turns credit_line into text for setNumberString. A value of
        // 5000, for example, becomes "5000".
        binding.availableMoneyText.setNumberString(user.credit_line + "");
    }

    /**
     * Sets the title, white title text and back icon, hides the right button, and gives the header
     * and status bar the same color resource.
     */
    private void setupTitleBar()
    {
        getUiConfig().setTitle("预授信额度");
        setTitleColor(getResources().getColor(R.color.white));
        setHeaderColor(getResources().getColor(R.color.color_FF5218));
        setLeftIcon(R.drawable.white_back);
        setRightButtonVisible(false);
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_FF5218));
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig()
    {
        return dataHandler.uiConfig.get();
    }

    @Parcel
    public static class DataHandler
            extends BaseDataHandler
    {

        /**
         * Returns the handler unwrapped from "SAVED_STATE_DATA_HANDLER" when the bundle gives a
         * non-null one, and otherwise a new one, so callers never get null.
         */
        public static DataHandler create(Bundle bundle)
        {
            DataHandler dataHandler = null;
            if (bundle != null) {
                dataHandler = Parcels.unwrap(bundle.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }

    /**
     * Holds only the activity passed to ActivityHolder and adds no behavior of its own.
     */
    public static class LimitCreditPresenter
            extends ActivityHolder
    {
        public LimitCreditPresenter(AppCompatActivity activity)
        {
            super(activity);
        }

    }
}
