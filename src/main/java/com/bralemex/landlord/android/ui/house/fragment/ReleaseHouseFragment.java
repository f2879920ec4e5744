/*
 * Drives the form for publishing a house listing. Text fields, radio groups, pickers and a photo
 * grid all write into the House held by a DataHandler shared with ReleaseHouseActivity. Each
 * change reruns updateSubmitButton, which enables the submit view only when every required value
 * is set. The handler arrives in the fragment arguments, is rebound to the data-binding object
 * after edits, and is replaced when the activity holds a different instance. Area and map choices
 * come back through onActivityResult, and photo capture goes through PermissionHelper first. The
 * deposit is either a month count from a list or a typed amount, and each path clears the other.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bralemex.landlord.android.binding.ReleaseHouseBinding;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.api.ListUtils;
import com.bralemex.landlord.android.model.Address;
import com.bralemex.landlord.android.model.CityDistrictEntity;
import com.bralemex.landlord.android.model.House;
import com.bralemex.landlord.android.model.e.HouseRentType;
import com.bralemex.landlord.android.model.e.HouseResourceType;
import com.bralemex.landlord.android.model.e.LeaseType;
import com.bralemex.landlord.android.model.e.ReleaseStep;
import com.bralemex.landlord.android.ui.PhotoViewActivity;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.ui.house.SelectAreaActivity;
import com.bralemex.landlord.android.ui.house.SelectMapActivity;
import com.bralemex.landlord.android.view.EditDialog;
import com.bralemex.landlord.android.view.ImageEditPopupFragment;
import com.bralemex.landlord.android.view.PicturesGrid;
import com.bralemex.landlord.android.view.SelectImageInfoDialog;
import com.bralemex.landlord.android.view.SingleSelectFragment;
import com.bralemex.landlord.android.view.WheelDialogFragment;
import com.zuwoojia.landlord.android.R;

import permissions.dispatcher.PermissionRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

public class ReleaseHouseFragment extends BaseFragment {
    private ReleaseHouseBinding releaseBinding;
    private ReleaseHouseActivity.DataHandler dataHandler;
    /**
     * Runs the delayed keyboard-hide tasks on its own background thread. It is cancelled in
     * onDestroy, after which it accepts no more tasks.
     */
    private Timer hideTimer = new Timer();

    /**
     * Packs the release step and the handler's state into the arguments; onCreateView reads the
     * handler back from the SAVED_STATE_DATA_HANDLER key of these arguments.
     */
    public static ReleaseHouseFragment newInstance(ReleaseHouseActivity.DataHandler dataHandler, ReleaseStep releaseStep) {
        Bundle args = new Bundle();
        args.putSerializable("SAVED_STATE_RELEASE_STEP", releaseStep);
        dataHandler.save(args);

        ReleaseHouseFragment fragment = new ReleaseHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 同步dataHandler
     */
    private void syncDataHandler() {
        final ReleaseHouseActivity activity = getReleaseActivity();
        final ReleaseHouseActivity.DataHandler dataHandler = activity.getDataHandler();
        // Compared by reference: when the activity has swapped in another handler, the binding is
        // pointed at it so the layout and later listeners read the same object.
        if (dataHandler != this.dataHandler) {
            this.dataHandler = dataHandler;
            releaseBinding.setDataHandler(this.dataHandler);
        }
    }

    @SuppressWarnings("unused")
    public void refresh() {
        syncDataHandler();
        if (releaseBinding != null && releaseBinding.picturesGrid != null) {
            releaseBinding.picturesGrid.setImages(dataHandler.imageFilePaths);
        }
        updateSubmitButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the handler that newInstance stored in the arguments.
        dataHandler = (ReleaseHouseActivity.DataHandler) Parcels.unwrap(getArguments().getParcelable(
                "SAVED_STATE_DATA_HANDLER"));

        ReleaseHouseClickHandler clickHandler = new ReleaseHouseClickHandler(this);
        // Kept for hideKeyboardDelayed, whose tasks run later on the timer thread.
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        releaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_house1, container, false);
        releaseBinding.setDataHandler(dataHandler);
        rentTypeLabels = HouseConstants.statisticsLabels();
        releaseBinding.setTags(rentTypeLabels);
        releaseBinding.setPresenter(clickHandler);

        // Has to follow the binding setup above, since bindListeners first calls refresh, which
        // uses the binding and its handler.
        bindListeners();

        return releaseBinding.getRoot();
    }

    private ReleaseHouseActivity getReleaseActivity() {
        return (ReleaseHouseActivity) getActivity();
    }

    private void bindListeners() {
        refresh();

        releaseBinding.etVillage.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                final House house = dataHandler.house.get();
                String text = s.toString();
                // Cleared text becomes an empty village, which keeps submit disabled.
                if(TextUtils.isEmpty(text)){
                    house.village = "";
                }else{
                    house.village = text;
                }
                updateSubmitButton();
            }
        });

        releaseBinding.etArea.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                final House house = dataHandler.house.get();
                // Parses only when the text differs from the stored value. For example, a stored
                // 80 becomes "80", so retyping the same digits leaves house.area untouched.
                // Cleared text stores 0, which keeps submit disabled.
                String oldArea = String.valueOf(house.area);
                String area = s.toString();
                if(TextUtils.isEmpty(area))
                    house.area = 0;
                else if(!oldArea.equals(area))
                    house.area = Integer.parseInt(area);
                updateSubmitButton();
            }
        });

        releaseBinding.etTitle.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                final House house = dataHandler.house.get();
                String floor = s.toString();
                // This field feeds house.floor. Clearing it stores 0, which keeps submit
                // disabled.
                if(!TextUtils.isEmpty(floor))
                    house.floor = Integer.parseInt(floor);
                else
                    house.floor = 0;
                updateSubmitButton();
            }
        });

        releaseBinding.etRoomNumber.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                final House house = dataHandler.house.get();
                String totalFloor = s.toString();
                // Same rule as floor: clearing the field stores 0.
                if(!TextUtils.isEmpty(totalFloor))
                    house.totalFloor = Integer.parseInt(totalFloor);
                else
                    house.totalFloor = 0;
                updateSubmitButton();
            }
        });

        releaseBinding.etRent.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                final House house = dataHandler.house.get();
                // The trimmed text is parsed as a double. Empty text or any parse failure stores 0
                // and sets priceEmpty, which blanks the total instead of showing a zero amount.
                String totalMoney = s.toString().trim();
                try{
                    if(!LandlordUtils.isEmptyString(totalMoney)){
                        house.rent = Double.valueOf(totalMoney);
                        priceEmpty = false;
                    }else{
                        house.rent = 0;
                        priceEmpty = true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    house.rent = 0;
                    priceEmpty = true;
                }

                // Recomputes the period total for the current rent type, then rebinds so the new
                // rent and total are shown.
                updateTotalMoney(house.rent,house.rentHouseType);
                releaseBinding.setDataHandler(dataHandler);
                updateSubmitButton();

            }
        });

        releaseBinding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final House house = dataHandler.house.get();
                if (house != null) {
                    // Ids map to stored codes: unlimited -1, male 1, female 0. Any other id leaves
                    // sexLimit as it was.
                    switch (checkedId) {
                        case R.id.rbUnlimited:
                            house.sexLimit = -1;
                            break;
                        case R.id.rbMale:
                            house.sexLimit = 1;
                            break;
                        case R.id.rbFemale:
                            house.sexLimit = 0;
                            break;
                    }
                    // ObservableField.set notifies only when the reference changes, so
                    // notifyChange is what makes observers see these in-place edits to the same
                    // House.
                    dataHandler.house.set(house);
                    dataHandler.house.notifyChange();
                    releaseBinding.setDataHandler(dataHandler);
                    updateSubmitButton();
                }
            }
        });

        releaseBinding.rgElevator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final House house = dataHandler.house.get();
                if (house != null) {
                    switch (checkedId) {
                        case R.id.rbHas:
                            house.hasLift = 1;
                            break;
                        case R.id.rbHasNot:
                            house.hasLift = 0;
                            break;
                    }
                    dataHandler.house.set(house);
                    dataHandler.house.notifyChange();
                    releaseBinding.setDataHandler(dataHandler);
                    updateSubmitButton();
                }
            }
        });

        releaseBinding.rgLeaseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final House house = dataHandler.house.get();
                if (house != null) {
                    switch (checkedId) {
                        case R.id.rbWholeRent:
                            // Only the whole-rent choice hides the keyboard here, after a 150 ms
                            // delay.
                            hideKeyboardDelayed(releaseBinding.rbLeaseWhole);
                            house.leaseType = LeaseType.WHOLE_RENT;
                            break;
                        case R.id.rbTogetherRent:
                            house.leaseType = LeaseType.TOGETHER_RENT;
                            break;
                    }
                    dataHandler.house.set(house);
                    dataHandler.house.notifyChange();
                    releaseBinding.setDataHandler(dataHandler);
                    updateSubmitButton();
                }
            }
        });

        releaseBinding.rgRentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final House house = dataHandler.house.get();
                if(house != null){
                    // Any id other than the quarter, half-year and year buttons maps to monthly
                    // rent.
                    switch (checkedId){
                        case R.id.rbRentQuarter:
                            house.rentHouseType = HouseRentType.RENTQUARTER;
                            break;
                        case R.id.rbRenthalfYear:
                            house.rentHouseType = HouseRentType.RENTHALFYEAR;
                            break;
                        case R.id.rbRentYear:
                            house.rentHouseType = HouseRentType.RENTYEAR;
                            break;
                        default:
                            house.rentHouseType = HouseRentType.RENT_MONTH;
                            break;
                    }
                    hideKeyboardDelayed(releaseBinding.rbLeaseWhole);
                    // Unlike the other radio groups, this one does not revalidate, since rent type
                    // is not part of the submit check.
                    updateTotalMoney(house.rent,house.rentHouseType);
                    dataHandler.house.set(house);
                    dataHandler.house.notifyChange();
                    releaseBinding.setDataHandler(dataHandler);
                }
            }
        });

        releaseBinding.picturesGrid.setListener(new PicturesGrid.PicturesGridListener() {
            @Override
            public void onPictureClick(ArrayList<String> imageFilePaths, int position) {
                ReleaseHouseActivity activity = getReleaseActivity();
                Intent intent = new Intent(activity, PhotoViewActivity.class);
                intent.putExtra("EXTRA_PHOTO_PATHS", imageFilePaths);
                intent.putExtra("EXTRA_POSITION", position);
                activity.startActivity(intent);
            }

            @Override
            public void onAddPicture() {
                // The info dialog appears only on the first add while isFirstPublish is set; its
                // confirm button leads to the same photo choice dialog that later adds open
                // directly.
                if(dataHandler.isFirstPublish){
                    dataHandler.isFirstPublish = false;
                    showConfirmDialog(null);
                }else{
                    showPhotoChoiceDialog();
                }
            }

            @Override
            public void onDeletePicture(int position) {
                // Removes the path by its position in the handler's list, then revalidates because
                // at least one image is required.
                dataHandler.imageFilePaths.remove(position);
                updateSubmitButton();
            }
        });

        // For a request-type resource, the form starts on together-rent: the radio buttons are
        // flipped and the model is set directly.
        if(dataHandler.houseResourceType ==  HouseResourceType.REQUEST){
            releaseBinding.rbLeaseWhole.setChecked(false);
            releaseBinding.rbLeaseTogether.setChecked(true);
            dataHandler.house.get().leaseType = LeaseType.TOGETHER_RENT;
        }

    }

    /**
     * Labels for the rent periods, handed to the binding together with the index of the selected
     * type.
     */
    private ObservableArrayList<String> rentTypeLabels = new ObservableArrayList<String>();

    /**
     * True until the rent field holds a parseable value; while it is true, the total text is
     * blank.
     */
    private boolean priceEmpty = true;
    private void updateTotalMoney(double price, HouseRentType rentType) {
        releaseBinding.setPosition(rentType.getValue());
        releaseBinding.setTags(rentTypeLabels);
        if(priceEmpty){
            dataHandler.totalMoney.set("");
        }else {
            // Multiplies the rent by the month count at the rent type's index in rentPeriodMonths.
            // For example, if that entry were 3 and the rent 1500.5, the total would be 4501.5,
            // which is passed through limitDecimals with 2 and suffixed with 元.
            double total = HouseConstants.rentPeriodMonths[rentType.getValue()]*price ;
            String val = HouseConstants.limitDecimals(""+total,2) +" 元";

            dataHandler.totalMoney.set(val);
        }
    }

    private InputMethodManager inputMethodManager;

    public void takePhoto() {
        if (releaseBinding != null) {
            getReleaseActivity().takePhoto(releaseBinding.picturesGrid);
        }
    }

    private void updateSubmitButton() {
        // Reads the handler bound to the layout rather than the field, so it sees whatever was
        // last passed to setDataHandler.
        ReleaseHouseActivity.DataHandler dataHandler = releaseBinding.getDataHandler();
        final House house = dataHandler.house.get();
        boolean deposit_monthValid = false;
        // The deposit counts as set when either a month count is chosen or an amount is typed.
        if(house.deposit_month == 0 && LandlordUtils.isEmptyString(house.deposit_money)){
            deposit_monthValid = false;
        }else{
            deposit_monthValid = true;
        }
        // Every required value must be present: village, district, map address, house type,
        // non-zero area, floor, total floor and rent, a deposit, and at least one photo.
        boolean valid = !TextUtils.isEmpty(house.village) &&
                dataHandler.cityDistrictEntity != null &&
                !LandlordUtils.isEmptyString(house.address) &&
                !TextUtils.isEmpty(house.houseType) &&
                house.area != 0 &&
                house.floor != 0 &&
                house.totalFloor != 0 &&
                house.rent != 0 &&
                deposit_monthValid &&
                dataHandler.imageFilePaths.size() >= 1;

        releaseBinding.tvHouseInfo.setEnabled(valid);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stops pending keyboard-hide tasks so none runs after the fragment is gone.
        hideTimer.cancel();
        super.onDestroy();
    }

    private void hideKeyboardDelayed(final View view) {
        // The task runs on the Timer's own thread after 150 ms, not on the main thread.
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }, 150L);
    }

    public void showConfirmDialog(View view){
        SelectImageInfoDialog dialog = new SelectImageInfoDialog(getActivity(), R.style.Dialog_Theme_Transparent);
        Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The dialog width is 70% of the display width; for example, a 720 px display gives 504.
        // The height wraps the content. These params take effect only through setAttributes below,
        // before show.
        params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.7);

        dialog.setOnConfirmListener(new SelectImageInfoDialog.OnConfirmListener() {
            @Override
            public void onClickConfirm(SelectImageInfoDialog dialog) {
                showPhotoChoiceDialog();
            }
        });

        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    void showPhotoChoiceDialog(){
        // Shown in the child fragment manager, with photoClickListener handling its take, choose
        // and cancel buttons.
        ImageEditPopupFragment.newInstance(photoClickListener).show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (dataHandler != null) {
            dataHandler.save(outState);
        }
    }

    @SuppressWarnings("unused")
    public static class ReleaseHouseClickHandler extends ReleaseHouseActivity.ClickHandler {
        ReleaseHouseFragment fragment;

        public ReleaseHouseClickHandler(ReleaseHouseFragment fragment) {
            super(fragment.getReleaseActivity());
            this.fragment = fragment;
        }

        // 户型选择
        public void showHouseTypePicker(View view) {
            clearEditFocus();
            final Bundle bundle = new Bundle();
            // Preselects the wheels with the last chosen room, hall and toilet indexes, which
            // onSelected stores back together with the house type text.
            bundle.putInt("WHEEL_SHI_SELECT_INDEX", fragment.dataHandler.selectedRoom);
            bundle.putInt("WHEEL_TING_SELECT_INDEX", fragment.dataHandler.selectedHall);
            bundle.putInt("WHEEL_WEI_SELECT_INDEX", fragment.dataHandler.selectedToilet);
            WheelDialogFragment dialog = WheelDialogFragment.newInstance(bundle, new WheelDialogFragment.OnWheelSelectListener() {
                @Override
                public void onSelected(int selectedRoom, int selectedHall, int selectedToilet, String houseType) {
                    fragment.dataHandler.selectedRoom = selectedRoom;
                    fragment.dataHandler.selectedHall = selectedHall;
                    fragment.dataHandler.selectedToilet = selectedToilet;

                    final House house = fragment.dataHandler.house.get();
                    house.houseType = houseType;
                    fragment.dataHandler.house.set(house);

                    fragment.releaseBinding.setDataHandler(fragment.dataHandler);
                    fragment.updateSubmitButton();
                }
            });
            dialog.show(fragment.getFragmentManager(), WheelDialogFragment.class.getSimpleName());
        }

        // 区域选择
        public void showAreaPicker(View view) {
            Intent intent = new Intent(activity, SelectAreaActivity.class);
            intent.putExtra("EXTRA_BEAN",activity.getDataHandler().cityDistrictEntity );
            // The result arrives in onActivityResult under request code 2.
            fragment.startActivityForResult(intent, 2);
        }
        // 地图标注
        public void showMapPicker(View view){
            clearEditFocus();
            final ReleaseHouseActivity.DataHandler dataHandler = activity.getDataHandler();
            Intent intent = new Intent(activity, SelectMapActivity.class);
            intent.putExtra("SP_KEY_CHOICE_ADDRESS", dataHandler.address.get());
            // Request code 4; the chosen Address comes back under MAP_ADDRESS.
            fragment.startActivityForResult(intent, 4);
        }

        // 押金选择
        public void showDepositPicker(View view) {
            final ArrayList<String> options = ListUtils.getPaymentOptions();
            Bundle bundle = new Bundle();
            bundle.putInt("WHEEL_SELECT_INDEX", fragment.dataHandler.selectedDepositIndex);
            bundle.putStringArrayList("WHEEL_LIST_DATAS", options);

            SingleSelectFragment dialog = SingleSelectFragment.newInstance(bundle, new SingleSelectFragment.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index, String option) {
                    // The last option opens the amount dialog and stores nothing here. Any other
                    // index i is a month count of i+1 (index 0 gives 1) and clears a typed amount.
                    if (index == options.size() - 1) {
                        fragment.showDepositDialog(); // 弹出填写押金金额的窗口
                    } else {
                        fragment.dataHandler.selectedDepositIndex = index;
                        final House house = fragment.dataHandler.house.get();
                        house.deposit_monthStr = option;
                        house.deposit_month = index+1;
                        house.deposit_money = null;
                        fragment.dataHandler.house.set(house);
                        fragment.releaseBinding.setDataHandler(fragment.dataHandler);
                        fragment.updateSubmitButton();
                    }
                }
            });
            dialog.show(fragment.getFragmentManager(), SingleSelectFragment.class.getSimpleName());
        }

        // 入住日期选择
        public void showCheckInDatePicker(final View view) {

            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    Locale language = Locale.getDefault();
                    SimpleDateFormat formart = new SimpleDateFormat("yyyy-MM-dd", language);
                    // The picker's month is zero-based, so one is added. Fields are not
                    // zero-padded: month 0, day 5 ends in "-1-5", which the default lenient parser
                    // still reads under yyyy-MM-dd.
                    String str = String.format(language, "%d-%d-%d", year, month + 1, dayOfMonth);
                    try {
                        long mills = formart.parse(str).getTime();
                        long currentTimeMillis = System.currentTimeMillis(); // 获取当前毫秒值
                        // The parsed value is local midnight of the chosen day. Comparing against
                        // now minus one day accepts today, whose midnight is later than that, and
                        // rejects any earlier day, whose midnight is at or before it.
                        if (mills <= currentTimeMillis - 24*3600*1000) {
                            ToastUtils2.showToastWithContext(fragment.getContext(), "所选日期必须大于当前日期");
                        } else {
                            fragment.dataHandler.house.get().checkInTime = mills;
                            fragment.dataHandler.house.notifyChange();
                            fragment.releaseBinding.setDataHandler(fragment.dataHandler);
                        }
                    } catch (ParseException e) {
                        // On a parse failure, nothing is stored and no message is shown.
                        e.printStackTrace();
                    }
                }
            };
            Calendar c = Calendar.getInstance();
            // The dialog opens on the stored check-in day.
            c.setTimeInMillis(fragment.dataHandler.house.get().checkInTime);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.add(Calendar.MONTH, 1);
            DatePickerDialog dialog = new DatePickerDialog(view.getContext(), dateSetListener, year, month, day);
            // Days before now are greyed out; the onDateSet check above still guards the stored
            // value.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
            dialog.show();
        }

        private void clearEditFocus() {
            // Only the area field is cleared of focus.
            fragment.releaseBinding.etArea.clearFocus();
        }
    }
    
    /**
     * 输入押金金额的dialog
     */
    public void showDepositDialog() {
        new EditDialog(getActivity(), new EditDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm(EditDialog dialog, String deposit_money) {
                // Rejects empty input and amounts with more than two decimals, showing a toast and
                // leaving the dialog open.
                if(LandlordUtils.isEmptyString(deposit_money)){
                    ToastUtils2.showToast("请输入押金金额");
                    return;
                }
                if(HouseConstants.countDecimals(deposit_money)>2){
                    ToastUtils2.showToast("押金金额最多为两位小数");
                    return;
                }
                // Points the picker's index at its last, custom-amount option so it reopens there,
                // and clears the month count so only the amount counts as the deposit.
                dataHandler.selectedDepositIndex = ListUtils.getPaymentOptions().size() - 1;
                final House house = dataHandler.house.get();
                house.deposit_month = 0;
                house.deposit_monthStr = null;
                house.deposit_money = deposit_money;
                dataHandler.house.set(house);
                releaseBinding.setDataHandler(dataHandler);
                updateSubmitButton();
                dialog.dismiss();
            }
        }, "押金", "请输入押金金额", 5).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results without data, or that arrive while the binding is null, as well as
        // non-OK results.
        if(data == null || releaseBinding == null) return;
        if (Activity.RESULT_OK == resultCode) {
             if(requestCode == 4){
                // The address detail goes into house.address for the submit check, and the full
                // Address goes into the handler for the next map pick.
                Address address = (Address) data.getSerializableExtra("MAP_ADDRESS");
                dataHandler.house.get().address = address.detail;
                this.dataHandler.address.set(address);
                dataHandler.notifyChange();

                releaseBinding.setDataHandler(dataHandler);
                updateSubmitButton();
            }
            else if(requestCode == 2){
                dataHandler.cityDistrictEntity = (CityDistrictEntity) data.getSerializableExtra("EXTRA_BEAN");
                // The district label joins the city and district names with no separator, adding
                // the place name only when it is non-empty.
                String valueStr = dataHandler.cityDistrictEntity.cityName
                                 + dataHandler.cityDistrictEntity.districtName ;
                if(!LandlordUtils.isEmptyString(dataHandler.cityDistrictEntity.placeName)){
                    valueStr += dataHandler.cityDistrictEntity.placeName;
                }
                releaseBinding.etDistrict.setText(valueStr);
                releaseBinding.setDataHandler(dataHandler);
                updateSubmitButton();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Delegates to PermissionHelper, which ignores codes other than its camera request.
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Taking a photo goes through the permission flow, which ends in onCameraPermitted;
            // choosing photos goes straight to the activity.
            if (v.getId() == R.id.tvTakePhoto) {
                PermissionHelper.requestCameraPermission(ReleaseHouseFragment.this);
            }
            else if (v.getId() == R.id.tvChoicePhoto) {
                if(releaseBinding != null) {
                    getReleaseActivity().selectPictures(releaseBinding.picturesGrid);
                }
            }
            else if(v.getId() == R.id.tvCancel){
            }
        }
    };

    /**
     * Called by PermissionHelper once the camera permission is held.
     */
    void onCameraPermitted() {
        takePhoto();
    }

    //显示权限rationale
    void showPermissionRationale(final PermissionRequest listener) {
        // Agree calls listener.proceed() and refuse calls listener.cancel(). For PermissionCallback these
        // request the permission or show the denied toast.
        new AlertDialog.Builder(getActivity())
                .setMessage("请求相机权限？")
                .setPositiveButton("同意", (i, j) -> listener.proceed())
                .setNegativeButton("拒绝", (i, j) -> listener.cancel())
                .show();
    }

    /**
     * Shown by PermissionHelper after a plain denial or a refused rationale.
     */
    void showDeniedToast() {
        Toast.makeText(getActivity(), "真的拒绝吗？", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown when the user has chosen not to be asked again.
     */
    void showNoMoreAskToast() {
        Toast.makeText(getActivity(), "不再询问", Toast.LENGTH_SHORT).show();
    }
}
