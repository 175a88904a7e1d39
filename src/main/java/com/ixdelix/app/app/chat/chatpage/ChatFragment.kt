/*
 * Runs the chat screen for one-to-one chats (chatType 1) and group chats (chatType 2) on top of
 * EaseChatFragment, adding menu items, send checks, mentions, recall, invite handling and result
 * handling. onCreateView inflates the binding and joins EventBus, onActivityCreated reads the
 * arguments and calls loadData, and the base class then calls back into initView and setUpView,
 * which register ImManager, broadcast and input listeners that onDestroy and onDestroyView remove
 * again. Typed text passes from the send button through CheckBannedWordsMapper to
 * hasBannerWordsDealWith and checkBannedWords before reaching sendTextMessage or sendAtMessage.
 * Every sending path checks the shared canSend flag and shows blockedTip when it is false;
 * checkCanSend recomputes both on incoming messages, consult events and broadcasts. mentionList
 * records inserted mentions so that one backspace can delete a whole mention.
 */
package com.ixdelix.app.app.chat.chatpage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.dratavan.android.lib.utils.KeyboardUtil

import com.ixdelix.app.R
import com.ixdelix.app.activity.ChatGroupSettingActivity
import com.ixdelix.app.activity.ChatGroupToSingleActivity
import com.ixdelix.app.activity.ChatUserInfoActivity
import com.ixdelix.app.activity.CommodityActivity
import com.ixdelix.app.activity.coach.CoachQuickRespActivity
import com.ixdelix.app.activity.evaluate.CoachEvaluationActivity
import com.ixdelix.app.app.chat.EaseChatFragment
import com.ixdelix.app.app.chat.VerbalTrickLibraryFragment
import com.ixdelix.app.app.easemob.EmMessageDelegate
import com.ixdelix.app.app.mine.favorite.MyFavoriteFragment
import com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel
import com.ixdelix.app.databinding.EaseFragmentChatBinding
import com.ixdelix.app.util.ImManager
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.ImMessageDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.loadingdialog.view.LoadingDialog
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.toImageMultipartBody
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ApplyBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ApplyProBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CommodityListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.QuickRespBean
import com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.chat.helper.EaseAtMessageHelper
import com.ixdelix.dataserviceslibrary.chat.utils.EmojiFormatter
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader
import com.ixdelix.dataserviceslibrary.dao.GroupContactsInfoDataDao
import com.ixdelix.dataserviceslibrary.dao.IDGroupDataDao
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.ConsultInfoData
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.huanxin.domain.EaseEmojicon
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback
import com.ixdelix.dataserviceslibrary.net.NetRequester
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribeBy
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.loginmodule.ui.create.fragment.BirthdayFragment
import com.google.gson.Gson
import com.dratavan.android.dialog.utils.dismissLoadingDialog
import com.dratavan.android.dialog.utils.showLoadingDialog
import com.dratavan.android.lib.extension.fromJson
import com.dratavan.android.lib.extension.printLog
import com.dratavan.android.lib.extension.toast
import com.dratavan.android.lib.utils.observeKeyboardState
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.adapter.EaseMessageAdapter
import com.hyphenate.easeui.ui.EaseGaodeMapActivity
import com.hyphenate.easeui.widget.EaseChatExtendMenu
import com.hyphenate.easeui.widget.chatrow.IxdeLixEaseChatRowApply
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider
import com.hyphenate.exceptions.HyphenateException
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban

/**
 * Besides the chat base class, this fragment is its own chat helper, message dialog listener,
 * ImManager receiver, chat and state listener, and adapter view hook. setUpView registers it with
 * ImManager, and onDestroy removes the same registrations.
 */
