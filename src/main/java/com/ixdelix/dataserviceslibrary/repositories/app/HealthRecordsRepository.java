/*
 * Exposes the user health records cached in AppJsonCache through one static getter.
 */
package com.ixdelix.dataserviceslibrary.repositories.app;

import com.ixdelix.dataserviceslibrary.cache.AppJsonCache;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;

/**
 * 统一管理健康记录相关信息的仓库
 */
public class HealthRecordsRepository {
    /**
     * @return healthRecords
     */
    public static UserHealthRecords getHealthRecords() {
        return AppJsonCache.INSTANCE.getHealthRecordsInfo();
    }


}
