/*
 * Binds the exclusive-coach module to a HomeCoachModuleViewModel. A coach LiveData holding a Pair
 * of coach data and a Boolean decides which of two layouts and which of two images show, and
 * supplies the nickname, help text and image URL. A keyword LiveData feeds the included header's
 * primary text. Changes are recorded as dirty bits and applied in executeBindings. Invalidation,
 * pending checks, the lifecycle owner and execution are forwarded to the header binding so that
 * both update together, and three listener classes route clicks to view model methods.
 */
package com.ixdelix.app.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel;
import com.ixdelix.app.app.homepage.modules.HomeModuleSpans;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeExclusiveCoach;

import kotlin.Pair;

public class HomeModuleExclusiveCoachBindingImpl extends HomeModuleExclusiveCoachBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: slot 0, the root, includes the header layout at slot 9, and two
        // more views are found only by id at slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"home_module_layout_header"},
            new int[] {9},
            new int[] {com.ixdelix.blhome.R.layout.home_module_layout_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.blhome.R.id.content_layout, 10);
        sViewsWithIds.put(com.ixdelix.blhome.R.id.tags_view, 11);
    }
    /**
     * Cached listeners are created on first bind and then reused, with only their target model
     * swapped.
     */
    private HomeModuleExclusiveCoachBindingImpl.PrimaryClickListener firstListener;
    private HomeModuleExclusiveCoachBindingImpl.ButtonClickListener buttonListener;
    private HomeModuleExclusiveCoachBindingImpl.SecondaryClickListener secondListener;

    public HomeModuleExclusiveCoachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * 3 is the number of local field slots: 0 coach LiveData, 1 keyword LiveData, 2 header
     * binding.
     */
    private HomeModuleExclusiveCoachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.coachLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.cancelView.setTag(null);
        this.confirmView.setTag(null);
        this.titleView.setTag(null);
        this.nickNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit and is part of every mask below. The header is
                // invalidated too so that its own bindings rerun.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either the parent or the included header counts as pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its LiveData observers follow the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 belongs to this layout; any other id returns false.
        if (79 == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel ViewModel) {
        // Marks 0x8, notifies property 79 and schedules a rebind; a class mismatch would already
        // have failed in setVariable's cast.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCoachDataChanged((androidx.lifecycle.MutableLiveData<Pair<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeExclusiveCoach, java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onHeaderBindingChanged((com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCoachDataChanged(androidx.lifecycle.MutableLiveData<Pair<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeExclusiveCoach, java.lang.Boolean>> CoachData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderBindingChanged(com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits of mDirtyFlags: 0x1 coach data, 0x2 keyword, 0x4 header, 0x8 view model replaced, 0x10
     * full refresh. The field's all-ones start value is replaced by 0x10 in the constructor.
     * Higher bits are derived inside this method.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock so that emissions during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeCoachModuleViewModel viewModel = this.viewModel;
        PrimaryClickListener coachDetailClick;
        ButtonClickListener searchCoachClick;
        SecondaryClickListener consultClick;
        int contentLayoutVisibility;
        int coachLayoutVisibility;
        int avatarImageVisibility;
        int backgroundImageVisibility;
        String coachGetFirstValueImageUrl;
        String coachGetFirstValueNickName;
        SpannableString coachHelpText;
        String keywordValue;
        // 0x1b means coach, keyword, view model or full refresh; the header-only bit 0x4 does not
        // enter this block.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Listeners are rebound only when the view model was replaced or on full refresh; with
            // a null model all three stay null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                PrimaryClickListener primary = this.firstListener;
                if (primary == null) {
                    primary = new PrimaryClickListener();
                    this.firstListener = primary;
                }
                coachDetailClick = primary.bind(viewModel);
                ButtonClickListener button = this.buttonListener;
                if (button == null) {
                    button = new ButtonClickListener();
                    this.buttonListener = button;
                }
                searchCoachClick = button.bind(viewModel);
                SecondaryClickListener secondary = this.secondListener;
                if (secondary == null) {
                    secondary = new SecondaryClickListener();
                    this.secondListener = secondary;
                }
                consultClick = secondary.bind(viewModel);
            } else {
                coachDetailClick = null;
                searchCoachClick = null;
                consultClick = null;
            }
            // 0x19 means coach data emitted, the view model was replaced, or a full refresh.
            long coachDirtyFlags = dirtyFlags & 0x19L;
            if (coachDirtyFlags != 0) {
                LiveData<Pair<ResHomeExclusiveCoach, Boolean>> coach;
                if (viewModel != null) {
                    coach = viewModel.getCoachLive();
                } else {
                    coach = null;
                }
                // Re-registering slot 0 moves observation to the current model's coach LiveData; a
                // null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, coach);
                Pair<ResHomeExclusiveCoach, Boolean> coachValue;
                if (coach != null) {
                    coachValue = coach.getValue();
                } else {
                    coachValue = null;
                }
                ResHomeExclusiveCoach coachGetFirstValue;
                if (coachValue != null) {
                    coachGetFirstValue = coachValue.getFirst();
                } else {
                    coachGetFirstValue = null;
                }
                // Missing means the Pair itself is null. A Pair whose first element is null still
                // counts as present: coachLayout is shown with a null image URL and null texts.
                boolean coachMissing = coachValue == null;
                if (coachDirtyFlags != 0) {
                    if (coachMissing) {
                        dirtyFlags |= 0x100L | 0x400L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                int coachGetFirstValueVqualifed;
                if (coachGetFirstValue != null) {
                    coachGetFirstValueImageUrl = coachGetFirstValue.getImageUrl();
                    coachGetFirstValueNickName = coachGetFirstValue.getNickName();
                    // isVqualifed yields an int, and a missing coach is treated as 0.
                    coachGetFirstValueVqualifed = coachGetFirstValue.isVqualifed();
                } else {
                    coachGetFirstValueImageUrl = null;
                    coachGetFirstValueNickName = null;
                    coachGetFirstValueVqualifed = 0;
                }
                coachHelpText = HomeModuleSpans.coachHelpText(coachGetFirstValue);
                coachLayoutVisibility = coachMissing ? View.GONE : View.VISIBLE;
                contentLayoutVisibility = coachMissing ? View.VISIBLE : View.GONE;
                // Example: a value of 0 hides the avatar and shows the background image; 1 shows
                // the avatar and hides the background. Both load the same URL, so a change only
                // flips which one is visible.
                boolean unqualified = coachGetFirstValueVqualifed == 0;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (unqualified) {
                        dirtyFlags |= 0x40L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x800L;
                    }
                }
                avatarImageVisibility = unqualified ? View.GONE : View.VISIBLE;
                backgroundImageVisibility = unqualified ? View.VISIBLE : View.GONE;
            } else {
                // These zero defaults are never applied, because the apply block below uses the
                // same 0x19 mask as the branch that computes real values.
                contentLayoutVisibility = 0;
                coachGetFirstValueImageUrl = null;
                backgroundImageVisibility = 0;
                avatarImageVisibility = 0;
                coachHelpText = null;
                coachGetFirstValueNickName = null;
                coachLayoutVisibility = 0;
            }
            // 0x1a means the keyword emitted, the view model was replaced, or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> keyword;
                if (viewModel != null) {
                    keyword = viewModel.getKeywordLive();
                } else {
                    keyword = null;
                }
                updateLiveDataRegistration(1, keyword);
                if (keyword != null) {
                    keywordValue = keyword.getValue();
                } else {
                    keywordValue = null;
                }
            } else {
                keywordValue = null;
            }
        } else {
            coachHelpText = null;
            coachGetFirstValueNickName = null;
            keywordValue = null;
            coachDetailClick = null;
            backgroundImageVisibility = 0;
            avatarImageVisibility = 0;
            coachLayoutVisibility = 0;
            contentLayoutVisibility = 0;
            coachGetFirstValueImageUrl = null;
            searchCoachClick = null;
            consultClick = null;
        }
        // Both visibility pairs are set together, so exactly one layout and one image are visible
        // after each coach update.
        if ((dirtyFlags & 0x19L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.coachLayout.setVisibility(coachLayoutVisibility);
            this.avatarImage.setVisibility(avatarImageVisibility);
            ViewBindingKt.loadUrlImage(this.avatarImage, coachGetFirstValueImageUrl);
            this.backgroundImage.setVisibility(backgroundImageVisibility);
            ViewBindingKt.loadUrlImage(this.backgroundImage, coachGetFirstValueImageUrl);
            TextViewBindingAdapter.setText(this.titleView, coachHelpText);
            TextViewBindingAdapter.setText(this.nickNameView, coachGetFirstValueNickName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Setting a variable on the header only marks it dirty; the header's views change when
            // executeBindingsOn runs below.
            this.headerBinding.setPrimaryText(keywordValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The secondary text comes from a fixed string resource, so it is written only on full
            // invalidation.
            this.headerBinding.setSecondaryText(getRoot().getResources().getString(2131886801));
        }
        // The avatar, background image and nickname all open coach details; cancel opens consult
        // and confirm opens the coach search.
        if ((dirtyFlags & 0x18L) != 0) {
            this.avatarImage.setOnClickListener(coachDetailClick);
            this.backgroundImage.setOnClickListener(coachDetailClick);
            this.cancelView.setOnClickListener(consultClick);
            this.confirmView.setOnClickListener(searchCoachClick);
            this.nickNameView.setOnClickListener(coachDetailClick);
        }
        // Runs the header's pending bindings after the parent has pushed values into it, so both
        // update in the same pass.
        executeBindingsOn(headerBinding);
    }
    // Listener Stub Implementations
    public static class  PrimaryClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel value;
        public  PrimaryClickListener bind(com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener with a null target is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the coach-detail handler.
            this.value.onCoachDetailClick(arg0);
        }
    }
    public static class  ButtonClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel value;
        public  ButtonClickListener bind(com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the coach-search handler.
            this.value.onSearchCoachClick(arg0);
        }
    }
    public static class  SecondaryClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel value;
        public  SecondaryClickListener bind(com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the consult handler.
            this.value.onConsultClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
