/*
 * Keeps the card square by measuring it with its width spec for both dimensions.
 */
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * 正方形cardView
 */
class SquareCardView : CardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height means, for example, that an exact 300px width also
        // gives a 300px height constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
