/*
 * Shows a calendar as swipeable image pages, one per date, starting from a time passed in the
 * intent. onCreate sizes the pages, builds the list of dates and wires the buttons. The year,
 * month, day and dates fields track the current page and change on swipes, on the date picker and
 * on the return button. The share buttons go through CalendarPermissionHandler, and downloadImage
 * fetches the current day's image and passes it to WeChatShareUtils. The make-picture button opens
 * MakeCalendarActivity with the current date.
 */
package com.bralemex.landlord.android.ui.calendar;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.google.zxing.DisplayUtil;
import com.bralemex.landlord.android.binding.ActivityCalenderBinding;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.FileUtil;
import com.bralemex.landlord.android.util.Logger;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.calendar.listener.DownloadListener;
import com.bralemex.landlord.android.ui.calendar.utils.CalendarUtils;
import com.bralemex.landlord.android.ui.calendar.utils.ImageDownloader;
import com.bralemex.landlord.android.ui.calendar.utils.WeChatShareUtils;
import com.bralemex.landlord.android.ui.calendar.view.ImagePagerAdapter;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class CalenderActivity extends BaseActivity {
    private DataHandler dataHandler;
    private ActivityCalenderBinding binding;

    /**
     * Page size in pixels, set by layoutCalendar and passed to every ImagePagerAdapter, so
     * layoutCalendar must run before any adapter is built.
     */
    private int pageWidth;
    private int pageHeight;
    private final int timeoutMillis = 4000;

    /**
     * Formatted start date from the intent; a page showing any other date makes the return button
     * visible.
     */
    private String selectedDate;
    private long timeMillis;
    private int year;
    private int month;
    private int day;
    /**
     * Date strings behind the pager; a pager position indexes into this list.
     */
    private ArrayList<String> dates;

    @Override
    protected void initBinding(ViewGroup contentView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_calender, contentView, true);
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // dataHandler is assigned only in initBinding, so calls here must come after it; onCreate
        // makes them only after super.onCreate.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getUiConfig().setTitle("日历");
        setRightIcon(R.mipmap.calender_select);
        getUiConfig().setShowRightButton1(true);

        // A missing extra gives 0, so the calendar then starts at the epoch in the default time
        // zone.
        timeMillis = getIntent().getLongExtra("EXTRA_INT_ID", 0);

        // Order matters: the page size must be known before loadCurrentDate builds the adapter,
        // and dates must exist before the listeners read it.
        layoutCalendar();
        loadCurrentDate();
        bindListeners();
    }

    private void layoutCalendar() {
        int calendarWidth = DisplayUtil.screenWidthPx - DisplayUtil.dip2px(this, 40);
        // Example: a 1000 px wide page needs 1000*958/664 = 1442 px of height. If only 1200 px
        // fit, the width shrinks to 1000*1200/1442 = 832 and the height becomes 1200, keeping the
        // 664:958 ratio. Multiplying before dividing keeps the integer results close.
        int calendarHeight = calendarWidth * 958 / 664;
        int maxAllowCalendarHeight = DisplayUtil.contentHeight - DisplayUtil.dip2px(this, 110);
        if (maxAllowCalendarHeight < calendarHeight) {
            calendarWidth = calendarWidth * maxAllowCalendarHeight / calendarHeight;
            calendarHeight = maxAllowCalendarHeight;
            // The return button sits near the right edge of the centred page, just above its
            // bottom; the inset differs slightly between the shrunk and full-size cases.
            int marginPx = (DisplayUtil.screenWidthPx - calendarWidth) / 2;
            binding.backText.setTranslationX(DisplayUtil.screenWidthPx - marginPx - DisplayUtil.dip2px(this, 20));
        } else {
            int marginPx = (DisplayUtil.screenWidthPx - calendarWidth) / 2;
            binding.backText.setTranslationX(DisplayUtil.screenWidthPx - marginPx - DisplayUtil.dip2px(this, 25));
        }
        binding.backText.setTranslationY(calendarHeight - DisplayUtil.dip2px(this, 12));
        pageWidth = calendarWidth;
        pageHeight = calendarHeight;
        // The button starts hidden; updateTodayVisibility shows it.
        binding.backText.setVisibility(View.GONE);
    }

    private void loadCurrentDate() {
        Calendar cal = Calendar.getInstance();
        // Resets the fields to the start date from the intent; the return button reuses this to
        // jump back.
        cal.setTimeInMillis(timeMillis);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        selectedDate = CalendarUtils.formatDate(year, month, day);
        setupPages(selectedDate);
    }

    private void setupPages(String selectedDate) {
        dates = CalendarUtils.buildDateRange(timeMillis, year, month, day);
        binding.viewPager.setAdapter(new ImagePagerAdapter(dates, pageWidth, pageHeight));
        // The pager opens at the index of selectedDate within the range built by CalendarUtils.
        binding.viewPager.setCurrentItem(CalendarUtils.indexOf(dates, selectedDate));
    }

    private void parseDateAt(int position) {
        String date = dates.get(position);
        // Page strings are year/month/day with a 1-based month, so the month is lowered by one to
        // match Calendar and DatePicker; a month field of 05 becomes 4.
        String[] numbers = date.split("/");
        year = Integer.parseInt(numbers[0]);
        month = Integer.parseInt(numbers[1]) - 1;
        day = Integer.parseInt(numbers[2]);

        Logger.logWarning("Retrofit", "year=" + year + "; month=" + month + "; day=" + day);

        // Rebuild the page range when reaching either end of it
        if ((position <= 0 || position >= CommonUtils.sizeOf(dates) - 1) && !CalendarUtils.isNearToday(year, month, day)) {
            String newDate = CalendarUtils.formatDate(year, month, day);
            setupPages(newDate);
        }
    }

    private void bindListeners() {
        binding.shareToFeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 or 1 picks the share target and reaches downloadImage, and then
                // WeChatShareUtils.shareImage, unchanged.
                CalendarPermissionHandler.downloadImageWithCheck(CalenderActivity.this, 0);
            }
        });

        binding.shareToWcImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               CalendarPermissionHandler.downloadImageWithCheck(CalenderActivity.this, 1);
            }
        });

        binding.saveMakePicText.setText("制作图片");
        binding.saveMakePicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the page-string form from the fields: one is added back to the 0-based
                // month, and month and day are padded to two digits.
                String date = year + "/" + CalendarUtils.padTwo(month + 1) + "/" + CalendarUtils.padTwo(day);
                Intent intent = new Intent(CalenderActivity.this, MakeCalendarActivity.class);
                intent.putExtra("EXTRA_KEY_STRING", date);
                startActivity(intent);
            }
        });

        binding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.backText.setVisibility(View.GONE);
                // Reloading the start date rebuilds the pages and returns the pager to
                // selectedDate.
                loadCurrentDate();
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The date is read before parseDateAt, which may replace dates, so the visibility
                // check uses the page that was actually selected.
                String date = dates.get(position);
                parseDateAt(position);
                updateTodayVisibility(date);
            }
        });

        binding.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curPos = binding.viewPager.getCurrentItem();
                // ViewPager clamps the index, so on the last page this stays put.
                binding.viewPager.setCurrentItem(curPos + 1);
            }
        });
    }

    private void updateTodayVisibility(String date) {
        if (date.equals(selectedDate)) {
            binding.backText.setVisibility(View.GONE);
        } else {
            binding.backText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fading runs only while the activity is in the foreground; onPause stops it.
        binding.moreImage.startFading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.moreImage.stopFading();
    }

    /**
     * The image date comes from the fields at call time, so it matches the page shown then;
     * position is the share target from the tapped button.
     */
    void downloadImage(final int position) {
        FileUtil.createImageDir();
        String date = CalendarUtils.formatDate(year, month, day);
        // The base address comes from a system property with a built-in default, followed by
        // /calendar/1/, the formatted date and .png.
        ImageDownloader.download(System.getProperty("landlord.images.url", "http://img.rental.example") + "/calendar/1/" + date + ".png",
                FileUtil.imageDir,
                new DownloadListener() {
                    @Override
                    public void onSuccess(final String path) {
                        try {
                            // The share is posted to the UI thread, so it runs there whichever
                            // thread reports the download's success.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WeChatShareUtils.shareImage(position, path);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        try {
                            ToastUtils2.showToast("图片保存失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CalendarPermissionHandler.onPermissionResult(this, requestCode, grantResults);
    }

    void onStoragePermissionDenied() {
        ToastUtils2.showToast(getResources().getString(R.string.permission_external_storage_never_askagain));
    }

    void onStoragePermissionNeverAsk() {
        ToastUtils2.showToast(getResources().getString(R.string.permission_external_storage_never_askagain));
    }

    @Override
    public void onClickRightButton1(View view) {
        super.onClickRightButton1(view);
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                ArrayList<String> dates = CalendarUtils.buildDateRange(timeMillis, year, month, dayOfMonth);
                // An empty range means the picked date cannot be shown; the fields and pages then
                // stay unchanged.
                if (CommonUtils.isEmpty((Collection) dates)) {
                    ToastUtils2.showToast("你所选择的日期超出范围");
                } else {
                    CalenderActivity.this.year = year;
                    CalenderActivity.this.month = month;
                    CalenderActivity.this.day = dayOfMonth;
                    CalenderActivity.this.dates = dates;
                    binding.viewPager.setAdapter(new ImagePagerAdapter(CalenderActivity.this.dates, pageWidth, pageHeight));
                    String date = CalendarUtils.formatDate(CalenderActivity.this.year, CalenderActivity.this.month, CalenderActivity.this.day);
                    // Comparing with selectedDate shows the return button whenever the picked day
                    // differs from the start date.
                    updateTodayVisibility(date);
                    binding.viewPager.setCurrentItem(CalendarUtils.indexOf(CalenderActivity.this.dates, date));
                }
            }
        };

        // The dialog opens at the current page's date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), listener, year, month, day);
        datePickerDialog.show();
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Restores the handler saved under this key when the activity is recreated. With no saved
         * state, or when unwrapping yields null, it falls back to a new handler, so the result is
         * never null.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            final String key = "SAVED_STATE_DATA_HANDLER";

            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable(key));
            }

            if (handler == null) {
                handler = new DataHandler();
            }
            return handler;
        }
    }
}
