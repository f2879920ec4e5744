/*
 * Maps 64 classes, most of them nested DataHandler types, to factories that wrap an object of that
 * class in its matching $$Parcelable class. The constructor fills one HashMap with one
 * class-to-factory entry per type, and get() hands out that same map. A caller looks up an
 * object's class, then calls buildParcelable on the factory it finds. Each factory is a stateless
 * nested class whose one method builds a new wrapper around its input. Nothing in this class
 * changes the map after the constructor returns.
 */
package org.parceler;

import com.bralemex.landlord.android.ui.CaptureActivity;
import com.bralemex.landlord.android.ui.CaptureActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.HouseMainActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.LaunchActivity;
import com.bralemex.landlord.android.ui.LaunchActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.SplashActivity;
import com.bralemex.landlord.android.ui.SplashActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseActivity$DefaultDataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.BaseDataHandler$UIConfig$HeaderButton$$Parcelable;
import com.bralemex.landlord.android.ui.bill.AddOtherFeeActivity;
import com.bralemex.landlord.android.ui.bill.AddOtherFeeActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.BillHintActivity;
import com.bralemex.landlord.android.ui.bill.BillHintActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.BillListActivity;
import com.bralemex.landlord.android.ui.bill.BillListActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.CollectRentListActivity;
import com.bralemex.landlord.android.ui.bill.CollectRentListActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.HouseContractListActivity;
import com.bralemex.landlord.android.ui.bill.HouseContractListActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.HouseContractManageActivity;
import com.bralemex.landlord.android.ui.bill.HouseContractManageActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.HouseContractSearchActivity;
import com.bralemex.landlord.android.ui.bill.HouseContractSearchActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.LandlordBillDetailActivity;
import com.bralemex.landlord.android.ui.bill.LandlordBillDetailActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.MakeBillActivity;
import com.bralemex.landlord.android.ui.bill.MakeBillActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.bill.PayRentListActivity;
import com.bralemex.landlord.android.ui.bill.PayRentListActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.calendar.CalenderActivity;
import com.bralemex.landlord.android.ui.calendar.CalenderActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.calendar.MakeCalendarActivity;
import com.bralemex.landlord.android.ui.calendar.MakeCalendarActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.EvictionTenantActivity;
import com.bralemex.landlord.android.ui.house.EvictionTenantActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.FunctionConfigActivity;
import com.bralemex.landlord.android.ui.house.FunctionConfigActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.HouseManageActivity;
import com.bralemex.landlord.android.ui.house.HouseManageActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.HouseMapInfoActivity;
import com.bralemex.landlord.android.ui.house.HouseMapInfoActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.LimitCreditActivity;
import com.bralemex.landlord.android.ui.house.LimitCreditActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.ReportActivity;
import com.bralemex.landlord.android.ui.house.ReportActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.SearchHouseActivity;
import com.bralemex.landlord.android.ui.house.SearchHouseActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.SelectAreaActivity;
import com.bralemex.landlord.android.ui.house.SelectAreaActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.SelectHouseNumberActivity;
import com.bralemex.landlord.android.ui.house.SelectHouseNumberActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.SelectMapActivity;
import com.bralemex.landlord.android.ui.house.SelectMapActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.WebLoginActivity;
import com.bralemex.landlord.android.ui.house.WebLoginActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.fragment.AllHouseManageFragment;
import com.bralemex.landlord.android.ui.house.fragment.AllHouseManageFragment$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.fragment.FinancialFragment;
import com.bralemex.landlord.android.ui.house.fragment.FinancialFragment$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment;
import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.message.HouseMessageListActivity;
import com.bralemex.landlord.android.ui.message.HouseMessageListActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.message.MeetMessageDetailActivity;
import com.bralemex.landlord.android.ui.message.MeetMessageDetailActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.message.MeetMessageListActivity;
import com.bralemex.landlord.android.ui.message.MeetMessageListActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.message.MessageActivity;
import com.bralemex.landlord.android.ui.message.MessageActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.message.MessageDetailsActivity;
import com.bralemex.landlord.android.ui.message.MessageDetailsActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.message.MessageSettingActivity;
import com.bralemex.landlord.android.ui.message.MessageSettingActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.message.MessageSystemListActivity;
import com.bralemex.landlord.android.ui.message.MessageSystemListActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.order.OrderListActivity;
import com.bralemex.landlord.android.ui.order.OrderListActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.AccountManagementActivity;
import com.bralemex.landlord.android.ui.personal.AccountManagementActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.AuthenticActivity;
import com.bralemex.landlord.android.ui.personal.AuthenticActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.AuthenticCompleteActivity;
import com.bralemex.landlord.android.ui.personal.AuthenticCompleteActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordActivity;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordAuditActivity;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordAuditActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordPrivilegeActivity;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.ConcerningMainActivity;
import com.bralemex.landlord.android.ui.personal.ConcerningMainActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.ContactHelpActivity;
import com.bralemex.landlord.android.ui.personal.ContactHelpActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.CreditSesameActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.CreditSesameGuideActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameGuideActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.CreditSesameMainActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameMainActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.FeedbackActivity;
import com.bralemex.landlord.android.ui.personal.FeedbackActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.GrantWebViewActivity;
import com.bralemex.landlord.android.ui.personal.GrantWebViewActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity;
import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.LandlordFinanceActivity;
import com.bralemex.landlord.android.ui.personal.LandlordFinanceActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.bralemex.landlord.android.ui.personal.LoginActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.RegisterActivity;
import com.bralemex.landlord.android.ui.personal.RegisterActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.UnionpayAddActivity;
import com.bralemex.landlord.android.ui.personal.UnionpayAddActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.personal.WebViewActivity;
import com.bralemex.landlord.android.ui.personal.WebViewActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.signed.EditOtherConditionActivity;
import com.bralemex.landlord.android.ui.signed.EditOtherConditionActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.signed.OtherContionActivity;
import com.bralemex.landlord.android.ui.signed.OtherContionActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.ui.signed.SignedActivity;
import com.bralemex.landlord.android.ui.signed.SignedActivity$DataHandler$$Parcelable;
import com.bralemex.landlord.android.view.PicturesGrid;
import com.bralemex.landlord.android.view.PicturesGrid$DataHandler$$Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposes its registry through get(). Each instance builds its own map, so two instances have
 * equal contents but share no state.
 */
