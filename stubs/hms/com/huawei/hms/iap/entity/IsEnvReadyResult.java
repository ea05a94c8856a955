/* Stand-in for Huawei HMS (com.huawei.hms.iap.entity): IAP is ready where the stand-in answers it. */
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
