package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.a0.g
import io.reactivex.m_2
import io.reactivex.n_2
import io.reactivex.o
import io.reactivex.p
import io.reactivex.q_2

class WebDataTransformer : q_2<BaseEntity<Map<String, WebUrlBean>>, Map<String, WebUrlBean>> {

    override fun a(upstream: m_2<BaseEntity<Map<String, WebUrlBean>>>): p<Map<String, WebUrlBean>> {
        return upstream.b(EntityDataMapper)
    }

    private object EntityDataMapper : g<BaseEntity<Map<String, WebUrlBean>>, m_2<Map<String, WebUrlBean>>> {

        override fun apply(data: BaseEntity<Map<String, WebUrlBean>>): m_2<Map<String, WebUrlBean>> {
            return if (data.code != 1 || data.data.isNullOrEmpty()) {
                m_2.a(DataNotFoundException())
            } else {

                AppJsonCache.setWebUrlBeans(data.data)
                m_2.a(EntityDataEmitter(data))
            }
        }

        private class EntityDataEmitter(private val entity: BaseEntity<Map<String, WebUrlBean>>) : o<Map<String, WebUrlBean>> {
            override fun subscribe(emitter: n_2<Map<String, WebUrlBean>>) {
                entity.data.emit(emitter)
            }
        }
    }
}
