/*
 * Caps text measurement at maxLines by changing a layout object that DynamicLayout keeps in a
 * static field. onMeasure reads DynamicLayout's static sStaticLayout through reflection and sets
 * its private mMaximumVisibleLineCount to maxLines. It then runs the normal measurement and writes
 * Integer.MAX_VALUE back. If a field is missing or cannot be accessed, the stack trace is printed
 * and measuring goes ahead without the cap.
 */
package androidx.appcompat.widget

import android.content.Context
import android.text.DynamicLayout
import android.text.StaticLayout
import android.util.AttributeSet
import java.lang.reflect.Field

class FixTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var staticLayout: StaticLayout?
        var mMaximumVisibleLineCount: Field? = null
        try {
            val field = DynamicLayout::class.java.getDeclaredField("sStaticLayout")
            field.isAccessible = true
            // The field is static, so the receiver passed to get is ignored and the shared
            // instance is returned.
            staticLayout = field.get(DynamicLayout::class.java) as StaticLayout?
        } catch (e1: NoSuchFieldException) {
            e1.printStackTrace()
            staticLayout = null
        } catch (e1: IllegalAccessException) {
            e1.printStackTrace()
            staticLayout = null
        }

        // Limit the shared static layout to maxLines while measuring
        if (staticLayout != null) {
            try {
                mMaximumVisibleLineCount = StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
                mMaximumVisibleLineCount!!.isAccessible = true
                mMaximumVisibleLineCount.setInt(staticLayout, maxLines)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }

        // This must run between setting and resetting the cap, so that the measurement sees the
        // maxLines limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Restore the unlimited line count afterwards
        if (staticLayout != null && mMaximumVisibleLineCount != null) {
            try {
                // The object is static, so leaving maxLines in place would cap every later layout
                // that uses the same instance.
                mMaximumVisibleLineCount!!.setInt(staticLayout, Integer.MAX_VALUE)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
    }

}
