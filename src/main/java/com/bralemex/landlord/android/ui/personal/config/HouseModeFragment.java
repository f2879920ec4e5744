/*
 * Lets the user pick how houses are released, batch or single, by tapping one of two rows. A tap
 * highlights the row, stores houseMode 1 or 2 on the host LandlordConfigActivity's shared
 * DataHandler, and notifies an optional HouseModeListener. The host must be a
 * LandlordConfigActivity, because getConfigActivity casts to it. The finish summary reads the same
 * houseMode field when it refreshes.
 */
package com.bralemex.landlord.android.ui.personal.config;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.FragmentLandlordConfig1Binding;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity;
import com.zuwoojia.landlord.android.R;

public class HouseModeFragment extends BaseFragment {

	private FragmentLandlordConfig1Binding binding;
	private Resources resources;
	private LandlordConfigActivity.DataHandler dataHandler;

	public static HouseModeFragment newInstance() {
		return new HouseModeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment1_landlord_config, container,
				false);
		initViews();
		return binding.getRoot();
	}

	private void initViews() {
		resources = getConfigActivity().getResources();
		// This is the activity's own handler, not a copy, so the houseMode set here is shared with
		// the other config fragments.
		dataHandler = getConfigActivity().getDataHandler();

		binding.rlBatchRelease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectOptions(true, false);
				// Batch release stores 1 and single release stores 2.
				dataHandler.houseMode = 1;
				// The listener may be null, and the stored choice does not depend on it.
				if (listener != null) {
					listener.onSelected(v);
				}
			}
		});

		binding.rlSingleRelease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectOptions(false, true);
				dataHandler.houseMode = 2;
				if (listener != null) {
					listener.onSelected(v);
				}
			}
		});
	}

	/**
	 * Callers always pass one true and one false, keeping exactly one row's icon and selected
	 * state active.
	 */
	private void selectOptions(boolean option1, boolean option2) {
		binding.ivBatchRelease
				.setImageDrawable(resources.getDrawable(option1 ? R.drawable.ic_option_circular
						: R.drawable.ic_single_nor));
		binding.rlBatchRelease.setSelected(option1);
		binding.ivSingleRelease
				.setImageDrawable(resources.getDrawable(option2 ? R.drawable.ic_option_circular
						: R.drawable.ic_single_nor));
		binding.rlSingleRelease.setSelected(option2);
	}

	private LandlordConfigActivity getConfigActivity() {
		return (LandlordConfigActivity) getActivity();
	}

	private HouseModeListener listener;

	/**
	 * Setting a new listener replaces the previous one, and passing null stops notifications.
	 */
	public void setHouseModeListener(HouseModeListener listener) {
		this.listener = listener;
	}

	public interface HouseModeListener {

		void onSelected(View view);

	}

}
