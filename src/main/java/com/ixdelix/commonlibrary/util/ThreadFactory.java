/*
 * Subclass whose own singleton uses the same static POOL and SERIAL as ExecutorHelper, so both
 * instances hand out identical executors.
 */
package com.ixdelix.commonlibrary.util;

/**
 * {@link ExecutorHelper} 的线程池，以此名取用
 */
public class ThreadFactory extends ExecutorHelper {
    private static final ThreadFactory INSTANCE = new ThreadFactory();

    public static ThreadFactory getInstance() {
        return INSTANCE;
    }
}
