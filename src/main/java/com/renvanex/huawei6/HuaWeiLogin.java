/*
 * Drives HMS account sign-in for a game and reports each outcome to the host through
 * huaweiInterface.sendResult codes. login first tries silent sign-in and, on an ApiException,
 * launches the sign-in activity; the host hands that activity's result to loginResult. Both
 * success paths then call currentPlayerInfo, which stores the Player, remembers its openId and
 * sends the player fields with code 102, while failures send 105 and a fixed set of status codes
 * send 106. init must run before login, because activity and huaweiInterface are used without null
 * checks there. loginOut needs the service that login creates, and checkOpenid compares the stored
 * openId with a fresh player fetch unless setExit has set isFangchunmi.
 */
package com.renvanex.huawei6;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.renvanex.huawei6.bean.SignInCenter;
import com.renvanex.huawei6.utils.PayEeventUtils;
import com.renvanex.huawei6.utils.PayTimer;
import com.renvanex.fenleren.feature.YmnDataBuilder;
import com.renvanex.fenleren.util.Logger;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaWeiLogin {
    /**
     * Request code the sign-in activity is started with, so its result can be told apart when it
     * returns to the activity.
     */
    private static final int SIGN_IN_INTENT = 10027001;
    /**
     * Created by login; loginOut treats null as "not logged in" and reports 108.
     */
    private HuaweiIdAuthService service;
    private static volatile HuaWeiLogin huaWeiLogin = null;
    private Activity activity;
    private HuaweiInterface huaweiInterface;
    /**
     * Set by setExit and cleared after each successful player fetch; while it is true, checkOpenid
     * returns without checking.
     */
    private volatile boolean isFangchunmi = false;

    private HuaWeiLogin() {

    }

    /**
     * Lazy singleton with double-checked locking; because the field is volatile, the second null
     * check inside the lock sees a fully built instance.
     */
    public static HuaWeiLogin getInstance() {
        if (huaWeiLogin == null) {
            synchronized (HuaWeiPay.class) {
                if (huaWeiLogin == null) {
                    huaWeiLogin = new HuaWeiLogin();
                }
            }
        }
        return huaWeiLogin;
    }

    /**
     * Must be called before login, since the stored activity is used for the auth service, the
     * sign-in intent and the players client.
     */
    public void init(HuaweiInterface huaweiInterface) {
        this.activity = huaweiInterface.getActivity();
        this.huaweiInterface = huaweiInterface;
    }


    public void login() {

        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        // A new service is built on every login call, so loginOut signs out of the most recent
        // one.
        service = HuaweiIdAuthManager.getService(activity, authParams);
        /**
         * 检查当前用户登录鉴权信息,完成静默鉴权
         */
        Task<AuthHuaweiId> task = service.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                // 鉴权成功，登录成功
                Logger.i("signIn success");
                SignInCenter.get().updateAuthHuaweiId(authHuaweiId);
                //获取用户信息
                currentPlayerInfo();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only an ApiException opens the interactive sign-in; any other exception type
                // sends no result from this path.
                if (e instanceof ApiException) {
                    Logger.i("signIn failed:" + ((ApiException) e).getStatusCode());
                    // 鉴权失败，弹出登录授权
                    signInIntent();
                }

            }
        });
    }

    /**
     * 登录界面
     */
    private void signInIntent() {
        Intent signInIntent = service.getSignInIntent();
        activity.startActivityForResult(signInIntent, SIGN_IN_INTENT);
    }


    /**
     * Handles the intent returned by the sign-in activity. A null intent or an empty
     * "HUAWEIID_SIGNIN_RESULT" extra both report 105.
     */
    public void loginResult(Intent data) {
        if (data == null) {
            Logger.i("signIn inetnt is null");
            huaweiInterface.sendResult(105, "signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            huaweiInterface.sendResult(105, "SignIn result is empty");
            Logger.i("signin result is empty");
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            // Status 0 is success and continues exactly like the silent sign-in path.
            if (0 == signInResult.getStatus().getStatusCode()) {
                // 登录成功，保存帐号信息
                Logger.i("sign in success.");
                Logger.i("sign in result: " + signInResult.toJson());
                SignInCenter.get().updateAuthHuaweiId(signInResult.getHuaweiId());
                currentPlayerInfo();
            } else {
                // 登录失败
                int statusCode = signInResult.getStatus().getStatusCode();
                String errorString = signInResult.getStatus().getErrorString();
                Logger.i("Sign in failed  : " + statusCode);
                // Example: status 7004 with error text "x" sends 106 with "7004|xloginResult login
                // cancel", since no separator follows the error text; any status outside these
                // five sends 105.
                if (statusCode == 13 || statusCode == 7004 || statusCode == 7014 || statusCode == 7021 || statusCode == 2012) {
                    // 这些状态码按取消登录处理
                    huaweiInterface.sendResult(106, statusCode + "|" + errorString + "loginResult login cancel");

                } else {
                    huaweiInterface.sendResult(105, statusCode + "|" + errorString + "loginResult login fail");
                }
            }
        } catch (Exception e) {
            // A JSON parse failure, or any other exception thrown above, also reports 105.
            Logger.i("Failed to convert json from signInResult." + e.getMessage());
            huaweiInterface.sendResult(105, "Failed to convert json from signInResult.");
        }
    }

    /**
     * Shared last step of both sign-in paths. The players client is asked for the current player,
     * and only after that succeeds is 102 sent.
     */
    private void currentPlayerInfo() {
        PlayersClientImpl client = (PlayersClientImpl) Games.getPlayersClient(activity);
        Task<Player> currentPlayerTask = client.getGamePlayer(true);
        // 获取当前玩家信息
        currentPlayerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                SignInCenter.get().savePalyer(player);
                PayEeventUtils.setUserId(player.getPlayerId());
                PayTimer.__fixPayBugEnd();
                String accessToken = player.getAccessToken();
                String uname = player.getDisplayName();
                String unionId = player.getUnionId();
                // This openId is what checkOpenid later compares against.
                openId = player.getOpenId();
                isFangchunmi = false;
                Logger.i("-denglu-->" + accessToken + "---" + uname + "---" + unionId + "---" + openId);

                // playerLevel and openIdSign are turned into strings by concatenating with "", and
                // "version" is always "v10".
                YmnDataBuilder.createJson(huaweiInterface)
                        .append("uid", player.getPlayerId())
                        .append("session", player.getPlayerSign())
                        .append("uname", player.getDisplayName())
                        .append("ts", player.getSignTs())
                        .append("playerLevel", player.getLevel() + "")
                        .append("openId", player.getOpenId())
                        .append("openIdSign", player.getOpenIdSign() + "")
                        .append("version", "v10")
                        .sendResult(102);


                // Runs only after the 102 login result has been sent.
                huaweiInterface.onLoginRepairOrder();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.e("getPlayerInfo failed, status: " + apiException.getStatusCode());

                    int statusCode = apiException.getStatusCode();
                    Logger.e("getPlayerInfo failed, status : 玩家信息失败  " + apiException.getStatusCode());
                    // The same five status codes as in loginResult count as a cancel (106).
                    if (statusCode == 13 || statusCode == 7004 || statusCode == 7014 || statusCode == 7021 || statusCode == 2012) {
                        // 这些状态码按取消登录处理
                        huaweiInterface.sendResult(106, statusCode + "|" + e.getMessage() + "currentPlayerInfo login cancel");
                    } else {//登录失败
                        huaweiInterface.sendResult(105, statusCode + "|" + e.getMessage() + "currentPlayerInfo login fail");
                    }
                } else {
                    // Failures that are not an ApiException carry no status code and always report
                    // 105.
                    huaweiInterface.sendResult(105, e.getMessage() + "currentPlayerInfo login fail");

                }

            }
        });
    }

    /**
     * 帐号注销（退出登录）
     */
    public void loginOut() {
        // With no service, 108 is sent only when init has set huaweiInterface; otherwise nothing
        // is reported.
        if (service != null) {
            Task<Void> task = service.signOut();
            task.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    Logger.i("fenleren", "signOut complete");
                    // Success and failure listeners are attached once the task has completed. Both
                    // send 107, and only the message text tells them apart; service and openId are
                    // left unchanged.
                    task.addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void authHuaweiId) {
                            huaweiInterface.sendResult(107, "登出成功");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            huaweiInterface.sendResult(107, "登出失败---" + e.getMessage());
                        }
                    });
                }
            });
        } else {
            if (huaweiInterface != null)
                huaweiInterface.sendResult(108, "登出失败，请重新登录");
        }
    }

    /**
     * Holds the openId of the last successful player fetch; it stays null until then, which makes
     * checkOpenid return early.
     */
    private String openId;

    /**
     * 检查当前帐号的openId是否已变化
     */
    public void checkOpenid() {
        Logger.i("-openId--checkOpenid--为空");
        // The guards run in order: the isFangchunmi flag, then a missing openId, then a missing
        // interface. Any of them ends the check without sending a result.
        if (isFangchunmi) {
            Logger.i("isFangchunmi---" + isFangchunmi);
            return;
        }
        if (TextUtils.isEmpty(openId)) {
            Logger.i("-openId---为空-");

            return;
        }
        if (huaweiInterface == null) {
            Logger.i("-openId--huaweiInterface--为空");

            return;
        }

        PlayersClientImpl client = (PlayersClientImpl) Games.getPlayersClient(activity);
        Task<Player> currentPlayerTask = client.getGamePlayer(true);
        // 获取当前玩家信息
        currentPlayerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String currentOpenId = player.getOpenId();
                Logger.i("-openId----" + currentOpenId);
                // The comparison ignores case. A different or null current openId sends 107 asking
                // for a new login, and an equal one sends nothing.
                if (!openId.equalsIgnoreCase(currentOpenId)) {
                    huaweiInterface.sendResult(107, "107|登出成功，请重新登录");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.i("-openId----" + e.getMessage());
                // Any failure to fetch the player is also reported as a sign-out with 107.
                huaweiInterface.sendResult(107, e.getMessage() + "|登出成功，请重新登录");

            }
        });
    }

    /**
     * Suppresses checkOpenid until the next successful player fetch clears the flag again.
     */
    public void setExit() {
        isFangchunmi = true;
    }
}
