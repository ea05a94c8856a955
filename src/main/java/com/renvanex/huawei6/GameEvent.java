/*
 * Singleton that reports game begin and end events for the signed-in player and queries that
 * player's extra info through the Huawei games players client, turning outcomes into numeric
 * result codes sent to a HuaweiInterface callback. init must run before any other call, since all
 * three methods use huaweiInterface for the Activity, Context or result delivery. gameBegin stores
 * the returned transaction id in sessionId asynchronously; gameEnd needs that id and gamePlayExtra
 * passes it along. Every client call returns a Task, so results arrive later through listeners
 * rather than as return values.
 */
package com.renvanex.huawei6;

import android.text.TextUtils;

import com.renvanex.huawei6.bean.SignInCenter;
import com.renvanex.huawei6.utils.HuaweiNetworkUtil;
import com.renvanex.fenleren.util.Logger;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 华为游戏事件处理工具类
 * 提供了游戏开始、游戏结束、游戏时长获取、实名认证状态获取的方法
 */
public class GameEvent {
    /**
     * volatile makes a fully constructed instance visible to other threads for the double-checked
     * locking in getInstance.
     */
    private volatile static GameEvent gameEvent;
    private HuaweiInterface huaweiInterface;
    /**
     * Transaction id from the last successful GAMEBEGIN response; null until then, and not cleared
     * by gameEnd.
     */
    private String sessionId;

    private GameEvent() {
    }

    /**
     * The unsynchronized outer check skips locking once the instance exists; the inner check stops
     * two threads that both saw null from creating two instances.
     */
    public static GameEvent getInstance() {
        if (gameEvent == null) {
            synchronized (GameEvent.class) {
                if (gameEvent == null) {
                    gameEvent = new GameEvent();
                }
            }
        }
        return gameEvent;
    }


    /**
     * 初始化必要参数
     * @param huaweiInterface 用来接收游戏事件反馈的回调类
     */
    public void init(HuaweiInterface huaweiInterface) {
        this.huaweiInterface = huaweiInterface;
    }



