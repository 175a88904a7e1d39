/*
 * Generic response wrapper that pairs a payload with a code, a success flag and an alert message.
 * Static helpers build canned results, and copy swaps the payload.
 */
package com.ixdelix.dataserviceslibrary.domain;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * 基础实体类
 *
 */

public class BaseEntity<T> implements Serializable {
    public int code;
    public boolean success;
    public String alertMsg;
    public T data;


    /**
     * Builds a successful wrapper with code 1 and success true around the given data, leaving
     * alertMsg null.
     */
    public static <A> BaseEntity<A> mock(A data) {
        BaseEntity baseEntity = new BaseEntity();
        baseEntity.data = data;
        ((BaseEntity) baseEntity).code = 1;
        ((BaseEntity) baseEntity).success = true;
        return baseEntity;
    }

    /**
     * Builds a failed wrapper with code 0, success false and a fixed alert message.
     */
    public static <A> BaseEntity<A> mockError(A data) {
        BaseEntity baseEntity = new BaseEntity();
        baseEntity.data = data;
        ((BaseEntity) baseEntity).code = 0;
        ((BaseEntity) baseEntity).alertMsg = "模拟出错了";
        ((BaseEntity) baseEntity).success = false;
        return baseEntity;
    }


    /**
     * Keeps this wrapper's code, success and alertMsg but attaches new data, which may be of a
     * type other than T; this wrapper itself is left unchanged.
     */
    public <D> BaseEntity<D> copy(D data) {
        BaseEntity baseEntity = new BaseEntity();
        baseEntity.data = data;
        baseEntity.code = this.code;
        baseEntity.success = this.success;
        baseEntity.alertMsg = this.alertMsg;
        return baseEntity;

    }

    @Override
    @NotNull
    public String toString() {
        return "BaseEntity{" +
                "success=" + success +
                ", code=" + code +
                ", alertMsg='" + alertMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