public class Parceler$$Parcels implements Repository<Parcels.ParcelableFactory> {

    /**
     * Keys are exact Class objects, and Class equality is identity. A subclass of a registered
     * type finds no entry unless it is put here itself. Because the Class and ParcelableFactory
     * types are raw, the compiler does not check that a key and its factory agree.
     */
    private final Map<Class, Parcels.ParcelableFactory> handlers = new HashMap<Class, Parcels.ParcelableFactory>();

    /**
     * Registers every factory eagerly, with one put per type. Put order has no effect on lookups.
     * HashMap keeps one value per key, so a repeated key would silently replace the earlier
     * factory. Adding a handler type needs both a nested factory class below and a put here.
     */
    public Parceler$$Parcels() {
        // The factory's type parameter must be the key class. A mismatched pair still compiles
        // against the raw map, but the erased buildParcelable call casts its argument to the
        // declared parameter type and throws ClassCastException when used.
        handlers.put(HouseListFragment.DataHandler.class, new HouseListFragmentWrapper());
        handlers.put(SelectHouseNumberActivity.DataHandler.class, new SelectHouseNumberWrapper());
        handlers.put(SelectAreaActivity.DataHandler.class, new SelectAreaWrapper());
        handlers.put(HouseContractSearchActivity.DataHandler.class, new HouseContractSearchWrapper());
        handlers.put(SignedActivity.DataHandler.class, new SignedWrapper());
        handlers.put(HouseContractListActivity.DataHandler.class, new HouseContractListWrapper());
        handlers.put(OtherContionActivity.DataHandler.class, new OtherContionWrapper());
        handlers.put(HouseContractManageActivity.DataHandler.class, new HouseContractManageWrapper());
        handlers.put(ContactHelpActivity.DataHandler.class, new ContactHelpWrapper());
        handlers.put(HouseMessageListActivity.DataHandler.class, new HouseMessageListWrapper());
        handlers.put(GrantWebViewActivity.DataHandler.class, new GrantWebViewWrapper());
        handlers.put(RegisterActivity.DataHandler.class, new RegisterWrapper());
        handlers.put(MessageDetailsActivity.DataHandler.class, new MessageDetailsWrapper());
        // Handler types nested in views and fragments share this map with the activity ones.
        // Lookup treats them all the same, because only the key class matters.
        handlers.put(PicturesGrid.DataHandler.class, new PicturesGridWrapper());
        handlers.put(AuthenticCompleteActivity.DataHandler.class, new AuthenticCompleteWrapper());
        handlers.put(ConcerningMainActivity.DataHandler.class, new ConcerningMainWrapper());
        handlers.put(OrderListActivity.DataHandler.class, new OrderListWrapper());
        handlers.put(SelectMapActivity.DataHandler.class, new SelectMapWrapper());
        handlers.put(UnionpayAddActivity.DataHandler.class, new UnionpayAddWrapper());
        handlers.put(MeetMessageListActivity.DataHandler.class, new MeetMessageListWrapper());
        handlers.put(LandlordFinanceActivity.DataHandler.class, new LandlordFinanceWrapper());
        handlers.put(BillHintActivity.DataHandler.class, new BillHintWrapper());
        handlers.put(ReportActivity.DataHandler.class, new ReportWrapper());
        handlers.put(MakeCalendarActivity.DataHandler.class, new MakeCalendarWrapper());
        handlers.put(ReleaseHouseActivity.DataHandler.class, new ReleaseHouseWrapper());
        // A type deriving from DefaultDataHandler would still need its own entry, since lookup
        // does not walk up the class hierarchy.
        handlers.put(BaseActivity.DefaultDataHandler.class, new DefaultDataHandlerWrapper());
        handlers.put(HouseMainActivity.DataHandler.class, new HouseMainWrapper());
        handlers.put(MessageActivity.DataHandler.class, new MessageWrapper());
        handlers.put(AllHouseManageFragment.DataHandler.class, new AllHouseManageWrapper());
        handlers.put(CertificationLandlordActivity.DataHandler.class, new CertificationLandlordWrapper());
        handlers.put(CaptureActivity.DataHandler.class, new CaptureWrapper());
        handlers.put(EvictionTenantActivity.DataHandler.class, new EvictionTenantWrapper());
        handlers.put(CertificationLandlordPrivilegeActivity.DataHandler.class, new CertificationLandlordPrivilegeWrapper());
        handlers.put(PayRentListActivity.DataHandler.class, new PayRentListWrapper());
        handlers.put(MessageSystemListActivity.DataHandler.class, new MessageSystemListWrapper());
        handlers.put(FeedbackActivity.DataHandler.class, new FeedbackWrapper());
        handlers.put(LandlordBillDetailActivity.DataHandler.class, new LandlordBillDetailWrapper());
        handlers.put(MakeBillActivity.DataHandler.class, new MakeBillWrapper());
        // FinancialFragment.DataHandler is served by FinancialWrapper. A factory's name may differ
        // from its key's name, because only the key class takes part in lookup.
        handlers.put(FinancialFragment.DataHandler.class, new FinancialWrapper());
        handlers.put(FunctionConfigActivity.DataHandler.class, new FunctionConfigWrapper());
        handlers.put(WebLoginActivity.DataHandler.class, new WebLoginWrapper());
        handlers.put(HouseMapInfoActivity.DataHandler.class, new HouseMapInfoWrapper());
        handlers.put(CertificationLandlordAuditActivity.DataHandler.class, new CertificationLandlordAuditWrapper());
        handlers.put(EditOtherConditionActivity.DataHandler.class, new EditOtherConditionWrapper());
        // This key is the nested HeaderButton config type, not a DataHandler. It is registered and
        // wrapped through the same path as the handlers.
        handlers.put(BaseDataHandler.UIConfig.HeaderButton.class, new HeaderButtonWrapper());
        handlers.put(LimitCreditActivity.DataHandler.class, new LimitCreditWrapper());
        handlers.put(MessageSettingActivity.DataHandler.class, new MessageSettingWrapper());
        handlers.put(LoginActivity.DataHandler.class, new LoginWrapper());
        handlers.put(CreditSesameMainActivity.DataHandler.class, new CreditSesameMainWrapper());
        handlers.put(AddOtherFeeActivity.DataHandler.class, new AddOtherFeeWrapper());
        handlers.put(WebViewActivity.DataHandler.class, new WebViewWrapper());
        handlers.put(SplashActivity.DataHandler.class, new SplashWrapper());
        handlers.put(CollectRentListActivity.DataHandler.class, new CollectRentListWrapper());
        handlers.put(LandlordConfigActivity.DataHandler.class, new LandlordConfigWrapper());
        handlers.put(CreditSesameGuideActivity.DataHandler.class, new CreditSesameGuideWrapper());
        handlers.put(AuthenticActivity.DataHandler.class, new AuthenticWrapper());
        handlers.put(SearchHouseActivity.DataHandler.class, new SearchHouseWrapper());
        handlers.put(HouseManageActivity.DataHandler.class, new HouseManageWrapper());
        handlers.put(CreditSesameActivity.DataHandler.class, new CreditSesameWrapper());
        handlers.put(MeetMessageDetailActivity.DataHandler.class, new MeetMessageDetailWrapper());
        handlers.put(AccountManagementActivity.DataHandler.class, new AccountManagementWrapper());
        handlers.put(BillListActivity.DataHandler.class, new BillListWrapper());
        handlers.put(LaunchActivity.DataHandler.class, new LaunchWrapper());
        // This is the last registration. Once the constructor returns, the map holds 64 entries.
        handlers.put(CalenderActivity.DataHandler.class, new CalenderWrapper());
    }

