/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here serves:
 * only what com.renvanex.qiyu.QiyuInterface uses. It opens no chat and reaches no server.
 */
package com.qiyukf.unicorn.api.msg;

import java.util.ArrayList;
import java.util.List;

/** 发送消息: 记下发出的消息 */
public class MessageService {
    public static final List<String> sent = new ArrayList<>();

    public static void sendMessage(String message) {
        sent.add(message);
    }
}
