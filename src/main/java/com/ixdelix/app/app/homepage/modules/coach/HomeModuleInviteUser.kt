/*
 * Shows a coach module with two invite options, a share link and a QR code. The activity-scoped
 * view model loads invitation info and hands it back through a function property. That callback
 * stores the info and attaches the click listeners, so the buttons only respond after info has
 * arrived. The link option opens a share sheet that sends register_url to a WeChat chat, the
 * WeChat timeline or Weibo. The QR option opens Face2FaceShareActivity with the info's url. All
 * three share messages use the same title, the same thumbnail icon and the same description, built
 * from the nickname and the masked phone number.
 */
package com.ixdelix.app.app.homepage.modules.coach

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.activity.Face2FaceShareActivity
import com.ixdelix.app.databinding.HomeModuleCoachInviteUserBinding
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.InvitationInfoBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.flyco.roundview.RoundFrameLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

class HomeModuleInviteUser : MBaseFragment<HomeModuleCoachInviteUserBinding>(), IHomeModule {

    /**
     * Shared with other fragments in the same activity under this key; first access needs the
     * fragment attached.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            "HomeInviteUserViewModel",
            HomeInviteUserViewModel::class.java
        )
    }

    override fun setUpBinding(binding: HomeModuleCoachInviteUserBinding?) {
        super.setUpBinding(binding)
        binding?.homeInviteUserViewModel = viewModel
        binding?.lifecycleOwner = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_coach_invite_user
    }

    override fun initView() {
        super.initView()
    }

    /**
     * Null until the first callback; share and QR actions then pass null URLs.
     */
    private var invitationInfo: InvitationInfoBean? = null
    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Each callback replaces the stored info and re-attaches the listeners; setOnClickListener
        // replaces the earlier listener rather than adding another.
        viewModel.invitationInfoData = {
            invitationInfo = it
            initEvent()
        }
    }

    override fun loadData(reload: Boolean) {
        super.loadData(reload)
        // The fragment itself is passed to the view model's loader.
        viewModel.loadInviteQrCode(this)
    }

    private fun initEvent() {
        requireView().findViewById<RoundFrameLayout>(R.id.on_url_invite_rfl)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MobclickBean.onEvent("coach400_invitation_link")
                    showSharePop()
                }
            })
        requireView().findViewById<RoundFrameLayout>(R.id.on_qr_code_invite_rfl)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MobclickBean.onEvent("coach400_QR_code")
                    val intent = Intent(context, Face2FaceShareActivity::class.java)
                    // The QR screen gets the info's url, while the share methods below use
                    // register_url instead.
                    intent.putExtra("erweima_url", invitationInfo?.url)
                    startActivity(intent)
                }
            })
    }

    private fun showSharePop() {
        val iwxapi: IWXAPI =
            WeChatShare.getInstance(activity).api
        // If WeChat is not installed, only a toast is shown and the Weibo option is not offered
        // either.
        if (iwxapi.isWXAppInstalled()) {
            // The dialog's own share hooks are left empty; the choices are handled by the item
            // listener below.
            val dialog = object : ShareSheetDialog(false, false, activity!!) {
                override fun shareByIxdelix() {}
                override fun saveLocal() {}
                override fun setShareContentData(manager: WeChatShare): WeChatShare.ShareContent? {
                    return null
                }
                override fun shareByWeBo(manager: WeiboShare) {}
            }
            dialog.setOnShareItemClickListener { id ->
                when (id) {
                    0 -> {
                        shareWebpageToTimeline()
                        MobclickBean.onEvent("coach400_invitation_link_success")
                    }
                    1 -> {
                        shareWebpageToSession()
                        MobclickBean.onEvent("coach400_invitation_link_success")
                    }
                    2 -> {
                        shareToWeibo()
                        MobclickBean.onEvent("coach400_invitation_link_success")
                    }
                }
            }
            // Guards against calling show on a dialog that is already visible.
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            ToastUtils2.showToast(getString(R.string.wxapi_not))
        }
    }

    // 返回用户昵称
    fun getNickname(): String? {
        var userConfig = UserConfigProvider.getInstance().userInfo
        return userConfig.nickname
    }

    // 返回第 4 至 7 位打码后的手机号
    fun getPhoneNumber(): String {
        var userConfig = UserConfigProvider.getInstance().userInfo
        var builder = StringBuilder("")
        // count is the character index; indexes 3 to 6 are masked. For example, "13812345678"
        // becomes "138****5678", and a shorter input such as "12345" becomes "123**".
        var count = 0
        userConfig.phone_number.forEach {
            if (3 <= count && count <= 6) {
                builder.append('*')
            } else {
                builder.append(it)
            }
            count++
        }
        return builder.toString()
    }

    private fun shareWebpageToSession() {
        // The icon is decoded on every share and turned into JPEG thumbnail bytes by BitmapUtils.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = invitationInfo?.register_url
        val msg = WXMediaMessage(webpage)
        msg.title = getString(R.string.share_title)
        msg.description =
            getNickname() + "(" + getPhoneNumber() + ")" + getString(R.string.share_content_eg)
        //设置消息的缩略图
        msg.thumbData = BitmapUtils.toJpegBytes(bitmap, true);
        val req = SendMessageToWX.Req()
        req.transaction = "about"
        req.message = msg
        // The chat scene is the only setting that differs from shareWebpageToTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession

        val api = WeChatShare.getInstance(activity).api
        api.sendReq(req)
    }

    private fun shareWebpageToTimeline() {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = invitationInfo?.register_url
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon)
        val msg = WXMediaMessage(webpage)
        msg.title = getString(R.string.share_title)
        msg.description =
            getNickname() + "(" + getPhoneNumber() + ")" + getString(R.string.share_content_eg)
        //设置消息的缩略图
        msg.thumbData = BitmapUtils.toJpegBytes(bitmap, true);
        val req = SendMessageToWX.Req()
        req.transaction = "about"
        req.message = msg
        // Uses the timeline scene; the other fields match shareWebpageToSession.
        req.scene = SendMessageToWX.Req.WXSceneTimeline

        val api = WeChatShare.getInstance(activity).api
        api.sendReq(req)
    }

    private fun shareToWeibo() {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon)
        val weiboShare = WeiboShare.getInstance(activity)
        val title = getString(R.string.share_title)
        val description =
            getNickname() + "(" + getPhoneNumber() + ")" + getString(R.string.share_content_eg)
        val url = invitationInfo?.register_url
        // The Weibo post uses the same title, description and register_url as the WeChat shares,
        // and its image is built from the decoded icon together with its resource id.
        val weiboContent = weiboShare.createContent(title, description, url)
        val imageObj = weiboShare.createImage(bitmap, R.drawable.icon)
        weiboShare.shareToWeibo(weiboContent, imageObj)
    }
}
