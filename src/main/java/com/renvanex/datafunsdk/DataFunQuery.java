package com.renvanex.datafunsdk;

/**
 * Description: 查询事件的结果, 交给 DataFunObserver.onQuery
 */
public class DataFunQuery {
}
