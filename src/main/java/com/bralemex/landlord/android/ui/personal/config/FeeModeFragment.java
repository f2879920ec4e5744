/*
 * Lets the user pick one of two fee modes by tapping rows. A tap highlights that row, stores
 * feeMode 1 or 2 on the host LandlordConfigActivity's shared DataHandler, and notifies an optional
 * FeeModeListener. The host must be a LandlordConfigActivity, since getConfigActivity casts the
 * activity to that type. The stored value is what the finish summary later turns into text.
 */
package com.bralemex.landlord.android.ui.personal.config;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.FragmentLandlordConfig3Binding;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity;
import com.zuwoojia.landlord.android.R;

public class FeeModeFragment extends BaseFragment {

	private FragmentLandlordConfig3Binding binding;
	private Resources resources;
	private LandlordConfigActivity.DataHandler dataHandler;

	public static FeeModeFragment newInstance() {
		return new FeeModeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment3_landlord_config, container,
				false);
		initViews();
		return binding.getRoot();
	}

	private void initViews() {
		// resources and dataHandler come from the host activity and must be set before any click
		// reaches selectOptions.
		resources = getConfigActivity().getResources();
		dataHandler = getConfigActivity().getDataHandler();

		binding.rlCalendarMonthRent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectOptions(true, false);
				// Calendar-month rent stores 1, and the fixed-month row below stores 2.
				dataHandler.feeMode = 1;
				// Without a listener the choice is still stored, and only the notification is
				// skipped.
				if (listener != null) {
					listener.onSelected(v);
				}
			}
		});

		binding.rlFixationMonthRent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectOptions(false, true);
				dataHandler.feeMode = 2;
				if (listener != null) {
					listener.onSelected(v);
				}
			}
		});
	}

	/**
	 * Exactly one argument is true in each call, so one row shows the chosen icon and selected
	 * state while the other is reset.
	 */
	private void selectOptions(boolean option1, boolean option2) {
		binding.ivCalendarMonthRent
				.setImageDrawable(resources.getDrawable(option1 ? R.drawable.ic_option_circular
						: R.drawable.ic_single_nor));
		binding.rlCalendarMonthRent.setSelected(option1);
		binding.ivFixationMonthRent
				.setImageDrawable(resources.getDrawable(option2 ? R.drawable.ic_option_circular
						: R.drawable.ic_single_nor));
		binding.rlFixationMonthRent.setSelected(option2);
	}

	private LandlordConfigActivity getConfigActivity() {
		return (LandlordConfigActivity) getActivity();
	}

	private FeeModeListener listener;

	/**
	 * Only one listener is kept, and a later call replaces the earlier one.
	 */
	public void setFeeModeListener(FeeModeListener listener) {
		this.listener = listener;
	}

	public interface FeeModeListener {

		void onSelected(View view);

	}

}
