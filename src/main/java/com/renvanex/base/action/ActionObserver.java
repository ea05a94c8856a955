/*
 * Adapter that receives an action's result code through the Observable callback and turns it into
 * onSuccess, onFailure or onError calls, reading the message and error fields straight from the
 * ActionSupport it was built with. Subclasses override only the hooks they need.
 */
package com.renvanex.base.action;

import java.util.Observable;
import java.util.Observer;

/**
 *简单的网络请求接口监听
 *
 */
public class ActionObserver implements Observer {
	
	private ActionSupport action;
	
	public ActionObserver(ActionSupport action){
		this.action = action;	
	}
	
	/**
	 * These helpers cast directly, so a value of another type throws ClassCastException, and null
	 * throws NullPointerException when unboxed.
	 */
	protected String formatS(Object o){
		return String.valueOf(o);
	}

	protected boolean formatB(Object o){
		return (Boolean) o;
	}
	
	protected int formatI(Object o){
		return (Integer) o;
	}
	
	@Override
	public void update(Observable observable, Object data) {
		// The data is the int that ActionSupport.run passes to notifyObservers; any other value
		// falls through and is ignored.
		int d = (Integer) data;
		switch (d) {
		case ActionSupport.SUCCESS:
			onSuccess(action.message);
			break;
		case ActionSupport.FAILURE:
			onFailure(action.errorCode,action.errorMsg);
			break;
		case ActionSupport.ERROR:
			onError(action.errorCode,action.errorMsg);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 请求成功
	 * @param msg
	 */
	public void onSuccess(Object msg){
		
	}
	/**
	 * 请求失败
	 * @param code
	 * @param msg
	 */
	public void onFailure(int code,String msg){
		
	}
	/**
	 * 请求出错
	 * @param errorCode
	 * @param errorMsg
	 */
	public void onError(int errorCode,String errorMsg){
		// By default an error goes to the failure hook, so a subclass that overrides only
		// onFailure still sees both cases.
		onFailure(errorCode,errorMsg);
	}

}
