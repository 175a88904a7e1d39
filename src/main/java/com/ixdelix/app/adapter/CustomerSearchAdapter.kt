/*
 * Binds a list of managed-customer search results into RecyclerView rows and sends taps on a row
 * to a detail screen. Callers feed results through upDateData, which either replaces or appends,
 * and updateRemark edits one entry in place; both then refresh the whole list. onCreateViewHolder
 * records the parent ViewGroup, which setContainerHeight later needs for dp-to-px conversion, so
 * rows must be created before they are bound, which is the order RecyclerView follows.
 * onBindViewHolder reads one bean and sets texts, colors, visibility and click handlers, because a
 * recycled holder still shows whatever the previous row left behind.
 */
package com.ixdelix.app.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.activity.CustomerDetailActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerSearchReshultBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.toTangbaUserInfo
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.hyphenate.easeui.R
import com.squareup.picasso.Picasso

class CustomerSearchAdapter : RecyclerView.Adapter<CustomerSearchAdapter.CustomerSearchViewHolder>() {
    /**
     * Backing list for every row; position n in the RecyclerView is index n here, and both update
     * methods mutate it before notifying.
     */
    private val mManagedUsersBeen = ArrayList<CustomerSearchReshultBean.ManagedUsersBean>()
    /**
     * Set on each onCreateViewHolder call and read with !! in setContainerHeight, so it must be
     * assigned before any bind runs.
     */
    private var mParent: ViewGroup? = null

    /**
     * With isFirst true the old rows are dropped and the new page replaces them; with false the
     * page is appended, so three calls of 10 results after one isFirst call give 30 rows. A null
     * result adds nothing but still triggers a full refresh.
     */
    fun upDateData(customerSearchReshultBean: CustomerSearchReshultBean?, isFirst: Boolean) {
        if (isFirst) {
            mManagedUsersBeen.clear()
        }
        if (customerSearchReshultBean != null) {
            mManagedUsersBeen.addAll(customerSearchReshultBean.managedUsers)
        }
        notifyDataSetChanged()
    }

