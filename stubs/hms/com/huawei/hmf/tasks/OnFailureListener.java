/* Stand-in for Huawei HMS (com.huawei.hmf.tasks): listener of a stand-in Task. */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
