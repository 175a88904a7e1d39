/*
 * Wires three tappable images in the team-recommend panel to a fragment. The constructor makes
 * three PositionClickListener objects whose ids do not follow their field names. executeBindings
 * attaches them to the images on a full rebind, and onPositionClick maps each id to a fragment
 * method, reading the fragment at tap time. Trace: firstImage gets mCallback3 with id 1, which
 * calls openDoctorList; secondImage gets mCallback1 with id 2, openCoachList; thirdImage gets
 * mCallback2 with id 3, openHelpSuggest.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.app.clicks.PositionClickListener;
import com.hyphenate.easeui.R;

public class FragmentHomeModuleDiabetesTeamRecommendBindingImpl extends FragmentHomeModuleDiabetesTeamRecommendBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; the root is slot 0, the three images fill slots 1 to 3 and the title id
        // maps to slot 4, hence the size 5 in mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentHomeModuleDiabetesTeamRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeModuleDiabetesTeamRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The image tags are cleared once the views are found; the title keeps its id and needs no
        // tag.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids are 2, 3 and 1 for mCallback1, 2 and 3. Changing one means updating both the
        // matching case in onPositionClick and the image it is attached to in executeBindings.
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 25, the fragment, is accepted; other ids return false.
        if (25 == variableId) {
            setFragment((com.ixdelix.app.app.homepage.modules.diabetesteamrecommend.HomeModuleDiabetesTeamRecommendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixdelix.app.app.homepage.modules.diabetesteamrecommend.HomeModuleDiabetesTeamRecommendFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0 alone does not reattach anything, since onPositionClick reads mFragment when a
            // tap happens.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind (bit 1); they are created once, so
        // attaching them again sets the same objects.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstImage.setOnClickListener(mCallback3);
            this.secondImage.setOnClickListener(mCallback1);
            this.thirdImage.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View view) {
        // With no fragment set, a tap is ignored, and an id with no case does nothing.
        com.ixdelix.app.app.homepage.modules.diabetesteamrecommend.HomeModuleDiabetesTeamRecommendFragment fragment = mFragment;
        switch(sourceId) {
            case 2: {
                if ((fragment) != (null)) {
                    fragment.openCoachList();
                }
                break;
            }
            case 3: {
                if ((fragment) != (null)) {
                    fragment.openHelpSuggest();
                }
                break;
            }
            case 1: {
                if ((fragment) != (null)) {
                    fragment.openDoctorList();
                }
                break;
            }
        }
    }
    // bit 0: fragment changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
