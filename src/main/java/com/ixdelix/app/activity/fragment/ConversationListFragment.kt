/*
 * Shows the chat conversation list and keeps a PageWrapper around it in step with two LiveData
 * streams from the view model. Taps open chat screens, and long presses open an options dialog.
 * initView registers the view model as a message, group, chat and connection listener, and
 * onDestroy removes the same five registrations, so the two must stay paired. IM state updates
 * toggle a network warning banner or trigger a refresh, while conversation results set the list
 * data and page state. Deletions and pin changes go through EMClient and are always followed by
 * refreshConversations.
 */
package com.ixdelix.app.activity.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.ixdelix.app.R
import com.ixdelix.app.activity.ContactListActivity
import com.ixdelix.app.activity.StartChatGroupActivity
import com.ixdelix.app.app.easemob.EaseMobMessageHelper
import com.ixdelix.app.app.viewmodel.ConversationListViewModel
import com.ixdelix.app.util.ImManager
import com.ixdelix.app.widget.dialog.ConversationOptionsDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.setStatusBarDarkMode
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.WirelessUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ImStateBean
import com.ixdelix.dataserviceslibrary.chat.cache.GroupCacheManager
import com.ixdelix.dataserviceslibrary.common.utils.CommonUtils
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.adapter.EaseConversationAdapter
import com.hyphenate.easeui.widget.EaseConversationList
import kotlinx.android.synthetic.main.fragment_conversation_list.*

/**
 * Description:聊天列表Fragment
 */

