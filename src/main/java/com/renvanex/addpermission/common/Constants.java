/*
 * Catalogues 24 Android permissions three ways: the full permission string, a short key, and a
 * Chinese display name, all held as instance fields, so a caller must construct the class first.
 * getPermissionStr exposes the full strings as a list whose positions are the permission numbers
 * that ConstantsUtils looks up, while the two map builders use the short key to find either the
 * full string or the display name. Because both maps share one key set, a short key can be joined
 * across them to label a permission. Each getter builds a fresh collection on every call, so
 * changing a result does not affect later calls.
 */
package com.renvanex.addpermission.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Package-private, so only classes in this package, such as ConstantsUtils, can create it; the
 * fields are neither static nor final, so every instance carries its own copies of the 72 strings.
 */
class Constants {
    /** *******CALENDAR*********** */
    /** 1 日程表，读取日程信息 */
    private String READ_CALENDAR = "android.permission.READ_CALENDAR";
    /** 2 日程表，写入日程信息 */
    private String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";

    /** ******** CAMERA*********** */
    /** 3 照相机，允许通过照相机拍照 */
    private String CAMERA = "android.permission.CAMERA";

    /** ******** CONTACTS*********** */
    /** 4 通讯录，读取联系人通信录 */
    private String READ_CONTACTS = "android.permission.READ_CONTACTS";
    /** 5 通讯录，写入联系人，但不可读取 */
    private String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
    /** 6 账户，读取已登录的账号列表 */
    private String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";

    /** ******** LOCATION*********** */
    /** 7 GPS，通过GPS获取当前精确位置 */
    private String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    /** 8 网络定位，通过wifi或基站获取当前大概位置 */
    private String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

    /** ********MICROPHONE*********** */
    /** 9 麦克风，录制声音 */
    private String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    /** ********PHONE*********** */
    /**
     * 10 电话 读取电话状态,允许读取设备的状态。包括手机号和通话的电话号码。
     * 电话状态包括DEVICE_ID,DEVICE_SOFTWARE_VERSION,电话号码,网络信息,SIM卡状态及正在进行的电话方式
     */
    private String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    /** 11 打电话，权限允许拨打电话，而不通过电话用户接口拨打电话 */
    private String CALL_PHONE = "android.permission.CALL_PHONE";
    /** 12 通话记录，允许应用读取系统中的通话记录 */
    private String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
    /** 13 通话记录，允许应用写入系统中的通话记录 */
    private String WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG";
    /** 14 添加语音邮件，允许应用添加语音邮件 */
    private String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";
    /** 15 SIP服务，允许应用使用SIP服务 */
    private String USE_SIP = "android.permission.USE_SIP";
    /** 16 监听拨出电话，允许应用监听拨出电话 */
    private String PROCESS_OUTGOING_CALLS = "android.permission.PROCESS_OUTGOING_CALLS";

    /** *********SENSORS*********** */
    /** 17 传感器，允许应用获取传感器读取到的数据 */
    private String BODY_SENSORS = "android.permission.BODY_SENSORS";

    /** *********SMS*********** */
    /** 18 短信发送，允许应用发送短信 */
    private String SEND_SMS = "android.permission.SEND_SMS";
    /** 19 短信接收，允许应用接收短信 */
    private String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    /** 20 短信读取，允许应用读取短信 */
    private String READ_SMS = "android.permission.READ_SMS";
    /** 21WAP PUSH信息，允许应用接收WAP PUSH信息 */
    private String RECEIVE_WAP_PUSH = "android.permission.RECEIVE_WAP_PUSH";
    /** 22彩信，允许应用接收彩信 */
    private String RECEIVE_MMS = "android.permission.RECEIVE_MMS";

