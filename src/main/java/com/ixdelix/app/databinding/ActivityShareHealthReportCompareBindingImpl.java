/*
 * Binds the health-report comparison share screen to a ShareHealthReportCompareViewModel: user
 * details and comparison results come from two LiveData on the model, and two included compare
 * layouts have their own nested bindings. Changes to those four sources arrive through
 * onFieldChange, which sets one bit per source in the shared dirty mask. executeBindings takes and
 * clears the mask, reads only the sources whose bits (or the model or invalidate bits) are set,
 * writes the matching views, and then runs both nested bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are passed on to compareLayout1 and compareLayout2 so the nested bindings
 * refresh, report and observe together with this one.
 */
package com.ixdelix.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.activity.healthReport.ShareHealthReportCompareViewModel;
import com.ixdelix.app.view.MaskView;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.ShareHealthCompareRes;
import com.ixdelix.dataserviceslibrary.WeightStepStore;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityShareHealthReportCompareBindingImpl extends ActivityShareHealthReportCompareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 25 slots; slots 5 and 7 each hold an include whose binding is stored in
        // slot 17 or 18, which the constructor hands on as compareLayout1 and compareLayout2.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(5, 
            new String[] {"layout_share_health_report_compare"},
            new int[] {17},
            new int[] {2131559363});
        sIncludes.setIncludes(7, 
            new String[] {"layout_share_health_report_compare"},
            new int[] {18},
            new int[] {2131559363});
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 16 and 19 to 24; the remaining numbered slots are located
        // through binding tags.
        sViewsWithIds.put(2131363682, 16);
        sViewsWithIds.put(2131362443, 19);
        sViewsWithIds.put(2131363598, 20);
        sViewsWithIds.put(2131363851, 21);
        sViewsWithIds.put(2131362413, 22);
        sViewsWithIds.put(2131362273, 23);
        sViewsWithIds.put(2131362217, 24);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityShareHealthReportCompareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityShareHealthReportCompareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local field ids: 0 is the first include, 1 is userInfo, 2
        // is the second include and 3 is healthCompare, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (Button) bindings[24]
            , (Button) bindings[23]
            , (LinearLayout) bindings[22]
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (View) bindings[16]
            , (MaskView) bindings[21]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (CircleImageView) bindings[2]
            , (LayoutShareHealthReportCompareBinding) bindings[17]
            , (LayoutShareHealthReportCompareBinding) bindings[18]
            );
        // mapBindings has already used these tags to locate the views, so they are reset to null.
        this.fatTrendImage.setTag(null);
        this.ivBeforeIcon.setTag(null);
        this.ivAfterIcon.setTag(null);
        this.weightTrendImage.setTag(null);
        this.firstCompareContainer.setTag(null);
        this.secondCompareContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userInfoContainer.setTag(null);
        this.tvDays.setTag(null);
        this.tvSecondDate.setTag(null);
        this.tvFirstDate.setTag(null);
        this.tvFatLoss.setTag(null);
        this.tvName.setTag(null);
        this.tvWeightLoss.setTag(null);
        this.tvUserId.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 appears in all three section masks (0x3a, 0x32,
                // 0x38), so every section is rewritten, and it is the only bit that refreshes the
                // before and after icons.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated as well so that their views refresh on the next
        // pass.
        compareLayout1.invalidateAll();
        compareLayout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with work pending counts as pending here, even when this binding's own
        // mask is zero.
        if (compareLayout1.hasPendingBindings()) {
            return true;
        }
        if (compareLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 80, the id that setViewModel notifies, is accepted; any other id returns false.
        if (80 == variableId) {
            setViewModel((ShareHealthReportCompareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShareHealthReportCompareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is included in every section mask, so a new model rereads both LiveData sources
            // and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the nested bindings observe their LiveData with the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        compareLayout1.setLifecycleOwner(lifecycleOwner);
        compareLayout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations: 1 from updateLiveDataRegistration(1, ...) and
        // 3 from updateLiveDataRegistration(3, ...); any unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCompare((LayoutShareHealthReportCompareBinding) object, fieldId);
            case 1 :
                return onChangeUserInfo((MutableLiveData<HealthReportUserBean>) object, fieldId);
            case 2 :
                return onChangeSecondCompare((LayoutShareHealthReportCompareBinding) object, fieldId);
            case 3 :
                return onChangeHealthCompare((MutableLiveData<ShareHealthCompareRes>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstCompare(LayoutShareHealthReportCompareBinding FirstCompare, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the mask, and returning true makes the base
        // class schedule a rebind. Bits 0x1 and 0x4 appear in no section mask, so an include
        // change only leads to the executeBindingsOn calls at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(MutableLiveData<HealthReportUserBean> UserInfo, int fieldId) {
        // Sets 0x2, which selects the user section (mask 0x32).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCompare(LayoutShareHealthReportCompareBinding SecondCompare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHealthCompare(MutableLiveData<ShareHealthCompareRes> HealthCompare, int fieldId) {
        // Sets 0x8, which selects the comparison section (mask 0x38).
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives during the pass sets new
            // bits and schedules another pass.
            mDirtyFlags = 0;
        }
        ShareHealthReportCompareViewModel viewModel = mViewModel;
        // On invalidate-all, adds weight-step branch bits based on
        // WeightStepStore.getWeightStep(): 0x80 | 0x2000 when it returns 1, otherwise 0x40 |
        // 0x1000.
        if ((dirtyFlags & 0x20L) != 0) {
            if (WeightStepStore.getWeightStep() == 1) {
                dirtyFlags |= 0x80L | 0x2000L;
            }
            else {
                dirtyFlags |= 0x40L | 0x1000L;
            }
        }
        String fatloss = null;
        String createdFirst = null;
        Drawable weightTrendDrawable = null;
        Drawable fatTrendDrawable = null;
        String weightlossText = null;
        String userIdText = null;
        String imageUrl = null;
        String days = null;
        String createdSecond = null;
        String nickname = null;
        String fatlossText = null;
        boolean isMale = false;

        // 0x3a is userInfo, healthCompare, model and invalidate; for example, if only
        // healthCompare changed (0x8), then 0x8 & 0x32 = 0 skips the user block, while 0x8 & 0x38
        // = 0x8 runs the comparison block.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<HealthReportUserBean> userInfo = null;
                if (viewModel != null) {
                    userInfo = viewModel.getUserInfo();
                }
                // Re-registers slot 1 to the LiveData currently on the model, so the previous
                // model's LiveData is no longer watched; passing null removes the registration.
                updateLiveDataRegistration(1, userInfo);
                HealthReportUserBean userInfoValue = null;
                if (userInfo != null) {
                    userInfoValue = userInfo.getValue();
                }
                String id = null;
                int sex = 0;
                // When there is no user value, nickname and imageUrl stay null and sex stays 0, so
                // isMale is false.
                if (userInfoValue != null) {
                    nickname = userInfoValue.getNickname();
                    imageUrl = userInfoValue.getImage_url();
                    sex = userInfoValue.getSex();
                    id = userInfoValue.getId();
                }
                isMale = sex == 1;
                // When id is null, string concatenation produces the text "ID: null".
                userIdText = "ID: " + id;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<ShareHealthCompareRes> healthCompare = null;
                if (viewModel != null) {
                    healthCompare = viewModel.getHealthCompareBean();
                }
                // Slot 3 ties this LiveData to onChangeHealthCompare.
                updateLiveDataRegistration(3, healthCompare);
                ShareHealthCompareRes healthCompareValue = null;
                if (healthCompare != null) {
                    healthCompareValue = healthCompare.getValue();
                }
                String weightloss = null;
                boolean lossFat = false;
                boolean lossWeight = false;
                if (healthCompareValue != null) {
                    fatloss = healthCompareValue.getFatloss();
                    lossWeight = healthCompareValue.isLossWeight();
                    weightloss = healthCompareValue.getWeightloss();
                    lossFat = healthCompareValue.isLossFat();
                    days = healthCompareValue.getDays();
                    createdSecond = healthCompareValue.getCreated_second();
                    createdFirst = healthCompareValue.getCreated_first();
                }
                // Records which branch was taken for weight and fat loss.
                dirtyFlags |= lossWeight ? 0x800L : 0x400L;
                dirtyFlags |= lossFat ? 0x200L : 0x100L;
                fatlossText = WeightFormatter.formatWeightString(fatloss);
                // When there is no comparison value, both booleans stay false, so the second
                // resource of each pair is used.
                weightTrendDrawable = lossWeight ? getDrawableFromResource(this.weightTrendImage, 2131232059)
                        : getDrawableFromResource(this.weightTrendImage, 2131232058);
                weightlossText = WeightFormatter.formatWeightString(weightloss);
                fatTrendDrawable = getDrawableFromResource(this.fatTrendImage, lossFat ? 2131232053 : 2131232054);
            }
        }

        // Runs even when the values are null, so the views are cleared rather than left showing
        // stale data.
        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.fatTrendImage, fatTrendDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.weightTrendImage, weightTrendDrawable);
            TextViewBindingAdapter.setText(this.tvDays, days);
            TextViewBindingAdapter.setText(this.tvSecondDate, createdSecond);
            TextViewBindingAdapter.setText(this.tvFirstDate, createdFirst);
            TextViewBindingAdapter.setText(this.tvFatLoss, fatlossText);
            TextViewBindingAdapter.setText(this.tvWeightLoss, weightlossText);
        }
        // Both icons get the same drawable, chosen by the weight step at bind time, and they are
        // written only on invalidate-all; a later change to the weight step shows only after
        // another invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBeforeIcon,
                    WeightStepStore.getWeightStep() == 1 ? getDrawableFromResource(this.ivBeforeIcon, 2131232055)
                    : getDrawableFromResource(this.ivBeforeIcon, 2131232056));
            ImageViewBindingAdapter.setImageDrawable(this.ivAfterIcon,
                    WeightStepStore.getWeightStep() == 1 ? getDrawableFromResource(this.ivAfterIcon, 2131232055)
                    : getDrawableFromResource(this.ivAfterIcon, 2131232056));
        }
        // The avatar uses the image URL and isMale together, so both are recomputed in the same
        // user block.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, nickname);
            TextViewBindingAdapter.setText(this.tvUserId, userIdText);
            ViewBindingKt.setBorderedAvatar(this.avatarImage, imageUrl, isMale);
        }
        // The nested bindings run on every pass, whatever bits are set; this is the only place
        // where changes to the included layouts take effect.
        executeBindingsOn(compareLayout1);
        executeBindingsOn(compareLayout2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): compareLayout1
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): compareLayout2
        flag 3 (0x8L): healthCompare
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): weight step != 1
        flag 7 (0x80L): weight step == 1
        flag 8 (0x100L): healthCompare lossFat == false
        flag 9 (0x200L): healthCompare lossFat == true
        flag 10 (0x400L): healthCompare lossWeight == false
        flag 11 (0x800L): healthCompare lossWeight == true
        flag 12 (0x1000L): weight step != 1
        flag 13 (0x2000L): weight step == 1
    flag mapping end*/
}
