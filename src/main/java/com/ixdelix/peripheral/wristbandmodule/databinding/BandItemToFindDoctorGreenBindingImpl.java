/*
 * Links the text and visible variables to the row's views, and the button's click to
 * BandWristHomeViewModelKt.findDoctor. Each setter stores its value, sets a dirty bit and requests
 * a rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed. Bit 0x1 is text, 0x2 is visible, and 0x4 is the full pass from
 * invalidateAll that also attaches the click listener. The class is its own position-click target.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.click.PositionClickListener;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModelKt;

public class BandItemToFindDoctorGreenBindingImpl extends BandItemToFindDoctorGreenBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BandItemToFindDoctorGreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has three slots, read by the private constructor: 0 is the root
        // LinearLayout, 1 is tvSuggest and 2 is btnFindDoctor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BandItemToFindDoctorGreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnFindDoctor.setTag(null);
        this.tvSuggest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet the masks 0x5 and 0x6 both contain it, so a full
                // invalidate refreshes the text, the visibility and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending. The all-ones start value is replaced in
            // the constructor by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.text and BR.visible, so callers can tell whether the id belongs
        // to this layout.
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.visible == variableId) {
            // The Boolean is unboxed for setVisible(boolean), so passing null here throws
            // NullPointerException.
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a bind is never lost.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the change. requestRebind
        // then schedules executeBindings to apply it.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together. A setter that runs after this point sets
        // its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        boolean visible = mVisible;
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnFindDoctor.setOnClickListener(mCallback1);
        }
        // Example: after only setText, dirtyFlags is 0x1. 0x1 & 0x5 is non-zero, so the text is
        // applied; 0x1 & 0x6 is 0, so the visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvSuggest, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mVisible starts false, so the first pass hides the whole row with GONE until
            // setVisible(true) is called.
            this.mboundView0.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // The position and the view are ignored: every click on the button goes straight to
        // findDoctor.
        BandWristHomeViewModelKt.findDoctor();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): visible
        flag 2 (0x4L): null
    flag mapping end*/
}