    /** ********STORAGE*********** */
    /** 23 读取外部存储，允许应用读取外部存储，如SD卡等 */
    private String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /** 24 写外部存储卡，允许应用向外部存储卡写入数据 */
    private String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /****************** 权限key *************/
    /**1 日程表，读取日程信息 */
    private String KEY_READ_CALENDAR = "READ_CALENDAR";
	/** 2 日程表，写入日程信息 */
    private String KEY_WRITE_CALENDAR = "WRITE_CALENDAR";
    /**3 照相机，允许通过照相机拍照 */
    private String KEY_CAMERA = "CAMERA";
    /**4 通讯录，读取联系人通信录 */
    private String KEY_READ_CONTACTS = "READ_CONTACTS";
	/** 5 通讯录，写入联系人，但不可读取 */
    private String KEY_WRITE_CONTACTS = "WRITE_CONTACTS";
	/**6 账户，读取已登录的账号列表 */
    private String KEY_GET_ACCOUNTS = "GET_ACCOUNTS";
	/**7 GPS，通过GPS获取当前精确位置 */
    private String KEY_ACCESS_FINE_LOCATION = "ACCESS_FINE_LOCATION";
    /**8 网络定位，通过wifi或基站获取当前大概位置 */
    private String KEY_ACCESS_COARSE_LOCATION = "ACCESS_COARSE_LOCATION";
    /**9 麦克风，录制声音 */
    private String KEY_RECORD_AUDIO = "RECORD_AUDIO";
    /**10 电话 读取电话状态,允许读取设备的状态。包括手机号和通话的电话号码。
	电话状态包括DEVICE_ID,DEVICE_SOFTWARE_VERSION,电话号码,网络信息,SIM卡状态及正在进行的电话方式 */
    private String KEY_READ_PHONE_STATE = "READ_PHONE_STATE";
    /** 11 打电话，权限允许拨打电话，而不通过电话用户接口拨打电话 */
    private String KEY_CALL_PHONE = "CALL_PHONE";
    /** 12 通话记录，允许应用读取系统中的通话记录 */
    private String KEY_READ_CALL_LOG = "READ_CALL_LOG";
    /**13 通话记录，允许应用写入系统中的通话记录 */
    private String KEY_WRITE_CALL_LOG = "WRITE_CALL_LOG";
    /**14 添加语音邮件，允许应用添加语音邮件 */
    private String KEY_ADD_VOICEMAIL = "ADD_VOICEMAIL";
	/**15 SIP服务，允许应用使用SIP服务 */
    private String KEY_USE_SIP = "USE_SIP";
    /**16 监听拨出电话，允许应用监听拨出电话 */
    private String KEY_PROCESS_OUTGOING_CALLS = "PROCESS_OUTGOING_CALLS";
	/**17 传感器，允许应用获取传感器读取到的数据 */
    private String KEY_BODY_SENSORS = "BODY_SENSORS";	
    /** 18 短信发送，允许应用发送短信 */
    private String KEY_SEND_SMS = "SEND_SMS";
    /**19 短信接收，允许应用接收短信 */
    private String KEY_RECEIVE_SMS = "RECEIVE_SMS";
    /**20 短信读取，允许应用读取短信 */
    private String KEY_READ_SMS = "READ_SMS";
	/**21WAP PUSH信息，允许应用接收WAP PUSH信息 */
    private String KEY_RECEIVE_WAP_PUSH = "RECEIVE_WAP_PUSH";
	/**22彩信，允许应用接收彩信 */
    private String KEY_RECEIVE_MMS = "RECEIVE_MMS";
	/**23 读取外部存储，允许应用读取外部存储，如SD卡等 */
    private String KEY_READ_EXTERNAL_STORAGE = "READ_EXTERNAL_STORAGE";
	/**24 写外部存储卡，允许应用向外部存储卡写入数据 */
    private String KEY_WRITE_EXTERNAL_STORAGE = "WRITE_EXTERNAL_STORAGE";

