/*
 * Loads one urine ketone log by id, parses the JSON reply with Gson, and shows the level, the log
 * time, and either the picture or a no-data text. It keeps the parsed bean so openEditActivity can
 * pass it to the add screen. The presenter takes the concrete activity and casts the view back to
 * it to post results to the UI thread and to start the edit screen.
 */
package com.ixdelix.app.presenter;

import android.content.Intent;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.IUrineKetoneDetail;
import com.ixdelix.app.activity.UrineKetoneAddActivity;
import com.ixdelix.app.activity.UrineKetoneDetailActivity;
import com.ixdelix.app.callback.StringCallback;
import com.ixdelix.app.model.KetoneLogDetailModel;
import com.ixdelix.app.model.KetoneLogDetailModelImpl;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineKetoneDetailBean;
import com.google.gson.Gson;

public class UrineKetoneDetailPresenter {
    private final KetoneLogDetailModel model;
    private final IUrineKetoneDetail view;
    /**
     * Stays null until loadDetail succeeds, so opening the editor earlier puts a null extra in the
     * intent.
     */
    private UrineKetoneDetailBean detailBean;

    public UrineKetoneDetailPresenter(UrineKetoneDetailActivity urineKetoneDetailActivity) {
        this.view = urineKetoneDetailActivity;
        model = new KetoneLogDetailModelImpl();
    }

    public void loadDetail(final int urineId) {
        view.showContentLoading();
        model.loadKetoneLogDetail(urineId, new StringCallback() {
            @Override
            public void onFailure(String msg) {
                ((UrineKetoneDetailActivity) view).runOnUiThread(() -> {
                    view.showError();
                    ToastUtils.show(App.getApplicationInstance(), App.getApplicationInstance().getResources().getString(R.string.netfail));
                });
            }

            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                // The reply is parsed on the callback's thread before the UI work is posted, and
                // it is kept in the field for a later edit.
                detailBean = gson.fromJson(msg, UrineKetoneDetailBean.class);
                ((UrineKetoneDetailActivity) view).runOnUiThread(() -> {
                    view.showContent();
                    // A null popInfo is passed to the view as an empty string.
                    String popInfo = detailBean.popInfo == null ? "" : detailBean.popInfo;
                    view.setSelectLevel(detailBean.healthLogsDetails.ketoneValue, popInfo);
                    view.setUrineKetoneDateTime(detailBean.healthLogsDetails.logTime);
                    // imgUrl must be non-null; an empty string shows the no-data text instead of a
                    // picture.
                    if (detailBean.healthLogsDetails.imgUrl.isEmpty())
                        view.showNoDataText();
                    else
                        view.setUrineKetonePic(detailBean.healthLogsDetails.imgUrl);
                });
            }
        });
    }

    public void openEditActivity() {
        Intent intent = new Intent((UrineKetoneDetailActivity) view, UrineKetoneAddActivity.class);
        // The bean goes with request code 3001, which the detail activity sees when the editor
        // returns.
        intent.putExtra("UrineLogDetail", detailBean);
        ((UrineKetoneDetailActivity) view).startActivityForResult(intent, 3001);
    }

}
