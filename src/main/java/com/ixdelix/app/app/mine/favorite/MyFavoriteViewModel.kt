/*
 * Backs a favorites list screen that loads pages of favorites, either the full list or a keyword
 * search, and posts them into favoriteListLiveData, replacing the list on page 1 and appending on
 * later pages. Paging and loading flags (page, isRefresh, isLoading) come from BaseListViewModel.
 * searchKeyword picks which request runs, and isShareMode decides whether tapping an item returns
 * it to the caller or opens its target. Un-collecting, whether through toggleCollect or a JSON
 * result passed to onCollectResult, removes the matching row from the loaded list without
 * reloading it.
 */
package com.ixdelix.app.app.mine.favorite

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.commonlibrary.base.base.BaseListViewModel
import com.ixdelix.commonlibrary.utils.net.ApiResponse
import com.ixdelix.commonlibrary.utils.net.ApiState
import com.ixdelix.commonlibrary.utils.net.addData
import com.ixdelix.commonlibrary.utils.net.postDeleteRange
import com.ixdelix.commonlibrary.utils.net.postError
import com.ixdelix.commonlibrary.utils.net.postNewData
import com.ixdelix.commonlibrary.utils.net.showLoading
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.communitymodule.PageBean
import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.extension.activity
import com.dratavan.android.lib.extension.logException
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.extension.safeGetInt
import com.dratavan.android.lib.extension.safeGetString
import io.reactivex.Observable
import org.json.JSONObject

class MyFavoriteViewModel : BaseListViewModel() {
    val emptyLiveData = MutableLiveData<Boolean>()
    val favoriteListLiveData = MutableLiveData<ApiResponse<FavoriteBean>>()


    val apiState: MutableLiveData<ApiState> = MutableLiveData()

    var isShareMode = false

    var searchKeyword: String? = null

    override fun refreshData(isFirstLoad: Boolean, isLoadNextPage: Boolean) {
        // A null keyword means the unfiltered list. An empty, non-null keyword sends no request
        // and only signals the empty state.
        if (searchKeyword?.isEmpty() == true) {
            emptyLiveData.value = true
        } else {
            getFavoriteList(false).ixdelixSubscribe()
        }
    }

    fun getFavoriteList(useCacheAndNetwork: Boolean): Observable<Pair<BaseEntity<PageBean<FavoriteBean>>, Boolean>> {
        // The property is copied to a local so the null check and the chosen request stay
        // consistent for this call.
        val searchKeyword = searchKeyword
        val favoriteObservable = if (searchKeyword == null) {
            ApiRepository.fetchMyCollect(page)
        } else {
            ApiRepository.searchCollect(page, searchKeyword)
        }
        return favoriteObservable
                .doOnSubscribe {
                    // The loading state is shown only on a refresh, so loading a further page does
                    // not blank the list.
                    if (isRefresh) {
                        favoriteListLiveData.showLoading()
                    }
                }
                .compose(BaseEntityTransformer())
                .compose(CacheTransformer(object : TypeToken<BaseEntity<PageBean<FavoriteBean>>>() {}, "KEY_MINE_FAVORITE")
                        .apply {
                            // This decides whether CacheTransformer may also serve the entry
                            // stored under KEY_MINE_FAVORITE, or only the network result.
                            if (useCacheAndNetwork) {
                                useCacheAndNetwork()
                            } else {
                                useNetworkOnly()
                            }
                        })
                .doOnNext {
                    val pageBean = it.first.data
                    // Everything is loaded when no further page exists or the first page came back empty
                    val allDataLoad = !((pageBean.totalPage > pageBean.pageNo && (page != 1 || pageBean.list.isNotEmpty())))
                    // For example, with totalPage 3 and pageNo 2, more pages remain, so
                    // allDataLoad is false. Page 1 replaces the list and any other page appends to
                    // it.
                    if (page == 1) {
                        favoriteListLiveData.postNewData(pageBean.list, allDataLoad)
                    } else {
                        favoriteListLiveData.addData(pageBean.list, allDataLoad)
                    }
                }
                .doOnError {
                    // The error is shown on the list and logged, and still travels on to the
                    // subscriber.
                    favoriteListLiveData.postError(it)
                    it.logException()
                }
                .doFinally { isLoading.value = false }
    }

    fun onSearchClick(v: View) {
        val activity = v.activity!!
        MyFavoriteSearchFragment.start(activity, isShareMode)
    }

