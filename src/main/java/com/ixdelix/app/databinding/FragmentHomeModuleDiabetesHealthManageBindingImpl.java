/*
 * Binds a home-screen panel of seven tappable cards to a fragment that handles the taps. Each card
 * is an included item layout inside its own LinearLayout. The constructor takes the views and the
 * seven item bindings from the array that mapBindings fills, builds one PositionClickListener per
 * card with ids 1 to 7, and forces a full rebind. executeBindings sets each card's colour, icon,
 * title and click listener only on that full rebind, then runs the pending bindings of every item.
 * A tap comes back through onPositionClick, which reads the current fragment at that moment and
 * calls the method for that card's id.
 */
package com.ixdelix.app.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.app.clicks.PositionClickListener;
import com.hyphenate.easeui.R;

public class FragmentHomeModuleDiabetesHealthManageBindingImpl extends com.ixdelix.app.databinding.FragmentHomeModuleDiabetesHealthManageBinding implements PositionClickListener.PositionClickCallback {

    /**
     * For each parent slot 1 to 7, records one included item layout whose binding lands in slots 8
     * to 14, so card n's item sits in slot n + 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 17 must match the count passed to mapBindings in the public constructor. Slot 0
        // is the root, slots 1 to 7 the card containers, 8 to 14 the included items, 15 the title
        // and 16 the grid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"item_home_module_diabetes_health_manage"}, new int[] {8}, new int[] {2131559308});
        sIncludes.setIncludes(2, new String[] {"item_home_module_diabetes_health_manage"}, new int[] {9}, new int[] {2131559308});
        sIncludes.setIncludes(3, new String[] {"item_home_module_diabetes_health_manage"}, new int[] {10}, new int[] {2131559308});
        sIncludes.setIncludes(4, new String[] {"item_home_module_diabetes_health_manage"}, new int[] {11}, new int[] {2131559308});
        sIncludes.setIncludes(5, new String[] {"item_home_module_diabetes_health_manage"}, new int[] {12}, new int[] {2131559308});
        sIncludes.setIncludes(6, new String[] {"item_home_module_diabetes_health_manage"}, new int[] {13}, new int[] {2131559308});
        sIncludes.setIncludes(7, new String[] {"item_home_module_diabetes_health_manage"}, new int[] {14}, new int[] {2131559308});
        // Maps view ids found in the layout to slots: the title text goes to 15 and the other id
        // to 16, which the constructor hands to the superclass as a GridLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(2131362995, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout screeningLayout;
    /**
     * Though marked nullable, the item bindings are called without null checks in invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings, so every include must be present
     * in the inflated layout.
     */
    @Nullable
    private final com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding screeningItem;
    @NonNull
    private final android.widget.LinearLayout consultLayout;
    @Nullable
    private final com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding consultItem;
    @NonNull
    private final android.widget.LinearLayout purchaseLayout;
    @Nullable
    private final com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding purchaseItem;
    @NonNull
    private final android.widget.LinearLayout doctorLayout;
    @Nullable
    private final com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding doctorItem;
    @NonNull
    private final android.widget.LinearLayout groupLayout;
    @Nullable
    private final com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding groupItem;
    @NonNull
    private final android.widget.LinearLayout planLayout;
    @Nullable
    private final com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding planItem;
    @NonNull
    private final android.widget.LinearLayout monitorLayout;
    @Nullable
    private final com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding monitorItem;
    /**
     * Each listener is created once in the constructor and reused on every rebind; mCallbackN
     * carries source id N, which selects the case in onPositionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentHomeModuleDiabetesHealthManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills all 17 slots from the root view first, so the private constructor can assign every
        // final field from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeModuleDiabetesHealthManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable field is watched here, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.GridLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker the mapping step used to find this view, so only the
        // root keeps a tag.
        this.rootLayout.setTag(null);
        this.screeningLayout = (android.widget.LinearLayout) bindings[1];
        this.screeningLayout.setTag(null);
        this.screeningItem = (com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding) bindings[8];
        // Registers the included item as a child binding of this one.
        setContainedBinding(this.screeningItem);
        this.consultLayout = (android.widget.LinearLayout) bindings[2];
        this.consultLayout.setTag(null);
        this.consultItem = (com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding) bindings[9];
        setContainedBinding(this.consultItem);
        this.purchaseLayout = (android.widget.LinearLayout) bindings[3];
        this.purchaseLayout.setTag(null);
        this.purchaseItem = (com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding) bindings[10];
        setContainedBinding(this.purchaseItem);
        this.doctorLayout = (android.widget.LinearLayout) bindings[4];
        this.doctorLayout.setTag(null);
        this.doctorItem = (com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding) bindings[11];
        setContainedBinding(this.doctorItem);
        this.groupLayout = (android.widget.LinearLayout) bindings[5];
        this.groupLayout.setTag(null);
        this.groupItem = (com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding) bindings[12];
        setContainedBinding(this.groupItem);
        this.planLayout = (android.widget.LinearLayout) bindings[6];
        this.planLayout.setTag(null);
        this.planItem = (com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding) bindings[13];
        setContainedBinding(this.planItem);
        this.monitorLayout = (android.widget.LinearLayout) bindings[7];
        this.monitorLayout.setTag(null);
        this.monitorItem = (com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBinding) bindings[14];
        setContainedBinding(this.monitorItem);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The listeners are built only after every view is assigned, and each reports back to this
        // object's onPositionClick with its own id.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 7);
        // Runs last because it touches every item binding, and it replaces the all-ones initial
        // flag value with the full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and drops any pending fragment bit, since the next
                // pass repaints every card anyway.
                mDirtyFlags = 0x2L;
        }
        // The items are invalidated too, so their own views refresh in the same pass as the panel.
        screeningItem.invalidateAll();
        consultItem.invalidateAll();
        purchaseItem.invalidateAll();
        doctorItem.invalidateAll();
        groupItem.invalidateAll();
        planItem.invalidateAll();
        monitorItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The panel's own flags are checked under the lock first; then any item still pending
            // makes the whole panel pending. For example, flags 0 with planItem dirty returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (screeningItem.hasPendingBindings()) {
            return true;
        }
        if (consultItem.hasPendingBindings()) {
            return true;
        }
        if (purchaseItem.hasPendingBindings()) {
            return true;
        }
        if (doctorItem.hasPendingBindings()) {
            return true;
        }
        if (groupItem.hasPendingBindings()) {
            return true;
        }
        if (planItem.hasPendingBindings()) {
            return true;
        }
        if (monitorItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passes the owner on to each item so all seven observe the same lifecycle as the panel.
        super.setLifecycleOwner(owner);
        screeningItem.setLifecycleOwner(owner);
        consultItem.setLifecycleOwner(owner);
        purchaseItem.setLifecycleOwner(owner);
        doctorItem.setLifecycleOwner(owner);
        groupItem.setLifecycleOwner(owner);
        planItem.setLifecycleOwner(owner);
        monitorItem.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is accepted, as the fragment; any other id returns false so the
        // caller knows the value was not taken. A non-fragment object under id 25 fails the cast
        // with ClassCastException.
        if (25 == variableId) {
            setFragment((com.ixdelix.app.app.homepage.modules.diabeteshealthmanage.HomeModuleDiabetesHealthManageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixdelix.app.app.homepage.modules.diabeteshealthmanage.HomeModuleDiabetesHealthManageFragment Fragment) {
        // Only bit 0 is set, and executeBindings ignores that bit, because the click handler reads
        // mFragment at tap time rather than at bind time. Swapping the fragment therefore needs no
        // view change.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            // Flags are copied and cleared under the lock, so a change made while binding sets its
            // bit again and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit paints the cards. For example, flags 0x1 after setFragment give
        // 0x1 & 0x2 = 0, so this block is skipped but the item bindings below still run.
        if ((dirtyFlags & 0x2L) != 0) {
            this.screeningLayout.setOnClickListener(mCallback1);
            // Color.parseColor throws IllegalArgumentException on a malformed string, so any new
            // colour must keep the "#RRGGBB" form used here.
            this.screeningItem.setCardColor(Color.parseColor("#FFF8EE"));
            // The icon is loaded from a drawable resource through the root view, which supplies
            // the context.
            this.screeningItem.setIconDrawable(getDrawableFromResource(getRoot(), 2131232198));
            this.screeningItem.setTitle("\u5065\u5eb7\u7b5b\u67e5");
            this.consultLayout.setOnClickListener(mCallback2);
            this.consultItem.setCardColor(Color.parseColor("#FFF5F6"));
            this.consultItem.setIconDrawable(getDrawableFromResource(getRoot(), 2131232194));
            this.consultItem.setTitle("\u54a8\u8be2\u987e\u95ee");
            this.purchaseLayout.setOnClickListener(mCallback3);
            this.purchaseItem.setCardColor(Color.parseColor("#F6F4FF"));
            this.purchaseItem.setIconDrawable(getDrawableFromResource(getRoot(), 2131232193));
            this.purchaseItem.setTitle("\u8d2d\u4e70\u670d\u52a1\u5305");
            this.doctorLayout.setOnClickListener(mCallback4);
            this.doctorItem.setCardColor(Color.parseColor("#F2F7FF"));
            this.doctorItem.setIconDrawable(getDrawableFromResource(getRoot(), 2131232195));
            this.doctorItem.setTitle("\u533b\u751f\u95ee\u8bca");
            this.groupLayout.setOnClickListener(mCallback5);
            this.groupItem.setCardColor(Color.parseColor("#F2F7FF"));
            this.groupItem.setIconDrawable(getDrawableFromResource(getRoot(), 2131232196));
            this.groupItem.setTitle("\u4e13\u5c5e\u670d\u52a1\u7fa4");
            this.planLayout.setOnClickListener(mCallback6);
            this.planItem.setCardColor(Color.parseColor("#FFF8EE"));
            this.planItem.setIconDrawable(getDrawableFromResource(getRoot(), 2131232199));
            this.planItem.setTitle("\u5236\u5b9a\u65b9\u6848");
            this.monitorLayout.setOnClickListener(mCallback7);
            this.monitorItem.setCardColor(Color.parseColor("#FFF5F6"));
            this.monitorItem.setIconDrawable(getDrawableFromResource(getRoot(), 2131232197));
            this.monitorItem.setTitle("\u76d1\u6d4b\u8ddf\u8e2a");
        }
        // The items bind after their properties are set above, so they show the new colour, icon
        // and title in this same pass.
        executeBindingsOn(screeningItem);
        executeBindingsOn(consultItem);
        executeBindingsOn(purchaseItem);
        executeBindingsOn(doctorItem);
        executeBindingsOn(groupItem);
        executeBindingsOn(planItem);
        executeBindingsOn(monitorItem);
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View view) {
        // The fragment is read once into a local. If none has been set, a tap does nothing, and
        // ids outside 1 to 7 match no case. For example, the purchase container's mCallback3
        // reports id 3, which reaches showMaintenanceToast.
        com.ixdelix.app.app.homepage.modules.diabeteshealthmanage.HomeModuleDiabetesHealthManageFragment fragment = mFragment;
        switch(sourceId) {
            case 1: {
                if ((fragment) != (null)) {
                    fragment.openHealthArchive();
                }
                break;
            }
            case 2: {
                if ((fragment) != (null)) {
                    fragment.openConsultService();
                }
                break;
            }
            case 3: {
                if ((fragment) != (null)) {
                    fragment.showMaintenanceToast();
                }
                break;
            }
            case 4: {
                if ((fragment) != (null)) {
                    fragment.showNoDoctorDialog();
                }
                break;
            }
            case 5: {
                if ((fragment) != (null)) {
                    fragment.showNoServiceGroupDialog();
                }
                break;
            }
            case 6: {
                if ((fragment) != (null)) {
                    fragment.openSugarSchemeWeb();
                }
                break;
            }
            case 7: {
                if ((fragment) != (null)) {
                    fragment.openDailyData();
                }
                break;
            }
        }
    }
    // bit 0: fragment changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
