/*
 * Screen for writing today's diary post, or re-editing it if one already exists. The post has text
 * behind a fixed title prefix, up to 9 reorderable images, a good or bad body state with symptom
 * chips and a short free-text symptom, a location, a visibility permission and a show flag.
 * initView builds the adapters, calls init and then initEvent. loadData asks the presenter for the
 * latest topic, and setInitDada fills the form from that bean. The publish button validates the
 * form and submits it through postDiaryVm. The flags diaryChanged, isFirstLoad and canUpdateText,
 * together with imageIdToUrl and deletePics, record edits for the exit dialog and for the request.
 */
package com.ixdelix.app.app.community.postdiary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.ixdelix.app.R
import com.ixdelix.app.activity.IPostDiary
import com.ixdelix.app.adapter.AboutBodyStateAdapter
import com.ixdelix.app.databinding.ActivityPostDiaryBinding
import com.ixdelix.app.widget.TimePickerSheetDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.extension.toast
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LastTopicDetailBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.imageviewer.ImageViewerActivity
import com.ixdelix.dataserviceslibrary.manager.LocationHelper
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemCallBack
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemHelper
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemTouchListener
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForwardingAdapter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingJurisdictionActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_post_diary.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.Collections

@Route(path = "/ixdelix/PostDiaryActivity")
class PostDiaryActivity : MBaseActivity<ActivityPostDiaryBinding>(), IPostDiary, ForWardingItemTouchListener, ForwardingAdapter.ForwardingActionListener, View.OnClickListener, ForwardingAdapter.ItemDeleteListener {

    /**
     * Keyed, lazily created view model from this activity's store; the same instance supplies the
     * title prefix, the submit request and the layout binding.
     */
    private val postDiaryVm by lazy { ViewModelProviders.of(this).get("PostDiaryVm", PostDiaryVm::class.java) }

    /**
     * 拖拽条目
     */
    private lateinit var itemHelper: ForWardingItemHelper
    /**
     * Image grid adapter; its paths list is the live image order that is submitted and reordered
     * by onMove.
     */
    private lateinit var adapter: ForwardingAdapter
    private lateinit var timePickerDialog: TimePickerSheetDialog
    /**
     * True when the loaded topic says a diary already exists today; showBackDialog uses it to skip
     * the prompt when nothing was edited.
     */
    private var hasDiaryToday: Boolean = false
    /**
     * Id of the existing topic, set only when editing; a non-empty value makes the submit post the
     * refresh event.
     */
    private var topicId: String? = null
    /**
     * Written by the time picker as hour and minute without zero padding, e.g. 9 and 5 give "9:5".
     */
    private var locationText: String? = null
    private lateinit var aboutBodyAdapter: AboutBodyStateAdapter
    /**
     * Request code compared against results in onActivityResult.
     */
    private val requestCode = 0xBC
    /**
     * True until the first afterTextChanged call, so that first text change is not counted as a
     * user edit.
     */
    private var canUpdateText: Boolean = true
    // 标记日记内容或身体状态是否发生变化
    private var diaryChanged: Boolean = false
    // 标记是否为首次加载数据
    private var isFirstLoad = true

    // imageId 到原始 URL 的映射，用于删除时获取 URL
    private val imageIdToUrl = HashMap<String, String>()
    // 删除的图片 ID 列表
    private val deletePics = mutableListOf<String>()

    init {
        DateFormatUtils.getToday()
        DateFormatUtils.getNow()
    }

    companion object {}

    lateinit var presenter: PostDiaryPresenter

    /**
     * Builds a dialog through CustomNormalDialog that explains who can see body details, with one
     * dismiss button.
     */
    private fun showHelpDialog() {
        CustomNormalDialog(this).apply {
            setTitle("保证您的个人隐私，身体情况\n内容仅供自己和管理师查看")
            addPositiveButton("知道了") { }
        }
    }

    /**
     * Highlights the publish button when both texts are non-empty; postDiaryText counts the title
     * prefix as content, so once the prefix is present the state depends on bodyState.
     */
    private fun setRightState() {
        rtb_right.isSelected = postDiaryText.isNotEmpty() && bodyState.isNotEmpty()
    }

