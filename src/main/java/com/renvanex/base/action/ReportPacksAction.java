/*
 * Uploads a serialized DataPackSet as a POST body with an Authorization header. putData must run
 * before actionStart, because it fills the bytes that are sent and the headers that sign them.
 */
package com.renvanex.base.action;

import android.content.Context;

import com.renvanex.base.support.DataPackSet;
import com.renvanex.base.util.DataSecurityUtils;
import com.renvanex.base.util.UrlManagerUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportPacksAction extends ActionSupport {

	private String key;
	private String secret;
	/**
	 * Separate from the base class's private map; it reaches HttpHelper only through setHeaderMap.
	 * The same map is reused, so each putData overwrites the previous entries.
	 */
	private Map<String, String> headerMap;
	public ReportPacksAction(Context context, String key, String secret) {
		super(context, ACTION_ID_REPORT_PACKS);
		// POST
		method = 2;
		headerMap = new HashMap<String,String>();
		this.key = key;
		this.secret = secret;
	}

	@Override
	public void putData(Object... objs) {
		try {
			DataPackSet set = (DataPackSet) objs[0];
			bytes = set.toBytes();
			// The signature is computed over the data-route URL and the body bytes, while the
			// request itself goes to the report-data URL.
			headerMap.put("Authorization", DataSecurityUtils.getSign(key, secret,UrlManagerUtils.getInstance().getUrlDataRoute(), bytes));
			headerMap.put("Content-Length", bytes.length+"");
			setHeaderMap(headerMap);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	protected String getURL() {
		return UrlManagerUtils.getInstance().getUrlReportData();
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		
		
	}

}
