/*
 * Sends the user's weight unit to the server as a signed GET request and reports progress through
 * SetUnitCallback. send calls onLoading before the request starts. Success goes to onSuccess,
 * while failure calls onFinish and then onError. The callback given at construction is used for
 * every send.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.WeightStepStore;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

public class SetUnitModel implements CancelableRequest {

    private SetUnitCallback callback;


    public interface SetUnitCallback {

        void onLoading(Object obj);

        void onSuccess(BaseBean bean, Object obj);

        void onError(Object obj);

        void onFinish();
    }

    public SetUnitModel(SetUnitCallback callback) {
        this.callback = callback;
    }


    @Override
    public void send() {

        String addrPost = "https://api.bodyscale.example/api/users/set_unit.action";
        addrPost = RequestSigner.getInstance().signUrl(addrPost);
        // Appended after signing with a leading &. A weight step of 1 gives unit=k, and any other
        // value gives unit=j.
        addrPost = addrPost + "&unit=" + (WeightStepStore.getWeightStep() == 1 ? "k" : "j");
        callback.onLoading(null);

        // These overrides call SetUnitCallback directly, on whatever thread TaggedJsonCallback
        // delivers on; no Handler is involved here.
        NetRequester.getInstance().getUnsigned(addrPost, new TaggedJsonCallback<BaseBean>(BaseBean.class, null) {
            @Override
            public void onSuccess(final BaseBean baseBean, final Object obj) {
                callback.onSuccess(baseBean, obj);
            }

            @Override
            public void onFail(final String error, Object obj) {
                callback.onFinish();
                callback.onError(obj);
            }
        });
    }
}
