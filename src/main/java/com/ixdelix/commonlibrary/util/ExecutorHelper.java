/*
 * Holds two process-wide executors in static fields. One is an unbounded cached pool for parallel
 * work; the other is a single thread that runs its tasks one at a time in submission order. Each
 * getter returns one of these two, so the serial, db and disk executors share one queue, and the
 * subclass ThreadFactory reaches the same pools.
 */
package com.ixdelix.commonlibrary.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务的线程池：一般任务并行执行，需要按顺序的任务（数据库写入）在单一线程上依次执行。
 */
public class ExecutorHelper {
    /**
     * This is created before POOL and SERIAL are assigned, so the constructor must not touch them.
     */
    private static final ExecutorHelper INSTANCE = new ExecutorHelper();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();

    protected ExecutorHelper() {
    }

    public static ExecutorHelper getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return POOL;
    }

    public void execute(Runnable task) {
        POOL.execute(task);
    }

    public Executor getBackgroundExecutor() {
        return POOL;
    }

    public Executor getIoExecutor() {
        return POOL;
    }

    public Executor workExecutor() {
        return POOL;
    }

    public Executor networkExecutor() {
        return POOL;
    }

    /** 依次执行的单线程 */
    public Executor getSerialExecutor() {
        return SERIAL;
    }

    public Executor dbExecutor() {
        return SERIAL;
    }

    public Executor getDiskExecutor() {
        return SERIAL;
    }

    public Executor diskExecutor() {
        return SERIAL;
    }
}
