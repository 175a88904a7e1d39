/*
 * Posts a ModelBean's JSON to the managed-users endpoint and relays the outcome to a single
 * ManagedUsersCallback. fetch reports the start first and then issues the post; success goes to
 * onUsersLoaded, and failure goes to onCancel or onUsersFailed depending on the stored call's
 * state.
 */
package com.ixdelix.coachmodule.ui.view.manage;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ModelBean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

import okhttp3.Call;

public class ManagedUsersRequester implements ManagedUsersRequest {
	private ManagedUsersCallback callback;
	private Call call;

	public interface ManagedUsersCallback {
		void onUsersLoaded(CustomerManagerUserListBean managerUserListBean, Object id);

		void onRequestStart(Object id);

		void onUsersFailed(Object id);

		void onCancel(Object id);
	}

	public ManagedUsersRequester(ManagedUsersCallback callback) {
		this.callback = callback;
	}

	@Override
	public void fetch(ModelBean bean) {
		// onRequestStart runs synchronously before the post, so the caller sets its loading state
		// before any response can arrive; the bean itself is handed to the callback along with the
		// response class.
		callback.onRequestStart(bean);
		if (call != null) {
			if (call.isExecuted()) {
				call.cancel();
			}
		}
		NetRequester.getInstance().postJson("https://api.coach.example/api/dealers/get_managed_users.action",
				bean.json.toString(),
				new TaggedJsonCallback<CustomerManagerUserListBean>(CustomerManagerUserListBean.class, bean) {
					@Override
					public void onSuccess(CustomerManagerUserListBean customerManagerUserListBean, Object id) {
						callback.onUsersLoaded(customerManagerUserListBean, id);
					}

					@Override
					public void onFail(String errormsg, Object id) {
						// A failure on a cancelled stored call counts as a cancel and clears the
						// field; any other failure is reported through onUsersFailed.
						if (call != null && call.isCanceled()) {
							callback.onCancel(id);
							call = null;
						} else {
							callback.onUsersFailed(id);
						}

					}
				});
	}
}
