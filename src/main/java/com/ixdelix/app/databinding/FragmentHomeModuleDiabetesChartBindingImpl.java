/*
 * Fills three cards, one each for imChatGroupsVO, dealerInfo and doctorInfo, from one response
 * object, and routes three buttons back to the fragment. Setting either variable raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes the flags, reads each part of
 * coachAndDoctor with a null check at every step, and writes images, texts and visibilities when
 * the response changes or a full refresh is pending. Each button gets a PositionClickListener
 * carrying an index, and onPositionClick reads the current fragment and response at click time
 * instead of values captured while binding.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

/**
 * The binding is its own position callback, so onPositionClick handles all three buttons by index.
 */
public class FragmentHomeModuleDiabetesChartBindingImpl extends FragmentHomeModuleDiabetesChartBinding implements com.ixdelix.app.clicks.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no bound expression; they fill slots 17 and 18, which the
        // constructor passes up as dealerLabelView and dealerTitleView.
        sViewsWithIds.put(R.id.title_view, 17);
        sViewsWithIds.put(R.id.doctor_label_view, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Doctor card container, given coachAndDoctorDoctorInfoBoolean.
     */
    @NonNull
    private final com.dratavan.android.lib.widget.ShadowFrameLayout mboundView12;
    /**
     * Group card container, given the group check.
     */
    @NonNull
    private final com.dratavan.android.lib.widget.ShadowFrameLayout mboundView2;
    /**
     * Dealer card container, given the dealer imId check.
     */
    @NonNull
    private final com.dratavan.android.lib.widget.ShadowFrameLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback is built once in the constructor with a fixed index (1 call button, 2 consult,
     * 3 follow) and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Pending-work bits: 0x1 fragment, 0x2 coachAndDoctor, 0x4 full refresh; higher bits are only
     * set on executeBindings' local copy to choose which checks to evaluate. -1 keeps everything
     * pending until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeModuleDiabetesChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 is the root LinearLayout, 1 to 16 are bound views and 17 to 18 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeModuleDiabetesChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[5]
            , (com.ixdelix.commonlibrary.widget.ExtendImageView) bindings[8]
            , (com.ixdelix.commonlibrary.widget.ExtendImageView) bindings[13]
            , (com.ixdelix.commonlibrary.widget.ExtendImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views have their tags cleared once they are mapped; the two id-only views are left
        // as they are.
        this.consultButton.setTag(null);
        this.followButton.setTag(null);
        this.callButton.setTag(null);
        this.dealerAvatar.setTag(null);
        this.doctorAvatar.setTag(null);
        this.groupAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.dealerNameView.setTag(null);
        this.doctorInfoView.setTag(null);
        this.doctorNameView.setTag(null);
        this.groupNameView.setTag(null);
        this.dealerBadgeView.setTag(null);
        this.doctorBadgeView.setTag(null);
        this.groupBadgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixdelix.app.clicks.PositionClickListener(this, 1);
        mCallback3 = new com.ixdelix.app.clicks.PositionClickListener(this, 3);
        mCallback2 = new com.ixdelix.app.clicks.PositionClickListener(this, 2);
        // The first pass attaches the listeners and, with no response set yet, binds every card
        // with null data and false checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone gives a full pass because both masks tested against it, 0x4 and 0x6,
                // contain it.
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
        // 25 and 8 are the ids setFragment and setCoachAndDoctor notify; any other id returns
        // false.
        if (25 == variableId) {
            setFragment((com.ixdelix.app.app.homepage.modules.diabeteschart.HomeModuleDiabetesChartFragment) variable);
        }
        else if (8 == variableId) {
            setCoachAndDoctor((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixdelix.app.app.homepage.modules.diabeteschart.HomeModuleDiabetesChartFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings contains 0x1, so a new fragment triggers a pass that
            // rewrites nothing; the fragment is read only when a button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setCoachAndDoctor(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes CoachAndDoctor) {
        this.coachAndDoctor = CoachAndDoctor;
        synchronized(this) {
            // 0x2 lies in mask 0x6, so a new response rewrites every image, text and visibility
            // but leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable fields, nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter called mid-bind queue another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes coachAndDoctor = this.coachAndDoctor;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ImChatGroupsVO coachAndDoctorImChatGroupsVO = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DoctorInfo coachAndDoctorDoctorInfo = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DealerInfo coachAndDoctorDealerInfo = null;
        java.lang.String coachAndDoctorImChatGroupsVOGroupImagePic = null;
        java.lang.String coachAndDoctorImChatGroupsVOGroupName = null;
        int coachAndDoctorImChatGroupsVOGroupIdInt0 = 0;
        int coachAndDoctorDoctorInfoBooleanViewVISIBLEViewGONE = 0;
        java.lang.String coachAndDoctorDoctorInfoTitle = null;
        java.lang.String coachAndDoctorDoctorInfoResume = null;
        java.lang.String coachAndDoctorDoctorInfoName = null;
        java.lang.String coachAndDoctorDoctorInfoDepartment = null;
        java.lang.String coachAndDoctorDoctorInfoHeadImage = null;
        java.lang.String coachAndDoctorDealerInfoName = null;
        java.lang.String coachAndDoctorDealerInfoHeadImage = null;
        java.lang.String coachAndDoctorDoctorInfoTitleCoachAndDoctorDoctorInfoDepartment = null;
        boolean coachAndDoctorDoctorInfoUserIdInt0Boolean = false;
        boolean coachAndDoctorDealerInfoImIdInt0Boolean = false;
        boolean coachAndDoctorImChatGroupsVOGroupIdInt0Boolean = false;
        boolean coachAndDoctorDoctorInfoBoolean = false;
        boolean coachAndDoctorImChatGroupsVOBoolean = false;
        boolean coachAndDoctorDealerInfoBoolean = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null response leaves all three parts null, so every derived text is null and
                // every card check ends up false.
                if (coachAndDoctor != null) {
                    // read coachAndDoctor.imChatGroupsVO
                    coachAndDoctorImChatGroupsVO = coachAndDoctor.getImChatGroupsVO();
                    // read coachAndDoctor.doctorInfo
                    coachAndDoctorDoctorInfo = coachAndDoctor.getDoctorInfo();
                    // read coachAndDoctor.dealerInfo
                    coachAndDoctorDealerInfo = coachAndDoctor.getDealerInfo();
                }


                if (coachAndDoctorImChatGroupsVO != null) {
                    // read coachAndDoctor.imChatGroupsVO.groupImagePic
                    coachAndDoctorImChatGroupsVOGroupImagePic = coachAndDoctorImChatGroupsVO.getGroupImagePic();
                    // read coachAndDoctor.imChatGroupsVO.groupName
                    coachAndDoctorImChatGroupsVOGroupName = coachAndDoctorImChatGroupsVO.getGroupName();
                }


                // read (coachAndDoctor.imChatGroupsVO) != null
                coachAndDoctorImChatGroupsVOGroupIdInt0 = ((coachAndDoctorImChatGroupsVO) != null) ? 1 : 0;
                // read coachAndDoctor.doctorInfo != null
                coachAndDoctorDoctorInfoBooleanViewVISIBLEViewGONE = ((coachAndDoctorDoctorInfo != null) ? 1 : 0);
            // A non-null group selects local bit 0x10, a null one 0x8; 0x10 gates the groupId read
            // below.
            if((dirtyFlags & 0x6L) != 0) {
                if(coachAndDoctorImChatGroupsVOGroupIdInt0 != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A non-null doctorInfo selects 0x40 and 0x100, a null one 0x20 and 0x80; 0x100 gates
            // the userId read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(coachAndDoctorDoctorInfoBooleanViewVISIBLEViewGONE != 0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // Doctor fields stay null without doctorInfo. The info text below is title + space
                // + department + newline + resume: title Chief, department Endocrinology, resume
                // 20 years gives "Chief Endocrinology" and "20 years" on the next line. Java
                // concatenation writes any null part as the word null.
                if (coachAndDoctorDoctorInfo != null) {
                    // read coachAndDoctor.doctorInfo.title
                    coachAndDoctorDoctorInfoTitle = coachAndDoctorDoctorInfo.getTitle();
                    // read coachAndDoctor.doctorInfo.resume
                    coachAndDoctorDoctorInfoResume = coachAndDoctorDoctorInfo.getResume();
                    // read coachAndDoctor.doctorInfo.name
                    coachAndDoctorDoctorInfoName = coachAndDoctorDoctorInfo.getName();
                    // read coachAndDoctor.doctorInfo.department
                    coachAndDoctorDoctorInfoDepartment = coachAndDoctorDoctorInfo.getDepartment();
                    // read coachAndDoctor.doctorInfo.headImage
                    coachAndDoctorDoctorInfoHeadImage = coachAndDoctorDoctorInfo.getHeadImage();
                }
                // Dealer name and image URL stay null without dealerInfo.
                if (coachAndDoctorDealerInfo != null) {
                    // read coachAndDoctor.dealerInfo.name
                    coachAndDoctorDealerInfoName = coachAndDoctorDealerInfo.getName();
                    // read coachAndDoctor.dealerInfo.headImage
                    coachAndDoctorDealerInfoHeadImage = coachAndDoctorDealerInfo.getHeadImage();
                }


                // read coachAndDoctor.doctorInfo.title + " "
                coachAndDoctorDoctorInfoTitleCoachAndDoctorDoctorInfoDepartment = ((coachAndDoctorDoctorInfoTitle) + (" "));
                // read coachAndDoctor.doctorInfo.title + " " + coachAndDoctor.doctorInfo.department
                coachAndDoctorDoctorInfoTitleCoachAndDoctorDoctorInfoDepartment = coachAndDoctorDoctorInfoTitleCoachAndDoctorDoctorInfoDepartment + (coachAndDoctorDoctorInfoDepartment);
                // read coachAndDoctor.doctorInfo.title + " " + coachAndDoctor.doctorInfo.department + "\n"
                coachAndDoctorDoctorInfoTitleCoachAndDoctorDoctorInfoDepartment = coachAndDoctorDoctorInfoTitleCoachAndDoctorDoctorInfoDepartment + ("\n");

                    // read coachAndDoctor.doctorInfo.title + " " + coachAndDoctor.doctorInfo.department + "\n" + coachAndDoctor.doctorInfo.resume
                    coachAndDoctorDoctorInfoResume = coachAndDoctorDoctorInfoTitleCoachAndDoctorDoctorInfoDepartment + (coachAndDoctorDoctorInfoResume);
        }
        // Evaluated only when doctorInfo was non-null in this pass; a userId of 0 counts as
        // absent.
        if ((dirtyFlags & 0x100L) != 0) {
            // read coachAndDoctor.doctorInfo.userId != 0
            coachAndDoctorDoctorInfoUserIdInt0Boolean = ((coachAndDoctorDoctorInfo != null) ? coachAndDoctorDoctorInfo.getUserId() : 0) != 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read coachAndDoctor.dealerInfo.imId != null
            coachAndDoctorDealerInfoImIdInt0Boolean = ((coachAndDoctorDealerInfo != null) ? coachAndDoctorDealerInfo.getImId() : null) != null;
        }
        // Evaluated only when the group exists; a null groupId counts as absent.
        if ((dirtyFlags & 0x10L) != 0) {
            // read coachAndDoctor.imChatGroupsVO.groupId != null
            coachAndDoctorImChatGroupsVOGroupIdInt0Boolean = ((coachAndDoctorImChatGroupsVO != null) ? coachAndDoctorImChatGroupsVO.getGroupId() : null) != null;
        }
        // Each card check needs its part present and its id set: dealer a non-null imId, group a
        // non-null groupId, doctor a userId other than 0. For example, a doctorInfo with userId 0
        // gives false for the doctor card and badge, while the doctor name is still written.
        if ((dirtyFlags & 0x6L) != 0) {
            // read coachAndDoctor.dealerInfo != null ? coachAndDoctor.dealerInfo.imId != null : false
            coachAndDoctorDealerInfoBoolean = (coachAndDoctorDealerInfo != null) ? coachAndDoctorDealerInfo.getImId() != null : false;
            // read coachAndDoctor.imChatGroupsVO != null ? coachAndDoctor.imChatGroupsVO.groupId != null : false
            coachAndDoctorImChatGroupsVOBoolean = (coachAndDoctorImChatGroupsVOGroupIdInt0 != 0) ? coachAndDoctorImChatGroupsVOGroupIdInt0Boolean : false;
            // read coachAndDoctor.doctorInfo != null ? coachAndDoctor.doctorInfo.userId != 0 : false
            coachAndDoctorDoctorInfoBoolean = (coachAndDoctorDoctorInfoBooleanViewVISIBLEViewGONE != 0) ? coachAndDoctorDoctorInfoUserIdInt0Boolean : false;
        }
        // batch finished
        if ((0x4L & dirtyFlags) != 0) {

            // Listeners are attached only on a full refresh; they read the fields at click time,
            // so they need no rewiring when the fragment or response changes.
            this.consultButton.setOnClickListener(mCallback2);
            this.followButton.setOnClickListener(mCallback3);
            this.callButton.setOnClickListener(mCallback1);
        }
        if ((0x6L & dirtyFlags) != 0) {

            // Each loader gets the URL or null as read above; how null is shown is left to
            // loadUrlImage.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.dealerAvatar, coachAndDoctorDealerInfoHeadImage);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.doctorAvatar, coachAndDoctorDoctorInfoHeadImage);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.groupAvatar, coachAndDoctorImChatGroupsVOGroupImagePic);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.mboundView12, coachAndDoctorDoctorInfoBoolean);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.mboundView2, coachAndDoctorImChatGroupsVOBoolean);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.mboundView7, coachAndDoctorDealerInfoBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealerNameView, coachAndDoctorDealerInfoName);
            // Receives the combined title, department and resume text, not the raw resume.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorInfoView, coachAndDoctorDoctorInfoResume);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorNameView, coachAndDoctorDoctorInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameView, coachAndDoctorImChatGroupsVOGroupName);
            // Each badge gets the same boolean as its card container.
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.dealerBadgeView, coachAndDoctorDealerInfoBoolean);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.doctorBadgeView, coachAndDoctorDoctorInfoBoolean);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.groupBadgeView, coachAndDoctorImChatGroupsVOBoolean);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int index, android.view.View callbackArg_0) {
        // Index 1 is the call button, 2 consult, 3 follow; each case reads fragment and
        // coachAndDoctor now, so a click after either is replaced uses the new value.
        switch(index) {
            case 1: {
                // callbackValue.fragment
                com.ixdelix.app.app.homepage.modules.diabeteschart.HomeModuleDiabetesChartFragment fragment = this.fragment;
                // callbackValue.coachAndDoctor
                com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes coachAndDoctor1 = this.coachAndDoctor;

                // With no fragment, response or group the click does nothing; otherwise the
                // groupId is passed as returned.
                if ((fragment != null) && (coachAndDoctor1 != null)) {
                    // read callbackValue.coachAndDoctor.imChatGroupsVO
                    com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ImChatGroupsVO coachAndDoctorImChatGroupsVO1 = coachAndDoctor1.getImChatGroupsVO();
                    if (coachAndDoctorImChatGroupsVO1 != null) {
                        // callbackValue.fragment.startGroupChat(callbackValue.coachAndDoctor.imChatGroupsVO.groupId)
                        fragment.startGroupChat(coachAndDoctorImChatGroupsVO1.getGroupId());
                    }
                }
                break;
            }
            case 2: {
                // callbackValue.fragment
                com.ixdelix.app.app.homepage.modules.diabeteschart.HomeModuleDiabetesChartFragment fragment2 = this.fragment;
                // callbackValue.coachAndDoctor
                com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes coachAndDoctor = this.coachAndDoctor;

                // Needs the dealer part; its imId is passed as returned.
                if ((fragment2 != null) && (coachAndDoctor != null)) {
                    // read callbackValue.coachAndDoctor.dealerInfo
                    com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DealerInfo coachAndDoctorDealerInfo = coachAndDoctor.getDealerInfo();
                    if (coachAndDoctorDealerInfo != null) {
                        // callbackValue.fragment.startPrivateChat(callbackValue.coachAndDoctor.dealerInfo.imId)
                        fragment2.startPrivateChat(coachAndDoctorDealerInfo.getImId());
                    }
                }
                break;
            }
            case 3: {
                // callbackValue.fragment
                com.ixdelix.app.app.homepage.modules.diabeteschart.HomeModuleDiabetesChartFragment fragment3 = this.fragment;
                // callbackValue.coachAndDoctor
                com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes coachAndDoctor2 = this.coachAndDoctor;

                // Needs the doctor part; userId is passed as returned.
                if ((fragment3 != null) && (coachAndDoctor2 != null)) {
                    // read callbackValue.coachAndDoctor.doctorInfo
                    com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DoctorInfo coachAndDoctorDoctorInfo2 = coachAndDoctor2.getDoctorInfo();
                    if (coachAndDoctorDoctorInfo2 != null) {
                        // callbackValue.fragment.openDoctorPage(callbackValue.coachAndDoctor.doctorInfo.userId)
                        fragment3.openDoctorPage(coachAndDoctorDoctorInfo2.getUserId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): coachAndDoctor
        flag 2 (0x4L): null
        flag 3 (0x8L): coachAndDoctor.imChatGroupsVO != null ? coachAndDoctor.imChatGroupsVO.groupId != null : false
        flag 4 (0x10L): coachAndDoctor.imChatGroupsVO != null ? coachAndDoctor.imChatGroupsVO.groupId != null : false
        flag 5 (0x20L): coachAndDoctor.doctorInfo != null ? coachAndDoctor.dealerInfo.imId != null : false
        flag 6 (0x40L): coachAndDoctor.doctorInfo != null ? coachAndDoctor.dealerInfo.imId != null : false
        flag 7 (0x80L): coachAndDoctor.doctorInfo != null ? coachAndDoctor.doctorInfo.userId != 0 : false
        flag 8 (0x100L): coachAndDoctor.doctorInfo != null ? coachAndDoctor.doctorInfo.userId != 0 : false
    flag mapping end*/
}
