/*
 * Stand-in for Huawei HMS (com.huawei.hms.support.api.game): the real-name state of the HUAWEI ID
 * signed in on the device (HuaweiIdAuthManager; none: NOT_SIGNED_IN), and the stand-in real-name page.
 */
package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiGame {
    public static final String CERTIFICATION_PAGE = "com.huawei.hms.standin.CERTIFICATION";

    public static class HuaweiGameApi {
        public static PendingResult<PlayerCertificationInfo> getPlayerCertificationInfo(HuaweiApiClient client) {
            AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
            return new PendingResult<>(account == null
                    ? new PlayerCertificationInfo(new Status(HuaweiIdAuthManager.NOT_SIGNED_IN), -1)
                    : new PlayerCertificationInfo(new Status(0), account.getAdult()));
        }

        public static PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient client) {
            return new PendingResult<>(new CertificateIntentResult(new Status(0), new Intent(CERTIFICATION_PAGE)));
        }
    }
}
