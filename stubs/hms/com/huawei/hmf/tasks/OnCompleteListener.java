/* Stand-in for Huawei HMS (com.huawei.hmf.tasks): listener of a stand-in Task. */
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
