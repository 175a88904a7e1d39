package com.ixdelix.remmberstepmodule.repositories

import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.bean.step.StepBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.m_2
import io.reactivex.schedulers.Schedulers

class StepNetRepository {

    /**
     * 获取首页步行记录数据
     */
    fun getHomeStepEntities() : m_2<BaseEntity<StepBean>>{
        return this.applySchedulers(getApiService().loadStepHistory())
    }

    fun getApiService() : ContactApi.NetApi{
        return ContactApi.NetApi.Factory.instance.create()
    }

    fun <T> applySchedulers(api : m_2<T>) : m_2<T>{
        return api.b(Schedulers.b())
            .a(AndroidSchedulers.mainThread())
    }
}
