/*
 * Composes a post, optionally forwarding the ForwardingCenter passed in by the companion start
 * method. The screen has a 140-character rich editor that can hold up to three topic items, a
 * four-column image grid that allows up to nine images and can be reordered by long-press drag, an
 * AMap location label and a visibility setting. init reads the intent extra and builds the drag
 * helper, and initView creates the adapter and attaches that helper if it already exists. initData
 * hands the center to the presenter and inserts the preset topics. ForwardingPresenter reads the
 * draft back through the ShareView getters.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.commonlibrary.widget.RightTittleButton
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.commonlibrary.widget.richeditor.InsertModel
import com.ixdelix.commonlibrary.widget.richeditor.RichEditor
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.bean.communitymodule.BookBean
import com.ixdelix.dataserviceslibrary.imageviewer.ImageViewerActivity
import com.ixdelix.dataserviceslibrary.manager.LocationHelper
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingPresenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemCallBack
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemHelper
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemTouchListener
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForwardingAdapter
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.util.Collections

import kotlinx.android.synthetic.main.activity_forwarding.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForwardingActivity : BaseLifeMVPActivity<ShareView, ForwardingPresenter>(), ShareView, View.OnClickListener, ForWardingItemTouchListener, ForwardingAdapter.ForwardingActionListener {
    private lateinit var mForwardingCenter: ForwardingCenter
    private lateinit var mAdapter: ForwardingAdapter
    /**
     * Visibility setting, 0 by default. It is changed only by type-0 EventBus messages in
     * onHandleEvent.
     */
    private var jurisdiction = 0
    /**
     * Passed to publishTopic. It is set true when the forwarding type is 3, and cleared whenever
     * the image picker is opened.
     */
    private var anonymous: Boolean = false

    private var itemHelper: ForWardingItemHelper? = null
    /**
     * Topic beans shown as editor items. syncBookBeans prunes this list before the presenter reads
     * it, so that it matches what is left in the editor.
     */
    private val bookBeans = ArrayList<BookBean>()



    private fun openTopicPicker() {
        // The limit counts insert items already in the editor, so at most three topics get in
        // through the picker. Request code 144 is matched in onActivityResult.
        if (et_shuoshuo.richInsertList.size < 3) {
            startActivityForResult(Intent(this, TopicListActivity::class.java), 144)
        } else {
            ToastUtils2.showToast("最多只可选择3个话题")
        }
    }

    /**
     * Rebuilds the list in editor order, keeping for each insert item the first bean whose name
     * matches once every "#" is stripped. Beans whose item was deleted drop out. For example,
     * beans [A, B, C] with editor items #B#, #A# become [B, A]. Two items with the same text add
     * the same bean twice.
     */
    private fun syncBookBeans(){
        var richInsertList = et_shuoshuo.richInsertList
        val bookBeans = ArrayList<BookBean>()
        for (insertModel in richInsertList) {
            val content = insertModel.insertContent
            val mentTopic = content.replace("#", "")
            for (index in 0 until this.bookBeans.size) {
                if (this.bookBeans[index].name.replace("#", "") == mentTopic) {
                    bookBeans.add(this.bookBeans[index])
                    break
                }
            }
        }
        this.bookBeans.clear()
        this.bookBeans.addAll(bookBeans)
    }

    private fun showLocating() {
        tv_location.text = "正在定位..."
        tv_location.setPadding(DensityUtils.dp2px(this, 3f), 0, DensityUtils.dp2px(this, 8f), 0)
    }

    private fun openImagePicker(){
        // The limit checks at 9 or more, while onAddClick checks only for exactly 9.
        if (mAdapter.imagePaths.size >= 9) {
            ToastUtils2.showToast("最多只能选择9张图片哦")
            return
        }
        anonymous = false
        ImageSelectorActivity.start(this, 1, 9 - mAdapter.imagePaths.size, 1, true, true, false, 2, 2)
    }

    override fun finishActivity(integer: Int?) {
        // A null id skips the chat update, but the activity still finishes.
        integer?.run {
            ProviderManager.ixdelixProvider?.setCurrentChat(WebUrls.topicUrl(integer))
        }

        finish()
    }

    override fun attachView(): ShareView {
        return attachShareView()
    }

    override fun isShareable(): Boolean {
        // Returns true exactly when the trimmed rich content is empty.
        return et_shuoshuo.richContent.trim().isEmpty()
    }

    override fun getBooks(): MutableList<BookBean> {
        syncBookBeans()
        return bookBeans
    }

    override val forwardAdapter: ForwardingAdapter
        get() = mAdapter

    override fun getShareTitle(): String {
        return et_shuoshuo.text.toString().trim()
    }

    override fun getShareContent(): String {
        // Returns the location label text, which may be the placeholder or the "locating" text
        // rather than a place.
        return tv_location.text.toString().trim()
    }

    override fun getShareType(): Int {
        return jurisdiction
    }

    @SuppressLint("CheckResult")
    override fun init() {
        CommonUtils.setLightMode(this)
        // Location starts automatically only if both location permissions are granted. Otherwise
        // the user can tap the label later.
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(Consumer<Boolean> {
            if (it) {
                startLocation()
            }
        })
        val callback = ForWardingItemCallBack()
        // The callback forwards drag moves to onMove. Swiping is turned off, so onSwiped is never
        // reached through this helper.
        itemHelper = ForWardingItemHelper(callback)
        itemHelper?.setLongPressDragEnabled(true)
        itemHelper?.setItemViewSwipeEnabled(false)
        callback.setTouchListener(this)

        // Throws if the extra is missing or is not a ForwardingCenter, so this activity must be
        // opened through the start method.
        mForwardingCenter = intent.getSerializableExtra("FORWARDING_CENTER") as ForwardingCenter
        if (mForwardingCenter.forwardingType == 3) {
            anonymous = true
        }
        if (mForwardingCenter.bookBeans != null) {
            bookBeans.addAll(mForwardingCenter.bookBeans)
        }
    }

    override fun initData() {
        title_name.text = "发帖"

        mPresenter.showForwardingCenter(mForwardingCenter)
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        jurisdiction = 0
        for (bookBean in bookBeans) {
            // Preset topics are inserted with the same prefix and colour that onActivityResult
            // uses for picked topics.
            et_shuoshuo.insertRichItem(InsertModel("#", bookBean.name, "#3D86DC"))
        }
    }

    override fun initEvent() {
        btn_back.setOnClickListener(this)
        rtb_right.setOnClickListener(this)
        tv_location.setOnClickListener(this)
        iv_green_delete.setOnClickListener(this)
        tv_jurisdiction.setOnClickListener(this)
        iv_choice_pic.setOnClickListener(this)
        iv_choice_topic.setOnClickListener(this)
        mAdapter.setActionListener(this)
        // The counter shows the rich content length, not the raw text length, against the 140
        // limit.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(et_shuoshuo).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(Consumer<CharSequence> {
            val content = et_shuoshuo.richContent
            val contentCount = content.length.toString() + "/140字"
            tv_max_text_size.text = contentCount
        })
    }

    override fun initPresenter(): ForwardingPresenter {
        return ForwardingPresenter(this, this)
    }

    protected fun attachShareView(): ShareView {
        return this
    }

    override fun initLayout(): Int {
        return R.layout.activity_forwarding
    }

    override fun initView() {
        // Vertical scrolling is turned off, so the grid never scrolls by itself.
        val layoutManager = object : GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mAdapter = ForwardingAdapter()
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = mAdapter
        // The safe call attaches drag support only if init has already created the helper.
        itemHelper?.attachToRecyclerView(recycler_view)

        et_shuoshuo.maxContentLength = 140
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Image results carrying "outputList" go straight to the adapter.
        if (requestCode == 66 && resultCode == android.app.Activity.RESULT_OK) {
            val stringArrayListExtra = data?.getStringArrayListExtra("outputList")
            stringArrayListExtra?.run {
                mAdapter.updateData(this, false)
            }
        }
        if (requestCode == 144 && resultCode == Activity.RESULT_OK) {
            val bookBean = data?.getSerializableExtra("BOOK_MARK") as BookBean?
            if (bookBean != null && et_shuoshuo.richContent.length < 140) {
                et_shuoshuo.insertRichItem(InsertModel("#", bookBean.name.replace("#", "", true), "#3D86DC"))
                bookBeans.add(bookBean)
            }
        }
    }

    override fun onAddClick(count: Int) {
        anonymous = false
        // Only an exact count of 9 is rejected. Any other count opens the picker for the remaining
        // slots.
        if (count == 9) {
            ToastUtils2.showToast("最多只能选择9张图片哦")
            return
        }
        ImageSelectorActivity.start(this, 1, 9 - count, 1, true, true, false, 2, 2)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back ->
                mPresenter.showBackDialog()
            R.id.rtb_right -> {
                mPresenter.publishTopic(anonymous)
            }
            R.id.iv_green_delete -> {
                setLocation("所在位置", false)
            }
            R.id.tv_location -> {
                startLocation()
            }
            R.id.tv_jurisdiction -> {
                ForwardingJurisdictionActivity.launch(this, jurisdiction)
            }
            R.id.iv_choice_pic -> {
                openImagePicker()
            }
            R.id.iv_choice_topic -> {
                openTopicPicker()
            }
            // Opens the system location settings screen. A new task flag is set on the intent.
            R.id.confirm -> {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        // Location updates stop before the EventBus unregister and before super.onDestroy.
        stopLocation()
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center: EventMessage) {
        if (center.type == 0) { // jurisdiction
            // The cast throws if a type-0 message carries anything other than an Int.
            jurisdiction = center.data as Int
            setJurisdiction(jurisdiction)
        }
    }

    override fun onItemClick(paths: ArrayList<String>?, position: Int, view: ImageView?) {
        ImageViewerActivity.start(this, paths, position)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes through the presenter's dialog. Returning without calling super skips the
        // default Activity back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            mPresenter.showBackDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        //不需要移动到加号的位置
        if (toPosition == mAdapter.itemCount - 1) {
            return true
        }
        if (fromPosition < toPosition) {
            // Adjacent swaps shift every item in between by one place. For a move from 0 to 2,
            // swap(0,1) then swap(1,2) carries the first path to index 2 and moves the others up.
            for (i in fromPosition until toPosition) {
                Collections.swap(mAdapter.imagePaths, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mAdapter.imagePaths, i, i - 1)
            }
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 200 is checked here, and only its first grant result.
        if (requestCode == 200 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast("请开启定位权限哦")
        }
    }

    override fun onSwiped(position: Int) {
    }

    fun setJurisdiction(type: Int) {
        val text: String
        // Type 1 maps to common_jurisdiction_2 and type 2 to common_jurisdiction_1. Any unknown
        // type clears the label.
        text = when (type) {
            1 -> getString(R.string.common_jurisdiction_2)
            2 -> getString(R.string.common_jurisdiction_1)
            0 -> getString(R.string.common_jurisdiction_0)
            else -> ""
        }
        tv_jurisdiction.text = text
    }

    fun setLocation(location: String, hasLocation: Boolean) {
        tv_location.text = location
        // With a location set, the label is disabled so a tap can't restart locating, and the
        // delete icon is shown. Tapping the icon calls this with false, which restores the
        // placeholder and re-enables the label.
        if (hasLocation) {
            tv_location.setPadding(DensityUtils.dp2px(this, 3f), 0, DensityUtils.dp2px(this, 20f), 0)
            iv_green_delete.visibility = View.VISIBLE
            tv_location.isEnabled = false
        } else {
            tv_location.setPadding(DensityUtils.dp2px(this, 3f), 0, DensityUtils.dp2px(this, 8f), 0)
            iv_green_delete.visibility = View.GONE
            tv_location.isEnabled = true
        }
    }

    fun startLocation() {
        showLocating()
        // Each call passes a new listener instance to the shared LocationHelper.
        LocationHelper.getInstance(this).startLocation(LocationListener())
    }

    fun stopLocation() {
        LocationHelper.getInstance(this).stopAllLocation()
    }

    inner class LocationListener : AMapLocationListener {
        override fun onLocationChanged(aMapLocation: AMapLocation) {
            // Only error code 0 updates the label, and other results are ignored, so the label
            // keeps "locating" until a fix arrives. After the first fix, locating stops.
            if (aMapLocation.errorCode == 0) {
                val city = aMapLocation.province + aMapLocation.city + aMapLocation.district
                // AMap may call back off the main thread, so the view update is posted to it.
                App.runOnMainThread(Runnable { setLocation(city, true) })
                stopLocation()
            }
        }
    }

    companion object {
        fun start(context: Context, forwardingCenter: ForwardingCenter){
            val intent = Intent(context, ForwardingActivity::class.java)
            // The ForwardingCenter is sent as a Serializable extra under the key that init reads.
            intent.putExtra("FORWARDING_CENTER", forwardingCenter)
            context.startActivity(intent)
        }
    }
}
