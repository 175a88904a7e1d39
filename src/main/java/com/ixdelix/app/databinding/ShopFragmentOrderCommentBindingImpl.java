/*
 * Two-way binds an order-comment form to an OrderEvaluateVm. The title text shows the textLength
 * LiveData, the comment input and rating bar show and write back the content and rating LiveData,
 * and the submit button forwards clicks to onSubmitClick. In the model-to-view direction,
 * setViewModel, invalidateAll and LiveData callbacks set dirty bits, and executeBindings snapshots
 * and clears those bits, then refreshes the matching views. In the view-to-model direction, two
 * InverseBindingListeners that the first pass attaches to the input and the rating bar carry edits
 * back to the model.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.app.shop.orderevaluate.OrderEvaluateVm;
import com.hyphenate.easeui.R;

public class ShopFragmentOrderCommentBindingImpl extends ShopFragmentOrderCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both views are located by id and stored at slots 5 and 6 of the seven-slot bindings
        // array.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button submitButton;
    // listeners
    private SubmitClickListener submitClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener commentInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text edit and copies the input's text into viewModel.getContent(); with no
        // model or a null content LiveData the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            String viewModelCommentGet = TextViewBindingAdapter.getTextString(commentInput);
            // viewModel
            OrderEvaluateVm viewModel = ShopFragmentOrderCommentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content
            MutableLiveData<String> viewModelComment = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelComment = viewModel.getContent();

                viewModelJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelComment.setValue(viewModelCommentGet);
                }
            }
        }
    };
    private InverseBindingListener ratingBarandroidRatingAttrChanged = new InverseBindingListener() {
        // Runs on each rating change and boxes the bar's float rating into viewModel.getRating();
        // the value is not stored when the model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.rating
            float viewModelRatingBarGetRating = ratingBar.getRating();
            // viewModel
            OrderEvaluateVm viewModel = ShopFragmentOrderCommentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rating
            MutableLiveData<Float> viewModelRating = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRating = viewModel.getRating();

                viewModelJavaLangObjectNull = (viewModelRating) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRating.setValue(viewModelRatingBarGetRating);
                }
            }
        }
    };
    /**
     * Bits: 0x1 textLength (field 0), 0x2 rating (1), 0x4 content (2), 0x8 new model and 0x10 full
     * invalidate; the initial -1 is replaced by 0x10 in the constructor.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings gathers the layout's views into seven slots for the private constructor.
     */
    public ShopFragmentOrderCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private ShopFragmentOrderCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the ids 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (EditText) bindings[2]
            , (RatingBar) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.commentInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x10, which every mask includes; it is also the only bit that attaches the two-way
     * text and rating listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 81, also announced by setViewModel; other ids return false, and
        // a value of another type makes the cast throw ClassCastException.
        if (81 == variableId) {
            setViewModel((OrderEvaluateVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderEvaluateVm viewModel) {
        // Sets 0x8, which refreshes every value and the submit listener but not the two-way
        // listeners, since those read this.viewModel at the moment of each edit.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Id 0 is registered with viewModel.getTextLength() and handled by onDescriptionChanged; each
     * handler sets its bit only for fieldId 0 and returns true to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onRatingChanged((MutableLiveData<Float>) object, fieldId);
            case 2 :
                return onCommentChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onDescriptionChanged(LiveData<String> ViewModelTextLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRatingChanged(MutableLiveData<Float> ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentChanged(MutableLiveData<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock so changes made during the pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float viewModelRatingGetValue = 0f;
        String viewModelDescriptionGetValue = null;
        String viewModelCommentGetValue = null;
        LiveData<String> viewModelDescription = null;
        SubmitClickListener viewModelOnSubmitClickAndroidViewViewOnClickListener = null;
        OrderEvaluateVm viewModel = this.viewModel;
        MutableLiveData<Float> viewModelRating = null;
        MutableLiveData<String> viewModelComment = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Title block runs on mask 0x19, the textLength bit plus new model and invalidate;
                // a missing model, LiveData or value passes null to setText.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textLength
                        viewModelDescription = viewModel.getTextLength();
                    }
                    updateLiveDataRegistration(0, viewModelDescription);
                    if (viewModelDescription != null) {
                        // read viewModel.textLength.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
                }
                // Rating block runs on mask 0x1a; safeUnbox turns a missing model, LiveData or
                // value into 0f, so the bar is set to zero.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRating = viewModel.getRating();
                    }
                    updateLiveDataRegistration(1, viewModelRating);
                    // read viewModel.rating.getValue()
                    viewModelRatingGetValue = (ViewDataBinding.safeUnbox(viewModelRating != null ? viewModelRating.getValue() : null));
                }
                // Comment block runs on mask 0x1c and re-registers local field 2 on the current
                // content LiveData.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelComment = viewModel.getContent();
                    }
                    updateLiveDataRegistration(2, viewModelComment);
                    if (viewModelComment != null) {
                        // read viewModel.content.getValue()
                        viewModelCommentGetValue = viewModelComment.getValue();
                    }
                }
                // Runs only on a new model or an invalidate (0x18); with a null model the local
                // stays null and the button's click listener is cleared below.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel::onSubmitClick
                    viewModelOnSubmitClickAndroidViewViewOnClickListener = (((submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener).setViewModel(viewModel));
                }
        }
        // After a user edit, the inverse listener sets content, onCommentChanged sets 0x4, and
        // this pass hands the same text back to the input.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, viewModelCommentGetValue);
        }
        // Runs only when invalidateAll has set 0x10, first from the constructor; the listeners
        // then stay attached and look up the current model on each change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentInputandroidTextAttrChanged);
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingBarandroidRatingAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRatingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionGetValue);
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements View.OnClickListener{
        private OrderEvaluateVm viewModel;
        /**
         * Returns null for a null model so the button gets no listener and onClick always has a
         * model to call.
         */
        public SubmitClickListener setViewModel(OrderEvaluateVm viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onSubmitClick(arg0);
        }
    }
}
