package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.a0.g
import io.reactivex.m_2
import io.reactivex.n_2
import io.reactivex.o
import io.reactivex.p
import io.reactivex.q_2

class WebUrlTransformer2 :q_2<WebUrlBean,String>{

    override fun a(upstream: m_2<WebUrlBean>): p<String> {
        return upstream.b(BeanUrlMapper)
    }

    /**
     * 从bean中获取url
     */
    object BeanUrlMapper : g<WebUrlBean, m_2<String>> {
        override fun apply(bean: WebUrlBean): m_2<String> {
            if (bean.url.isEmpty() || !bean.switch) return m_2.a(DataNotFoundException())
            return m_2.a(BeanUrlEmitter(bean))
        }

        private class BeanUrlEmitter(private val bean: WebUrlBean) : o<String> {
            override fun subscribe(emitter: n_2<String>) {
                bean.url.emit(emitter)
            }
        }
    }
}
