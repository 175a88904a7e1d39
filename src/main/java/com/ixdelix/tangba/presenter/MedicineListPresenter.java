/*
 * Loads the medicine list from the micro services API, passing an empty string argument, and shows
 * it when the response code is 1 and data is present. The call subscribes on the io scheduler and
 * observes on the Android main thread. It is neither bound to a lifecycle event nor registered
 * with addDisposable.
 */
package com.ixdelix.tangba.presenter;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineBean;
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity;
import com.ixdelix.tangba.view.MedicineListView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.core.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MedicineListPresenter extends BasePresenter<MedicineListView, ActivityEvent> {
    public MedicineListPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, MedicineListView view) {
        super(lifecycleProvider, view);
    }

    public void loadMedicines() {
        view.showLoading();
        MicroApi.INSTANCE.getMicroNetApi().loadMedicine("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MicroBaseEntity<List<MedicineBean>> entity) -> {
                    view.hideLoading();
                    // A code other than 1, or null data, only hides loading and shows no message
                    // to the user.
                    if (entity.getCode() == 1) {
                        if (entity.getData() != null) {
                            view.showMedicines(entity.getData());
                        }
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    // The throwable's own message goes to the view; Throwable.getMessage can
                    // return null for some exceptions.
                    view.onError(e.getMessage());
                }).isDisposed();
    }
}
