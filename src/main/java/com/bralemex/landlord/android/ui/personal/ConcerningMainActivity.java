/*
 * Shows a screen with a fixed title and a swipeable pager of three images. initBinding inflates
 * the layout into the container it is given and restores or creates the DataHandler. Only then
 * does setupViews set the title and attach the adapter, because getUiConfig needs dataHandler. The
 * adapter inflates a fresh page for each position and shows one of three drawable ids that
 * setupViews stores in fields.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralemex.landlord.android.binding.ConcerningMainBinding;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class ConcerningMainActivity extends BaseActivity {
    private DataHandler dataHandler;
    private ConcerningMainBinding binding;

    private int firstPageRes;
    private int secondPageRes;
    private int thirdPageRes;
    private LaunchPagerAdapter pagerAdapter;

    @Override
    protected void initBinding(ViewGroup layout, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_concerning_main, layout, true);
        // Reuses the handler saved in the Bundle when the activity is re-created, so the UI config
        // survives. On first launch a new one is made.
        dataHandler = DataHandler.create(savedInstanceState);

        setupViews();
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // This only works after initBinding has assigned dataHandler. Called earlier, it throws
        // NullPointerException.
        return dataHandler.uiConfig.get();
    }

    private void setupViews() {
        getUiConfig().setTitle("关于房东助手");

        // These ids are assigned before the adapter is attached, because instantiateItem reads
        // them whenever the pager builds a page.
        firstPageRes = R.drawable.resume1;
        secondPageRes = R.drawable.resume2;
        thirdPageRes = R.drawable.resume3;

        pagerAdapter = new LaunchPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
    }


    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            // A new handler is made both on first launch (null Bundle) and when the saved entry is
            // absent or unwraps to null.
            return handler == null ? new DataHandler() : handler;
        }
    }


    private class LaunchPagerAdapter extends PagerAdapter {


        /**
         * Holds the image view of the page most recently inflated. setImageRes writes to it, so it
         * is only meaningful right after instantiateItem assigns it.
         */
        private ImageView pageImage;

        @Override
        public int getCount() {
            // Fixed at three to match the three drawable fields. Positions outside 0 to 2 would
            // get a page with no image set.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
            // instead of keeping the existing views.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the page is added to the container explicitly below
            // and is itself returned as the page key.
            View view = LayoutInflater.from(ConcerningMainActivity.this).inflate(R.layout.view_launch_pager, container, false);

            pageImage = (ImageView) view.findViewById(R.id.ivPager);
            if (position == 0) {
                setImageRes(firstPageRes);
            } else if (position == 1) {
                setImageRes(secondPageRes);
            } else if (position == 2) {
                setImageRes(thirdPageRes);
            }

            container.addView(view);
            // The view doubles as the key object: isViewFromObject compares it by identity, and
            // destroyItem casts it back to View to remove it.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setImageRes(int imageRes) {
            pageImage.setImageResource(imageRes);
        }
    }
}
