/*
 * Response model for family members: the payload is a list of KinMember entries, each with an id,
 * name, phone, avatar, gender and a selected flag. Only selected has a setter, so it is the one
 * field that can change after loading. KinListView.showKinCheck reports a check change by index,
 * and the other fields keep their received values.
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.ganklib.domain.BasicBean;

import java.util.List;

public class KinBean extends BasicBean<KinBean.KinData>{

    private static final long serialVersionUID = 6282202926116900813L;

    public static class KinData {

        private List<KinMember> members;

        public List<KinMember> getMembers() {
            return members;
        }

        public static class KinMember {
            //头像、昵称、手机号、性别、选择标志、成员ID
            private int id;
            private String name;
            private String phone;
            private String avatar;
            /**
             * Stored as a raw int; this class assigns no meaning to its values.
             */
            private int gender;
            /**
             * Defaults to false on each new member until setSelected is called or the field is
             * filled in.
             */
            private boolean selected;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getGender() {
                return gender;
            }

            /**
             * Named getSelected rather than isSelected, so JavaBeans introspection that looks for
             * isSelected on a boolean will not find this property.
             */
            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

    }

}
