package app.device;

import android.os.Build;

public class DeviceBrand {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    //判断手机是否是 华为手机
    public static boolean isHuawei() {
        if ("huawei".equalsIgnoreCase(getManufacturer())) {
            return true;
        } else {
            return false;
        }
    }

    //判断手机是否是 魅族手机
    public static boolean isMeizu(){
        if("Meizu".equalsIgnoreCase(getManufacturer())){
            return true;
        }else{
            return false;
        }
    }

    //判断手机是否是 小米手机
    public static boolean isXiaomi(){
        if("Xiaomi".equalsIgnoreCase(getManufacturer())){
            return true;
        }else{
            return false;
        }
    }

    //判断手机是否是 Oppo手机
    public static boolean isOppo(){
        if("oppo".equalsIgnoreCase(getManufacturer())){
            return true;
        }else{
            return false;
        }
    }

    //判断手机是否是 Vivo手机
    public static boolean isVivo(){
        if("vivo".equalsIgnoreCase(getManufacturer())){
            return true;
        }else{
            return false;
        }
    }
}
