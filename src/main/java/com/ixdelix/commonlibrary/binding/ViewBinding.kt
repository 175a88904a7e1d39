/*
 * Data-binding adapters for views: text weight and size, Glide image loading, round-view colours
 * and a looping rotation. The image adapters pick placeholders, and the avatar ones pick an error
 * drawable that depends on gender. The rotation animator is stored in a view tag, so each bind can
 * cancel the one started before it.
 */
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
import com.ixdelix.commonlibrary.glideSupport.RequestOptions as ImageOptions
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.dratavan.android.lib.extension.ErrorLogUtils
import com.dratavan.android.lib.extension.ResourceUtils
import com.dratavan.android.lib.widget.roundview.RoundTextView
import com.makeramen.roundedimageview.RoundedImageView
import de.hdodenhof.circleimageview.CircleImageView

@BindingAdapter("app:isBold")
@JvmName("setBold")
fun TextView.isBold(isBold: Boolean?) {
    // A null value counts as false, so null resets the text to the normal weight.
    when (isBold == true) {
        true -> setTypeface(null, Typeface.BOLD)
        false -> setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter(value = ["app:url", "app:isMale"])
@JvmName("loadAvatarByGenderUrl")
fun ImageView.setAvatar1(path: String?, isMale: Boolean) {
    // With a null path no request is made, and whatever image the view already shows stays.
    if (path != null) {
        Glide.with(this.context)
            .load(path)
            .apply(
                ImageOptions().placeholder(R.drawable.common_home_placeholder_avatar)
                    .error(if (isMale) R.drawable.common_default_male else R.drawable.common_default_female).centerCrop()
            )
            .into(this)
    }
}

@BindingAdapter("app:rv_backgroundColorRes")
@JvmName("setRvBackgroundColorRes")
fun RoundTextView.setRvBackGroundColorRes(@ColorRes colorRes: Int) {
    // The colour resource id is resolved to a colour int before it reaches the round-view
    // delegate.
    delegate.setBackgroundColor(ResourceUtils.getColor(this.context, colorRes))
}

@BindingAdapter("app:textSizeSp")
fun TextView.setTextSizeSp(size: Float?) {
    // A null size leaves the current size unchanged. The value is read as scaled pixels.
    if (size != null)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

@BindingAdapter("app:home_img_url")
@JvmName("loadHomeImage")
fun ImageView.setImage(path: String?) {
    // This overload and the Int one below share the JVM name loadHomeImage. Their parameter types
    // differ, so their signatures still differ.
    Glide.with(this.context)
        .load(path)
        .placeholder(
            ColorDrawable(
                Color.parseColor("#FFD8D8D8")
            )
        )
        .centerCrop()
        .into(this)
}


@BindingAdapter(value = ["app:url"])
@JvmName("loadUrlImage")
fun ImageView.setImageUrl(path: String?) {
    if (path != null) {
        Glide.with(this)
            .load(path)
            .placeholder(ColorDrawable(Color.WHITE))
            .into(this)
    }
}

@BindingAdapter("app:home_img_int")
@JvmName("loadHomeImage")
fun ImageView.setImage(res: Int?) {
    Glide.with(this.context)
        .load(res)
        .placeholder(
            ColorDrawable(
                Color.parseColor("#FFD8D8D8")
            )
        )
        .centerCrop()
        .into(this)
}

@BindingAdapter("app:textColorRes")
fun RoundTextView.setCustomTextColor(@ColorRes colorRes: Int) {
    setTextColor(ResourceUtils.getColor(this.context, colorRes))
}

@BindingAdapter("app:avatarUrl")
fun RoundedImageView.setAvatar(path: String?) {
    Glide.with(this.context).load(path).placeholder(R.drawable.common_home_placeholder_avatar).into(this)
}

/**
 * @param isMale Default Icon Related with gender.
 */
@BindingAdapter("app:avatarUrl", "app:gender")
@JvmName("setAvatarByGender")
fun ImageView.setAvatar(path: String?, isMale: Boolean) {
    // avatarOptions sets no placeholder here, only the gender-based error drawable and center
    // crop.
    Glide.with(this.context).load(path).apply(avatarOptions(isMale)).into(this)
}

/**
 * 按性别设置边框颜色
 */
@BindingAdapter("app:avatar", "app:gender")
@JvmName("setBorderedAvatar")
fun CircleImageView.setAvatarWithBorder(path: String?, isMale: Boolean) {
    // The border colour is chosen by gender before the load. The load then goes to the ImageView
    // setAvatar overload with the same arguments.
    borderColor = Color.parseColor(if (isMale) "#ff01deec" else "#ffff8c9a")
    setAvatar(path, isMale)
}

/**
 * 设置图片资源失败时只记录异常
 */
@BindingAdapter("android:src")
@JvmName("setImageResSafely")
fun ImageView.setImageSrRes(@DrawableRes res: Int) {
    // A zero id means no resource. The adapter returns without clearing the current image.
    if (res == 0) return
    // Any throwable from loading the resource is logged, and the view keeps its previous drawable.
    try {
        setImageResource(res)
    } catch (e: Throwable) {
        ErrorLogUtils.log(e)
    }
}

@BindingAdapter("url", "placeholder")
@JvmName("loadImage")
fun ImageView.setImageUrl(path: String?, placeholder: Drawable) {
    if (path != null) {
        Glide.with(this).load(path).placeholder(placeholder).into(this)
    }
}

/**
 * Shared by the gender-based avatar adapters: a failed load falls back to the male or female
 * default drawable.
 */
fun avatarOptions(isMale: Boolean): ImageOptions = ImageOptions()
    .error(if (isMale) R.drawable.common_default_male else R.drawable.common_default_female)
    .centerCrop()

@BindingAdapter("app:rv_backgroundColor")
@JvmName("setBackgroundColor")
fun com.flyco.roundview.RoundTextView.setRvBackGroundColor(@ColorInt color: Int) {
    // Takes a ready colour int, unlike the resource-id variant above.
    delegate.setBackgroundColor(color)
}

@BindingAdapter("app:rv_strokeColor")
fun RoundTextView.setCustomStrokeColor(@ColorRes colorRes: Int) {
    delegate.setStrokeColor(colorRes)
}

@BindingAdapter("app:rotate")
fun View.setRotate(rotate: Boolean?) {
    // The tag keyed by R.string.cv_app_name holds the running animator. It is cancelled and the
    // rotation reset to 0 so that repeated binds never stack animations.
    getTag(R.string.cv_app_name).let {
        if (it is ViewAnimator) {
            it.cancel()
            rotation = 0f
        }
    }
    // Null or false only stops any running rotation. True starts one full turn every 1200 ms,
    // repeating until the next bind stops it.
    if (rotate == true) {
        val va = ViewAnimator.animate(this).rotation(0f, 360f).repeatCount(ValueAnimator.INFINITE)
            .duration(1200L).start()
        setTag(R.string.cv_app_name, va)
    }
}

@BindingAdapter("app:backgroundRes")
fun View.setBackground(@DrawableRes res: Int) {
    setBackgroundResource(res)
}

/** 以此布局 id 加载数据绑定 */
fun Int.inflateBinding(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): androidx.databinding.ViewDataBinding =
    androidx.databinding.DataBindingUtil.inflate(inflater, this, parent, attachToParent)
