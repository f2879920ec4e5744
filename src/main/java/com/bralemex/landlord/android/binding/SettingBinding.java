/*
 * Connects the settings screen to a data object that supplies versionName and to a click handler
 * that receives seven kinds of tap. setInfo registers the data object under local id 0, so its
 * whole-object changes come back through onFieldChange; setHandler only stores its argument.
 * executeBindings() takes and clears the dirty bits, then copies info.versionName into tvValue. It
 * also wires seven nested listener classes, each created once and reused, that forward a tap to
 * one handler method. bind(View, DataBindingComponent) checks the root's tag first.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

import com.zuwoojia.landlord.android.R;

/**
 * Binds the settings screen. Dirty bits: 0x1 is info, 0x2 is handler, and 0x4 is a full rebind.
 * executeBindings() checks 0x5 for the version text and 0x6 for the seven click listeners.
 */
public class SettingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.textView6 is the view held as tvSummary, at index 9. Indexes 0 to 8 are the views
        // whose tags the constructor resets to null.
        sViewsWithIds.put(R.id.textView6, 9);
    }
    // views
    public final android.widget.Button btnLogout;
    public final android.widget.LinearLayout layoutConcerning;
    public final android.widget.LinearLayout layoutCheckUpdate;
    public final android.widget.LinearLayout layoutClearCache;
    public final android.widget.LinearLayout layoutContactHelp;
    public final android.widget.LinearLayout layoutFeedback;
    public final android.widget.LinearLayout layoutRoot;
    /**
     * Kept private, yet it still receives the message setting listener in executeBindings().
     */
    private final android.widget.TextView tvMessageSetting;
    public final android.widget.TextView tvSummary;
    public final android.widget.TextView tvValue;
    // variables
    private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingDataHandler info;
    private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler;
    /**
     * The seven listener fields stay null until the first pass with a non-null handler. After that
     * they are reused, and only their stored handler changes.
     */
    private com.bralemex.landlord.android.binding.SettingBinding.ContactHelpClickListener contactHelpListener;
    private com.bralemex.landlord.android.binding.SettingBinding.ConcerningClickListener concerningListener;
    private com.bralemex.landlord.android.binding.SettingBinding.LogoutClickListener logoutListener;
    private com.bralemex.landlord.android.binding.SettingBinding.CheckUpdateClickListener checkUpdateListener;
    private com.bralemex.landlord.android.binding.SettingBinding.ClearCacheClickListener clearCacheListener;
    private com.bralemex.landlord.android.binding.SettingBinding.MessageSettingClickListener messageSettingListener;
    private com.bralemex.landlord.android.binding.SettingBinding.FeedbackClickListener feedbackListener;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public SettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, for info. handler is not observed.
        super(bindingComponent, root, 1);
        // 10 array slots, indexes 0 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnLogout = (android.widget.Button) bindings[8];
        this.btnLogout.setTag(null);
        this.layoutConcerning = (android.widget.LinearLayout) bindings[3];
        this.layoutConcerning.setTag(null);
        this.layoutCheckUpdate = (android.widget.LinearLayout) bindings[6];
        this.layoutCheckUpdate.setTag(null);
        this.layoutClearCache = (android.widget.LinearLayout) bindings[5];
        this.layoutClearCache.setTag(null);
        this.layoutContactHelp = (android.widget.LinearLayout) bindings[4];
        this.layoutContactHelp.setTag(null);
        this.layoutFeedback = (android.widget.LinearLayout) bindings[2];
        this.layoutFeedback.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvMessageSetting = (android.widget.TextView) bindings[1];
        this.tvMessageSetting.setTag(null);
        this.tvSummary = (android.widget.TextView) bindings[9];
        this.tvValue = (android.widget.TextView) bindings[7];
        this.tvValue.setTag(null);
        setRootTag(root);
        // invalidate all to trigger first binding.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 reaches both blocks of executeBindings(): 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4. Assigning
                // also drops any pending bits, which the full pass covers anyway.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction, with its all-ones value,
            // until the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setInfo(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingDataHandler Info) {
        // The local id 0 must stay equal to case 0 in onFieldChange(int, Object, int), so property changes on
        // Info come back through onChangeInfo.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            // 0x1 lies inside 0x5 but not 0x6. A new info rewrites tvValue and leaves the
            // listeners as they are.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setHandler(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler Handler) {
        // handler is not registered, so a change inside it sets no bit; only a new setHandler call
        // does.
        this.handler = Handler;
        synchronized(this) {
            // 0x2 lies inside 0x6 but not 0x5. A new handler rewires the seven listeners and
            // leaves the version text alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.bralemex.landlord.android.ui.personal.SettingActivity.SettingDataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingDataHandler Info, int fieldId) {
        // Only field id 0 sets 0x1. Any other field id returns false and sets no bit, so no rebind
        // follows from it.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a setter racing with this pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read once into locals, so the pass works from one consistent pair.
        com.bralemex.landlord.android.ui.personal.SettingActivity.SettingDataHandler info = this.info;
        com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler = this.handler;
        com.bralemex.landlord.android.binding.SettingBinding.LogoutClickListener handlerShowLogoutDialogAndroidViewViewOnClickInterface = null;
        java.lang.String infoVersionName = null;
        com.bralemex.landlord.android.binding.SettingBinding.ConcerningClickListener handlerOpenConcerningAndroidViewViewOnClickInterface = null;
        com.bralemex.landlord.android.binding.SettingBinding.MessageSettingClickListener handlerOpenMessageSettingAndroidViewViewOnClickInterface = null;
        com.bralemex.landlord.android.binding.SettingBinding.FeedbackClickListener handlerOpenFeedbackAndroidViewViewOnClickInterface = null;
        com.bralemex.landlord.android.binding.SettingBinding.CheckUpdateClickListener handlerCheckUpdateAndroidViewViewOnClickInterface = null;
        com.bralemex.landlord.android.binding.SettingBinding.ClearCacheClickListener handlerClearCacheAndroidViewViewOnClickInterface = null;
        com.bralemex.landlord.android.binding.SettingBinding.ContactHelpClickListener handlerOpenContactHelpAndroidViewViewOnClickInterface = null;

        // 0x5 is 0x1 | 0x4. Example: setInfo leaves 0x1, and 0x1 & 0x5 = 0x1, so versionName is
        // read and tvValue rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null info leaves infoVersionName null, and that null is what reaches tvValue.
                if (info != null) {
                    // read info.versionName
                    infoVersionName = info.versionName;
                }
        }

        // 0x6 is 0x2 | 0x4. With a null handler every listener local stays null, and the block
        // below clears the click listeners on all seven views.
        if (((dirtyFlags & 0x6L) != 0) && (handler != null)) {

                // The same pattern repeats for each listener: create it on first need, then store
                // the current handler in it and keep the returned object.
                if (this.contactHelpListener == null) {
                    this.contactHelpListener = new ContactHelpClickListener();
                }
                handlerOpenContactHelpAndroidViewViewOnClickInterface = this.contactHelpListener.setListener(handler);
                if (this.concerningListener == null) {
                    this.concerningListener = new ConcerningClickListener();
                }
                handlerOpenConcerningAndroidViewViewOnClickInterface = this.concerningListener.setListener(handler);
                if (this.logoutListener == null) {
                    this.logoutListener = new LogoutClickListener();
                }
                handlerShowLogoutDialogAndroidViewViewOnClickInterface = this.logoutListener.setListener(handler);
                if (this.checkUpdateListener == null) {
                    this.checkUpdateListener = new CheckUpdateClickListener();
                }
                handlerCheckUpdateAndroidViewViewOnClickInterface = this.checkUpdateListener.setListener(handler);
                if (this.clearCacheListener == null) {
                    this.clearCacheListener = new ClearCacheClickListener();
                }
                handlerClearCacheAndroidViewViewOnClickInterface = this.clearCacheListener.setListener(handler);
                if (this.messageSettingListener == null) {
                    this.messageSettingListener = new MessageSettingClickListener();
                }
                handlerOpenMessageSettingAndroidViewViewOnClickInterface = this.messageSettingListener.setListener(handler);
                if (this.feedbackListener == null) {
                    this.feedbackListener = new FeedbackClickListener();
                }
                handlerOpenFeedbackAndroidViewViewOnClickInterface = this.feedbackListener.setListener(handler);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All seven views are set in one block, whether or not the listeners were built, so
            // they change together.
            this.btnLogout.setOnClickListener(handlerShowLogoutDialogAndroidViewViewOnClickInterface);
            this.layoutConcerning.setOnClickListener(handlerOpenConcerningAndroidViewViewOnClickInterface);
            this.layoutCheckUpdate.setOnClickListener(handlerCheckUpdateAndroidViewViewOnClickInterface);
            this.layoutClearCache.setOnClickListener(handlerClearCacheAndroidViewViewOnClickInterface);
            this.layoutContactHelp.setOnClickListener(handlerOpenContactHelpAndroidViewViewOnClickInterface);
            this.layoutFeedback.setOnClickListener(handlerOpenFeedbackAndroidViewViewOnClickInterface);
            this.tvMessageSetting.setOnClickListener(handlerOpenMessageSettingAndroidViewViewOnClickInterface);
        }
        // The version text is written only when 0x5 had a bit; otherwise tvValue keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, infoVersionName);
        }
    }
    /**
     * Returns false for every id; values go in only through setInfo and setHandler.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static com.bralemex.landlord.android.binding.SettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with another tag, or with none, throws a RuntimeException.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bralemex.landlord.android.binding.SettingBinding(bindingComponent, view);
    }
    /**
     * Forwards a tap on layoutFeedback to openFeedback of the stored handler.
     */
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler;
        public FeedbackClickListener setListener(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler) {
            this.handler = handler;
            // Null in gives null out, so no listener is attached. The binding calls this only with
            // a non-null handler, so onClick has one to call; the same holds for the six classes
            // below.
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.openFeedback(arg0);
        }
    }

    /**
     * Forwards a tap on tvMessageSetting to openMessageSetting.
     */
    public static class MessageSettingClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler;
        public MessageSettingClickListener setListener(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.openMessageSetting(arg0);
        }
    }

    /**
     * Forwards a tap on layoutClearCache to clearCache.
     */
    public static class ClearCacheClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler;
        public ClearCacheClickListener setListener(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.clearCache(arg0);
        }
    }

    /**
     * Forwards a tap on layoutCheckUpdate to checkUpdate.
     */
    public static class CheckUpdateClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler;
        public CheckUpdateClickListener setListener(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.checkUpdate(arg0);
        }
    }

    /**
     * Forwards a tap on btnLogout to showLogoutDialog.
     */
    public static class LogoutClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler;
        public LogoutClickListener setListener(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.showLogoutDialog(arg0);
        }
    }

    /**
     * Forwards a tap on layoutConcerning to openConcerning.
     */
    public static class ConcerningClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler;
        public ConcerningClickListener setListener(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.openConcerning(arg0);
        }
    }

    /**
     * Forwards a tap on layoutContactHelp to openContactHelp.
     */
    public static class ContactHelpClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler;
        public ContactHelpClickListener setListener(com.bralemex.landlord.android.ui.personal.SettingActivity.SettingClickHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.openContactHelp(arg0);
        }
    }
}
