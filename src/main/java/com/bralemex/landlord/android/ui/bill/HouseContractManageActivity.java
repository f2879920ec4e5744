/*
 * Shows the landlord's full contract list, paged with pull-to-refresh, with no room or contract
 * filter, plus a toolbar button that opens contract search. initBinding inflates the layout,
 * restores or creates the DataHandler and binds a presenter. It then builds a PullListController
 * whose loader sends one signed listContract request per page and fills reused row bindings from
 * each ContractListBean. Tapping a row opens a rent-info or contract screen. A MessageDispatcher
 * listener reloads on the unsign action and is removed in onDestroy.
 */
package com.bralemex.landlord.android.ui.bill;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.binding.HouseContractManageBinding;
import com.bralemex.landlord.android.binding.ItemContractSearchBinding;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.ContractListBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.signed.PayRentInfoActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.zuwoojia.landlord.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;

/**
 * 合同管理列表
 */
public class HouseContractManageActivity extends BaseActivity
{

	private HouseContractManageBinding binding;
	/**
	 * Null until setupContractList builds it, hence the check in refreshList.
	 */
	private PullListController pageLoader;
	private DataHandler dataHandler;
	/**
	 * The loader given to the controller. loadData reads nextPage and callback from it. It is set
	 * inside the setLoader argument, before build and before the first refresh.
	 */
	private PullListController.PagedLoader loaderCallback;
	/**
	 * Kept so onDestroy removes the same instance it registered.
	 */
	private MessageListener actionReceiver;

	@Override
	protected void initBinding(ViewGroup contentView, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_house_contract_manage, contentView, true);
		// Must run before setupContractList, which reads uiConfig from this handler through
		// getUiConfig.
		dataHandler = DataHandler.create(savedInstanceState);
		// The layout receives a presenter wrapping this activity. The handler is used here only
		// through getUiConfig.
		binding.setPresenter(new ActivityBoundHolder(this));

