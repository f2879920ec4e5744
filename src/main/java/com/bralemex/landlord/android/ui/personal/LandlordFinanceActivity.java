/*
 * Shows a titled screen with a three-page swipeable image pager and a back button that closes the
 * activity. initBinding inflates the layout, attaches the back handler, then restores or creates
 * the data holder before initViews runs. initViews sets the title, stores three drawable ids and
 * attaches ImagePagerAdapter. The adapter inflates one image page per position and picks that
 * page's drawable from the stored ids.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralemex.landlord.android.binding.LandlordFinanceBinding;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class LandlordFinanceActivity extends BaseActivity {

    private LandlordFinanceBinding binding;
    private DataHandler dataHandler;

    private ImagePagerAdapter pagerAdapter;
    /**
     * Drawable ids for pages 0, 1 and 2. initViews sets them before attaching the adapter, so
     * instantiateItem never reads them unset.
     */
    private int firstImageRes;
    private int secondImageRes;
    private int thirdImageRes;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_landlord_finance, container, true);
        binding.setPresenter(new BackClickHandler(this));
        // Must run before initViews, because getUiConfig reads uiConfig from this handler; it
        // returns the saved handler or a new one.
        dataHandler = DataHandler.create(savedState);

        initViews();
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    private void initViews() {
        getUiConfig().setTitle("房东宝");

        firstImageRes = R.drawable.fd_finance1;
        secondImageRes = R.drawable.fd_finance2;
        thirdImageRes = R.drawable.fd_finance3;

        pagerAdapter = new ImagePagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {

        public static DataHandler create(Bundle savedState) {
            DataHandler dataHandler = null;
            if (savedState != null) {
                dataHandler = Parcels.unwrap(savedState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }

    @SuppressWarnings("unused")
    public class BackClickHandler extends ActivityHolder {
        public BackClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onBackClick(View view) {
            LandlordFinanceActivity.this.finish();
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * Holds the image view of the page inflated most recently. showImage acts on it, so
         * instantiateItem assigns it just before each call.
         */
        private ImageView imageView;

        @Override
        public int getCount() {
            // Fixed at three to match the three stored drawables; positions 0 to 2 each get an
            // image.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page is stale whenever the data set
            // changes, so all pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching to the container, then added by hand below. The returned
            // view itself is the key that isViewFromObject compares against.
            View view = LayoutInflater.from(LandlordFinanceActivity.this).inflate(R.layout.view_launch_pager,
                    container, false);
            imageView = (ImageView) view.findViewById(R.id.ivPager);

            if (position == 0) {
                showImage(firstImageRes);
            } else if (position == 1) {
                showImage(secondImageRes);
            } else if (position == 2) {
                showImage(thirdImageRes);
            }

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added, since that view is the page's key
            // object.
            container.removeView((View) object);
        }

        public void showImage(int resId) {
            imageView.setImageResource(resId);
        }
    }

}
