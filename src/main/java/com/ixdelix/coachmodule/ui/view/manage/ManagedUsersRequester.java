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
		void onSuccess3(CustomerManagerUserListBean managerUserListBean, Object Id);

		void onRequestStart(Object id);

		void onFail2(Object id);

		void onCancel(Object id);
	}

	public ManagedUsersRequester(ManagedUsersCallback callback) {
		this.callback = callback;
	}

	@Override
	public void fetch(ModelBean bean) {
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
					public void onSuccess(CustomerManagerUserListBean customerManagerUserListBean, Object Id) {
						callback.onSuccess3(customerManagerUserListBean, Id);
					}

					@Override
					public void onFail(String errormsg, Object Id) {
						if (call != null && call.isCanceled()) {
							callback.onCancel(Id);
							call = null;
						} else {
							callback.onFail2(Id);
						}

					}
				});
	}
}
