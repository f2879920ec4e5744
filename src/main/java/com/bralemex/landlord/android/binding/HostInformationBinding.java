package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.signed.HostInformationActivity;
import com.zuwoojia.landlord.android.R;

public class HostInformationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView tvContactPhone;
    public final TextView tvHostName;
    public final TextView tvIdCard;

    private HostInformationActivity.ConfirmClickHandler presenter;
    private ClickHandler clickHandler;
    private final LinearLayout rootLayout;
    private final TextView headerText;

    private long dirtyFlags = -1;

    public void onHostInfoChanged(HostInformationActivity.HostInformationDataHandler hostInfo) {
    }

    static {
        viewsWithIds.put(R.id.tvHostName, 2);
        viewsWithIds.put(R.id.tvContactPhone, 3);
        viewsWithIds.put(R.id.tvIdCard, 4);
    }

    public HostInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        headerText = (TextView) bindings[1];
        headerText.setTag(null);
        tvContactPhone = (TextView) bindings[3];
        tvHostName = (TextView) bindings[2];
        tvIdCard = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresenter(HostInformationActivity.ConfirmClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHostInfoFieldChange((HostInformationActivity.HostInformationDataHandler) object, fieldId);
        }
        return false;
    }

    private boolean onHostInfoFieldChange(HostInformationActivity.HostInformationDataHandler hostInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |=0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HostInformationActivity.ConfirmClickHandler presenter = this.presenter;
        ClickHandler clickHandler = null;

        if ((dirtyFlags & 0x6L) != 0) {

            if (presenter != null) {
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler = clickHandler.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            headerText.setOnClickListener(clickHandler);
        }
    }

    public static class ClickHandler implements android.view.View.OnClickListener {
        private HostInformationActivity.ConfirmClickHandler presenter;

        public ClickHandler setPresenter(HostInformationActivity.ConfirmClickHandler presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            presenter.onConfirm(view);
        }
    }
    public static HostInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_host_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HostInformationBinding(bindingComponent, view);
    }
}