    /**
     * Returns the live field, not a copy. A caller that puts or removes entries changes the
     * registry for every later call on this instance. HashMap has no locking, so such changes must
     * not race with lookups.
     */
    @Override
    public Map<Class, Parcels.ParcelableFactory> get() {
        return handlers;
    }

    /**
     * Serves the LandlordFinanceActivity.DataHandler entry. Being private, static and final, it
     * holds no reference to the repository and is reached only through the map.
     */
    private static final class LandlordFinanceWrapper implements Parcels.ParcelableFactory<LandlordFinanceActivity.DataHandler> {

        /**
         * Builds a new wrapper on every call, so wrapping the same handler twice gives two
         * distinct wrapper objects.
         */
        @Override
        public LandlordFinanceActivity$DataHandler$$Parcelable buildParcelable(LandlordFinanceActivity.DataHandler input) {
            return new LandlordFinanceActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves the MeetMessageListActivity.DataHandler key. It has no fields, so the single instance
     * made in the constructor answers every lookup with no shared state.
     */
    private static final class MeetMessageListWrapper implements Parcels.ParcelableFactory<MeetMessageListActivity.DataHandler> {

        @Override
        public MeetMessageListActivity$DataHandler$$Parcelable buildParcelable(MeetMessageListActivity.DataHandler input) {
            return new MeetMessageListActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered under ReportActivity.DataHandler. The input goes straight to the wrapper
     * constructor with no null check here, so null handling is left to that constructor.
     */
    private static final class ReportWrapper implements Parcels.ParcelableFactory<ReportActivity.DataHandler> {

        @Override
        public ReportActivity$DataHandler$$Parcelable buildParcelable(ReportActivity.DataHandler input) {
            return new ReportActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Backs the WebLoginActivity.DataHandler entry. Through an exact-class lookup, only an object
     * whose class is exactly that type reaches this factory.
     */
    private static final class WebLoginWrapper implements Parcels.ParcelableFactory<WebLoginActivity.DataHandler> {

        @Override
        public WebLoginActivity$DataHandler$$Parcelable buildParcelable(WebLoginActivity.DataHandler input) {
            return new WebLoginActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * The only key that is not a DataHandler type. It wraps BaseDataHandler.UIConfig.HeaderButton
     * objects and is keyed by that nested class.
     */
    private static final class HeaderButtonWrapper implements Parcels.ParcelableFactory<BaseDataHandler.UIConfig.HeaderButton> {

        /**
         * Narrows the return type to the concrete HeaderButton wrapper class, which the override
         * accepts as a covariant return.
         */
        @Override
        public BaseDataHandler$UIConfig$HeaderButton$$Parcelable buildParcelable(BaseDataHandler.UIConfig.HeaderButton input) {
            return new BaseDataHandler$UIConfig$HeaderButton$$Parcelable(input);
        }

    }

    /**
     * Handles LoginActivity.DataHandler. It makes one constructor call per request and keeps
     * nothing between calls.
     */
    private static final class LoginWrapper implements Parcels.ParcelableFactory<LoginActivity.DataHandler> {

        @Override
        public LoginActivity$DataHandler$$Parcelable buildParcelable(LoginActivity.DataHandler input) {
            return new LoginActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered for FinancialFragment.DataHandler, a fragment-level handler. Dropping the
     * Fragment suffix from the name has no effect on lookup.
     */
    private static final class FinancialWrapper implements Parcels.ParcelableFactory<FinancialFragment.DataHandler> {

        @Override
        public FinancialFragment$DataHandler$$Parcelable buildParcelable(FinancialFragment.DataHandler input) {
            return new FinancialFragment$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Paired with MessageSystemListActivity.DataHandler in the constructor. A handler of a
     * different runtime class passed in here would fail the cast to this parameter type.
     */
    private static final class MessageSystemListWrapper implements Parcels.ParcelableFactory<MessageSystemListActivity.DataHandler> {

        @Override
        public MessageSystemListActivity$DataHandler$$Parcelable buildParcelable(MessageSystemListActivity.DataHandler input) {
            return new MessageSystemListActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves AllHouseManageFragment.DataHandler, which is nested in a fragment rather than an
     * activity. The wrapping path is the same.
     */
    private static final class AllHouseManageWrapper implements Parcels.ParcelableFactory<AllHouseManageFragment.DataHandler> {

        @Override
        public AllHouseManageFragment$DataHandler$$Parcelable buildParcelable(AllHouseManageFragment.DataHandler input) {
            return new AllHouseManageFragment$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for SignedActivity.DataHandler. Renaming or moving that handler type means updating
     * both this type parameter and its put in the constructor.
     */
    private static final class SignedWrapper implements Parcels.ParcelableFactory<SignedActivity.DataHandler> {

        @Override
        public SignedActivity$DataHandler$$Parcelable buildParcelable(SignedActivity.DataHandler input) {
            return new SignedActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Wraps EvictionTenantActivity.DataHandler objects. Removing this class also means removing
     * its put, or the constructor no longer compiles.
     */
    private static final class EvictionTenantWrapper implements Parcels.ParcelableFactory<EvictionTenantActivity.DataHandler> {

        @Override
        public EvictionTenantActivity$DataHandler$$Parcelable buildParcelable(EvictionTenantActivity.DataHandler input) {
            return new EvictionTenantActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles CollectRentListActivity.DataHandler. It adds no logic of its own, so any failure
     * while wrapping arises inside the wrapper constructor it calls.
     */
    private static final class CollectRentListWrapper implements Parcels.ParcelableFactory<CollectRentListActivity.DataHandler> {

        @Override
        public CollectRentListActivity$DataHandler$$Parcelable buildParcelable(CollectRentListActivity.DataHandler input) {
            return new CollectRentListActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered under WebViewActivity.DataHandler. The returned object is a new instance that
     * this factory keeps no reference to.
     */
    private static final class WebViewWrapper implements Parcels.ParcelableFactory<WebViewActivity.DataHandler> {

        @Override
        public WebViewActivity$DataHandler$$Parcelable buildParcelable(WebViewActivity.DataHandler input) {
            return new WebViewActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Covers CertificationLandlordActivity.DataHandler only. The Audit and Privilege handler types
     * have their own entries and factories.
     */
    private static final class CertificationLandlordWrapper implements Parcels.ParcelableFactory<CertificationLandlordActivity.DataHandler> {

        @Override
        public CertificationLandlordActivity$DataHandler$$Parcelable buildParcelable(CertificationLandlordActivity.DataHandler input) {
            return new CertificationLandlordActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves SelectHouseNumberActivity.DataHandler. The order of these class declarations is
     * unrelated to the order of the puts.
     */
    private static final class SelectHouseNumberWrapper implements Parcels.ParcelableFactory<SelectHouseNumberActivity.DataHandler> {

        @Override
        public SelectHouseNumberActivity$DataHandler$$Parcelable buildParcelable(SelectHouseNumberActivity.DataHandler input) {
            return new SelectHouseNumberActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Wraps FeedbackActivity.DataHandler objects. Because the class is final and private, no
     * subclass can change how this key is wrapped.
     */
    private static final class FeedbackWrapper implements Parcels.ParcelableFactory<FeedbackActivity.DataHandler> {

        @Override
        public FeedbackActivity$DataHandler$$Parcelable buildParcelable(FeedbackActivity.DataHandler input) {
            return new FeedbackActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for CertificationLandlordAuditActivity.DataHandler. It is a separate entry from the
     * plain CertificationLandlord one, even though the names share a prefix.
     */
    private static final class CertificationLandlordAuditWrapper implements Parcels.ParcelableFactory<CertificationLandlordAuditActivity.DataHandler> {

        @Override
        public CertificationLandlordAuditActivity$DataHandler$$Parcelable buildParcelable(CertificationLandlordAuditActivity.DataHandler input) {
            return new CertificationLandlordAuditActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Backs the OtherContionActivity.DataHandler key. It and EditOtherConditionWrapper are
     * separate entries for separate key types.
     */
    private static final class OtherContionWrapper implements Parcels.ParcelableFactory<OtherContionActivity.DataHandler> {

        @Override
        public OtherContionActivity$DataHandler$$Parcelable buildParcelable(OtherContionActivity.DataHandler input) {
            return new OtherContionActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered for MakeBillActivity.DataHandler. Each call allocates exactly one wrapper and
     * returns it at once.
     */
    private static final class MakeBillWrapper implements Parcels.ParcelableFactory<MakeBillActivity.DataHandler> {

        @Override
        public MakeBillActivity$DataHandler$$Parcelable buildParcelable(MakeBillActivity.DataHandler input) {
            return new MakeBillActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves OrderListActivity.DataHandler. It has no instance state, so swapping the map entry
     * for another OrderListWrapper instance would behave the same.
     */
    private static final class OrderListWrapper implements Parcels.ParcelableFactory<OrderListActivity.DataHandler> {

        @Override
        public OrderListActivity$DataHandler$$Parcelable buildParcelable(OrderListActivity.DataHandler input) {
            return new OrderListActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Keyed by MessageActivity.DataHandler alone. The handlers for the details, settings and list
     * screens each have their own entry.
     */
    private static final class MessageWrapper implements Parcels.ParcelableFactory<MessageActivity.DataHandler> {

        @Override
        public MessageActivity$DataHandler$$Parcelable buildParcelable(MessageActivity.DataHandler input) {
            return new MessageActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles LimitCreditActivity.DataHandler. The erased interface call casts its argument to
     * this parameter type before the constructor runs.
     */
    private static final class LimitCreditWrapper implements Parcels.ParcelableFactory<LimitCreditActivity.DataHandler> {

        @Override
        public LimitCreditActivity$DataHandler$$Parcelable buildParcelable(LimitCreditActivity.DataHandler input) {
            return new LimitCreditActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for LandlordBillDetailActivity.DataHandler. The input object is handed over as it
     * is.
     */
    private static final class LandlordBillDetailWrapper implements Parcels.ParcelableFactory<LandlordBillDetailActivity.DataHandler> {

        @Override
        public LandlordBillDetailActivity$DataHandler$$Parcelable buildParcelable(LandlordBillDetailActivity.DataHandler input) {
            return new LandlordBillDetailActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Wraps the DataHandler nested in PicturesGrid, the only key from the view package.
     */
    private static final class PicturesGridWrapper implements Parcels.ParcelableFactory<PicturesGrid.DataHandler> {

        @Override
        public PicturesGrid$DataHandler$$Parcelable buildParcelable(PicturesGrid.DataHandler input) {
            return new PicturesGrid$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered under EditOtherConditionActivity.DataHandler. It builds the $$Parcelable class
     * from that key type's own package.
     */
    private static final class EditOtherConditionWrapper implements Parcels.ParcelableFactory<EditOtherConditionActivity.DataHandler> {

        @Override
        public EditOtherConditionActivity$DataHandler$$Parcelable buildParcelable(EditOtherConditionActivity.DataHandler input) {
            return new EditOtherConditionActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves HouseContractSearchActivity.DataHandler. The List, Manage and Search house-contract
     * handler types each have their own factory.
     */
    private static final class HouseContractSearchWrapper implements Parcels.ParcelableFactory<HouseContractSearchActivity.DataHandler> {

        @Override
        public HouseContractSearchActivity$DataHandler$$Parcelable buildParcelable(HouseContractSearchActivity.DataHandler input) {
            return new HouseContractSearchActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Maps BillListActivity.DataHandler inputs. The map stores one factory per key, so the same
     * instance is reused across calls.
     */
    private static final class BillListWrapper implements Parcels.ParcelableFactory<BillListActivity.DataHandler> {

        @Override
        public BillListActivity$DataHandler$$Parcelable buildParcelable(BillListActivity.DataHandler input) {
            return new BillListActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for FunctionConfigActivity.DataHandler. It is created once in the constructor and
     * lives as long as the repository instance.
     */
    private static final class FunctionConfigWrapper implements Parcels.ParcelableFactory<FunctionConfigActivity.DataHandler> {

        @Override
        public FunctionConfigActivity$DataHandler$$Parcelable buildParcelable(FunctionConfigActivity.DataHandler input) {
            return new FunctionConfigActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Wraps BaseActivity.DefaultDataHandler. It comes from the base package but is registered the
     * same way as every other handler.
     */
    private static final class DefaultDataHandlerWrapper implements Parcels.ParcelableFactory<BaseActivity.DefaultDataHandler> {

        @Override
        public BaseActivity$DefaultDataHandler$$Parcelable buildParcelable(BaseActivity.DefaultDataHandler input) {
            return new BaseActivity$DefaultDataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves CreditSesameMainActivity.DataHandler. It is separate from the CreditSesame and
     * CreditSesameGuide entries that share the prefix.
     */
    private static final class CreditSesameMainWrapper implements Parcels.ParcelableFactory<CreditSesameMainActivity.DataHandler> {

        @Override
        public CreditSesameMainActivity$DataHandler$$Parcelable buildParcelable(CreditSesameMainActivity.DataHandler input) {
            return new CreditSesameMainActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles PayRentListActivity.DataHandler. Its method is the only place in this class where
     * that wrapper type is created.
     */
    private static final class PayRentListWrapper implements Parcels.ParcelableFactory<PayRentListActivity.DataHandler> {

        @Override
        public PayRentListActivity$DataHandler$$Parcelable buildParcelable(PayRentListActivity.DataHandler input) {
            return new PayRentListActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered under HouseMessageListActivity.DataHandler. A lookup for it hashes one Class key,
     * so its cost does not grow with the number of entries.
     */
    private static final class HouseMessageListWrapper implements Parcels.ParcelableFactory<HouseMessageListActivity.DataHandler> {

        @Override
        public HouseMessageListActivity$DataHandler$$Parcelable buildParcelable(HouseMessageListActivity.DataHandler input) {
            return new HouseMessageListActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for HouseContractListActivity.DataHandler. It receives only the handler, so nothing
     * else is passed to the wrapper constructor.
     */
    private static final class HouseContractListWrapper implements Parcels.ParcelableFactory<HouseContractListActivity.DataHandler> {

        @Override
        public HouseContractListActivity$DataHandler$$Parcelable buildParcelable(HouseContractListActivity.DataHandler input) {
            return new HouseContractListActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves MeetMessageDetailActivity.DataHandler. Its put pairs it with a key equal to its own
     * type parameter, as the map requires.
     */
    private static final class MeetMessageDetailWrapper implements Parcels.ParcelableFactory<MeetMessageDetailActivity.DataHandler> {

        @Override
        public MeetMessageDetailActivity$DataHandler$$Parcelable buildParcelable(MeetMessageDetailActivity.DataHandler input) {
            return new MeetMessageDetailActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Backs the SelectAreaActivity.DataHandler key. Its method does nothing with the input except
     * pass it on.
     */
    private static final class SelectAreaWrapper implements Parcels.ParcelableFactory<SelectAreaActivity.DataHandler> {

        @Override
        public SelectAreaActivity$DataHandler$$Parcelable buildParcelable(SelectAreaActivity.DataHandler input) {
            return new SelectAreaActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles AuthenticCompleteActivity.DataHandler, kept apart from the AuthenticActivity entry,
     * since keys never match by a shared name prefix.
     */
    private static final class AuthenticCompleteWrapper implements Parcels.ParcelableFactory<AuthenticCompleteActivity.DataHandler> {

        @Override
        public AuthenticCompleteActivity$DataHandler$$Parcelable buildParcelable(AuthenticCompleteActivity.DataHandler input) {
            return new AuthenticCompleteActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for CreditSesameActivity.DataHandler. Without this entry, a lookup for that class
     * would find no factory rather than fall back to a similar one.
     */
    private static final class CreditSesameWrapper implements Parcels.ParcelableFactory<CreditSesameActivity.DataHandler> {

        @Override
        public CreditSesameActivity$DataHandler$$Parcelable buildParcelable(CreditSesameActivity.DataHandler input) {
            return new CreditSesameActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered for AuthenticActivity.DataHandler. Its declared result is the concrete wrapper
     * class rather than the interface's broader return type.
     */
    private static final class AuthenticWrapper implements Parcels.ParcelableFactory<AuthenticActivity.DataHandler> {

        @Override
        public AuthenticActivity$DataHandler$$Parcelable buildParcelable(AuthenticActivity.DataHandler input) {
            return new AuthenticActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Wraps LandlordConfigActivity.DataHandler objects. Nothing is cached between calls.
     */
    private static final class LandlordConfigWrapper implements Parcels.ParcelableFactory<LandlordConfigActivity.DataHandler> {

        @Override
        public LandlordConfigActivity$DataHandler$$Parcelable buildParcelable(LandlordConfigActivity.DataHandler input) {
            return new LandlordConfigActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves HouseMapInfoActivity.DataHandler. The map holds the factory, not any wrapper, so no
     * wrapped state stays in this class between calls.
     */
    private static final class HouseMapInfoWrapper implements Parcels.ParcelableFactory<HouseMapInfoActivity.DataHandler> {

        @Override
        public HouseMapInfoActivity$DataHandler$$Parcelable buildParcelable(HouseMapInfoActivity.DataHandler input) {
            return new HouseMapInfoActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles GrantWebViewActivity.DataHandler. Its key is a separate Class object from
     * WebViewActivity.DataHandler, so the two entries never overlap.
     */
    private static final class GrantWebViewWrapper implements Parcels.ParcelableFactory<GrantWebViewActivity.DataHandler> {

        @Override
        public GrantWebViewActivity$DataHandler$$Parcelable buildParcelable(GrantWebViewActivity.DataHandler input) {
            return new GrantWebViewActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for LaunchActivity.DataHandler, registered near the end of the constructor. Its
     * place in the put sequence has no bearing on lookup.
     */
    private static final class LaunchWrapper implements Parcels.ParcelableFactory<LaunchActivity.DataHandler> {

        @Override
        public LaunchActivity$DataHandler$$Parcelable buildParcelable(LaunchActivity.DataHandler input) {
            return new LaunchActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves MakeCalendarActivity.DataHandler, separate from the CalenderActivity entry. Each
     * key's spelling is used exactly as declared.
     */
    private static final class MakeCalendarWrapper implements Parcels.ParcelableFactory<MakeCalendarActivity.DataHandler> {

        @Override
        public MakeCalendarActivity$DataHandler$$Parcelable buildParcelable(MakeCalendarActivity.DataHandler input) {
            return new MakeCalendarActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered under ConcerningMainActivity.DataHandler. Its method is a single constructor
     * call, so its cost is that of the wrapper constructor.
     */
    private static final class ConcerningMainWrapper implements Parcels.ParcelableFactory<ConcerningMainActivity.DataHandler> {

        @Override
        public ConcerningMainActivity$DataHandler$$Parcelable buildParcelable(ConcerningMainActivity.DataHandler input) {
            return new ConcerningMainActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Wraps CaptureActivity.DataHandler, whose type sits directly in the ui package rather than a
     * sub-package. The package makes no difference to lookup.
     */
    private static final class CaptureWrapper implements Parcels.ParcelableFactory<CaptureActivity.DataHandler> {

        @Override
        public CaptureActivity$DataHandler$$Parcelable buildParcelable(CaptureActivity.DataHandler input) {
            return new CaptureActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Backs CalenderActivity.DataHandler, the last key put in the constructor. Being last gives it
     * no priority.
     */
    private static final class CalenderWrapper implements Parcels.ParcelableFactory<CalenderActivity.DataHandler> {

        @Override
        public CalenderActivity$DataHandler$$Parcelable buildParcelable(CalenderActivity.DataHandler input) {
            return new CalenderActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles SearchHouseActivity.DataHandler. The type parameter fixes the input type, so a
     * direct call with any other handler type does not compile.
     */
    private static final class SearchHouseWrapper implements Parcels.ParcelableFactory<SearchHouseActivity.DataHandler> {

        @Override
        public SearchHouseActivity$DataHandler$$Parcelable buildParcelable(SearchHouseActivity.DataHandler input) {
            return new SearchHouseActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for AccountManagementActivity.DataHandler. Because it is static, it can be created
     * without an enclosing repository instance.
     */
    private static final class AccountManagementWrapper implements Parcels.ParcelableFactory<AccountManagementActivity.DataHandler> {

        @Override
        public AccountManagementActivity$DataHandler$$Parcelable buildParcelable(AccountManagementActivity.DataHandler input) {
            return new AccountManagementActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves HouseMainActivity.DataHandler, whose type sits directly in the ui package. It follows
     * the same one-line construction as the others.
     */
    private static final class HouseMainWrapper implements Parcels.ParcelableFactory<HouseMainActivity.DataHandler> {

        @Override
        public HouseMainActivity$DataHandler$$Parcelable buildParcelable(HouseMainActivity.DataHandler input) {
            return new HouseMainActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered for MessageDetailsActivity.DataHandler. The input is not stored in the factory,
     * only passed on.
     */
    private static final class MessageDetailsWrapper implements Parcels.ParcelableFactory<MessageDetailsActivity.DataHandler> {

        @Override
        public MessageDetailsActivity$DataHandler$$Parcelable buildParcelable(MessageDetailsActivity.DataHandler input) {
            return new MessageDetailsActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles BillHintActivity.DataHandler. The constructor keys it by the Class literal, which
     * names the single Class object for that loaded type.
     */
    private static final class BillHintWrapper implements Parcels.ParcelableFactory<BillHintActivity.DataHandler> {

        @Override
        public BillHintActivity$DataHandler$$Parcelable buildParcelable(BillHintActivity.DataHandler input) {
            return new BillHintActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Wraps UnionpayAddActivity.DataHandler objects. The result type is the matching wrapper class
     * imported at the top.
     */
    private static final class UnionpayAddWrapper implements Parcels.ParcelableFactory<UnionpayAddActivity.DataHandler> {

        @Override
        public UnionpayAddActivity$DataHandler$$Parcelable buildParcelable(UnionpayAddActivity.DataHandler input) {
            return new UnionpayAddActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for RegisterActivity.DataHandler. It is never exposed directly, only as a value in
     * the map that get() returns.
     */
    private static final class RegisterWrapper implements Parcels.ParcelableFactory<RegisterActivity.DataHandler> {

        @Override
        public RegisterActivity$DataHandler$$Parcelable buildParcelable(RegisterActivity.DataHandler input) {
            return new RegisterActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves HouseListFragment.DataHandler, the first put in the constructor. Unlike most factory
     * names, it keeps the Fragment suffix, which does not affect lookup.
     */
    private static final class HouseListFragmentWrapper implements Parcels.ParcelableFactory<HouseListFragment.DataHandler> {

        @Override
        public HouseListFragment$DataHandler$$Parcelable buildParcelable(HouseListFragment.DataHandler input) {
            return new HouseListFragment$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles ReleaseHouseActivity.DataHandler. Map values are typed as the raw ParcelableFactory,
     * so callers get it without its type parameter and must pass a matching object.
     */
    private static final class ReleaseHouseWrapper implements Parcels.ParcelableFactory<ReleaseHouseActivity.DataHandler> {

        @Override
        public ReleaseHouseActivity$DataHandler$$Parcelable buildParcelable(ReleaseHouseActivity.DataHandler input) {
            return new ReleaseHouseActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered under SplashActivity.DataHandler. The method does no dispatch of its own, since
     * the map lookup has already chosen this factory by key.
     */
    private static final class SplashWrapper implements Parcels.ParcelableFactory<SplashActivity.DataHandler> {

        @Override
        public SplashActivity$DataHandler$$Parcelable buildParcelable(SplashActivity.DataHandler input) {
            return new SplashActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for AddOtherFeeActivity.DataHandler. It has no cache, so each wrapper the caller
     * keeps is a separate allocation.
     */
    private static final class AddOtherFeeWrapper implements Parcels.ParcelableFactory<AddOtherFeeActivity.DataHandler> {

        @Override
        public AddOtherFeeActivity$DataHandler$$Parcelable buildParcelable(AddOtherFeeActivity.DataHandler input) {
            return new AddOtherFeeActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves MessageSettingActivity.DataHandler. It has no constructor of its own, so the
     * repository constructor uses the implicit no-argument one.
     */
    private static final class MessageSettingWrapper implements Parcels.ParcelableFactory<MessageSettingActivity.DataHandler> {

        @Override
        public MessageSettingActivity$DataHandler$$Parcelable buildParcelable(MessageSettingActivity.DataHandler input) {
            return new MessageSettingActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles SelectMapActivity.DataHandler, one of the house sub-package handlers, each wired up
     * by its own put.
     */
    private static final class SelectMapWrapper implements Parcels.ParcelableFactory<SelectMapActivity.DataHandler> {

        @Override
        public SelectMapActivity$DataHandler$$Parcelable buildParcelable(SelectMapActivity.DataHandler input) {
            return new SelectMapActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Wraps CreditSesameGuideActivity.DataHandler. The type parameter, the parameter type and the
     * returned wrapper all name the same handler class, and all three must change together.
     */
    private static final class CreditSesameGuideWrapper implements Parcels.ParcelableFactory<CreditSesameGuideActivity.DataHandler> {

        @Override
        public CreditSesameGuideActivity$DataHandler$$Parcelable buildParcelable(CreditSesameGuideActivity.DataHandler input) {
            return new CreditSesameGuideActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Factory for CertificationLandlordPrivilegeActivity.DataHandler, the third separately keyed
     * certification handler type besides the plain and Audit ones.
     */
    private static final class CertificationLandlordPrivilegeWrapper implements Parcels.ParcelableFactory<CertificationLandlordPrivilegeActivity.DataHandler> {

        @Override
        public CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable buildParcelable(CertificationLandlordPrivilegeActivity.DataHandler input) {
            return new CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Serves ContactHelpActivity.DataHandler. Its instance exists before any lookup can happen,
     * since get() is only reachable after construction.
     */
    private static final class ContactHelpWrapper implements Parcels.ParcelableFactory<ContactHelpActivity.DataHandler> {

        @Override
        public ContactHelpActivity$DataHandler$$Parcelable buildParcelable(ContactHelpActivity.DataHandler input) {
            return new ContactHelpActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Registered for HouseManageActivity.DataHandler, separate from AllHouseManageFragment's
     * entry. A fragment handler never matches an activity key.
     */
    private static final class HouseManageWrapper implements Parcels.ParcelableFactory<HouseManageActivity.DataHandler> {

        @Override
        public HouseManageActivity$DataHandler$$Parcelable buildParcelable(HouseManageActivity.DataHandler input) {
            return new HouseManageActivity$DataHandler$$Parcelable(input);
        }

    }

    /**
     * Handles HouseContractManageActivity.DataHandler. It maps one key class to a newly built
     * wrapper on each call.
     */
    private static final class HouseContractManageWrapper implements Parcels.ParcelableFactory<HouseContractManageActivity.DataHandler> {

        @Override
        public HouseContractManageActivity$DataHandler$$Parcelable buildParcelable(HouseContractManageActivity.DataHandler input) {
            return new HouseContractManageActivity$DataHandler$$Parcelable(input);
        }

    }
}