class ConversationListFragment : BLBaseFragment(), AdapterView.OnItemLongClickListener,
        ConversationOptionsDialog.ConversationOptionListener, AdapterView.OnItemClickListener {
    override fun getLayoutResId(): Int = R.layout.fragment_conversation_list



    companion object {
        /**
         * Hosts this fragment inside IxdelixNoTitleActivity, using request code 22 so the caller
         * can match the result.
         */
        fun intentTo(activity: Activity) {
            BLBaseActivity.startTargetActivity(activity, ConversationListFragment::class.java,
                    IxdelixNoTitleActivity::class.java, requestCode = 22)
        }
    }


    // Created on first access; this one instance is both the listener registered in initView and
    // the source of the LiveData observed in initViewModelCallback.
    private val viewModel by lazy {
        getViewModel(ConversationListViewModel::class.java)
    }

    // Wraps the synthetic list view, so it must not be touched before the layout is inflated.
    // Retry only re-runs the IM login with true, and the page changes state once the resulting
    // updates come back through the view model.
    private val pageWrapper by lazy {
        PageWrapper.factory
                .wrap(list)
                .apply {
                    setLoadingLayout(R.layout.bl_common_page_wrapper_layout)
                    setErrorLayout(R.layout.bl_common_page_wrapper_error_layout)
                    onRetry {
                        ProviderManager.getIxdelixProvider()?.loginIM(true)
                    }
                }
                .build()
    }


    private fun initEvent() {
        list.setOnItemLongClickListener(this)
        list.onItemClickListener = this
        iv_contacts.setOnClickListener {
            val intent = Intent(activity, ContactListActivity::class.java)
            intent.putExtra("contact_list_activity_target", 1)
            startActivity(intent)
        }
        iv_extend.setOnClickListener { StartChatGroupActivity.startChatGroupActivity(activity) }
        // With a network, the banner tap retries the IM login and hides itself at once;
        // showNetError can show it again later. Without a network it opens the wireless settings
        // instead.
        tv_net_error_warning.setOnClickListener {
            if (NetworkUtils2.isNetworkConnected(context)) {
                ProviderManager.getIxdelixProvider()?.loginIM(true)
                tv_net_error_warning.visibility = View.GONE
            } else {
                WirelessUtils.openWirelessSettings(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The conversation is read from the row's tagged view holder, not looked up by position; rows
    // whose tag or holder field is null are ignored.
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (view?.tag != null) {
            val listHolder = view.tag as EaseConversationAdapter.ViewHolder?
            if (listHolder?.o != null) {
                onListItemClicked(listHolder.o as EMConversation)
            }
        }
    }

    // The conversation id is the chat target. The Chat-type check and the isGroup check are
    // separate ifs, not else-if, and a group is routed to ChatRoom or GroupChat by its type.
    private fun onListItemClicked(conversation: EMConversation) {
        val userName = conversation.conversationId()
        val chatType = conversation.type

        if (chatType == EMConversation.EMConversationType.Chat) {
            ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat,userName)
        }

        // it's group chat
        if (conversation.isGroup) {
            if (chatType == EMConversation.EMConversationType.ChatRoom) {
                // it's chat room
                ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.ChatRoom,userName)

            } else {
                ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.GroupChat,userName)
            }
        }
    }

    // Shows the options dialog with this fragment as listener, so the choice returns through
    // onCustomImConversationDialogReturn. Returns true in every case, so the long press is always
    // consumed.
    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
        if (view?.tag != null) {
            val listHolder = view.tag as EaseConversationAdapter.ViewHolder?
            if (listHolder?.o != null) {
                val conversation = listHolder.o as EMConversation
                val dialog = ConversationOptionsDialog(activity, this, conversation)
                dialog.show()
            }
        }
        return true
    }

    override fun initView() {
        super.initView()
        // Sizes iv_hint to full width and the status bar height, and the next line paints it white
        // as a spacer under the status bar.
        iv_hint.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight())
        iv_hint.setBackgroundColor(ContextCompat.getColor(context!!, com.just.agentweb.R.color.white))

        iv_back.setOnClickListener { activity?.finish() }
        // These five registrations are undone one for one in onDestroy; adding a source here needs
        // a matching removal there.
        ImManager.getInstance().addMessageReceiver(viewModel)
        EMClient.getInstance().chatManager().addMessageListener(viewModel)
        ImManager.getInstance().addGroupChangeListener(viewModel)
        ImManager.getInstance().addChatMessageListener(viewModel)
        EMClient.getInstance().addConnectionListener(viewModel)
        // Builds each row's preview text by passing the message digest through
        // getSimpleDisplayStr.
        list.setConversationListHelper(object : EaseConversationList.EaseConversationListHelper {
            override fun onSetItemSecondaryText(message: EMMessage): String {
                val ctx = context
                val digest = CommonUtils.getMessageDigest(message, ctx)
                return EaseMobMessageHelper.getSimpleDisplayStr(message, digest)
            }
        })
        initEvent()
        // Starts with an empty list; real data arrives only through setData in the
        // conversationsLiveData observer.
        list.init(ArrayList())
    }


    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Loading is shown before any state arrives, so the page is never blank while waiting for
        // the first emission.
        pageWrapper.showLoading()
        // A null bean or a null msg shows the empty page. CONTACT_SUCCESS starts a conversation
        // refresh, and the two error states replace the list with the error page. Any other state
        // changes nothing.
        viewModel.imStateLiveData.observe(this, Observer<ImStateBean> { imStateBean ->
            if (imStateBean?.msg == null) {
                pageWrapper.showEmpty()
                return@Observer
            }
            when (imStateBean.msg) {
                ImStateBean.imState.IM_CONNECTED -> {
                    tv_net_error_warning.visibility = View.GONE
                }
                ImStateBean.imState.IM_DISCONNECTED -> {
                    showNetError()
                }
                ImStateBean.imState.IM_ERROR -> pageWrapper.showError()
                ImStateBean.imState.CONTACT_SUCCESS -> viewModel.refreshConversations()
                ImStateBean.imState.CONTACT_ERROR -> pageWrapper.showError()
                else -> {
                }
            }
        })
        viewModel.conversationsLiveData.observe(this, Observer {
            // Each Resource status maps to one page state, and only SUCCESS also hands data to the
            // list. After every emission, null included, showNetError is posted to the main
            // handler, so the banner is checked again after each list update.
            run {
                if (it != null) {
                    when (it.status) {
                        Resource.STATUS.SUCCESS -> {
                            pageWrapper.showContent()
                            list.setData(it.data)
                        }
                        Resource.STATUS.LOADING -> {
                            pageWrapper.showLoading()
                        }
                        Resource.STATUS.ERROR -> {
                            pageWrapper.showError()
                        }
                        Resource.STATUS.EMPTY -> {
                            pageWrapper.showEmpty()
                        }
                        else -> {
                        }
                    }
                }
                // If not connected, display network error prompt
                App.getMainHandler().post { showNetError() }
            }
        })
    }

    // Messages are deleted only when the chosen item is delete_message; any other item removes the
    // conversation but keeps its messages.
    override fun onContextItemSelected(item: MenuItem): Boolean {

        val deleteMessage = item.itemId == R.id.delete_message

        // The menu position is reduced by one before the lookup, so position 3 reads item 2.
        val conversation = list.getItem((item.menuInfo as AdapterView.AdapterContextMenuInfo).position - 1)
        if (conversation != null) {
            // The group cache entry is removed before deletion. A failing delete is only printed,
            // and the refresh still runs.
            if (conversation.type == EMConversation.EMConversationType.GroupChat) {
                GroupCacheManager.getInstance().removeGroup(conversation.conversationId())
            }
            try {
                EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), deleteMessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            viewModel.refreshConversations()
        }
        return true
    }


    @SuppressLint("RestrictedApi")
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        if (activity != null) {
            // Inflates cm_delete_msg only while the fragment is attached to an activity.
            activity!!.menuInflater?.inflate(R.menu.cm_delete_msg, menu)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ImManager.getInstance().removeMessageReceiver(viewModel)
        EMClient.getInstance().chatManager().removeMessageListener(viewModel)
        ImManager.getInstance().removeGroupChangeListener(viewModel)
        ImManager.getInstance().removeChatMessageListener(viewModel)
        EMClient.getInstance().removeConnectionListener(viewModel)
    }

    // Any item other than 3 or 4 deletes the conversation, for example item 1 removes it but keeps
    // its messages. A group chat's cache entry is removed first, and the list is refreshed on
    // every path.
    override fun onCustomImConversationDialogReturn(conversation: EMConversation?, item: Int) {
        if (null == conversation) {
            return
        }
        // option 3 pins the conversation to the top, option 4 unpins it
        if (3 == item) {
            // The pin marker lives in the conversation's ext field; option 4 clears it by setting
            // an empty string.
            conversation.setExtField("TOP_CONVERSATION_TIP")
            viewModel.refreshConversations()
            return
        }
        if (4 == item) {
            conversation.setExtField("")
            viewModel.refreshConversations()
            return
        }

        if (conversation.type == EMConversation.EMConversationType.GroupChat) {
            GroupCacheManager.getInstance().removeGroup(conversation.conversationId())
        }
        try {
            // option 2 also deletes the messages of the conversation
            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(),
                    2 == item)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewModel.refreshConversations()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume so changes made while the fragment was hidden show up, for
        // example after returning from a chat.
        viewModel.refreshConversations()
    }

    // With a network but a disconnected client, it shows the text that fits the banner's
    // tap-to-relogin branch. Without a network, it shows the text that fits the settings branch.
    // If both the network and the client are connected, the banner is left as it is, not hidden.
    private fun showNetError() {
        if (NetworkUtils2.isNetworkConnected(context)) {
            if (!EMClient.getInstance().isConnected) {
                tv_net_error_warning.text = "已与聊天服务器断开,点击重新连接"
                tv_net_error_warning.visibility = View.VISIBLE
            }
        } else {
            tv_net_error_warning.text = "已与聊天服务器断开,请检查你的网路设置"
            tv_net_error_warning.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets dark status bar mode on the host activity before the view is inflated.
        activity?.let {
            it.setStatusBarDarkMode()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
