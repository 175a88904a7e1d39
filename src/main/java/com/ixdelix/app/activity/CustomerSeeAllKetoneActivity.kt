/*
 * Shows a paged list of one user's ketone records fetched from the server, with a tappable hint
 * banner above the list. onCreate reads the user id, then builds the list, wires the events and
 * loads page 1 through getDataFirst, which swaps between loading, error, no-data and list states
 * and picks the banner via checkBad. When the list stops scrolling at its bottom, the load-more
 * listener raises the shared page counter and getData appends that page to the adapter. On failure
 * the counter is stepped back. Tapping a record opens its picture in a dialog, or shows a toast
 * when the record has none.
 */
package com.ixdelix.app.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.ixdelix.app.R
import com.ixdelix.app.util.LevelStyleUtil
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.ImageDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.util.DebouncedClickListener
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerAllKetoneBean
import com.ixdelix.dataserviceslibrary.net.NetRequester
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback
import com.dratavan.android.lib.widget.ShadowFrameLayout
import kotlinx.android.synthetic.main.activity_user_ketone_constrain.*

@Route(path = "/ixdelix/app/activity/CustomerSeeAllKetoneActivity")
class CustomerSeeAllKetoneActivity : BaseActivity() {

    // Page last requested. getDataFirst always sends 1 on its own, load-more increments this
    // before calling getData, and a failed getData decrements it so the next load-more asks for
    // the same page again.
    private var page = 1
    // Read from the "user_id" intent extra, falling back to 0 when absent, and sent as
    // managed_userId with every request.
    private var mUsrId: Int = 0

