/*
 * RxJava Consumer that logs a warning with the code and alert message of each non-null BasicBean
 * reporting failure.
 */
package com.yongchun.library.util;

import android.util.Log;

import com.yongchun.library.ganklib.domain.BasicBean;

import io.reactivex.functions.Consumer;

/**
 * 接口结果的消费者：子类在 accept 中先调用 super.accept 记下非成功的 code，再按结果更新页面
 */
public class BeanCodeConsumer<T extends BasicBean> implements Consumer<T> {

    @Override
    public void accept(T bean) {
        // A null bean is skipped without logging.
        if (bean != null && !bean.isSuccess()) {
            Log.w("BeanCodeConsumer", "code " + bean.getCode() + ": " + bean.getAlertMsg());
        }
    }
}
