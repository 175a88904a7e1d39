/*
 * Loads the course list through an RxJava chain and reports results only through LiveData.
 * dataList carries the courses, isLoading and isError cover the first page, and loadMoreFaild
 * covers later pages. Both subscribe consumers are no-ops, so every effect comes from the
 * do-operators. The latest Disposable is kept so that onCleared can dispose it.
 */
package com.ixdelix.communitymodule.ui.fragment

import androidx.lifecycle.MutableLiveData

import com.ixdelix.commonlibrary.base.base.BaseListViewModel
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResCourseData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory

import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.Disposable

/**
 * 社区-课程viewmodel
 */
class CommunityCourseViewModel : BaseListViewModel() {

    var loadDisposeble: Disposable? = null

    /**
     * 课程列表
     */
    var dataList = MutableLiveData<List<CourseBean>>()

    /**
     * 加载更多失败监听（仅用于加载更多时失败的回调）
     */
    var loadMoreFaild = MutableLiveData<Boolean>()

    /**
     * Both flags are ignored, so every refresh runs the same request.
     */
    override fun refreshData(refresh: Boolean, loadMore: Boolean) {
        getCourseData()
    }

    fun getCourseData() {
        val mDisposeble = RepositoryFactory.communityRepository.getCourseList()
                .doOnTerminate {
                    if (page != 1) {
                        loadMoreFaild.setValue(false)
                    }
                }
                .doOnSubscribe {
                    if (page == 1) {
                        isLoading.setValue(true)
                    }
                }
                .doFinally {
                    isLoading.setValue(false)
                }
                .compose(BaseEntityTransformer())
                .compose(CacheTransformer(object : TypeToken<BaseEntity<List<ResCourseData>>>() {}))
                .doOnNext { pair: Pair<BaseEntity<List<ResCourseData>>, Boolean> ->
                    dataList.setValue(pair.first.data?.map { it.Course }?.filterNotNull())
                }
                .doOnError { throwable: Throwable ->

                    when (page) {
                        1 -> isError.setValue(throwable)
                        else -> {
                            // A failure on a later page decrements page and reports through
                            // loadMoreFaild instead of isError.
                            page--
                            loadMoreFaild.setValue(true)
                        }
                    }
                }
                .subscribe(NoOpConsumer(), NoOpConsumer())
        loadDisposeble = mDisposeble
    }

    override fun onCleared() {
        // Disposing the stored subscription stops its callbacks from posting after the ViewModel
        // is cleared.
        loadDisposeble?.dispose()
        super.onCleared()
    }


}
