/*
 * Binds a User, a ViewCallback presenter and a UserCallback item listener to a test screen,
 * keeping the views in step through a bitmask of dirty flags. Each setter, and each change the
 * observed User reports, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the mask under the object lock and updates only the views whose bits are set.
 * Text typed into inputEditText flows back into the User through textInverseListener. Button 5
 * forwards clicks to the presenter through a cached PresenterClickListener, and button 6 is wired
 * to mCallback1, whose target implements onPositionClick, which hands the current User to the item
 * listener.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.baseview.UserCallback;
import com.ixdelix.peripheral.wristbandmodule.baseview.ViewCallback;
import com.ixdelix.peripheral.wristbandmodule.beans.User;
import com.ixdelix.peripheral.wristbandmodule.click.PositionClickListener;

/**
 * Implements OnPositionClickListener so that it can be passed as the target of the
 * PositionClickListener built in the constructor.
 */
public class ActivityTestBindBindingImpl extends ActivityTestBindBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toolBar has an id but no expression; it is mapped to slot 7 of the eight-slot bindings array
     * and passed to the base class as the CustomToolBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 7);
    }
    /**
     * This is the write-back half of the inputEditText binding: it reads the current text and
     * stores it with user.setName, and when mUser is null the text is dropped. It is attached only
     * in a pass carrying flag 0x10, which only invalidateAll sets.
     */
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //Check if valid for the data binding
                // Set it to the model
                String nameStr = TextViewBindingAdapter.getTextString(inputEditText);
                User user = mUser;
                boolean dataBindingValid = false;
                boolean InverseBindingIsNotNullValid = (user) != (null);

                dataBindingValid = InverseBindingIsNotNullValid;
                if (dataBindingValid) {
                    user.setName(nameStr);
                }
        }
    };
    /**
     * -1L sets every bit, so the binding counts as pending from creation; invalidateAll in the
     * constructor then replaces it with 0x10. The flag mapping at the end of the class lists what
     * each bit means.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Buttons at slots 5 and 6: slot 5 receives the presenter's click listener and slot 6 receives
     * mCallback1.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * A cached listener that is reused across rebinds, so a new presenter only retargets it
     * through setValue instead of allocating a new one.
     */
    private PresenterClickListener toolBarViewModelJavaLangObjectViewCallback;

    /**
     * mapBindings scans the view tree into an 8-slot array (slots 0 to 7) with the help of
     * sViewsWithIds, and the private constructor unpacks that array.
     */
    public ActivityTestBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only slot 0, the User, is registered, in
        // setUser.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.ixdelix.peripheral.wristbandmodule.baseview.CustomToolBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.titleTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.descriptionTextView.setTag(null);
        this.inputEditText.setTag(null);
        this.subtitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x12, 0x19, 0x11 and
                // 0x10), so the next pass refreshes every view and reattaches the fixed listeners.
                // The flag is assigned, not ORed, so earlier bits are replaced.
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches by BR id to the typed setters and returns false for an id this layout does not
     * declare; a value of the wrong type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.presenter == variableId) {
                setPresenter((com.ixdelix.peripheral.wristbandmodule.baseview.ViewCallback) variable);
        }
        else if (BR.user == variableId) {
                setUser((com.ixdelix.peripheral.wristbandmodule.beans.User) variable);
        }
        else if (BR.itemListener == variableId) {
                setItemListener((com.ixdelix.peripheral.wristbandmodule.baseview.UserCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixdelix.peripheral.wristbandmodule.baseview.ViewCallback Presenter) {
        // The presenter is kept in mToolBarViewModel and is not registered for change
        // notifications; bit 0x2 brings it into mask 0x12 on the next pass.
        this.mToolBarViewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setUser(@Nullable com.ixdelix.peripheral.wristbandmodule.beans.User User) {
        // Registers the User as local field 0 before storing it, so the notifications it sends
        // arrive at onFieldChange case 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setItemListener(@Nullable com.ixdelix.peripheral.wristbandmodule.baseview.UserCallback ItemListener) {
        // Kept in mToolBarHandler, which onPositionClick reads at click time. Bit 0x4 is in none
        // of the masks in executeBindings, so setting it changes no view.
        this.mToolBarHandler = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the User, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.ixdelix.peripheral.wristbandmodule.beans.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.ixdelix.peripheral.wristbandmodule.beans.User User, int fieldId) {
        // A whole-object change (BR._all) sets 0x1, which refreshes the title, description,
        // subtitle and edit text. A name-only change sets 0x8, which falls under mask 0x19 but not
        // 0x11, so only the edit text is refreshed. Any other property id returns false, and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask in one locked step, so a change that arrives during this pass
        // sets a fresh bit and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one snapshot.
        ViewCallback presenter = mToolBarViewModel;
        User user = mUser;
        String userUrl = null;
        String userRemark = null;
        PresenterClickListener presenterOnClickListener = null;
        String titleIdText = null;
        String userName = null;

        // Mask 0x12 means the presenter changed (0x2) or a full refresh is due (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            if (presenter != null) {
                // reuse the cached click listener for the presenter
                PresenterClickListener listener = this.toolBarViewModelJavaLangObjectViewCallback;
                if (listener == null) {
                    listener = new PresenterClickListener();
                    this.toolBarViewModelJavaLangObjectViewCallback = listener;
                }
                // Because presenter is non-null here, setValue returns the cached listener itself;
                // with no presenter, presenterOnClickListener stays null.
                presenterOnClickListener = listener.setValue(presenter);
            }
        }
        // Mask 0x19 covers a new user, a name change and a full refresh. The inner mask 0x11
        // leaves out a name-only change, so url, remark and id are read only when the whole user
        // changed.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                int userId = 0;
                if (user != null) {
                    // read user.url
                    userUrl = user.getAvatarUrl();
                    // read user.remark
                    userRemark = user.getRemark();
                    // read user.id
                    userId = user.getId();
                }
                // Formats R.string.id with the id. With no user the id stays 0, so the title shows
                // that string formatted with 0.
                titleIdText = titleTextView.getResources().getString(R.string.id, Integer.valueOf(userId));
            }
            if (user != null) {
                // read user.name
                userName = user.getName();
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleIdText);
            TextViewBindingAdapter.setText(this.descriptionTextView, userRemark);
            TextViewBindingAdapter.setText(this.subtitleTextView, userUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener, which is what a missing presenter produces, clears any earlier
            // click handler on the button.
            this.mboundView5.setOnClickListener(presenterOnClickListener);
        }
        // Listeners that do not depend on any variable are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView6.setOnClickListener(mCallback1);
            // Only the after-change inverse listener is supplied, so each edit to the text calls
            // textInverseListener.onChange and writes the text back to the User.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // If setName makes the User report BR.name, this line sets the same text again.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which stops the two-way binding from looping.
            TextViewBindingAdapter.setText(this.inputEditText, userName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int index, View view){
        // localize variables for thread safety
        // itemListener
        UserCallback itemListener = mToolBarHandler;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // user
        User user = mUser;


        // The current User, which may be null, is passed to the item listener; when no listener is
        // set, the click does nothing.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {




            itemListener.onUserChanged(user);
        }
    }
/**
 * Adapts a ViewCallback to View.OnClickListener. One instance is cached per binding and retargeted
 * by setValue, which returns null for a null target so the caller ends up setting no listener.
 */
public static class PresenterClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.peripheral.wristbandmodule.baseview.ViewCallback value;
        public PresenterClickListener setValue(com.ixdelix.peripheral.wristbandmodule.baseview.ViewCallback value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the ViewCallback most recently given to setValue.
            this.value.onViewClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): presenter
        flag 2 (0x4L): itemListener
        flag 3 (0x8L): user.name
        flag 4 (0x10L): null
    flag mapping end*/
}
