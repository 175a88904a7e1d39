/*
 * Generic contract with one getter and one setter for a DATA value.
 */
package com.ixdelix.dataserviceslibrary.cache;

public interface ICache<DATA> {
    DATA get();

    void put(DATA data);
}
