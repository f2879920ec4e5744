/*
 * Shows a user's phone, real name and ID number in three text views of the tenant information
 * layout. setUser() stores the entity and requests a rebind. executeBindings() snapshots and
 * clears the flags, copies the three strings from the current user, and writes them through
 * TextViewBindingAdapter.setText. Slots 1 to 3 are found by binding tags, which the constructor
 * clears. backModifyText and confirmText come from sViewsWithIds.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.UserEntity;
import com.zuwoojia.landlord.android.R;

/**
 * Binds activity_tenant_complete_information. Only the phone, real name and ID number texts follow
 * the user; the caller handles backModifyText and confirmText. Dirty bits: 1 = user set, 2 = full
 * invalidate from invalidateAll().
 */
public class TenantCompleteInformationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView backModifyText;
    public final TextView confirmText;
    public final TextView phoneText;
    public final TextView realNameText;
    public final TextView idNumberText;
    private final RelativeLayout rootLayout;
    private UserEntity user;
    private long dirtyFlags;

    public TenantCompleteInformationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: the user is a plain variable. Edits to the same UserEntity
        // object reach the views only after another setUser() or invalidateAll().
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 3 are the real name, phone and ID number texts, and 4 and
        // 5 are the back and confirm texts.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        backModifyText = (TextView) bindings[4];
        confirmText = (TextView) bindings[5];
        phoneText = (TextView) bindings[2];
        // The three bound texts carried binding tags for mapBindings. They are cleared once the
        // views are mapped.
        phoneText.setTag(null);
        realNameText = (TextView) bindings[1];
        realNameText.setTag(null);
        idNumberText = (TextView) bindings[3];
        idNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1. Bit 2 still passes the mask 3 in
            // executeBindings(), so all three texts are rewritten from the current user.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    /**
     * A null user still sets bit 1, so the next executeBindings() writes null values to all three texts.
     */
    public void setUser(UserEntity userEntity) {
        user = userEntity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property callbacks of id 18, then schedules a binding pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String realName = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear in one locked step, so a setUser() during the pass sets a new bit
            // and triggers another pass.
            this.dirtyFlags = 0L;
        }
        // Reads the field once, so all three strings come from the same entity.
        UserEntity userEntity = user;
        String idNumber = null;
        String phone = null;
        // bit 1: user changed, bit 2: everything invalidated
        if ((dirtyFlags & 3L) != 0L)
            if (userEntity != null) {
                phone = userEntity.phone;
                idNumber = userEntity.id_number;
                realName = userEntity.real_name;
            }
        // Example: right after construction, the flags are 2 and user is null. 2 & 3 = 2, so all
        // three texts are set to null. After setUser(u) the flags are 1, and u's phone, real_name
        // and id_number are written.
        if ((dirtyFlags & 3L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(phoneText, phone);
            android.databinding.adapters.TextViewBindingAdapter.setText(realNameText, realName);
            android.databinding.adapters.TextViewBindingAdapter.setText(idNumberText, idNumber);
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static TenantCompleteInformationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals() on the literal means a null tag also fails and throws, naming the tag.
        if (!"layout/activity_tenant_complete_information_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new TenantCompleteInformationBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id. The other bound texts come from binding tags.
        sViewsWithIds.put(R.id.tvBackModify, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
    }
}
