/*
 * View side of the customer profile screen, extending IView. A presenter pushes display values
 * through the setters and bindData. It reads back the user's current choices through getBackup,
 * getGroup, getUserTag, getEdu, getMarriage and getJob. It also opens and closes the group chooser
 * and remark edit dialogs, and sends the user to group editing through go2SetGroupRemarkActivity.
 */
package com.ixdelix.app.activity.fragment;

import com.ixdelix.app.activity.IView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerDataBean;

import java.util.List;

public interface ICustomerDataFragment extends IView {
    /**
     * 给"分组信息"填充数据
     */
    void setGroup(String group);

    /**
     * 给备注信息填充数据
     */
    void setBackup(String backup);

    /**
     * 获取备注信息
     */
    String getBackup();

    /**
     * 给"学员类型"填充数据
     */
    void setUserType(int type);

    /**
     * 给"性别"填充数据
     *
     * @param gender 性别：1：男  2：女  3：未知
     */
    void setGender(String gender);

    /**
     * 给"年龄"填充数据
     */
    void setYearold(String yearold);

    /**
     * 给"身高"填充数据
     */
    void setHeight(String height);

    /**
     * 给"来源"填充数据
     */
    void setSource(String source);

    /**
     * 给"健康体重"填充数据
     */
    void setHealthWeightRange(String healthWeightRange);

    /**
     * 给"注册时间"填充数据(日期)
     */
    void setRegisterDateTime(String registDateTime);

    /**
     * 给"分组信息"填充经销商数据
     */
    void setDataList(List<String> eduType, List<String> jobType, List<String> marriageType);

    /**
     * Closes the group chooser. The presenter calls it after setIsShowDialogCheck has updated the
     * checked item, or when a choice ends.
     */
    void hideChoseGroupDialog();

    /**
     * Opens the group chooser whose items setIsShowDialogCheck marks as checked.
     */
    void showChoseGroupDialog();

    /**
     * 跳转至分组编辑界面
     */
    void go2SetGroupRemarkActivity(int from_where, String currentChoseDealerGroupName, String customer_id);

    /**
     * 获取所在分组的数据
     */
    String getGroup(String dealerId);

    /**
     * 获取所在分组的数据
     */
    String getGroup();

    /**
     * 显示备注信息编辑框弹窗
     */
    void showEditDialog();

    /**
     * 给备注信息对话框填充数据
     */
    void setEditText(String data, int from);

    /**
     * 隐藏备注信息编辑框弹窗
     */
    void hideEditDialog();

    /**
     * 改变分组信息对话框中各个条目的Check状态
     *
     * @param tag  为1时的标签
     */
    void setIsShowDialogCheck(int position, int tag, int isDataIsPosition);

    /**
     * 获取学员类型，
     */
    String getUserTag();


    /**
     * 隐藏加载界面，显示有数据的界面
     */
    void showHaveData();

    /**
     * 给"微信名称"填充数据
     */

    void setWeChatName(String weChatName);

    /**
     * 给联系方式填充数据
     */
    void setPhoneNum(String phoneNum);

    /**
     * 获取学历版本
     */
    String getEdu();

    /**
     * 获取婚姻状态
     */
    String getMarriage();

    /**
     * 获取职业状态
     */
    String getJob();

    /**
     * 绑定顾客资料数据
     */
    void bindData(CustomerDataBean data);
}
