/*
 * Builds request signatures and reads a few user values from AppPrefs and MineDataManager.
 * signParams turns the parameter map into "key=value" strings, sorts them, joins them without
 * separators, and applies MD5 twice with a fixed salt appended between the rounds. The result is
 * uppercase hex. The class also defines integer codes for no-network, fetch-failed and no-data
 * states.
 */
package com.melretia.artsigntk.utils;

import com.melretia.artsigntk.entry.MineInfoEntry;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {
    public static final Integer STATE_NO_NETWORK = 1;
    public static final Integer STATE_FETCH_FAILED = 2;
    public static final Integer STATE_NO_DATA = 3;

    /**
     * 加签
     */
    public static String signParams(Map<String, String> map) {
        // For example, {b=2, a=1} becomes "a=1" and "b=2", which sort and join to "a=1b=2".
        // Sorting compares whole strings, and a null value appears as "key=null".
        List<String> list = new ArrayList();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            list.add(entry.getKey() + "=" + entry.getValue());
        }
        Collections.sort(list);
        String md5str = "";
        for (String s : list) {
            md5str += s;
        }

        // The result is UPPER(md5(UPPER(md5(joined)) + salt)), so it is always 32 uppercase hex
        // characters.
        String sign = md5Hex(md5Hex(md5str).toUpperCase() + "YOUR_SIGN_SALT").toUpperCase();
        return sign;
    }

    /**
     * 生成MD5
     */
    private static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            try {
                // Hashes the UTF-8 bytes, so non-ASCII values sign the same way on every device.
                md.update(message.getBytes("UTF8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte[] bytes = md.digest();
            StringBuffer sb = new StringBuffer(200);
            for (int loop = 0; loop < bytes.length; loop++) {
                // Masking turns the signed byte into 0–255; for example, -1 becomes 255 and then
                // "ff". Values below 16 get a leading 0, so each of the 16 bytes gives two
                // characters.
                int result = bytes[loop] & 0xFF;
                if (result < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(result));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * 判断用户是否未初始化
     */
    public static boolean needsInit() {
        boolean isFirst = false;
        MineInfoEntry userInfo = MineDataManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // True only when saved info exists and isInit is 0; with no saved info the method
            // returns false.
            isFirst = userInfo.getIsInit() == 0;
        }
        return isFirst;
    }

    /**
     * 获取运动id
     */
    public static int getSportType() {
        String sportCode = AppPrefs.getString("Save_Sport_Id");
        // Only whether the stored id is empty matters: empty gives 3, anything else gives 4.
        int sportType = sportCode.isEmpty() ? 3 : 4;
        return sportType;
    }

    /**
     * 获取用户返回h5地址
     */
    public static String getHtmlUrl() {
        return AppPrefs.getString("Html_Url");
    }

    /**
     * 存储电话号码
     */
    public static void savePhoneNum(String phoneNum) {
        AppPrefs.saveString("Save_Phone_Num", phoneNum);
    }

    /**
     * 获取电话号码
     */
    public static String getPhoneNum() {
        String phone = AppPrefs.getString("Save_Phone_Num");
        if (phone.isEmpty()) {
            // An unsaved or empty number is shown as "未绑定".
            phone = "未绑定";
        }
        return phone;
    }
}
