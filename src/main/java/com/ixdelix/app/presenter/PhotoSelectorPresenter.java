/*
 * Reads the image messages of a chat conversation from the Hyphenate client's local store and
 * hands the view one unchecked, unselected PhotoSelectorBean per message. cachePhotos later stores
 * that same message list and the chosen index in MemoryCache for another screen. It caches the
 * messages field rather than the data it is given, so loadPhotos has to run first.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.activity.IPhotoSelector;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PhotoSelectorBean;
import com.ixdelix.dataserviceslibrary.common.utils.CommonUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.cache.MemoryCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoSelectorPresenter extends BasePresenter<IPhotoSelector> {

    private EMConversation conversation;
    /**
     * Holds the last loaded list; a call with an empty userId keeps the previous one.
     */
    private List<EMMessage> messages;

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    public void cachePhotos(List<PhotoSelectorBean> data, int checked_index) {
        MemoryCache.getInstance().cache("conversation_history_photos", messages);
        MemoryCache.getInstance().cache("conversation_history_photos_position", checked_index);
        view.onCacheFinish();
    }

    public void loadPhotos(String userId) {
        List<PhotoSelectorBean> data = new ArrayList<>();
        if(userId != null && userId.length() > 0) {
            conversation = EMClient.getInstance().chatManager().getConversation(userId, CommonUtils.toConversationType(2), true);
            // The search results are reversed in place, so the view gets them in the opposite
            // order to the one the search returned.
            messages = conversation.searchMsgFromDB(EMMessage.Type.IMAGE, -1, Integer.MAX_VALUE, null, EMConversation.EMSearchDirection.UP);
            Collections.reverse(messages);
        }

        if(messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                EMMessage message = messages.get(i);
                EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();

                PhotoSelectorBean bean = new PhotoSelectorBean();
                bean.setMessage(message);
                bean.setChecked(false);
                bean.setSelected(false);
                data.add(bean);
            }
        }

        // The view is always refreshed, with an empty list when no userId was given and nothing
        // was loaded before.
        view.refreshPhoto(data);
    }
}
