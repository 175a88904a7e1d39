package com.ixdelix.dataserviceslibrary.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMClient
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.chat.ChatUiHelper
import com.ixdelix.dataserviceslibrary.chat.cache.GroupCacheManager
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser
import java.util.WeakHashMap

/** The chat pages' pictures (avatars, group avatars) and who stands behind an IM id; also the input drafts. */
object ImageLoader {

    /** The group each image view last asked a group icon for. */
    private val groupIconViews = WeakHashMap<ImageView, String>()

    /** The contact as the app's user provider gives it (the group's member card when [groupId] is set). */
    @JvmStatic
    fun getContactUser(imId: String, groupId: String?): ContactBasicUser? =
        ChatUiHelper.getInstance().userProfileProvider?.getUser(imId, groupId)

    @JvmStatic
    fun loadImage(context: Context, url: String?, view: ImageView, defaultRes: Int) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(view)
    }

    @JvmStatic
    fun loadAvatar(context: Context, imId: String, view: ImageView) =
        loadImage(context, getContactUser(imId, null)?.avatar, view, R.drawable.ic_ease_default_avatar)

    /** The group's picture, or a grid of its members' avatars, made once per group. */
    @JvmStatic
    fun loadGroupIcon(context: Context, groupId: String, view: ImageView) {
        val cache = GroupCacheManager.getInstance()
        groupIconViews[view] = groupId
        cache.getIcon(groupId)?.let { return view.setImageBitmap(it) }
        view.setImageResource(R.drawable.ease_groups_icon)
        val urls = ChatUiHelper.getInstance().groupInfoProvider?.getGroupAvatarUrls(groupId)
        if (urls.isNullOrEmpty()) return
        CollageUtils.createGridImage(context, urls) { icon ->
            if (icon != null) {
                cache.putIcon(groupId, icon)
                if (groupIconViews[view] == groupId) view.setImageBitmap(icon)
            }
        }
    }

    @JvmStatic
    fun loadDraft(imId: String): String? =
        EMClient.getInstance().chatManager().getConversation(imId)?.extField?.takeIf { it.isNotEmpty() }

    /** [chatType]: 1 a single chat, 2 a group chat. */
    @JvmStatic
    fun saveDraft(chatType: Int, imId: String, text: String) {
        EMClient.getInstance().chatManager()
            .getConversation(imId, CommonUtils.toConversationType(chatType), true)?.extField = text
    }

    @JvmStatic
    fun clearDraft(chatType: Int, imId: String) = saveDraft(chatType, imId, "")
}
