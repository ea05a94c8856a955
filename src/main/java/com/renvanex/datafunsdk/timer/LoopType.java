/*
 * Three loop modes for timers: NONE, DINGSHI and ZENGDINGSHI.
 */
package com.renvanex.datafunsdk.timer;

public enum LoopType {
    /**
     * 不循环
     */
    NONE,
    /**
     * 定时
     */
    DINGSHI,
    /**
     * 增定时
     */
    ZENGDINGSHI
}
