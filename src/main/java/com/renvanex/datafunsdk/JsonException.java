package com.renvanex.datafunsdk;

/**
 * Des: json转换失败
 */
public class JsonException extends Exception {
}
