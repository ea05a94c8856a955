package com.renvanex.huawei6.bean;

import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * 当前登录的华为帐号与玩家信息(内存中)
 */
public class SignInCenter {
    private static final SignInCenter INSTANCE = new SignInCenter();

    private volatile AuthHuaweiId authHuaweiId;
    private volatile Player player;

    public static SignInCenter get() {
        return INSTANCE;
    }

    public void updateAuthHuaweiId(AuthHuaweiId authHuaweiId) {
        this.authHuaweiId = authHuaweiId;
    }

    public void savePalyer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
