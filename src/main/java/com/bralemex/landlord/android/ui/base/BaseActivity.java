/*
 * Abstract base for screens that share one header (title, left button, three right buttons, search
 * field, unread badge, calendar button and page dots), with each subclass's own content inflated
 * into the content area of activity_base. onCreate sets the layout, wires the header listeners to
 * overridable no-op hooks, lets the subclass build its content in initBinding, and then binds the
 * subclass's UIConfig to the header. The click methods that take a View forward to no-argument
 * hooks for subclasses to override. The left button either closes the screen or, in title bar mode
 * 9, calls onMessageClick. dispatchTouchEvent hides the soft keyboard when a touch lands outside
 * the focused EditText.
 */
package com.bralemex.landlord.android.ui.base;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.binding.ActivityBaseBinding;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.util.DensityUtils;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public abstract class BaseActivity extends BaseActivity2 {

    /**
     * Null until onCreate sets the content view; every header method dereferences it, so none of
     * them can run before that.
     */
    private ActivityBaseBinding binding2;

    /**
     * Assigned in setupHeader, which runs before initBinding, so subclasses can already use it
     * while building their content.
     */
    protected UserDao userManager;

    /**
     * Defaults to 0, which makes the left button close the screen.
     */
    private int titleBarMode;

    /**
     * Receives the header layout's content area; implementations attach their views there and must
     * create whatever getUiConfig reads, since onCreate calls getUiConfig right after.
     */
    protected abstract void initBinding(ViewGroup rootView, Bundle savedState);

    /**
     * Called by onCreate and by setters such as setRightTitle, so it must not return null once
     * initBinding has run.
     */
    protected abstract BaseDataHandler.UIConfig getUiConfig();

    public BaseDataHandler.UIConfig getConfig() {
        return getUiConfig();
    }

    protected void closeActivity() {
        finish();
    }

    /**
     * Empty hooks; subclasses override only the ones their header uses.
     */
    protected void onClickRightButton1() {
    }

    protected void onClickRightButton2() {
    }

    protected void onClickRightButton3() {
    }

    protected void onClickTitle() {
    }

    protected void onClickRightTitle1() {
    }

    /**
     * Together with onTextChanged2 and onAfterTextChanged, this receives the search field's
     * TextWatcher callbacks, with the same arguments Android passes.
     */
    protected void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
    }

    protected void onAfterTextChanged(Editable s) {
    }

    protected void onClickConfirm2() {
    }

    protected void onClickCancel() {
    }

    protected void onEditorAction2(TextView v, int actionId, KeyEvent event) {
    }

    /**
     * Setting the text also runs the search field's TextWatcher, so the three text-change hooks
     * fire for this call as well.
     */
    public void setInputText(String text) {
        binding2.header.editSearch.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupHeader wires the header views. initBinding must
        // run before setUiConfig, because subclass getUiConfig implementations, such as
        // SplashActivity's, read a handler that initBinding creates.
        binding2 = (ActivityBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_base);
        setupHeader();
        initBinding(binding2.contentLayout, savedInstanceState);
        binding2.setUiConfig(getUiConfig());
    }

    /**
     * Appends i dots to dot_layout, with only the first one selected. Existing children are kept,
     * i of 0 adds nothing, and a negative i fails when the array is created.
     */
    public void setDotCount(int i) {
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.dot_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins here are raw pixels, not dp, so the spacing differs between screen densities.
        layoutParams.setMargins(13, 0, 13, 0);
        ImageView[] dots = new ImageView[i];
        for (int j = 0; j < dots.length; ++j) {
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(layoutParams);
            dot.setImageResource(R.drawable.dot_red_gray_selector5);
            if (j == 0) {
                dot.setSelected(true);
            } else {
                dot.setSelected(false);
            }
            dots[j] = dot;
            dotsLayout.addView(dot);
        }
    }

    /**
     * Selects every dot up to and including index i, which makes a progress-style row. For
     * example, i of 2 on five dots selects the first three, and a negative i selects none.
     */
    public void setDotSelected(int i) {
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.dot_layout);
        int childNum = dotsLayout.getChildCount();
        for (int j = 0; j < childNum; j++){
            ImageView dot = (ImageView) dotsLayout.getChildAt(j);
            if(j <= i){
                dot.setSelected(true);
            }else{
                dot.setSelected(false);
            }
        }
    }

    /**
     * Applies to the title text view and replaces any filters it had before.
     */
    public void setMaxInputLength(int num) {
        InputFilter lengthfilter = new InputFilter.LengthFilter(num);
        InputFilter[] inputFilters = {lengthfilter};
        binding2.header.titleText.setFilters(inputFilters);
    }

    /**
     * Each listener only forwards to a hook, so the header does nothing unless a subclass
     * overrides those hooks.
     */
    private void setupHeader() {
        userManager = UserDao.getInstance(this);
        binding2.header.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                onEditorAction2(v, actionId, event);
                // Returning false lets the default editor-action handling run after the hook.
                return false;
            }
        });
        binding2.header.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSearch();
            }
        });
        binding2.header.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel();
            }
        });
        binding2.header.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                BaseActivity.this.onBeforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChanged2(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                onAfterTextChanged(s);
            }
        });
    }

    public void onClickSubmit2() {
    }

    public void onClickSearch() {
    }

    public void setCount(boolean isVisible, int count) {
        binding2.header.tvRight1.setText(String.valueOf(count));
        binding2.header.searchText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setLeftIcon(int id) {
        binding2.header.btnLeft.setImageResource(id);
    }

    public void setRightIcon(int id) {
        binding2.header.imageRight1.setImageResource(id);
    }

    public void setCenterIcon(int id) {
        binding2.header.imageRight2.setImageResource(id);
    }

    public View getCenterView() {
        return binding2.header.imageRight2;
    }

    public void setTipVisible(boolean isVisible) {
        binding2.header.vUnreadPoint.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setHeaderColor(int i) {
        binding2.header.rootLayout.setBackgroundColor(i);
    }

    /**
     * 0 hides the badge. 1 to 99 shows the number, anything above 99 shows "99+" (for example,
     * 150), and a negative count is shown as its number.
     */
    public void setBadgeNumber(int num) {
        if (num == 0) {
            setTipVisible(false);
        } else {
            setTipVisible(true);
            if (num > 99)
                binding2.header.vUnreadPoint.setText("99+");
            else
                binding2.header.vUnreadPoint.setText(String.valueOf(num));
        }
    }

    public void setHint(String hint) {
        binding2.header.editSearch.setHint(hint);
    }

    public void setTitleRightIcon(String title, int resId) {
        binding2.header.titleText.setText(title);
        // An id of 0 or less leaves the title's current compound drawables untouched; only the
        // text changes. The 2 dp padding is converted with DensityUtils and truncated to int.
        if (resId > 0) {
            Drawable drawable = getResources().getDrawable(resId);
            binding2.header.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            binding2.header.titleText.setCompoundDrawablePadding((int) DensityUtils.dp2px(this, 2.0F));
        }
    }

    public void setTitleLeftIcon(String title, int resId) {
        binding2.header.titleText.setText(title);
        if (resId > 0) {
            Drawable drawable = getResources().getDrawable(resId);
            binding2.header.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding2.header.titleText.setCompoundDrawablePadding((int) DensityUtils.dp2px(this, 2.0F));
        }
    }

    /**
     * Unlike setTitleRightIcon, an id of 0 or less clears all of the title's compound drawables.
     */
    public void setRightTitle(String title, int i) {
        if (i > 0) {
            Drawable drawable = getResources().getDrawable(i);
            binding2.header.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            binding2.header.titleText.setCompoundDrawablePadding((int) DensityUtils.dp2px(this, 2.0F));
        } else {
            binding2.header.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The title goes through UIConfig and reaches the view through the binding. An empty title
        // keeps the previous one.
        if (!LandlordUtils.isEmptyString(title)) {
            getUiConfig().setTitle(title);
        }
    }

    @Override
    public void setTitleColor(int color) {
        binding2.header.titleText.setTextColor(color);
    }

    /**
     * Text and right icon of right button 3, whose visibility the UIConfig's showRightButton3
     * sets. An icon id of 0 leaves it without a drawable.
     */
    public void setRightButtonText(String text, int resId) {
        binding2.header.rightButton3Text.setText(text);
        binding2.header.rightButton3Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * Mode 9 is the main screens' bar: its left button opens the messages (onMessageClick)
     * instead of closing the screen.
     */
    public void setTitleBarMode(int mode) {
        titleBarMode = mode;
    }

    protected void onMessageClick() {
    }

    /**
     * Shows or hides the calendar button, which shows the given day of the month.
     */
    public void showCalendarDay(boolean show, int day) {
        binding2.header.tvToday.setText(String.valueOf(day));
        binding2.header.layoutCalender.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onClickCalendar() {
    }

    public void onClickCalendar(View view) {
        onClickCalendar();
    }

    public void setRightButtonVisible(boolean option) {
        binding2.header.rightButton3Text.setVisibility(option ? View.VISIBLE : View.GONE);
    }

    protected TextView getTitleView() {
        return binding2.header.titleText;
    }

    protected View getHeaderView() {
        return binding2.header.rootLayout;
    }

    /**
     * Makes the search field focusable and focused, and asks the window to keep the soft keyboard
     * visible.
     */
    public void requestInputFocus() {
        binding2.header.editSearch.setFocusable(true);
        binding2.header.editSearch.setFocusableInTouchMode(true);
        binding2.header.editSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down, move and pointer-down trigger the keyboard check; other actions pass straight
        // through.
        boolean flag = ev.getAction() == MotionEvent.ACTION_DOWN
                || ev.getAction() == MotionEvent.ACTION_MOVE
                || ev.getAction() == MotionEvent.ACTION_POINTER_DOWN;
        if (flag) {
            View view = getCurrentFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // isTouchOutsideEditText returns false for a null focus, so view is never null when
            // getWindowToken is reached.
            if (isTouchOutsideEditText(view, ev) && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The touch is dispatched either way, so hiding the keyboard never consumes the event.
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public View getSearchBar() {
        return binding2.noDataLayout;
    }

    /**
     * Compares the event's x and y with the focused view's position in the window. Because the
     * comparisons are strict, a touch exactly on an edge counts as outside. A focused view that is
     * not an EditText, or no focus at all, gives false, and the keyboard is left as it is.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view != null) {
            if (view instanceof EditText) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                int left = location[0], top = location[1];
                int right = left + view.getWidth(), bottom = top + view.getHeight();

                // Example: an EditText at (100, 200) sized 300 by 50 contains the touch only when
                // 100 < x < 400 and 200 < y < 250.
                return !(ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bottom);
            }
        }
        return false;
    }

    /**
     * Mode 9, set through setTitleBarMode, sends the left button to onMessageClick; every other
     * mode closes the screen through closeActivity.
     */
    public void onClickLeftButton(View view) {
        if (titleBarMode == 9) {
            onMessageClick();
        } else {
            closeActivity();
        }
    }

    public void onClickRightButton1(View view) {
        onClickRightButton1();
    }

    public void onClickRightButton2(View view) {
        onClickRightButton2();
    }

    public void onClickRightButton3(View view) {
        onClickRightButton3();
    }

    public void onClickRightTitle1(View view) {
        onClickRightTitle1();
    }

    public void onClickTitle(View view) {
        onClickTitle();
    }

    /**
     * Data handler for screens whose only saved state is the UIConfig inherited from
     * BaseDataHandler; it is parcelled by its generated wrapper.
     */
    @Parcel
    public static class DefaultDataHandler extends BaseDataHandler {
        /**
         * Looks up "SAVED_STATE_DATA_HANDLER" in the saved bundle. A missing bundle or a null
         * unwrap result falls back to a new handler, so callers always get a non-null handler.
         */
        public static DefaultDataHandler create(Bundle savedState) {
            DefaultDataHandler dataHandler = null;
            if (savedState != null) {
                dataHandler = (DefaultDataHandler) Parcels.unwrap(savedState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new DefaultDataHandler();
            }
            return dataHandler;
        }
    }
}
