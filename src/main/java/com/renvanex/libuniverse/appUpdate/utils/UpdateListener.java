/*
 * Callback for patch merge results (version and status) and for button clicks by type.
 */
package com.renvanex.libuniverse.appUpdate.utils;

public interface UpdateListener {
    /**
     *  patch 结合结果回调
     */
    void onPatchApkStatus(final String version, final int status);

    void onButtonClick(final int type);
}
