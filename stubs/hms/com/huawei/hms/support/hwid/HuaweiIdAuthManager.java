/*
 * Stand-in for Huawei HMS (com.huawei.hms.support.hwid): HUAWEI ID sign-in. No HUAWEI ID is signed in
 * on the device until a test signs one in (setSignedInAccount, or the sign-in page's answer from
 * signInPageResult); the other stand-ins (games, IAP, real name) answer for that account.
 */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    /** The stand-ins' status code when no HUAWEI ID is signed in. */
    public static final int NOT_SIGNED_IN = 2001;

    private static volatile AuthHuaweiId signedIn;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    /** The HUAWEI ID signed in on the device, null when none. */
    public static AuthHuaweiId getSignedInAccount() {
        return signedIn;
    }

    /** Test-facing: signs account in on the device (null signs out). */
    public static void setSignedInAccount(AuthHuaweiId account) {
        signedIn = account;
    }

    /**
     * Test-facing: the data that the sign-in page (HuaweiIdAuthService.getSignInIntent) returns;
     * status 0 signs account in.
     */
    public static Intent signInPageResult(int statusCode, AuthHuaweiId account) {
        if (statusCode == 0) {
            signedIn = account;
        }
        String json = new HuaweiIdAuthResult(new Status(statusCode, statusCode == 0 ? "" : "sign in failed", null),
                statusCode == 0 ? account : null).toJson();
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json);
    }
}
