/*
 * Banner position names; the banner view matches them ignoring case to pick a gravity, and any
 * other name falls back to center.
 */
package com.renvanex.huaweiad.common;

public interface GravityUtils {

      String LEFTCENTER = "leftcenter";
      String LEFTBOTTOM  = "leftbottom";
      String LEFTTOP = "lefttop";
      String CENTERBOTTOM = "centerbottom";
      String CENTERTOP = "centertop";
      String CENTER = "center";
      String RIGHTTOP = "righttop";
      String RIGHTBOTTOM = "rightbottom";
      String RIGHTCENTER = "rightcenter";

}
