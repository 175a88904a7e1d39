/*
 * Binds a fragment layout to a BindBandFragmentInfo and a list adapter. The setters store the
 * values, set bits in mDirtyFlags and request a rebind, and executeBindings later consumes those
 * bits to push changes into the views. The info object is observed in listener slot 0, so a change
 * to its fragmentIndex property also marks the binding dirty without a setter call. From that one
 * integer index the binding works out which sections are shown and which status strings appear,
 * while the adapter goes straight to the list view. Flag bits are 0x1 for info replaced or fully
 * changed, 0x2 for adapter replaced, 0x4 for fragmentIndex changed and 0x8 for full invalidation.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.beans.BindBandFragmentInfo;

public class BindBandFragmentBindingImpl extends BindBandFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the
        // expression-bound ones: the bind-requirement view goes to slot 11 and the bind button to
        // slot 12, which is why the bindings array has 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_bind_require, 11);
        sViewsWithIds.put(R.id.btBind, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public BindBandFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree once and fills a 13-slot array, with slots 0 to 10
        // found through the layout's binding tags and slots 11 and 12 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BindBandFragmentBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one listener slot, used for the observable info object, and the view
        // arguments fill the superclass fields.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.ListView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, which
        // leaves the view's tag free for other use.
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.txtView.setTag(null);
        this.txtViewStatus.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Forces the first pass to apply every expression even before any variable is set; with no
        // info the index defaults to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value, and bit 0x8 alone is
                // enough because both update masks in executeBindings (0xd and 0xa) include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting for executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.ixdelix.peripheral.wristbandmodule.beans.BindBandFragmentInfo) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((android.widget.BaseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ixdelix.peripheral.wristbandmodule.beans.BindBandFragmentInfo Info) {
        // Moves the property listener in slot 0 from the previous info object to the new one, so
        // later fragmentIndex notifications reach onFieldChange.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable android.widget.BaseAdapter adapter) {
        // The adapter is not observed, so only replacing it through this setter sets bit 0x2 and
        // reaches listView.setAdapter.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, which matches the 1 passed to the superclass; any
        // other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeInfo((com.ixdelix.peripheral.wristbandmodule.beans.BindBandFragmentInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class to schedule a rebind, while notifications for any other
     * property of info return false and change nothing on screen.
     */
    private boolean onChangeInfo(com.ixdelix.peripheral.wristbandmodule.beans.BindBandFragmentInfo Info, int fieldId) {
        // A whole-object notification is treated like a newly set info object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fragmentIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindBandFragmentInfo Info = mInfo;
        BaseAdapter adapter = mAdapter;
        boolean infoFragmentIndex4 = false;
        boolean infoFragmentIndex0 = false;
        boolean infoFragmentIndex2 = false;
        boolean infoFragmentIndex1 = false;
        boolean infoFragmentIndex3 = false;
        int infoFragmentIndex4ViewGONEViewVISIBLE = 0;
        int infoFragmentIndex0ViewVISIBLEViewGONE = 0;
        int infoFragmentIndex2ViewVISIBLEViewGONE = 0;
        int infoFragmentIndex1ViewVISIBLEViewGONE = 0;
        String infoFragmentIndex1OnSearchOnChoose = null;
        String infoFragmentIndex3OnConnectOnConnected = null;
        int infoFragmentIndex3Or4ViewVISIBLEViewGONE = 0;
        int infoFragmentIndex1Or2ViewVISIBLEViewGONE = 0;

        // 0xd covers info replaced, fragmentIndex changed and full invalidation, and any of these
        // recomputes every value derived from the index.
        if ((dirtyFlags & 0xdL) != 0) {
                int infoFragmentIndex = 0;
                // A null info yields index 0, so txtView shows, mboundView9 and titleText hide,
                // and the texts fall back to on_choose and on_connected.
                if (Info != null) {
                    // read info.fragmentIndex
                    infoFragmentIndex = Info.getFragmentIndex();
                }

                infoFragmentIndex4 = infoFragmentIndex == 4;
                infoFragmentIndex0 = infoFragmentIndex == 0;
                infoFragmentIndex2 = infoFragmentIndex == 2;
                infoFragmentIndex1 = infoFragmentIndex == 1;
                infoFragmentIndex3 = infoFragmentIndex == 3;

            // These branches only record the chosen outcome in the local flag copy; the displayed
            // values come from the ternaries further down.
            if((dirtyFlags & 0xdL) != 0) {
                if(infoFragmentIndex4) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(infoFragmentIndex0) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(infoFragmentIndex2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(infoFragmentIndex1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(infoFragmentIndex1) {
                        dirtyFlags |= 0x2000L | 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x40000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(infoFragmentIndex3) {
                        dirtyFlags |= 0x8000L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x100000L;
                }
            }

                infoFragmentIndex4ViewGONEViewVISIBLE = infoFragmentIndex4 ? View.GONE : View.VISIBLE;
                infoFragmentIndex0ViewVISIBLEViewGONE = infoFragmentIndex0 ? View.VISIBLE : View.GONE;
                infoFragmentIndex2ViewVISIBLEViewGONE = infoFragmentIndex2 ? View.VISIBLE : View.GONE;
                // The string is resolved through the view's own resources, so it follows the
                // current locale and configuration.
                infoFragmentIndex1OnSearchOnChoose = mboundView7.getResources().getString(infoFragmentIndex1 ? R.string.on_search : R.string.on_choose);
                infoFragmentIndex1ViewVISIBLEViewGONE = infoFragmentIndex1 ? View.VISIBLE : View.GONE;
                infoFragmentIndex3OnConnectOnConnected = txtViewStatus.getResources().getString(infoFragmentIndex3 ? R.string.on_connect : R.string.on_connected);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Example: index 3 makes infoFragmentIndex3Or4 true and infoFragmentIndex1Or2
                // false, so mboundView1 shows and mboundView6 hides; mboundView3 stays visible
                // because only index 4 hides it, and txtViewStatus reads on_connect.
                boolean infoFragmentIndex3Or4 = infoFragmentIndex4 || infoFragmentIndex3;
                boolean infoFragmentIndex1Or2 = infoFragmentIndex2 || infoFragmentIndex1;

            if((dirtyFlags & 0xdL) != 0) {
                if(infoFragmentIndex3Or4) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(infoFragmentIndex1Or2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                infoFragmentIndex3Or4ViewVISIBLEViewGONE = infoFragmentIndex3Or4 ? View.VISIBLE : View.GONE;
                infoFragmentIndex1Or2ViewVISIBLEViewGONE = infoFragmentIndex1Or2 ? View.VISIBLE : View.GONE;
        }
        // 0xa means adapter replaced or full invalidation, so a change to info alone leaves the
        // list's adapter untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.listView.setAdapter(adapter);
        }
        // Every value derived from the index is written on each such pass, even if only one of
        // them changed; the binding adapter's setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(infoFragmentIndex3Or4ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(infoFragmentIndex4ViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(infoFragmentIndex1Or2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView7, infoFragmentIndex1OnSearchOnChoose);
            this.mboundView9.setVisibility(infoFragmentIndex1ViewVISIBLEViewGONE);
            this.titleText.setVisibility(infoFragmentIndex2ViewVISIBLEViewGONE);
            this.txtView.setVisibility(infoFragmentIndex0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtViewStatus, infoFragmentIndex3OnConnectOnConnected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
