/*
 * Asks the game service whether the current player has passed real-name certification and whether
 * they are an adult, and reports the answer through HuaweiInterface.sendResult. Both static
 * methods follow the same path: check the client connection, request the certification info, then
 * check the result, its status and hasAdault inside the callback. Nearly every outcome is sent as
 * a pair of calls, a 1002700xx code followed by a 9999000xx code. verifiedRealName also asks for a
 * certification Intent when the player is not certified and starts it for a result, so that
 * outcome comes back to the activity rather than through sendResult.
 */
package com.renvanex.huawei6.utils;

import android.content.Intent;

import com.renvanex.huawei6.HuaweiInterface;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;

/**
 * Holds no state; every value comes in as a parameter, and every result goes out through the given
 * HuaweiInterface, never as a return value.
 */
public class YmnHueweiVerifiedUtils {
    /**
     * 查询玩家是否通过实名认证
     * 结果解释：
     * hasAdault() = -1（未实名认证），回调 100270015
     * hasAdault() = 0（说明玩家年龄不足18岁（未成年），回调 100270014
     * hasAdault() = 1（说明玩家年龄超过了18岁(已成年），回调 100270013
     * 查询失败回调 100270016，未连接华为服务回调 100270012
     *
     * @param apiClient 华为服务客户端，未连接时会尝试重新连接
     */
    public static void getRealName(HuaweiApiClient apiClient, HuaweiInterface huaweiInterface) {

        // A null client and a client that is not connected both take the else branch, so the
        // certification API is only called on a connected client.
        if (apiClient != null && apiClient.isConnected()) {
            //获取认证信息
            HuaweiGame.HuaweiGameApi.getPlayerCertificationInfo(apiClient	).setResultCallback(new ResultCallback<PlayerCertificationInfo>() {
                public void onResult(PlayerCertificationInfo result) {
                    //判定返回信息是否合法  result
                    if (result == null) {
                        huaweiInterface.sendResult(100270016, "获取实名信息失败");
                        huaweiInterface.sendResult(999900016,"获取实名信息失败");
                        return;
                    }
                    Status status = result.getStatus();
                    if (status == null) {
                        huaweiInterface.sendResult(100270016, "获取实名信息状态失败");
                        huaweiInterface.sendResult(999900016,"获取实名信息状态失败");
                        return;
                    }
                    int statusCode = status.getStatusCode();
                    // A status code of 0 is the only success case; any other code goes to the else
                    // branch.
                    if (statusCode == 0) {
                        {
                            //判定玩家是否通过实名认证 hasAdault() = -1（未实名认证）
                            if (result.hasAdault() == -1) {
                                // The message is the hasAdault value, a bar, then the text, so
                                // this branch sends "-1|该用户未实名验证".
                                huaweiInterface.sendResult(100270015, result.hasAdault() + "|该用户未实名验证");
                                huaweiInterface.sendResult(999900015,result.hasAdault() + "|该用户未实名验证");
                            }
                            //判定玩家是否通过实名认证 说明玩家年龄不足18岁（未成年）
                            else if (result.hasAdault() == 0) {
                                huaweiInterface.sendResult(100270014,result.hasAdault() + "|该用户未成年");
                                huaweiInterface.sendResult(999900014,result.hasAdault() + "|该用户未成年");
                            }
                            //判定玩家是否通过实名认证说明玩家年龄超过了18岁(已成年）
                            else if (result.hasAdault() == 1) {
                                huaweiInterface.sendResult(100270013, result.hasAdault() + "|该用户已成年");
                                huaweiInterface.sendResult(999900013,result.hasAdault() + "|该用户已成年");
                            }

                        }
                    } else {
                        // The failing status code is put in front of the text, so a status of 7
                        // gives "7|获取实名信息错误".
                        huaweiInterface.sendResult(100270016, statusCode + "|获取实名信息错误");
                        huaweiInterface.sendResult(999900016,statusCode + "|获取实名信息错误");
                    }
                }
            });
        } else {
            if (apiClient != null) {
                // Connecting does not run the query again, and the failure pair below is sent at
                // once. The caller must call this method again after the client connects.
                apiClient.connect(huaweiInterface.getActivity());
            }
            huaweiInterface.sendResult(100270012,"连接华为服务失败");
            huaweiInterface.sendResult(999900016,"连接华为服务失败");
        }
    }


