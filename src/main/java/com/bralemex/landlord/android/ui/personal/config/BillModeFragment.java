/*
 * Lets the user pick one of three billing modes by tapping rows. A tap highlights that row,
 * records the choice as billMode 1, 2 or 3 on the host activity's shared DataHandler, and notifies
 * an optional listener. The host must be a LandlordConfigActivity, because getConfigActivity casts
 * to it. Other fragments reading the same DataHandler see the choice.
 */
package com.bralemex.landlord.android.ui.personal.config;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.FragmentLandlordConfig2Binding;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity;
import com.zuwoojia.landlord.android.R;

public class BillModeFragment extends BaseFragment {

	private Resources resources;
	private LandlordConfigActivity.DataHandler dataHandler;

	private FragmentLandlordConfig2Binding binding;

	public static BillModeFragment newInstance() {
		return new BillModeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment2_landlord_config, container,
				false);
		initViews();
		return binding.getRoot();
	}

	private void initViews() {
		// The activity's DataHandler is shared, not copied, so billMode set here is what the
		// config summary later reads.
		resources = getConfigActivity().getResources();
		dataHandler = getConfigActivity().getDataHandler();

		binding.rlCalendarMonth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectOptions(true, false, false);
				// The rows map to billMode 1 (calendar month), 2 (lease start) and 3 (rent day).
				dataHandler.billMode = 1;
				// The listener is optional, and the choice is recorded even when none is set.
				if (listener != null) {
					listener.onSelected(v);
				}
			}
		});
		binding.rlLeaseStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectOptions(false, true, false);
				dataHandler.billMode = 2;
				if (listener != null) {
					listener.onSelected(v);
				}
			}
		});
		binding.rlRentDay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectOptions(false, false, true);
				dataHandler.billMode = 3;
				if (listener != null) {
					listener.onSelected(v);
				}
			}
		});
	}

	/**
	 * Each row gets either the chosen or the plain icon plus a matching selected state. Callers
	 * pass exactly one true, so only one row looks selected.
	 */
	private void selectOptions(boolean option1, boolean option2, boolean option3) {
		binding.ivCalendarMonth
				.setImageDrawable(resources.getDrawable(option1 ? R.drawable.ic_option_circular
						: R.drawable.ic_single_nor));
		binding.rlCalendarMonth.setSelected(option1);
		binding.ivLeaseStart
				.setImageDrawable(resources.getDrawable(option2 ? R.drawable.ic_option_circular
						: R.drawable.ic_single_nor));
		binding.rlLeaseStart.setSelected(option2);
		binding.ivRentDay
				.setImageDrawable(resources.getDrawable(option3 ? R.drawable.ic_option_circular
						: R.drawable.ic_single_nor));
		binding.rlRentDay.setSelected(option3);
	}

	private LandlordConfigActivity getConfigActivity() {
		return (LandlordConfigActivity) getActivity();
	}

	private BillModeListener listener;

	public void setBillModeListener(BillModeListener listener) {
		this.listener = listener;
	}

	public interface BillModeListener {

		void onSelected(View view);

	}

}
