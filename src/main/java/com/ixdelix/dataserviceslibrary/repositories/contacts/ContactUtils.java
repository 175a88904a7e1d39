/*
 * Maps between numeric user ids and IM ids of the form "ixdelix_<id>", and recognises a fixed set
 * of system IM ids. isSystemUser and the named cases of createBasicUser cover the same ten ids,
 * and parseUserId returns -1 for each of them. buildImId and parseUserId round-trip, e.g. 42 gives
 * "ixdelix_42", which parses back to 42.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts;

import com.ixdelix.dataserviceslibrary.R;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;

import org.jetbrains.annotations.NotNull;

public class ContactUtils {

    // 通过userId 构建 imId
    @NotNull
    public static String buildImId(int userId) {
        // Negative ids work too: -5 gives "ixdelix_-5", which parseUserId reads back as -5.
        return "ixdelix_" + userId;
    }

    /**
     * Each listed system id gets a fixed avatar and nickname. Every other id, ordinary user ids
     * included, falls to the default branch. A null imId throws NullPointerException once it
     * reaches the String switch.
     */
    public static ContactBasicUser createBasicUser(String imId) {
        ContactBasicUser basicUser = new ContactBasicUser(imId);

        switch (imId) {
            case "community_notification":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_notice);
                basicUser.setNickname("系统通知");
                break;
            case "ixdelix_reduce_helper":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_ixdelix_helper);
                basicUser.setNickname("服务通知");
                break;
            case "ixdelix_system":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_system_notice);
                basicUser.setNickname("系统通知");
                break;
            case "ixdelix_comment":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_notice);
                basicUser.setNickname("收到的评论");
                break;
            case "ixdelix_praise":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_good);
                basicUser.setNickname("收到的赞");
                break;
            case "ixdelix_dealer":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_ixdelix_helper);
                basicUser.setNickname("咨询管理师");
                break;
            case "ixdelix_helper":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_ixdelix_helper);
                basicUser.setNickname("变啦助手");
                break;
            // Takes the same avatar and nickname as ixdelix_helper.
            case "ixdelix_1574830":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_ixdelix_helper);
                basicUser.setNickname("变啦助手");
                break;
            case "ixdelix_user_verify":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_ixdelix_user_verify);
                basicUser.setNickname("学员验证");
                break;
            case "ixdelix_sport":
                basicUser.setDefaultAvatar(R.drawable.ic_ease_sport);
                basicUser.setNickname("变啦运动");
                break;
            // Reached for any id not listed above, e.g. "ixdelix_42".
            default:
                basicUser.setDefaultAvatar(R.drawable.ic_ease_system_notice);
                basicUser.setNickname("系统通知");
        }

        return basicUser;
    }

    /**
     * Null returns false, because each equals is called on the literal. The list matches the ten
     * named cases in createBasicUser, so adding a system id means editing both.
     */
    public static boolean isSystemUser(String imId) {

        return "ixdelix_sport".equals(imId)
                || "ixdelix_praise".equals(imId)
                || "ixdelix_dealer".equals(imId)
                || "ixdelix_helper".equals(imId)
                || "ixdelix_system".equals(imId)
                || "ixdelix_1574830".equals(imId)
                || "ixdelix_comment".equals(imId)
                || "ixdelix_user_verify".equals(imId)
                || "ixdelix_reduce_helper".equals(imId)
                || "community_notification".equals(imId);
    }

    /**
     * Returns -1 instead of throwing for any id it cannot read.
     */
    public static int parseUserId(String imId) {
        int result;
        try {
            // Null passes this check, since isSystemUser returns false for it, and is then
            // rejected by the test below.
            if (isSystemUser(imId)) {
                throw new IllegalArgumentException("imId is system user");
            }
            if (imId == null) {
                throw new IllegalArgumentException("imId can not be null! imId = " + imId);
            }
            if (!imId.contains("_")) {
                throw new IllegalArgumentException("imId illegal! imId = " + imId);
            }
            // Parses everything after the first underscore, whatever the prefix. "ixdelix_42"
            // gives 42 and "foo_7" gives 7, while "a_b_3" leaves "b_3", whose
            // NumberFormatException yields -1.
            result = Integer.parseInt(imId.substring(imId.indexOf("_") + 1));
        } catch (Exception e) {
            result = -1;
        }
        return result;
    }
}