    /** ******** 权限名称*********** */
    /** 1 日程表，读取日程信息 */
    private String NAME_READ_CALENDAR = "读取日程";
    /** 2 日程表，写入日程信息 */
    private String NAME_WRITE_CALENDAR = "写入日程";
    /** 3 照相机，允许通过照相机拍照 */
    private String NAME_CAMERA = "访问摄像头";
    /** 4 通讯录，读取联系人通信录 */
    private String NAME_READ_CONTACTS = "通讯录信息";
    /** 5 通讯录，写入联系人，但不可读取 */
    private String NAME_WRITE_CONTACTS = "写联系人";
    /** 6 账户，读取已登录的账号列表 */
    private String NAME_GET_ACCOUNTS = "账户Gmail列表";
    /** 7 GPS，通过GPS获取当前精确位置 */
    private String NAME_ACCESS_FINE_LOCATION = "GPS定位";
    /** 8 网络定位，通过wifi或基站获取当前大概位置 */
    private String NAME_ACCESS_COARSE_LOCATION = "WiFi或移动基站定位";
    /** 9 麦克风，录制声音 */
    private String NAME_RECORD_AUDIO = "录制声音";
    /**
     * 10 电话 读取电话状态,允许读取设备的状态。包括手机号和通话的电话号码。
     * 电话状态包括DEVICE_ID,DEVICE_SOFTWARE_VERSION,电话号码,网络信息,SIM卡状态及正在进行的电话方式
     */
    private String NAME_READ_PHONE_STATE = "电话状态";
    /** 11 打电话，权限允许拨打电话，而不通过电话用户接口拨打电话 */
    private String NAME_CALL_PHONE = "打电话";
    /** 12 通话记录，允许应用读取系统中的通话记录 */
    private String NAME_READ_CALL_LOG = "通话记录";
    /** 13 通话记录，允许应用写入系统中的通话记录 */
    private String NAME_WRITE_CALL_LOG = "联系人数据";
    /** 14 添加语音邮件，允许应用添加语音邮件 */
    private String NAME_ADD_VOICEMAIL = "语音邮件";
    /** 15 SIP服务，允许应用使用SIP服务 */
    private String NAME_USE_SIP = "SIP视频服务";
    /** 16 监听拨出电话，允许应用监听拨出电话 */
    private String NAME_PROCESS_OUTGOING_CALLS = "监听电话";
    /** 17 传感器，允许应用获取传感器读取到的数据 */
    private String NAME_BODY_SENSORS = "传感器";
    /** 18 短信发送，允许应用发送短信 */
    private String NAME_SEND_SMS = "发短信";
    /** 19 短信接收，允许应用接收短信 */
    private String NAME_RECEIVE_SMS = "接收短信";
    /** 20 短信读取，允许应用读取短信 */
    private String NAME_READ_SMS = "读短信";
    /** 21 WAP PUSH信息，允许应用接收WAP PUSH信息 */
    private String NAME_RECEIVE_WAP_PUSH = "WAP PUSH信息";
    /** 22 彩信，允许应用接收彩信 */
    private String NAME_RECEIVE_MMS = "彩信";
    /** 23 读取外部存储，允许应用读取外部存储，如SD卡等 */
    private String NAME_READ_EXTERNAL_STORAGE = "读外部存储";
    /** 24 写外部存储卡，允许应用向外部存储卡写入数据 */
    private String NAME_WRITE_EXTERNAL_STORAGE = "写外部存储";

    /**
     * @return 按序号排列的Android权限字符串列表（下标从0开始）
     */
    public ArrayList<String> getPermissionStr() {
        // Insertion order is the contract: position i holds the permission numbered i+1 in the
        // field comments, so index 0 is READ_CALENDAR and index 23 is WRITE_EXTERNAL_STORAGE; for
        // example the field marked 3 (CAMERA) lands at index 2.
        ArrayList<String> list = new ArrayList<String>();
        list.add(READ_CALENDAR);
        list.add(WRITE_CALENDAR);
        // Index 2; moving or inserting any add call shifts every later index and changes which
        // permission a stored index string resolves to in ConstantsUtils.toPermissionList.
        list.add(CAMERA);
        list.add(READ_CONTACTS);
        list.add(WRITE_CONTACTS);
        list.add(GET_ACCOUNTS);
        list.add(ACCESS_FINE_LOCATION);
        list.add(ACCESS_COARSE_LOCATION);
        list.add(RECORD_AUDIO);
        // Index 9; the phone group runs from here to index 15, PROCESS_OUTGOING_CALLS.
        list.add(READ_PHONE_STATE);
        list.add(CALL_PHONE);
        list.add(READ_CALL_LOG);
        list.add(WRITE_CALL_LOG);
        // Index 13 is the only entry not prefixed android.permission., so its full string cannot
        // be rebuilt by putting that prefix in front of its key.
        list.add(ADD_VOICEMAIL);
        list.add(USE_SIP);
        list.add(PROCESS_OUTGOING_CALLS);
        // Index 16, the single sensors entry; the SMS entries follow at indexes 17 through 21.
        list.add(BODY_SENSORS);
        list.add(SEND_SMS);
        list.add(RECEIVE_SMS);
        list.add(READ_SMS);
        list.add(RECEIVE_WAP_PUSH);
        list.add(RECEIVE_MMS);
        // Indexes 22 and 23 close the list at size 24; any index outside 0 to 23 makes List.get
        // throw IndexOutOfBoundsException.
        list.add(READ_EXTERNAL_STORAGE);
        list.add(WRITE_EXTERNAL_STORAGE);
        return list;
    }
	
