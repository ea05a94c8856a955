/*
 * Looks up resource ids by name, returning 0 instead when the context is null or is an Activity
 * that is finishing.
 */
package com.renvanex.huaweiad.common;

import android.app.Activity;
import android.content.Context;

public class ResourceManger {
    public static boolean isVaildContent(Context context){
        return context !=null && !(context instanceof Activity ? ((Activity)context).isFinishing():false) ;
    }
    public static int getId(Context context ,String name,String nameType){
        return isVaildContent(context) ?context.getResources().getIdentifier(name,nameType ,context.getPackageName()):0;
    }

    public static int getId(Context context ,String name){
        // The name needs at least three dot-separated parts: "R.layout.activity_banner_ad" gives
        // type "layout" and name "activity_banner_ad".
        String split[]  = name.split("\\.");
        return isVaildContent(context) ?context.getResources().getIdentifier(split[2],split[1],context.getPackageName()):0;
    }
}
