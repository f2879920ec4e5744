/*
 * Resolves a layout to its binding object in two steps. getLayoutId turns a string tag of the form
 * layout/<name>_0 into an R.layout id, and getDataBinder(View) turns that id into a binding by
 * calling the matching class's static bind(view, component). The two switches are parallel tables
 * over the same layouts, so a layout must appear in both, or the lookup ends in 0 or null. The
 * class keeps no state, so each answer depends only on the arguments. The View[] overload and
 * convertBrIdToString return null for every input.
 */
package android.databinding;

import android.view.View;

import com.bralemex.landlord.android.binding.*;
import com.zuwoojia.landlord.android.R;

/**
 * What the data binding compiler would generate: DataBindingUtil 1.3.1 does `new DataBinderMapper()`
 * and asks it for the binding class of each layout.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 15;

    /**
     * Sets nothing, because the class has no instance fields. A fresh instance therefore behaves
     * exactly like any other, and one instance can serve any number of lookups in any order.
     */
    public DataBinderMapper() {
    }

    /**
     * Looks the id up in a switch and passes view and bindingComponent unchanged to that layout's
     * binding class. Case labels must be constant expressions, so the R.layout fields must be
     * final for this to compile. Two layouts sharing one id would be a duplicate-label compile
     * error. An id with no case falls through to the null at the end, and that includes 0 from
     * getLayoutId.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // AccountManagementBinding has no Activity prefix, while the activity_ cases that
            // follow do. Binding class names therefore can't be derived mechanically from layout
            // names, and each pairing has to be read from this table.
            case R.layout.activity_account_management:
                return AccountManagementBinding.bind(view, bindingComponent);
            case R.layout.activity_add_other_fee:
                return ActivityAddOtherFeeBinding.bind(view, bindingComponent);
            case R.layout.activity_authentic:
                return ActivityAuthenticBinding.bind(view, bindingComponent);
            // Each case returns at once, so no case falls into the next. The order of cases has no
            // effect on the result, and a new layout can be added at any position.
            case R.layout.activity_base:
                return ActivityBaseBinding.bind(view, bindingComponent);
            case R.layout.activity_bill_hint:
                return ActivityBillHintBinding.bind(view, bindingComponent);
            case R.layout.activity_bill_list:
                return ActivityBillListBinding.bind(view, bindingComponent);
            case R.layout.activity_bill_period_list:
                return ActivityBillPeriodListBinding.bind(view, bindingComponent);
            case R.layout.activity_calender:
                return ActivityCalenderBinding.bind(view, bindingComponent);
            case R.layout.activity_camera_zxing:
                return ActivityCameraZxingBinding.bind(view, bindingComponent);
            // activity_certification_landlord_audit and activity_certification_landlord are
            // separate resources with separate ids. Sharing a prefix causes no overlap, because
            // the switch matches whole ids and never prefixes.
            case R.layout.activity_certification_landlord_audit:
                return ActivityCertificationLandlordAuditBinding.bind(view, bindingComponent);
            case R.layout.activity_certification_landlord:
                return ActivityCertificationLandlordBinding.bind(view, bindingComponent);
            case R.layout.activity_certification_landlord_privilege:
                return ActivityCertificationLandlordPrivilegeBinding.bind(view, bindingComponent);
            case R.layout.activity_house_contract_search:
                return ActivityHouseContractSearchBinding.bind(view, bindingComponent);
            case R.layout.activity_house_detail_tenant:
                return ActivityHouseDetailTenantBinding.bind(view, bindingComponent);
            // Layout activity_tenant_information maps to ActivityInputTenantInformationBinding.
            // Layout activity_input_tenant_information2, further down, maps to
            // InputTenantInformationBinding. The two names are easy to swap, so check both layout
            // and class when editing either case.
            case R.layout.activity_tenant_information:
                return ActivityInputTenantInformationBinding.bind(view, bindingComponent);
            case R.layout.activity_message_details:
                return ActivityMessageDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_message_list:
                return ActivityMessageListBinding.bind(view, bindingComponent);
            case R.layout.activity_message_setting:
                return ActivityMessageSettingBinding.bind(view, bindingComponent);
            case R.layout.activity_my_colletion:
                return ActivityMyColletionBinding.bind(view, bindingComponent);
            case R.layout.activity_order_list:
                return ActivityOrderListBinding.bind(view, bindingComponent);
            case R.layout.activity_other_contion:
                return ActivityOtherContionBinding.bind(view, bindingComponent);
            // activity_release_house maps to ActivityReleaseHouseBinding. The
            // fragment_release_house4 and fragment_release_house1 layouts below have their own ids
            // and their own classes, FragmentReleaseHouse4Binding and ReleaseHouseBinding.
            case R.layout.activity_release_house:
                return ActivityReleaseHouseBinding.bind(view, bindingComponent);
            case R.layout.activity_renew_contract:
                return ActivityRenewContractBinding.bind(view, bindingComponent);
            case R.layout.activity_rent_account:
                return ActivityRentAccountBinding.bind(view, bindingComponent);
            case R.layout.activity_sign_to_renter:
                return ActivitySignToRenterBinding.bind(view, bindingComponent);
            case R.layout.activity_signed:
                return ActivitySignedBinding.bind(view, bindingComponent);
            case R.layout.activity_unionpay_add:
                return ActivityUnionpayAddBinding.bind(view, bindingComponent);
            case R.layout.activity_web_login:
                return ActivityWebLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_webview:
                return ActivityWebviewBinding.bind(view, bindingComponent);
            // From here on, many activity_ layouts map to classes without the Activity prefix, as
            // AuthenticCompleteBinding shows. Some move Activity to the end of the name instead,
            // as EvictionTenantActivityBinding and FeedbackActivityBinding do.
            case R.layout.activity_authentic_complete:
                return AuthenticCompleteBinding.bind(view, bindingComponent);
            // The view_ prefix of the layout is dropped in the class name here, giving
            // BaseMapviewBinding. The view_activity_header case near the end keeps it.
            case R.layout.view_base_mapview:
                return BaseMapviewBinding.bind(view, bindingComponent);
            case R.layout.view_bill_item:
                return BillItemBinding.bind(view, bindingComponent);
            case R.layout.activity_collect_rent_list:
                return CollectRentListBinding.bind(view, bindingComponent);
            case R.layout.activity_concerning_main:
                return ConcerningMainBinding.bind(view, bindingComponent);
            case R.layout.activity_contact_help:
                return ContactHelpBinding.bind(view, bindingComponent);
            case R.layout.activity_credit_sesame:
                return CreditSesameBinding.bind(view, bindingComponent);
            case R.layout.activity_credit_sesame_guide:
                return CreditSesameGuideBinding.bind(view, bindingComponent);
            case R.layout.activity_credit_sesame_main:
                return CreditSesameMainBinding.bind(view, bindingComponent);
            case R.layout.view_detail_address_item:
                return DetailAddressItemBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_other_condition:
                return EditOtherConditionBinding.bind(view, bindingComponent);
            // activity_eviction_tenant becomes EvictionTenantActivityBinding, with Activity as a
            // suffix. A class name built from the prefix pattern would not match this case.
            case R.layout.activity_eviction_tenant:
                return EvictionTenantActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_fee_device_select:
                return FeeDeviceSelectActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return FeedbackActivityBinding.bind(view, bindingComponent);
            // These fragment_ layouts keep a Fragment prefix in their class names.
            // fragment_house_list, fragment_location and fragment_management further down map to
            // HouseListBinding, LocationBinding and ManagementBinding instead.
            case R.layout.fragment_base_refresh_list:
                return FragmentBaseRefreshListBinding.bind(view, bindingComponent);
            case R.layout.fragment_concentrate:
                return FragmentConcentrateBinding.bind(view, bindingComponent);
            case R.layout.fragment_financial:
                return FragmentFinancialBinding.bind(view, bindingComponent);
            // The digit in fragment1_landlord_config moves to the end of the class name. For
            // example, fragment1 gives FragmentLandlordConfig1Binding, and the next three cases
            // follow the same rule for 2, 3 and 4.
            case R.layout.fragment1_landlord_config:
                return FragmentLandlordConfig1Binding.bind(view, bindingComponent);
            case R.layout.fragment2_landlord_config:
                return FragmentLandlordConfig2Binding.bind(view, bindingComponent);
            case R.layout.fragment3_landlord_config:
                return FragmentLandlordConfig3Binding.bind(view, bindingComponent);
            case R.layout.fragment4_landlord_config:
                return FragmentLandlordConfig4Binding.bind(view, bindingComponent);
            case R.layout.fragment_mine:
                return FragmentMineBinding.bind(view, bindingComponent);
            // The trailing digit of fragment_release_house4 stays at the end of
            // FragmentReleaseHouse4Binding. fragment_release_house1, by contrast, maps to
            // ReleaseHouseBinding with no digit.
            case R.layout.fragment_release_house4:
                return FragmentReleaseHouse4Binding.bind(view, bindingComponent);
            case R.layout.fragment_release_step2:
                return FragmentReleaseStep2Binding.bind(view, bindingComponent);
            case R.layout.fragment_rent_house_list:
                return FragmentRentHouseListBinding.bind(view, bindingComponent);
            case R.layout.fragment_section:
                return FragmentSectionBinding.bind(view, bindingComponent);
            case R.layout.activity_function_config:
                return FunctionConfigActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_grant_webview:
                return GrantWebviewActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_host_information:
                return HostInformationBinding.bind(view, bindingComponent);
            case R.layout.activity_house_contract_list:
                return HouseContractListBinding.bind(view, bindingComponent);
            case R.layout.activity_house_contract_manage:
                return HouseContractManageBinding.bind(view, bindingComponent);
            case R.layout.activity_house_equipment_include:
                return HouseEquipmentIncludeBinding.bind(view, bindingComponent);
            // fragment_house_list maps to HouseListBinding with no Fragment prefix, unlike
            // fragment_rent_house_list just above it, which maps to FragmentRentHouseListBinding.
            case R.layout.fragment_house_list:
                return HouseListBinding.bind(view, bindingComponent);
            case R.layout.activity_house_location:
                return HouseLocationBinding.bind(view, bindingComponent);
            case R.layout.activity_house_main:
                return HouseMainBinding.bind(view, bindingComponent);
            case R.layout.activity_house_manage:
                return HouseManageActivityBinding.bind(view, bindingComponent);
            // Layout activity_input_tenant_information2 is bound by InputTenantInformationBinding,
            // which has no digit. It is the partner of the activity_tenant_information case above,
            // which uses the Activity-prefixed class.
            case R.layout.activity_input_tenant_information2:
                return InputTenantInformationBinding.bind(view, bindingComponent);
            // view_item_assistant keeps the Item word first in ItemAssistantBinding.
            // view_item_rent_house, view_item_search_condition and view_item_sign_manage further
            // down put Item last instead.
            case R.layout.view_item_assistant:
                return ItemAssistantBinding.bind(view, bindingComponent);
            case R.layout.view_item_collect_rent:
                return ItemCollectRentBinding.bind(view, bindingComponent);
            case R.layout.view_item_contract_search:
                return ItemContractSearchBinding.bind(view, bindingComponent);
            case R.layout.view_item_house:
                return ItemHouseBinding.bind(view, bindingComponent);
            case R.layout.view_item_meet_message:
                return ItemMeetMessageBinding.bind(view, bindingComponent);
            case R.layout.activity_landlord_bill_detail:
                return LandlordBillDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_landlord_config:
                return LandlordConfigBinding.bind(view, bindingComponent);
            case R.layout.activity_landlord_finance:
                return LandlordFinanceBinding.bind(view, bindingComponent);
            case R.layout.fragment_landlord_house_list_main:
                return LandlordHouseListMainBinding.bind(view, bindingComponent);
            case R.layout.activity_launch:
                return LaunchBinding.bind(view, bindingComponent);
            // layout_empty keeps its prefix as LayoutEmptyBinding, while layout_share near the end
            // becomes ShareLayoutBinding. A search for a binding class by its layout's prefix
            // would miss one of them.
            case R.layout.layout_empty:
                return LayoutEmptyBinding.bind(view, bindingComponent);
            case R.layout.layout_recyclerview:
                return LayoutRecyclerviewBinding.bind(view, bindingComponent);
            case R.layout.activity_limit_credit:
                return LimitCreditBinding.bind(view, bindingComponent);
            // activity_list and activity_login map to the short names ListBinding and
            // LoginBinding. For example, the tag layout/activity_login_0 resolves through
            // getLayoutId to R.layout.activity_login, and this switch then returns
            // LoginBinding.bind(view, bindingComponent).
            case R.layout.activity_list:
                return ListBinding.bind(view, bindingComponent);
            case R.layout.fragment_location:
                return LocationBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return LoginBinding.bind(view, bindingComponent);
            case R.layout.activity_look_rent_promise:
                return LookRentPromiseBinding.bind(view, bindingComponent);
            case R.layout.activity_make_bill:
                return MakeBillBinding.bind(view, bindingComponent);
            case R.layout.activity_make_calendar:
                return MakeCalendarBinding.bind(view, bindingComponent);
            case R.layout.fragment_management:
                return ManagementBinding.bind(view, bindingComponent);
            case R.layout.activity_meet_message_detail:
                return MeetMessageDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_meet_message_list:
                return MeetMessageListBinding.bind(view, bindingComponent);
            case R.layout.activity_message:
                return MessageBinding.bind(view, bindingComponent);
            // The message_ layouts keep their prefix and add Item or Header in the same order as
            // the layout name. For example, message_system_header gives
            // MessageSystemHeaderBinding.
            case R.layout.message_house_item:
                return MessageHouseItemBinding.bind(view, bindingComponent);
            case R.layout.message_landlord_item:
                return MessageLandlordItemBinding.bind(view, bindingComponent);
            case R.layout.message_renter_item:
                return MessageRenterItemBinding.bind(view, bindingComponent);
            case R.layout.message_system_header:
                return MessageSystemHeaderBinding.bind(view, bindingComponent);
            case R.layout.message_system_item:
                return MessageSystemItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_house_list:
                return MyHouseListBinding.bind(view, bindingComponent);
            case R.layout.view_order_item:
                return OrderItemBinding.bind(view, bindingComponent);
            // The single word payrent in activity_payrent_info becomes PayRent in
            // PayRentInfoBinding. The next case, activity_pay_rent_list, also gives PayRent, so
            // the two classes share a prefix even though their layout names differ.
            case R.layout.activity_payrent_info:
                return PayRentInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_pay_rent_list:
                return PayRentListBinding.bind(view, bindingComponent);
            case R.layout.activity_phone_config_list:
                return PhoneConfigListBinding.bind(view, bindingComponent);
            case R.layout.activity_picker:
                return PickerBinding.bind(view, bindingComponent);
            case R.layout.view_pictures_grid:
                return PicturesGridBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return RegisterBinding.bind(view, bindingComponent);
            // fragment_release_house1 is bound by ReleaseHouseBinding, without the Fragment prefix
            // or the digit. It is not the class used for activity_release_house.
            case R.layout.fragment_release_house1:
                return ReleaseHouseBinding.bind(view, bindingComponent);
            // view_item_rent_house becomes RentHouseItemBinding, with the view_ prefix dropped and
            // Item moved to the end. view_item_house, above, keeps Item first as ItemHouseBinding.
            case R.layout.view_item_rent_house:
                return RentHouseItemBinding.bind(view, bindingComponent);
            case R.layout.activity_rent_include:
                return RentIncludeActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_rent_promise:
                return RentPromiseActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_report:
                return ReportActivityBinding.bind(view, bindingComponent);
            case R.layout.view_item_search_condition:
                return SearchConditionItemBinding.bind(view, bindingComponent);
            case R.layout.activity_search_house:
                return SearchHouseActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_select_area:
                return SelectAreaBinding.bind(view, bindingComponent);
            case R.layout.activity_select_house_number:
                return SelectHouseNumberBinding.bind(view, bindingComponent);
            case R.layout.activity_select_map:
                return SelectMapBinding.bind(view, bindingComponent);
            case R.layout.activity_service_provision:
                return ServiceProvisionBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, bindingComponent);
            // layout_share becomes ShareLayoutBinding, with Layout as a suffix. layout_empty and
            // layout_recyclerview keep Layout as a prefix.
            case R.layout.layout_share:
                return ShareLayoutBinding.bind(view, bindingComponent);
            case R.layout.view_item_sign_manage:
                return SignManageItemBinding.bind(view, bindingComponent);
            case R.layout.activity_signed_contract:
                return SignedContractActivityBinding.bind(view, bindingComponent);
            case R.layout.view_item_signed_house:
                return SignedHouseItemBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return SplashActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_system_help:
                return SystemHelpActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_tenant_complete_information:
                return TenantCompleteInformationBinding.bind(view, bindingComponent);
            // view_activity_header keeps the View prefix as ViewActivityHeaderBinding, unlike the
            // other view_ layouts in this table.
            case R.layout.view_activity_header:
                return ViewActivityHeaderBinding.bind(view, bindingComponent);
            // Last case. A new bound layout needs a case here and a matching tag case in
            // getLayoutId. Without both, lookups through a tag end in 0 or null.
            case R.layout.view_item_zk_house:
                return ZkHouseItemBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case, such as the 0 that getLayoutId returns for an unknown
        // tag. The caller gets null here rather than an exception.
        return null;
    }

    /**
     * Returns null for every layout id and every views array. Any binding requested with several
     * root views gets nothing from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps an exact tag string to an R.layout id, and returns 0 when nothing matches. For example,
     * "layout/activity_login_0" gives R.layout.activity_login, while "layout/activity_login_1" or
     * "activity_login_0" without the layout/ prefix match no case and give 0. A String switch
     * compares with equals, so matching is exact and case-sensitive. Android resource ids are
     * nonzero, so 0 can't be mistaken for a real layout.
     */
    int getLayoutId(String tag) {
        // This check must come first. A switch on a null String throws NullPointerException, so
        // without the check a null tag would crash the lookup instead of reading as no match.
        if (tag == null) {
            return 0;
        }
        // Each case is a layout file name wrapped as layout/<name>_0, and it returns the R.layout
        // id of that same name. This table and the switch in getDataBinder(View) must list the
        // same layouts. A tag added here without a binding case ends in null there, and a binding
        // case missing here can't be reached from a tag.
        switch (tag) {
            case "layout/activity_account_management_0":
                return R.layout.activity_account_management;
            case "layout/activity_add_other_fee_0":
                return R.layout.activity_add_other_fee;
            case "layout/activity_authentic_0":
                return R.layout.activity_authentic;
            case "layout/activity_base_0":
                return R.layout.activity_base;
            case "layout/activity_bill_hint_0":
                return R.layout.activity_bill_hint;
            case "layout/activity_bill_list_0":
                return R.layout.activity_bill_list;
            case "layout/activity_bill_period_list_0":
                return R.layout.activity_bill_period_list;
            case "layout/activity_calender_0":
                return R.layout.activity_calender;
            case "layout/activity_camera_zxing_0":
                return R.layout.activity_camera_zxing;
            case "layout/activity_certification_landlord_audit_0":
                return R.layout.activity_certification_landlord_audit;
            case "layout/activity_certification_landlord_0":
                return R.layout.activity_certification_landlord;
            case "layout/activity_certification_landlord_privilege_0":
                return R.layout.activity_certification_landlord_privilege;
            case "layout/activity_house_contract_search_0":
                return R.layout.activity_house_contract_search;
            case "layout/activity_house_detail_tenant_0":
                return R.layout.activity_house_detail_tenant;
            // The tag carries the layout name, not the binding class name. This id therefore
            // resolves in getDataBinder(View) to ActivityInputTenantInformationBinding, not to a
            // class named after tenant_information.
            case "layout/activity_tenant_information_0":
                return R.layout.activity_tenant_information;
            case "layout/activity_message_details_0":
                return R.layout.activity_message_details;
            case "layout/activity_message_list_0":
                return R.layout.activity_message_list;
            case "layout/activity_message_setting_0":
                return R.layout.activity_message_setting;
            case "layout/activity_my_colletion_0":
                return R.layout.activity_my_colletion;
            case "layout/activity_order_list_0":
                return R.layout.activity_order_list;
            case "layout/activity_other_contion_0":
                return R.layout.activity_other_contion;
            case "layout/activity_release_house_0":
                return R.layout.activity_release_house;
            case "layout/activity_renew_contract_0":
                return R.layout.activity_renew_contract;
            case "layout/activity_rent_account_0":
                return R.layout.activity_rent_account;
            case "layout/activity_sign_to_renter_0":
                return R.layout.activity_sign_to_renter;
            case "layout/activity_signed_0":
                return R.layout.activity_signed;
            case "layout/activity_unionpay_add_0":
                return R.layout.activity_unionpay_add;
            case "layout/activity_web_login_0":
                return R.layout.activity_web_login;
            case "layout/activity_webview_0":
                return R.layout.activity_webview;
            case "layout/activity_authentic_complete_0":
                return R.layout.activity_authentic_complete;
            case "layout/view_base_mapview_0":
                return R.layout.view_base_mapview;
            case "layout/view_bill_item_0":
                return R.layout.view_bill_item;
            case "layout/activity_collect_rent_list_0":
                return R.layout.activity_collect_rent_list;
            case "layout/activity_concerning_main_0":
                return R.layout.activity_concerning_main;
            case "layout/activity_contact_help_0":
                return R.layout.activity_contact_help;
            case "layout/activity_credit_sesame_0":
                return R.layout.activity_credit_sesame;
            case "layout/activity_credit_sesame_guide_0":
                return R.layout.activity_credit_sesame_guide;
            case "layout/activity_credit_sesame_main_0":
                return R.layout.activity_credit_sesame_main;
            case "layout/view_detail_address_item_0":
                return R.layout.view_detail_address_item;
            case "layout/activity_edit_other_condition_0":
                return R.layout.activity_edit_other_condition;
            case "layout/activity_eviction_tenant_0":
                return R.layout.activity_eviction_tenant;
            case "layout/activity_fee_device_select_0":
                return R.layout.activity_fee_device_select;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/fragment_base_refresh_list_0":
                return R.layout.fragment_base_refresh_list;
            case "layout/fragment_concentrate_0":
                return R.layout.fragment_concentrate;
            case "layout/fragment_financial_0":
                return R.layout.fragment_financial;
            // In the tag, the digit stays right after fragment, as in
            // layout/fragment1_landlord_config_0. The id it returns leads to
            // FragmentLandlordConfig1Binding, where the digit sits at the end.
            case "layout/fragment1_landlord_config_0":
                return R.layout.fragment1_landlord_config;
            case "layout/fragment2_landlord_config_0":
                return R.layout.fragment2_landlord_config;
            case "layout/fragment3_landlord_config_0":
                return R.layout.fragment3_landlord_config;
            case "layout/fragment4_landlord_config_0":
                return R.layout.fragment4_landlord_config;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            // The 4 before _0 is part of the layout name fragment_release_house4, and _0 is the
            // separate suffix that every tag here carries. Dropping either part stops the match.
            case "layout/fragment_release_house4_0":
                return R.layout.fragment_release_house4;
            case "layout/fragment_release_step2_0":
                return R.layout.fragment_release_step2;
            case "layout/fragment_rent_house_list_0":
                return R.layout.fragment_rent_house_list;
            case "layout/fragment_section_0":
                return R.layout.fragment_section;
            case "layout/activity_function_config_0":
                return R.layout.activity_function_config;
            case "layout/activity_grant_webview_0":
                return R.layout.activity_grant_webview;
            case "layout/activity_host_information_0":
                return R.layout.activity_host_information;
            case "layout/activity_house_contract_list_0":
                return R.layout.activity_house_contract_list;
            case "layout/activity_house_contract_manage_0":
                return R.layout.activity_house_contract_manage;
            case "layout/activity_house_equipment_include_0":
                return R.layout.activity_house_equipment_include;
            case "layout/fragment_house_list_0":
                return R.layout.fragment_house_list;
            case "layout/activity_house_location_0":
                return R.layout.activity_house_location;
            case "layout/activity_house_main_0":
                return R.layout.activity_house_main;
            case "layout/activity_house_manage_0":
                return R.layout.activity_house_manage;
            // The 2 belongs to the layout name activity_input_tenant_information2, so the full tag
            // is layout/activity_input_tenant_information2_0. The id it returns leads to
            // InputTenantInformationBinding.
            case "layout/activity_input_tenant_information2_0":
                return R.layout.activity_input_tenant_information2;
            case "layout/view_item_assistant_0":
                return R.layout.view_item_assistant;
            case "layout/view_item_collect_rent_0":
                return R.layout.view_item_collect_rent;
            case "layout/view_item_contract_search_0":
                return R.layout.view_item_contract_search;
            case "layout/view_item_house_0":
                return R.layout.view_item_house;
            case "layout/view_item_meet_message_0":
                return R.layout.view_item_meet_message;
            case "layout/activity_landlord_bill_detail_0":
                return R.layout.activity_landlord_bill_detail;
            case "layout/activity_landlord_config_0":
                return R.layout.activity_landlord_config;
            case "layout/activity_landlord_finance_0":
                return R.layout.activity_landlord_finance;
            case "layout/fragment_landlord_house_list_main_0":
                return R.layout.fragment_landlord_house_list_main;
            case "layout/activity_launch_0":
                return R.layout.activity_launch;
            case "layout/layout_empty_0":
                return R.layout.layout_empty;
            case "layout/layout_recyclerview_0":
                return R.layout.layout_recyclerview;
            case "layout/activity_limit_credit_0":
                return R.layout.activity_limit_credit;
            case "layout/activity_list_0":
                return R.layout.activity_list;
            case "layout/fragment_location_0":
                return R.layout.fragment_location;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_look_rent_promise_0":
                return R.layout.activity_look_rent_promise;
            case "layout/activity_make_bill_0":
                return R.layout.activity_make_bill;
            case "layout/activity_make_calendar_0":
                return R.layout.activity_make_calendar;
            case "layout/fragment_management_0":
                return R.layout.fragment_management;
            case "layout/activity_meet_message_detail_0":
                return R.layout.activity_meet_message_detail;
            case "layout/activity_meet_message_list_0":
                return R.layout.activity_meet_message_list;
            case "layout/activity_message_0":
                return R.layout.activity_message;
            case "layout/message_house_item_0":
                return R.layout.message_house_item;
            case "layout/message_landlord_item_0":
                return R.layout.message_landlord_item;
            case "layout/message_renter_item_0":
                return R.layout.message_renter_item;
            case "layout/message_system_header_0":
                return R.layout.message_system_header;
            case "layout/message_system_item_0":
                return R.layout.message_system_item;
            case "layout/fragment_my_house_list_0":
                return R.layout.fragment_my_house_list;
            case "layout/view_order_item_0":
                return R.layout.view_order_item;
            // layout/activity_payrent_info_0 and layout/activity_pay_rent_list_0 differ in their
            // underscores. Each must be spelled exactly as its layout file is named.
            case "layout/activity_payrent_info_0":
                return R.layout.activity_payrent_info;
            case "layout/activity_pay_rent_list_0":
                return R.layout.activity_pay_rent_list;
            case "layout/activity_phone_config_list_0":
                return R.layout.activity_phone_config_list;
            case "layout/activity_picker_0":
                return R.layout.activity_picker;
            case "layout/view_pictures_grid_0":
                return R.layout.view_pictures_grid;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            // This tag resolves to R.layout.fragment_release_house1. getDataBinder(View) binds
            // that id with ReleaseHouseBinding, not with FragmentReleaseHouse4Binding.
            case "layout/fragment_release_house1_0":
                return R.layout.fragment_release_house1;
            case "layout/view_item_rent_house_0":
                return R.layout.view_item_rent_house;
            case "layout/activity_rent_include_0":
                return R.layout.activity_rent_include;
            case "layout/activity_rent_promise_0":
                return R.layout.activity_rent_promise;
            case "layout/activity_report_0":
                return R.layout.activity_report;
            case "layout/view_item_search_condition_0":
                return R.layout.view_item_search_condition;
            case "layout/activity_search_house_0":
                return R.layout.activity_search_house;
            case "layout/activity_select_area_0":
                return R.layout.activity_select_area;
            case "layout/activity_select_house_number_0":
                return R.layout.activity_select_house_number;
            case "layout/activity_select_map_0":
                return R.layout.activity_select_map;
            case "layout/activity_service_provision_0":
                return R.layout.activity_service_provision;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/layout_share_0":
                return R.layout.layout_share;
            case "layout/view_item_sign_manage_0":
                return R.layout.view_item_sign_manage;
            case "layout/activity_signed_contract_0":
                return R.layout.activity_signed_contract;
            case "layout/view_item_signed_house_0":
                return R.layout.view_item_signed_house;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_system_help_0":
                return R.layout.activity_system_help;
            case "layout/activity_tenant_complete_information_0":
                return R.layout.activity_tenant_complete_information;
            case "layout/view_activity_header_0":
                return R.layout.view_activity_header;
            // Last tag case. It pairs with the last case of getDataBinder(View), and new layouts
            // need an entry in both places.
            case "layout/view_item_zk_house_0":
                return R.layout.view_item_zk_house;
        }
        // Every unmatched non-null tag ends here. getDataBinder(View) has no case for 0, so a 0
        // passed on to it yields null.
        return 0;
    }

    /**
     * Returns null for every id, so this class never turns an id into a name.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
