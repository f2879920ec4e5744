/*
 * Wires the identity and bank card verification screen to an AuthenticActivity.DataHandler and
 * ClickHandler. The constructor maps the layout's views into fields and schedules a first full
 * bind. After that, setDataHandler, setListener and observed value changes each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits in one locked step
 * and touches only views whose inputs changed. The sex value decides which radio button is
 * checked, and the click handler reaches the confirm button through a reused ConfirmClickListener.
 * Because the flags are copied and cleared under the same lock that setters use, a bit set during
 * a bind is kept for the next pass.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.AuthenticActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityAuthenticBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array. Slots 0-3 are absent because those
     * views (the root, the two radios and the confirm button) carry binding tags, which the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button confirmButton;
    /**
     * Despite its name, this field holds the check box with id cbView, at slot 19.
     */
    public final CheckBox bankNameLabel;
    /**
     * Created lazily in executeBindings and kept, so each rebind points the same wrapper at the
     * current handler instead of allocating a new one.
     */
    private ConfirmClickListener confirmListener;
    public final EditText etCardHolder;
    public final EditText etCardNumber;
    public final EditText etIDCard;
    public final EditText etIDNumber;
    public final EditText etName;
    public final EditText etPhone;
    private AuthenticActivity.DataHandler dataHandler;
    private AuthenticActivity.ClickHandler listener;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final RadioGroup rgSex;
    public final LinearLayout layoutCard;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutIdCard;
    public final LinearLayout layoutName;
    public final LinearLayout layutBankName;
    // 1: dataHandler, 2: sex, 4: listener, 8: everything
    private long mDirtyFlags = -1;
    private final ScrollView rootScrollView;
    public final TextView textView3;
    public final TextView tvAuth;
    public final TextView tvBankName;
    public final TextView tvView;

    /**
     * Adapts the ClickHandler to View.OnClickListener so the confirm button forwards clicks to
     * onClickConfirm.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        private AuthenticActivity.ClickHandler listener;

        public ConfirmClickListener setListener(AuthenticActivity.ClickHandler listener) {
            this.listener = listener;
            // Returning null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener, which then clears the button's listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClickConfirm(view);
        }
    }

    static {
        // Slot numbers must match the indices read in the constructor; the 21 passed to
        // mapBindings covers slots 0-20.
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.tvAuth, 5);
        sViewsWithIds.put(R.id.layoutName, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.layoutIdCard, 8);
        sViewsWithIds.put(R.id.etIDCard, 9);
        sViewsWithIds.put(R.id.rgSex, 10);
        sViewsWithIds.put(R.id.layoutCard, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.etCardHolder, 13);
        sViewsWithIds.put(R.id.etIDNumber, 14);
        sViewsWithIds.put(R.id.etCardNumber, 15);
        sViewsWithIds.put(R.id.layutBankName, 16);
        sViewsWithIds.put(R.id.tvBankName, 17);
        sViewsWithIds.put(R.id.etPhone, 18);
        sViewsWithIds.put(R.id.cbView, 19);
        sViewsWithIds.put(R.id.tvView, 20);
    }

    public ActivityAuthenticBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields: 0 for dataHandler and 1 for its sex
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[3];
        // Clears the binding tag the layout put on this view now that the view has been located.
        this.confirmButton.setTag(null);
        this.bankNameLabel = (CheckBox) bindings[19];
        this.etCardHolder = (EditText) bindings[13];
        this.etCardNumber = (EditText) bindings[15];
        this.etIDCard = (EditText) bindings[9];
        this.etIDNumber = (EditText) bindings[14];
        this.etName = (EditText) bindings[7];
        this.etPhone = (EditText) bindings[18];
        this.layoutCard = (LinearLayout) bindings[11];
        this.layoutContent = (LinearLayout) bindings[4];
        this.layoutIdCard = (LinearLayout) bindings[8];
        this.layoutName = (LinearLayout) bindings[6];
        this.layutBankName = (LinearLayout) bindings[16];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.maleRadio = (RadioButton) bindings[1];
        this.maleRadio.setTag(null);
        this.femaleRadio = (RadioButton) bindings[2];
        this.femaleRadio.setTag(null);
        this.rgSex = (RadioGroup) bindings[10];
        this.textView3 = (TextView) bindings[12];
        this.tvAuth = (TextView) bindings[5];
        this.tvBankName = (TextView) bindings[17];
        this.tvView = (TextView) bindings[20];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first executeBindings pass set every bound view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough because both masks used in executeBindings contain it: 8 & 11
            // and 8 & 12 are both nonzero, so the radios and the click listener are all refreshed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Returns false for every id, so variables can only be set through the typed setters below.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setDataHandler(AuthenticActivity.DataHandler dataHandler) {
        // Registers dataHandler as observable local field 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, dataHandler);
        this.dataHandler = dataHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setListener(AuthenticActivity.ClickHandler listener) {
        // Unlike dataHandler, the listener is not observed, so only another call here changes what
        // the confirm button invokes.
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandler((AuthenticActivity.DataHandler) object, fieldId);
            case 1:
                return onChangeSex((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDataHandler(AuthenticActivity.DataHandler dataHandler, int fieldId) {
        // Only field id 0, the whole-object change, marks the binding dirty; any other field id
        // returns false and causes no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A new sex value sets bit 2, which mask 11 in executeBindings picks up to recheck the radio
     * buttons.
     */
    private boolean onChangeSex(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a flag set by a setter after this point
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        AuthenticActivity.DataHandler dataHandler = this.dataHandler;
        AuthenticActivity.ClickHandler listener = this.listener;
        ConfirmClickListener listenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener = null;
        boolean bool1 = false;
        boolean bool2 = false;
        // Mask 11 is 1 | 2 | 8: a new dataHandler, a changed sex value, or a full invalidation.
        if ((dirtyFlags & 11) != 0) {
            ObservableField<Integer> sex = null;
            Integer num = null;
            if (dataHandler != null) {
                sex = dataHandler.sex;
            }
            // Points local field 1 at the current handler's sex field, so after a new dataHandler
            // is set, changes are observed on the new field.
            updateRegistration(1, sex);
            if (sex != null) {
                num = sex.get();
            }
            // Example: sex holding 1 gives bool1 true and bool2 false, so maleRadio is checked and
            // femaleRadio cleared. A value of 0 gives the reverse, and any other number leaves
            // both unchecked.
            bool2 = num == 0;
            bool1 = num == 1;
        }

        // Mask 12 is 4 | 8: a new listener or a full invalidation.
        if ((dirtyFlags & 12) != 0 && listener != null) {
            if (this.confirmListener == null) {
                this.confirmListener = new ConfirmClickListener();
            }
            listenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener = this.confirmListener.setListener(listener);
        }

        // Runs even when listener is null, in which case the button gets a null click listener.
        if ((12 & dirtyFlags) != 0) {
            this.confirmButton.setOnClickListener(listenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, bool1);
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, bool2);
        }
    }

    public static ActivityAuthenticBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, is
        // rejected with a RuntimeException naming the tag found.
        if ("layout/activity_authentic_0".equals(view.getTag())) {
            return new ActivityAuthenticBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
