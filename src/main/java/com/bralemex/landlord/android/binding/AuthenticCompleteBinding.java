/*
 * Binds the authentication-complete screen to an AuthenticCompleteActivity.DataHandler, showing
 * the handler's idShow text and its user's real name and sex in three text views. setHandler
 * stores and watches the handler. Changes from the handler, its idShow field or its user field
 * reach onFieldChange, which sets one dirty bit per source. executeBindings later takes and clears
 * those bits and refreshes only the views that depend on them: bits 0x1, 0x2 and 0x8 refresh
 * idShowText, and bits 0x1, 0x4 and 0x8 refresh nameText and genderText.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.ui.personal.AuthenticCompleteActivity;
import com.zuwoojia.landlord.android.R;

public class AuthenticCompleteBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView idShowText;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView genderText;
    private AuthenticCompleteActivity.DataHandler handler;
    /**
     * Dirty bits are 0x1 for a replaced or changed handler, 0x2 for a changed idShow, 0x4 for a
     * changed user and 0x8 for a full refresh. The field starts with all bits set, and
     * invalidateAll in the constructor resets it to 0x8; every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public AuthenticCompleteBinding(DataBindingComponent bindingComponent, View root) {
        // There are three observed slots: 0 is the handler, 1 its idShow field and 2 its user
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // There are four views and no include or id table, so each view is found by its binding
        // tag: slot 0 is the root, 1 the name, 2 the id text and 3 the gender text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tag is only needed for mapping, so it is cleared once the view is found.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.genderText = (TextView) bindings[3];
        this.genderText.setTag(null);
        this.idShowText = (TextView) bindings[2];
        this.idShowText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks checked in executeBindings (0xb and 0xd), so a full
            // invalidation refreshes all three text views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is ignored and false is returned, so setHandler is the only way to supply
     * the handler.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(AuthenticCompleteActivity.DataHandler Handler) {
        // Registers the new handler in slot 0 in place of any earlier one, so change notices from
        // it reach onChangeHandler.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class schedule a rebind; returning false leaves the views as they are.
        switch (localFieldId) {
            case 0:
                return onChangeHandler((AuthenticCompleteActivity.DataHandler) object, fieldId);
            case 1:
                return onChangeHandlerIdShow((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeHandlerUser((ObservableField<UserEntity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(AuthenticCompleteActivity.DataHandler Handler, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets the bit; a notice for any other
        // property id returns false and causes no refresh.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHandlerIdShow(ObservableField<String> HandlerIdShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHandlerUser(ObservableField<UserEntity> HandlerUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int handlerUserGender = 0;
        String handlerIdShowGet = null;
        String androidStringMaleGenderTextJavaLangStringGenderTextAndroidStringFemale = null;
        String handlerUserRealName = null;
        AuthenticCompleteActivity.DataHandler handler = this.handler;
        android.databinding.ObservableField<String> handlerIdShow = null;
        boolean handlerUserGenderEq0HandlerUserGender0HandlerUserGender1 = false;
        android.databinding.ObservableField<com.bralemex.landlord.android.model.UserEntity> handlerUser = null;
        com.bralemex.landlord.android.model.UserEntity handlerUserGet = null;


        // 0xf covers all four source bits; when none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is handler (0x1), idShow (0x2) and full (0x8), so a change to user alone does
            // not re-read idShow.
            if ((dirtyFlags & 0xbL) != 0) {

                // read handler.idShow
                handlerIdShow = ((handler != null) ? handler.idShow : null);
                // Re-registers slot 1 on the field the current handler holds, so replacing the
                // handler moves the listener to the new field; a null field drops the
                // registration.
                updateRegistration(1, handlerIdShow);


                if (handlerIdShow != null) {
                    // read handler.idShow.get()
                    handlerIdShowGet = handlerIdShow.get();
                }
            }
            // 0xd is handler (0x1), user (0x4) and full (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                // read handler.user
                handlerUser = ((handler != null) ? handler.user : null);
                // Slot 2 follows the current user field in the same way that slot 1 follows
                // idShow.
                updateRegistration(2, handlerUser);


                if (handlerUser != null) {
                    // read handler.user.get()
                    handlerUserGet = handlerUser.get();
                }


                // With no handler, no user field or a null user, the sex stays 0 and the name
                // stays null, so nameText is blanked and the female string is chosen below.
                if (handlerUserGet != null) {
                    // read handler.user.get().sex
                    handlerUserGender = handlerUserGet.sex;
                    // read handler.user.get().real_name
                    handlerUserRealName = handlerUserGet.real_name;
                }


                // read handler.user.get().sex == 1
                handlerUserGenderEq0HandlerUserGender0HandlerUserGender1 = (handlerUserGender == 1);
                // Records the chosen branch in the local copy of the flags: 0x20 when sex is 1,
                // 0x10 otherwise.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (handlerUserGenderEq0HandlerUserGender0HandlerUserGender1) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read handler.user.get().sex == 1 ? @string/male : @string/female
                androidStringMaleGenderTextJavaLangStringGenderTextAndroidStringFemale = handlerUserGenderEq0HandlerUserGender0HandlerUserGender1
                        ? genderText.getResources().getString(R.string.male)
                        : genderText.getResources().getString(R.string.female);
            }
        }
        // Only a sex of 1 gives the male string; for example, sex 0 and sex 2 both show the female
        // string.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, handlerUserRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, androidStringMaleGenderTextJavaLangStringGenderTextAndroidStringFemale);
        }
        // idShowText is refreshed on its own mask, so a change to user leaves it untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idShowText, handlerIdShowGet);
        }
    }

    public static AuthenticCompleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other view, including one with no tag, is
        // rejected with a RuntimeException before any mapping takes place.
        if (!"layout/activity_authentic_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthenticCompleteBinding(bindingComponent, view);
    }
}