    /**
     * Exits at once when an existing diary is unedited (no deleted pictures and diaryChanged
     * false), or when text and images are both empty; otherwise it asks before leaving.
     */
    private fun showBackDialog() {
        // 判空：如果原本有今日日记，且图片和日记内容没有修改过保存，直接退出
        if (hasDiaryToday && deletePics.isEmpty() && !diaryChanged) {
            finish()
            return
        }

        // 判空：如果日记文本与图片都为空，直接退出
        if (postDiaryText.isEmpty() && diaryImages.isEmpty()) {
            finish()
            return
        }

        // 否则弹出确认对话框
        CustomNormalDialog(this).apply {
            setTitle("帖子内容未保存，是否立即退出？")
            addNegativeButton("退出") {
                finish()
            }
            addPositiveButton("不退出") { }
        }
    }

    @SuppressLint("CheckResult")
    fun init() {
        // The presenter has to exist before loadData calls loadTopicDetail and before any click
        // reaches it.
        presenter = initPresenter()
        presenter.attach(attachView())
        presenter.init()
        CommonUtils.setLightMode(this, R.color.white, 0)
        // Paired with the unregister in onDestroy; this lets onHandleEvent receive permission
        // changes.
        EventBus.getDefault().register(this)

        timePickerDialog = TimePickerSheetDialog(this@PostDiaryActivity, object : TimePickerSheetDialog.OnTimeConfirmListener {
            override fun onTimeConfirmed(hour: Int, minute: Int) {
                locationText = "$hour:$minute"
            }
        })
    }

