/*
 * Shows a swipeable guide of full-screen images with a row of dot indicators that follows the
 * current page. Only the last page shows a button, and it marks the first launch as done, then
 * opens the main house screen when a stored user was loaded or the login screen when none was, and
 * closes this screen. initBinding inflates the layout and creates the DataHandler, which may be
 * restored from saved state. getUiConfig reads through that handler, so initBinding must have run
 * before onCreate calls it.
 */
package com.bralemex.landlord.android.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.binding.LaunchBinding;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.bralemex.landlord.android.view.FixedViewPager;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class LaunchActivity extends BaseActivity {

	private LaunchBinding binding;
	private DataHandler dataHandler;
	private ImageView[] dotViews;
	private GuidePagerAdapter pagerAdapter;
	private UserEntity user;

	/**
	 * The length of this array sets the page count and the dot count, and its last index decides
	 * which page gets the enter button.
	 */
	private int[] guideImages = {
			R.mipmap.ic_guide1,
			R.mipmap.ic_guide2,
			R.mipmap.ic_guide3,
			R.mipmap.ic_guide4
	};

	@Override
	protected void initBinding(ViewGroup container, Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(getLayoutInflater(),
				R.layout.activity_launch, container, true);

		// Taken from the saved Bundle when one exists, otherwise created new; getUiConfig below
		// depends on this field being set.
		dataHandler = DataHandler.create(savedInstanceState);
	}

	@Override
	protected BaseDataHandler.UIConfig getUiConfig() {
		return dataHandler.uiConfig.get();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除activity的title样式
		getUiConfig().setShowTitle(false);
		setupViewPager();

		setupPageListener();
	}

	private void setupViewPager() {
		LinearLayout dotLL = (LinearLayout) findViewById(R.id.llDotLayout);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Margins are in pixels, giving 15 px of space on each side of every dot.
		layoutParams.setMargins(15, 0, 15, 0);
		dotViews = new ImageView[guideImages.length];
		for (int i = 0; i < guideImages.length; i++) {
			ImageView view = new ImageView(this);
			view.setLayoutParams(layoutParams);
			view.setImageResource(R.drawable.guide_dot_selector);
			// Only the first dot starts selected, matching the pager's initial page 0.
			if(i == 0){
				view.setSelected(true);
			}else{
				view.setSelected(false);
			}
			dotViews[i] = view;
			dotLL.addView(view);
		}
		pagerAdapter = new GuidePagerAdapter();
		binding.viewPager.setAdapter(pagerAdapter);


		// The user is loaded once here and read later by enterApp; null means no stored user, so
		// login is shown.
		UserDao userDao = UserDao.getInstance(this);
		user = userDao.loadUser();
	}

	private void setupPageListener() {
		FixedViewPager.OnPageChangeListener listener = new FixedViewPager.OnPageChangeListener() {
			@Override
			public void onRestoreState(Parcelable parcelable) {

			}
			@Override
			public void onPageSelected(int position) {
				// Selects exactly the dot whose index equals the new page and clears the rest, so
				// page 2 of 4 lights only the third dot.
				for (int i = 0; i < dotViews.length; i++) {
					if (position == i) {
						dotViews[i].setSelected(true);
					} else {
						dotViews[i].setSelected(false);
					}
				}
			}
			@Override
			public void onPageScrollStateChanged(int i) {
			}
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}
		};
		binding.viewPager.setPageListener(listener);
	}

	private void enterApp() {
		// The flag is set before navigating, so a later launch does not show the guide again.
		SettingsPrefs.markFirstLaunchDone();

		if (user != null){
			startActivity(new Intent(LaunchActivity.this, HouseMainActivity.class));
		}else{
			startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
		}
		// Finishing removes the guide from the back stack, so Back from the next screen does not
		// return here.
		finish();
	}

	@Parcel
	public static class DataHandler extends BaseDataHandler {
		/**
		 * With a null Bundle, or one without a usable saved handler, this falls through to a new
		 * empty DataHandler.
		 */
		public static DataHandler create(Bundle savedInstanceState) {

			DataHandler dataHandler = null;
			if (savedInstanceState != null) {
				dataHandler = Parcels.unwrap(savedInstanceState
						.getParcelable("SAVED_STATE_DATA_HANDLER"));
			}
			if (dataHandler == null) {
				dataHandler = new DataHandler();
			}
			return dataHandler;
		}
	}


	class GuidePagerAdapter extends PagerAdapter {

		/**
		 * These fields are overwritten by each instantiateItem call, so they only point at the
		 * most recently built page's views.
		 */
		private ImageView pageImage;
		private TextView nextButton;

		@Override
		public int getCount() {
			return guideImages.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild every page whenever the adapter reports a data
			// change.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// inflate a new layout from our resources
			View view = LayoutInflater.from(LaunchActivity.this).inflate(R.layout.view_launch_pager,
					container, false);
			// find the image view in the inflated layout
			pageImage = (ImageView) view.findViewById(R.id.ivPager);
			nextButton = (TextView) view.findViewById(R.id.tvNext);

			pageImage.setImageResource(guideImages[position]);
			// With four images only position 3 shows the button; every other page hides it with
			// GONE, so it takes no space.
			if (position == guideImages.length - 1) {
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						enterApp();
					}
				});
			} else {
				nextButton.setVisibility(View.GONE);
			}
			// The same view is added and returned, so the identity check in isViewFromObject
			// matches it to this page.
			container.addView(view);

			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView((View) object);

		}
	}

}
