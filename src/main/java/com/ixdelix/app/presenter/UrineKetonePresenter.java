/*
 * Loads pages of urine ketone logs, 20 per page, and binds each parsed page to the activity's
 * list. The first page uses full-screen loading and an empty state, while later pages only show a
 * toast when they come back empty. Results are posted to the UI thread by casting the view back to
 * the activity.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.IUrineKetoneVIew;
import com.ixdelix.app.activity.UrineKetoneActivity;
import com.ixdelix.app.model.KetoneLogListModel;
import com.ixdelix.app.model.KetoneLogListModelImpl;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class UrineKetonePresenter {

    private KetoneLogListModel model;
    private IUrineKetoneVIew view;

    public UrineKetonePresenter(UrineKetoneActivity urineKetoneActivity) {
        view = urineKetoneActivity;
        model = new KetoneLogListModelImpl();
    }

    public void loadPage(final int page) {

        // Only the first page shows full-screen loading; later pages load without it.
        if (page == 1)
            view.showContentLoading();
        // The request body is {"pageNo":page,"pageSize":20}, so page 3 sends
        // {"pageNo":3,"pageSize":20}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNo", page);
        jsonObject.addProperty("pageSize", 20);
        model.loadKetoneLogList(jsonObject.toString(), new KetoneLogListModel.KetoneLogListCallback() {
            @Override
            public void onFailure(final String msg) {
                ((UrineKetoneActivity) view).runOnUiThread(() -> view.showError());


            }

            @Override
            public void onSuccess(final String msg) {
                ((UrineKetoneActivity) view).runOnUiThread(() -> {
                    // Here the Gson parse runs on the UI thread.
                    Gson gson = new Gson();
                    UrineLogBean urineLogBean = gson.fromJson(msg, UrineLogBean.class);

                    // An empty later page shows a no_data toast, while an empty first page calls
                    // showEmpty. The bean is bound in both cases.
                    if (urineLogBean.pageResBean.list.size() == 0 && page != 1)
                        ToastUtils.show(App.getApplicationInstance(), App.getApplicationInstance().getString(R.string.no_data));
                    view.showContent();

                    if (page == 1 && urineLogBean.pageResBean.list.size() == 0) {
                        view.showEmpty();
                    }

                    view.bindData2RecyclerView(urineLogBean);
                });
            }
        });
    }
}
