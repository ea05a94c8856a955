/*
 * Receives the outcome of a confirm-or-cancel dialog.
 */
package com.renvanex.huaweiad.common;

public interface ShowDialogCallback {
    void okCallback(boolean isCurrentView);

    void cancelCallback();
}
