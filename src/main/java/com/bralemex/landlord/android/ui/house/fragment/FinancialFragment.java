/*
 * Shows the landlord's financial dashboard: credit line, revenue figures, a yearly trend chart and
 * a grid of contract statistics. loadData reads the stored user and house mode and then sends
 * three signed asynchronous requests. Each callback stores its result in a field and calls a bind
 * method that writes into the data binding. loadData runs from onCreateView and again on every
 * onShownAsTab once prepared is set. ClickHandler is bound as the view model for the credit-limit
 * and exit-account actions.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.FragmentFinancialBinding;
import com.bralemex.landlord.android.model.HouseStatisticsBean;
import com.bralemex.landlord.android.model.RentMonthStatisticalBean;
import com.bralemex.landlord.android.model.RentMonthTendency;
import com.bralemex.landlord.android.model.TipsBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.house.LimitCreditActivity;
import com.bralemex.landlord.android.ui.house.WebLoginActivity;
import com.bralemex.landlord.android.ui.house.adapter.FinancialAdapter;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.view.chart.ChartEntry;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FinancialFragment extends BaseFragment {

	private FragmentFinancialBinding binding;
	private RentMonthStatisticalBean rentStatistics;
	private HouseStatisticsBean houseStatistics;
	private UserEntity user;
	private ArrayList<RentMonthTendency> tendencies;
	private boolean centralized;

	private Resources resources;

	private DataHandler dataHandler;

	/**
	 * Stays true until the first contract-statistics bind, so only that first bind scrolls the
	 * page to the top.
	 */
	private boolean firstLoad = true;

	public static FinancialFragment newInstance() {
		return new FinancialFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_financial, container, false);
        // Holds a reference to this fragment so layout click bindings can start activities from
        // it.
        ClickHandler clickHandler = new ClickHandler(this);
        binding.setViewModel(clickHandler);
        binding.setDataHandler(dataHandler = DataHandler.create(savedInstanceState));
		// Set before loadData so later onShownAsTab calls know the binding exists and may reload.
		prepared = true;
		loadData();
		return binding.getRoot();
	}

	@Override
	public void onShownAsTab() {
		super.onShownAsTab();
		if (prepared) {
			loadData();
		}
	}


	/**
	 * 更新「退出集中式账号」
	 */
	public void updateSaasLoginVisibility() {
		// Does nothing before the binding exists. The exit row is visible only when
		// tips_saas_login is 1 and is hidden otherwise, including when no tips are stored.
		if (binding != null) {
			UserDao userDao = UserDao.getInstance(getActivity());
			TipsBean tipsBean = userDao.getTips();
			if (tipsBean != null && tipsBean.tips_saas_login == 1) {
				binding.rlExitSaaS.setVisibility(View.VISIBLE);
			} else {
				binding.rlExitSaaS.setVisibility(View.GONE);
			}
		}
	}


	private void loadData() {
		resources = getResources();
		// The user may be null; then the credit line is not shown and a null token goes into both
		// the request and its signature.
		user = UserDao.getInstance(getActivity()).loadUser();
		if (user != null) {
			binding.tvAvailableMoney.setNumberString(user.credit_line + "");
		}
		// The timestamp is in seconds, and the same value is both sent with each request and
		// passed to signParams.
		long now = System.currentTimeMillis() / 1000 ;
		centralized = UserDao.getInstance(getActivity()).isHouseMode();
		// house_mode is "1" for centralized mode and "2" otherwise, and it also drives the label
		// text in bindRentStatistics.
		String houseMode = centralized ? "1" : "2";

		// All three requests share this map and timestamp, so every signature covers the same
		// house_mode and token.
		ArrayMap<String, String> signParams = new ArrayMap<>();
		signParams.put("house_mode", houseMode);
		String token = user == null ? null : user.token;
		signParams.put("token", token);

		//账单进出统计(月)
		ApiClient.getRestService().billTradeMonth(houseMode, token, now,
				RequestSigner.signParams(signParams, now), new Callback() {
					@Override
					public void success(Object requestResult, Response response) {
						handleBillTrade((RequestResult<RentMonthStatisticalBean>) requestResult, response);
					}

					public void handleBillTrade(RequestResult<RentMonthStatisticalBean> requestResult, Response response) {
						try {
							// The data is used only when ApiClient.handleResponse returns false.
							// Exceptions from the cast or the binding are printed, not rethrown.
							if (!ApiClient.handleResponse(getActivity(), requestResult)) {
								rentStatistics = requestResult.data;
								bindRentStatistics();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						// Each request reports its own failures, so up to three errors can be
						// shown from one loadData call.
						ApiClient.showRequestError(getActivity(), error);
					}
				});

		//账单进出统计(年)
		ApiClient.getRestService().billTradeYear(houseMode, token, now,
				RequestSigner.signParams(signParams, now), new Callback() {
					@Override
					public void success(Object requestResult, Response response) {
						handleYearTrade((RequestListResult<RentMonthTendency>) requestResult, response);
					}

					public void handleYearTrade(RequestListResult<RentMonthTendency> requestListResult,
										 Response response) {
						try {
							if (!ApiClient.handleResponse(getActivity(), requestListResult)) {
								tendencies = requestListResult.data;
								// Stores the list first; bindServerTime then sets the year label
								// and draws the chart from that list.
								bindServerTime(requestListResult.server_time);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						ApiClient.showRequestError(getActivity(), error);
					}
				});


		// 租赁合同统计
		ApiClient.getRestService().houseContractStat(houseMode, token, now,
				RequestSigner.signParams(signParams, now), new Callback() {

					@Override
					public void success(Object requestResult, Response response) {
						handleContractStat((RequestResult<HouseStatisticsBean>) requestResult, response);
					}

					// The inner and outer catches both print the exception, so a failure while
					// binding never reaches Retrofit.
					public void handleContractStat(RequestResult<HouseStatisticsBean> requestResult, Response response) {
						try {
							if (!ApiClient.handleResponse(getActivity(), requestResult)) {
								try {
									houseStatistics = requestResult.data;
									bindHouseStatistics();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						ApiClient.showRequestError(getActivity(), error);
					}
				});
	}


	// 账单进出统计(月)
	private void bindRentStatistics() {
		// Returns early when the month request gave no data, leaving the labels unchanged.
		if (rentStatistics == null) {
			return;
		}
		// The label uses HTML so the apartment type shows in gray, chosen by the centralized flag.
		String markTitle = centralized ? "职业房东 <font color='#787878'>(集中式公寓)</font>"
				: "职业房东 <font color='#787878'>(分散式公寓)</font>";
		binding.tvProfessionalLandlord.setText(Html.fromHtml(markTitle));
		// Every amount gets the rmb_symbol resource as a prefix, and the average also gets
		// postfix_asetof as a suffix.
		binding.tvTotalRevenue.setText(resources.getString(R.string.rmb_symbol) + rentStatistics.total);
		binding.tvThisMonthRevenue.setText(resources.getString(R.string.rmb_symbol) + rentStatistics.month_total);
		binding.tvAverageRevenue.setText(resources.getString(R.string.rmb_symbol) + rentStatistics.average
				+ resources.getString(R.string.postfix_asetof));

	}
	
	private void bindHouseStatistics() {
		if(houseStatistics == null) {
			return;
		}

		// With zero houses both values are "0", with no percent sign. With off_contract at 0 both
		// are "100%". Otherwise a whole percentage prints as an integer: on_contract 3 of 4 gives
		// 300 % 4 == 0, so "75%". A fraction goes through formatDecimal: 1 of 3 gives 33.33… at
		// two places, plus "%".
		String onContractPercent = "";
		String totalContractPercent = "";
		if (houseStatistics.total_house_amount == 0) {
			onContractPercent = "0";
			totalContractPercent = "0";
		} else if (houseStatistics.off_contract == 0) {
			onContractPercent = "100%";
			totalContractPercent = "100%";
		} else {
			if (((houseStatistics.on_contract * 100) % houseStatistics.total_house_amount) == 0) {
				onContractPercent = "" + (houseStatistics.on_contract * 100) / houseStatistics.total_house_amount + "%";
			} else {
				onContractPercent = LandlordUtils.formatDecimal((double) (houseStatistics.on_contract * 100)
						/ houseStatistics.total_house_amount, 2)
						+ "%";
			}

			// The second percentage uses in_contract plus off_contract as its numerator, not
			// on_contract.
			int totalOnContract = houseStatistics.in_contract + houseStatistics.off_contract;
			if (((totalOnContract * 100) % houseStatistics.total_house_amount) == 0) {
				totalContractPercent = "" + (totalOnContract * 100) / houseStatistics.total_house_amount + "%";
			} else {
				totalContractPercent = LandlordUtils.formatDecimal((double) (totalOnContract * 100)
						/ houseStatistics.total_house_amount, 2)
						+ "%";
			}
		}


		// Nine cells are paired with LandlordUtils.houseStatLabels by index, and the last cell is
		// left blank.
		String[] gridItems = new String[9];
		gridItems[0] = "" + houseStatistics.total_house_amount;
		gridItems[1] = "" + houseStatistics.on_contract;
		gridItems[2] = "" + houseStatistics.in_contract;
		gridItems[3] = "" + houseStatistics.off_contract;
		gridItems[4] = "" + houseStatistics.current_week_amount;
		gridItems[5] = "" + houseStatistics.next_month_amount;
		gridItems[6] = onContractPercent;
		gridItems[7] = totalContractPercent;
		gridItems[8] = "";

		FinancialAdapter adapter = new FinancialAdapter(getActivity(), gridItems, LandlordUtils.houseStatLabels);
		binding.gvHouseRelated.setAdapter(adapter);

		//退出集中式账号
		updateSaasLoginVisibility();

		if (firstLoad) {
			// Posted so the scroll runs on a later pass of the UI queue, after the grid has been
			// given its new adapter.
			binding.rootScrollView.post(new Runnable() {
				@Override
				public void run() {
					binding.rootScrollView.scrollTo(0, 0);
				}
			});
			firstLoad = false;
		}
	}

    /**
     * The binding sets this as the view model, and its methods receive the clicked view from the
     * layout.
     */
    public static class ClickHandler {

        private FinancialFragment fragment;

        public ClickHandler(FinancialFragment fragment) {
            this.fragment = fragment;
        }

        public void onClickLimitCredit(View view) {
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(),
                    LimitCreditActivity.class));
        }

		public void onClickExitSaaS(View view) {
			fragment.getActivity().startActivity(new Intent(fragment.getActivity(), WebLoginActivity.class));
            // Called right after startActivity, so the new screen slides up from the bottom while
            // this one fades.
            fragment.getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.exit_anim_fade);
        }
    }


	private void bindTendencyChart() {
		List<ChartEntry> chartEntries = new ArrayList<ChartEntry>();
		ArrayList<String> xLabelsList = new ArrayList<>();

		// j starts at 6, so the first six entries are skipped and one point is drawn for each
		// later entry. For example, 12 entries give six points from indices 6–11. Each point's
		// value is online plus offline, parsed as doubles, and its label is the month plus "月".
		// With six or fewer entries the loop does not run.
		for (int i = 0, j = 6; i < tendencies.size() - 6; i++, j++) {
			double cquery = Double.valueOf(tendencies.get(j).online);
			double tquery = Double.valueOf(tendencies.get(j).offline);
			ChartEntry chartEntry = new ChartEntry();
			chartEntry.value = (float) (cquery + tquery);
			chartEntries.add(chartEntry);
			xLabelsList.add(tendencies.get(j).month + "月");
		}

		// 末尾追加一个值为0的数据点
		ChartEntry lastChartEntry = new ChartEntry();
		lastChartEntry.value = 0.0f;
		// The trailing point gets no x label, so the chart receives one more value than labels.
		chartEntries.add(lastChartEntry);

		binding.chartView.setDatas(chartEntries);
		binding.chartView.setXItem(xLabelsList);
		binding.chartView.refresh();
	}

	/**
	 * Does nothing if the year request gave no list. serverTime is in seconds and is multiplied by
	 * 1000 for formatDay.
	 */
	private void bindServerTime(long serverTime) {
		if (tendencies == null) {
			return;
		}
		binding.tvYear.setText(LandlordUtils.formatDay(serverTime * 1000L));
		bindTendencyChart();
	}

	@Parcel
	public static class DataHandler extends BaseDataHandler {

		/**
		 * Returns the handler saved under "SAVED_STATE_DATA_HANDLER", or a new one when the bundle
		 * is null or holds nothing usable.
		 */
		public static DataHandler create(Bundle savedInstanceState) {
			DataHandler handler = null;
			if (savedInstanceState != null) {
				handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
			}
			return handler == null ? new DataHandler() : handler;
		}
	}
}
