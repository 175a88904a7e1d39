/*
 * Extension and top-level helpers shared across the app: unit conversion against the app's display
 * density, lenient number and JSON parsing, date and decimal formatting, status-bar styling, click
 * throttling, Glide image and bitmap loading, HTML-to-span conversion with clickable links and
 * truncation, and file URIs. Most helpers are stateless and read density or resources through App.
 * The CommonUtils object at the end re-exposes many of them as static methods with plain
 * parameters, several under more than one name, so Java callers can use them.
 */
package com.ixdelix.commonlibrary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Selection
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import androidx.core.content.FileProvider
import com.ixdelix.commonlibrary.glideSupport.RequestOptions as ImageOptions
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.widget.FullTextClickSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jakewharton.rxbinding3.view.clicks
import com.makeramen.roundedimageview.RoundedDrawable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Activity.setStatusBarLightMode() {
    StatusBarUtils.setLightMode(this)
}

/**
 * 设置全透明状态栏
 */
fun Activity.setTranslucent() {
    StatusBarUtils.setTranslucent(this, 0f)
}


/**
 * 增加View的点击时间间隔防止多次触发 一次点击触发一次后，普通View需等待delay（单位：秒）后才能再次触发
 * 注意：本方法会耗费内存一直存在，请根据实际情况处理返回Disposable
 *
 * @param delay 多次点击间隔的时间
 * @param listener Function1<View, Unit> 事件回调
 */
@CheckResult(suggest = "请处理返回值及时dispose()防止View内存泄露")
fun View.setDelayClickListener(delay: Long = 1L, listener: ((View) -> Unit)?): Disposable? = clicks()
        .throttleFirst(delay, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            listener?.invoke(this)
        }

/**
 * Result is unrounded, e.g. 3 dp at density 1.5 gives 4.5f.
 */
fun dpIntToPxFloat(dpVal: Int): Float {
    return dpVal * App.getInstance().resources.displayMetrics.density
}

fun dpFloatToPxFloat(dpVal: Float): Float {
    return dpVal * App.getInstance().resources.displayMetrics.density
}

/**
 * Adds 0.5 before truncating to round half up, e.g. 3 dp at density 1.5: 4.5 + 0.5 = 5.0, giving
 * 5.
 */
fun dpToPx(dpVal: Int) = (dpVal * App.getInstance().resources.displayMetrics.density + 0.5f).toInt()

/**
 * Rounds the same way in reverse, e.g. 5 px at density 1.5: 3.33 + 0.5 = 3.83, giving 3.
 */
fun pxToDp(pxVal: Int): Int {
    val scale = App.getInstance().resources.displayMetrics.density
    return (pxVal / scale + 0.5f).toInt()
}


/**
 * 转换为float，为空或无法解析时返回0
 */
fun String?.parseFloatOrZero(): Float = this?.toFloatOrNull() ?: 0.0f

fun String?.parseDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

/**
 * 转换为long，为空或无法解析时返回0
 */
fun String?.parseLongOrZero(): Long = this?.toLongOrNull() ?: 0L

/**
 * 转换为int，为空或无法解析时返回0
 */
fun String?.parseIntOrZero(): Int = this?.toIntOrNull() ?: 0

/**
 * 抛出异常的方法
 */
/**
 * 解析失败时返回空的JsonObject
 */
fun String?.parseJsonObject(): JsonObject = this?.getAsJsonObjectOrNull() ?: JsonObject()

/**
 * Same result as parseIntOrZero.
 */
fun String?.toIntOrZero(): Int = parseIntOrZero()

fun Int.dpIntToFloat(): Float = dpIntToPxFloat(this)

/**
 * Passes only placeholder and error, so circle, corners, crop, cross-fade and full-size loading
 * stay off.
 */
fun ImageView.loadImage(url: Any?, placeholder: Int = 0, errorRes: Int = 0) = load(url, placeholder, errorRes)

/**
 * Unlike parseJsonObject, Gson exceptions for malformed text or a non-object JSON value reach the
 * caller.
 */
