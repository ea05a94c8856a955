/*
 * Resolves resource ids by name in the context's own package, returning 0 when the context is null
 * or is an Activity that is finishing.
 */
package com.renvanex.addpermission.common;

import android.app.Activity;
import android.content.Context;

public class ResourceManger {

    public static int getId(Context context, String idName, String defType) {
        if (!isVaildContent(context)) {
            return 0;
        }
        return context.getResources().getIdentifier(idName, defType, context.getPackageName());
    }
	
    public static int getId(Context context, String fullIdName) {
        // Expects a dotted name such as "R.drawable.icon", which resolves name icon of type
        // drawable; fewer than three parts throws, even when the context is invalid.
        String[] strArray = fullIdName.split("\\.");
        if (!isVaildContent(context)) {
            return 0;
        }
        return context.getResources().getIdentifier(strArray[2], strArray[1], context.getPackageName());
    }
	
    public static boolean isVaildContent(Context context) {
        // context非空，且若为Activity则未处于结束中
        return context != null && (!(context instanceof Activity) || (!((Activity) context).isFinishing()));
    }
	
}
