/*
 * Three-step deletion state for a record: no deletion needed, deletion pending, deletion done.
 */
package com.renvanex.datafunsdk;

public enum DeleteState {

    /**
     * 不需要删除
     */
    NO_NEED_DEL,

    /**
     * 需要删除，但还没有删除
     */
    NEED_DEL,
    /**
     * 删除完成
     */
    DELED;
}
