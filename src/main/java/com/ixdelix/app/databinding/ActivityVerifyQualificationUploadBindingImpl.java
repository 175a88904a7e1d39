/*
 * Binds VerifyQualificationUploadVm to the upload screen: the four image views share a click
 * listener that forwards to the view model, and the confirm text is enabled only when the view
 * model's image map holds exactly four entries. Each change sets a bit in mDirtyFlags (0x1 image
 * LiveData changed, 0x2 view model replaced, 0x4 full invalidation) and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The image LiveData is observed as local field 0, so its updates come back
 * through onFieldChange and onDataChanged.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.pay.bind.VerifyQualificationUploadVm;
import com.hyphenate.easeui.R;

import java.util.Map;

public class ActivityVerifyQualificationUploadBindingImpl extends ActivityVerifyQualificationUploadBinding {

    @Nullable


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings; slots 0 to 5 are the views
     * carrying binding tags, and 9 is the total slot count passed in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bar, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.tv_tittle, 8);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Created lazily on the first bind with a non-null view model and reused afterwards, so a
     * rebind does not allocate a new listener.
     */
    private VerifyQualificationUploadClickListener mListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityVerifyQualificationUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x2 so the next pass refreshes both the click listeners and the button state, then
     * notifies observers under id 81, the same id setVariable accepts.
     */
    @Override
    public void setVm( @Nullable VerifyQualificationUploadVm viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags as one step under the lock; changes that arrive during this
        // pass set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Map<Integer, String>> viewModelImages = null;
        VerifyQualificationUploadVm viewModel = this.viewModel;
        boolean allImagesUploaded = false;
        Map<Integer, String> viewModelImagesGetValue = null;
        com.ixdelix.app.databinding.ActivityVerifyQualificationUploadBindingImpl.VerifyQualificationUploadClickListener viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel = null;

        // Mask 0x7 covers all three bits, so any change, even a bare view-model swap, re-reads the
        // images. Example: a map with 3 entries gives size 3, so allImagesUploaded is false and
        // bindTv is disabled; a null view model or a null map counts as size 0.
        long dirtyFlagsAndVaue1 = dirtyFlags & 0x7L;
        if (dirtyFlagsAndVaue1 != 0) {

            if (viewModel != null) {
                // read viewModel.images
                viewModelImages = viewModel.getImages();
            }
            // Moves the observer to whichever LiveData the view model now returns, so a replaced
            // model's old map no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelImages);


            if (viewModelImages != null) {
                // read viewModel.images.getValue()
                viewModelImagesGetValue = viewModelImages.getValue();
            }

            int viewModelImagesGetValueSize = 0;

            if (viewModelImagesGetValue != null) {
                // read viewModel.images.getValue().size()
                viewModelImagesGetValueSize = viewModelImagesGetValue.size();
            }

            // read viewModel.images.getValue().size() == 4
            allImagesUploaded = (viewModelImagesGetValueSize) == (4);
        }
        // The listener depends only on the view model, so an image update alone (0x1) skips this
        // block; setValue returns null for a null model, which clears the listeners below.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel
                viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel = (((mListener == null) ? (mListener = new com.ixdelix.app.databinding.ActivityVerifyQualificationUploadBindingImpl.VerifyQualificationUploadClickListener()) : mListener).setValue(viewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.uploadImage1.setOnClickListener(viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel);
            this.uploadImage2.setOnClickListener(viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel);
            this.uploadImage3.setOnClickListener(viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel);
            this.uploadImage4.setOnClickListener(viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.bindTv.setEnabled(allImagesUploaded);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4, which every mask in executeBindings includes, so the next pass
            // refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the one LiveData registered at local field 0 in
                // executeBindings.
                return onDataChanged((MutableLiveData<Map<Integer, String>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows the value was not consumed.
        if (81 == variableId) {
            setVm((VerifyQualificationUploadVm) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Field id 0 means the LiveData value itself changed; it marks bit 0x1 and returns true so the
     * library requests a rebind.
     */
    private boolean onDataChanged(MutableLiveData<Map<Integer, String>> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot mapping: bindings[4] becomes uploadImage1, [3] uploadImage2, [1] uploadImage3, [2]
     * uploadImage4, [5] bindTv and [7] the back button; local field count 1 matches the single
     * observed LiveData.
     */
    private ActivityVerifyQualificationUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.dratavan.android.lib.widget.roundview.RoundBgImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageButton) bindings[7]
                , (com.dratavan.android.lib.widget.roundview.RoundBgImageView) bindings[3]
                , (com.dratavan.android.lib.widget.roundview.RoundBgImageView) bindings[1]
                , (com.dratavan.android.lib.widget.roundview.RoundBgImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        this.uploadImage1.setTag(null);
        this.bindTv.setTag(null);
        this.uploadImage2.setTag(null);
        this.uploadImage3.setTag(null);
        this.uploadImage4.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views reflect a null view model until setVm is called.
        invalidateAll();
    }
    public static class VerifyQualificationUploadClickListener implements View.OnClickListener{
        private VerifyQualificationUploadVm value;
        /**
         * Returning null for a null model lets callers pass the result straight to
         * setOnClickListener, which removes the listener instead of installing one that holds a
         * null model.
         */
        public VerifyQualificationUploadClickListener setValue(VerifyQualificationUploadVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the view model, whichever of the four
            // images was tapped.
            this.value.onClick(arg0);
        }
    }
}
