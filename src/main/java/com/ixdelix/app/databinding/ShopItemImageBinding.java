/*
 * Exposes the square image view of an image item layout as a public field and declares no bindable
 * variables.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.photoview.SquareImageView;

public abstract class ShopItemImageBinding extends ViewDataBinding {

    @NonNull
    public final SquareImageView imageView;

    protected ShopItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, SquareImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
