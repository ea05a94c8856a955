/*
 * Callback contract that HttpHelper uses to deliver either the response body or an error.
 */
package com.renvanex.base.action;

public interface HttpListener {
	void onComplete(String data);
	void onError(int errorCode,String errMsg);
}
