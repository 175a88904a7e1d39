/*
 * Shows a list of chat conversations from the Hyphenate SDK, holding either only system-user
 * conversations or only the others, as picked by a boolean launch argument. The shared
 * ConversationListViewModel is added as a message, group, chat and connection listener in initView
 * and removed in onDestroy. It publishes IM state and conversation lists through two LiveData
 * streams, which initViewModelCallback maps onto PageWrapper states (content, empty, error) and a
 * network warning bar. Rows are bound by converter: a tap opens the chat, and a long press opens
 * ConversationOptionsDialog, which reports back through onCustomImConversationDialogReturn. Most
 * actions, and every resume, end in refreshConversations.
 */
package com.ixdelix.app.app.easemob.doctorconversation

import android.app.Activity
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.viewmodel.ConversationListViewModel
import com.ixdelix.app.databinding.HomeDoctorConversationItemBinding
import com.ixdelix.app.databinding.HomeDoctorConversationListBinding
import com.ixdelix.app.util.ImManager
import com.ixdelix.app.widget.dialog.ConversationOptionsDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.setup
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.util.WirelessUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ImStateBean
import com.ixdelix.dataserviceslibrary.chat.cache.GroupCacheManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.chat.EMMessage
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.dataserviceslibrary.common.utils.CommonUtils
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.dp2px
import com.dratavan.android.lib.extension.notNull
import com.dratavan.android.lib.ktx.initLinear
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import kotlinx.android.synthetic.main.home_doctor_conversation_list.*

class DoctorConversationListFragment : MBaseFragment<HomeDoctorConversationListBinding>(), ConversationOptionsDialog.ConversationOptionListener {
    // The same lazily created instance is registered as a listener in initView and passed to every
    // remove call in onDestroy, so both sets of calls refer to one object.
    private val viewModel by lazy {
        getViewModel(ConversationListViewModel::class.java)
    }
    // Lazy because binding.llContent must already exist; its first use is in
    // initViewModelCallback. Retry does not reload the list directly: it asks the provider to log
    // into IM again, if a provider is available.
    private val pageWrapper by lazy {
        PageWrapper.with(binding.llContent).apply {
            emptyLayout(R.layout.page_custom_empty_layout)
            errorLayout(R.layout.page_custom_error_layout)
            retry {
                val provider = ProviderManager.getIxdelixProvider()
                if (provider != null) {
                    provider.loginIM(true)
                }
            }
        }.build()
    }
    // Assigned in initRecycler during initView, so touching it before then throws.
    lateinit var mAdapter: BaseQuickAdapter<EMConversation, BindingViewHolder>
    // False until initVariable reads the argument. It then selects the header style, the
    // conversation filter, the empty-page icon and whether the include layout is visible.
    var isServiceNotify: Boolean = false
    override fun customHeaderType(): LBaseFragment.CustomHeader {
        // Only service-notify mode gets a linear header, which carries the title returned below.
        return if (isServiceNotify) LBaseFragment.CustomHeader.LINEAR else LBaseFragment.CustomHeader.NONE
    }

    override fun getHeaderTitle(): String? {
        return "服务通知"
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        isServiceNotify = arguments?.getBoolean(ARG_IS_SYSTEM_SERVICE).notNull()
    }

    override fun setUpBinding(binding: HomeDoctorConversationListBinding?) {
        super.setUpBinding(binding)
        binding?.preloadDataLoader = PreloadDataLoader
        // Passes the mode flag into the layout's data binding.
        binding?.showNotify =isServiceNotify
    }

