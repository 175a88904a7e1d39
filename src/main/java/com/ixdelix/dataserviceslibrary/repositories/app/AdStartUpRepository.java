/*
 * Keeps the cached ad and startup beans in AppJsonCache through static pass-through methods.
 * Storing a startup bean also derives a clock offset in seconds from its "now" value and saves it
 * in AppLocalData. getTimeDifference reads that offset back, so the offset always reflects the
 * most recent non-null bean given to setStartUpInfo.
 */
package com.ixdelix.dataserviceslibrary.repositories.app;

import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.domain.ADBean;
import com.ixdelix.dataserviceslibrary.domain.StartUpBean;

/**
 * 统一管理广告相关的本地缓存
 */ 
public class AdStartUpRepository {


    /**
     * 广告缓存
     *
     * @return AD info
     */
    public static ADBean getAdInfo() {
        return AppJsonCache.INSTANCE.getAdInfo();
    }

    /**
     * @param bean ad bean
     */
    public static void setAdInfo(ADBean bean) {
        AppJsonCache.INSTANCE.setAdInfo(bean);
    }

    /**
     * 启动页信息缓存
     *
     * @return startUpInfo
     */
    public static StartUpBean getStartUpInfo() {
        return AppJsonCache.INSTANCE.getStartUpInfo();
    }


    static long getTimeDifference() {
        return AppLocalData.INSTANCE.getTimedifferent();
    }

    /**
     * 设置启动信息
     * @param bean startup bean
     */
    public static void setStartUpInfo(StartUpBean bean) {
        AppJsonCache.INSTANCE.setStartUpInfo(bean);
        // The bean is cached first and the offset is updated afterwards; a null bean is still
        // handed to the cache, but the stored offset keeps its previous value.
        updateTimeDifference(bean);
    }

    /**
     * 时间戳更新
     * @param bean startup bean
     */
    private static void updateTimeDifference(StartUpBean bean) {
        if (bean == null)
            return;
        String tempNow = bean.getNow();
        // A missing "now" or the literal "0" resets the offset to 0 rather than subtracting zero
        // from the device clock.
        if (tempNow == null || tempNow.equals("0"))
            AppLocalData.INSTANCE.setTimedifferent(0);
        else {
            long now = CommonUtils.parseLongOrZero(bean.getNow());
            // The device time in seconds minus the bean's time gives the offset; for example, a
            // device at 1,000,100 s and a "now" of "1000000" store 100.
            long temp = System.currentTimeMillis()/1000 - now;
            AppLocalData.INSTANCE.setTimedifferent(temp);
        }
    }


}
