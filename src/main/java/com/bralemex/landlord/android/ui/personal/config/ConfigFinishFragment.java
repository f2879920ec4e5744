/*
 * Shows a summary of the chosen house, billing and fee modes. It refreshes when the
 * ACTION_LANDLORD_CONFIG message arrives through MessageDispatcher, not when the view is created.
 * Each refresh reads the current values from the host LandlordConfigActivity's DataHandler and
 * turns the codes into text with LandlordUtils. The listener is registered in onCreateView and
 * removed in onDestroy.
 */
package com.bralemex.landlord.android.ui.personal.config;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.FragmentLandlordConfig4Binding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.zuwoojia.landlord.android.R;

public class ConfigFinishFragment extends BaseFragment {

	private FragmentLandlordConfig4Binding binding;
	private LandlordConfigActivity.DataHandler dataHandler;
	private MessageListener listener;

	public static ConfigFinishFragment newInstance() {
		return new ConfigFinishFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment4_landlord_config, container,
				false);
		addListener();
		return binding.getRoot();
	}

	private void fillTexts() {
		// The handler is fetched at message time, so the texts match the latest choices made in
		// the other config fragments.
		dataHandler = getConfigActivity().getDataHandler();

		binding.tvHouseMode.setText(LandlordUtils.getPublishModeName(dataHandler.houseMode));
		binding.tvBillMode.setText(LandlordUtils.getPeriodDescription(dataHandler.billMode));
		binding.tvCostMode.setText(LandlordUtils.getLooseRentDescription(dataHandler.feeMode));
	}

	private void addListener() {
		// onCreateView can run again when the view is rebuilt, so the old listener is removed
		// first to avoid receiving each message twice.
		if (listener != null) {
			MessageDispatcher.getInstance().removeListener(listener);
		}
		listener = new ConfigMessageListener();
		MessageDispatcher.getInstance().addListener(listener);
	}

	private LandlordConfigActivity getConfigActivity() {
		return (LandlordConfigActivity) getActivity();
	}

	private class ConfigMessageListener extends MessageListener {

		@Override
		public void onMessage(String message) {
			// Other messages are ignored; only this action refreshes the texts.
			if (message.equals("ACTION_LANDLORD_CONFIG")) {
				fillTexts();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here keeps the shared dispatcher from calling fillTexts on a destroyed
		// fragment.
		MessageDispatcher.getInstance().removeListener(listener);
	}

}