    override fun getLayoutResId(): Int = R.layout.home_doctor_conversation_list
    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
        ImManager.getInstance().addMessageReceiver(viewModel)
        EMClient.getInstance().chatManager().addMessageListener(viewModel)
        ImManager.getInstance().addGroupChangeListener(viewModel)
        ImManager.getInstance().addChatMessageListener(viewModel)
        EMClient.getInstance().addConnectionListener(viewModel)
        initRecycler()
        // The included layout is shown in the normal list and hidden in service-notify mode.
        binding.include.root.visibility = if (!isServiceNotify) View.VISIBLE else View.GONE
    }

    private fun initEvent() {
        // With a network present, tapping the warning asks for an IM login and hides the bar right
        // away, without waiting for the result. Without a network, it opens the wireless settings.
        binding.tvNetErrorWarning.setOnClickListener {
            if (NetworkUtils2.isNetworkConnected(context)) {
                val provider = ProviderManager.getIxdelixProvider()
                if (provider != null) {
                    provider.loginIM(true)
                }
                binding.tvNetErrorWarning.visibility = View.GONE
            } else {
                WirelessUtils.openWirelessSettings(activity)
            }
        }
    }

    private fun initRecycler() {
        recycler.initLinear()
        // converter captures the activity and view model at setup time, and every row built later
        // uses them.
        mAdapter = recycler.setup(R.layout.home_doctor_conversation_item, converter(activity, viewModel))
        initEvent()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Starts the loading animation before either stream has emitted.
        pageWrapper.relocationAnim()
        viewModel.imStateLiveData.observe(this, Observer {
            // A null bean or null msg shows the empty page. CONTACT_SUCCESS does not change the
            // page itself: it starts a refresh, whose result comes back through
            // conversationsLiveData. States not listed are ignored.
            when (it?.msg) {
                null -> {
                    showEmpty()
                }
                ImStateBean.imState.IM_CONNECTED -> {
                    binding.tvNetErrorWarning.visibility = View.GONE
                }
                ImStateBean.imState.IM_DISCONNECTED -> {
                    showNetError()
                }
                ImStateBean.imState.IM_ERROR -> {
                    pageWrapper.showError()
                }
                ImStateBean.imState.CONTACT_ERROR -> {
                    pageWrapper.showError()
                }
                ImStateBean.imState.CONTACT_SUCCESS -> {
                    viewModel.refreshConversations()
                }
                else -> {
                }
            }
        })

        viewModel.conversationsLiveData.observe(this, Observer { resource ->
            if (resource != null) {
                when (resource.status) {
                    Resource.STATUS.SUCCESS -> {
                        pageWrapper.showObject()
                        // The split uses ContactUtils.isSystemUser on the conversation id. For
                        // example, with three conversations of which one is a system user,
                        // service-notify mode shows one row and the normal list shows two.
                        val model = if (isServiceNotify) {
                            resource?.data?.filterTo(arrayListOf()) {
                                ContactUtils.isSystemUser(it.conversationId())
                            }
                        } else {
                            resource?.data?.filterTo(arrayListOf()) {
                                !ContactUtils.isSystemUser(it.conversationId())
                            }
                        }
                        mAdapter.setNewData(model)
                        // The adapter is still given the empty list, so old rows are cleared
                        // before the empty page is shown over it.
                        if (model?.isEmpty() == true) {
                            showEmpty()
                        }
                    }
                    Resource.STATUS.LOADING -> pageWrapper.relocationAnim()
                    Resource.STATUS.ERROR -> pageWrapper.showError()
                    Resource.STATUS.EMPTY -> showEmpty()
                    else -> {
                    }
                }
            }
            // Runs for every emission, even a null resource. It is posted to the main handler, so
            // it runs after this observer returns, and it changes the bar only under the
            // conditions checked in showNetError.
            App.getMainHandler().post { showNetError() }
        })
    }

    private fun showEmpty() {
        // Service-notify mode uses its own icon and a 60dp value, and the normal list uses 30dp.
        // Both go through dp2px.
        pageWrapper.showEmpty("没有新的聊天内容", if (isServiceNotify) R.drawable.home_icon_service_empty else R.drawable.home_empty, dp2px(if (isServiceNotify) 60 else 30))
    }

    private fun showNetError() {
        // With a network but no IM connection, the bar offers to reconnect. With no network, it
        // points to the network settings. With a network and a live connection, the bar is left
        // unchanged.
        if (NetworkUtils2.isNetworkConnected(context)) {
            if (!EMClient.getInstance().isConnected) {
                binding.tvNetErrorWarning.text = "已与聊天服务器断开,点击重新连接"
                binding.tvNetErrorWarning.visibility = View.VISIBLE
            }
        } else {
            binding.tvNetErrorWarning.text = "已与聊天服务器断开,请检查你的网路设置"
            binding.tvNetErrorWarning.visibility = View.VISIBLE
        }

    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Every menu item ends the same way: the list is refreshed and true is returned, so the
        // selection is consumed.
        when (item.itemId) {
            R.id.delete_conversation -> {
            }
            else -> {
            }
        }
        viewModel.refreshConversations()
        return true
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val inflater = activity?.menuInflater
        // The menu is inflated only when the fragment has an activity; otherwise the context menu
        // gets no items from here.
        inflater?.inflate(R.menu.im_delete_message, menu)
    }

    override fun onCustomImConversationDialogReturn(conversation: EMConversation?, option: Int) {
        if (conversation == null) return
        //消除和置顶处理
        if (option == 3) {
            conversation.extField = "TOP_CONVERSATION_TIP"
            viewModel.refreshConversations()
            return
        } else if (option == 4) {
            conversation.extField = ""
            viewModel.refreshConversations()
            return
        }
        //群聊清空红点
        if (conversation.type == EMConversation.EMConversationType.GroupChat) {
            // Group conversations are also removed from GroupCacheManager before the SDK deletion.
            GroupCacheManager.getInstance().removeGroup(conversation.conversationId())
        }
        try {
            // The SDK's boolean argument is true only for option 2. Any other option that reaches
            // this point passes false.
            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(),
                    option == 2)
        } catch (e: Exception) {
            // A failed deletion is only printed, and the refresh below still runs.
            e.printStackTrace()
        }

        // Reached for every option other than 3 and 4, including values the dialog might send that
        // are not otherwise handled.
        viewModel.refreshConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImManager.getInstance().removeMessageReceiver(viewModel)
        EMClient.getInstance().chatManager().removeMessageListener(viewModel)
        ImManager.getInstance().removeGroupChangeListener(viewModel)
        ImManager.getInstance().removeChatMessageListener(viewModel)
        EMClient.getInstance().removeConnectionListener(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in the chat screen show up when the user comes
        // back.
        viewModel.refreshConversations()
    }

    /** 会话条目：头像、名称、最后一条消息与时间，点击进入聊天，长按弹出会话选项 */
    private fun converter(activity: Activity?, vm: ConversationListViewModel): (BindingViewHolder, EMConversation) -> Unit = { helper, conversation ->
        helper.binding<HomeDoctorConversationItemBinding>()?.run {
            val groupId = if (conversation.isGroup) conversation.conversationId() else null
            // For groups, the conversation id is also passed as the group id. If no contact is
            // found, the raw conversation id is shown as the name.
            name.text = ImageLoader.getContactUser(conversation.conversationId(), groupId)?.getShowName() ?: conversation.conversationId()
            val last = conversation.lastMessage
            // The digest and time are empty when there is no last message. The digest is also
            // empty when no activity was captured.
            message.text = if (last != null && activity != null) CommonUtils.getMessageDigest(last, activity) else ""
            time.text = if (last != null) DateUtils2.formatShortDateTime(last.msgTime) else ""
            contentLayout.setOnClickListener {
                // Messages are marked read before the chat opens, and the list is refreshed right
                // after.
                conversation.markAllMessagesAsRead()
                ProviderManager.getIxdelixProvider()?.goChatActivity(
                    if (conversation.isGroup) EMMessage.ChatType.GroupChat else EMMessage.ChatType.Chat, conversation.conversationId())
                vm.refreshConversations()
            }
            contentLayout.setOnLongClickListener {
                // The fragment itself is the dialog's listener, so the chosen option comes back to
                // onCustomImConversationDialogReturn.
                ConversationOptionsDialog(activity, this@DoctorConversationListFragment, conversation).show()
                true
            }
        }
    }

    companion object {
        val ARG_IS_SYSTEM_SERVICE = "ARG_IS_SYSTEM_SERVICE"
        val ACTIVITY_DOCTOR_CONVERSATION = 2402
        /**
         * Puts the flag into a map under ARG_IS_SYSTEM_SERVICE, which initVariable reads back. It
         * passes the map, the fragment class, the hosting activity class and
         * ACTIVITY_DOCTOR_CONVERSATION to startTargetActivity.
         */
        fun intentTo(activity: Activity, serviceNotify: Boolean) {
            val map = hashMapOf<String, Any?>(ARG_IS_SYSTEM_SERVICE to serviceNotify)
            BLBaseActivity.startTargetActivity(activity, DoctorConversationListFragment::class.java, IxdelixNoTitleActivity::class.java, map, ACTIVITY_DOCTOR_CONVERSATION)
        }
    }
}
