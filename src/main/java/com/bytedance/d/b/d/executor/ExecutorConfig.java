/*
 * Computes shared thread-pool sizes once, when the class loads, and holds two priority queues for
 * pending tasks.
 */
package com.bytedance.d.b.d.executor;

import java.util.concurrent.PriorityBlockingQueue;

public abstract class ExecutorConfig {

    public static final int corePoolSize;

    public static final int maxPoolSize;

    public static final PriorityBlockingQueue priorityTaskQueue;

    public static final PriorityBlockingQueue secondaryTaskQueue;

    // Half the processors plus one, but never fewer than four threads.
    static {
        final int availableProcessors;
        availableProcessors = Runtime.getRuntime().availableProcessors();
        // For example, 8 processors give 8/2+1 = 5 threads, while 2 processors give 2, which is
        // raised to 4.
        final int corePoolSize2 = availableProcessors / 2 + 1;
        final int n;
        n = 4;
        int corePoolSize1;
        if (corePoolSize2 < n) {
            corePoolSize1 = n;
        } else {
            corePoolSize1 = corePoolSize2;
        }
        corePoolSize = corePoolSize1;
        final int maxPoolSize2;
        // The maximum uses the same rule, so it always equals corePoolSize.
        if (corePoolSize2 < n) {
            maxPoolSize2 = n;
        } else {
            maxPoolSize2 = corePoolSize2;
        }
        // Created without a comparator, so queued tasks must be Comparable with each other.
        priorityTaskQueue = new PriorityBlockingQueue<>();
        secondaryTaskQueue = new PriorityBlockingQueue<>();
        maxPoolSize = maxPoolSize2;
    }

}
