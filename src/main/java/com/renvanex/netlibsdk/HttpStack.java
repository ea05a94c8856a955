package com.renvanex.netlibsdk;

import java.io.IOException;

/**
 * 下载数据使用，会获取流
 */
public interface HttpStack {

    /**
     * 执行请求，下载数据
     */
    HttpResponse executeRequest(Request<?> request) throws IOException;
}