    /**
     * On success the row is removed for any value of isCollect. apiState goes from loading to
     * either success or error.
     */
    fun toggleCollect(isCollect: Boolean, collectType: Int, tableId: Int) =
            ApiRepository.updateCollect(isCollect, collectType, tableId)
                    .compose(BaseEntityTransformer())
                    .doOnSubscribe { apiState.value = ApiState.loading }
                    .doOnError {
                        it.logException()
                        apiState.value = ApiState.error
                    }
                    .doOnNext {
                        apiState.value = ApiState.success
                        removeFavoriteItem(collectType, tableId)
                    }.ixdelixSubscribe()

    fun onBackClick(v: View) {
        v.activity?.onBackPressed()
    }

    /**
     * Strings longer than size are cut to size characters plus "...". For example, a 20-character
     * title with size 15 becomes its first 15 characters followed by "...". Shorter strings are
     * returned unchanged.
     */
    fun String.limitSizeWithEllips(size: Int): String {
        return if (length > size) {
            take(size) + "..."
        } else {
            this
        }
    }

    fun itemClick(v: View, bean: FavoriteBean) {
        // In share mode a confirmation dialog is shown. Cancel only dismisses it, and confirm sets
        // RES_RESULT_CODE with the bean under ARG_RES_CONTENT, then finishes the activity.
        if (isShareMode) {
            val activity = v.activity!!
            val dialog = NormalWarningDialog(activity)
            dialog.setMessageText(bean.title.limitSizeWithEllips(15))
            dialog.setTitleText("确定发送")
            dialog.setButtonTexts("取消", "发送")
            dialog.setClickListeners({ it.dismiss() }, {
                // Hand the chosen favorite back to the caller and close the screen
                v.activity?.run {
                    val intent = Intent().apply {
                        putExtra(ARG_RES_CONTENT, bean)
                    }
                    setResult(RES_RESULT_CODE, intent)
                }
                it.dismiss()
                v.activity?.finish()
            })
            dialog.setIconRes(2)
            dialog.show()
        } else {
            openFavoriteTarget(bean.collectType, bean.tableId, v.activity!!)
        }
    }

    fun openFavoriteTarget(collectType: Int, tableId: Int, activity: Activity) {
        // Types 1 and 2 open a full-screen web page. Type 3 first looks up a community URL and
        // opens it when the lookup emits. Any other type does nothing.
        when (collectType) {
            1 -> openFullscreenWeb(WebUrls.topicSourceUrl(tableId.toString()), activity)
            2 -> openFullscreenWeb(WebUrls.weightHistoryUrl(tableId), activity)
            3 -> {
                RepositoryFactory.webRepository.getCommunityUrlByName(tableId.toString())
                        .observeSafely()
                        .doOnNext { WebUrls.openPage(it) }
                        .ixdelixSubscribe()
            }
        }

    }

    fun openFullscreenWeb(url: String, activity: Activity) {
        // The page opens without a title bar, and REQ_WEB is used as the request code so its
        // result comes back to the launching activity.
        ARouter.getInstance().build("/ixdelix/FullscreenWebViewActivity")
                .withBoolean("extra_has_tittle", false)
                .withString("extra_url", url)
                .navigation(activity, REQ_WEB)

    }

    fun onCollectResult(resString: String?) {
        if (resString != null) {
            // JSONObject throws on a malformed string. A null string is ignored.
            val jsonObj = JSONObject(resString)
            val operationType = jsonObj.safeGetInt("operationType")
            val type = jsonObj.safeGetInt("collectType")
            val      tableId = jsonObj.safeGetString("tableId")
            // Only operationType 0 removes a row. A tableId that is not numeric becomes null,
            // which matches no row.
            if (operationType == 0) {
                removeFavoriteItem(type, tableId.toIntOrNull())
            }

        }
    }

    // Removes the item matching the given collect type and table id, if it is in the list
    private fun removeFavoriteItem(type: Int?, tableId: Int?) {
        // indexOfFirst over withIndex yields the list position of the first row whose type and id
        // both match. The result is null when no data is loaded.
        val pos = favoriteListLiveData.value?.data?.run {
            withIndex().indexOfFirst {
                (it.value.collectType == type) && (it.value.tableId == tableId)
            }
        }
        // A missing list or a missing match is passed on as position -1.
        favoriteListLiveData.postDeleteRange(pos.orDefault(-1), 1)
    }

    companion object {


        /**
         * REQ_WEB is the request code for the web page, and RES_RESULT_CODE is the result code
         * used when an item is sent back in share mode.
         */
        val REQ_WEB = 0x4234
        val ARG_RES_CONTENT = "ARG_RES_CONTENT"
        val RES_RESULT_CODE = 102
    }
}
