/*
 * Binds the rent-account layout to a ClickHandler presenter, wiring tvAccountAction to
 * onAccountActionClick and tvAccountSwitch to onAccountSwitchClick. setPresenter sets dirty bit
 * 0x2 and a view-model field change sets 0x1, each under the object lock. invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits, then re-attaches the two cached listeners when
 * 0x2 or 0x4 is set.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.MyRentAccountActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityRentAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps tvChangeAccountDes to index 3. Indexes 0 to 2 are found by binding tag instead.
     */
    private static final SparseIntArray viewsWithIds;

    public final TextView tvAccountSwitch;
    public final TextView tvAccountAction;
    public final TextView tvChangeAccountDes;
    private final RelativeLayout rlAccount;

    private MyRentAccountActivity.ClickHandler presenter;
    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    /**
     * Created on the first pass with a non-null presenter and reused afterwards. Each pass swaps
     * in the current presenter.
     */
    private FirstClickListener firstListener;

    private SecondClickListener secondListener;


    public ActivityRentAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // The array has four entries. The root, tvAccountSwitch and tvAccountAction are matched by
        // tag and have their tags cleared below, while tvChangeAccountDes comes from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);

        this.rlAccount = (RelativeLayout) bindings[0];
        this.rlAccount.setTag(null);
        this.tvAccountSwitch = (TextView) bindings[1];
        this.tvAccountSwitch.setTag(null);
        this.tvAccountAction = (TextView) bindings[2];
        this.tvAccountAction.setTag(null);
        this.tvChangeAccountDes = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so the presenter can only be supplied through setPresenter.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setViewModel(MyRentAccountActivity.RentAccountData viewModel) {

    }

    public void setPresenter(MyRentAccountActivity.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // 0x2 lies inside mask 0x6, so the next pass re-wires both listeners.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int branch = localFieldId;

        // Only slot 0 is handled. Any other slot returns false and no rebind follows.
        switch (branch) {
            case 0 :
                return onChangeViewModel((MyRentAccountActivity.RentAccountData) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(MyRentAccountActivity.RentAccountData viewModel, int fieldId) {
        int branch = fieldId;

        switch (branch) {
            case 0 :

                synchronized (this) {
                    // 0x1 lies outside mask 0x6. A view-model change alone schedules a pass that
                    // leaves both listeners as they are.
                    dirtyFlags |= 0x1L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        MyRentAccountActivity.ClickHandler presenter = null;
        FirstClickListener firstListener_data = null;
        FirstClickListener firstListener_setValue = null;
        SecondClickListener secondListener_data = null;
        SecondClickListener secondListener_setValue = null;

        // Snapshot and clear under the lock, so a setter running after this point triggers another
        // pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0x0L;
        }

        presenter = this.presenter;

        // 0x6 covers the presenter and full invalidation. With a null presenter, both setValue
        // locals stay null.
        if ((dirty & 0x6L) != 0) {

            if (presenter != null) {
                // read presenter::onAccountActionClick
                if (firstListener == null) {
                    firstListener_data = new FirstClickListener();
                    firstListener = firstListener_data;
                } else {
                    firstListener_data = firstListener;
                }

                firstListener_setValue = firstListener_data.withPresenter(presenter);

                // read presenter::onAccountSwitchClick
                if (secondListener == null) {
                    secondListener_data = new SecondClickListener();
                    secondListener = secondListener_data;
                } else {
                    secondListener_data = secondListener;
                }

                secondListener_setValue = secondListener_data.withPresenter(presenter);
            }
        }
        // batch finished

        if ((dirty & 0x6L) != 0) {

            // A null value here removes the click listener. The switch text gets the second
            // listener and the action text gets the first.
            this.tvAccountSwitch.setOnClickListener(secondListener_setValue);
            this.tvAccountAction.setOnClickListener(firstListener_setValue);

        }
    }

    public static ActivityRentAccountBinding bind(View root, DataBindingComponent bindingComponent) {

        // Rejects roots inflated from any other layout, throwing with the tag that was found.
        if ("layout/activity_rent_account_0".equals(root.getTag())) {
            return new ActivityRentAccountBinding(bindingComponent, root);
        }

        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvChangeAccountDes, 3);
    }

    /**
     * Forwards clicks on tvAccountAction to onAccountActionClick. withPresenter returns null for a
     * null presenter, so onClick only ever runs with a presenter set.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private MyRentAccountActivity.ClickHandler presenter;

        public FirstClickListener withPresenter(MyRentAccountActivity.ClickHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onAccountActionClick(arg0);
        }
    }

    /**
     * Forwards clicks on tvAccountSwitch to onAccountSwitchClick. It follows the same null rule as
     * FirstClickListener.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private MyRentAccountActivity.ClickHandler presenter;

        public SecondClickListener withPresenter(MyRentAccountActivity.ClickHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onAccountSwitchClick(arg0);
        }
    }
}
