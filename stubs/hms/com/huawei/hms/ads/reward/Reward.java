/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.reward.Reward), not the real SDK: the reward a rewarded
 * ad grants; the plugin reads none of its fields.
 */
package com.huawei.hms.ads.reward;

public interface Reward {
}
