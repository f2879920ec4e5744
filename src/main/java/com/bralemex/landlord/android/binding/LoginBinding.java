/*
 * Binds the login screen layout: the phone and password edit texts show values from two
 * ObservableFields on the activity's DataHandler, and the login button, register text and forgot
 * text forward taps to its LoginClickHandler. Changes arrive as dirty-flag bits under this
 * object's lock: bit 1 for the data handler, 2 for the password field, 4 for the phone field, 8
 * for the presenter and 16 for a full invalidate. setDataHandler, setPresenter, the field
 * observers in onFieldChange and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears them and refreshes only the views whose bits were set.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.zuwoojia.landlord.android.R;

public class LoginBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	public final Button loginButton;
	// Nullable
	private LoginActivity.DataHandler dataHandler;
	public final View collapseView;
	public final EditText phoneEdit;
	public final EditText passwordEdit;

	// Nullable
	private LoginActivity.LoginClickHandler presenter;
	public final ImageView imageBg;
	public final ImageView logoImage;
	public final ImageView passwordIcon;
	public final ImageView phoneIcon;
	public final LinearLayout rootLayout;
	public final LinearLayout topLayout;
	public final TextView registerText;
	public final TextView phoneHintText;
	public final TextView forgotText;
	private ForgotClickListener mForgotListener;
	private RegisterClickListener mPasswordListener;
	private LoginClickListener mLoginListener;
	/**
	 * Holds the phone text from the previous executeBindings that refreshed the phone; null until
	 * then.
	 */
	private String cachedPhone;
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageBg, 6);
		sViewsWithIds.put(R.id.rlTopMain, 7);
		sViewsWithIds.put(R.id.iv_logo, 8);
		sViewsWithIds.put(R.id.collapseView, 9);
		sViewsWithIds.put(R.id.ivPhone, 10);
		sViewsWithIds.put(R.id.tvHintPhone, 11);
		sViewsWithIds.put(R.id.ivPassword, 12);
	}

	public LoginBinding(DataBindingComponent bindingComponent, View root) {
		// Three observable slots: 0 for the data handler, 1 for its password field and 2 for its
		// phone field.
		super(bindingComponent, root, 3);
		Object[] bindings = mapBindings(bindingComponent, root, 13,
				sIncludes, sViewsWithIds);
		this.loginButton = ((Button) bindings[3]);
		this.loginButton.setTag(null);
		this.collapseView = ((View) bindings[9]);
		this.phoneEdit = ((EditText) bindings[1]);
		this.phoneEdit.setTag(null);
		this.passwordEdit = ((EditText) bindings[2]);
		this.passwordEdit.setTag(null);
		this.imageBg = ((ImageView) bindings[6]);
		this.logoImage = ((ImageView) bindings[8]);
		this.passwordIcon = ((ImageView) bindings[12]);
		this.phoneIcon = ((ImageView) bindings[10]);
		this.rootLayout = ((LinearLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this.topLayout = ((LinearLayout) bindings[7]);
		this.registerText = ((TextView) bindings[5]);
		this.registerText.setTag(null);
		this.phoneHintText = ((TextView) bindings[11]);
		this.forgotText = ((TextView) bindings[4]);
		this.forgotText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 16 alone is in every mask executeBindings checks, so it replaces any pending
			// bits.
			mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	public void setDataHandler(LoginActivity.DataHandler DataHandler) {
		// Registers the handler in slot 0 so its own change notifications reach onFieldChange.
		updateRegistration(0, DataHandler);
		this.dataHandler = DataHandler;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public void setPresenter(LoginActivity.LoginClickHandler Presenter) {
		this.presenter = Presenter;
		synchronized (this) {
			mDirtyFlags |= 8L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeDataHandler((LoginActivity.DataHandler) object, fieldId);
		case 1:
			return onChangePasswordField((ObservableField<String>) object, fieldId);
		case 2:
			return onChangePhoneField((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeDataHandler(LoginActivity.DataHandler object,
			int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePasswordField(ObservableField<String> object,
			int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePhoneField(ObservableField<String> object,
			int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirty;
		ObservableField<String> phoneField1 = null;
		ObservableField<String> passwordField1 = null;
		String passwordEditValue = null;
		String phoneEditValue = null;
		synchronized (this) {
			dirty = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		LoginActivity.DataHandler dataHandler = this.dataHandler;
		LoginActivity.LoginClickHandler presenter = this.presenter;
		RegisterClickListener declareLambdaRegisterPassword = null;
		LoginClickListener declareLambdaLoginClick = null;
		ForgotClickListener declareLambdaForgotPassword = null;
		// 0x17 is bits 1, 2, 4 and 16, everything that can change a field value; the presenter bit
		// alone skips this block.
		if (((dirty & 0x17L) != 0L)) {
			// 0x13 is the handler, password and invalidate bits. For example, if only the phone
			// field changed, dirty = 4 and 4 & 0x13 = 0, so the password is neither re-read nor
			// re-registered.
			if (((dirty & 0x13L) != 0L)) {
				if (dataHandler != null) {
					passwordField1 = dataHandler.password;
				} else {
					passwordField1 = null;
				}
				// Re-registers slot 1 against whatever field the current handler holds, so later
				// password changes arrive as localFieldId 1.
				updateRegistration(1, passwordField1);
				if (passwordField1 != null)
					passwordEditValue = (String) passwordField1.get();
			}
			// 0x15 is the handler, phone and invalidate bits; a null handler or field leaves
			// phoneEditValue null.
			if (((dirty & 0x15L) != 0L)) {
				if (dataHandler != null)
					phoneField1 = dataHandler.phone;
				else
					phoneField1 = null;

				updateRegistration(2, phoneField1);
				if (phoneField1 != null) {
					phoneEditValue = (String) phoneField1.get();
				}
			}
		}
		// 0x18 is the presenter and invalidate bits; the three listener objects are created once
		// and afterwards only have their handler swapped.
		if (((dirty & 0x18L) != 0L)
				&& (presenter != null)) {

			if (mForgotListener == null) {
				mForgotListener = new ForgotClickListener();
			}
			declareLambdaForgotPassword = mForgotListener
					.withPresenter(presenter);
			if (mPasswordListener == null) {
				mPasswordListener = new RegisterClickListener();
			}
			declareLambdaRegisterPassword = mPasswordListener
					.withPresenter(presenter);
			if (mLoginListener == null) {
				mLoginListener = new LoginClickListener();
			}
			declareLambdaLoginClick = mLoginListener.withPresenter(presenter);
		}
		// Runs even with a null presenter, which detaches all three click listeners.
		if ((dirty & 0x18L) != 0L) {
			this.loginButton.setOnClickListener(declareLambdaLoginClick);
			this.registerText
					.setOnClickListener(declareLambdaRegisterPassword);
			this.forgotText.setOnClickListener(declareLambdaForgotPassword);
		}
		if ((dirty & 0x15L) != 0L) {
			// The previously bound phone value is passed along with the new one
			ViewUtils.setTextAndSelectEnd(phoneEdit, cachedPhone, phoneEditValue);
		}
		// Refreshed only under the same bits that re-read the password, so the value passed here
		// is the one read above.
		if ((dirty & 0x13L) != 0L) {
			TextViewBindingAdapter.setText(this.passwordEdit, passwordEditValue);
		}
		// Updated after the ViewUtils call so that call still sees the prior value.
		if ((dirty & 0x15L) != 0L) {
			cachedPhone = phoneEditValue;
		}
	}

	/**
	 * Accepts no variable ids; the handler and presenter must be set through their typed setters.
	 */
	public boolean setVariable(int variableId, Object value) { return false; }
	/**
	 * Throws unless the view carries this layout's binding tag.
	 */
	public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_login_0".equals((Object) view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new LoginBinding(bindingComponent, view);
	}

	public static class LoginClickListener implements View.OnClickListener {
		private LoginActivity.LoginClickHandler presenter;

		/**
		 * Shared across rebinds: the handler is replaced in place, and a null handler returns null
		 * so the caller clears the listener.
		 */
		public LoginClickListener withPresenter(
				LoginActivity.LoginClickHandler value) {
			this.presenter = value;
			return value == null ? null : this;
		}

		/**
		 * Forwards a login button tap to onLoginClick.
		 */
		@Override
		public void onClick(View arg0) {
			this.presenter.onLoginClick(arg0);
		}
	}

	public static class RegisterClickListener implements View.OnClickListener {
		private LoginActivity.LoginClickHandler presenter;

		public RegisterClickListener withPresenter(
				LoginActivity.LoginClickHandler value) {
			this.presenter = value;
			return value == null ? null : this;
		}

		/**
		 * Taps on the register text reach onRegisterClick.
		 */
		@Override
		public void onClick(View arg0) {
			this.presenter.onRegisterClick(arg0);
		}
	}

	public static class ForgotClickListener implements View.OnClickListener {
		private LoginActivity.LoginClickHandler presenter;

		public ForgotClickListener withPresenter(
				LoginActivity.LoginClickHandler value) {
			this.presenter = value;
			return value == null ? null : this;
		}

		/**
		 * Taps on the forgot text reach onPasswordResetClick.
		 */
		@Override
		public void onClick(View arg0) {
			this.presenter.onPasswordResetClick(arg0);
		}
	}
}
