/*
 * Callback pair: onSuc receives an IMEI result as JSON text; onFail reports failure.
 */
package com.renvanex.base;

public interface BasesdkImeiCallback {
	abstract void onSuc(String imeiJson);
	
	abstract void onFail();
}