		setupContractList(savedInstanceState);
		registerActionReceiver();
	}

	private void setupContractList(Bundle savedInstanceState) {
		getUiConfig().setTitle("合同管理");
		// Enables the second right button, whose taps reach onClickRightButton2.
		getUiConfig().setShowRightButton2(true);
		setCenterIcon(R.drawable.search_icon);
		binding.emptyLayout.imageNodata.setImageResource(R.mipmap.icon_no_bill);
		binding.emptyLayout.tvEmpty.setText("暂无合同");
		pageLoader = PullListController.create(this)
				.setHeaderView(binding.frameLayout)
				.bindListView(binding.listView)
				.setLoader(loaderCallback = new PullListController.PagedLoader<ContractListBean>()
				{
					@Override
					protected void loadData() {
						String token;
						// The token is null with no logged-in user. The call gets the raw value,
						// the signed map its string form.
						UserEntity loginUser = UserDao.getInstance(HouseContractManageActivity.this).loadUser();
						if (loginUser == null) token = null;
						else token = loginUser.token;
						// One page value feeds both the signed map and the call.
						int page = loaderCallback.nextPage();
						// Whole seconds: for example, 12,345 ms becomes 12. The same value is sent
						// and signed.
						long timestamp = System.currentTimeMillis()/1000;
						// 参与签名的请求参数
						ArrayMap params =  new ArrayMap();
						// tab_type "-1" and page_size "15" pair with the literal -1 and 15 in the
						// call below, so keep them in step.
						params.put("tab_type","-1");
						params.put("page",page+"");
						params.put("page_size","15");
						params.put("token",token+"");
						// The loader supplies the callback the response is delivered to.
						Callback callback = loaderCallback.callback();
						// No room or contract id is sent here, and neither appears in the signed
						// map, unlike the room-scoped list.
						ApiClient.getRestService().listContract(
								null,
								null,
								-1,
								null,
								page,
								15,
								token,
								timestamp,
								RequestSigner.signParams(params,timestamp),
								callback
						);
					}

					@Override
					protected void bindViewHolder(final ContractListBean data, ViewDataBinding holder, final int position) {
						// The cast holds because createViewHolder inflates only
						// ItemContractSearchBinding.
						ItemContractSearchBinding item = (ItemContractSearchBinding) holder;
						bindItem(item, data,position);
					}

					@Override
					protected ViewDataBinding createViewHolder(int viewType, ViewGroup parent) {
						// Inflated with attachToRoot false, leaving the list view to attach the
						// row.
						ItemContractSearchBinding item = DataBindingUtil.inflate(getLayoutInflater(),
								R.layout.view_item_contract_search, parent, false);
						return item;
					}
				})
				.build();
		// Paging state is restored before refreshList starts loading.
		pageLoader.restoreState(savedInstanceState);
		refreshList();
	}

	/**
	 * Fills one reused row. Colours and the relet icon are reset to defaults before any state
	 * branch changes them.
	 */
	private void bindItem(ItemContractSearchBinding item, final ContractListBean data,int position) {
		// A null item leaves the row as it was, including its old listener.
		if(data!=null){
			String village = data.house.village;
			int floor_number = data.house.floor_number;
			String room_number = data.house.room_number;
			// Room "0" is blanked. With floor 5, the address ends in "5号楼 " and nothing after it.
			if(data.house.room_number.equals("0")){
				room_number = "";
			}
			String real_name = data.tenant.real_name;
			int contract_state = data.contract.contract_state;
			// Seconds are scaled to milliseconds for Date. The 1000L forces long arithmetic: for
			// example, 2,000 s becomes 2,000,000 ms.
			long rent_start_time = data.contract.rent_start_date*1000L;
			long rent_end_time = data.contract.rent_end_date*1000L;
			//相应的进行展示
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
			String start_time_S = sdf2.format(new Date(rent_start_time));
			String end_time_S = sdf2.format(new Date(rent_end_time));
			item.tvDetailedAddress.setText(village+" "+floor_number+"号楼 "+room_number);
			item.tvTenantsName.setText(real_name);
			item.tvTimeLimit.setText(start_time_S+"-"+end_time_S);
			// Hidden by default and shown below only when origin_contract_id is set.
			item.ivReletIco.setVisibility(View.GONE);

			// Defaults first, because a recycled row may still carry the dimmed colours from a
			// state 4 or 5 contract.
			item.tvDetailedAddress.setTextColor(getResources().getColor(R.color.houst_list_title));
			item.tvState.setTextColor(getResources().getColor(R.color.houst_list_title));
			item.tvName.setTextColor(getResources().getColor(R.color.color_787878));
			item.tvTenantsName.setTextColor(getResources().getColor(R.color.color_787878));
			item.tvTime.setTextColor(getResources().getColor(R.color.color_787878));
			item.tvTimeLimit.setTextColor(getResources().getColor(R.color.color_787878));

			//0=签约中，1=已签约，2=将过期，3=过期，4=失效，5=已取消
			if(contract_state==0){
				item.tvState.setText("签约中");
				item.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_green),null,null,null);
			}else if(contract_state==1){
				// For state 1, input_type 1 picks the first label and any other value the second.
				String input_type = data.contract.input_type==1?"已生效":"已签约";
				item.tvState.setText(input_type);
				item.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_green),null,null,null);
			}else if(contract_state==2){
				item.tvState.setText("将过期");
				item.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_red),null,null,null);
			}else if(contract_state==3){
				item.tvState.setText("过期");
				item.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_grey),null,null,null);
			}else if(contract_state==4||contract_state==5){
				String contract_name = contract_state==4?"失效":"已取消";
				item.tvState.setText(contract_name);
				item.tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dot_grey),null,null,null);

				item.tvDetailedAddress.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
				item.tvState.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
				item.tvName.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
				item.tvTenantsName.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
				item.tvTime.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
				item.tvTimeLimit.setTextColor(getResources().getColor(R.color.houst_assistant_sub_title));
			}else{
				// Unlisted state values show an empty label.
				item.tvState.setText("");
			}

			//有原合同ID（非空且不为0）时显示续租图标
			if(!LandlordUtils.isEmptyString(data.contract.origin_contract_id)){
				if(!"0".equals(data.contract.origin_contract_id)){
					item.ivReletIco.setVisibility(View.VISIBLE);
				}
			}

			// Rebound on each bind, so a recycled row opens its current contract.
			bindClickListener(item,data,position);
		}
	}

	private void bindClickListener(ItemContractSearchBinding item, ContractListBean data, int position) {
		item.getRoot().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = null;
				// input_type 为 1 时打开租金信息页，否则打开合同页
				if(data.contract.input_type==1){
					intent = new Intent(HouseContractManageActivity.this, PayRentInfoActivity.class);
				}else{
					intent = new Intent(HouseContractManageActivity.this, SignedContractActivity.class);
				}
				// Both destination screens read the contract id under one extra key.
				intent.putExtra("EXTRA_CONTRACT_ID",data.contract.id);
				startActivity(intent);
			}
		});
	}

	private void registerActionReceiver()
	{
		actionReceiver = new ManageActionReceiver();
		MessageDispatcher.getInstance().addListener(actionReceiver);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Removes the receiver added in registerActionReceiver, so refreshList is no longer driven
		// by the dispatcher after destruction.
		MessageDispatcher.getInstance().removeListener(actionReceiver);
	}

	@Override
	protected BaseDataHandler.UIConfig getUiConfig()
	{
		// Valid only after initBinding has created dataHandler.
		return dataHandler.uiConfig.get();
	}

	/**
	 * Screen state saved through Parceler. Its wrapper carries only uiConfig.
	 */
	@Parcel
	public static class DataHandler extends BaseDataHandler
	{
		public static DataHandler create(Bundle savedInstanceState)
		{
			DataHandler dataHandler = null;
			if (savedInstanceState != null) {
				// A new handler is returned when there is no bundle or the key gives no handler.
				dataHandler = (DataHandler) Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
			}
			if (dataHandler != null) {
				return dataHandler;
			}
			return new DataHandler();
		}
	}

	/**
	 * Binding presenter for this activity.
	 */
	public static class ActivityBoundHolder extends ActivityHolder
	{
		public ActivityBoundHolder(HouseContractManageActivity activity)
		{
			super(activity);
		}
	}

	private class ManageActionReceiver extends MessageListener
	{
		@Override
		public void onMessage(String action)
		{
			// Only the unsign action triggers a reload. Every other action is ignored.
			if (action.equals("ACTION_UNSIGN_HOUSE_CONTRACT"))
			{
				//刷新列表
				refreshList();
			}
		}
	}

	@Override
	protected void onClickRightButton2() {
		// Opens the search screen. No extras are passed.
		Intent searchIntent = new Intent(HouseContractManageActivity.this, HouseContractSearchActivity.class);
		startActivity(searchIntent);
	}

	/**
	 * Public, so code outside this class can trigger a reload. It does nothing until pageLoader
	 * exists.
	 */
	public void refreshList()
	{
		if (pageLoader != null) pageLoader.startRefresh();
	}
}
