package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.a0.g
import io.reactivex.m_2
import io.reactivex.n_2
import io.reactivex.o
import io.reactivex.p
import io.reactivex.q_2

/**
 * 根据key发送数据
 */
class EmitByKeyTransformer(private val key:String) : q_2<Map<String,String>,String> {

    override fun a(upstream: m_2<Map<String, String>>): p<String> {
        return upstream.b(object:g<Map<String,String>, m_2<String>>{
            override fun apply(data: Map<String, String>): m_2<String> {
                return m_2.a(object:o<String>{
                    override fun subscribe(it: n_2<String>) {
                        data[key].emit(it)
                    }

                })
            }

        })

    }

}
