/*
 * Binds SlimMethodBean rows with one of five color sets chosen by row position. Colors are looked
 * up by resource name through reflection. The icon is recolored with a Glide
 * ColorFilterTransformation, the circle is tinted, and the content and top strip get background
 * colors.
 */
package com.ixdelix.communitymodule.ui.fragment.slimMethods

import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemSlimMethodBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.android.lib.extension.ColorAlphaUtils
import com.dratavan.android.lib.extension.ColorResUtils

class SlimMethodsAdapter
    : BaseQuickAdapter<SlimMethodBean, BaseViewHolder>(R.layout.community_recycler_item_slim_method) {
    var resBean: ResKnowledge? = null

    // Reads the static int field with this name from R.color by reflection. If the name does not
    // exist, the exception is printed and 0 is returned, which is a fully transparent color.
    private fun getColor(name: String): Int {
        return try {
            val field = R.color::class.java.getField(name)
            ColorResUtils.getColor(mContext, field.getInt(null))
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun convert(helper: BaseViewHolder?, item: SlimMethodBean?) {
        val binding = helper?.itemView?.bindDataBinding<CommunityRecyclerItemSlimMethodBinding>() ?: return
        // Cycles the palette: positions 0 to 4 map to 1 to 5, and position 5 maps back to 1.
        val index = helper.layoutPosition % 5 + 1
        binding.bean = item
        if (item?.imageUrl != null)
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.imageUrl)
                    .transform(ColorFilterTransformation(mContext, getColor("community_slim_method_icon_color_${index}")))
                    .into(binding.icon)
        else
            Glide.with(mContext).clear(binding.icon)

        ImageViewCompat.setImageTintList(binding.bgCircle,
                ColorStateList.valueOf(getColor("community_slim_method_bg_circle_color_${index}")))

        binding.clContent.delegate.apply {
            backgroundColor = getColor("community_slim_method_bg_color_${index}")
        }

        binding.topRoundIv.delegate.apply {
            backgroundColor = ColorAlphaUtils.withAlpha(getColor("community_slim_method_primary_color_${index}"), 229)
        }

        // Applies the bean binding now, in this bind pass, instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
