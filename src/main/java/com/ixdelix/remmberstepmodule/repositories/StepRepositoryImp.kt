/*
 * Implements StepService by turning the network response into a bare StepBean. getSteps takes the
 * BaseEntity stream from StepNetRepository and composes it with BaseEntityTransformer. It then
 * maps each entity to its data field through DataExtractor.
 */
package com.ixdelix.remmberstepmodule.repositories

import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.step.StepBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.step.StepService
import io.reactivex.functions.Function
import io.reactivex.Observable

/**
 * 计步仓库控制类
 * * 一些业务在这里处理,最后统一做对应输出
 */
class StepRepositoryImp : StepService {

    /**
     * Kotlin's default lazy is synchronized, so one StepNetRepository is created on the first
     * getSteps call and reused afterwards.
     */
    private val netRepository by lazy {
        StepNetRepository()
    }

    override fun getSteps(): Observable<StepBean> {
        return this.netRepository.getHomeStepEntities()
        // 数据加载完成后压缩到 bean 层,并输出
        .compose(BaseEntityTransformer())
        .map(DataExtractor)
    }

    // 数据抽取处理
    private object DataExtractor : Function<BaseEntity<StepBean>, StepBean> {
        @Throws(Exception::class)
        override fun apply(t: BaseEntity<StepBean>): StepBean {
            return t.data
        }
    }


}
