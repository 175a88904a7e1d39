/*
 * Static helpers for the chat SDK's message and conversation types, plus network and storage
 * checks. The two digest methods turn an EMMessage into a one-line preview by message type. They
 * read localized labels through getString and, for received location messages, the sender's name
 * from ContactApi. They differ only in that getMessageDigestWithName rewrites bracketed tokens in
 * text. assignInitialLetter derives a sort letter for a contact.
 */
package com.ixdelix.dataserviceslibrary.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.ixdelix.dataserviceslibrary.R;
import com.ixdelix.dataserviceslibrary.api.ContactApi;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.HanziToPinyin;

import java.util.ArrayList;

public class CommonUtils {
    /**
     * Returns false for a null context or when there is no active network. It returns true only
     * when the active network reports both available and connected.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        if (mContext != null) {
            ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable() && info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A received location is formatted with the sender's name. In group chats the contact is
     * looked up by sender and target ids and shown with getShowName(true, true); otherwise it is
     * looked up by the sender's IM id. A missing contact gives an empty name. Other types map to
     * fixed labels, and an unlisted type is logged and yields "".
     */
    public static String getMessageDigestWithName(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    digest = getString(context, R.string.location_recv);
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        ContactBasicUser mContactUser = ContactApi.INSTANCE.getGroupContactLocal(message.getFrom(), message.getTo());
                        return String.format(digest, mContactUser != null ? mContactUser.getShowName(true, true) : "");
                    } else {
                        ContactBasicUser mContactUser = ContactApi.INSTANCE.getContactByImIdSafe(message.getFrom());
                        return String.format(digest, mContactUser != null ? mContactUser.getShowName() : "");
                    }
                } else {
                    digest = getString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getString(context, R.string.common_picture);
                break;
            case VOICE: // 语音消息
                digest = getString(context, R.string.voice_prefix);
                break;
            case VIDEO: // 视频消息
                digest = getString(context, R.string.video);
                break;
            case TXT: // 文本消息
                EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
                // Call records carry boolean attributes, and the call label is prefixed to the
                // unchanged body text. An attribute missing from the message reads as false.
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    digest = getString(context, R.string.voice_call) + textBody.getMessage();
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    digest = getString(context, R.string.video_call) + textBody.getMessage();
                } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    // Any bracketed run of up to five characters becomes "[表情]", so "hi [smile]"
                    // becomes "hi [表情]". A big-expression message from createExpressionMessage
                    // with a short name therefore shows that token. An empty body falls back to
                    // the dynamic_expression label.
                    if (!TextUtils.isEmpty(textBody.getMessage()))
                        digest = textBody.getMessage().replaceAll("\\[.{0,5}\\]", "[表情]");
                    else
                        digest = getString(context, R.string.dynamic_expression);
                } else {
                    digest = textBody.getMessage().replaceAll("\\[.{0,5}\\]", "[表情]");
                }
                break;
            case FILE: // 普通文件消息
                digest = getString(context, R.string.file);
                break;

            default:
                EMLog.e("CommonUtils", "error, unknow type");
                return "";
        }
        return digest;
    }

    /**
     * Only the fully mounted state counts. A read-only mount or absent storage returns false.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * The body is the name in square brackets, and the big-expression flag makes both digest
     * methods treat the message specially. The expression id attribute is added only for a
     * non-null identityCode.
     */
    public static EMMessage createExpressionMessage(String toChatUsername, String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        if (identityCode != null)
            message.setAttribute("em_expression_id", identityCode);
        message.setAttribute("em_is_big_expression", true);
        return message;
    }


    /**
     * Same mapping as getMessageDigestWithName, but text and big-expression bodies are returned as
     * sent, with bracketed tokens left in place.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    digest = getString(context, R.string.location_recv);
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        ContactBasicUser mContactUser = ContactApi.INSTANCE.getGroupContactLocal(message.getFrom(), message.getTo());
                        return String.format(digest, mContactUser != null ? mContactUser.getShowName(true, true) : "");
                    } else {
                        ContactBasicUser mContactUser = ContactApi.INSTANCE.getContactByImIdSafe(message.getFrom());
                        return String.format(digest, mContactUser != null ? mContactUser.getShowName() : "");
                    }
                } else {
                    digest = getString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getString(context, R.string.common_picture);
                break;
            case VOICE: // 语音消息
                digest = getString(context, R.string.voice_prefix);
                break;
            case VIDEO: // 视频消息
                digest = getString(context, R.string.video);
                break;
            case TXT: // 文本消息
                EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    digest = getString(context, R.string.voice_call) + textBody.getMessage();
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    digest = getString(context, R.string.video_call) + textBody.getMessage();
                } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    if (!TextUtils.isEmpty(textBody.getMessage()))
                        digest = textBody.getMessage();
                    else
                        digest = getString(context, R.string.dynamic_expression);
                } else {
                    digest = textBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getString(context, R.string.file);
                break;

            default:
                EMLog.e("CommonUtils", "error, unknow type");
                return "";
        }
        return digest;
    }

    /**
     * Both digest methods resolve their labels here, so their context must be non-null.
     */
    static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Uses the display name, falls back to the username when the name is empty, and uses "#" when
     * both are empty.
     */
    public static void assignInitialLetter(ContactBasicUser user) {
        final class InitialLetterHelper {
            /**
             * Returns "#" for empty text, for a leading digit such as "7abc", or when the first
             * character's pinyin token is missing or does not start with A–Z. Otherwise it returns
             * that token's first letter upper-cased.
             */
            private String getInitialLetter(String str) {
                if (TextUtils.isEmpty(str))
                    return "#";
                if (Character.isDigit(str.toLowerCase().charAt(0))) return "#";
                ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str.substring(0, 1));
                if (tokens != null && tokens.size() > 0 && tokens.get(0).target.length() > 0) {
                    String initialLetter = tokens.get(0).target.substring(0, 1).toUpperCase();
                    if (initialLetter.charAt(0) >= 'A' && initialLetter.charAt(0) <= 'Z') {
                        return initialLetter;
                    }
                }
                return "#";
            }

        }

        if (!TextUtils.isEmpty(user.getShowName())) {
            InitialLetterHelper mInitialLetterHelper = new InitialLetterHelper();
            user.setInitialLetter(mInitialLetterHelper.getInitialLetter(user.getShowName()));
        } else {
            user.setInitialLetter(!TextUtils.isEmpty(user.getUsername())
                    ? new InitialLetterHelper().getInitialLetter(user.getUsername()) : "#");
        }
    }

    /**
     * 获取会话类型
     *
     * @param type 1：单聊；2：群聊；其他：聊天室
     */
    public static EMConversation.EMConversationType toConversationType(int type) {
        switch (type) {
            case 1://单聊
                return EMConversation.EMConversationType.Chat;
            case 2://群聊
                return EMConversation.EMConversationType.GroupChat;
            default://聊天室
                return EMConversation.EMConversationType.ChatRoom;
        }
    }

    /**
     * 忽略通知
     *
     * @return true:忽略；false：不忽略
     */
    public static boolean isIgnoreNotification(EMMessage message) {
        // A missing attribute reads as false, so messages notify unless the flag was set.
        return message.getBooleanAttribute("em_ignore_notification", false);
    }

}
