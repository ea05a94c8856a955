/*
 * Turns each Observer update into a typed onActionResult call for subclasses to implement.
 */
package com.fenleren.replugin.action;

import java.util.Observable;
import java.util.Observer;

/**
 * 发起Http操作的动作观察器
 */

public abstract class ActionObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        // Throws ClassCastException if arg is any other type.
        onActionResult((ActionSupport.ResponseResult) arg);
    }

    public abstract void onActionResult(ActionSupport.ResponseResult response);
}
