package com.ixdelix.coachmodule.ui.view.manage;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean;

import java.util.List;

public interface CustomerManagerView {

	/**
	 * 显示用户列表
	 *
	 * @param users 用户列表
	 * @param clear 是否清除原列表
	 */
	void showUsers(List<CustomerManagerUserListBean.ManagedUsersBean> users, boolean clear);

	/**
	 * 设置加载状态
	 *
	 * @param state 加载状态
	 */
	void setLoadingState(int state);

	void setErrorState(int state);

	/**
	 * 加载数据后刷新布局
	 */
	void onPageLoaded();

	void showEmpty();


}