    /**
     * 上报游戏开始事件，成功时记录返回的transactionId作为会话id
     */
    public void gameBegin() {
        Player player = SignInCenter.get().getPlayer();
        if (player == null) {
            Logger.i("Player is null");
            huaweiInterface.sendResult(100270022, "未登录，请先登录");
            return;
        }
        // A fresh random id marks the begin event; gameEnd later submits sessionId as its event id
        // instead.
        String eventId = UUID.randomUUID().toString();
        Task<String> playerEvent = Games.getPlayersClient(huaweiInterface.getActivity())
                .submitPlayerEvent(player.getPlayerId(), eventId, "GAMEBEGIN");

        // Listeners run after gameBegin returns, so calling gameEnd straight away can still find
        // sessionId empty and skip the end event.
        playerEvent.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                // A null or non-JSON response leaves sessionId as it was, and no result is sent to
                // the callback.
                if (s == null) {
                    Logger.i("jsonRequest is null");
                    Logger.i("GameEvent" + "jsonRequest is null");
                    return;
                }
                JSONObject jsonRequest;
                try {
                    jsonRequest = new JSONObject(s);
                } catch (JSONException e) {
                    Logger.i("parse jsonArray meet json exception");
                    Logger.i("GameEvent" + "jparse jsonArray meet json exception");
                    return;
                }
                // optString yields "" when the key is missing, which makes gameEnd skip later.
                sessionId = jsonRequest.optString("transactionId");
                Logger.e("GameEvent" + sessionId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.i("GameEvent"+e.toString());
                // Only ApiException codes are mapped: 7022 sends 100270015; 7002 with network
                // available, or 7006, sends 100270023; any other code, or 7002 while offline,
                // sends nothing.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int rtnCode = apiException.getStatusCode();
                    Logger.i("rtnCode:" + rtnCode);
                    if (rtnCode == 7022) {
                        huaweiInterface.sendResult(100270015, rtnCode + "|返回7022时，表示该玩家已经成年或者未实名认证，此时不需要上报进入游戏事件");
                        Logger.i("The player is an adult or has not been authenticated by real name");
                    } else if ((rtnCode == 7002 && HuaweiNetworkUtil.isNetworkAvailable(huaweiInterface.getContext())) || (rtnCode == 7006)) {
                        huaweiInterface.sendResult(100270023, rtnCode + "|返回7002且网络正常，或者直接返回7006，表示未查询到玩家附加信息，可以直接放通处理");
                    }
                }
            }
        });

    }



    /**
     * 上报游戏结束事件，需先成功上报游戏开始事件
     */
    public void gameEnd() {
        Player player = SignInCenter.get().getPlayer();
        if (player == null) {
            Logger.i("GameEvent gameEnd is null.");
            return;
        }
        // Neither early return notifies huaweiInterface, unlike the not-signed-in case in
        // gameBegin.
        if (TextUtils.isEmpty(sessionId)){
            Logger.i("GameEvent gameEnd is empty.");
            return;
        }
        // Submitting the begin transaction id as the event id ties this end event to that session.
        Task<String> playerEvent = Games.getPlayersClient(huaweiInterface.getActivity())
                .submitPlayerEvent(player.getPlayerId(), sessionId, "GAMEEND");

        playerEvent.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.i("gameEnd traceId: " + s);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures are only logged; the caller gets no result code from gameEnd.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int rtnCode = apiException.getStatusCode();
                    Logger.i("rtnCode:" + rtnCode);
                }
            }
        });
    }



    /**
     * 获取当前登录玩家游戏时长信息，经本方法能获取到isRealName、isAdult、PlayerId、PlayerDuration值
     */
    public void gamePlayExtra() {

        // Only sign-in is checked; sessionId may still be null here and is passed unchanged.
        if (SignInCenter.get().getPlayer() == null) {
            Logger.i("GetCurrentPlayer first.");
            huaweiInterface.sendResult(100270018, "未登录，不能获取时长");
            return;
        }

        Task<PlayerExtraInfo> task = Games.getPlayersClient(huaweiInterface.getActivity()).getPlayerExtraInfo(sessionId);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo extra) {
                if (extra != null) {

                    boolean isRealName = extra.getIsRealName();
                    boolean isAdult = extra.getIsAdult();
                    String playerId = extra.getPlayerId();
                    int playerDuration = extra.getPlayerDuration();
                    Logger.i("IsRealName: " + isRealName + ", IsAdult: " + isAdult + ", PlayerId: " + playerId + ", PlayerDuration: " + playerDuration);
                    // Example: a minor with duration 30 yields 100270014 "30" followed by
                    // 100270017 "30"; an adult yields 100270013 then 100270017.
                    if (isAdult) {
                        huaweiInterface.sendResult(100270013, "已经成年");
                    } else {
                        huaweiInterface.sendResult(100270014, playerDuration + "");
                    }
                    // Sent after the adult or minor result, so each successful query delivers two
                    // callbacks.
                    huaweiInterface.sendResult(100270017, playerDuration + "");

                } else {
                    Logger.i("Player extra info is empty.");
                    huaweiInterface.sendResult(100270018, "Player extra info is empty");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int rtnCode = apiException.getStatusCode();
                    Logger.i("rtnCode:" + rtnCode);
                    // Example: code 7002 while offline falls to the last branch and sends
                    // 100270018 "7002"; non-ApiException failures send nothing.
                    if (rtnCode == 7023) {
                        huaweiInterface.sendResult(100270018, rtnCode + "|调用过于频繁，需要将接口调用间隔修改为15分钟");
                    } else if ((rtnCode == 7002 && HuaweiNetworkUtil.isNetworkAvailable(huaweiInterface.getContext())) || (rtnCode == 7006)) {
                        huaweiInterface.sendResult(100270023, rtnCode + "|返回7002且网络正常，或者直接返回7006，表示未查询到玩家附加信息，可以直接放通处理");
                    } else {
                        huaweiInterface.sendResult(100270018, rtnCode + "");
                    }
                }
            }
        });
    }
}
