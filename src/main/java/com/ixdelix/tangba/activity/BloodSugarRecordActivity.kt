/*
 * Shows a user's blood sugar records on three swipeable tabs (list, form, curve) and lets the
 * viewer share or save a picture of the page in view. setupViews settles whose records are shown,
 * builds the three fragments with one shared argument bundle and binds them to the pager and tab
 * strip. initListeners then wires the back, share and add buttons and a page listener that
 * switches swiping and the share button. initListeners dereferences viewPager, so setupViews must
 * run first. Every share path calls getBitmap again, which captures the fragment at the pager's
 * current index.
 */
package com.ixdelix.tangba.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.parseIntOrZero
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.tangba.R
import com.ixdelix.tangba.activity.fragment.BloodSugarCurveFragment
import com.ixdelix.tangba.activity.fragment.BloodSugarFormFragment
import com.ixdelix.tangba.activity.fragment.BloodSugarListFragment
import com.ixdelix.tangba.adapter.MyPagerAdapter
import com.ixdelix.tangba.app.TangbaApplication
import com.ixdelix.tangba.util.DisplayUtils
import com.flyco.tablayout.SlidingTabLayout
import com.dratavan.android.lib.widget.roundview.RoundButton
import com.yongchun.library.core.BaseAppCompatActivity
import com.yongchun.library.utils.StatusBarUtils
import com.yongchun.library.widget.NoScrollViewPager

/**
 * ARouter path by which other modules open this screen.
 */
@Route(path = "/tangba/function/bloodSugarRecordHistory")
class BloodSugarRecordActivity: BaseAppCompatActivity(), View.OnClickListener {

    /**
     * Filled by initFragments in list, form, curve order, so a pager index is also an index into
     * this list for getBitmap.
     */
    private var fragments : ArrayList<Fragment>? = null
    private var tabTitles : Array<String>? = null
    private var viewPager : NoScrollViewPager? = null
    /**
     * Zero counts as the signed-in user in isOtherUser, never as someone else.
     */
    private var userId : Int = 0
    /**
     * True only when the caller passed an explicit user_id extra.
     */
    private var isMember = false
    /**
     * Keyed by fragment class name, so a second initFragments call on the same activity reuses the
     * earlier instances instead of creating new ones.
     */
    private val fragmentCache = HashMap<String, Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_bloodsugarrecord
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        initStatusBar()
        //需要截屏的layout
        val ll_screenshot_area = findViewById<LinearLayout>(R.id.ll_screenshot_area)
        val slidingTabLayout = findViewById<SlidingTabLayout>(R.id.sliding_tab_layout)
        viewPager = findViewById(R.id.view_pager)

        //根据id数据初始化不同的fragment list
        val userId = intent.getIntExtra("user_id",-1)
        if (userId != -1) {
            this.userId = userId
            isMember = true
        } else {
            // Integer.valueOf throws NumberFormatException if the stored id string is not a plain
            // integer.
            this.userId = Integer.valueOf(UserConfigProvider.getInstanceOrCreate().userId)
        }
        // Records of another user cannot be shared from here, so the share entry is removed.
        if (isOtherUser()) {
            findViewById<TextView>(R.id.tv_share).visibility = View.GONE
        }
        val isHideList = intent.getBooleanExtra("is_hide_list", false)
        initFragments()

