/*
 * Fills the profile-editing screen from a UserBean and routes its clicks. The constructor locates
 * the views, creates seven numbered PositionClickListener instances that call back into
 * onPositionClick, and schedules a full bind. Each setter stores its variable, ORs in a dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose inputs changed. Bit 0x1 is the view model, 0x2 the user, 0x4 the activity
 * and 0x8 the full rebind.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.activity.EditInformationActivity;
import com.ixdelix.app.app.viewmodel.UserInfoViewModel;
import com.ixdelix.app.clicks.PositionClickListener;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.domain.UserBean;
import com.hyphenate.easeui.R;

public class ActivityEditingInformationBindingImpl extends ActivityEditingInformationBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id get slots 17 to 22 of the 23-slot array. The other slots are
        // filled by mapBindings without this table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 17);
        // Slots 18 and 19 are the two radio buttons passed to the base constructor as femaleButton
        // and maleButton. Their ids are reused when the gender button is checked.
        sViewsWithIds.put(2131364199, 18);
        sViewsWithIds.put(2131364206, 19);
        sViewsWithIds.put(2131364329, 20);
        sViewsWithIds.put(2131364821, 21);
        sViewsWithIds.put(2131362803, 22);
    }
    // views
    @NonNull
    private final RelativeLayout viewModelClickLayout;
    // variables
    private EditInfoViewModelClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Each listener carries a fixed position code that onPositionClick switches on. Codes 4 and 5
     * lead to the same activity method.
     */
    @Nullable
    private final android.view.View.OnClickListener coachNumberClickListener;
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener heightClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener birthdayClickListener;
    @Nullable
    private final android.view.View.OnClickListener coachLayoutClickListener;

    public ActivityEditingInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: slots 0 to 16 come from the layout's bound views and slots 17 to
        // 22 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityEditingInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange has nothing to react to. Slot 0 is
        // the root LinearLayout. Slot 3 is held only in this subclass, because only its click
        // listener is bound.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once the views sit in their fields, so the markers mapBindings read are
        // not left on the views.
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.shareToCoachCheckBox.setTag(null);
        this.avatarImage.setTag(null);
        this.etEditCoachNum.setTag(null);
        this.etEditHeight.setTag(null);
        this.etEditNick.setTag(null);
        this.contentLayout.setTag(null);
        this.viewModelClickLayout = (RelativeLayout) bindings[3];
        this.viewModelClickLayout.setTag(null);
        this.genderGroup.setTag(null);
        this.avatarLayout.setTag(null);
        this.birthdayLayout.setTag(null);
        this.coachLayout.setTag(null);
        this.heightLayout.setTag(null);
        this.tvBirthday.setTag(null);
        this.phoneText.setTag(null);
        this.idText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        coachNumberClickListener = new com.ixdelix.app.clicks.PositionClickListener(this, 5);
        // The listeners are built once here. executeBindings attaches them only on a pass that has
        // bit 0x8 set.
        avatarClickListener = new com.ixdelix.app.clicks.PositionClickListener(this, 1);
        cancelClickListener = new com.ixdelix.app.clicks.PositionClickListener(this, 6);
        heightClickListener = new com.ixdelix.app.clicks.PositionClickListener(this, 2);
        submitClickListener = new com.ixdelix.app.clicks.PositionClickListener(this, 7);
        birthdayClickListener = new com.ixdelix.app.clicks.PositionClickListener(this, 3);
        coachLayoutClickListener = new com.ixdelix.app.clicks.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0x8, 0x9 and 0xa). A full
                // rebind therefore refreshes every view, using empty values while the user or view
                // model is still null.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value.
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
        if (49 == variableId) {
            setViewModel((com.ixdelix.app.app.viewmodel.UserInfoViewModel) variable);
        }
        else if (76 == variableId) {
            setUser((com.ixdelix.dataserviceslibrary.domain.UserBean) variable);
        }
        else if (2 == variableId) {
            setActivity((com.ixdelix.app.activity.EditInformationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not declared in the base class, so a caller needs this subclass type or setVariable with id
     * 49. Bit 0x1 falls in mask 0x9, so only the view-model click listener is re-bound.
     */
    public void setViewModel(@Nullable com.ixdelix.app.app.viewmodel.UserInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ixdelix.dataserviceslibrary.domain.UserBean User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ixdelix.app.activity.EditInformationActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during the pass then
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works with the same objects even if a setter
        // replaces one midway.
        UserInfoViewModel viewModel = this.viewModel;
        UserBean user = this.user;
        EditInfoViewModelClickListener viewModelOnClickListener = null;
        int checkedGenderButtonId = 0;
        boolean isMale = false;
        String birthday = null;
        String dealerCode = null;
        String phoneNumber = null;
        String encodePhone = null;
        String heightString = null;
        String nickname = null;
        boolean dealerCodeIsNull = false;
        String imageUrl = null;
        String userIdString = null;
        boolean shareToCoach = false;

        // Runs for a new view model or a full rebind. With a null view model the listener stays
        // null, and the layout's click handler is removed further down.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // A single wrapper is created lazily and reused; setValue only repoints it at
                    // the current view model.
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new EditInfoViewModelClickListener();
                    }
                    viewModelOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                String userId = null;
                int height = 0;
                String gender = null;
                // With a null user every value keeps its default: null texts, an unchecked box, a
                // height of 0 and the non-male branch.
                if (user != null) {
                    phoneNumber = user.getPhone_number();
                    encodePhone = user.getEncodePhone();
                    shareToCoach = user.isShare_to_coach();
                    birthday = user.getCHBirthday();
                    height = user.getHeight();
                    gender = user.getGender();
                    nickname = user.getNickname();
                    dealerCode = user.getDealer_code();
                    imageUrl = user.getImage_url();
                    userId = user.getId();
                }

                // The int is concatenated into text, so 175 gives "175" and a null user still
                // shows "0".
                heightString = "" + height;
                // Only the exact string "m" counts as male; "M", "f" and null all take the other
                // branch.
                isMale = "m".equals(gender);
                dealerCodeIsNull = dealerCode == null;
                // Bits 0x10 to 0x80 only record the branch taken. Of them, only 0x40 is read
                // again, to gate the dealer-code length test below.
                if (isMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (dealerCodeIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // A null id stays null and clears the id text view.
                userIdString = userId != null ? userId.toString() : null;
                // Picks the id registered for slot 19 (the maleButton view) when male, otherwise
                // the id for slot 18 (the femaleButton view).
                checkedGenderButtonId = isMale ? 2131364206 : 2131364199;
        }
        // Bit 0x40 is set only when this pass found a non-null dealer code, so the length test
        // runs only then. Traced through: a null or "" code makes the coach field focusable, a
        // code such as "A1" makes it not focusable, and a pass without user bits yields false
        // without using it.
        boolean dealerCodeIsEmpty = (dirtyFlags & 0x40L) != 0 && (dealerCode != null ? dealerCode.length() : 0) == 0;
        // The coach number can only be edited while no dealer code is set
        boolean coachNumberFocusable = (dirtyFlags & 0xaL) != 0 ? (dealerCodeIsNull ? true : dealerCodeIsEmpty) : false;

        // Only the full-rebind bit attaches the fixed listeners, so they are set on the first pass
        // and variable changes never replace them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.etEditCoachNum.setOnClickListener(coachNumberClickListener);
            this.avatarLayout.setOnClickListener(avatarClickListener);
            this.birthdayLayout.setOnClickListener(birthdayClickListener);
            this.coachLayout.setOnClickListener(coachLayoutClickListener);
            this.heightLayout.setOnClickListener(heightClickListener);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current text,
        // so a rebind does not reset an edit field whose text is unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.shareToCoachCheckBox, shareToCoach);
            ViewBindingKt.loadAvatarByGenderUrl(this.avatarImage, imageUrl, isMale);
            this.etEditCoachNum.setFocusable(coachNumberFocusable);
            // The coach-number field shows encodePhone, while phoneText below gets the raw phone
            // number.
            TextViewBindingAdapter.setText(this.etEditCoachNum, encodePhone);
            TextViewBindingAdapter.setText(this.etEditHeight, heightString);
            TextViewBindingAdapter.setText(this.etEditNick, nickname);
            RadioGroupBindingAdapter.setCheckedButton(this.genderGroup, checkedGenderButtonId);
            TextViewBindingAdapter.setText(this.tvBirthday, birthday);
            TextViewBindingAdapter.setText(this.phoneText, phoneNumber);
            TextViewBindingAdapter.setText(this.idText, userIdString);
        }
        // Passing null removes the layout's click handler; otherwise the handler forwards to the
        // view model's openChangePhone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.viewModelClickLayout.setOnClickListener(viewModelOnClickListener);
        }
    }
    @Override
    public final void onPositionClick(int position, View view) {
        EditInformationActivity activity = this.activity;

        switch(position) {
            case 7: {
                boolean test = (activity) != (null);
                if(test) {
                    activity.submitInfo();
                }

                break;
            }
            case 1: {
                boolean test = (activity) != (null);
                if(test) {
                    activity.startChoseAvatar();
                }

                break;
            }
            case 6: {
                boolean test = (activity) != (null);
                if(test) {
                    activity.cancel();
                }

                break;
            }
            case 2: {
                boolean test = (activity) != (null);
                if(test) {
                    activity.startChoseHeight();
                }

                break;
            }
            case 5: {
                boolean test = (activity) != (null);
                if(test) {
                    activity.changeCoachNumber();
                }

                break;
            }
            case 3: {
                boolean test = (activity) != (null);
                if(test) {
                    activity.startChoseBirthday();
                }

                break;
            }
            case 4: {
                boolean test = (activity) != (null);
                if(test) {
                    activity.changeCoachNumber();
                }

                break;
            }
        }

    }
    /**
     * Lets the click target change without allocating a new listener. setValue returns null for a
     * null model, so the caller then attaches no listener.
     */
    public static class EditInfoViewModelClickListener implements View.OnClickListener {
        private UserInfoViewModel value;
        public EditInfoViewModelClickListener setValue(UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Within this binding, the listener is only attached after setValue received a
            // non-null model, so value is set whenever onClick can run.
            this.value.openChangePhone(view);
        }
    }
    // bit flags of the bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