    /**
     * Runs after initView has created both adapters, because it registers listeners on them.
     */
    fun initEvent() {
        btn_back.setOnClickListener {
            showBackDialog()
        }
        // 获取固定前缀文本
        val titleText = postDiaryVm.buildTitleText()

        // 编辑框焦点变化监听
        binding.etPostDiaryText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 当编辑框获取焦点时
                if (binding.etPostDiaryText.text.isNullOrEmpty()) {
                    // 生成文本
                    val content = postDiaryVm.buildTitleText()
                    binding.etPostDiaryText.text.append(content)
                    // 设置光标为文本长度处
                    binding.etPostDiaryText.post {
                        binding.etPostDiaryText.setSelection(content.length)
                    }
                }
            }
        }

        // 添加文本变化监听器 更新输入字数
        binding.etPostDiaryText.addTextChangedListener(object : TextWatcher {
            val sb = SpannableStringBuilder(binding.etPostDiaryText.text)
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The first change (the echo from setText in setInitDada, or the prefix appended on
            // focus) only clears canUpdateText; later changes mark the diary as changed.
            override fun afterTextChanged(s: Editable?) {
                // 当文本发生变化时 默认是回显文本，不做处理
                // 判断时候监听文本变化
                if (canUpdateText) {
                    // 去除文字回显时的文本变化监听
                    canUpdateText = !canUpdateText
                } else {
                    // 标记文本发生变化
                    diaryChanged = true
                }
                // 确保文本中包含标题部分
                if (s != null && !s.contains(titleText)) {
                    // 如果文本发生变化但不包含标题部分，重新设置文本
                    s.replace(0, s.length, titleText)
                }
                // 计算用户实际输入内容长度（不包括标题部分）
                val actualLength = s.toString().length - titleText.length
                tv_diary_size.text = "$actualLength/140字"
                setRightState()
            }

        })

        // Returns false so normal touch handling still runs and focuses the field once it is made
        // focusable.
        et_edit_other_symptom.setOnTouchListener { view, _ ->
            et_edit_other_symptom.isFocusableInTouchMode = true
            false
        }
        et_edit_other_symptom.addTextChangedListener(
                AfterTextChangedWatcher {
                    // Counter for the symptom field, whose length is capped at 10 in initView.
                    tv_other_size.text = "${it.toString().length}/10字"
                })
        // A chip tap always counts as an edit; the other-symptom panel is toggled only when the
        // adapter reports the tap as selectable.
        aboutBodyAdapter.setOnItemClickListener { isCanSelect, isShowSymptom ->
            setRightState()
            diaryChanged = true
            if (isCanSelect) {
                cl_other_symptom.visibility = if (isShowSymptom) View.VISIBLE else View.GONE
            }
        }
        adapter.setActionListener(this)
        adapter.setDeleteListener(this)
        rtb_right.setOnClickListener(this)
        tv_location.setOnClickListener(this)
        iv_green_delete.setOnClickListener(this)
        tv_jurisdiction.setOnClickListener(this)
        tv_status_good.setOnClickListener(this)
        tv_status_bad.setOnClickListener(this)
        iv_using_help.setOnClickListener(this)
    }

    /**
     * Passes ll_container, so it needs the layout views and is called from init inside initView.
     */
    fun initPresenter(): PostDiaryPresenter =
            PostDiaryPresenter(this, this, ll_container)

    override fun getLayoutResId() = R.layout.activity_post_diary

    /**
     * Only http or https URLs map back to a server image id; local paths were never uploaded and
     * are ignored. The id is queued for deletion and its mapping removed, so a later match with
     * the same URL finds the next id.
     */
    override fun onItemDeleted(url: String) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            val imageId = imageIdToUrl.entries.find { it.value == url }?.key
            imageId?.let {
                deletePics.add(it)
                imageIdToUrl.remove(it)
            }
        }
    }

    /**
     * Read by the submit step as the list of server image ids to delete.
     */
    override val deletePicList: List<String> get() = deletePics

    fun attachView(): IPostDiary = this

    /**
     * init runs before the adapters are created because it does not use them; initEvent runs last
     * because it does.
     */
    override fun initView() {
        super.initView()
        init()
        tv_tittle.text = "日记"
        //长按拖拽监听
        val itemCallBack = ForWardingItemCallBack()
        itemHelper = ForWardingItemHelper(itemCallBack)
        //启用拖放
        itemHelper.setLongPressDragEnabled(true)
        //关闭滑动删除
        itemHelper.setItemViewSwipeEnabled(false)
        itemCallBack.setTouchListener(this)
        // Four-column grid for the post pictures.
        recycler_view_post_diary_pic.layoutManager = GridLayoutManager(this@PostDiaryActivity, 4, GridLayoutManager.VERTICAL, false)
        adapter = ForwardingAdapter()
        recycler_view_post_diary_pic.adapter = adapter
        itemHelper.attachToRecyclerView(recycler_view_post_diary_pic)
        rv_body_state.layoutManager = GridLayoutManager(this, 4)
        // Four-column chip grid; SpacesItemDecoration assumes the same column count.
        rv_body_state.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(this, 10f)))
        aboutBodyAdapter = AboutBodyStateAdapter()
        rv_body_state.adapter = aboutBodyAdapter
        StringUtils.setMaxLength(et_edit_other_symptom, 10)
        initEvent()
    }

    override fun loadData() {
        super.loadData()
        // setInitDada is the IPostDiary callback that fills the form from such a detail bean.
        presenter.loadTopicDetail()
    }

    override fun setInitDada(lastTopicDetailBean: LastTopicDetailBean) {
        ll_bottom.visibility = View.VISIBLE
        tv_current_time.text = DateFormatUtils.getCurrentTimeText()
        // The bean's hasDiaryTody decides between edit mode and a blank form.
        hasDiaryToday = lastTopicDetailBean.hasDiaryTody
        rtb_right.visibility = View.VISIBLE
        rtb_right.text = if (lastTopicDetailBean.hasDiaryTody) "重新发布" else "发布"
        val bodyStatus = arrayListOf<Int>()
        if (lastTopicDetailBean.hasDiaryTody) {
            // 有今天的日记，展示topic
            topicId = lastTopicDetailBean.topic.id
            // Stored line breaks arrive as <br> and are turned back into newlines for the editor.
            val topic = lastTopicDetailBean.topic.content.replace("<br>", "\n")
            // 设置回显文字
            val sb = SpannableStringBuilder()
            sb.append(postDiaryVm.buildTitleText())
            sb.append(topic)
            // This setText triggers the first afterTextChanged call, which is not counted as an
            // edit.
            et_post_diary_text.setText(sb)
            jurisdiction = lastTopicDetailBean.topic.permission
            // A status of "0" means good; otherwise it is a comma list of chip ids such as "3,7",
            // where each part must parse as an Int or toInt throws.
            val bodyState = lastTopicDetailBean.topic.physiclalStatus.split(",")
            if (bodyState.contains("0")) {
                // This is the first updateBodyStateSelection call, so it does not mark the diary
                // as changed.
                updateBodyStateSelection(true, false)
            } else {
                for (id in bodyState) {
                    bodyStatus.add(id.toInt())
                }
                updateBodyStateSelection(false, true)
                val physical = lastTopicDetailBean.allPhysiclalStatus
                // The panel opens when a remark exists or the last entry of allPhysiclalStatus is
                // selected; the list must be non-empty here or index size - 1 fails.
                if (!TextUtils.isEmpty(lastTopicDetailBean.topic.physiclalRemark) || bodyStatus.contains(physical[physical.size - 1].id)) {
                    cl_other_symptom.visibility = View.VISIBLE
                    et_edit_other_symptom.setText(lastTopicDetailBean.topic.physiclalRemark)
                }
            }
            // A stored position is shown locked, with the delete icon.
            setLocation(lastTopicDetailBean.topic.position, true)
            if (lastTopicDetailBean.topic.hasImage) {
                // 使用 imageId 作为标识，保存 originUrl 映射
                val urlList = mutableListOf<String>()
                lastTopicDetailBean.topic.imgList.forEach { img ->
                    // 将 imageId 和 originUrl 映射保存
                    imageIdToUrl[img.id] = img.originUrl
                    urlList.add(img.originUrl)
                }
                adapter.updateData(urlList, false)
            }
            // A canShow of 1 means shown; the submit step sends the same 1 or 0 back.
            binding.cbTodayData.isChecked =
                    lastTopicDetailBean.topic.canShow == 1
        } else {
            // 没有今天的日记，设置初始化状态
            updateBodyStateSelection(false, false)
        }
        // Restores the chip selection; for a new diary bodyStatus is empty.
        aboutBodyAdapter.setData(lastTopicDetailBean.allPhysiclalStatus, bodyStatus)
        setRightState()
        // Requested in both modes, after setLocation may already have locked a stored position.
        presenter.requestLocation()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rtb_right -> {
                // Checks are made in order: text without the prefix must be non-blank, then good
                // or bad must be chosen, then bodyState must be non-empty (a bad state with no
                // chips gives "").
                val postDiaryText = binding.etPostDiaryText.text.toString().drop(postDiaryVm.buildTitleText().length).trim()
                val bodyState = bodyState
                when {
                    postDiaryText.isEmpty() -> {
                        showToast("请先完善帖子内容才可发帖")
                        return
                    }
                    !isChoiceBodyState -> {
                        showToast("请选择今日身体状况")
                        return
                    }
                    bodyState.isEmpty() -> {
                        showToast("请选择身体相关症状")
                        return
                    }
                }
                val diaryImages = diaryImages
                val address = address
                val jurisdiction = this.jurisdiction
                val otherString = otherSymptom
                // Placeholder labels are sent as an empty location.
                val locationName = if ("所在位置" == address || "正在定位..." == address) "" else address
                val deletePicList = deletePicList
                showLoading()
                // 获取用户输入的实际内容（去掉标题部分）
                val actualContent = binding.etPostDiaryText.text.toString().drop(postDiaryVm.buildTitleText().length)
                postDiaryVm.createPostDiaryRequest(
                        diaryImages, locationName, jurisdiction, otherString, topicId, deletePicList, actualContent, bodyState, if (binding.cbTodayData.isChecked) {
                    1
                } else {
                    0
                })
                        .compose(BaseEntityTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // 刷新任务列表
                            EventBus.getDefault().post(MessageBean("task_refresh"))
                            hideLoading()
                            showToast(it.alertMsg)
                            // 修改已有日记时通知刷新
                            if (!TextUtils.isEmpty(topicId)) {
                                EventBus.getDefault().post(EventMessage(4, "POSTDIARY"))
                            }
                            // 有身体提示时展示，否则直接关闭
                            if (it.data?.physicalPrompt != null && it.data?.physicalPrompt?.size != 0) {
                                presenter.showPhysicalPrompt(it.data?.physicalPrompt!!)
                            } else {
                                finish()
                            }
                        }
                        .doOnError {
                            hideLoading()
                            // IOException messages are shown as they are; any other error gets the
                            // generic failure text.
                            if (it is IOException) {
                                showToast(it.message)
                            } else {
                                showToast("发帖失败")
                            }
                        }
                        .ixdelixSubscribe()
            }
            R.id.tv_location -> presenter.requestLocation()
            R.id.iv_green_delete -> presenter.resetLocation()
            R.id.tv_jurisdiction -> {
                // The chosen permission is handled in onHandleEvent when an EventMessage with code
                // 0 arrives.
                ForwardingJurisdictionActivity.launch(this@PostDiaryActivity, jurisdiction)
            }
            R.id.tv_status_good -> {
                updateBodyStateSelection(true, false)
            }
            R.id.tv_status_bad -> {
                updateBodyStateSelection(false, true)
            }
            R.id.iv_using_help -> {
                showHelpDialog()
            }
        }
    }

    /**
     * Releases the presenter, the EventBus registration made in init, and any running location
     * request.
     */
    override fun onDestroy() {
        presenter.detach()
        presenter.destroy()
        EventBus.getDefault().unregister(this)
        LocationHelper.getInstance(this).stopAllLocation()
        super.onDestroy()
    }

    override fun onAddClick(currentImageCount: Int) {
        // Allows 9 images in total; the selector is asked for the remainder, e.g. 3 when 6 are
        // present.
        if (currentImageCount == 9) {
            ToastUtils.show("最多只能选择9张图片哦")
            return
        }
        ImageSelectorActivity.start(this, 1, 9 - currentImageCount, 1, true, true, false, 2, 4)
    }

    override fun onItemClick(itemUrls: ArrayList<String>?, position: Int, imageView: ImageView?) {
        ImageViewerActivity.start(this@PostDiaryActivity, itemUrls, position)
    }

    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {

        // The last adapter position is never a drop target; a move onto it is reported as handled
        // but changes nothing.
        if (toPosition == adapter.itemCount - 1) return true
        //更新数据源
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(adapter.paths, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(adapter.paths, i, i - 1)
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(position: Int) {
    }

    /**
     * Returns the adapter's list directly, so it reflects drags and deletions.
     */
    override val diaryImages: List<String> get() = adapter.paths

    override val postDiaryText: String get() {
        return et_post_diary_text.text.toString().trim()
    }

    /**
     * The setter updates the label before storing: 0 uses string 0, 1 uses string _2 and 2 uses
     * string _1. Any other value is stored but leaves the label as it was.
     */
    override var jurisdiction: Int = 0
        set(type) {
        when (type) {
            0 -> tv_jurisdiction.setText(R.string.common_jurisdiction_0)
            1 -> tv_jurisdiction.setText(R.string.common_jurisdiction_2)
            2 -> tv_jurisdiction.setText(R.string.common_jurisdiction_1)
        }
        field = type
    }

    /**
     * True when either state button is selected.
     */
    override val isChoiceBodyState: Boolean get() {
        return !(!tv_status_good.isSelected && !tv_status_bad.isSelected)
    }

    /**
     * Good only gives "0". Both selected or neither gives "". Bad only gives the adapter's
     * selected chip string.
     */
    override val bodyState: String get() {
        return when {
            tv_status_good.isSelected && !tv_status_bad.isSelected -> "0"
            tv_status_good.isSelected || !tv_status_bad.isSelected -> ""
            else -> aboutBodyAdapter.getTextSelectString()
        }
    }

    override val address: String get() {
        return tv_location.text.toString().trim()
    }

    /**
     * The free-text symptom is sent only while bad is selected and its panel is visible; otherwise
     * "".
     */
    override val otherSymptom: String get() {
        var otherSymptom = ""
        if (tv_status_bad.isSelected && cl_other_symptom.visibility == View.VISIBLE) {
            otherSymptom = et_edit_other_symptom.text.toString().trim()
        }
        return otherSymptom
    }

    override fun showLoading() {
        com.dratavan.android.dialog.utils.LoadingDialogUtils.showLoading(this, "")
    }

    override fun hideLoading() {
        com.dratavan.android.dialog.utils.LoadingDialogUtils.dismissLoading(this)
    }

    override fun showToast(text: String?) {
        toast(text)
    }

    /**
     * Stops any running location request first. A locked location shows the delete icon, widens
     * the right padding to 20dp for it and disables tapping; unlocked uses 8dp and allows tapping
     * to locate again.
     */
    override fun setLocation(locationName: String, isLock: Boolean) {
        LocationHelper.getInstance(this).stopAllLocation()
        tv_location.text = locationName
        if (isLock) {
            tv_location.setPadding(DensityUtils.dp2px(this, 3f), 0,
                    DensityUtils.dp2px(this, 20f), 0)
            iv_green_delete.visibility = View.VISIBLE
            tv_location.isEnabled = false
        } else {
            tv_location.setPadding(DensityUtils.dp2px(this, 3f), 0,
                    DensityUtils.dp2px(this, 8f), 0)
            iv_green_delete.visibility = View.GONE
            tv_location.isEnabled = true
        }
    }

    override fun startLocation() {
        // This placeholder is filtered out in onClick if locating never succeeds.
        tv_location.text = "正在定位..."
        tv_location.setPadding(DensityUtils.dp2px(this, 3f), 0,
                DensityUtils.dp2px(this, 8f), 0)
        LocationHelper.getInstance(this).startLocation(LocationChangeListener())
    }

    override fun showNoHealthData() {
    }

    override fun showTimePicker() {
        // The check keeps a second show call from acting on a dialog that is already visible.
        if (!timePickerDialog.isShowing) {
            timePickerDialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            // Selected paths come back under "outputList"; a missing list is passed as empty.
            val list = data?.getStringArrayListExtra("outputList")
            adapter.updateData(list.orEmpty(), false)
        }
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val list = data?.getStringArrayListExtra("outputList")
            if (list != null && list.size == 1) {
                val image = list[0]
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(eventMessage: EventMessage) {
        when (eventMessage.eventCode) {
            0 -> {
                // The payload must be an Int, otherwise this cast throws.
                jurisdiction = eventMessage.eventDate as Int
            }
        }
    }

    override fun setUpBinding(binding: ActivityPostDiaryBinding?) {
        super.setUpBinding(binding)
        // Gives the layout the same view model instance used in code.
        binding?.vm = postDiaryVm
    }

    private fun updateBodyStateSelection(isGoodSelected: Boolean, isBadSelected: Boolean) {
        // The first call (the form fill in setInitDada) is not counted as an edit; every later
        // call is.
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad
        } else {
            diaryChanged = true
        }
        tv_status_good.isSelected = isGoodSelected
        tv_status_bad.isSelected = isBadSelected
        // The bad-reason section is visible only while bad is selected.
        ll_bad_reason.visibility = if (isBadSelected) View.VISIBLE else View.GONE
        setRightState()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key goes to the same exit check as the toolbar back button instead of
        // to super.
        return if (keyCode == KeyEvent.KEYCODE_BACK) { //监控返回键
            showBackDialog(); false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        /**
         * For a four-column grid, each chip gets a top gap and all but the last column get a right
         * gap, e.g. positions 3 and 7 have none.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            if (parent.getChildLayoutPosition(view) % 4 != 3) {
                outRect.right = space
            }
            outRect.top = space
        }
    }

    inner class LocationChangeListener : AMapLocationListener {
        override fun onLocationChanged(aMapLocation: AMapLocation) {
            // An errorCode of 0 means the fix succeeded; a failed or blank result leaves the
            // placeholder text in place.
            if (aMapLocation.errorCode == 0) {
                // Province, city and district are joined with no separator and shown locked.
                val address = aMapLocation.province + aMapLocation.city + aMapLocation.district
                if (!TextUtils.isEmpty(address.trim())) {
                    setLocation(address, true)
                }
            }
        }
    }

    /**
     * Adapts a lambda to TextWatcher; only afterTextChanged is forwarded, and a null Editable is
     * skipped.
     */
    inner class AfterTextChangedWatcher(private val listener: ((Editable) -> Unit)?) : TextWatcher {
        override fun afterTextChanged(edit: Editable?) {
            edit?.let { listener?.invoke(it) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

}
