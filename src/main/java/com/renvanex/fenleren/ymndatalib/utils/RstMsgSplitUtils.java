/*
 * Parses a pipe-delimited result string into a numeric code and the remaining text, and returns
 * both as strings.
 */
package com.renvanex.fenleren.ymndatalib.utils;

import android.text.TextUtils;

public class RstMsgSplitUtils {

    /**
     * Splits a "code|message" string into {code, message}; the code defaults to "0".
     */
    public static String[] split(String str){
        String[] result = new String[2];
        if (TextUtils.isEmpty(str)){
            result[0]  ="0";
            result[1] = "";
            return result;
        }
        if (!str.contains("|")){
            result[0]  ="0";
            result[1] = ""+str;
            return result;
        }
        int code = 0;
        StringBuilder msgSb = new StringBuilder();
        String[] strs = str.split("\\|");
        // Walks the segments backwards, so the numeric segment nearest the start sets the code.
        // For example, "a|5|b|7" gives code 5 and message "a|b".
        for (int i = strs.length-1; i>=0;i--){
            try {
                code = Integer.parseInt(strs[i]);
            }catch (Exception e){
                msgSb.insert(0, "|" + strs[i]);
            }
        }
        result[0] = ""+code;
        // Drops the leading pipe. If every segment was numeric, the builder is empty, so substring
        // throws and the message becomes empty.
        try {
            result[1] = ""+msgSb.substring(1);
        }catch (Exception e){
            result[1] = ""+msgSb.toString();
        }
        return result;
    }
}
