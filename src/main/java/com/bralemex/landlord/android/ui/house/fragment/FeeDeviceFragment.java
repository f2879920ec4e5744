/*
 * Second step of the house release flow, where the landlord ticks the fees and devices that come
 * with a house in two grids backed by lists on the activity's DataHandler. The handler is first
 * unwrapped from the fragment arguments, and on every resume it is swapped for the activity's
 * current instance before the lists are checked. While fees or devices are still empty, the host
 * activity is asked to fetch them and nothing is bound. Otherwise a sentinel entry is appended to
 * each list, both adapters are built, and the next button is enabled only while each group has an
 * entry with select equal to 1.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.FragmentReleaseStep2Binding;
import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.bralemex.landlord.android.model.e.ReleaseStep;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.ui.house.adapter.FeeDeviceAdapter;
import com.bralemex.landlord.android.util.CommonUtils;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * 发布翰源 -> 第2步
 */
public class FeeDeviceFragment extends BaseFragment {

    private FragmentReleaseStep2Binding binding;
    /**
     * Starts as the copy unwrapped from the arguments and is replaced by the activity's instance
     * in syncHandler, so selections made in the grids land on the activity's data.
     */
    private ReleaseHouseActivity.DataHandler handler;

    private FeeDeviceAdapter feeAdapter;
    private FeeDeviceAdapter deviceAdapter;

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment FeeDeviceFragment.
     */
    public static FeeDeviceFragment newInstance(ReleaseHouseActivity.DataHandler handler, ReleaseStep step) {
        FeeDeviceFragment fragment = new FeeDeviceFragment();
        Bundle args = new Bundle();
        // onCreateView reads the handler back only under the key SAVED_STATE_DATA_HANDLER, so
        // handler.save must write it under that key.
        args.putSerializable("SAVED_STATE_RELEASE_STEP", step);
        handler.save(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Parcelable handlerParcelable = getArguments().getParcelable("SAVED_STATE_DATA_HANDLER");
        handler = Parcels.unwrap(handlerParcelable);

        FeeDeviceCallbacks callbacks = new FeeDeviceCallbacks(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_step2, container, false);
        binding.setDataHandler(handler);
        binding.setPresenter(callbacks);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // syncHandler runs first so that setupLists inspects and binds the activity's current
        // lists rather than the unwrapped copy.
        syncHandler();
        setupLists();
    }

    private void setupLists() {


        // At most one fetch is started per call: devices are requested only once fees are present,
        // and the grids are built only when both lists are non-empty.
        if (CommonUtils.isEmpty(handler.allFees)) {

            getHostActivity().fetchAllFees();

        } else if (CommonUtils.isEmpty(handler.allDevices)) {

            getHostActivity().fetchAllDevices();

        } else {
            int lastPos = handler.allFees.size() - 1;
            String lastName = handler.allFees.get(lastPos).name;
            // The sentinel is appended only when the last entry is not already it, so repeated
            // resumes do not stack duplicates. Example: fees [water select 0, power select 0] have
            // nothing selected, so the added entry gets select 1; if water had select 1, it would
            // get 0.
            if (!lastName.equals("全部自理")) {
                // 如果费用一个都没选，那么当全部自理选项被手动添加时，应该默认选中
                boolean hasSelected = hasSelected(handler.allFees);
                FeeDeviceInfo fullFree = new FeeDeviceInfo();
                fullFree.name = "全部自理";
                fullFree.select = hasSelected?0:1;
                handler.allFees.add(fullFree);
            }

            lastPos = handler.allDevices.size() - 1;
            lastName = handler.allDevices.get(lastPos).name;

            if (!lastName.equals("不含设备")) {
                // 如果设备一个都没选，那么当不含设备选项被手动添加时，也应该默认被选中
                boolean hasSelected = hasSelected(handler.allDevices);
                FeeDeviceInfo fullFree = new FeeDeviceInfo();
                fullFree.name = "不含设备";
                fullFree.select = hasSelected?0:1;
                handler.allDevices.add(fullFree);
            }

            // The adapters are rebuilt on every resume over the same handler lists; the third
            // argument is 0 for the fee grid and 1 for the device grid.
            feeAdapter = new FeeDeviceAdapter(getActivity(), handler.allFees, 0);
            binding.feeGridView.setAdapter(feeAdapter);
            feeAdapter.setEditable(true);
            // A transparent ColorDrawable hides the grid's default press highlight.
            binding.feeGridView.setSelector(new ColorDrawable(0));

            deviceAdapter = new FeeDeviceAdapter(getActivity(), handler.allDevices, 1);
            deviceAdapter.setEditable(true);
            binding.deviceGridView.setAdapter(deviceAdapter);
            binding.deviceGridView.setSelector(new ColorDrawable(0));

            // Must run after both adapters exist, because it reads the selection state through
            // them.
            updateNextButton();
        }
    }



    /**
     * 判断费用/设备中是否有被选中的
     */
    public boolean hasSelected(ArrayList<FeeDeviceInfo> list) {
        // Returns true at the first entry whose select is 1; an empty list gives false.
        for (FeeDeviceInfo one : list) {
            // select==1才是被选中
            if (one.select == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断费用/设备中是否有被选中的
     */
    public boolean hasSelected(FeeDeviceAdapter adapter) {
        // The fee grid's adapter is read through getDevices too, since both grids use the same
        // adapter class.
        ArrayList<FeeDeviceInfo> list = adapter.getDevices();
        return hasSelected(list);
    }

    private void updateNextButton() {
        boolean hasSelectedFee = hasSelected(feeAdapter);
        boolean hasSelectedDevice = hasSelected(deviceAdapter);
        // Both groups need a selection, and the sentinel entry counts. Example: a fee chosen but
        // no device leaves the button disabled.
        boolean hasSelected = hasSelectedFee && hasSelectedDevice;
        binding.tvNext.setEnabled(hasSelected);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void syncHandler() {
        ReleaseHouseActivity.DataHandler activityHandler = getHostActivity().getDataHandler();
        // This is a reference comparison, so the binding is reset only when the activity holds a
        // different object.
        if (activityHandler != handler) {
            handler = activityHandler;
            binding.setDataHandler(handler);
        }
    }

    private ReleaseHouseActivity getHostActivity() {
        return (ReleaseHouseActivity) getActivity();
    }


    /**
     * 费用，设备界面的回调
     */
    public static class FeeDeviceCallbacks extends ReleaseHouseActivity.ClickHandler {

        /**
         * The callbacks keep the fragment, while the host activity goes to the ClickHandler
         * constructor; this needs the fragment to be attached when the callbacks are built.
         */
        FeeDeviceFragment fragment;

        public FeeDeviceCallbacks(FeeDeviceFragment fragment) {
            super(fragment.getHostActivity());
            this.fragment = fragment;
        }

    }

}
