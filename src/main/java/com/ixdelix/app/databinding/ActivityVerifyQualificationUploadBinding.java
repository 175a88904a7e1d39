/*
 * Holds the view references and the view-model slot for the qualification upload screen on top of
 * ViewDataBinding, while a subclass does the binding work. The subclass passes the mapped views to
 * the protected constructor, which keeps the four image views, the confirm text and the back
 * button in public final fields. Callers hand the view model in through setVm, which subclasses
 * must implement, and getVm returns whatever was last stored in the protected field.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.pay.bind.VerifyQualificationUploadVm;
import com.dratavan.android.lib.widget.roundview.RoundBgImageView;

public abstract class ActivityVerifyQualificationUploadBinding extends ViewDataBinding {

    @NonNull
    public final RoundBgImageView uploadImage1;

    @NonNull
    public final TextView bindTv;
    @Bindable
    protected VerifyQualificationUploadVm viewModel;

    @NonNull
    public final RoundBgImageView uploadImage2;

    @NonNull
    public final RoundBgImageView uploadImage3;

    @NonNull
    public final RoundBgImageView uploadImage4;

    @NonNull
    public final ImageButton btnBack;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding first, then assigns
     * the final view fields, which Java only allows inside the constructor.
     */
    protected ActivityVerifyQualificationUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       RoundBgImageView uploadImage1, TextView bindTv, ImageButton btnBack,
                                                       RoundBgImageView uploadImage2, RoundBgImageView uploadImage3,
                                                       RoundBgImageView uploadImag4, RelativeLayout toolBar,
                                                       TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadImage1 = uploadImage1;
        this.bindTv = bindTv;
        this.btnBack = btnBack;
        this.uploadImage2 = uploadImage2;
        this.uploadImage3 = uploadImage3;
        this.uploadImage4 = uploadImag4;

    }

    /**
     * Implementations must store the model in viewModel so getVm can return it; the annotation
     * permits null.
     */
    public abstract void setVm(@Nullable VerifyQualificationUploadVm viewModel);

  @Nullable
  public VerifyQualificationUploadVm getVm() {
    return viewModel;
  }
}
