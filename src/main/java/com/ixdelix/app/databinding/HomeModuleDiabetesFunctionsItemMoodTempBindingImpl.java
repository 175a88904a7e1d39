/*
 * Binds a row with a LinearLayout root whose only bound view is the mood TextView. setEmotion
 * stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the object lock, then writes
 * emotion.getStr() into moodText when either bit is set. A full invalidation and a variable change
 * therefore follow the same path. setVariable routes the BR.emotion id to setEmotion for callers
 * that bind by id.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;

public class HomeModuleDiabetesFunctionsItemMoodTempBindingImpl extends HomeModuleDiabetesFunctionsItemMoodTempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the mood_text view id to slot 1 of the array that mapBindings fills; slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mood_text, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means the emotion changed and bit 0x2 means a full redraw. Starting at -1L sets
     * every bit until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleDiabetesFunctionsItemMoodTempBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and moodText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeModuleDiabetesFunctionsItemMoodTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in. executeBindings treats this bit the
            // same as 0x1 because it tests against the 0x3 mask.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BR.emotion == variableId) {
            setEmotion((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EmotionResp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmotion(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EmotionResp emotion) {
        this.mEmotion = emotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about BR.emotion before the rebind runs.
        notifyPropertyChanged(BR.emotion);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setEmotion call that arrives
            // after this point sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EmotionResp emotion = mEmotion;
        java.lang.String emotionStr = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null emotion, emotionStr stays null and null is passed to the text
                // adapter.
                if (emotion != null) {
                    // read emotion.str
                    emotionStr = emotion.getStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moodText, emotionStr);
        }
    }
}
