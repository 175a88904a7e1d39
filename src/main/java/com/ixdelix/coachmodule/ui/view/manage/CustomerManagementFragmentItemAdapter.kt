/*
 * Shows a list of managed customers as RecyclerView rows: avatar, weight, weight and fat change,
 * date, weight-level badge and a layout that depends on the customer's state. Callers fill the
 * adapter's own list with setData or addData, and both redraw the whole list. onCreateViewHolder
 * builds a NormalHold that looks up the row's views once, and onBindViewHolder passes the bean at
 * that position to bindHolder. bindHolder sets visibility, colour and height on each bind, because
 * holders are reused for other customers. Tapping a row marks the customer read, redraws the list
 * and routes to the customer detail screen with that customer's fields as extras.
 */
package com.ixdelix.coachmodule.ui.view.manage

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.databinding.CoachCustomerManageUserListItemBinding
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.DebouncedClickListener
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.squareup.picasso.Picasso

/**
 * The constructor's context is used to resolve colour resources and to convert dp heights to
 * pixels.
 */
class CustomerManagementFragmentItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * getItemViewType returns this for every position, so onCreateViewHolder takes the NormalHold
     * branch for the rows it creates.
     */
    private val normalViewType = 1001
    /**
     * The adapter's own copy of the beans. The row click changes is_read on these beans in place.
     */
    private val users = ArrayList<CustomerManagerUserListBean.ManagedUsersBean>()

    /**
     * Replaces the whole list. Because items are copied into users, later changes to the caller's
     * list are not seen. An empty list clears the view.
     */
    fun setData(list: List<CustomerManagerUserListBean.ManagedUsersBean>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends to the end, for example for the next page. Duplicates are not filtered out, and the
     * full list is redrawn, not just the new range.
     */
    fun addData(list: List<CustomerManagerUserListBean.ManagedUsersBean>) {
        users.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun getItemViewType(position: Int): Int {
        return normalViewType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes users directly, so it is valid only while getItemCount matches the size
        // of users.
        bindHolder(holder, users[position])
    }

    @SuppressLint("SetTextI18n")
    private fun bindHolder(holder: RecyclerView.ViewHolder, bean: CustomerManagerUserListBean.ManagedUsersBean) {
        // The smart cast holds because every holder built for normalViewType is a NormalHold.
        holder as NormalHold
        holder.binding?.managedUser = bean
        // Applies the data-binding expressions now rather than on the next frame, so they are in
        // place before the manual view settings below and before the row is measured.
        holder.binding?.executePendingBindings()

        // The default avatar depends on the gender literal. Any other value, null included, gets
        // the female drawable.
        val defaultIconId = if ("男" == bean.gender) {
            R.drawable.common_default_male
        } else {
            R.drawable.common_default_female
        }
        // An empty or null image_url is passed as null, so Picasso shows the default drawable
        // instead of requesting an empty path. Calling into on a reused ImageView replaces any
        // pending request for the previous customer.
        val creator = Picasso.with(App.getApplicationInstance())
                .load(if (TextUtils.isEmpty(bean.image_url)) null else bean.image_url)
        creator.placeholder(defaultIconId)
        creator.error(defaultIconId)
        creator.into(holder.icon)
        holder.weight.text = WeightFormatter.formatWeightString(bean.weight)
        // An empty formatted value becomes "0.0" so the sign checks below always have text to
        // test.
        var wl = WeightFormatter.formatWeightString(bean.weight_reduce)
        if (TextUtils.isEmpty(wl)) {
            wl = "0.0"
        }
        var fl = WeightFormatter.formatWeightString(bean.fat_reduce)
        if (TextUtils.isEmpty(fl)) {
            fl = "0.0"
        }

        // The manual-entry container is shown only when isBodivis is true, and collapsed
        // otherwise.
        holder.mManuallyContainerLl.visibility =  if (bean.isBodivis) View.VISIBLE else View.GONE

        // Sign rule: "-1.2" contains a minus and is shown as is in the primary colour. "1.2"
        // becomes "+1.2" in red. "0.0" or "0" is shown as "0.0" in black.
        if (fl.contains("-")) {
            setFatLoseText(fl, R.color.b_color_primary, holder)
        } else {
            if ("0.0" == fl || "0" == fl) {
                setFatLoseText("0.0", R.color.black, holder)
            } else {
                setFatLoseText("+$fl", R.color.red, holder)
            }
        }
        // The same sign rule applied to the weight change.
        if (wl.contains("-")) {
            setWeightLoseText(holder, wl, R.color.b_color_primary)
        } else {
            if ("0.0" == wl || "0" == wl) {
                setWeightLoseText(holder, "0.0", R.color.black)
            } else {
                setWeightLoseText(holder, "+$wl", R.color.red)
            }
        }

        holder.date.text = DateUtils2.formatShortDateTime(CommonUtils.parseLongOrZero(bean.timestamp))
        // Stores the bean on the container so onClick can read it back from the view.
        holder.mContainerLl.tag = bean;
        // A non-empty remark is shown instead of the nickname, and both name views get the same
        // text.
        holder.nickName.text = if (bean.remark != null && !bean.remark.isEmpty()) bean.remark else bean.nickname
        holder.nickNameNoTv.text = if (bean.remark != null && !bean.remark.isEmpty()) bean.remark else bean.nickname

        // The badge drawable is picked by matching the level literal. A non-empty value that
        // matches none of them keeps the green default but still shows its raw text.
        if (bean.weight_leval != null && !bean.weight_leval.isEmpty()) {
            holder.fatLevel.visibility = View.VISIBLE
            var imgId = R.drawable.coach_customer_hip_shape_green
            if ("较轻" == bean.weight_leval) {
                imgId = R.drawable.coach_customer_hip_shape_yellow
            } else if ("正常" == bean.weight_leval) {
                imgId = R.drawable.coach_customer_hip_shape_green
            } else if ("轻度肥胖" == bean.weight_leval) {
                imgId = R.drawable.coach_customer_hip_shape_red
            } else if ("中度肥胖" == bean.weight_leval) {
                imgId = R.drawable.coach_customer_hip_shape_blue
            } else if ("重度肥胖" == bean.weight_leval) {
                imgId = R.drawable.coach_customer_hip_shape_violet
            } else if ("极度肥胖" == bean.weight_leval) {
                imgId = R.drawable.coach_customer_hip_shape_brown
            }

            // Both branches reset the height to 80dp, because a reused row may still be 112dp from
            // a state "1" customer. State "1" raises it again below.
            this.setContainerHeight(holder.mContainerLl, 80)

            holder.fatLevel.setBackgroundResource(imgId)
            holder.fatLevel.text = bean.weight_leval
        } else {
            holder.fatLevel.visibility = View.GONE
            this.setContainerHeight(holder.mContainerLl, 80)
        }

        // Group codes "11" to "14" show both badges. "1" to "4" and any other value, null
        // included, hide them with INVISIBLE, so the badges keep their layout space.
        when (bean.dealer_group) {
            "1",
            "2",
            "3",
            "4" -> {
                holder.isSafetyIv.visibility = View.INVISIBLE
                holder.isSafetyNoIv.visibility = View.INVISIBLE
            }
            "11",
            "12",
            "13",
            "14" -> {
                holder.isSafetyIv.visibility = View.VISIBLE
                holder.isSafetyNoIv.visibility = View.VISIBLE
            }
            else -> {
                holder.isSafetyIv.visibility = View.INVISIBLE
                holder.isSafetyNoIv.visibility = View.INVISIBLE
            }
        }

        // State "1" shows the data row. "2" and "3" hide the data and show a status label. Any
        // other value hides the content and the tip.
        when (bean.state) {
            "1" -> {
                holder.itemContent.visibility = View.GONE
                holder.tip.visibility = View.VISIBLE
                holder.showDataContainer.visibility = View.VISIBLE
                holder.itemSta.visibility = View.GONE
                // An unread customer gets the red tip. A read one uses INVISIBLE, so the row's
                // layout does not shift.
                if (!bean.is_read) {
                    holder.tip.setImageResource(R.drawable.coach_customer_tip_red)
                } else {
                    holder.tip.visibility = View.INVISIBLE
                }
                holder.fatLevel.visibility = if (bean.weight_leval != null && !bean.weight_leval.isEmpty()) View.VISIBLE else View.GONE
                // Data rows are 112dp tall. Status rows keep the 80dp set above.
                this.setContainerHeight(holder.mContainerLl, 112)
            }
            "2" -> {
                holder.itemContent.visibility = View.VISIBLE
                holder.showDataContainer.visibility = View.GONE
                holder.itemSta.visibility = View.VISIBLE
                holder.tip.visibility = View.INVISIBLE
                holder.itemSta.text = "未上秤"
                // The level badge is hidden on status rows even when a level is present, which
                // overrides the earlier branch.
                holder.fatLevel.visibility = View.GONE
            }
            "3" -> {
                holder.itemContent.visibility = View.VISIBLE
                holder.tip.visibility = View.INVISIBLE
                holder.showDataContainer.visibility = View.GONE
                holder.itemSta.visibility = View.VISIBLE
                holder.itemSta.text = "未分享"

                holder.fatLevel.visibility = View.GONE
            }
            else -> {
                holder.tip.visibility = View.INVISIBLE
                holder.itemContent.visibility = View.GONE
            }
        }
        // A new listener is set on each bind, so a reused row always captures its current bean.
        // The body runs in the singleClick hook of DebouncedClickListener, which is constructed
        // with 1000.
        holder.mContainerLl.setOnClickListener(object : DebouncedClickListener(1000) {
            override fun singleClick(v: View) {

                // Marking the bean read and then redrawing means the red tip disappears when the
                // row is rebound after returning to the list.
                bean.is_read = true
                MobclickBean.onEvent("CP400_user_details")
                notifyDataSetChanged()
                // The detail screen receives the customer's fields as extras. user_buying is
                // always false here.
                ARouter.getInstance().build("/ixdelix/CustomerDetailActivity")
                        .withInt("user_id", bean.userId)
                        .withString("user_name", bean.nickname)
                        .withString("user_gender", bean.gender)
                        .withString("user_nick_pic_url", bean.image_url)
                        .withString("user_state", bean.state)
                        .withBoolean("user_buying", false)
                        .withBoolean("user_remark", bean.hasRemark)//是否备注
                        .navigation()
            }
        })

        /**
         * 动态切换单位
         */
        holder.weightUnit.text = "体重/" + WeightFormatter.getUnit()
        // The unit is read on every bind, so a unit change shows up in each row the next time it
        // is rebound.
        holder.weightLoseUnit.text = "减重/" + WeightFormatter.getUnit()
        holder.fatLoseUnit.text = "减脂/" + WeightFormatter.getUnit()
    }

    /**
     * The colour span covers the whole string, and the colour resource is resolved through the
     * adapter's context.
     */
    private fun setWeightLoseText(holder: NormalHold, weightLose: String, color: Int) {

        val style = SpannableStringBuilder(weightLose)
        style.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, weightLose.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.weightLose.text = style

    }

    private fun setFatLoseText(fatLose: String, color: Int, holder: NormalHold) {

        val style = SpannableStringBuilder(fatLose)
        style.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.fatLose.text = style
    }

    /**
     * Changes the existing layout params in place. requestLayout is needed because assigning the
     * height field alone does not trigger a new measure pass.
     */
    private fun setContainerHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = DensityUtils.dpToPx(context, height)
        view.invalidate()
        view.requestLayout()
    }

    /**
     * Expects a view whose tag was set to a bean by bindHolder, as mContainerLl's is.
     */
    override fun onClick(v: View) {
        val bean = v.tag as CustomerManagerUserListBean.ManagedUsersBean
    }

    /**
     * Rows are inflated with attachToRoot false so the RecyclerView can attach them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == normalViewType) {
            val view = inflater.inflate(R.layout.coach_customer_manage_user_list_item, parent, false)
            holder = NormalHold(view)
        } else {
            // The footer layout is inflated only for a view type other than normalViewType.
            val view = inflater.inflate(R.layout.coach_customer_list_footer, parent, false)!!
            holder = HoldFooter(view)
        }
        return holder
    }

    /**
     * Caches every view that bindHolder writes to, so findViewById runs once per holder and not on
     * each bind.
     */
    class NormalHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * DataBindingUtil.bind returns a nullable binding, so bindHolder accesses it with safe
         * calls.
         */
        val binding: CoachCustomerManageUserListItemBinding?
        val icon: ImageView
        val showDataContainer: View
        val isSafetyNoIv: View
        val isSafetyIv: View
        val mManuallyContainerLl: LinearLayout

        val fatLose: TextView
        val weightLose: TextView
        val weight: TextView
        val date: TextView
        val nickName: TextView
        val fatLevel: TextView
        val tip: ImageView
        val itemContent: View
        val itemSta: TextView
        val mContainerLl: View

        val fatLoseUnit: TextView
        val weightLoseUnit: TextView
        val weightUnit: TextView
        val nickNameNoTv: TextView

        init {

            binding = DataBindingUtil.bind<CoachCustomerManageUserListItemBinding>(itemView)
            showDataContainer = itemView.findViewById(R.id.show_data_container)
            isSafetyNoIv = itemView.findViewById(R.id.is_safety_no_iv)
            isSafetyIv = itemView.findViewById(R.id.is_safety_iv)
            mManuallyContainerLl = itemView.findViewById(R.id.manually_container_ll)
            icon = itemView.findViewById(R.id.image_iv)
            fatLose = itemView.findViewById(R.id.fat_lose)
            weightLose = itemView.findViewById(R.id.weight_lose)
            weight = itemView.findViewById(R.id.weight)
            date = itemView.findViewById(R.id.date)
            nickName = itemView.findViewById(R.id.tv_nick_name)
            fatLevel = itemView.findViewById(R.id.fat_level)
            tip = itemView.findViewById(R.id.tip)
            itemContent = itemView.findViewById(R.id.item_content)
            itemSta = itemView.findViewById(R.id.item_sta)
            mContainerLl = itemView.findViewById(R.id.container_ll)
            weightUnit = itemView.findViewById(R.id.weight_unit)
            weightLoseUnit = itemView.findViewById(R.id.weight_lose_unit)
            fatLoseUnit = itemView.findViewById(R.id.fat_lose_unit)
            nickNameNoTv = itemView.findViewById(R.id.nick_name_no_tv)
        }
    }

    /**
     * Holder for the footer row. Its init only looks up a text view and keeps no field.
     */
    class HoldFooter(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            val netTextNo = itemView.findViewById<TextView>(R.id.net_text_no)
        }
    }
}
