/*
 * Paged list of community topics: pageResBean carries page counters and a list of ListBean items,
 * while prevTopicId sits beside it at the top level. Each item has counts, viewer-relative flags,
 * an author UserBean, a VideoBean, an image list and an ExtraDataBean with no fields. There are
 * only public fields and no logic.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule;

import java.util.List;

public class CommunityItemsBean {

    public PageResBeanBean pageResBean;
    public int prevTopicId;//下一次刷新传的值

    public static class PageResBeanBean {

        public int total;
        public int pageSize;
        public int page;
        /**
         * page, pageNo and totalPage are separate fields; nothing here checks that they agree.
         */
        public int pageNo;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public int userId;
            public int id;
            public int topicType;//来自于布尔蓝跟踪师的(0:否, 1是)
            public String title;
            public String content;
            public String shareIcon;
            /**
             * isStickTop and isMixed are ints, unlike the boolean is* flags below, so compare them
             * as numbers.
             */
            public int isStickTop;
            public int isMixed;
            public String latestReplyTimeStr;
            public int clickCount;
            public int auditStatus;
            public int likeCount;
            public int collectCount;
            public int replyCount;
            public int shareCount;
            public boolean isMine;
            public boolean isPraised;
            public boolean isCollected;
            public boolean hasImage;
            public boolean isFollowed;

            public UserBean user;
            public VideoBean video;

            public List<ImageBean> imgList;
            public ExtraDataBean extraData;
            /**
             * 所在地址
             */
            public String position;


            public static class VideoBean {
                public int id;
                public String link;
                public String thumbUrl;
                /**
                 * size and duration are Strings, so any arithmetic on them needs parsing first.
                 */
                public String size;
                public String duration;

            }

            public static class UserBean {

                public int userId;
                public String nickName;
                public String gender;
                public String imageUrl;
                public int isV;
                public int level;
                public boolean isMyFans;
                public boolean isMyfollow;
                public boolean isMyFriend;
                public boolean isDisabled;

            }

            public static class ImageBean {

                public String thumbUrl;
                /**
                 * Thumbnail height and width are Strings; parse them before any layout math.
                 */
                public String thumbHeight;
                public String thumbWidth;
                public String originUrl;

            }

            public static class ExtraDataBean {
            }
        }
    }
}
