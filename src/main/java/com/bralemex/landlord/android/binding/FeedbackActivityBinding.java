/*
 * Binds the feedback form: an EditText shows DataHandler.feedbackContent, and a submit button
 * calls FeedbackClickHandler.onSubmitClick. The binding observes two objects, the handler in slot
 * 0 and its feedbackContent field in slot 1, and each change sets a bit in mDirtyFlags under
 * synchronized(this). executeBindings() reads and clears those bits. It re-reads the text when
 * 0x1, 0x2 or 0x8 is set and rewires the button when 0x4 or 0x8 is set. Nothing in this class
 * writes edits from the EditText back into feedbackContent.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.FeedbackActivity.DataHandler;
import com.bralemex.landlord.android.ui.personal.FeedbackActivity.FeedbackClickHandler;

public class FeedbackActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * No view is looked up by id; all three views are tagged and are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final EditText feedbackEdit;
    private final ScrollView rootScroll;
    public final TextView submitButton;
    // variables
    private DataHandler dataHandler;
    private FeedbackClickHandler listener;
    // listeners
    private ClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll() sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public FeedbackActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two localFieldId cases in onFieldChange(int, Object, int): 0 for the handler and 1
        // for feedbackContent.
        super(bindingComponent, root, 2);
        // 3 slots: root at 0, feedbackEdit at 1, submitButton at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.feedbackEdit = (EditText) bindings[1];
        this.feedbackEdit.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.submitButton = (TextView) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used in executeBindings() (0xb and 0xc), so every view is reapplied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setDataHandler(DataHandler dataHandler) {
        // Registers the handler in slot 0 so its change notifications reach onFieldChange(). A
        // later call moves the registration to the new object.
        updateRegistration(0, dataHandler);
        this.dataHandler = dataHandler;
        synchronized(this) {
            // 0x1 falls in the 0xb mask, so the text is re-read from the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setListener(FeedbackClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x4 falls only in the 0xc mask, so only the submit button is rewired.
            mDirtyFlags |= 0x4L;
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
            case 0 :
                return onChangeDataHandler((DataHandler) object, fieldId);
            case 1 :
                // Slot 1 holds whatever feedbackContent field executeBindings() last registered,
                // so the cast matches that registration.
                return onChangeFeedbackContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandler(DataHandler dataHandler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFeedbackContent(ObservableField<String> feedbackContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 is in 0xb, so a new text value leads to setText on feedbackEdit in the
                    // next pass.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataHandlerFeedbackContentGet = null;
        DataHandler dataHandler = this.dataHandler;
        ClickListener clickListener = null;
        ObservableField<String> dataHandlerFeedbackContent = null;
        FeedbackClickHandler listener = this.listener;

        // 0xb = 0x8 | 0x2 | 0x1: a full refresh, a text change or a new handler. Example: after
        // setDataHandler the flags are 0x1, and 0x1 & 0xb = 1, so this block runs.
        if ((dirtyFlags & 0xbL) != 0) {



                if (dataHandler != null) {
                    // read dataHandler.feedbackContent
                    dataHandlerFeedbackContent = dataHandler.feedbackContent;
                }
                // Re-registers slot 1 on the current feedbackContent, or on nothing if the handler
                // or field is null, so later set() calls on that field report through
                // onChangeFeedbackContent().
                updateRegistration(1, dataHandlerFeedbackContent);


                if (dataHandlerFeedbackContent != null) {
                    // read dataHandler.feedbackContent.get()
                    dataHandlerFeedbackContentGet = dataHandlerFeedbackContent.get();
                }
        }
        // 0xc = full refresh 0x8 plus listener 0x4; a text change alone does not rewire the
        // button.
        if ((dirtyFlags & 0xcL) != 0) {


                if (listener != null) {
                    // read listener::onSubmitClick
                    if (this.clickListener == null) {
                        this.clickListener = new ClickListener();
                    }
                    clickListener = this.clickListener.setListener(listener);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null handler or a null field passes null text here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackEdit, dataHandlerFeedbackContentGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener leaves clickListener null, which removes any earlier listener.
            this.submitButton.setOnClickListener(clickListener);
        }
    }

    public static FeedbackActivityBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FeedbackActivityBinding(bindingComponent, root);
    }

    public static class ClickListener implements View.OnClickListener {
        private FeedbackClickHandler listener;

        public ClickListener setListener(FeedbackClickHandler listener) {
            this.listener = listener;
            // Returns null for a null handler so the button gets no listener whose onClick would
            // dereference null.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onSubmitClick(arg0);
        }
    }
}