class ChatFragment : EaseChatFragment(), EaseChatFragment.EaseChatFragmentHelper, ImMessageDialog.MessageActionListener,
    ImManager.MessageReceiver, ImManager.ChatMessageListener, ImManager.StateListener,
    EaseMessageAdapter.EaseMessageAdapterOnGetView {

    /**
     * Holds the dialog from the most recent showLoading call. hideLoading closes it through !!, so
     * hideLoading may only run after at least one showLoading.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Built on the first long click on a bubble and reused after that. bindMessage points it at
     * each new message.
     */
    private var messageActionDialog: ImMessageDialog? = null
    /**
     * Send gate read by onSendMessage, onBigExpressionClicked, onPressToSpeakBtnTouch,
     * onToggleMoreClicked and checkBannedWords. It starts true, and checkCanSend or the consult
     * listener replace it later.
     */
    private var canSend = true
    /**
     * Text shown through showTip whenever canSend is false. checkCanSend rewrites it for a
     * finished consult, and the consult listener and the dealer-code broadcast rewrite it too.
     */
    private var blockedTip = "你们已经不是好友关系"
    /**
     * Read from the "userId" argument. Group queries use it as the group id, invite and command
     * messages are addressed to it, and several ChatUserInfoActivity calls unwrap it with !!.
     */
    private var userId: String? = null
    /**
     * Read from the "chatType" argument before super.onActivityCreated. The code treats 1 as a
     * one-to-one chat and 2 as a group chat, and the lazy group and contact lookups depend on it.
     */
    private var chatType = 0
    /**
     * Read from the "user_count" argument. When it is positive, it is appended to a renamed title:
     * title "Team" with rId 12 becomes "Team(12)".
     */
    private var rId = 0L
    internal var inputEditText: EditText? = null
    /**
     * Text length after the last change. The TextWatcher compares the new length against it to
     * tell typing from deleting, and it is reset to 0 after a send.
     */
    internal var inputTextLength = 0
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Created empty in initView. An entry is added for every mention inserted from the member
     * picker or by a long click on an avatar. The backspace handler removes entries, and
     * checkBannedWords clears the list once a mention message is handled.
     */
    private var mentionList // 游览艾特成员列表
            : MutableList<MentionEntry>? = null

    // 判断当前用户是否是经纪人
    private var isDealerUser = false
    /**
     * onClick and sendApplyResponse only call the invite endpoints while this is non-null;
     * otherwise they show a toast.
     */
    private var consultInfo // 咨询的用户
            : ConsultInfoData? = null
    /**
     * Index in the input where '@' was typed. When the member picker returns with result 200, the
     * cursor is placed at mentionStart plus the length of the mention.
     */
    private var mentionStart = 0
    /**
     * Kept in a field so that onDestroy can pass the same instance to removeGroupChangeListener.
     */
    private var groupChangeListener: ImManager.GroupChangeListener? = null
    private var consultChangeListener: ImManager.ConsultListener? = null

    /**
     * Assigned in onCreateView. Any access before that throws, because the property is lateinit.
     */
    lateinit var binding: EaseFragmentChatBinding

    /**
     * After setActivityResult uploads the images and adds the health record, this message, if set,
     * is given sendType 1, saved locally and clicked through EmMessageDelegate.
     */
    var pendingMessage: EMMessage? = null

    /**
     * Lazily computed once, on first access. chatType must already hold its argument value by
     * then; an earlier access would cache null even for a group chat.
     */
    private val groupChatInfoBean: GroupChatInfoData? by lazy {
        if (chatType == 2) {
            DataServiceManager.getInstance().getGroupChat(toChatUsername)
        } else null
    }

    /**
     * Cached on first access, like the group bean. It is non-null only for one-to-one chats whose
     * peer is a saved contact, and several branches treat null as "not a contact".
     */
    private val contactInfoBean: ContactsInfoData? by lazy {
        if (chatType == 1) {
            DataServiceManager.getInstance().getContactByHuanxinId(toChatUsername)
        } else null
    }

    /**
     * Shared with the layout through binding.viewModel. It owns the reservation state, the top
     * basic info and the consult notices.
     */
    private val vm by viewModels<ChatViewModel>()

    init {
        observeKeyboardState { }
    }

    /**
     * Each MenuItem pairs a title and an icon with its click action. This item and the next three
     * make up the default extend menu that the init block registers by list index.
     */
    private val imageItem = MenuItem(
        com.hyphenate.easeui.R.string.attach_picture,
        com.hyphenate.easeui.R.drawable.ease_chat_image_selector
    ) {
        ImageSelectorActivity.start(this, 1, 9, 1, false, true, false, 0, 0)
    }

    private val takePicItem = MenuItem(
        com.hyphenate.easeui.R.string.attach_take_pic,
        com.hyphenate.easeui.R.drawable.ease_chat_takepic_selector
    ) {
        selectPicFromCamera()
    }

    private val locationItem = MenuItem(
        com.hyphenate.easeui.R.string.attach_location,
        com.hyphenate.easeui.R.drawable.ease_chat_location_selector
    ) {
        // Opens the map picker with request code 1 for a location message.
        startActivityForResult(Intent(activity, EaseGaodeMapActivity::class.java), 1)
    }

    private val favoriteItem = MenuItem(
        com.hyphenate.easeui.R.string.attach_favorite,
        com.hyphenate.easeui.R.drawable.ease_chat_favorite_selector
    ) {
        // The chosen favorite comes back with MyFavoriteViewModel.RES_RESULT_CODE, and
        // onActivityResult sends it with sendFavorite.
        MyFavoriteFragment.startForResult(this, true)
    }

    private val quickResponseItem = MenuItem(
        R.string.quick_use,
        R.drawable.quick_use
    ) {
        inputMenu.toggleQuickResp()
    }

    private val healthTestItem = MenuItem(
        R.string.string_health_evaluation,
        R.drawable.healthtest
    ) {
        // In a one-to-one chat groupChatInfoBean is null, so the helper receives a null group
        // bean. In a group chat it receives the group's sendGroupBean.
        EaseMobIMSendHelper.sendFatLossTest(toChatUsername, groupChatInfoBean?.sendGroupBean)
    }

    private val antiAgingItem = MenuItem(
        R.string.meal_consultation,
        R.drawable.antiaging
    ) {
        EaseMobIMSendHelper.sendAntiAgingTest(toChatUsername, groupChatInfoBean?.sendGroupBean)
    }

    private val verbalTrickLibraryItem = MenuItem(
        R.string.verbal_trick_library,
        R.drawable.vliblary
    ) {
        VerbalTrickLibraryFragment.start(this)
    }

    /**
     * The only public menu item. registerExtendMenuItem adds it and may remove it again by its
     * hashCode. Its CommodityActivity result (request 300) is sent as a product-link message.
     */
    val babyItem = MenuItem(
        R.string.str_buybaby,
        R.drawable.buybaby
    ) {
        val intent = Intent(activity, CommodityActivity::class.java).apply {
            putExtra("toChatUserId", ContactUtils.parseUserId(toChatUsername))
        }
        startActivityForResult(intent, 300)
    }

    /**
     * Fetches a URL for the current user with the current time in whole seconds (1700000000123 ms
     * becomes "1700000000") and sends it as a notice. The loading dialog is hidden on success, on
     * error and on completion.
     */
    private val returnItem = MenuItem(
        R.string.re_visit,
        R.drawable.re_visit
    ) {
        showLoading()
        RepositoryFactory.webRepository.getUrlWithParam(
            CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userInfo.id),
            (System.currentTimeMillis() / 1000).toString()
        ).observeSafely().subscribe({
            hideLoading()
            EaseMobIMSendHelper.sendReturnGoodsNotice(toChatUsername, it)
        }, { hideLoading() }, { hideLoading() }).isDisposed
    }

    /**
     * Default extend menu, in the order used by the init block. An item's position in this list is
     * its menu id there.
     */
    private var menuItems = arrayListOf(
        imageItem,
        takePicItem,
        locationItem,
        favoriteItem
    )

    /**
     * Coroutine scope for the image upload started in setActivityResult. onDestroyView cancels it.
     */
    val scope: CoroutineScope = MainScope()

    /**
     * Runs at construction, before the base class builds its views. It hands the base the titles,
     * icons and ids 0..3 of menuItems. The click listener uses getOrNull, so an id outside the
     * list does nothing.
     */
    init {
        itemStrings = menuItems.map { it.titleRes }.toIntArray()
        itemDrawables = menuItems.map { it.imageRes }.toIntArray()
        itemIds = menuItems.mapIndexed { index, _ -> index }.toIntArray()
        extendMenuItemClickListener = EaseChatExtendMenu.EaseChatExtendMenuItemClickListener { itemId, view ->
            menuItems.getOrNull(itemId)?.onClick?.invoke(view)
        }
    }

    /**
     * hashCode is titleRes + imageRes. registerExtendMenuItem uses it as the menu id and
     * removeItem uses it to find an item, so two registered items with equal sums would share an
     * id. equals stays the generated data-class comparison.
     */
    data class MenuItem(val titleRes: Int,
                        val imageRes: Int,
                        val onClick: (v: View?) -> Unit) {
        override fun hashCode(): Int = titleRes + imageRes
    }

    /**
     * Returns true for non-single chats, system accounts and saved contacts. Otherwise it needs a
     * local order row whose ImId is this chat. No row gives false and leaves blockedTip unchanged;
     * status 30 sets a dealer or user specific tip and gives false; any other status gives true.
     */
    private fun checkCanSend(): Boolean {
        if (chatType != 1) return true
        if (ContactUtils.isSystemUser(toChatUsername)) return true
        if (DataServiceManager.getInstance().getContactByHuanxinId(toChatUsername) != null) return true
        val orderTakingListBean = DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder()
            .where(OrderTakingListBeanDao.Properties.ImId.eq(toChatUsername)).unique() ?: return false
        if (orderTakingListBean.status == 30) {
            blockedTip = if (UserConfigProvider.getInstance().userInfo.isIs_dealer) getString(R.string.can_not_send_msg)
            else "咨询已结束，无法继续发送消息"
            return false
        }
        return true
    }

    /**
     * The one-time consult notice needs a non-dealer with userTag 2, in a consult chat or a
     * service group, while the local first-chat flag is still set. The flag is cleared before
     * sending, so a failed send is not retried. For userTag 2 consult chats the top info is
     * loaded: null selects the start-to-start transition, data selects the end transition.
     */
    private fun setupAntiSugarPrompt() {
        val isAntiSugarUser = !UserConfigProvider.get().userInfo.isIs_dealer && UserConfigProvider.get().userInfo.userTag == 2
        val isConsultChat = chatType == 1 && !ContactUtils.isSystemUser(toChatUsername)
        val isServiceGroup = groupChatInfoBean?.isServiceGroup.getBooleanOrDefault()
        if (isAntiSugarUser && (isConsultChat || isServiceGroup) && AppLocalData.isFirstAntiSugarUserChat) {
            AppLocalData.isFirstAntiSugarUserChat = false
            vm.sendConsultNotice(toChatUsername)
        }
        if ((UserConfigProvider.get().userInfo.userTag == 2) && isConsultChat) {
            vm.loadTopBasicInfo(toChatUsername)
            vm.topBasicInfo.observe(viewLifecycleOwner, Observer<GlucolipidMetabolicManagerBean> {
                if (it == null) binding.topInfo.motionLayout.setTransition(
                    R.id.start,
                    R.id.start
                ) else binding.topInfo.motionLayout.setTransition(
                    R.id.end,
                    R.id.transition_set_update
                )
            })
        }
    }

    /**
     * Only fetches the consulting order when the user has no invite tag. OrderTakingObserver
     * receives the result on the main thread.
     */
    private fun getMessageNum() {
        if (!UserConfigProvider.getInstance().inviteConsultInfo.hasInviteTag) {
            ContactApi.getConsultingOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderTakingObserver(this))
        }
    }

    /**
     * The first group of system accounts hides both the input and the title's right layout. The
     * verify account keeps the right layout visible, because setupTitleActions puts its clear-chat
     * button there. The dealer account hides both without changing the input weight. Every other
     * id shows the input.
     */
    private fun updateInputVisibility() {
        when (toChatUsername) {
            "ixdelix_sport", "community_notification", "ixdelix_reduce_helper", "ixdelix_helper", "ixdelix_praise",
            "ixdelix_system", "ixdelix_comment", "ixdelix_1574830" -> {
                inputMenu.primaryMenu.setInputWeight(8)
                titleBar.setRightLayoutVisibility(View.GONE)
                inputMenu.visibility = View.GONE
            }
            "ixdelix_user_verify" -> {
                titleBar.setRightLayoutVisibility(View.VISIBLE)
                inputMenu.primaryMenu.setInputWeight(8)
                inputMenu.visibility = View.GONE
            }
            "ixdelix_dealer" -> {
                titleBar.setRightLayoutVisibility(View.GONE)
                inputMenu.visibility = View.GONE
            }
            else -> inputMenu.visibility = View.VISIBLE
        }
    }

    /**
     * True when UserConfigProvider reports the user as a coach or as a verified coach.
     */
    private fun isCoachOrDealer() = UserConfigProvider.get().isCoach() || UserConfigProvider.get().isVerifiedCoach()

    /**
     * Decides what back does. Group chats and missing conversations go back at once. Otherwise the
     * messages this user sent are counted, and the invite flags, the identity and the count choose
     * between an info dialog, an order fetch, the coach evaluation screen or a plain back. With 2
     * sent messages, a no-coach user takes the first branch below.
     */
    private fun jumpEvaluate() {
        if (chatType != 1) {
            super.onBackPressed()
            return
        }
        if (conversation == null) {
            super.onBackPressed()
            return
        }
        var messagenum = 0
        for (emMessage in conversation.allMessages) {
            if (emMessage.direct() == EMMessage.Direct.SEND) {
                messagenum++
            }
        }
        val hasInviteTag = UserConfigProvider.getInstance().inviteConsultInfo.hasInviteTag
        val hasDoneBasicInfo = UserConfigProvider.getInstance().inviteConsultInfo.hasDoneBasicInfo
        val hasDoneConsult = UserConfigProvider.getInstance().inviteConsultInfo.hasDoneConsult
        if (hasInviteTag) {
            if (!hasDoneBasicInfo) {
                // This branch builds the basic-info dialog and does not call onBackPressed. The
                // positive button stores this chat id for BirthdayFragment and then opens it.
                CustomNormalDialog(requireActivity()).apply {
                    this.setTitle("为方便下次咨询系统自动识别您的身份，建议您填写基本资料。")
                    this.addNegativeButton("取消", null)
                    this.addPositiveButton("立即填写") {
                        AppLocalData.birthdayFragmentFormIm = toChatUsername
                        IxdelixNoTitleActivity.launch(requireActivity(),
                            BirthdayFragment::class.java, null, 0)
                    }
                }
            } else super.onBackPressed()
        } else {
            // Because && short-circuits, the save calls on UserConfigProvider only run once the
            // identity and message-count checks have passed. The branch is taken only when the
            // call returns 0.
            if (messagenum < 3 && UserConfigProvider.getInstance().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH
                && UserConfigProvider.getInstance().saveNoCoachCloseChatInput(1) == 0) {
                getMessageNum()
            } else if (messagenum >= 3 && UserConfigProvider.getInstance().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH
                && UserConfigProvider.getInstance().saveThreeSentencesCloseChatInput(1) == 0) {
                // With the consulting order, the user is sent to CoachEvaluationActivity with
                // request 2001 and the coach's user id. If the request fails, the fragment simply
                // goes back.
                ContactApi.getConsultingOrder()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleObserver<OrderTakingListBean> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onSuccess(orderTakingListBean: OrderTakingListBean) {
                                val coachId = orderTakingListBean.userId
                                CoachEvaluationActivity.startCoachEvaluationActivity(
                                    requireActivity(),
                                    2001,
                                    "评价本次咨询",
                                    coachId.toString()
                                )
                            }

                            override fun onError(e: Throwable) {
                                // Qualified super call, because plain super inside this anonymous
                                // observer would not refer to the fragment's base class.
                                super@ChatFragment.onBackPressed()
                            }
                        })
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Waits 200 ms, so the keyboard is toggled only after the returning activity has finished its
     * transition. inputMethodManager is set in initView, so this must not run before initView.
     */
    private fun showKeyboardDelayed() {
        App.getMainHandler().postDelayed({
            inputMethodManager!!.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }, 200L)
    }

    /**
     * Reads all quick replies from the local DAO, reverses the load order, and hands the texts to
     * the input menu. getQuickRespList uses the same order.
     */
    private fun loadQuickResponses() {
        val quickRespList = DataServiceManager.getInstance().session.quickRespDataDao.loadAll()
            .map { it.quickReply }
            .toArrayList()
        quickRespList.reverse()
        inputMenu.setEaseQuickRespList(quickRespList)
    }

    /**
     * The verify account gets only a clear-chat button. Everywhere else the second right button
     * opens a profile. In one-to-one chats the target is a doctor page, an order-based user page
     * or a contact-based user page, in that order of preference. In group chats it is the group
     * details.
     */
    private fun setupTitleActions() {
        if ("ixdelix_user_verify" == toChatUsername) {
            titleBar.setRightImageResource(com.hyphenate.easeui.R.drawable.ease_mm_title_remove)
            titleBar.setRight2ClickListener(View.OnClickListener {
                vm.showClearChatDialog(requireActivity())
            })
            return
        }
        titleBar.setRight2ClickListener(View.OnClickListener {
            if (currentChatType == 1) {
                if (vm.topBasicInfo.value?.showDoctor().getBooleanOrDefault()) {
                    H5Urls.doctorPage.goToFullScreenWeb(
                        "doctor_id" to vm.topBasicInfo.value?.changeId.getIntOrDefault()
                    )
                } else if (contactInfoBean == null) {
                    // Without a saved contact, the peer can only be resolved from a local order
                    // row. With no row, the user sees a failure toast and nothing opens.
                    val orderTakingListBean: OrderTakingListBean? =
                        DataServiceManager.getInstance().session.orderTakingListBeanDao
                            .queryBuilder()
                            .where(
                                OrderTakingListBeanDao.Properties.ImId.eq(
                                    toChatUsername
                                )
                            )
                            .unique()
                    if (orderTakingListBean == null) {
                        ToastUtils.showToast("获取数据失败")
                        return@OnClickListener
                    }
                    if (!UserConfigProvider.getInstance().isCoachSale() && !UserConfigProvider.getInstance()
                            .isCoachService()
                    ) {
                        // Status 20 opens the consulting-coach view of the profile; any other
                        // status opens the plain coach view.
                        ChatUserInfoActivity.startChatUserInfoActivity(
                            requireActivity(),
                            if (orderTakingListBean.status == 20) ChatUserInfoActivity.UserType.TO_USER_TYPE_CONSULTING_V_COACH else ChatUserInfoActivity.UserType.TO_USER_TYPE_V_COACH,
                            CommonUtils.parseIntOrZero(
                                "" + orderTakingListBean.userId
                            ),
                            userId!!
                        )
                    } else {
                        ChatUserInfoActivity.startChatUserInfoActivity(
                            requireActivity(),
                            ChatUserInfoActivity.UserType.TO_USER_TYPE_COMMON,
                            CommonUtils.parseIntOrZero(
                                "" + orderTakingListBean.userId
                            ),
                            orderTakingListBean.imId
                        )
                    }
                } else {
                    // A buddyType 1 contact with is_doctor 1 opens the doctor web page, with a
                    // flag for beauty users, instead of the native profile.
                    if (contactInfoBean!!.buddyType == 1 && contactInfoBean!!.is_doctor == 1) {
                        H5Urls.doctorPage.goToFullScreenWeb(
                            "doctor_id" to contactInfoBean!!.ixdelixID,
                            "isBeauty" to if (UserConfigProvider.get().userInfo.isBeautyUser) 1 else 0
                        )
                        return@OnClickListener
                    }
                    ChatUserInfoActivity.startChatUserInfoActivity(
                        requireActivity(),
                        if (contactInfoBean!!.isDealer) ChatUserInfoActivity.UserType.TO_USER_TYPE_V_COACH else ChatUserInfoActivity.UserType.TO_USER_TYPE_COMMON,
                        CommonUtils.parseIntOrZero(
                            contactInfoBean!!.ixdelixID!!.toString() + ""
                        ),
                        userId!!
                    )
                }
            } else {
                toChatDetails()
            }
        })
    }

    /**
     * Opens the image selector for up to 6 images. Its last argument equals the request code 52
     * that setActivityResult handles.
     */
    internal fun pickImages() =
        ImageSelectorActivity.start(
            this,
            1,
            6,
            1,
            true,
            true,
            false,
            1, 1, 52
        )

    /**
     * Contacts with buddyType 1 keep only the base items. Dealers in one-to-one chats get the
     * consult tools. In group chats the tools depend on the group's slim, service or tang flags
     * and the user's role. Dealers also get the revisit item when introductionSwitch is 1. Items
     * are registered with their hashCode as id. The local list shadows the field of the same name.
     */
    override fun registerExtendMenuItem() {
        super.registerExtendMenuItem()
        if (contactInfoBean != null && contactInfoBean!!.buddyType == 1) {
            return
        }
        val menuItems =
            ArrayList<MenuItem>()
        if (UserConfigProvider.getInstance().userInfo.isIs_dealer && currentChatType == 1) {
            menuItems.add(quickResponseItem)
            menuItems.add(healthTestItem)
            // A null cached startUpInfo also passes this test, because null != 0. The item is
            // added first, then a fresh startup fetch removes it unless showWarespage is exactly
            // 1.
            if (AppJsonCache.startUpInfo?.showWarespage != 0) {
                menuItems.add(babyItem)
                RepositoryFactory.usrRepository.getStartUp()
                    .observeSafely()
                    .abortExceptionSubscribeBy {
                        // The lambda's receiver is the freshly fetched startup info. A null result
                        // also removes the item.
                        if (this?.showWarespage != 1) {
                            inputMenu.removeItem(babyItem.hashCode())
                        }
                    }
            }
            menuItems.add(antiAgingItem)
            if (isCoachOrDealer()) {
                menuItems.add(verbalTrickLibraryItem)
            }
        } else if (currentChatType == 2) {
            val groupChat = groupChatInfoBean
            groupChat?.let {
                if (groupChat.isSlimServiceGroup && UserConfigProvider.get().userInfo.isIs_dealer) {
                    menuItems.add(quickResponseItem)
                }
                if (groupChat.isServiceGroup && (UserConfigProvider.get().isCoach() || UserConfigProvider.get().userInfo.isIs_dealer)) {
                    menuItems.add(healthTestItem)
                    menuItems.add(antiAgingItem)
                }
                if (groupChat.isTangServiceGroup && isCoachOrDealer()) {
                    menuItems.add(verbalTrickLibraryItem)
                }
            }
        }
        val startUpInfo = AppJsonCache.startUpInfo
        if (startUpInfo != null) {
            val privateConfig = startUpInfo.privateConfig
            if (privateConfig != null && privateConfig.introductionSwitch == 1 && UserConfigProvider.getInstance().userInfo.isIs_dealer) {
                menuItems.add(returnItem)
            }
        }
        menuItems.forEachIndexed { _, item ->
            inputMenu.registerExtendMenuItem(item.titleRes, item.imageRes, item.hashCode(),
                EaseChatExtendMenu.EaseChatExtendMenuItemClickListener { _, view -> item.onClick(view) }
            )
        }
    }

    /**
     * Public entry point for the hosting screen. It runs the same evaluate-or-leave logic as
     * onBackPressed.
     */
    fun handleBackPress() {
        jumpEvaluate()
    }

    /**
     * A coach in a non-system consult chat or a tang group, unless the peer is a buddyType 1
     * contact, gets the doctor-team tip and stops there. After that, in tang groups whose
     * groupType is not "7", students have their reservation tips cleared.
     */
    fun updateServiceState() {
        val checkSystem = chatType == 1 && !ContactUtils.isSystemUser(toChatUsername)
        if (isCoachOrDealer() && (checkSystem || groupChatInfoBean?.isTangServiceGroup.getBooleanOrDefault())) {
            if (contactInfoBean == null || contactInfoBean!!.buddyType != 1) {
                vm.showDoctorTeamTip()
                return
            }
        }
        if (groupChatInfoBean?.isTangServiceGroup.getBooleanOrDefault()) {
            if (groupChatInfoBean?.groupType != "7") {
                if (groupChatInfoBean?.sendGroupBean?.imStudent().getBooleanOrDefault()) {
                    vm.clearReservationTips()
                }
            }
        }
    }

    fun hideLoading() {
        loadingDialog!!.close()
    }

    /**
     * setChatFragmentHelper must run before super.initView, so the base already uses this fragment
     * as its helper while it builds the input and menus.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        setChatFragmentHelper(this)
        super.initView()
        binding.btnReservation.setOnClickListener { vm.onReservationBtnClick(this) }
        if (!ContactUtils.isSystemUser(toChatUsername) && ContactUtils.parseUserId(toChatUsername) > 0) {
            // The basic-user load runs on the io scheduler with no observeOn. checkCanSend in its
            // success callback therefore runs on that io thread, and errors are ignored.
            ContactApi.loadContactBasicUser(
                ContactUtils.parseUserId(toChatUsername),
                false
            ).subscribeOn(Schedulers.io())
                .subscribe({
                    canSend = checkCanSend()
                }, { })
        }
        updateInputVisibility()
        mentionList = ArrayList()
        inputMethodManager =
            App.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A bannedStatus of "1" mutes the input, through updateGagState, for group members who are
        // neither owner nor manager.
        if (currentChatType == 2 && groupChatInfoBean != null) {
            updateGagState("1" == groupChatInfoBean!!.bannedStatus)
        }
        canSend = checkCanSend()
        val primaryMenu = inputMenu.primaryMenu
        inputEditText = primaryMenu.findViewById(R.id.et_sendmessage)

        // Restores the draft saved in onPause, formatted through EmojiFormatter so emoji codes
        // show as images.
        val draft = ImageLoader.loadDraft(toChatUsername)
        if (draft != null) {
            inputEditText!!.setText(EmojiFormatter.format(context, draft))
        }
        val send = primaryMenu.findViewById<Button>(R.id.btn_send)
        // Each click emits the current text. Empty input raises an error, which onErrorResumeNext
        // turns into an empty stream, so an empty click ends quietly without ending the click
        // subscription. Non-empty text goes through CheckBannedWordsMapper, and the resulting pair
        // of text and matched words reaches hasBannerWordsDealWith.
        RxView.clicks(send)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { Observable.create { emitter: ObservableEmitter<String> ->
                if (inputEditText?.text.isNullOrEmpty()) {
                    emitter.onError(Throwable(""))
                } else {
                    emitter.onNext(inputEditText?.text.toString())
                }
                emitter.onComplete()
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.empty<String>())
            }
            .flatMap(CheckBannedWordsMapper)
            .abortExceptionSubscribeBy { hasBannerWordsDealWith(this) }

        // In group chats the member picker (request 200) opens only when the text grew and the
        // inserted run is exactly "@". Typing '@' after "hello" gives start 5 and count 1, so
        // mentionStart becomes 5. Pasting "@x" inserts two characters and does not open the
        // picker.
        inputEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.debug(s.toString().substring(start, start + count))
                // 在字符输入的情况下判断是否为群组聊天，并且输入的字符数是否增加，同时判断输入的是否是'@'字符
                if (s.isNotEmpty() && chatType == 2 && inputTextLength < s.length) {
                    if ("@" == s.toString().substring(start, start + count) && userId != null) {
                        // 只在群聊中使用
                        ChatGroupToSingleActivity.startActivity(this@ChatFragment, userId, 200)
                        mentionStart = start
                    }
                }
                inputTextLength = s.length
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Lets backspace delete a whole mention. Mentions are searched in list order, each search
        // starting where the previous match was found. If the cursor is inside or right after a
        // match, the whole mention is cut. With "hi @Ann ok" and the cursor at 7, the text becomes
        // "hi  ok", the cursor moves to 3 and the key event is consumed.
        inputEditText!!.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            // 判断是否是删除键
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (mentionList!!.size > 0) {
                    // 获取光标的位置
                    val selectionStart = inputEditText!!.selectionStart
                    // 查找输入内容中对应字符的位置
                    var index = 0
                    val size = mentionList!!.size
                    for (i in 0 until size) {
                        val entry = mentionList!![i]
                        index = inputEditText!!.text.toString()
                            .indexOf(entry.text!!, index)
                        if (entry.text != null && entry.text!!.isNotEmpty() && index != -1 && selectionStart != 0 && selectionStart >= index && selectionStart <= index + entry.text!!.length) {
                            // 获取输入框中的文本
                            val text = inputEditText!!.text.toString()
                            inputEditText!!.setText(text.substring(
                                0,
                                index) + text.substring(index + entry.text!!.length))
                            mentionList!!.removeAt(i)
                            inputEditText!!.setSelection(index)
                            return@setOnKeyListener true
                        }
                    }
                }
            }
            false
        }

        // 添加监听
        groupChangeListener = object : ImManager.GroupChangeListener {
            override fun onGroupContactsInfoChanged(id: Long?) {
                messageList.refresh() // 显示用户名
            }

            override fun onUserAdd(groupId: String, imid: String) {
                handler.sendMessageDelayed(Message(), 200L)
            }

            override fun onUserDelete(groupId: String, imId: String) {
                handler.sendMessageDelayed(Message(), 200L)
            }

            override fun onUserGroupNickNameChanged(groupId: String, groupNickName: String) {
                messageList.refresh()
            }

            override fun onGroupCreated(groupId: String) {}
            override fun onGroupDescChanged(groupId_: String, groupDescript: String) {}
            override fun onGroupDestroyed(groupid: String, groupName: String) {}
            override fun onGroupImageChanged(groupId: String) {}
            override fun onGroupNameChanged(id: String?, groupName: String?) {}
            override fun onManagerAdd(groupId: String, imId: String) {}
            override fun onManagerDelete(groupId: String, imId: String) {}
            override fun onNoticeChanged(groupId: String, announcement: String) {}
        }
        ImManager.getInstance().addGroupChangeListener(groupChangeListener)
        // Any consult user info reopens sending. A replacement recomputes canSend with the
        // cannot-send tip when it is of type 1 for this chat, or of type 2 for any chat. Both
        // updates run on the main thread.
        consultChangeListener = object : ImManager.ConsultListener {
            override fun onConsultUserInfo(
                message: EMMessage,
                orderTakingListBean: OrderTakingListBean
            ) {
                App.runOnMainThread { canSend = true }
            }

            override fun onConsultUserReplace(
                message: EMMessage,
                imid: String,
                targetUserType: Int
            ) {
                if (targetUserType == 1 && imid == toChatUsername) {
                    App.runOnMainThread {
                        blockedTip = getString(R.string.can_not_send_msg)
                        canSend = checkCanSend()
                    }
                } else if (targetUserType == 2
                    && toChatUsername != null
                ) {
                    App.runOnMainThread {
                        blockedTip = getString(R.string.can_not_send_msg)
                        canSend = checkCanSend()
                    }
                }
            }
        }
        ImManager.getInstance().addConsultListener(consultChangeListener)
        // A chat-list refresh broadcast runs setUpView again and redraws. setUpView also re-adds
        // the ImManager listeners.
        BroadcastManager.registerReceiver(ChatFragment::class.java, context, "BROADCAST_REFRESH_CHAT_LIST", object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                setUpView()
                messageList.refresh()
            }
        })
        // canSend is recomputed before blockedTip is overwritten, so any tip that checkCanSend set
        // is replaced by the cannot-send string. The item with id 18 is then removed from the
        // input menu.
        BroadcastManager.registerReceiver(ChatFragment::class.java, context, "BROADCAST_ACTION_USER_FILL_DEALER_CODE", object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                canSend = checkCanSend()
                blockedTip = getString(R.string.can_not_send_msg)
                inputMenu?.removeItem(18)
            }
        })
    }

    /**
     * Called from onActivityCreated after the base setup, so chatType and toChatUsername are
     * available. It starts the anti-sugar prompt, opens the chat in the view model, attaches the
     * keyboard handling to the extend menu, and refreshes the service tips.
     */
    fun loadData() {
        setupAntiSugarPrompt()
        vm.openChat(toChatUsername)
        KeyboardUtil.attach(
            activity,
            binding.chatInputMenu.chatExtendMenuContainer
        ) { }
        updateServiceState()
    }

    /**
     * Adjusts each row after the adapter builds it. Sent invite or apply rows get the apply-start
     * text. Received common-info and coach-info rows get gender, weights or fat counts filled from
     * the message ext. In group chats the sender's name is then resolved, with a label in activity
     * groups.
     */
    override fun messageGetView(message: EMMessage, v: View, position: Int) {
        val type = message.ext()["type"]
        if (message.direct() == EMMessage.Direct.SEND && type != null
            && ("invite_student" == type || "apply_cocah" == type)) {
            v.findViewById<TextView>(R.id.tv_chatcontent)?.text = getString(R.string.apply_start)
        } else {
            var text = ""
            if (message.direct() == EMMessage.Direct.RECEIVE && "ixdelix_commonInfo" == type) {
                val tvGender: TextView = v.findViewById(R.id.gender)
                val tvWeight: TextView = v.findViewById(R.id.weight)
                val tvUnit: TextView = v.findViewById(com.hyphenate.easeui.R.id.unit)
                val tvBestWeight: TextView = v.findViewById(R.id.best_weight)
                val tvBestUnit: TextView = v.findViewById(com.hyphenate.easeui.R.id.best_unit)
                val weight = message.ext()["weight"]
                val bestWeight = message.ext()["bestWeight"]
                val sex = message.ext()["sex"]
                if (sex != null) {
                    // "f" shows the female label, any other non-null value shows the male label,
                    // and a missing sex leaves the text empty. Missing weights are formatted from
                    // "0".
                    text = if ("f" == sex.toString()) "女" else "男"
                }
                tvGender.text = text
                tvWeight.text = WeightFormatter.formatWeightString(weight?.toString() ?: "0")
                tvBestWeight.text = WeightFormatter.formatWeightString(bestWeight?.toString() ?: "0")
                tvUnit.text = WeightFormatter.getUnit()
                tvBestUnit.text = WeightFormatter.getUnit()
            } else if (message.direct() == EMMessage.Direct.RECEIVE && "ixdelix_coachInfo" == type) {
                val fatNum = message.ext()["helpedReduceFatNum"]
                val tvFatCount: TextView = v.findViewById(R.id.fat_count_)
                val tvFatUnit: TextView = v.findViewById(com.hyphenate.easeui.R.id.unit)
                if (fatNum != null) {
                    text = fatNum.toString()
                }
                tvFatCount.text = WeightFormatter.formatWeightString(text)
                tvFatUnit.text = WeightFormatter.getUnit()
            }
        }
        // The sender's name comes from the group contact and its link to this group (userId as
        // GroupID). In activity groups, senders other than the owner get a label note when their
        // groupLabel matches a label other than the first. With labels [A, B, C] and a match on C,
        // the name becomes "Name(C.note)".
        if (currentChatType == 2 && userId != null) {
            val user = ContactApi.getGroupContactLocal(message.from, message.to)
            val groupContactsInfoDataList = DataServiceManager.getInstance().session.groupContactsInfoDataDao
                .queryBuilder()
                .where(GroupContactsInfoDataDao.Properties.HuanxinID.eq(message.from))
                .build().list()
            if (groupContactsInfoDataList != null && groupContactsInfoDataList.size > 0) {
                val idGroupDataList = DataServiceManager.getInstance().session.getIDGroupDataDao()
                    .queryBuilder()
                    .where(
                        IDGroupDataDao.Properties.GroupID.eq(userId),
                        IDGroupDataDao.Properties.IxdelixID.eq(groupContactsInfoDataList[0].ixdelixID)
                    )
                    .build().list()
                val tvName = v.findViewById<TextView>(R.id.tv_userid)
                if (tvName != null && idGroupDataList != null && idGroupDataList.size > 0) {
                    val idGroupData = idGroupDataList[0]
                    tvName.text = user.getShowName(true, true)
                    if (idGroupData != null && idGroupData.ixdelixID != null && groupChatInfoBean != null
                        && groupChatInfoBean!!.activityId != null
                        && "0" != groupChatInfoBean!!.activityId
                        && groupChatInfoBean!!.groupOwnerID != null
                        && groupChatInfoBean!!.groupOwnerID != idGroupData.ixdelixID) {
                        val groupLabels = ImManager.getInstance().groupLabels
                        var i = 0
                        while (groupLabels != null && i < groupLabels.size) {
                            val label = groupLabels[i]
                            if (i != 0 && label != null && label.code == idGroupData.groupLabel) {
                                tvName.text = tvName.text.toString() + "(" + label.note + ")"
                                return
                            }
                            i++
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * The arguments are read before super.onActivityCreated, so the base setup and the lazy
     * lookups already see chatType, userId and messagePoint. loadData then runs after the base
     * setup.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        userId = arguments.getString("userId")
        chatType = arguments.getInt("chatType")
        rId = arguments.getLong("user_count")
        messagePoint = arguments.getInt("message_point")
        super.onActivityCreated(savedInstanceState)
        loadData()
    }

    /**
     * setActivityResult runs first and consumes request 52. Then come the reservation request, the
     * verbal trick result (request 29588 with result code 18), the RESULT_OK cases by request
     * code, and finally the favorite result code. The favorite result code is only checked when
     * resultCode is not RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (setActivityResult(requestCode, resultCode, data)) return
        if (requestCode == ChatViewModel.getRequestCode()) {
            if (resultCode == Activity.RESULT_OK) {
                vm.reservationEnabled.value = false
                vm.reloadReservationIfTangGroup()
            }
        } else if (requestCode == 29588) {
            if (resultCode == 18) {
                val quickMessage = data?.getStringExtra("ARG_VERBAL_TRICK")
                inputMenu.primaryMenu.editText.setText(quickMessage)
            }
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request 100 comes from onEnterToChatDetails and carries the renamed group title.
                100 -> data?.getStringExtra("title")?.let { title ->
                    titleBar.setTitle(if (rId > 0L) "$title($rId)" else title)
                }
                300 -> {
                    // Sends the chosen product as a text message whose type attribute tells
                    // receiving clients to show a product card. It goes through sendMessage, so an
                    // expired service group blocks it.
                    val collection = data?.extras?.getSerializable("bean") as CommodityListBean.CollocationListBean?
                    if (collection != null) {
                        val message = EMMessage.createTxtSendMessage(
                            "已成功发送" + collection.title, toChatUsername)
                        message.setAttribute("type", "ixdelix_sender_myProducts")
                        message.setAttribute("alerttitle", "您收到一条宝贝链接")
                        message.setAttribute("title", collection.title)
                        message.setAttribute("price", "" + collection.price)
                        message.setAttribute("productsDetailLinkUrl", collection.detailUrl)
                        message.setAttribute("productsImageLinkUrl", collection.imgUrl)
                        sendMessage(message)
                    }
                }
                199 -> loadQuickResponses()
                // The mention picker result. The entry stores the mention with a leading "@". If
                // resolveMention returned "Ann" for an '@' typed at index 5, the cursor moves to
                // 8, and the keyboard opens after a delay.
                200 -> {
                    val mention = resolveMention(
                        data?.getStringExtra("huanxinId"),
                        data?.getStringExtra("name"),
                        false
                    )
                    if (mention != null) {
                        mentionList!!.add(MentionEntry("@$mention", -1, -1))
                    }
                    if (inputEditText!!.text != null) {
                        inputEditText!!.setSelection(mentionStart + (mention?.length ?: 0))
                        showKeyboardDelayed()
                    }
                }
            }
        } else if (resultCode == MyFavoriteViewModel.RES_RESULT_CODE) {
            val bean = data?.getSerializableExtra(MyFavoriteFragment.resultKey) as? FavoriteBean
            if (bean != null) {
                EaseMobIMSendHelper.sendFavorite(toChatUsername, bean)
            }
        }
    }

    override fun onBackPressed() {
        jumpEvaluate()
    }

    /**
     * The gate skips the base handler and shows blockedTip when canSend is false. The voice
     * button, the more toggle and text sends below follow the same pattern.
     */
    override fun onBigExpressionClicked(emojicon: EaseEmojicon) {
        if (canSend) super.onBigExpressionClicked(emojicon) else showTip(blockedTip)
    }

    /**
     * The accept button sends an invite only with consult info, a one-to-one chat, canSend true
     * and a positive consult user id. A dealer invites the consult user (from consult user 7 to
     * dealer 42); a plain user applies to the consult user. Failures with known error codes show
     * matching toasts, and unknown codes show nothing.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_accept) {
            if (consultInfo != null && chatType == 1 && canSend) {
                val myUserId = UserConfigProvider.getInstance().userId
                if (myUserId != null && myUserId.isNotEmpty()) {
                    val consult = consultInfo
                    if (consult != null) {
                        val consultUserId = consult.userId
                        if (consultUserId != null && consultUserId > 0L) {
                            val fromUserId: Int
                            val toUserId: Int
                            if (isDealerUser) {
                                fromUserId = consultInfo!!.userId.toInt()
                                toUserId = CommonUtils.parseIntOrZero(myUserId)
                            } else {
                                fromUserId = CommonUtils.parseIntOrZero(myUserId)
                                toUserId = consultInfo!!.userId.toInt()
                            }
                            showLoading()
                            var jsonObject: JSONObject? = null
                            try {
                                jsonObject = JSONObject()
                                jsonObject.put("fromUserId", fromUserId)
                                jsonObject.put("toUserId", toUserId)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            NetRequester.getInstance().postGson(
                                "https://api.app.example/api/consult/invite.action",
                                jsonObject!!.toString(),
                                object : MainThreadGsonCallback<ApplyBean>(ApplyBean::class.java) {
                                    override fun onSuccess(baseBean: ApplyBean) {
                                        hideLoading()
                                        if (baseBean.isSuccess) {
                                            val content: String
                                            val type: String
                                            if (isDealerUser) {
                                                content = "对方邀请您成为他的减脂学员，成为学员后将得到更加专业的减脂指导，是否接受邀请？"
                                                type = "invite_student"
                                            } else {
                                                content = "对方向您发出邀请，希望成为您的减脂学员"
                                                type = "apply_cocah"
                                            }
                                            // On success a local text message carries the invite.
                                            // Its type, inviteId and apply_state "-1" let the
                                            // receiving side show accept and reject buttons, and
                                            // messageGetView renders it on this side.
                                            val message = EMMessage.createTxtSendMessage("您已向对方发起邀请，请等待对方同意", userId)
                                            message.chatType = EMMessage.ChatType.Chat
                                            message.setAttribute("content", content)
                                            message.setAttribute("type", type)
                                            message.setAttribute("apply_state", "-1")
                                            message.setAttribute("inviteId", "" + baseBean.inviteId)
                                            message.to = userId
                                            message.setAttribute("clientType", "android")
                                            EMClient.getInstance().chatManager().sendMessage(message)
                                            messageList.refresh()
                                        } else {
                                            when (baseBean.errormessage) {
                                                "post-params-not-fill" -> ToastUtils.showToast(
                                                    activity,
                                                    "提交的参数不完善"
                                                )
                                                "invite-fail" -> ToastUtils.showToast(
                                                    activity,
                                                    getString(R.string.str_cuocaozuodelrice)
                                                )
                                                "to-user-not-deale" -> ToastUtils.showToast(
                                                    activity,
                                                    "被申请的用户不是管理师"
                                                )
                                                "dealer-user-not-found" -> ToastUtils.showToast(
                                                    activity,
                                                    "被申请的用户未找到"
                                                )
                                                "from-user-has-dealer" -> ToastUtils.showToast(
                                                    activity,
                                                    "申请用户已有管理师"
                                                )
                                            }
                                        }
                                    }

                                    override fun onFail(msg: String) {
                                        hideLoading()
                                        ToastUtils.showToast(
                                            activity,
                                            getString(R.string.internet_connection)
                                        )
                                    }
                                })
                            return
                        }
                    }
                }
                // Reached when the user id, consult info or consult user id is missing, after the
                // outer checks passed.
                ToastUtils.showToast(activity, getString(R.string.str_cuocaozuodelrice))
                return
            }
            // Reached when the accept conditions fail. canSend still true is reported as already
            // being friends; otherwise the toast says the client moved to another manager.
            if (canSend) {
                ToastUtils.showToast(activity, "已经是好友")
            } else {
                ToastUtils.showToast(activity, "该客户已切换其他管理师")
            }
            return
        }
        if (v.id == R.id.tv_decline) {
            // Decline only hides the apply banner; it contacts no server.
            rootView.findViewById<View>(R.id.rl_ixdelix_apply).visibility = View.GONE
        }
    }

    /**
     * EventBus registration here pairs with the unregistration in onDestroyView, so the fragment
     * receives reservation events only while its view exists.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(inflater,
                getLayoutResId(),
                container,
                false)
        binding.viewModel = vm
        // The fragment itself is the lifecycle owner of the binding, so the view model's LiveData
        // keeps updating the layout until the fragment is destroyed.
        binding.lifecycleOwner = this
        rootView = binding.root
        return rootView
    }

    /**
     * Removes every ImManager listener and both broadcast receivers. requireContext() throws if
     * the fragment is already detached at this point.
     */
    override fun onDestroy() {
        ImManager.getInstance().removeChatMessageListener(this)
        ImManager.getInstance().removeMessageReceiver(this)
        ImManager.getInstance().removeStateListener(this)
        ImManager.getInstance().removeGroupChangeListener(groupChangeListener)
        ImManager.getInstance().removeConsultListener(consultChangeListener)
        BroadcastManager.unregisterReceiver(ChatFragment::class.java, requireContext(), "BROADCAST_REFRESH_CHAT_LIST")
        BroadcastManager.unregisterReceiver(ChatFragment::class.java, requireContext(), "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any image compression or upload still running in setActivityResult.
        scope.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A successful launch reloads the reservation for any chat. The start, answer-time and end
     * events reload only when their data equals this chat's id.
     */
    @Subscribe
    fun onLaunchedReservation(bean: EventBean) {
        if (bean.eventOf(BEvents.launchReservationSuccess)) {
            vm.reloadReservationIfTangGroup()
        } else if (bean.eventOf(BEvents.reservationStartChat)) {
            if ((bean.data as? String) == toChatUsername) {
                vm.reloadReservationIfTangGroup()
            }
        } else if (bean.eventOf(BEvents.reachReservationAnswerTime)) {
            if ((bean.data as? String) == toChatUsername)
                vm.reloadReservationIfTangGroup()
        } else if (bean.eventOf(BEvents.reservationEndChat)) {
            if ((bean.data as? String) == toChatUsername)
                vm.reloadReservationIfTangGroup()
        }
    }

    /**
     * Saves the trimmed input as a draft, treating characters up to and including ' ' as blank.
     * Blank input clears the stored draft, and initView restores the draft.
     */
    override fun onPause() {
        super.onPause()
        inputEditText?.let {
            val trim = it.text.toString().trim { c -> c <= ' ' }
            if (trim.isNotEmpty()) {
                ImageLoader.saveDraft(chatType, toChatUsername, trim)
            } else {
                ImageLoader.clearDraft(chatType, toChatUsername)
            }
        }
    }

    override fun onPressToSpeakBtnTouch(v: View, event: MotionEvent): Boolean {
        return if (canSend) super.onPressToSpeakBtnTouch(v, event) else {
            showTip(blockedTip)
            false
        }
    }

    override fun onQuickRespAddClickListener() {
        CoachQuickRespActivity.startQuickRespForResult(this)
    }

    /**
     * A quick reply takes the same banned-word route as the send button, through
     * CheckBannedWordsMapperAlt. An empty reply becomes an error, so hasBannerWordsDealWith is not
     * reached for it.
     */
    override fun onQuickRespItemClickListener(quickMessage: String) {
        Observable.just(quickMessage)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it.isEmpty()) Observable.error<String>(Throwable("")) else Observable.just(it)
            }
            .flatMap(CheckBannedWordsMapperAlt)
            .abortExceptionSubscribeBy { hasBannerWordsDealWith(this) }
    }

    /**
     * Appends the reply after the trimmed current text with one space between them: "hi " plus
     * "ok" gives "hi ok". The cursor then moves to the end and the keyboard opens.
     */
    override fun onQuickRespItemEditClickListener(quickMessage: String) {
        inputEditText?.setText(EmojiFormatter.format(context,
            "${inputEditText?.text.toString().trim()} $quickMessage"))
        inputEditText?.let { CommonUtils.cursorToEnd(it) }
        inputMenu.showKeyboard()
    }

    override fun onSendMessage(content: String) {
        if (canSend) super.onSendMessage(content) else showTip(blockedTip)
    }

    override fun onToggleMoreClicked(): Boolean {
        return if (canSend) {
            super.onToggleMoreClicked()
        } else {
            showTip(blockedTip)
            false
        }
    }

    /**
     * Registers this fragment with ImManager each time it runs, including after the refresh
     * broadcast. isDealerUser is true for dealers with user info, and for coach sales or coach
     * service users.
     */
    override fun setUpView() {
        super.setUpView()
        ImManager.getInstance().addMessageReceiver(this)
        ImManager.getInstance().addChatMessageListener(this)
        ImManager.getInstance().addStateListener(this)
        messageList?.setMessageAdapterOnGetView(this)
        val userInfo = UserConfigProvider.getInstance().userInfo
        isDealerUser = userInfo != null && userInfo.isIs_dealer
                || UserConfigProvider.getInstance().isCoachSale()
                || UserConfigProvider.getInstance().isCoachService()
        rootView.findViewById<View>(R.id.rl_ixdelix_apply)
        // Accepting answers the invite with result 1 and state "1"; rejecting answers with 0 and
        // "0". The opposite-side text depends on isDealerUser.
        setIxdelixEaseChatRowApplyIxdelixApplyOnclick(object : IxdeLixEaseChatRowApply.IxdelixApplyOnclick {
            override fun onIxdelixApplyOnclickConsent(v: View, message: EMMessage) {
                sendApplyResponse(
                    v,
                    message,
                    1,
                    "1",
                    if (isDealerUser) "对方接受了您的请求，已成为您的管理师" else "对方接受了您的邀请，已成为您的学员"
                )
            }

            override fun onIxdelixApplyOnclickReject(v: View, message: EMMessage) {
                sendApplyResponse(
                    v,
                    message,
                    0,
                    "0",
                    "对方拒绝了您的请求"
                )
            }
        })
        setupActivityEntry(rootView)
        setupTitleActions()
    }

    /**
     * Creates a new dialog on every call and replaces the field, so hideLoading closes only the
     * latest one.
     */
    fun showLoading() {
        loadingDialog = LoadingDialog(activity)
        loadingDialog!!.show()
    }

    /**
     * Runs on the ThreadFactory executor because it queries the DAOs. The nickname is the user's
     * own in one-to-one chats. In groups it is the group nickname, falling back to the contact
     * nickname when blank, or empty when nothing is found. The command then tells the peer which
     * msgId to recall, a local notice is inserted, and the list is redrawn on the main thread.
     */
    private fun sendRevokeCommand(message: EMMessage) { // 获取用户昵称
        ThreadFactory.getInstance().executor.execute {
            val currentUser = EMClient.getInstance().currentUser
            var revokeNickName: String
            if (currentChatType == 1) {
                revokeNickName =
                    UserConfigProvider.getInstance().userInfo!!.nickname
            } else if (currentChatType == 2) {
                val idGroupLinks = DataServiceManager.getInstance().session.getIDGroupDataDao()
                    .queryBuilder().where(
                        IDGroupDataDao.Properties.GroupID.eq(
                            toChatUsername
                        ),
                        IDGroupDataDao.Properties.IxdelixID.eq(
                            UserConfigProvider.getInstance().userId
                        )
                    )
                    .list()
                if (idGroupLinks.size != 0) {
                    revokeNickName = idGroupLinks[0].userGroupNickName
                    if (revokeNickName.trim { it <= ' ' }.isEmpty()) { // 用户没有群昵称时，使用联系人昵称
                        val groupContactsInfoData = DataServiceManager.getInstance().session.groupContactsInfoDataDao
                            .queryBuilder()
                            .where(
                                GroupContactsInfoDataDao.Properties.HuanxinID.eq(
                                    currentUser
                                )
                            )
                            .unique()
                        if (groupContactsInfoData != null) {
                            revokeNickName = groupContactsInfoData.nickName
                        }
                    }
                } else {
                    val groupContactsInfoData = DataServiceManager.getInstance().session.groupContactsInfoDataDao
                        .queryBuilder()
                        .where(
                            GroupContactsInfoDataDao.Properties.HuanxinID.eq(
                                currentUser
                            )
                        )
                        .unique()
                    revokeNickName = groupContactsInfoData?.nickName ?: ""
                }
            } else {
                revokeNickName = ""
            }
            // 发送撤回消息(Huanxin group : groupID; else : friendID)
            val command = EMMessage.createSendMessage(EMMessage.Type.CMD)
            if (currentChatType == 2) {
                command.chatType = EMMessage.ChatType.GroupChat
            } else if (currentChatType == 1) {
                command.chatType = EMMessage.ChatType.Chat
            }
            val cmdBody = EMCmdMessageBody("REVOKE_FLAG")
            command.setAttribute("msgId", message.msgId)
            command.setAttribute("nickName", revokeNickName)
            command.to = toChatUsername
            command.addBody(cmdBody)
            command.setAttribute("clientType", "android")
            EMClient.getInstance().chatManager().sendMessage(command)
            insertRetractNotice(message)
            App.runOnMainThread { messageList.refresh() }
        }
    }

    /**
     * Every received message redraws the list and recomputes canSend, because it may start or end
     * the peer's consult.
     */
    override fun onMessageReceived(message: EMMessage?) {
        messageList.refresh()
        canSend = checkCanSend()
    }

    /**
     * All sends that pass through this method, the product message included, are blocked once the
     * group's service has ended.
     */
    override fun sendMessage(message: EMMessage?) {
        val groupChat = groupChatInfoBean
        if (groupChat != null) {
            val sendGroupBean = groupChat.sendGroupBean
            if (sendGroupBean != null && sendGroupBean.isServiceEnd()) {
                "服务已到期,无法继续发送消息".toast()
                return
            }
        }
        super.sendMessage(message)
    }

    /**
     * Returns false on every path. System chats ignore the click. Otherwise the first match wins:
     * the peer's doctor page for userTag 2, a community profile for ids containing "bbs" ("bbs123"
     * opens profile 123), the user's own page, then a doctor page or a user profile in one-to-one
     * chats.
     */
    override fun onAvatarClick(huanxinid: String): Boolean {
        if (ContactUtils.isSystemUser(toChatUsername)) {
            return false
        }
        if (huanxinid == toChatUsername && (UserConfigProvider.get().userInfo.userTag == 2)) {
            if (vm.topBasicInfo.value?.showDoctor().getBooleanOrDefault()) {
                H5Urls.doctorPage.goToFullScreenWeb(
                    "doctor_id" to vm.topBasicInfo.value?.changeId.getIntOrDefault()
                )
                return false
            }
        }
        if (huanxinid.contains("bbs")) { // 社区的用户
            val bbsUserId = huanxinid.replace("bbs", "")
            if (context != null) {
                FullScreenWebActivity.start(requireContext(),
                    WebUrls.bbsProfileUrl(CommonUtils.parseIntOrZero(bbsUserId)))
            }
            return false
        }
        if (huanxinid == UserConfigProvider.getInstance().imUserName) {
            if (context != null) {
                FullScreenWebActivity.start(requireContext(), WebUrls.myUrl())
            }
            return false
        }
        if (chatType == 1) {
            val contactsInfoData = ContactsInfoData.getContactId(huanxinid)
            if (contactsInfoData.buddyType == 1 && contactsInfoData.is_doctor == 1) { // 医生
                H5Urls.doctorPage.goToFullScreenWeb("doctor_id" to contactsInfoData.ixdelixID)
            } else {
                val user = ContactApi.getContactByImIdSafe(huanxinid)
                // Unqualified users whose isDealer is not 2 or 3 open either the coach view
                // (isDealer 1) or the common view. All others open the consulting-coach view.
                if (user.isVQualified != 1 && user.isDealer != 3 && user.isDealer != 2) {
                    ChatUserInfoActivity.startChatUserInfoActivity(
                        requireActivity(),
                        if (user.isDealer == 1) ChatUserInfoActivity.UserType.TO_USER_TYPE_V_COACH else ChatUserInfoActivity.UserType.TO_USER_TYPE_COMMON,
                        user.ixdelixId,
                        userId!!
                    )
                } else {
                    ChatUserInfoActivity.startChatUserInfoActivity(
                        requireActivity(),
                        ChatUserInfoActivity.UserType.TO_USER_TYPE_CONSULTING_V_COACH,
                        user.ixdelixId,
                        userId!!
                    )
                }
            }
            return false
        }
        return false
    }

    /**
     * Request 100 brings back the possibly renamed title, which onActivityResult applies together
     * with rId.
     */
    override fun onEnterToChatDetails(groupid: String) {
        val intent = Intent(activity, ChatGroupSettingActivity::class.java)
        intent.putExtra(ChatGroupSettingActivity.CHATTYPE_GROUP, groupid)
        startActivityForResult(intent, 100)
    }

    /**
     * Only group chats are affected. Members who are neither manager nor owner get the mute state;
     * managers and owners are always unmuted. If there is no group contact row, nothing changes.
     * The user id is parsed with toLong.
     */
    private fun updateGagState(isMute: Boolean) {
        val myUserId = UserConfigProvider.getInstance().userId
        if (chatType == 2) {
            // 更新禁言按钮
            val groupContact = DataServiceManager.getInstance().getGroupContactByIxdelixIdAndGroup(
                myUserId.toLong(),
                toChatUsername
            )
            if (groupContact != null) {
                if (!groupContact.isManager && !groupContact.isOwner) {
                    inputMenu.primaryMenu.setGagState(isMute)
                } else {
                    inputMenu.primaryMenu.setGagState(false)
                }
            }
        }
    }

    /**
     * The last step before sending. If the mention helper has mentions, it sends an @ message when
     * allowed and clears mentionList either way; otherwise it sends plain text or shows
     * blockedTip.
     */
    private fun checkBannedWords(bean: Pair<String, List<BannedWordsBean>>) {
        val atMsgHelper = EaseAtMessageHelper.get()
        if (atMsgHelper.hasMentions()) {
            if (canSend) sendAtMessage(bean.first) else showTip(blockedTip)
            mentionList!!.clear()
        } else if (canSend) {
            sendTextMessage(bean.first)
        } else {
            showTip(blockedTip)
        }
    }

    /**
     * Long-pressing an avatar in a group adds a mention. The group nickname is preferred over the
     * contact nickname, and the contact nickname is used if resolveMention gives null. Unlike the
     * picker result, this entry is stored without a leading "@".
     */
    override fun onAvatarLongClick(huanxinId: String?) {
        if (chatType == 2 && huanxinId != null) {
            val groupContactsInfoDataList = DataServiceManager.getInstance().session.groupContactsInfoDataDao
                .queryBuilder().where(GroupContactsInfoDataDao.Properties.HuanxinID.eq(huanxinId))
                .build().list()
            if (groupContactsInfoDataList != null && groupContactsInfoDataList.size > 0) {
                val groupContactsInfoData = groupContactsInfoDataList[0]
                if (groupContactsInfoData != null) {
                    val idGroupDataList = DataServiceManager.getInstance().session.getIDGroupDataDao()
                        .queryBuilder().where(
                            IDGroupDataDao.Properties.GroupID.eq(
                                userId
                            ),
                            IDGroupDataDao.Properties.IxdelixID.eq(groupContactsInfoData.ixdelixID)
                        )
                        .build()
                        .list()
                    if (idGroupDataList != null && idGroupDataList.size > 0) {
                        val idGroupLink = idGroupDataList[0]
                        if (idGroupLink != null) {
                            val groupNickName = if (idGroupLink.userGroupNickName != null && idGroupLink.userGroupNickName.isNotEmpty()) {
                                idGroupLink.userGroupNickName
                            } else {
                                groupContactsInfoData.nickName
                            }
                            var mentionName = resolveMention(huanxinId, groupNickName, true)
                            if (mentionName == null) {
                                mentionName = groupContactsInfoData.nickName
                            }
                            if (mentionName != null) {
                                mentionList!!.add(MentionEntry(mentionName, -1, -1))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the local replies in reversed load order. Only when there are none does it call the
     * server synchronously through execute(), which blocks the calling thread. The fetched replies
     * are stored and returned. A parse failure returns an empty list, and an unsuccessful response
     * is closed and returns an empty list.
     */
    override fun getQuickRespList(): ArrayList<String> {
        val quickRespData = DataServiceManager.getInstance().session.quickRespDataDao.loadAll()
        quickRespData.reverse()
        if (quickRespData.isEmpty()) { // 本地没有数据时从后台获取并存入本地数据库
            val response = NetRequester.getInstance().postCall(
                "https://api.app.example/api/dealers/loadQuickReply.action",
                ""
            ).execute()
            if (response.isSuccessful) {
                return try {
                    val gson = Gson()
                    val quickRespBean = gson.fromJson<QuickRespBean>(response.body?.string() ?: "{}")
                    DataServiceManager.getInstance().session.quickRespDataDao
                        .insertOrReplaceInTx(quickRespBean.quickReplys)
                    quickRespBean.quickReplys.map { it.quickReply }.toArrayList()
                } catch (ex: Exception) {
                    ArrayList()
                }
            }
            response.close()
            return ArrayList()
        }
        // 如果本地数据库有存储,从数据库获取
        return quickRespData.map { it.quickReply }.toArrayList()
    }

    /**
     * Answers an invite row. It requires consultInfo, an inviteId in the message ext and a row
     * view, each missing one giving a toast. On success it updates the row, the stored apply_state
     * and, for acceptance, the contacts. It then sends a "blapply_tapAction" command with the
     * state and alert text to userId.
     */
    private fun sendApplyResponse(view: View?, emMessage: EMMessage?, result: Int, applyStateTemp: String, sendOppositeText: String
    ) {
        if (consultInfo != null) {
            val inviteId = emMessage!!.ext()["inviteId"] as String?
            if (inviteId.isNullOrEmpty()) {
                ToastUtils.showToast(
                    activity,
                    getString(R.string.str_cuocaozuodelrice)
                )
                return
            }
            if (view == null) {
                ToastUtils.showToast(
                    activity,
                    getString(R.string.str_cuocaozuodelrice)
                )
                return
            }
            showLoading()
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject()
                jsonObject.put("inviteId", CommonUtils.parseIntOrZero(inviteId))
                jsonObject.put("result", result)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            NetRequester.getInstance().postGson(
                    "https://api.app.example/api/consult/submitInvite.action",
                    jsonObject!!.toString(),
                    object : MainThreadGsonCallback<ApplyProBean>(
                        ApplyProBean::class.java
                    ) {
                        override fun onSuccess(baseBean: ApplyProBean) {
                            hideLoading()
                            if (baseBean.isSuccess) { // 调用环信sdk，发送结果
                                if ("1" == applyStateTemp) {
                                    view.findViewById<View>(com.hyphenate.easeui.R.id.apply_layout)
                                        .visibility = View.GONE
                                    val consentLayout = view.findViewById<View>(R.id.tv_state)
                                    consentLayout.visibility = View.VISIBLE
                                    consentLayout.setBackgroundResource(R.drawable.ixdelix_apply_consent_style)
                                    consentLayout.findViewById<TextView>(R.id.tv_state_text).text =
                                        "你已经同意"
                                    // The new contact's isDealer is the opposite of isDealerUser:
                                    // when a dealer accepts, the peer is stored as a non-dealer.
                                    // The consult record is deleted afterwards and the message is
                                    // dispatched to ImManager listeners.
                                    val contactsInfoData = ContactsInfoData()
                                    contactsInfoData.ixdelixID = consultInfo!!.userId
                                    contactsInfoData.huanxinID = consultInfo!!.imId
                                    contactsInfoData.isDealer = !isDealerUser
                                    contactsInfoData.nickName = consultInfo!!.nickName
                                    contactsInfoData.nickUrl = consultInfo!!.imageUrl
                                    contactsInfoData.remark = ""
                                    DataServiceManager.getInstance().saveContact(contactsInfoData)
                                    DataServiceManager.getInstance().session.consultInfoDataDao.deleteByKey(
                                        consultInfo!!.consultId
                                    )
                                    ImManager.getInstance().dispatchMessage(emMessage)
                                } else {
                                    view.findViewById<View>(com.hyphenate.easeui.R.id.apply_layout)
                                        .visibility = View.GONE
                                    val consentLayout = view.findViewById<View>(R.id.tv_state)
                                    consentLayout.visibility = View.VISIBLE
                                    consentLayout.setBackgroundResource(R.drawable.ixdelix_apply_reject_style)
                                    val tvStateText =
                                        consentLayout.findViewById<TextView>(R.id.tv_state_text)
                                    tvStateText.text = "你已经拒绝"
                                }
                                // The new state is written to the local copy of the message, so
                                // the row keeps its accepted or rejected look when it is drawn
                                // again.
                                emMessage.setAttribute("apply_state", applyStateTemp)
                                EMClient.getInstance().chatManager().updateMessage(emMessage)
                                // send command
                                val command =
                                    EMMessage.createSendMessage(EMMessage.Type.CMD)
                                command.chatType = EMMessage.ChatType.Chat
                                val cmdBody = EMCmdMessageBody("blapply_tapAction")
                                command.setAttribute("alertcontent", sendOppositeText)
                                command.setAttribute("apply_state", applyStateTemp)
                                command.to = userId
                                command.addBody(cmdBody)
                                command.setAttribute("clientType", "android")
                                EMClient.getInstance().chatManager().sendMessage(command)
                            } else {
                                when (baseBean.errormessage) {
                                    "this-invite-dealed" -> ToastUtils.showToast(
                                        activity,
                                        "该邀请已处理"
                                    )
                                    "post-params-not-fill" -> ToastUtils.showToast(
                                        activity,
                                        getString(R.string.str_cuocaozuodelrice)
                                    )
                                    "deal-fail" -> ToastUtils.showToast(
                                        activity,
                                        getString(R.string.str_cuocaozuodelrice)
                                    )
                                    "to-user-not-found" -> ToastUtils.showToast(
                                        activity,
                                        "被申请的用户找不到"
                                    )
                                    "from-user-choose-dealer" -> ToastUtils.showToast(
                                        activity,
                                        baseBean.alertmsg
                                    )
                                    "not-found-invite-log" -> ToastUtils.showToast(
                                        activity,
                                        "没找到邀请记录"
                                    )
                                    "from-user-not-found" -> ToastUtils.showToast(
                                        activity,
                                        "提交申请用户找不到"
                                    )
                                }
                            }
                        }

                        override fun onFail(msg: String) {
                            hideLoading()
                            ToastUtils.showToast(
                                activity,
                                getString(R.string.internet_connection)
                            )
                        }
                    })
        } else if (canSend) {
            ToastUtils.showToast(activity, "已经是好友")
        } else {
            ToastUtils.showToast(activity, "当前用户已经不是您的好友了！")
        }
    }

    /**
     * One dialog instance serves all long clicks. bindMessage switches it to the pressed message
     * before it is shown.
     */
    override fun onMessageBubbleLongClick(message: EMMessage) {
        if (messageActionDialog == null) {
            messageActionDialog = ImMessageDialog(activity, this, message)
        }
        messageActionDialog!!.bindMessage(message)
        messageActionDialog!!.show()
    }

    /**
     * The mute state and keyboard change only for this chat's id, on the main thread. The list
     * redraw runs for any id, on the calling thread.
     */
    override fun onStateChanged(id: String, state: Boolean) {
        App.runOnMainThread {
            if (id == toChatUsername) {
                updateGagState(state)
                hideSoftKeyboard()
            }
        }
        messageList.refresh()
    }

    /**
     * Activity groups (activityId set and not "0") get a ranking icon. It opens a signed page URL
     * with "&activityId=" and the id appended, for example "&activityId=15". All other chats call
     * resetActivityView.
     */
    fun setupActivityEntry(view: View?) {
        if (groupChatInfoBean != null && groupChatInfoBean!!.activityId != null
            && groupChatInfoBean!!.activityId != "0") {
            val rightImage = view!!.findViewById<ImageView>(com.hyphenate.easeui.R.id.right_image_1)
            if (rightImage != null) {
                rightImage.setImageResource(R.drawable.ic_activity_ranking)
                rightImage.setOnClickListener {
                    val baseUrl = RequestSigner.getInstance()
                        .signUrl("https://api.app.example//page/api/activity/freedom_ranking.html")
                    val url = baseUrl + "&activityId=" + groupChatInfoBean!!.activityId
                    if (context != null) {
                        FullScreenWebActivity.start(requireActivity(), url)
                    }
                }
            }
            return
        }
        resetActivityView()
    }

    /**
     * Builds the local "message recalled" notice. The user's own messages use fixed text. Others
     * use the nickName attribute; if reading it throws HyphenateException, the contact's display
     * name is used, or empty text when the contact is unknown. The notice keeps the recalled
     * message's time and chat type, gets a random id, and is only saved, not sent.
     */
    private fun insertRetractNotice(message: EMMessage) {
        val currentUser = EMClient.getInstance().currentUser
        val from = message.from
        val retractNotice = if (currentUser == from) {
            "您撤回了一条消息"
        } else {
            try {
                message.getStringAttribute("nickName") + "撤回了一条消息"
            } catch (e: HyphenateException) {
                val ixdelixContact = ImageLoader.getContactUser(
                    from,
                    message.to
                )
                if (ixdelixContact != null) {
                    ixdelixContact.getShowName(false, true) + "撤回了一条消息"
                } else ""
            }
        }
        // 插入一条本地提示消息
        val notice = EMMessage.createTxtSendMessage(retractNotice, from)
        notice.setDirection(EMMessage.Direct.SEND)
        notice.to = message.to
        notice.from = message.from
        // The type attribute lets renderers recognise the notice without parsing its text.
        notice.setAttribute("type", "group_retract_alert") // 标记为自定义message，拿到该message后，不需要根据内容判断，只需要知道该类型
        notice.addBody(EMTextMessageBody(retractNotice))
        notice.isUnread = false
        notice.msgId = UUID.randomUUID().toString()
        notice.setMsgTime(message.msgTime)
        notice.setChatType(message.chatType)
        EMClient.getInstance().chatManager().saveMessage(notice)
    }

    /**
     * Hands the click to EmMessageDelegate with a MessageBubbleClickAction for this fragment.
     * Returning false lets the base continue its own handling.
     */
    override fun onMessageBubbleClick(message: EMMessage): Boolean {
        EmMessageDelegate(message).messageClick(MessageBubbleClickAction(this, message))
        return false
    }

    /**
     * Copy and delete act on the base class field contextMenuMessage; recall checks the message
     * parameter. Recall needs a sent message at most 120000 ms (two minutes) old: one sent 90 s
     * ago gives 90000 and is recalled, one sent 150 s ago shows the tip.
     */
    override fun onMessageAction(message: EMMessage, action: Int) {
        when (action) {
            1 // 复制
            -> clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    null,
                    (contextMenuMessage.body as EMTextMessageBody).message
                )
            )
            3 // 删除
            -> {
                conversation.removeMessage(contextMenuMessage.msgId)
                messageList.refresh()
            }
            4 // 撤回
            -> if (message.direct() == EMMessage.Direct.SEND) {
                if (System.currentTimeMillis() - message.msgTime > 120000) {
                    showTip("只能撤回两分钟之内的消息哦！")
                } else { // update UI message
                    conversation.removeMessage(contextMenuMessage.msgId)
                    // send revoke message
                    sendRevokeCommand(message)
                }
            }
        }
    }

    // 检查违禁词后再发送
    private fun hasBannerWordsDealWith(bean: Pair<String, List<BannedWordsBean>>) {
        // Starts at 4 and keeps the lowest level found, so an empty word list stays at 4 and takes
        // the final branch. Words at levels [3, 2] give 2.
        var highestLevel = 4
        bean.second.forEach {
            if (highestLevel > it.level) {
                highestLevel = it.level
            }
        }
        when {
            // For a dealer, a level 1 word stops the message. Only a warning listing the level 1
            // words with the original text is sent, and the input is cleared.
            bean.second.isNotEmpty() && highestLevel == 1 && UserConfigProvider.getInstance().userInfo.isIs_dealer
            -> {
                EaseMobIMSendHelper.sendBannedWordsWarning(
                    toChatUsername,
                    bean.second.filter { it.level == 1 },
                    bean.first
                )
                afterSendMessage()
                inputEditText!!.setText("")
                inputTextLength = 0
            }
            // For a dealer, a lowest level of 2 asks for confirmation. The negative button sends
            // anyway through checkBannedWords, and the positive button puts the text back for
            // editing. Non-dealers, and every other level, send directly.
            highestLevel == 2 && UserConfigProvider.getInstance().userInfo.isIs_dealer
            -> {
                // Quotes the words and joins them with "、": words A and B give "A"、"B" (each in
                // quotes).
                val warnContent = StringBuilder()
                bean.second.forEachIndexed { i, word ->
                    if (i == 0) warnContent.append("\"${word.name}\"")
                    else warnContent.append("、\"${word.name}\"")
                }
                CustomNormalDialog(
                    requireContext()).apply {
                    this.setContentText("当前文本含违禁词$warnContent，请确认是否发送")
                    this.addNegativeButton("发送") {
                        checkBannedWords(bean)
                        inputEditText!!.setText("")
                    }
                    this.addPositiveButton("重新编辑") {
                        inputEditText!!.setText(bean.first.toString())
                        inputEditText!!.setSelection(inputEditText!!.text.toString().length)
                        inputTextLength = inputEditText!!.text.toString().length
                    }
                    this.setCancelable(false)
                }
            }
            else -> {
                checkBannedWords(bean)
                inputEditText!!.setText("")
                inputTextLength = 0
            }
        }
    }

    /**
     * Handles images picked for request 52 with RESULT_OK. They are compressed with Luban,
     * uploaded one by one (failed uploads are dropped), and sent as a health record with source 1
     * and the student's user id. The pending message is then replayed. Any other failure closes
     * the dialog and shows its message. Returning true stops onActivityResult.
     */
    private fun setActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        if (resultCode == Activity.RESULT_OK && requestCode == 52) {
            val images = data?.getSerializableExtra("outputList") as ArrayList<String>
            scope.launch {
                runCatching {
                    activity?.showLoadingDialog("正在压缩图片")
                    val compressedFiles = Luban.with(requireActivity())
                        .load(images)
                        .get()
                    activity?.showLoadingDialog("正在上传图片")
                    val inspectionReport = compressedFiles.map {
                        val part = it.toImageMultipartBody()
                        runCatching {
                            MicroApi.getMicroNetApi()
                                .uploadImage(*arrayOf(part))
                                .await().checkData()?.url
                        }.getOrNull()
                    }.filterNotNull()
                    val params = hashMapOf(
                        "inspectionReport" to inspectionReport,
                        "source" to 1,
                        "studentUserId" to UserConfigProvider.get().userId
                    )
                    MicroApi.getMicroNetApi().addHealthRecord(params).await().checkData()
                    activity?.dismissLoadingDialog()
                    pendingMessage?.let {
                        it.setAttribute("sendType", 1)
                        EMClient.getInstance().chatManager().saveMessage(it)
                        EmMessageDelegate(it).messageClick()
                    }
                }.exceptionOrNull()?.let {
                    activity?.dismissLoadingDialog()
                    it.message.toast()
                    it.printLog()
                }
            }
            return true
        }
        return false
    }

    private fun resetActivityView() {}

    override fun onConversationUpdate() {}

    override fun onSetMessageAttributes(message: EMMessage) {}

    override fun onMessageRead(message: EMMessage) {}

    /**
     * Layout inflated by onCreateView.
     */
    fun getLayoutResId(): Int = R.layout.ease_fragment_chat

    override fun onSetCustomChatRowProvider(): EaseCustomChatRowProvider? {
        return null
    }

    /**
     * start and end are plain constructor parameters, not properties, so each entry keeps only its
     * text. Every caller passes -1 for both.
     */
    private inner class MentionEntry(val text: String?, start: Int, end: Int)

    companion object
}