        val myAdapter = MyPagerAdapter(supportFragmentManager,fragments, tabTitles)
        viewPager!!.adapter = myAdapter
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs does
        // not rebuild their views.
        viewPager!!.offscreenPageLimit = 3
        slidingTabLayout.setViewPager(viewPager!!)
    }

    /**
     * Example: userId 42 with signed-in id 42 gives false; 42 with signed-in id 7 gives true;
     * userId 0 always gives false.
     */
    private fun isOtherUser() = userId != 0 && userId != UserConfigProvider.getInstanceOrCreate().userId.parseIntOrZero()

    private fun initFragments() {
        fragments = ArrayList()
        tabTitles = resources.getStringArray(R.array.blood_tab_list)
        // One Bundle instance is handed to all three new fragments, each reading user_id and
        // is_member from it.
        var bundle = Bundle()
        bundle.putInt("user_id", userId)
        bundle.putBoolean("is_member", isMember)
        // A cached fragment keeps the arguments it was first given, even if userId has changed
        // since.
        if (fragmentCache.containsKey(BloodSugarListFragment::class.java.name)) {
            fragments!!.add(fragmentCache[BloodSugarListFragment::class.java.name]!!)
        } else {
            fragments!!.add(BloodSugarListFragment().apply {
                arguments = bundle
                fragmentCache[BloodSugarListFragment::class.java.name] = this
            })
        }

        if (fragmentCache.containsKey(BloodSugarFormFragment::class.java.name)) {
            fragments!!.add(fragmentCache[BloodSugarFormFragment::class.java.name]!!)
        } else {
            fragments!!.add(BloodSugarFormFragment().apply {
                arguments = bundle
                fragmentCache[BloodSugarFormFragment::class.java.name] = this
            })
        }

        if (fragmentCache.containsKey(BloodSugarCurveFragment::class.java.name)) {
            fragments!!.add(fragmentCache[BloodSugarCurveFragment::class.java.name]!!)
        } else {
            fragments!!.add(BloodSugarCurveFragment().apply {
                arguments = bundle
                fragmentCache[BloodSugarCurveFragment::class.java.name] = this
            })
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    /**
     * Picks the fragment shown by the pager, draws its root view into a bitmap and rounds the
     * corners with radius 20.
     */
    private fun getBitmap(view: View): Bitmap {
        //根据当前viewpager选择不同的截屏中心区域

        var viewPager = findViewById<NoScrollViewPager>(R.id.view_pager)
        var currentFragment = fragments?.get(viewPager.currentItem)
        return BitmapUtils.toRoundedBitmap(BitmapUtils.captureView(currentFragment?.view, false), 20f)
    }

    private fun initStatusBar() {
        val bar = findViewById<View>(R.id.status_bar)
        StatusBarUtils.setStatusBarAlpha(window, 0f)
        //修改为深色，必须与上面的代码结合
        StatusBarUtils.setDarkMode(this)
        // Sizes the placeholder bar to the system status bar height so content starts below the
        // now transparent status bar.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(TangbaApplication.initDratavanLib()))
        bar.layoutParams = params
    }

    /**
     * 保存数据到本地
     */
    private fun saveContentLocal(view: View) {
        BitmapSaver.saveLocal(getBitmap(view))
    }

    /**
     * 构建要分享的数据
     */
    private fun setShareContentDataByWechat(manager: WeChatShare, view: View): WeChatShare.ShareContent {
        // Each call makes a fresh capture of the current page rather than reusing the preview
        // image.
        val bitmap = getBitmap(view)
        return manager.newImageContent(R.drawable.umeng_push_notification_default_large_icon, bitmap)
    }

    // 分享到朋友圈
    private fun shareByPYQ(view: View) {
        val manager = WeChatShare.getInstance(this)
        if (!manager.isWXAppInstalled()) {
            ToastUtils.show("请安装微信后再分享哦")
            return
        }
        // The last argument selects the WeChat target; this method passes 1 and shareByWeiChat
        // passes 0.
        manager.share(setShareContentDataByWechat(manager,view), 1)
    }

    // 分享到微信
    private fun shareByWeiChat(view: View) {
        val manager = WeChatShare.getInstance(this)
        if (!manager.isWXAppInstalled()) {
            ToastUtils.show("请安装微信后再分享哦")
            return
        }
        manager.share(setShareContentDataByWechat(manager,view), 0)
    }

    /*
    分享内容到社区
     */
    private fun shareContentByIxdelix(view: View) {
        val bitmap = getBitmap(view)
        // Millisecond timestamp as the name so repeated saves get distinct files.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        BitmapSaver.getInstance().save(fileName, bitmap, object : BitmapSaver.SaveCallback {
            override fun onSuccess(path: String) {

                //使用集合，尽管只传一张图片，也只能传集合
                val images = ArrayList<String>()
                // The path is rebuilt from fileName with BitmapSaver.getPath, not taken from the
                // callback's path argument.
                val dir = BitmapSaver.getPath(fileName)
                images.add(dir)
                val forwardingCenter = ForwardingCenter(3,
                        null, null, null, images, null)
                ForwardingActivity.start(this@BloodSugarRecordActivity, forwardingCenter)
            }

            override fun onFail() {
                ToastUtils.show("保存失败")
            }

        })
    }

    /**
     * Shows a full-screen bottom dialog with a preview of the current page and one button per
     * share target.
     */
    private fun showShare() {
        val bottomDialog = Dialog(this, R.style.bottom_dialog)
        val convertView = View.inflate(this, R.layout.blood_sugar_share_dialog, null)
        bottomDialog.setContentView(convertView)
        val dialogWindow = bottomDialog.window
        // Sizing and button wiring happen only when the dialog has a window; without one, the
        // dialog is shown with no listeners attached.
        if (dialogWindow != null) {
            val attributes = dialogWindow.attributes
            attributes.width = ScreenUtils.getScreenWidth(this)
            attributes.height = ScreenUtils.getScreenHeight(this)
            dialogWindow.attributes = attributes
            //分享方式预览
            val previewImage = convertView.findViewById<ImageView>(R.id.preview_iv)
            // The preview is captured once when the dialog opens; each button below captures the
            // page again.
            previewImage.setImageBitmap(getBitmap(previewImage))
            convertView.findViewById<View>(R.id.tv_close)
                    .setOnClickListener { bottomDialog.dismiss() }
            convertView.findViewById<View>(R.id.btn_share_pyq).setOnClickListener {
                shareByPYQ(previewImage)
                // Each button dismisses the dialog right after starting its share or save.
                bottomDialog.dismiss()
            }
            convertView.findViewById<View>(R.id.btn_share_wechat).setOnClickListener {
                shareByWeiChat(previewImage)
                bottomDialog.dismiss()
            }
            convertView.findViewById<View>(R.id.btn_share_webo).setOnClickListener {
                shareContentByWeBo(previewImage)
                bottomDialog.dismiss()
            }
            convertView.findViewById<View>(R.id.btn_share_community).setOnClickListener {
                shareContentByIxdelix(previewImage)
                bottomDialog.dismiss()
            }
            convertView.findViewById<View>(R.id.btn_share_save).setOnClickListener {
                saveContentLocal(previewImage)
                bottomDialog.dismiss()
            }
        }
        bottomDialog.show()
    }

    override fun initListeners() {
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_share).setOnClickListener(this)
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val tvShare = findViewById<TextView>(R.id.tv_share)
                // The listener fires only on page changes, not for the page shown at start, so the
                // first page's state comes from setupViews and the layout. Returning to page 0
                // disables swiping and hides sharing; the other pages enable both, with sharing
                // still hidden for another user's records.
                if (position == 0) {
                    //第一个图不能滑动
                    viewPager!!.setScroll(false)
                    tvShare.visibility = View.GONE
                } else {
                    viewPager!!.setScroll(true)
                    tvShare.visibility = if (isOtherUser()) View.GONE else View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        findViewById<RoundButton>(R.id.add_blood_record).setOnClickListener {
            // Opens record entry prefilled with the current meal period, under request code 100.
            RecordActivity.launcher.start(this@BloodSugarRecordActivity, DateBloodInfo(timeStatus = MealTimeHelper.currentMealTime), requestCode = 100)
        }
    }

    override fun onClick(v: View) {
        // Handles only the back and share views registered in initListeners; any other id is
        // ignored.
        when (v.id) {
            R.id.iv_back -> this@BloodSugarRecordActivity.finish()
            R.id.tv_share -> showShare()
        }
    }

    companion object {}

    /**
     * Sends only the captured page image to Weibo; the three content fields are passed as null.
     */
    protected fun shareContentByWeBo(rootView: View) {
        val manager = WeiboShare.getInstance(this)
        val bitmap = getBitmap(rootView)
        val weiboMultiMessage = manager.createContent(null, null, null)
        val imageObj = manager.createImage(bitmap, 0)
        manager.shareToWeibo(weiboMultiMessage, imageObj)
    }
}
