/*
 * Holds LiveData for guide, loading and error state and decides whether a popup should appear,
 * trying popup 4 first and falling back to popup 5.
 */
package com.ixdelix.app.app.serve

import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.model.PopupRepository
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.cache.AppLocalData

class ServeViewModel : BaseViewModel() {

    val guideShowLiveData = MutableLiveData<Boolean>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Boolean>()

    /**
     * Guard flag read by judgeIsShowDialog; callers set it through setDialogShowing, and every
     * load callback below resets it to false.
     */
    private var dialogShowing: Boolean = false

    fun setDialogShowing(isShow: Boolean) {
        dialogShowing = isShow
    }

    /**
     * Returns without loading when ServerGuideIsShow is false or a dialog is already marked as
     * showing. Otherwise, if popup 4 reports true, callBack gets flag 1; if it reports false,
     * popup 5 is loaded and its result is passed with flag 2.
     */
    fun judgeIsShowDialog(callBack: ((flag: Int, isShow: Boolean) -> Unit)?) {
        if (!AppLocalData.ServerGuideIsShow) {
            return
        }
        if (dialogShowing) {
            return
        }
        PopupRepository.loadPopup(
            4, {
                if (it) {
                    callBack?.invoke(1, it)
                    setDialogShowing(false)
                } else {
                    PopupRepository.loadPopup(5, {
                        callBack?.invoke(2, it)
                        setDialogShowing(false)
                    }, {
                        setDialogShowing(false)
                    })
                }
            }, {
                setDialogShowing(false)
            }
        )
    }

}
