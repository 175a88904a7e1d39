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
    public final TextView submitButton;
    @Bindable
    protected VerifyQualificationUploadVm viewModel;

    @NonNull
    public final RoundBgImageView uploadImage2;

    @NonNull
    public final RoundBgImageView uploadImage3;

    @NonNull
    public final RoundBgImageView uploadImage4;

    @NonNull
    public final ImageButton backButton;

    protected ActivityVerifyQualificationUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       RoundBgImageView uploadImage1, TextView submitButton, ImageButton btnBack,
                                                       RoundBgImageView uploadImage2, RoundBgImageView uploadImage3,
                                                       RoundBgImageView uploadImag4, RelativeLayout toolBar,
                                                       TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadImage1 = uploadImage1;
        this.submitButton = submitButton;
        this.backButton = btnBack;
        this.uploadImage2 = uploadImage2;
        this.uploadImage3 = uploadImage3;
        this.uploadImage4 = uploadImag4;

    }

    public abstract void setViewModel(@Nullable VerifyQualificationUploadVm viewModel);
}
