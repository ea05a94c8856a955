/*
 * Integer codes for the phone, tablet and box device types.
 */
package com.renvanex.huaweiad.ui;

/**
 * Device type
 *
 */
public interface DeviceType {
    /**
     * Mobile
     */
    public static final int PHONE = 4;

    /**
     * Tablet
     */
    public static final int TABLET = 5;


    public static final int BOX = 7;
}
