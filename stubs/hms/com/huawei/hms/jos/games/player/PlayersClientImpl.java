/*
 * Stand-in for Huawei HMS (com.huawei.hms.jos.games.player): answers for the HUAWEI ID signed in on the
 * device (HuaweiIdAuthManager), else fails with NOT_SIGNED_IN. Player events: adults and players
 * without real name are refused (7022); for a minor, GAMEBEGIN opens a session
 * ({"transactionId":..}) and GAMEEND closes it; play time is the open session's minutes.
 */
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlayersClientImpl implements PlayersClient {
    /** open sessions: transactionId -> begin time */
    private static final Map<String, Long> sessions = new ConcurrentHashMap<>();

    public Task<Player> getGamePlayer(boolean isRequirePlayerId) {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        return account == null ? Task.failed(notSignedIn()) : Task.succeeded(new Player(account));
    }

    @Override
    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            return Task.failed(notSignedIn());
        }
        if (account.getAdult() != 0) {
            return Task.failed(new ApiException(new Status(7022, "adult or no real name", null)));
        }
        if ("GAMEBEGIN".equals(eventType)) {
            String transactionId = UUID.randomUUID().toString();
            sessions.put(transactionId, System.currentTimeMillis());
            return Task.succeeded("{\"transactionId\":\"" + transactionId + "\"}");
        }
        sessions.remove(eventId);
        return Task.succeeded(UUID.randomUUID().toString());
    }

    @Override
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            return Task.failed(notSignedIn());
        }
        Long begin = transactionId == null ? null : sessions.get(transactionId);
        int minutes = begin == null ? 0 : (int) ((System.currentTimeMillis() - begin) / 60000);
        return Task.succeeded(new PlayerExtraInfo(account.getAdult() != -1, account.getAdult() == 1,
                new Player(account).getPlayerId(), minutes));
    }

    private static ApiException notSignedIn() {
        return new ApiException(new Status(HuaweiIdAuthManager.NOT_SIGNED_IN, "not signed in", null));
    }
}
