/*
 * Stand-in for Huawei HMS (com.huawei.hms.support.hwid.service): silent sign-in succeeds only for the
 * HUAWEI ID signed in on the device (HuaweiIdAuthManager), else fails (NOT_SIGNED_IN); the sign-in
 * intent names the stand-in sign-in page, whose answer a test gives (HuaweiIdAuthManager.signInPageResult).
 */
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    public static final String SIGN_IN_PAGE = "com.huawei.hms.standin.SIGN_IN";

    public Task<AuthHuaweiId> silentSignIn() {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            return Task.failed(new ApiException(new Status(HuaweiIdAuthManager.NOT_SIGNED_IN, "not signed in", null)));
        }
        return Task.succeeded(account);
    }

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_PAGE);
    }

    public Task<Void> signOut() {
        HuaweiIdAuthManager.setSignedInAccount(null);
        return Task.succeeded(null);
    }
}
