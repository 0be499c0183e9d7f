/*
 * Three task priorities, each holding an integer weight from 1 to 3 that rises with priority.
 */
package com.bytedance.d.b.d.executor;

public enum TaskPriority {
    LOW(1),
    /**
     * 普通任务
     */
    NORMAL(2),
    HIGHT(3);

    final int value;

    TaskPriority(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
