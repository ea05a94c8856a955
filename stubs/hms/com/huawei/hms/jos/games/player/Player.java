/* Stand-in for Huawei HMS (com.huawei.hms.jos.games.player): the game player of a signed-in HUAWEI ID. */
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class Player {
    private final AuthHuaweiId account;
    private final String signTs = String.valueOf(System.currentTimeMillis());

    Player(AuthHuaweiId account) {
        this.account = account;
    }

    public String getPlayerId() {
        return "player-" + account.getOpenId();
    }

    public String getOpenId() {
        return account.getOpenId();
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public String getUnionId() {
        return "union-" + account.getOpenId();
    }

    public String getAccessToken() {
        return "token-" + account.getOpenId();
    }

    public String getSignTs() {
        return signTs;
    }

    public String getPlayerSign() {
        return "sign-" + getPlayerId() + "-" + signTs;
    }

    public String getOpenIdSign() {
        return "sign-" + account.getOpenId();
    }

    public int getLevel() {
        return 1;
    }
}
