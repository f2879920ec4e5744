/*
 * Runs a search screen that stacks two fragments in R.id.content and shows only one at a time. A
 * SearchFragment tagged "result" keeps keyword history, and a HouseListFragment3 tagged "filter"
 * lists houses for a keyword or tab type. switchFragment hides one fragment, shows the other and
 * records the visible one in currentFragment. Submitting text from the edit field saves it to
 * history and moves to the house list. The second right button clears the text and goes back to
 * history.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bralemex.landlord.android.binding.SearchHouseActivityBinding;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment3;
import com.bralemex.landlord.android.ui.house.fragment.SearchFragment;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class SearchHouseActivity extends BaseActivity {
    private SearchHouseActivityBinding binding;
    private DataHandler dataHandler;

    private HouseListFragment3 filterFragment;
    private SearchFragment resultFragment;
    private Fragment currentFragment;

    @Override
    protected void initBinding(ViewGroup root, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_search_house, root, true);
        // getUiConfig dereferences dataHandler, so this must run before any call to it; a saved
        // bundle brings back the earlier handler.
        dataHandler = DataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set UI
        setCenterIcon(R.drawable.main_close_menu);
        getUiConfig().setShowRightButton2(true);
        getUiConfig().setShowEditText(true);
        setHint("房间号、姓名、手机号码");
        requestInputFocus();

        // On first launch both fragments are added in one transaction with the house list hidden,
        // so history shows first. After recreation the FragmentManager has already restored them,
        // so they are found by tag instead of being added twice.
        if (savedInstanceState == null) {
            resultFragment = SearchFragment.newInstance();
            currentFragment = resultFragment;

            filterFragment = HouseListFragment3.newInstance(1);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, resultFragment, "result")
                    .add(R.id.content, filterFragment, "filter")
                    .hide(filterFragment)
                    .commit();
        } else {
            resultFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("result");
            filterFragment = (HouseListFragment3) getSupportFragmentManager().findFragmentByTag("filter");
            // Restores which fragment was visible: the house list if it exists and is not hidden,
            // otherwise history.
            currentFragment = filterFragment != null && !filterFragment.isHidden() ? filterFragment : resultFragment;
        }
    }

    /**
     * Does nothing when to is already current, so repeated calls add no transactions. A null from
     * just skips the hide step; a fragment not yet added is added rather than shown.
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (from != null) {
                ft.hide(from);
            }
            if (!to.isAdded()) {
                ft.add(R.id.content, to);
            } else {
                ft.show(to);
            }
            ft.commit();
        }
    }

    @Override
    protected void onClickRightButton2() {
        setInputText("");
        // History is reloaded only when coming back from the house list; when it is already
        // current there is nothing to refresh.
        if (resultFragment != currentFragment) {
            resultFragment.loadHistory();
        }
        switchFragment(filterFragment, resultFragment);
    }

    @Override
    protected void onEditorAction2(TextView v, int actionId, KeyEvent event) {
        String keyword = v.getText().toString().trim();
        // Blank or whitespace-only input is ignored, and so is any IME action other than search.
        if (!LandlordUtils.isEmptyString(keyword)) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is saved only while the history fragment is attached, but the search
                // runs either way.
                if (resultFragment != null && resultFragment.isAdded()) {
                    resultFragment.saveKeyword(keyword);
                }
                search(keyword);
            }
        }
    }

    public void search(String keyword) {
        switchFragment(resultFragment, filterFragment);
        filterFragment.search(keyword);
    }

    /**
     * Shows the house list and passes type to it through setTagType; the keyword field is left as
     * it is.
     */
    public void selectTab(int type) {
        switchFragment(resultFragment, filterFragment);
        filterFragment.setTagType(type);
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Unwraps the handler saved under "SAVED_STATE_DATA_HANDLER", or makes a new one when
         * there is no bundle or the unwrap yields null.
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
