/*
 * Shows a paged list of weight records under a header with goal and remaining weight, and lets the
 * user delete a record, open its report or warning screen, or open the reduce-plan screens. Loads
 * start from loadData, the refresh and load-more gestures, the page wrapper's reload or a
 * WeightRecordEvent, and all go through viewModel.loadHealthLogList. Results come back through
 * healthLogLiveData, which fills the header, shows a swipe-delete guide and either replaces or
 * appends list rows. currentPage is shared by these paths and is advanced after each delivered
 * page, while status keeps the last goalWeightStatus for the plan buttons.
 */
package com.ixdelix.app.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.activity.DataAbnormalActivity
import com.ixdelix.app.activity.MakeReducePlanActivity
import com.ixdelix.app.activity.ManualInputWarningActivity
import com.ixdelix.app.activity.ReducePlanResultActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.healthReport.CustomerHealthReportActivity
import com.ixdelix.app.adapter.WeightRecordListAdapter
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.viewmodel.WeightRecordListViewModel
import com.ixdelix.app.app.viewmodel.WeightRecordViewModel
import com.ixdelix.app.databinding.FragmentWeightListLayoutBinding
import com.ixdelix.app.databinding.ItemWeightListHeadLayoutBinding
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.commonlibrary.widget.CircleBarView
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.google.android.material.appbar.AppBarLayout
import com.dratavan.android.lib.widget.FunctionTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeightListFragment : BaseListFragment<FragmentWeightListLayoutBinding>(), OnLoadMoreListener, OnRefreshListener {
    /**
     * Lazy because requireView only works once the view exists, so it must first be read after the
     * view is created, as loadData does; a reload requests whatever page currentPage holds at that
     * moment.
     */
    private val pageWrapper by lazy {
        PageWrapper.withContent(requireView().findViewById<SmartRefreshLayout>(R.id.refresh_root))
            .apply {
                reloadListener {
                    viewModel.loadHealthLogList(currentPage, this@WeightListFragment)
                }
            }.build()

    }
    private val mAdapter by lazy { WeightRecordListAdapter() }
    /**
     * Kept so setHeadData can update the header's widgets after each load; it stays null until
     * initView runs, and the safe calls skip the work before then.
     */
    private var mHeadView: View? = null
    private var mRootRefresh: SmartRefreshLayout? = null
    private val emptyView by lazy {
        View.inflate(
            context,
            R.layout.common_home_welfare_empty_view,
            null
        )
    }

    /**
     * Holds the list data and the header state; the header layout is bound to it in initView.
     */
    private val viewModel = WeightRecordListViewModel()

    override fun getBackIconRes(): Int {
        return R.drawable.common_tittle_arrow_left
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_weight_list_layout
    }

    //控件的初始化及事件
    override fun initView() {
        super.initView()
        StatusBarUtils.fitAppBar(activity, view?.findViewById<AppBarLayout>(R.id.appbar))
        StatusBarUtils.applyStatusBar(activity);
        // The header is inflated without a parent and given to the adapter as a header row, so it
        // scrolls with the records.
        val headersView = View.inflate(context, R.layout.item_weight_list_head_layout, null)
        val itemWeightListHeadLayoutBinding = headersView.bindDataBinding<ItemWeightListHeadLayoutBinding>()
        itemWeightListHeadLayoutBinding.setViewModel(viewModel)
        mHeadView = headersView
        val recyclerView: RecyclerView = binding.root.findViewById(R.id.recyclerView)
        mRootRefresh = binding.root.findViewById(R.id.refresh_root)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        mAdapter.addHeaderView(mHeadView)
        mAdapter.setEmptyView(emptyView)

        // The casts pick the listener interfaces this fragment implements; onRefresh and
        // onLoadMore are the callbacks that fire.
        mRootRefresh?.setOnRefreshListener(this as OnRefreshListener)
        mRootRefresh?.setOnLoadMoreListener(this as OnLoadMoreListener)
        // Load-more fires only on the user's gesture, not when the list is scrolled to its end.
        mRootRefresh?.setEnableAutoLoadMore(false)
        // Rows are read from adapter.data by the given position and cast to HealthLogsBean; each
        // branch depends on that cast.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as HealthLogListBean.HealthLogsBean
            when (view.id) {
                R.id.tv_delete -> {
                    recordModel.showDeleteWeightDialog(
                        context!!,
                        bean.logId
                    ,{
                            // The row is removed locally before any reload, so the list changes at
                            // once after the deletion succeeds.
                            mAdapter.remove(position)
                            // Deleting the first row calls refreshWeightList; other positions post
                            // a WEIGHT_LIST event, which this fragment's own onEventRefresh
                            // ignores, so the fragment does not reload here.
                            if (position == 0) {
                                viewModel.refreshWeightList()
                            } else {
                                EventBus.getDefault().post(
                                    WeightRecordEvent(
                                        WeightRecordEvent.WeightEventCode.WEIGHT_LIST
                                    )
                                )
                            }
                    } ,{})
                }
                R.id.tv_log_state -> {
                    // Records whose isDirty is "3" open a warning or abnormal-data screen; all
                    // other records show a notice or the health report.
                    when (bean.isDirty) {
                        "3" -> {
                            if (bean.isBodivis) {//手动体重
                                val bundle = Bundle()
                                bundle.putSerializable("healthLogs", bean)
                                val intent =
                                    Intent(context, ManualInputWarningActivity::class.java)
                                // Both warning screens get the same extras: an empty
                                // TOTAL_NUM_MARK, the row position and the record under the key
                                // healthLogs.
                                intent.putExtra("TOTAL_NUM_MARK", "")
                                intent.putExtra("position", position)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            } else {//体脂秤数据异常
                                val bundle = Bundle()
                                bundle.putSerializable("healthLogs", bean)
                                val intent = Intent(context, DataAbnormalActivity::class.java)
                                intent.putExtra("TOTAL_NUM_MARK", "")
                                intent.putExtra("position", position)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                        else -> {
                            if (bean.isBodivis) {//手动体重
                                // Manual records have no report to open; the second button
                                // dismisses the dialog and opens clickUrl from the latest loaded
                                // list data.
                                NormalWarningDialog(requireActivity()).apply {
                                    setTitleText("提示")
                                    setMessageText(
                                        "手动录入体重无法查看身体成分分析，建议您购买变啦体脂秤进行身体成分分析。")
                                    setButtonTexts("我知道了", "购买体脂秤")
                                    setIconRes(2)
                                    setClickListeners({ it.dismiss() }, {
                                        it.dismiss()
                                        viewModel.healthLogLiveData.value?.clickUrl.let { url ->
                                            FullScreenWebActivity.start(
                                                activity,
                                                url
                                            )
                                        }
                                    })
                                }.show()
                            } else {
                                // Measured records open the report by their logId, falling back to
                                // orDefault's value when logId is null.
                                CustomerHealthReportActivity.intentTo(
                                    this@WeightListFragment,
                                    bean.logId.orDefault()
                                )
                            }
                        }
                    }

                }
            }
        }
        // The empty view and the header have the same link to record a new weight; it does nothing
        // when the fragment is detached.
        emptyView.findViewById<View>(R.id.text_tip).setOnClickListener {
            activity?.let { recordModel.goToRecordWeight(it) }
        }
        mHeadView?.findViewById<View>(R.id.text_tip)?.setOnClickListener {
            activity?.let { recordModel.goToRecordWeight(it) }
        }
        mHeadView?.findViewById<View>(R.id.tv_make_plan)?.setOnClickListener {
            goToReducePage(true)
        }
        // The toolbar's function view opens the plan screens with isSetting false, which uses a
        // different status check than the header button.
        view!!.findViewById<FunctionTextView>(R.id.tv_function).setOnClickListener {
           goToReducePage(false)
        }
    }

    /**
     * Starts at 4 and is overwritten by each loaded page, so a tap before the first load acts as
     * if goalWeightStatus were 4.
     */
    private var status = 4
    private fun goToReducePage(isSetting: Boolean) {
        // checkFlag's Boolean result is the receiver here; only a true result goes on to the plan
        // screens.
        RepositoryFactory.getUsrRepository().checkFlag().observeSafely().abortExceptionSubscribe {
            if (this) {
                if (isSetting)
                    // From the header button, status 3 or 4 opens the make-plan screen and any
                    // other value opens the result screen; from the toolbar only 4 opens the
                    // make-plan screen.
                    if (status != 4&&status!=3) {
                        startActivity(Intent(activity, ReducePlanResultActivity::class.java))
                    } else {
                        goToMakeReducePage(isSetting)
                    }
                else {
                    if (status != 4) {
                        startActivity(Intent(activity, ReducePlanResultActivity::class.java))
                    } else {
                        goToMakeReducePage(isSetting)
                    }
                }
            } else {
                // With a false flag, the dialog built here offers to postpone or to go to the
                // weighing screen.
                val dialog = CustomNormalDialog(context!!)
                dialog.setMessage("亲，为保证安全减脂，需要获取您的当前体重数据才能设置目标呦～")
                dialog.addNegativeButton("下次再说")
                dialog.addPositiveButton("去上秤") {
                    startActivity(Intent(context!!, WeightExperimentActivity::class.java))
                }
            }
        }
    }

    private val recordModel by lazy { WeightRecordViewModel() }
    /**
     * True only until setHeadData's first pass, so only the first progress update after the view
     * is created is animated.
     */
    private var isFirst = true
    /**
     * The setting flag is put as an extra only from the header button; both paths send type
     * "plan".
     */
    private fun goToMakeReducePage(isSetting: Boolean) {
        var intent = Intent(activity, MakeReducePlanActivity::class.java)
        if (isSetting) {
            intent.putExtra("is_to_weight_list_setting", true)
        }
        intent.putExtra("type", "plan")
        startActivity(intent)
    }

    private fun setHeadData(bean: HealthLogListBean) {
		val headBean = viewModel.headBean
		// A missing or unparsable goalWeightStatus counts as 4 here, the same default used for
		// status.
		val setG = bean.goalWeightStatus.getIntOrDefault(4)
        val goalWeightStatus = bean.goalWeightStatus.getIntOrDefault(4)

        headBean.bottomText =  headBean.setBottomTextState(setG)
        headBean.isTargetSuccess =  headBean.setTargetSuccessState(goalWeightStatus)
        headBean.buttonVisibility =  headBean.setButtonState(goalWeightStatus)
        // A missing goal weight is formatted as "0".
        var tWeight = bean.goalWeight.orDefault("0")
        //目标体重
        headBean.targetWeight =  WeightFormatter.formatStringWithUnit(tWeight)
        //剩余体重
        var sWeight =
            if (goalWeightStatus == 4)
                "0"
            else
                WeightFormatter.formatWeightString(
                    WeightFormatter.subtract(
                        bean.currentWeight.orDefault("0").toFloat(),
                        bean.goalWeight.orDefault("0").toFloat()
                    ).toDouble().toString()
                )

        // Status 4 shows "0" as remaining weight; otherwise WeightFormatter.subtract gets current
        // and goal, each "0" when missing, and the formatted difference is shown.
        headBean.surplusWeight = sWeight

        //圆形进度条的进度，限制在0到1之间
        val circV =
            if (goalWeightStatus == 0)
                (1 - (bean.goalWeight.orDefault("0").toFloat() / bean.currentWeight.orDefault("0")
                    .toFloat())).let {
                    // Only status 0 has progress, 1 - goal/current clamped to 0..1; with current
                    // 80 and goal 60 this is 1 - 0.75 = 0.25, and a goal above current gives a
                    // negative value that becomes 0.
                    if (it <= 0) 0f
                    else
                        if (it > 1) 1f
                        else it
                }
            else
                0f
        // The header's widgets are also set by hand here from headBean, next to the data binding
        // made in initView.
        mHeadView?.let {
            val circleBar: CircleBarView = it.findViewById(R.id.view_circle_bar)
            //首次显示时带动画
            if (isFirst) {
                // The second argument is taken as an animation duration of 500; later updates set
                // progress without it.
                circleBar.setProgressNum(circV, 500)
            } else {
                circleBar.setProgressNum(circV)
            }
            isFirst = false
            val tvReduceWeight: View = it.findViewById<View>(R.id.tv_reduce_weight)
			// When the target is met, the remaining-weight text, number and unit become invisible,
			// keeping their space, and the tv_1 and tv_2 views show instead.
			tvReduceWeight.setVisibility(if (viewModel.headBean.isTargetSuccess) View.INVISIBLE else View.VISIBLE)
            val tvReduceWeightNum: TextView = it.findViewById(R.id.tv_reduce_weight_num)
			tvReduceWeightNum.setVisibility(if (viewModel.headBean.isTargetSuccess) View.INVISIBLE else View.VISIBLE)
			tvReduceWeightNum.setText(viewModel.headBean.surplusWeight)
            val tvUnit: TextView = it.findViewById(R.id.tv_unit)
			tvUnit.setVisibility(if (viewModel.headBean.isTargetSuccess) View.INVISIBLE else View.VISIBLE)
			tvUnit.setText(WeightFormatter.getUnit())
            val tvTarget: View = it.findViewById<View>(R.id.tv_1)
			tvTarget.setVisibility(if (viewModel.headBean.isTargetSuccess) View.VISIBLE else View.GONE)
            val llTargetWeight: View = it.findViewById<View>(R.id.tv_2)
			llTargetWeight.setVisibility(if (viewModel.headBean.isTargetSuccess) View.VISIBLE else View.GONE)
            val llReduceWeightTarget: View = it.findViewById<View>(R.id.ll_reduce_weight_target)
			// buttonVisibility swaps the reduce-target block, kept in place as invisible, for the
			// setting block.
			llReduceWeightTarget.setVisibility(if (viewModel.headBean.buttonVisibility) View.INVISIBLE else View.VISIBLE)
            val llSettingWeight: View =
                it.findViewById<View>(R.id.ll_setting_weight)
			llSettingWeight.setVisibility(if (viewModel.headBean.buttonVisibility) View.VISIBLE else View.GONE)
            val tvTargetWeight: TextView = it.findViewById(R.id.tv_target_weight)
			tvTargetWeight.setText(viewModel.headBean.targetWeight)
            val tvSettingHint: TextView = it.findViewById(R.id.tv_setting_hint)
			tvSettingHint.setText(viewModel.headBean.bottomText)
        }
    }

    //初始化ViewModel的监听的回调
    override fun initViewModelCallback() {
        super.initViewModelCallback()
		// Observed with the fragment as lifecycle owner, so updates stop once the fragment is
		// destroyed.
		viewModel.healthLogLiveData.observe(this, Observer<HealthLogListBean> { bean ->
			pageWrapper.showContent()
			// Stored for goToReducePage before the header is drawn.
			status = bean.goalWeightStatus.getIntOrDefault(4)
			//设置头部数据
			setHeadData(bean)
			// Delayed by 100 ms so the list has laid out rows and a view holder can be found for
			// the guide.
			binding.recyclerView.postDelayed({
				GuideDialog.show(
					GuideType.TYPE_SWIPE_DELETE
				) { type ->
					var result = false
					bean.healthLogs?.let { list ->
						if (list.isNotEmpty()) {
							// headerLayoutCount is the layout position of the first record below
							// the header; the guide points at that row's view.
							binding.recyclerView.findViewHolderForLayoutPosition(mAdapter.headerLayoutCount)?.itemView?.run {
								activity?.let { activity ->
									GuideDialog(
										activity,
										this,
										type
									).show()
								}
							}

							// The lambda returns true whenever the list is not empty, even when no
							// view holder was found and no guide was shown.
							result = true
						}
					}
					result
				}

			}, 100)
			//获取日志数据
			if (currentPage != 1) {
				// currentPage still holds the page just loaded: page 1 replaces the rows, later
				// pages append. Both paths advance it, so after the first load it is 2 and the
				// next load-more asks for page 2.
				mAdapter.addData(bean.healthLogs)
				currentPage++
			} else {
				mAdapter.setNewData(bean.healthLogs)
				currentPage++
			}
		})
		// Set as the view model's hook for ending a load, and it undoes what the gesture callbacks
		// disabled.
		viewModel.hideLoadingHandler = {
			pageWrapper.showContent()
			setRefreshState()
		}
    }

    /**
     * 设置上下拉刷新的状态
     */
    private fun setRefreshState() {
        // Re-enables both directions, since onRefresh and onLoadMore each disable the other to
        // keep the two loads from overlapping, then stops both spinners.
        mRootRefresh?.setEnableLoadMore(true)
        mRootRefresh?.setEnableRefresh(true)
        mRootRefresh?.finishLoadMore()
        mRootRefresh?.finishRefresh()
    }

    /**
     * The next page to request; onRefresh and onEventRefresh reset it to 1 and each delivered page
     * advances it.
     */
    private var currentPage = 1

    //加载数据
    override fun loadData() {
        // Shows the loading state over the list until a result or hideLoadingHandler shows the
        // content again.
        pageWrapper.showLoading()
        viewModel.loadHealthLogList(currentPage, this)
    }

    //注册eventBus
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    //eventBus的主线程回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: WeightRecordEvent) {
        // Any event whose code is not WEIGHT_LIST reloads from page 1, which makes the next result
        // replace the list.
        if (event.code != WeightRecordEvent.WeightEventCode.WEIGHT_LIST) {
            //重置页码并重新获取数据
            currentPage = 1
            viewModel.loadHealthLogList(1, this)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * currentPage already points at the next page because the last result advanced it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //这里获取数据
        viewModel.loadHealthLogList(currentPage, this)
		mRootRefresh?.setEnableRefresh(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //重置
        currentPage = 1
        //这里获取数据
        viewModel.loadHealthLogList(1, this)
		// Load-more stays off until setRefreshState, so a page request cannot run during the
		// refresh.
		mRootRefresh?.setEnableLoadMore(false)
    }

    override fun getToolBar(): Toolbar? {
        return view?.findViewById(R.id.id_tool_bar)
    }
}
