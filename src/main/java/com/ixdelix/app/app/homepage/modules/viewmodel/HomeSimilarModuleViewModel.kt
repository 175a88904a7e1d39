/*
 * Loads the similar fat-loss module once per call and publishes it in similarList, which becomes
 * null when the request fails.
 */
package com.ixdelix.app.app.homepage.modules.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeSimillar
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import io.reactivex.disposables.Disposable

/**
 * 相似减脂模块 ViewModel：拉取模块数据用于显示，失败时置空。
 */
class HomeSimilarModuleViewModel : BaseViewModel() {

  val similarList = MutableLiveData<ResHomeSimillar?>()

  /**
   * Returns the Disposable so the caller owns the request's lifetime. Writing to .value requires
   * the stream to emit on the main thread. Errors set the list to null and then reach
   * ErrorLogConsumer.
   */
  fun loadSimilarModule(): Disposable {
    return ApiRepository.fetchSimilarModule()
      .compose(BaseEntityTransformer())
      .doOnNext { result ->
        similarList.value = result.data
      }
      .doOnError {
        similarList.value = null
      }
      .subscribe(NoOpConsumer(), ErrorLogConsumer())
  }
}
