/*
 * Shows one image from a URL in a dialog that closes on back, on a touch outside, or on a tap on
 * the image itself.
 */
package com.ixdelix.app.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hyphenate.easeui.R;
import com.squareup.picasso.Picasso;

/**
 * @desc: 展示图片
 */
public class ImageDialog extends Dialog implements View.OnClickListener {

    private final String imageUrl;

    public ImageDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.CustomDialog);
        this.imageUrl = imageUrl;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent; the window gives the root match-parent size once it is set as
        // content.
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(getContext()).inflate(R.layout.image_dialog, null);
        ImageView ivImage = contentView.findViewById(R.id.iv_image);
        ivImage.setOnClickListener(this);
        // Picasso loads asynchronously, so the image can appear after the dialog is already
        // showing.
        Picasso.with(getContext()).load(imageUrl).into(ivImage);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