    /**
     * Updates only the first entry whose userId matches and then returns, so duplicate ids after
     * it keep their old remark; with no match nothing changes and no refresh is sent.
     */
    fun updateRemark(userId: Int, remark: String) {
        for (managedUsersBeen in mManagedUsersBeen) {
            if (managedUsersBeen.userId != userId) {
                continue
            }

            // An empty remark clears the flag, so onBindViewHolder shows the remark entry again
            // and the nickname is used as the display name.
            if (remark.isEmpty()) {
                managedUsersBeen.hasRemark = false
                managedUsersBeen.remark = remark
                notifyDataSetChanged()
                return
            }

            managedUsersBeen.hasRemark = true
            managedUsersBeen.remark = remark
            notifyDataSetChanged()
            return
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(customerSearchViewHolder: CustomerSearchViewHolder, positions: Int) {
        val managedUsersBean = mManagedUsersBeen[positions]
        // The gender value "男" picks the male default avatar; any other value, including null,
        // picks the female one.
        val res = if ("男" == managedUsersBean.gender) R.drawable.common_default_male else R.drawable.common_default_female
        // An empty URL is passed to Picasso as null, so no request is made and the placeholder
        // drawable chosen above is shown.
        val requestCreator = Picasso.with(App.getApplicationInstance()).load(if (TextUtils.isEmpty(managedUsersBean.image_url)) null else managedUsersBean.image_url)
        requestCreator.placeholder(res)
        requestCreator.error(res)
        requestCreator.into(customerSearchViewHolder.icon)
        customerSearchViewHolder.weight.text = WeightFormatter.formatWeightString(managedUsersBean.weight)
        var weightLose = WeightFormatter.formatWeightString(managedUsersBean.weight_reduce)
        var fatLose = WeightFormatter.formatWeightString(managedUsersBean.fat_reduce)
        // An empty formatted value is shown as "0.0", so it falls into the black zero case below.
        if (TextUtils.isEmpty(weightLose)) {
            weightLose = "0.0"
        }
        if (TextUtils.isEmpty(fatLose)) {
            fatLose = "0.0"
        }

        // Always hidden here, whatever the row's state.
        customerSearchViewHolder.mManuallyContainerLl.visibility = View.GONE
        // Sign decides color: "-1.2" keeps its text in the primary color, "0.5" becomes "+0.5" in
        // red, and "0" or "0.0" is shown as "0.0" in black. Only these two exact zero strings
        // count as zero.
        if (fatLose.contains("-")) {
            setLossFat(fatLose, top.dratavan.stethomodule.R.color.b_color_primary, customerSearchViewHolder)
        } else if ("0.0" != fatLose && "0" != fatLose) {
            setLossFat("+$fatLose", R.color.red, customerSearchViewHolder)
        } else {
            setLossFat("0.0", top.dratavan.stethomodule.R.color.black, customerSearchViewHolder)
        }

        // Same rule as the fat value above, applied to the weight change.
        if (weightLose.contains("-")) {
            setWeightLose(customerSearchViewHolder, weightLose, top.dratavan.stethomodule.R.color.b_color_primary)
        } else if ("0.0" != weightLose && "0" != weightLose) {
            setWeightLose(customerSearchViewHolder, "+$weightLose", R.color.red)
        } else {
            setWeightLose(customerSearchViewHolder, "0.0", top.dratavan.stethomodule.R.color.black)
        }

        // The timestamp arrives as a string and is parsed to a long before formatting.
        customerSearchViewHolder.date.text = DateUtils2.formatShortDateTime(CommonUtils.parseLongOrZero(managedUsersBean.timestamp))

        customerSearchViewHolder.mContainerLl.tag = managedUsersBean

        // A non-empty remark takes priority over the nickname, and both name views always show the
        // same text.
        customerSearchViewHolder.nickName.text = if (managedUsersBean.remark.isNullOrEmpty()) managedUsersBean.nickname else managedUsersBean.remark
        customerSearchViewHolder.nickNameNoTv.text = if (managedUsersBean.remark.isNullOrEmpty()) managedUsersBean.nickname else managedUsersBean.remark
        // With no level the badge is hidden; otherwise the exact level label picks the badge
        // background.
        if (managedUsersBean.weight_leval.isNullOrEmpty()) {
            customerSearchViewHolder.fatLevel.visibility = View.GONE
            setContainerHeight(customerSearchViewHolder.mContainerLl, 80)
        } else {
            customerSearchViewHolder.fatLevel.visibility = View.VISIBLE
            // Any label that matches none of the cases below keeps this default, the same
            // background as "正常".
            var color = R.drawable.common_bg_bf2
            if ("较轻" == managedUsersBean.weight_leval) {
                color = R.drawable.common_bg_eq
            } else if ("正常" == managedUsersBean.weight_leval) {
                color = R.drawable.common_bg_bf2
            } else if ("轻度肥胖" == managedUsersBean.weight_leval) {
                color = R.drawable.common_bg_oq
            } else if ("中度肥胖" == managedUsersBean.weight_leval) {
                color = R.drawable.common_bg_6q
            } else if ("重度肥胖" == managedUsersBean.weight_leval) {
                color = R.drawable.common_bg_cp
            } else if ("极度肥胖" == managedUsersBean.weight_leval) {
                color = R.drawable.common_bg_nt
            }
            setContainerHeight(customerSearchViewHolder.mContainerLl, 80)
            customerSearchViewHolder.fatLevel.setBackgroundResource(color)
            customerSearchViewHolder.fatLevel.text = managedUsersBean.weight_leval
        }

        // The four listed group codes show both safety icons; INVISIBLE in the else case keeps
        // their space so the layout does not shift between rows.
        when (managedUsersBean.dealer_group) {
            "11","12","13","14"-> {
                customerSearchViewHolder.isSafetyIv.visibility = View.VISIBLE
                customerSearchViewHolder.isSafetyNoIv.visibility = View.VISIBLE
            }
            else -> {
                customerSearchViewHolder.isSafetyIv.visibility = View.INVISIBLE
                customerSearchViewHolder.isSafetyNoIv.visibility = View.INVISIBLE
            }
        }

        // Runs after the level block, so its fatLevel visibility overrides the one set there.
        // State "1" shows the data block with a red unread tip and a 112dp row; "2" and "3" show a
        // fixed status label instead; any other value hides the tip and the item content.
        if ("1" == managedUsersBean.state) {
            customerSearchViewHolder.itemContent.visibility = View.GONE
            customerSearchViewHolder.tip.visibility = View.VISIBLE
            customerSearchViewHolder.showDataContainer.visibility = View.VISIBLE
            customerSearchViewHolder.itemSta.visibility = View.GONE
            // Once is_read is set by a tap below, the next refresh hides this tip.
            if (!managedUsersBean.is_read) {
                customerSearchViewHolder.tip.setImageResource(R.drawable.common_app_red_tip_small)
            } else {
                customerSearchViewHolder.tip.visibility = View.INVISIBLE
            }
            customerSearchViewHolder.fatLevel.visibility = View.VISIBLE
            setContainerHeight(customerSearchViewHolder.mContainerLl, 112)
        } else if ("2" == managedUsersBean.state) {
            customerSearchViewHolder.itemContent.visibility = View.VISIBLE
            customerSearchViewHolder.showDataContainer.visibility = View.GONE
            customerSearchViewHolder.itemSta.visibility = View.VISIBLE
            customerSearchViewHolder.tip.visibility = View.INVISIBLE
            customerSearchViewHolder.itemSta.text = "未上秤"
            customerSearchViewHolder.fatLevel.visibility = View.GONE
        } else if ("3" == managedUsersBean.state) {
            customerSearchViewHolder.itemContent.visibility = View.VISIBLE
            customerSearchViewHolder.tip.visibility = View.INVISIBLE
            customerSearchViewHolder.showDataContainer.visibility = View.GONE
            customerSearchViewHolder.itemSta.visibility = View.VISIBLE
            customerSearchViewHolder.itemSta.text = "未分享"
            customerSearchViewHolder.fatLevel.visibility = View.GONE
        } else {
            customerSearchViewHolder.tip.visibility = View.INVISIBLE
            customerSearchViewHolder.itemContent.visibility = View.GONE
        }


        // Both purchase containers show the same status text; without purchaseInfo, or when it is
        // not purchasing, both are removed.
        if (managedUsersBean.purchaseInfo != null && managedUsersBean.purchaseInfo.purchasing) {//有购买状态
            customerSearchViewHolder.buyingStatueContainer.visibility = View.VISIBLE
            customerSearchViewHolder.buyingStatueNoContainer.visibility = View.VISIBLE
            customerSearchViewHolder.buyingStatueTv.text = managedUsersBean.purchaseInfo.statusDesc
            customerSearchViewHolder.buyingStatueNoTv.text = managedUsersBean.purchaseInfo.statusDesc
        } else {
            customerSearchViewHolder.buyingStatueContainer.visibility = View.GONE
            customerSearchViewHolder.buyingStatueNoContainer.visibility = View.GONE
        }

        // Unit labels follow the current unit from WeightFormatter, so they change together with
        // the formatted numbers above.
        customerSearchViewHolder.weightUnit.text = "体重/${WeightFormatter.getUnit()}"
        customerSearchViewHolder.weightLoseUnit.text = "减重/${WeightFormatter.getUnit()}"
        customerSearchViewHolder.fatLoseUnit.text = "减脂/${WeightFormatter.getUnit()}"

        // user_tag 1 goes through the router with converted user info, 2 opens a full-screen web
        // page with the id and nickname, and any other tag opens CustomerDetailActivity with the
        // same five extras.
        customerSearchViewHolder.mContainerLl.setOnClickListener {

            if (managedUsersBean.user_tag == 1) {
                BRouters.navigationWrapActivity(BRouters.CustomerDetailActivity, mapOf(
                        "CustomerUserInfo" to managedUsersBean.toTangbaUserInfo(),
                        "CustomerUserTag" to 1
                ))


            } else if (managedUsersBean.user_tag == 2) {
                //跳转到用户管理详情
                H5Urls.blhtml_link_diabeteUserManagerDetail.goToFullScreenWeb(
                        "studentUserId" to managedUsersBean.userId.getIntOrDefault(),
                        "studentNickName" to managedUsersBean.nickname.orDefault()
                )
            } else {
                // State "3" opens the detail screen without touching is_read; every other state
                // marks the row read and refreshes first, so its red tip is gone on return.
                if ("3" == managedUsersBean.state) {
                    val intent = Intent(customerSearchViewHolder.itemView.context, CustomerDetailActivity::class.java)
                    intent.putExtra("user_id", managedUsersBean.userId)
                    intent.putExtra("user_name", managedUsersBean.nickname)
                    intent.putExtra("user_gender", managedUsersBean.gender)
                    intent.putExtra("user_nick_pic_url", managedUsersBean.image_url)
                    intent.putExtra("user_state", managedUsersBean.state)
                    customerSearchViewHolder.itemView.context.startActivity(intent)
                } else {
                    managedUsersBean.is_read = true
                    notifyDataSetChanged()
                    val intent = Intent(customerSearchViewHolder.itemView.context, CustomerDetailActivity::class.java)
                    intent.putExtra("user_id", managedUsersBean.userId)
                    intent.putExtra("user_name", managedUsersBean.nickname)
                    intent.putExtra("user_gender", managedUsersBean.gender)
                    intent.putExtra("user_nick_pic_url", managedUsersBean.image_url)
                    intent.putExtra("user_state", managedUsersBean.state)
                    customerSearchViewHolder.itemView.context.startActivity(intent)
                }
            }
        }

        // The remark entry appears only while there is no remark; a new listener is made on each
        // bind so it holds this row's bean.
        if (!managedUsersBean.hasRemark) {
            customerSearchViewHolder.remarkLayout.visibility = View.VISIBLE
            customerSearchViewHolder.remarkLayout.setOnClickListener(RemarkClickListener(managedUsersBean))
        } else {
            customerSearchViewHolder.remarkLayout.visibility = View.GONE
            "".showToast()
        }
    }

    /**
     * color is a color resource id, resolved with the row's context and applied to the whole text.
     */
    private fun setLossFat(lossFat: String, color: Int, customerSearchViewHolder: CustomerSearchViewHolder) {
        val ssb = SpannableStringBuilder(lossFat)
        val primaryColor = ContextCompat.getColor(customerSearchViewHolder.itemView.context, color)
        ssb.setSpan(ForegroundColorSpan(primaryColor), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        customerSearchViewHolder.fatLose.text = ssb
    }

    /**
     * Same as setLossFat but for the weight view; the span runs over the full string length.
     */
    private fun setWeightLose(customerSearchViewHolder: CustomerSearchViewHolder, weightLose: String, color: Int) {
        val ssb = SpannableStringBuilder(weightLose)
        val primaryColor = ContextCompat.getColor(customerSearchViewHolder.itemView.context, color)
        ssb.setSpan(ForegroundColorSpan(primaryColor), 0, weightLose.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        customerSearchViewHolder.weightLose.text = ssb
    }

    /**
     * Converts dp to pixels with the parent's context and writes the height into the view's
     * existing layout params, then asks for a new layout so the change takes effect.
     */
    private fun setContainerHeight(view: View, heightDp: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = DensityUtils.dpToPx(mParent!!.context, heightDp)
        view.invalidate()
        view.requestLayout()
    }

    override fun getItemCount(): Int {
        return mManagedUsersBeen.size
    }

    /**
     * Keeps the parent for setContainerHeight; inflating with attachToRoot false lets RecyclerView
     * add the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CustomerSearchViewHolder {
        mParent = viewGroup
        // 客户搜索列表项布局
        val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.customer_search_item, viewGroup, false)
        return CustomerSearchViewHolder(inflate)
    }

    /**
     * Looks up each view once per holder, so a bind only sets values and does not search the view
     * tree again.
     */
    inner class CustomerSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val showDataContainer: View = itemView.findViewById(R.id.show_data_container)
        /**
         * Each "No" view is set exactly like its partner in onBindViewHolder, the same as the
         * nickname and purchase pairs below.
         */
        val isSafetyNoIv: View = itemView.findViewById(R.id.is_safety_no_iv)
        val isSafetyIv: View = itemView.findViewById(R.id.is_safety_iv)
        val mManuallyContainerLl: LinearLayout = itemView.findViewById(R.id.manually_container_ll)
        val icon: ImageView = itemView.findViewById(R.id.image_iv)
        val fatLose: TextView = itemView.findViewById(R.id.fat_lose)
        val weightLose: TextView = itemView.findViewById(R.id.weight_lose)
        val weight: TextView = itemView.findViewById(R.id.weight)
        val date: TextView = itemView.findViewById(R.id.date)
        val nickName: TextView = itemView.findViewById(R.id.tv_nick_name)
        val fatLevel: TextView = itemView.findViewById(R.id.fat_level)
        val tip: ImageView = itemView.findViewById(R.id.tip)
        val itemContent: View = itemView.findViewById(R.id.item_content)
        val itemSta: TextView = itemView.findViewById(R.id.item_sta)
        val mContainerLl: View = itemView.findViewById(R.id.container_ll)
        val buyingStatueContainer: LinearLayout = itemView.findViewById(R.id.buying_statue_container)
        val buyingStatueNoContainer: LinearLayout = itemView.findViewById(R.id.buying_statue_no_container)
        val fatLoseUnit: TextView = itemView.findViewById(R.id.fat_lose_unit)
        val weightLoseUnit: TextView = itemView.findViewById(R.id.weight_lose_unit)
        val weightUnit: TextView = itemView.findViewById(R.id.weight_unit)
        val nickNameNoTv: TextView = itemView.findViewById(R.id.nick_name_no_tv)
        val buyingStatueTv: TextView = itemView.findViewById(R.id.buying_statue_tv)
        val buyingStatueNoTv: TextView = itemView.findViewById(R.id.buying_statue_no_tv)
        val remarkLayout: View = itemView.findViewById(R.id.remark_layout)
    }
}