    /**
     * 查询玩家是否通过实名认证，未实名时拉起实名认证界面
     *
     * @param apiClient 华为服务客户端，未连接时会尝试重新连接
     */
    public static void verifiedRealName(final HuaweiApiClient apiClient, final HuaweiInterface huaweiInterface) {

        // The parameters are final because the nested anonymous callbacks read them.
        if (apiClient != null && apiClient.isConnected()) {
            //获取认证信息
            HuaweiGame.HuaweiGameApi.getPlayerCertificationInfo(apiClient)
                    .setResultCallback(new ResultCallback<PlayerCertificationInfo>() {
                        public void onResult(PlayerCertificationInfo result) {
                            //判定返回信息是否合法
                            if (result == null) {
                                // In this method a missing result or status is reported with
                                // 100270012 and 999900016, not the 100270016 pair that getRealName
                                // uses.
                                huaweiInterface.sendResult(100270012, "获取实名信息失败");
                                huaweiInterface.sendResult(999900016,"获取实名信息失败");
                                return;
                            }
                            Status status = result.getStatus();
                            if (status == null) {
                                huaweiInterface.sendResult(100270012, "获取实名信息状态失败");
                                huaweiInterface.sendResult(999900016,"获取实名信息状态失败");
                                return;
                            }

                            int statusCode = status.getStatusCode();
                            if (statusCode == 0) {
                                //判定玩家是否通过实名认证
                                if (result.hasAdault() == -1) {
                                    //获取实名认证界面的Intent并拉起
                                    HuaweiGame.HuaweiGameApi.getPlayerCertificationIntent(apiClient).setResultCallback(new ResultCallback<CertificateIntentResult>() {
                                        // This parameter hides the outer result, so only the
                                        // CertificateIntentResult can be reached inside this
                                        // callback.
                                        public void onResult(CertificateIntentResult result) {
                                            //各类检查
                                            if (result == null) {
                                                huaweiInterface.sendResult(100270012, "拉起实名界面失败");
                                                huaweiInterface.sendResult(999900012,"拉起实名界面失败");
                                                return;
                                            }
                                            if (result.getStatus() == null) {
                                                huaweiInterface.sendResult(100270012, "拉起实名界面失败");
                                                huaweiInterface.sendResult(999900012,"拉起实名界面失败");
                                                return;
                                            }
                                            if (result.getStatus().getStatusCode() == 0) {
                                                Intent intent = result.getCertificationIntent();
                                                // No sendResult follows the launch, so the
                                                // certification outcome has to be handled where the
                                                // activity receives results for REQUEST_VERIFIED.
                                                huaweiInterface.getActivity().startActivityForResult(intent, HuaweiInterface.REQUEST_VERIFIED);
                                            } else {
                                                // A failed Intent request puts its status code in
                                                // front of the text, in the same way as the status
                                                // failure in the outer callback.
                                                huaweiInterface.sendResult(100270012, result.getStatus().getStatusCode() + "|拉起实名界面失败");
                                                huaweiInterface.sendResult(999900012, result.getStatus().getStatusCode() + "|拉起实名界面失败");
                                            }
                                        }
                                    });
                                }
                                //判定玩家是否通过实名认证
                                else if (result.hasAdault() == 0) {
                                    //说明玩家年龄不足18岁
                                    huaweiInterface.sendResult(100270014,  result.hasAdault()+"|该用户已实名,未成年");
                                    // A player who is already certified gets the same codes as in
                                    // getRealName, but the message text says they are already
                                    // verified.
                                    huaweiInterface.sendResult(999900014, result.hasAdault()+"|该用户已实名，未成年");
                                } else if (result.hasAdault() == 1) {
                                    //说明玩家年龄超过了18岁
                                    huaweiInterface.sendResult(100270013,  result.hasAdault()+"|该用户已实名，已成年");
                                    huaweiInterface.sendResult(999900013, result.hasAdault()+"|该用户已实名，已成年");
                                }
                            } else {
                                // Unlike getRealName, a non-zero status here is reported with
                                // 100270012 as its first code.
                                huaweiInterface.sendResult(100270012,  statusCode+"|获取实名信息状态错误");
                                huaweiInterface.sendResult(999900016,statusCode+"|获取实名信息状态错误");
                            }
                        }
                    });
        } else {
            if (apiClient != null) {
                // As in getRealName, connecting does not resend the query, so the caller has to
                // call again once the client is connected.
                apiClient.connect(huaweiInterface.getActivity());
            }
            huaweiInterface.sendResult(100270012,"连接华为服务失败");
            huaweiInterface.sendResult(999900016,"连接华为服务失败");
        }
    }
}
