/*
 * Pages a dealer's managed-user list for one dealer group and sort order, and keeps that list in
 * step with events from elsewhere in the app. refresh picks the order field and, when the sort
 * changes, resets paging and makes a new request tag; sendRequest then builds the JSON query and
 * hands it to the requester, whose callbacks report start, success, failure or cancel. Responses
 * update currentPage and totalPages, replace or extend the shared users list, and drive the view's
 * loading, error and empty states. EventBus events mark users as read or apply remark and group
 * changes, reloading when a user joins or leaves this group.
 */
package com.ixdelix.coachmodule.ui.view.manage;

import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.StringUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ModelBean;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerManagerPresenter implements ManagedUsersRequester.ManagedUsersCallback {
	private CustomerManagerView view;
	private String orderField = "";
	private String orderType = "";
	/**
	 * A random tag is made on each sort change; a request's tag is compared with it to tell
	 * whether that request is the current first-page request.
	 */
	private String requestTag = "";
	private List<CustomerManagerUserListBean.ManagedUsersBean> users;
	private int dealerGroup;
	private final ManagedUsersRequest requester;
	/**
	 * currentPage is the next page to fetch and starts at 1; totalPages is -1 until a response
	 * supplies the count.
	 */
	private int currentPage, totalPages, sortIndex;
	/**
	 * The most recent request sent, cleared when its own response or failure arrives.
	 */
	private ModelBean pendingRequest;

	public CustomerManagerPresenter(CustomerManagementFragment view, String dealerGroupName) {
		this.view = view;
		requester = new ManagedUsersRequester(this);
		dealerGroup = dealerGroupOf(dealerGroupName);
		attach();
	}

	private int dealerGroupOf(String dealerGroupName) {
		// Group names map to codes 4, 3 and 2, and any other name maps to 1; the name must not be
		// null, because a switch on a null String throws NullPointerException.
		switch (dealerGroupName) {
			case "retention_period":
				return 3;
			case "transition_period":
				return 2;
			case "inactive_period":
				return 4;
			default:
				return 1;
		}
	}

	private String orderFieldOf(int sortIndex) {
		switch (sortIndex) {
			case 2:
				return "weight_reduce";
			case 3:
				return "fat_reduce";
			case 4:
				return "created";
			default:
				return "weight";
		}
	}

	public void refresh(int sortIndex, boolean clear) {
		// Both branches give an empty string, so orderType is empty whatever clear is. Paging
		// resets only when the order field or type changes: going from sort 1 ("weight") to sort 3
		// ("fat_reduce") restarts at page 1 with a new tag, while repeating sort 3 keeps the
		// advanced currentPage and so fetches the next page.
		String orderType = clear ? "" : "",
				orderField = orderFieldOf(sortIndex);

		if ((this.orderField == null || !this.orderField.equals(orderField) || this.orderType == null || !this.orderType.equals(orderType))) {
			currentPage = 1;
			this.sortIndex = sortIndex;
			requestTag = UUID.randomUUID().toString();
			this.orderField = orderField;
			totalPages = -1;
		}
		this.orderType = orderType;
		sendRequest();
	}

	public void detach() {
		this.view = null;
		EventBus.getDefault().unregister(this);
	}

	public void attach() {
		users = new ArrayList<>();
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvetnt(Object obj) {
		if (obj instanceof String) {
			String user = (String) obj;
			for (int i = 0; i < users.size(); i++) {
				CustomerManagerUserListBean.ManagedUsersBean managedUsersBean = users.get(i);
				if (managedUsersBean != null) {
					if (user.length() > 0) {
						if (managedUsersBean.userId == CommonUtils.parseIntOrZero(user)) {
							boolean isRead = managedUsersBean.is_read == true;
							managedUsersBean.is_read = true;
							if (!isRead) {
								view.showUsers(users, false);
							}
							break;
						}
					}
				}
			}
		} else if (obj instanceof JsonObject) {
			JsonObject dealerRemarks = (JsonObject) obj;
            int userId = dealerRemarks.get("managed_userId").getAsInt();
			String remark = dealerRemarks.get("remark").getAsString();
			String group= dealerRemarks.get("dealer_group").getAsString();
			LogUtils.debug(dealerRemarks.toString());
			for (int i = 0; i < users.size(); i++) {
				CustomerManagerUserListBean.ManagedUsersBean managedUsersBean = users.get(i);
				if (managedUsersBean != null) {
					if (managedUsersBean.userId == userId) {
						try {
							managedUsersBean.remark = StringUtils.removeEmoji(remark);
						} catch (UnsupportedEncodingException e) {
							LogUtils.error(e.toString());
						}
						// A non-empty group that differs from this list's group means the user has
						// left it, so orderField is nulled to force refresh back to page 1.
						if (group != null && group.length() > 0) {
							if (dealerGroup != CommonUtils.parseIntOrZero(group)) {
								orderField = null;
								refresh(sortIndex, "".equals(orderType));
							} else {
								view.showUsers(users, false);
							}
						} else {
							view.showUsers(users, false);
						}
						return;
					}
				}
			}
			// The user is not in the loaded pages, so the list reloads only when the event moves
			// them into this group, for example list group 3 with dealer_group "3".
			if (group != null && group.length() > 0) {
				if (dealerGroup == CommonUtils.parseIntOrZero(group)) {
					orderField = null;
					refresh(sortIndex, "".equals(orderType));
				}
			}
		}
	}


	@Override
	public void onUsersFailed(Object id) {
		if (view == null) return;
		ModelBean modelBean = (ModelBean) id;
		JsonObject modelBeanJson = modelBean.json;
		if (id == pendingRequest) {
			pendingRequest = null;
		}
		// Error state 1 is for the current sort's first-page request, and 2 is for any other
		// request, such as a later page.
		if (modelBeanJson == null
				|| !this.orderField.equals(modelBeanJson.get("order_field").getAsString())
				|| !requestTag.equals(modelBean.tag)
				|| currentPage != 1) {
			view.setErrorState(2);
		} else {
			view.setErrorState(1);
		}
	}

	@Override
	public void onCancel(Object id) {
		view.setErrorState(2);
	}

	public void sendRequest() {

		JsonObject modelJson = new JsonObject();
		modelJson.addProperty("dealer_group", dealerGroup);
		modelJson.addProperty("order_type", orderType);
		modelJson.addProperty("order_field", orderField);
		modelJson.addProperty("page", currentPage);
		ModelBean modelBean;
		// Reads as (nothing pending and page count unknown) or pages left. After page 2 of 2,
		// currentPage is 3 and no request is made. While the count is unknown and a request is
		// pending, a new one is sent only when the order field differs from the pending one's.
		if (pendingRequest == null && totalPages == -1 || currentPage <= totalPages) {
			modelBean = pendingRequest = new ModelBean(modelJson, requestTag);
			requester.fetch(modelBean);
		} else {
			if (pendingRequest == null) return;
			JsonObject pendingJson;
			if ((pendingJson = pendingRequest.json) == null) return;
			if (totalPages == -1 && orderField != null && !orderField.equals(pendingJson.get("order_field").toString())) {
				LogUtils.error("" + pendingRequest.tag);
				modelBean = pendingRequest = new ModelBean(modelJson, requestTag);
				requester.fetch(modelBean);
			} else {
				return;
			}
		}
	}

	@Override
	public void onRequestStart(Object id) {
		if (view == null) return;
		ModelBean modelBean = (ModelBean) id;
		// Loading state 1 marks the current sort's first page, and 2 marks any later page.
		if (modelBean.json != null
				&& this.orderField.equals(modelBean.json.get("order_field").getAsString())
				&& requestTag.equals(modelBean.tag)
				&& currentPage == 1) {
			view.setLoadingState(1);
		} else {
			view.setLoadingState(2);
		}
	}

	@Override
	public void onUsersLoaded(CustomerManagerUserListBean managerUserListBean, Object id) {
		if (view == null) return;
		ModelBean modelBean = (ModelBean) id;
		JsonObject json = modelBean.json;
		LogUtils.error("UUID : " + (String) modelBean.tag);
		if (id == pendingRequest) {
			pendingRequest = null;
		}
		// Responses whose order field differs from the current one are ignored. Example: pageNo 2
		// of totalPage 2 sets currentPage to 3 and loading state 3, after which sendRequest stops
		// fetching.
		if (json != null && this.orderField != null && this.orderField.equals(json.get("order_field").getAsString())) {
			if (managerUserListBean != null && managerUserListBean.managedUsers != null) {
				if (managerUserListBean.managedUsers.size() > 0 || this.currentPage > 1) {
					this.totalPages = managerUserListBean.totalPage;
					this.currentPage = managerUserListBean.pageNo + 1;
					if (this.totalPages == managerUserListBean.pageNo) {
						view.setLoadingState(3);
					}
					view.onPageLoaded();
					//刷新用户列表
					boolean clear = !this.orderType.equals(json.get("order_type").getAsString())
							|| 1 == json.get("page").getAsInt();
					// The list is replaced when this was page 1 or the order type differs;
					// otherwise the new page is appended.
					if (clear) {
						users.clear();
					}
					users.addAll(managerUserListBean.managedUsers);
					view.showUsers(users, clear);
					return;
				}
			}
			// A null list, or an empty first page, shows the empty state.
			view.showEmpty();
		}
	}
}
