/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here serves:
 * only what com.renvanex.qiyu.QiyuInterface uses. It opens no chat and reaches no server.
 */
package com.qiyukf.unicorn.api;

/** 图片异步加载结果回调 */
public interface ImageLoaderListener {
}
