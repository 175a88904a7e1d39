/*
 * Binds a coach search layout to a CoachSearchViewModel. executeBindings reads the model's
 * observable OrderTakingListBean and writes the helped count, the helped reduce-fat number and the
 * nick name into three TextViews. Three dirty bits drive it: 0x1 when the observed field changes,
 * 0x2 when setViewModel runs, and 0x4 from invalidateAll. updateRegistration ties the observable
 * field to local field 0, so its changes come back through onFieldChange and onObservableChanged
 * as another rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.app.viewmodel.CoachSearchViewModel;
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean;
import com.dratavan.android.lib.widget.simpleview.StateLayout;

public class FragmentSearchCoachBindingImpl extends FragmentSearchCoachBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The table starts at slot 4. Slots 0 to 3 are filled without entries here, and they
        // include the text views that executeBindings writes.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.tv_title, 4);
        sViewsWithIds.put(com.ixdelix.app.R.id.view_line, 5);
        sViewsWithIds.put(com.ixdelix.app.R.id.constraintLayout2, 6);
        sViewsWithIds.put(com.ixdelix.app.R.id.roundText, 7);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_helped_num, 8);
        sViewsWithIds.put(com.ixdelix.app.R.id.textView9, 9);
        sViewsWithIds.put(com.ixdelix.app.R.id.textView12, 10);
        sViewsWithIds.put(com.ixdelix.app.R.id.descriptionTextView, 11);
        sViewsWithIds.put(com.ixdelix.app.R.id.coach_local, 12);
        sViewsWithIds.put(com.ixdelix.app.R.id.coachLevelTextView, 13);
        sViewsWithIds.put(com.ixdelix.app.R.id.coach_resume, 14);
        sViewsWithIds.put(com.ixdelix.app.R.id.kmIntroduction, 15);
    }

    public FragmentSearchCoachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the four untabled slots plus the twelve ids from 4 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSearchCoachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, the one updateRegistration(0, ...) fills in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (StateLayout) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        // Clears the tags on the bound views, marks root as owning this binding, and schedules the
        // first pass.
        this.cullnet.setTag(null);
        this.tvHelpedNum.setTag(null);
        this.tvHelpedRate.setTag(null);
        this.tvLevel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask checked in executeBindings, so a full invalidation
                // recomputes and rewrites all three texts.
                mDirtyFlags = 0x4L;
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
        // 79 is the variable id of the view model
        if (79 == variableId) {
            // A null view model passes the cast. Any other type throws ClassCastException.
            setViewModel((com.ixdelix.app.app.viewmodel.CoachSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.viewmodel.CoachSearchViewModel ViewModel) {
        // The field is written outside the lock, and only mDirtyFlags is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps bits already pending, for example an unprocessed 0x1 from the
            // observable.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified under the same id, 79, that setVariable accepts. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, the OrderTakingListBean field. Any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((androidx.databinding.ObservableField<com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged(androidx.databinding.ObservableField<com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean> ViewModelData, int fieldId) {
        // Only fieldId 0, the id reported when the whole ObservableField changes, raises bit 0x1.
        // Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing in one locked step means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float helpedReduceFatNum = 0f;
        // The model is read once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        CoachSearchViewModel viewModel = mViewModel;
        String nickName = null;
        String helpedNumText = null;
        String helpedReduceFatNumText = null;

        // 0x7 is the union of all three bits, so any pending cause recomputes the texts.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<OrderTakingListBean> coachModel = null;
            if (viewModel != null) {
                coachModel = viewModel.getOrderTaking();
            }
            int helpedNum = 0;
            // Registering the current field, even null, moves the listener off any earlier
            // ObservableField. Changes to a replaced model's field then stop triggering passes.
            updateRegistration(0, coachModel);
            OrderTakingListBean coach = null;
            if (coachModel != null) {
                coach = coachModel.get();
            }
            // With no view model or no bean, the defaults remain: the texts become "0" and "0.0"
            // and nickName stays null. A bean with helpedNum 12 and helpedReduceFatNum 3.5f gives
            // "12" and "3.5".
            if (coach != null) {
                nickName = coach.getNickName();
                helpedNum = coach.getHelpedNum();
                helpedReduceFatNum = coach.getHelpedReduceFatNum();
            }
            helpedNumText = "" + helpedNum;
            helpedReduceFatNumText = "" + helpedReduceFatNum;
        }
        // The same mask is used, so texts are written only in a pass where some bit was set.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvHelpedNum, helpedNumText);
            TextViewBindingAdapter.setText(this.tvHelpedRate, helpedReduceFatNumText);
            TextViewBindingAdapter.setText(this.tvLevel, nickName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
