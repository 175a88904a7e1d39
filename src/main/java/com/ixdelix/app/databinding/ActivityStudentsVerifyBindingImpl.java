/*
 * Binds a student-verification screen to a StudentsVerifyViewModel and keeps it in step with the
 * model's observable verifyBean. Setting the view model, a change to verifyBean, or invalidateAll
 * each sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears
 * those bits under a lock. It turns the bean's fields into text, one visibility and a gender
 * drawable, and points four cached click listeners at the current view model. Weight and
 * best-weight values, and their shared unit, go through WeightFormatter.
 */
package com.ixdelix.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.app.viewmodel.StudentsVerifyViewModel;
import com.ixdelix.commonlibrary.widget.ExtendImageView;
import com.ixdelix.commonlibrary.widget.RightTittleButton;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.StudentsVerifyBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.hyphenate.easeui.R;

public class ActivityStudentsVerifyBindingImpl extends ActivityStudentsVerifyBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array for views found only by id; the mapped
     * slots here are 18 to 32.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 17 are not in this map, so mapBindings fills them from the views carrying
        // binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 18);
        sViewsWithIds.put(R.id.tv_tittle, 19);
        sViewsWithIds.put(R.id.rtb_right, 20);
        sViewsWithIds.put(2131364357, 21);
        sViewsWithIds.put(2131362773, 22);
        sViewsWithIds.put(2131365618, 23);
        sViewsWithIds.put(2131363592, 24);
        sViewsWithIds.put(2131363663, 25);
        sViewsWithIds.put(2131365364, 26);
        sViewsWithIds.put(2131365891, 27);
        sViewsWithIds.put(2131365892, 28);
        sViewsWithIds.put(2131365882, 29);
        sViewsWithIds.put(2131365883, 30);
        sViewsWithIds.put(2131364711, 31);
        sViewsWithIds.put(2131365791, 32);
    }
    // listeners
    private BtnMessageClickListener messageClickListener;
    /**
     * Each listener is created on first need and then reused; executeBindings only repoints it at
     * the current view model.
     */
    private BtnOpenClickListener openClickListener;
    private BtnAgreeClickListener agreeClickListener;
    private BtnRejectClickListener rejectClickListener;
    // variable
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The root and the two buttons in slots 16 and 17 have no field in the base class, so this
     * class keeps them itself.
     */
    @NonNull
    private final Button mboundView16;
    @NonNull
    private final Button mboundView17;

    public ActivityStudentsVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into an array of 33 slots, so every index
        // cast below must be below 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityStudentsVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which executeBindings registers for the
        // verifyBean field.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[18]
            , (Button) bindings[15]
            , (ExtendImageView) bindings[22]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[21]
            , (RightTittleButton) bindings[20]
            , (TextView) bindings[31]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[26]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[28]
            );
        // Clearing the tags after lookup leaves the views' tag property free for other uses once
        // they are bound.
        this.openSubmitButton.setTag(null);
        this.avatarImage.setTag(null);
        this.messageLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (Button) bindings[17];
        this.mboundView17.setTag(null);
        this.regionText.setTag(null);
        this.ageText.setTag(null);
        this.bestWeightText.setTag(null);
        this.bestWeightUnitText.setTag(null);
        this.sourceCommentText.setTag(null);
        this.heightEdit.setTag(null);
        this.idView.setTag(null);
        this.remarkText.setTag(null);
        this.verifiedText.setTag(null);
        this.nameTv.setTag(null);
        this.weightText.setTag(null);
        this.weightUnitText.setTag(null);
        // Stores this binding on the root so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first bind with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 78 is the same variable id that setViewModel passes to notifyPropertyChanged; any other
        // id is left unhandled and reported as not set.
        if (78 == variableId) {
            setViewModel((StudentsVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StudentsVerifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyBean((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a whole-value change of the field and sets bit 0x1; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeVerifyBean(ObservableField<StudentsVerifyBean> VerifyBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentsVerifyViewModel viewModel = this.viewModel;
        // flag 0x1: verifyBean changed, 0x2: viewModel changed, 0x4: full rebind
        long beanDirty = dirtyFlags & 0x7L;
        BtnOpenClickListener openClick;
        String ageString;
        String bestWeightString;
        String heightString;
        BtnAgreeClickListener agreeClick;
        String sourceComment;
        String userIdString;
        Drawable genderDrawable;
        String nickName;
        String region;
        String remark;
        BtnMessageClickListener messageClick;
        BtnRejectClickListener rejectClick;
        int verifiedVisibility;
        String weightString;
        if (beanDirty != 0) {
            // Listeners are rebuilt only on a view-model change or a full rebind. On a bean-only
            // change (0x1) they stay null, but the 0x6 check below then skips applying them.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                BtnRejectClickListener rejectListener = this.rejectClickListener;
                if (rejectListener == null) {
                    rejectListener = new BtnRejectClickListener();
                    this.rejectClickListener = rejectListener;
                }
                // setValue returns the listener itself here because viewModel is non-null inside
                // this branch.
                rejectClick = rejectListener.setValue(viewModel);
                BtnMessageClickListener messageListener = this.messageClickListener;
                if (messageListener == null) {
                    messageListener = new BtnMessageClickListener();
                    this.messageClickListener = messageListener;
                }
                messageClick = messageListener.setValue(viewModel);
                BtnOpenClickListener openListener = this.openClickListener;
                if (openListener == null) {
                    openListener = new BtnOpenClickListener();
                    this.openClickListener = openListener;
                }
                openClick = openListener.setValue(viewModel);
                BtnAgreeClickListener agreeListener = this.agreeClickListener;
                if (agreeListener == null) {
                    agreeListener = new BtnAgreeClickListener();
                    this.agreeClickListener = agreeListener;
                }
                agreeClick = agreeListener.setValue(viewModel);
            } else {
                rejectClick = null;
                messageClick = null;
                agreeClick = null;
                openClick = null;
            }
            ObservableField<StudentsVerifyBean> verifyBeanField;
            if (viewModel != null) {
                verifyBeanField = viewModel.getVerifyBean();
            } else {
                verifyBeanField = null;
            }
            // Watches the current verifyBean field in slot 0 and replaces any earlier
            // registration; a null field leaves nothing registered.
            updateRegistration(0, verifyBeanField);
            StudentsVerifyBean verifyBean;
            if (verifyBeanField != null) {
                verifyBean = verifyBeanField.get();
            } else {
                verifyBean = null;
            }
            String bestWeight;
            int userId;
            String gender;
            float height;
            int state;
            int age;
            float weight;
            if (verifyBean != null) {
                nickName = verifyBean.getNickName();
                userId = verifyBean.getUserId();
                region = verifyBean.getRegion();
                sourceComment = verifyBean.getSource_comment();
                gender = verifyBean.getGender();
                height = verifyBean.getHeight();
                state = verifyBean.getState();
                age = verifyBean.getAge();
                remark = verifyBean.getRemark();
                weight = verifyBean.getWeight();
                bestWeight = verifyBean.getBestWeight();
            } else {
                // With no bean, numbers fall back to zero and strings to null, so the ID shows "0"
                // and the height shows "0.0".
                bestWeight = null;
                userId = 0;
                age = 0;
                gender = null;
                state = 0;
                weight = 0f;
                nickName = null;
                height = 0f;
                sourceComment = null;
                region = null;
                remark = null;
            }
            // Plain string concatenation gives, for example, userId 42 as "42" and height 165.5f
            // as "165.5".
            userIdString = "" + userId;
            heightString = "" + height;
            // Only state 1 counts as verified; 0 and any other value hide the verified text.
            boolean verified = state == 1;
            // The age is followed by a string resource, so age 18 shows "18" plus that resource's
            // text, and the no-bean case shows "0" plus the same text.
            ageString = age + ageText.getResources().getString(2131886266);
            // The weight is turned into text first, so 60f becomes "60.0" before WeightFormatter
            // formats it.
            String weightValue = "" + weight;
            bestWeightString = WeightFormatter.formatWeightString(bestWeight);
            if (beanDirty != 0) {
                // These branch bits are set only on the local copy, and the masks tested later
                // read only bits 0x1 to 0x4.
                dirtyFlags |= verified ? 0x10L : 0x8L;
            }
            boolean male;
            if (gender != null) {
                // Only an exact lowercase "m" selects the male drawable; null, "M" or any other
                // value selects the other one.
                male = gender.equals("m");
            } else {
                male = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= male ? 0x40L : 0x20L;
            }
            // GONE rather than INVISIBLE, so an unverified student's badge takes up no space.
            verifiedVisibility = verified ? View.VISIBLE : View.GONE;
            weightString = WeightFormatter.formatWeightString(weightValue);
            genderDrawable = getDrawableFromResource(avatarImage, male ? 2131232372 : 2131232939);
        } else {
            bestWeightString = null;
            ageString = null;
            userIdString = null;
            region = null;
            sourceComment = null;
            genderDrawable = null;
            rejectClick = null;
            heightString = null;
            messageClick = null;
            remark = null;
            verifiedVisibility = 0;
            agreeClick = null;
            openClick = null;
            weightString = null;
            nickName = null;
        }
        long unitDirty = dirtyFlags & 0x4L;
        // The unit is read only on a full rebind, so a later change in WeightFormatter.getUnit
        // reaches the screen only after invalidateAll.
        String unit = unitDirty != 0 ? WeightFormatter.getUnit() : null;
        // A null listener here removes an earlier one, which happens when the view model was set
        // to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.openSubmitButton.setOnClickListener(openClick);
            this.messageLayout.setOnClickListener(messageClick);
            this.mboundView16.setOnClickListener(agreeClick);
            this.mboundView17.setOnClickListener(rejectClick);
        }
        // Any of bits 0x1, 0x2 or 0x4 refreshes every bean-derived view together, even when only
        // one field changed.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, genderDrawable);
            TextViewBindingAdapter.setText(this.regionText, region);
            TextViewBindingAdapter.setText(this.ageText, ageString);
            TextViewBindingAdapter.setText(this.bestWeightText, bestWeightString);
            TextViewBindingAdapter.setText(this.sourceCommentText, sourceComment);
            TextViewBindingAdapter.setText(this.heightEdit, heightString);
            TextViewBindingAdapter.setText(this.idView, userIdString);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            this.verifiedText.setVisibility(verifiedVisibility);
            TextViewBindingAdapter.setText(this.nameTv, nickName);
            TextViewBindingAdapter.setText(this.weightText, weightString);
        }
        // Both unit labels always get the same string.
        if (unitDirty != 0) {
            TextViewBindingAdapter.setText(this.bestWeightUnitText, unit);
            TextViewBindingAdapter.setText(this.weightUnitText, unit);
        }
    }
    // Listener Stub Implementations
    public static class BtnAgreeClickListener implements View.OnClickListener {
        private StudentsVerifyViewModel value;
        public BtnAgreeClickListener setValue(StudentsVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { value.agree(arg0);  }
    }
    /**
     * Same pattern for the open-submit button; onClick forwards to openSubmitMessage on the stored
     * model.
     */
    public static class BtnOpenClickListener implements View.OnClickListener {
        private StudentsVerifyViewModel value;
        public BtnOpenClickListener setValue(StudentsVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { value.openSubmitMessage(arg0);  }
    }
    /**
     * Same pattern for the message layout; onClick forwards to onMessageClick.
     */
    public static class BtnMessageClickListener implements View.OnClickListener {
        private StudentsVerifyViewModel value;
        public BtnMessageClickListener setValue(StudentsVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { value.onMessageClick(arg0);  }
    }
    /**
     * Same pattern for the reject button; onClick forwards to onRejectClick.
     */
    public static class BtnRejectClickListener implements View.OnClickListener {
        private StudentsVerifyViewModel value;
        public BtnRejectClickListener setValue(StudentsVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { value.onRejectClick(arg0);  }
    }
}