    /**
     * Maps each short key to its full permission string, where the key is the text after the last
     * dot of that string, e.g. "ADD_VOICEMAIL" maps to the com.android.voicemail string. Being a
     * HashMap, it iterates in no stable order, so the numeric ordering exists only in
     * getPermissionStr.
     */
    public Map<String, String> getPermissionAndroiMap() {
        // All 24 keys are distinct, so no put overwrites another and the map ends with 24 entries;
        // a repeated key would keep only the last value put.
        Map<String, String> map = new HashMap<String, String>();
        map.put(KEY_READ_CALENDAR, READ_CALENDAR);
        map.put(KEY_WRITE_CALENDAR, WRITE_CALENDAR);
        map.put(KEY_CAMERA, CAMERA);
        map.put(KEY_READ_CONTACTS, READ_CONTACTS);
        map.put(KEY_WRITE_CONTACTS, WRITE_CONTACTS);
        map.put(KEY_GET_ACCOUNTS, GET_ACCOUNTS);
        map.put(KEY_ACCESS_FINE_LOCATION, ACCESS_FINE_LOCATION);
        map.put(KEY_ACCESS_COARSE_LOCATION, ACCESS_COARSE_LOCATION);
        map.put(KEY_RECORD_AUDIO, RECORD_AUDIO);
        map.put(KEY_READ_PHONE_STATE, READ_PHONE_STATE);
        map.put(KEY_CALL_PHONE, CALL_PHONE);
        map.put(KEY_READ_CALL_LOG, READ_CALL_LOG);
        map.put(KEY_WRITE_CALL_LOG, WRITE_CALL_LOG);
        map.put(KEY_ADD_VOICEMAIL, ADD_VOICEMAIL);
        map.put(KEY_USE_SIP, USE_SIP);
        map.put(KEY_PROCESS_OUTGOING_CALLS, PROCESS_OUTGOING_CALLS);
        map.put(KEY_BODY_SENSORS, BODY_SENSORS);
        map.put(KEY_SEND_SMS, SEND_SMS);
        map.put(KEY_RECEIVE_SMS, RECEIVE_SMS);
        map.put(KEY_READ_SMS, READ_SMS);
        map.put(KEY_RECEIVE_WAP_PUSH, RECEIVE_WAP_PUSH);
        map.put(KEY_RECEIVE_MMS, RECEIVE_MMS);
        map.put(KEY_READ_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        map.put(KEY_WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Looking up an unknown key, for example the full string instead of the short key, returns
        // null rather than throwing.
        return map;
    }
		
	/**
	 * Uses exactly the same 24 keys as getPermissionAndroiMap, so for a key k the two maps' values
	 * for k describe the same permission; adding a permission means adding a field to each of the
	 * three field groups and a line to all three methods.
	 */
	public Map<String, String> getPermissionNameMap() {
        // Values are display labels, not permission strings, e.g. key CAMERA maps to 访问摄像头.
        Map<String, String> map = new HashMap<String, String>();
        map.put(KEY_READ_CALENDAR, NAME_READ_CALENDAR);
        map.put(KEY_WRITE_CALENDAR, NAME_WRITE_CALENDAR);
        map.put(KEY_CAMERA, NAME_CAMERA);
        map.put(KEY_READ_CONTACTS, NAME_READ_CONTACTS);
        map.put(KEY_WRITE_CONTACTS, NAME_WRITE_CONTACTS);
        map.put(KEY_GET_ACCOUNTS, NAME_GET_ACCOUNTS);
        map.put(KEY_ACCESS_FINE_LOCATION, NAME_ACCESS_FINE_LOCATION);
        map.put(KEY_ACCESS_COARSE_LOCATION, NAME_ACCESS_COARSE_LOCATION);
        map.put(KEY_RECORD_AUDIO, NAME_RECORD_AUDIO);
        map.put(KEY_READ_PHONE_STATE, NAME_READ_PHONE_STATE);
        map.put(KEY_CALL_PHONE, NAME_CALL_PHONE);
        map.put(KEY_READ_CALL_LOG, NAME_READ_CALL_LOG);
        map.put(KEY_WRITE_CALL_LOG, NAME_WRITE_CALL_LOG);
        map.put(KEY_ADD_VOICEMAIL, NAME_ADD_VOICEMAIL);
        map.put(KEY_USE_SIP, NAME_USE_SIP);
        map.put(KEY_PROCESS_OUTGOING_CALLS, NAME_PROCESS_OUTGOING_CALLS);
        map.put(KEY_BODY_SENSORS, NAME_BODY_SENSORS);
        map.put(KEY_SEND_SMS, NAME_SEND_SMS);
        map.put(KEY_RECEIVE_SMS, NAME_RECEIVE_SMS);
        map.put(KEY_READ_SMS, NAME_READ_SMS);
        map.put(KEY_RECEIVE_WAP_PUSH, NAME_RECEIVE_WAP_PUSH);
        map.put(KEY_RECEIVE_MMS, NAME_RECEIVE_MMS);
        map.put(KEY_READ_EXTERNAL_STORAGE, NAME_READ_EXTERNAL_STORAGE);
        map.put(KEY_WRITE_EXTERNAL_STORAGE, NAME_WRITE_EXTERNAL_STORAGE);
        // A full string from getPermissionStr joins here through the text after its last dot, e.g.
        // android.permission.CAMERA gives key CAMERA and then 访问摄像头; a missing key returns null.
        return map;
    }
}
