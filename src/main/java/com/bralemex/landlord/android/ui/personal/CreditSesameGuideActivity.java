package com.bralemex.landlord.android.ui.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralemex.landlord.android.binding.CreditSesameGuideBinding;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * Guide to the Sesame credit authorisation, one pager page per step. The button closes it.
 */
public class CreditSesameGuideActivity extends BaseActivity {
    private CreditSesameGuideBinding binding;
    private DataHandler dataHandler;

    private String[] guideSteps = {
            "第一步：确认实名信息",
            "第二步：同意芝麻信用服务协议",
            "第三步：在芝麻信用中完成授权"
    };

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_credit_sesame_guide, parent, true);
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setCreditSesameGuide(new GuideClickHandler(this));
        binding.viewPager.setAdapter(new GuidePagerAdapter());
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("芝麻信用授权指引");
    }

    public static class GuideClickHandler extends ActivityHolder {

        public GuideClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onClick(View view) {
            activity.finish();
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideSteps.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(CreditSesameGuideActivity.this);
            page.setGravity(Gravity.CENTER);
            page.setText(guideSteps[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Restores the handler saved under "SAVED_STATE_DATA_HANDLER", or makes a fresh one.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return null != dataHandler ? dataHandler : new DataHandler();
        }
    }
}
