package com.ixdelix.commonlibrary.binding

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.util.glideSupport.ImageOptions
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.dratavan.android.lib.extension.ErrorLogUtils
import com.dratavan.android.lib.extension.ResourceUtils
import com.dratavan.android.lib.widget.roundview.RoundTextView
import com.makeramen.roundedimageview.RoundedImageView
import de.hdodenhof.circleimageview.CircleImageView

@BindingAdapter("app:isBold")
fun TextView.isBold(isBold: Boolean?) {
    when (isBold == true) {
        true -> setTypeface(null, Typeface.BOLD)
        false -> setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter(value = ["app:url", "app:isMale"])
fun ImageView.setAvatar1(path: String?, isMale: Boolean) {
    if (path != null) {
        Glide.with(this.context)
            .load(path)
            .apply(
                ImageOptions().b(R.drawable.common_home_placeholder_avatar)
                    .a(if (isMale) R.drawable.common_default_male else R.drawable.common_default_female).c()
            )
            .into(this)
    }
}

@BindingAdapter("app:rv_backgroundColorRes")
fun RoundTextView.setRvBackGroundColorRes(@ColorRes colorRes: Int) {
    delegate.setBackgroundColor(ResourceUtils.getColor(this.context, colorRes))
}

@BindingAdapter("app:textSizeSp")
fun TextView.setTextSizeSp(size: Float?) {
    if (size != null)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

@BindingAdapter("app:home_img_url")
fun ImageView.setImage(path: String?) {
    Glide.with(this.context)
        .load(path)
        .a(
            ColorDrawable(
                Color.parseColor("#FFD8D8D8")
            )
        )
        .c()
        .into(this)
}


@BindingAdapter(value = ["app:url"])
fun ImageView.setImageUrl(path: String?) {
    if (path != null) {
        Glide.with(this)
            .load(path)
            .a(ColorDrawable(Color.WHITE))
            .into(this)
    }
}

@BindingAdapter("app:home_img_int")
fun ImageView.setImage(res: Int?) {
    Glide.with(this.context)
        .load(res)
        .a(
            ColorDrawable(
                Color.parseColor("#FFD8D8D8")
            )
        )
        .c()
        .into(this)
}

@BindingAdapter("app:textColorRes")
fun RoundTextView.setCustomTextColor(@ColorRes colorRes: Int) {
    setTextColor(ResourceUtils.getColor(this.context, colorRes))
}

@BindingAdapter("app:avatarUrl")
fun RoundedImageView.setAvatar(path: String?) {
    Glide.with(this.context).load(path).b(R.drawable.common_home_placeholder_avatar).into(this)
}

/**
 * @param isMale Default Icon Related with gender.
 */
@BindingAdapter("app:avatarUrl", "app:gender")
fun ImageView.setAvatar(path: String?, isMale: Boolean) {
    Glide.with(this.context).load(path).apply(avatarOptions(isMale)).into(this)
}

/**
 * 按性别设置边框颜色
 */
@BindingAdapter("app:avatar", "app:gender")
fun CircleImageView.setAvatarWithBorder(path: String?, isMale: Boolean) {
    borderColor = Color.parseColor(if (isMale) "#ff01deec" else "#ffff8c9a")
    setAvatar(path, isMale)
}

/**
 * 设置图片资源失败时只记录异常
 */
@BindingAdapter("android:src")
fun ImageView.setImageSrRes(@DrawableRes res: Int) {
    if (res == 0) return
    try {
        setImageResource(res)
    } catch (e: Throwable) {
        ErrorLogUtils.log(e)
    }
}

@BindingAdapter("url", "placeholder")
fun ImageView.setImageUrl(path: String?, placeholder: Drawable) {
    if (path != null) {
        Glide.with(this).load(path).a(placeholder).into(this)
    }
}

fun avatarOptions(isMale: Boolean): ImageOptions = ImageOptions()
    .a(if (isMale) R.drawable.common_default_male else R.drawable.common_default_female)
    .c()

@BindingAdapter("app:rv_backgroundColor")
fun com.flyco.roundview.RoundTextView.setRvBackGroundColor(@ColorInt color: Int) {
    delegate.a(color)
}

@BindingAdapter("app:rv_strokeColor")
fun RoundTextView.setCustomStrokeColor(@ColorRes colorRes: Int) {
    delegate.setStrokeColor(colorRes)
}

@BindingAdapter("app:rotate")
fun View.setRotate(rotate: Boolean?) {
    getTag(R.string.cv_app_name).let {
        if (it is ViewAnimator) {
            it.a()
            rotation = 0f
        }
    }
    if (rotate == true) {
        val va = ViewAnimator.b(this).d(0f, 360f).a(ValueAnimator.INFINITE)
            .a(1200L).f()
        setTag(R.string.cv_app_name, va)
    }
}

@BindingAdapter("app:backgroundRes")
fun View.setBackground(@DrawableRes res: Int) {
    setBackgroundResource(res)
}