fun String?.parseJsonObjectStrict(): JsonObject? = JsonParser().parse(this).asJsonObject

fun String.getAsJsonObject(): JsonObject = JsonParser().parse(this).asJsonObject

/**
 * Any parse or type exception becomes null, which parseJsonObject then turns into an empty object.
 */
fun String.getAsJsonObjectOrNull(): JsonObject? = try {
    JsonParser().parse(this).asJsonObject
} catch (e: Exception) {
    null
}


@SuppressLint("CheckResult")
fun String.covertUrl2Bitmap(context: Context, listener: (Bitmap) -> Unit) {
    // observeOn moves the Glide call onto the main thread. The returned Disposable is not kept, so
    // the load cannot be cancelled through this call.
    Single.just(this).observeOn(AndroidSchedulers.mainThread()).subscribe({ url ->
        Glide.with(context)
                .load(url)
                .into(object : CustomTarget<Drawable>() {

                    // Listener is only invoked here, with the drawable converted to a Bitmap, so a
                    // failed load produces no callback.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val shareIcon = RoundedDrawable.drawableToBitmap(resource)
                        listener.invoke(shareIcon)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }
    )

}

/**
 * Null returns "". A new SimpleDateFormat is created on every call, with Locale.CHINA fixing month
 * and weekday names.
 */
fun formatDate(mDate: Date?, format: String): String {
    mDate ?: return ""
    val simpleDateFormat = SimpleDateFormat(format, Locale.CHINA)
    return simpleDateFormat.format(mDate)
}

fun formatMillis(millis: Long?, format: String): String {
    millis ?: return ""
    val simpleDateFormat = SimpleDateFormat(format, Locale.CHINA)
    return simpleDateFormat.format(Date(millis))
}

/**
 * 格式化以秒为单位的时间戳
 */
fun formatSeconds(seconds: Long?, format: String): String =
        com.dratavan.android.lib.extension.stringOrDefault(seconds?.let { formatMillis(it * 1000, format) }, "")

/**
 * 处理显示结果
 *
 * @param maxScale           最大位数
 * @param enableIntegerCheck 支持EditText处理输入时，光标在最后保留 删除<.0>的展示内容
 */
fun Number.formatDecimal(maxScale: Int = 1, enableIntegerCheck: Boolean = true): String {
    if (enableIntegerCheck) {
        // A whole value such as 3.0 returns "3". A value with a fraction such as 3.25 falls
        // through to the fixed-scale format.
        if (this.toFloat() - this.toInt() == 0f)
            return "${toInt()}"
    }
    // Always prints exactly maxScale decimals in the default locale, e.g. 3.14159 with maxScale 2
    // gives "3.14", and 2.5 with maxScale 3 gives "2.500".
    return "%.${maxScale}f".format(toDouble())
}

/**
 * Null is treated as 0 and gives "0". Because the result is converted back to Int, no decimals
 * ever appear.
 */
fun formatInteger(int: Int?, maxScale: Int) = "${BigDecimal(int ?: 0).setScale(maxScale, RoundingMode.HALF_UP).toInt()}"

/**
 * Builds the BigDecimal from toString(), so it rounds the printed digits rather than the binary
 * value, e.g. 1.25f with scale 1 rounds HALF_UP to 1.3. Trailing zeros are lost on the way back to
 * Float, so 1.0f with scale 2 prints "1.0". Null gives "0.0".
 */
fun formatFloat(float: Float?, maxScale: Int) = "${BigDecimal(float?.toString() ?: "0.0").setScale(maxScale, RoundingMode.HALF_UP).toFloat()}"

fun formatDouble(double: Double?, maxScale: Int):String {

    // Same rounding as formatFloat, e.g. 2.345 with scale 2 gives "2.35", and null gives "0.0".
    return "${BigDecimal(double?.toString() ?: "0.0").setScale(maxScale, RoundingMode.HALF_UP).toDouble()}"

}


/** 以参数传入界面的写法 */
fun setLightMode(activity: Activity) = activity.setLightMode()

/**
 * alpha is 0–255 and is divided by 255 to a fraction, e.g. 128 becomes about 0.502. After the
 * color is set, the dark-icon mode is applied as well.
 */
fun Activity.setLightMode(@ColorRes color: Int = R.color.white, alpha: Int = 0) {
    StatusBarUtils.setStatusBarColor(this, com.dratavan.android.lib.extension.getColorCompat(this, color),
            alpha / 255f)
    setStatusBarDarkMode()
}

/**
 * 设置状态栏黑色字体图标
 */
fun Activity.setStatusBarDarkMode() {
    StatusBarUtils.setDarkMode(this)
}

/**
 * 为状态栏着色
 *
 * @param color     要着上去的颜色
 * @param alpha     着色的透明度
 */
fun Activity.tintStatusBar(@ColorRes color: Int, alpha: Float) {
    StatusBarUtils.setStatusBarColor(this, com.dratavan.android.lib.extension.getColorCompat(this, color), alpha)
}




fun ImageView.load(url: Any?, placeholder: Int = 0,
                   error: Int = 0,
                   isCircle: Boolean = false,
                   centerCrop: Boolean = false,
                   roundedCornersValue: Int = 0,
                   crossFade: Boolean = false,
                   originalImage: Boolean = false) {
    // Circle takes precedence: when isCircle is true, roundedCornersValue is ignored and a corner
    // value of 1000 is used. When the view crops to center, centerCrop is added before the corner
    // transform.
    val options = ImageOptions().placeholder(placeholder).error(error)
    if (centerCrop) {
        // centerCrop changes the view's own scaleType, and the branches below check that
        // scaleType, so a view already set to CENTER_CROP also gets centerCrop in the options.
        if (scaleType != ImageView.ScaleType.CENTER_CROP) {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
    if (isCircle) {
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            options.centerCrop()
            options.transform(CornerTransform(1000))
        } else {
            options.transform(CornerTransform(1000))
        }
    }else{
        if (roundedCornersValue != 0) {
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                options.centerCrop()
                options.transform(CornerTransform(roundedCornersValue))
            } else {
                options.transform(CornerTransform(roundedCornersValue))
            }
        }
    }


    if (originalImage) {
        // Loads the image at its full pixel size instead of the size of the view.
        options.override(SIZE_ORIGINAL, SIZE_ORIGINAL)
    }
    val requestBuilder = Glide.with(context).load(url).apply(options)

    if(crossFade){
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
    }

    requestBuilder.into(this)
}

fun EditText.cursorEnd() {
    // Moves the cursor after the last character before requesting focus.
    Selection.setSelection(this.text, this.text.length)
    this.requestFocus()
}

/**
 * html 文件处理：给链接添加点击逻辑
 */
fun String?.convertHtml(listener: ((String) -> Unit)?): SpannableStringBuilder {
    // Null or empty input returns an empty builder without parsing any HTML.
    if (this.isNullOrEmpty())
        return SpannableStringBuilder("")
    val html: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this)
    } as Spanned

    // If the parsed result is not a SpannableStringBuilder, the raw source string is returned with
    // its tags still in it and no clickable links.
    if (html !is SpannableStringBuilder) {
        return SpannableStringBuilder(this)
    }

    val urlSpans = html.getSpans(0, html.length, URLSpan::class.java)
    if (urlSpans.isNullOrEmpty()) return html
    urlSpans.forEach {
        // Start and end are read before removeSpan, because a span that has been removed no longer
        // has a position in the text.
        val start = html.getSpanStart(it)
        val end = html.getSpanEnd(it)
        if (it is URLSpan) {
            val url = it.url
            html.removeSpan(it)
            // Each URLSpan is replaced by a ClickableSpan over the same range that passes the URL
            // to listener. A null listener leaves the links inert.
            html.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.invoke(url)
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    return html
}

/**
 * 截取文本到一定长度，并添加全文标签
 * @param truncateLength 截取到的长度
 */
fun String?.convertHtmlTruncated(listener: ((String) -> Unit), all: () -> Unit, truncateLength: Int = 50): SpannableStringBuilder {
    if (this.isNullOrEmpty()) {
        return SpannableStringBuilder("")
    }
    val text = this.convertHtml(listener)
    // Truncation counts rendered characters, not HTML source, e.g. 120 rendered characters with
    // the default 50 keeps indices 0–49. Text of exactly truncateLength characters is returned
    // whole.
    return if (text.length > truncateLength) {
        val result = text.replace(truncateLength, text.length, "") as SpannableStringBuilder
        // In "... 全文", indices 4 to 6 cover only the two final characters. Those two characters
        // get the grey color and the click span that calls all.
        val allSpan = SpannableString("... 全文").apply {
            setSpan(ForegroundColorSpan(App.getAppContext().resources.getColor(R.color.common_grey)), 4, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setSpan(object : FullTextClickSpan() {
                override fun onClick(view: View?) {
                    all()
                }
            }, 4, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        result.append(allSpan)
    } else {
        text
    }
}

/**
 * 截取文本到一定长度，并添加全文标签
 * @param truncateLength 截取到的长度
 */
fun String?.truncateText(truncateLength: Int, all: () -> Unit): SpannableStringBuilder {
    if (this.isNullOrEmpty()) {
        return SpannableStringBuilder("")
    }
    // Same truncation as convertHtmlTruncated, but on plain text, so no HTML is parsed and no
    // links are made.
    val text = SpannableStringBuilder(this)

    return if (text.length > truncateLength) {
        val result = text.replace(truncateLength, text.length, "") as SpannableStringBuilder
        val allSpan = SpannableString("... 全文").apply {
            setSpan(ForegroundColorSpan(App.getAppContext().resources.getColor(R.color.common_grey)), 4, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setSpan(object : FullTextClickSpan() {
                override fun onClick(view: View?) {
                    all()
                }
            }, 4, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        result.append(allSpan)
    } else {
        text
    }
}

fun File.getUriForFile(context: Context): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    //通过FileProvider创建一个content类型的Uri
    FileProvider.getUriForFile(context, "com.ixdelix.app.fileprovider", this)
} else {
    Uri.fromFile(this)
}

/**
 * The functions above under the class name that Java and Kotlin callers write (`CommonUtils.dpToPx(8)`).
 */
object CommonUtils {
    /**
     * dpToPx and dp2px are the same conversion under two names.
     */
    @JvmStatic fun dpToPx(dp: Int) = com.ixdelix.commonlibrary.dpToPx(dp)
    @JvmStatic fun dp2px(dp: Int) = com.ixdelix.commonlibrary.dpToPx(dp)
    @JvmStatic fun pxToDp(px: Int) = com.ixdelix.commonlibrary.pxToDp(px)
    @JvmStatic fun dpIntToPxFloat(dp: Int) = com.ixdelix.commonlibrary.dpIntToPxFloat(dp)
    @JvmStatic fun dpFloatToPxFloat(dp: Float) = com.ixdelix.commonlibrary.dpFloatToPxFloat(dp)
    @JvmStatic fun parseIntOrZero(value: String?) = value.parseIntOrZero()
    /**
     * Unlike parseIntOrZero, unparsable or null text gives null.
     */
    @JvmStatic fun parseIntOrNull(value: String?) = value?.toIntOrNull()
    @JvmStatic fun parseLongOrZero(value: String?) = value.parseLongOrZero()
    @JvmStatic fun parseFloatOrZero(value: String?) = value.parseFloatOrZero()
    /**
     * parseValue is another name for parseFloatOrZero.
     */
    @JvmStatic fun parseValue(value: String?) = value.parseFloatOrZero()
    @JvmStatic fun parseDoubleOrZero(value: String?) = value.parseDoubleOrZero()
    @JvmStatic fun parseJsonObject(json: String?): JsonObject = json.parseJsonObject()
    /**
     * Returns null for any exception thrown while parsing, and does not require the result to be
     * an object.
     */
    @JvmStatic fun parseJsonElement(json: String?): JsonElement? = try { JsonParser().parse(json) } catch (e: Exception) { null }
    @JvmStatic fun formatFloat(value: Float?, maxScale: Int) = com.ixdelix.commonlibrary.formatFloat(value, maxScale)
    @JvmStatic fun formatDouble(value: Double?, maxScale: Int) = com.ixdelix.commonlibrary.formatDouble(value, maxScale)
    @JvmStatic fun formatInteger(value: Int?, maxScale: Int) = com.ixdelix.commonlibrary.formatInteger(value, maxScale)
    @JvmStatic fun formatDecimal(value: Number, maxScale: Int) = value.formatDecimal(maxScale)
    @JvmStatic fun formatNumber(value: Number, maxScale: Int) = value.formatDecimal(maxScale)
    @JvmStatic fun formatDate(date: Date?, format: String) = com.ixdelix.commonlibrary.formatDate(date, format)
    @JvmStatic fun formatMillis(millis: Long?, format: String) = com.ixdelix.commonlibrary.formatMillis(millis, format)
    @JvmStatic fun formatUnixSeconds(seconds: Long?, format: String) = formatSeconds(seconds, format)
    @JvmStatic @JvmOverloads fun setLightMode(activity: Activity, @ColorRes color: Int = R.color.white, alpha: Int = 0) = activity.setLightMode(color, alpha)
    /**
     * setStatusBarColor and changeStatusBar run the same setLightMode path, so they also switch
     * the status bar to dark icons.
     */
    @JvmStatic @JvmOverloads fun setStatusBarColor(activity: Activity, @ColorRes color: Int = R.color.white, alpha: Int = 0) = activity.setLightMode(color, alpha)
    @JvmStatic fun changeStatusBar(activity: Activity, @ColorRes color: Int, alpha: Int) = activity.setLightMode(color, alpha)
    @JvmStatic @JvmOverloads fun tintStatusBar(activity: Activity, @ColorRes color: Int = R.color.white, alpha: Float = 0f) = activity.tintStatusBar(color, alpha)
    @JvmStatic fun setStatusBarDarkMode(activity: Activity) = activity.setStatusBarDarkMode()
    @JvmStatic fun setStatusBarLightMode(activity: Activity) = activity.setStatusBarLightMode()
    @JvmStatic fun setTranslucent(activity: Activity) = activity.setTranslucent()
    @JvmStatic @JvmOverloads @CheckResult
    fun setDelayClickListener(view: View, delay: Long = 1L, listener: ((View) -> Unit)?) = view.setDelayClickListener(delay, listener)
    @JvmStatic fun cursorToEnd(editText: EditText) = editText.cursorEnd()
    @JvmStatic fun truncateText(text: String?, truncateLength: Int, all: () -> Unit) = text.truncateText(truncateLength, all)
    @JvmStatic @JvmOverloads
    fun convertHtmlTruncated(text: String?, listener: ((String) -> Unit), all: () -> Unit, truncateLength: Int = 50) = text.convertHtmlTruncated(listener, all, truncateLength)
    @JvmStatic fun getFileUri(file: File, context: Context) = file.getUriForFile(context)
    @JvmStatic fun loadBitmap(url: String, context: Context, listener: (Bitmap) -> Unit) = url.covertUrl2Bitmap(context, listener)
    /**
     * A null URL is passed on to Glide as an empty string.
     */
    @JvmStatic fun loadBitmapFromUrl(url: String?, context: Context, listener: (Bitmap) -> Unit) = url.orEmpty().covertUrl2Bitmap(context, listener)
    @JvmStatic @JvmOverloads
    fun loadImage(view: ImageView, url: Any?, placeholder: Int = 0, errorRes: Int = 0) = view.loadImage(url, placeholder, errorRes)
}