    // Created in initView; initEvent and both network callbacks dereference it with !!, so
    // initView must run before them.
    private var mAdapter: CustomerAllKetoneAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_ketone_constrain)
        CommonUtils.setLightMode(this, R.color.white, 0)
        // Binding here is what wires the @OnClick back-button handler below.
        ButterKnife.bind(this)

        mUsrId = intent.getIntExtra("user_id", 0)

        // Order matters: initEvent registers the item listener on the adapter created by initView,
        // and initData's response needs that adapter to append into.
        initView()
        initEvent()
        initData()
    }

    // Sets the title, hides the right-hand title icon and attaches a vertical list with a fresh,
    // empty adapter.
    fun initView() {
        (findViewById<View>(R.id.tittle_bar_text_tittle) as TextView).setText("尿酮记录")
        findViewById<View>(R.id.tittle_bar_right_image).setVisibility(View.GONE)
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        swipe_target.setLayoutManager(manager)
        mAdapter = CustomerAllKetoneAdapter()
        swipe_target.setAdapter(mAdapter)
    }

    // Also used as the retry action of the network-error view, so a retry always restarts from
    // page 1 with the loading state.
    fun initData() {
        getDataFirst()
    }

    // Chooses the banner from the response type: 0 hides it, 1 shows alert text built from
    // alertGrade plus a link, 2 shows fixed text plus a link. A null bean or any other type leaves
    // the banner exactly as it was.
    private fun checkBad(customerAllKetoneBean: CustomerAllKetoneBean?) {
        when (customerAllKetoneBean?.type) {
            0 -> {
                top_hint_container.setVisibility(View.GONE)
            }

            1 -> {
                top_hint_container.setVisibility(View.VISIBLE)
                // Reaching this branch means type was 1, so the bean cannot be null here.
                val alertGrade = customerAllKetoneBean!!.alertGrade
                setCoachNumber(alertGrade)
                top_hint_container.setOnClickListener(object : DebouncedClickListener(1000) {
                    override fun singleClick(v: View) {
                        // The link is read when tapped; a null or empty linkUrl makes the tap do
                        // nothing.
                        val url = customerAllKetoneBean?.linkUrl
                        if (url != null && url.isNotEmpty()) FullScreenWebActivity.start(this@CustomerSeeAllKetoneActivity, url)
                    }
                })
            }

            2 -> {
                top_hint_container.setVisibility(View.VISIBLE)
                top_hint_tv.setText("查看学员减脂方案 >>")
                top_hint_container.setOnClickListener(object : DebouncedClickListener(1000) {
                    override fun singleClick(v: View) {
                        val url = customerAllKetoneBean?.linkUrl
                        if (url != null && url.isNotEmpty()) FullScreenWebActivity.start(this@CustomerSeeAllKetoneActivity, url)
                    }
                })
            }
            else -> {}
        }
    }

    fun initEvent() {
        ll_net_error.setOnClickListener { initData() }
        // A record whose image path is empty gets a toast instead of the picture dialog.
        mAdapter!!.setOnItemClickListener(object : CustomerSeeAllKetoneActivity.OnItemClickListener {
            override fun onItemClicked(ketonePath: String) {
                if (!TextUtils.isEmpty(ketonePath)) {
                    showPicDialog(ketonePath)
                } else {
                    com.ixdelix.commonlibrary.util.ToastUtils.show(com.ixdelix.commonlibrary.App.getApplicationInstance(), "该条没有图片记录哦")
                }
            }
        })

        swipe_target.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Checked only when scrolling settles, so load-more fires once per stop at the
                // bottom rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //列表是否还能向下滚动
                    val canScrollDown = ViewCompat.canScrollVertically(recyclerView, 1)
                    if (!canScrollDown) {
                        // Showing the loading footer makes the layout call onLoadMore below.
                        swipe_to_load_layout.setLoadingMore(true)
                    }
                }
            }

        })
        swipe_to_load_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Incremented before the request, e.g. after page 1 the first load-more asks for
                // page 2.
                page++
                getData(page)
            }
        })
    }

    // Fetches one later page for the same user and appends it; unlike getDataFirst it never
    // changes the loading, error or empty states.
    private fun getData(page: Int) {
        val paramsMap = HashMap<String, String>()
        paramsMap.put("managed_userId", mUsrId.toString() + "")
        paramsMap.put("page", page.toString() + "")
        NetRequester.getInstance().getWithParams("https://api.service.example/api/dealers/user_ketonelogs.action",
            paramsMap, object : TaggedJsonCallback<CustomerAllKetoneBean>(CustomerAllKetoneBean::class.java, null) {
                override fun onFail(result: String, tag: Any) {
                    // Undoes the increment from onLoadMore, keeping page equal to the last page
                    // that did not fail.
                    this@CustomerSeeAllKetoneActivity.page--
                    swipe_to_load_layout.setLoadingMore(false)
                }

                override fun onSuccess(customerAllketoneBean: CustomerAllKetoneBean, tag: Any) {
                    // The footer is hidden whether or not the page had rows.
                    swipe_to_load_layout.setLoadingMore(false)
                    // An empty page only shows a toast, and the list keeps its rows.
                    if (customerAllketoneBean.pageResBean.list.size?.toString()?.toInt() == 0) {
                        ToastUtils.show(App.getApplicationInstance(), "没有更多数据了")
                    } else {
                        mAdapter!!.updateData(customerAllketoneBean)
                    }
                }
            })
    }

    // Both the back arrow and the back text close the screen.
    @OnClick(R.id.tittle_bar_left_image, R.id.tittle_bar_left_text)
    fun onViewClicked(view: View) {
        when (view.getId()) {
            R.id.tittle_bar_left_image, R.id.tittle_bar_left_text -> this@CustomerSeeAllKetoneActivity.finish()
            else -> {
            }
        }
    }

    // First load: always page 1, with the loading state shown until a callback replaces it.
    private fun getDataFirst() {
        showLoading()
        val paramsMap = HashMap<String, String>()
        paramsMap.put("managed_userId", mUsrId.toString() + "")
        paramsMap.put("page", "1" + "")
        NetRequester.getInstance().getWithParams("https://api.service.example/api/dealers/user_ketonelogs.action",
            paramsMap, object : TaggedJsonCallback<CustomerAllKetoneBean>(CustomerAllKetoneBean::class.java, null) {
                override fun onSuccess(customerAllketoneBean: CustomerAllKetoneBean?, tag: Any?) {

                    if (customerAllketoneBean != null) {
                        // An empty list switches to the no-data view and skips the banner. A null
                        // bean falls through to the list state with no rows, and checkBad then
                        // leaves the banner unchanged.
                        if (customerAllketoneBean.pageResBean?.list?.size == 0) {
                            showNoData()
                            return
                        }
                    }
                    showHaveData()
                    val customerAllKetoneBean = customerAllketoneBean
                    // The banner is decided from page 1 only; getData never calls checkBad.
                    checkBad(customerAllKetoneBean)
                    if (customerAllketoneBean != null) {
                        mAdapter!!.updateData(customerAllketoneBean)
                    }
                }

                override fun onFail(result: String, tag: Any?) {
                    showError()
                }
            })
    }

    // Each of the four show methods makes exactly one of the list, loading, error and no-data
    // containers visible and hides the other three.
    override fun showLoading() {
        this@CustomerSeeAllKetoneActivity.swipe_to_load_layout.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_loading_data.setVisibility(View.VISIBLE)
        this@CustomerSeeAllKetoneActivity.av_loading_view.show()
        this@CustomerSeeAllKetoneActivity.ll_net_error.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_nodata.setVisibility(View.GONE)
    }

    fun showError() {
        this@CustomerSeeAllKetoneActivity.swipe_to_load_layout.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_loading_data.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_net_error.setVisibility(View.VISIBLE)
        this@CustomerSeeAllKetoneActivity.ll_nodata.setVisibility(View.GONE)
    }

    fun showNoData() {
        this@CustomerSeeAllKetoneActivity.swipe_to_load_layout.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_loading_data.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_net_error.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_nodata.setVisibility(View.VISIBLE)
    }

    fun showHaveData() {
        this@CustomerSeeAllKetoneActivity.swipe_to_load_layout.setVisibility(View.VISIBLE)
        this@CustomerSeeAllKetoneActivity.ll_loading_data.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_net_error.setVisibility(View.GONE)
        this@CustomerSeeAllKetoneActivity.ll_nodata.setVisibility(View.GONE)
    }

    // Highlights two parts of the banner text. The fixed prefix is six characters, so for a
    // two-character coachNumber the first span runs from index 2 to 2+4+2 = 8, covering prefix
    // characters 2–5 plus the value. The second span covers the last ten characters of the fixed
    // suffix.
    private fun setCoachNumber(coachNumber: String) {
        val contentStr = "学员尿酮出现" + coachNumber + "，请及时调整学员减脂方案>>"
        val ssb = SpannableStringBuilder()
        ssb.append(contentStr)
        val caloriesStartIndex = 2
        val caloriesEndIndex = caloriesStartIndex + 4 + coachNumber.length
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), caloriesStartIndex, caloriesEndIndex, 1)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), contentStr.length - 10, contentStr.length, 1)
        top_hint_tv.setText(ssb)
    }


    // Accumulates rows across pages; rows are only ever appended, never cleared or replaced.
    inner class CustomerAllKetoneAdapter : RecyclerView.Adapter<CustomerAllKetoneViewHolder>() {

        private val mListBeen = ArrayList<CustomerAllKetoneBean.PageResBeanBean.ListBean>()
        private var mListener: CustomerSeeAllKetoneActivity.OnItemClickListener? = null

        fun setOnItemClickListener(listener: CustomerSeeAllKetoneActivity.OnItemClickListener) {
            mListener = listener
        }

        override fun getItemCount(): Int {
            return mListBeen.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerAllKetoneViewHolder {
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_ketone_constrain_item, parent, false)
            return CustomerAllKetoneViewHolder(view)
        }

        fun updateData(customerAllKetoneBean: CustomerAllKetoneBean) {
            // Appends the page's rows in server order, then redraws the whole list.
            mListBeen.addAll(customerAllKetoneBean.pageResBean.list)
            notifyDataSetChanged()
        }


        override fun onBindViewHolder(holder: CustomerAllKetoneViewHolder, position: Int) {
            val b = mListBeen[position]
            // isRed picks the highlight color or the default dark text color, and LevelStyleUtil
            // then applies its own styling to the same view.
            holder.mTvUrineLevel.setTextColor(Color.parseColor(if (b.isRed) "#FF5A5A" else "#333333"))

            holder.mTvUrineTime.setText(b.logTime)
            LevelStyleUtil.setTextLevel(holder.mTvUrineLevel, b.ketoneValue)
            LevelStyleUtil.setViewBackgroundLevel(holder.mIvUrineLevelColor, b.ketoneValue)
            // The icon only signals whether a picture exists; the picture itself is loaded only on
            // tap.
            if (TextUtils.isEmpty(b.imgUrl)) {
                holder.mIvUrineRecordPic.setImageResource(R.mipmap.icon_favorite)
            } else {
                holder.mIvUrineRecordPic.setImageResource(R.mipmap.icon_favorite_selected)
            }
            holder.ketoneItemContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Passes the row's imgUrl, empty or not; the listener decides between dialog
                    // and toast. It must be set before any tap, which initEvent does.
                    mListener!!.onItemClicked(b.imgUrl)
                }
            })
        }
    }

    // Receives the tapped row's image path from the adapter.
    interface OnItemClickListener {
        fun onItemClicked(ketonePath: String)
    }


    // Looks up each row view once at creation so binding does not search the layout again.
    inner class CustomerAllKetoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mTvUrineTime: TextView = itemView.findViewById(R.id.tv_urine_time)
        val mTvUrineLevel: TextView = itemView.findViewById(R.id.tv_urine_level)
        val mIvUrineLevelColor: View = itemView.findViewById(R.id.iv_urine_level_color)
        val mIvUrineRecordPic: ImageView = itemView.findViewById(R.id.iv_urine_record_pic)
        val ketoneItemContainer: ShadowFrameLayout = itemView.findViewById(R.id.ketone_item_container)
    }

    // Opens the record's picture from its path in an ImageDialog over this screen.
    private fun showPicDialog(path: String) {
        val dialog = ImageDialog(this, path)
        dialog.show()
    }

}
