package com.tencent.cloudpay.utils;

public class StrUtils {
    public static boolean isEmptyOrNull(String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * 左边字符串clear
     *
     * @param str   输入字符串
     * @param ch    待clear字符串
     * @return  str去掉左边全部ch
     */
    public static String ltrim(String str, String ch) {
        if (StrUtils.isEmptyOrNull(str)) {
            return str;
        }
        // ch is used inside a regular expression. Example: ltrim("//a/", "/") gives "a/". A null
        // or empty str is returned unchanged.
        return str.replaceAll("^("+ ch + ")+", "");
    }

    /**
     * 右边字符串clear
     *
     * @param str   输入字符串
     * @param ch    待clear字符串
     * @return  str去掉右边全部ch
     */
    public static String rtrim(String str, String ch) {
        if (StrUtils.isEmptyOrNull(str)) {
            return str;
        }
        return str.replaceAll("(" + ch + ")+$", "");
    }

    /**
     * 左右两边字符串clear
     *
     * @param str   输入字符串
     * @param ch    待clear字符串
     * @return  str去掉左右两边全部ch
     */
    public static String trim(String str, String ch) {
        if (StrUtils.isEmptyOrNull(str)) {
            return str;
        }
        return rtrim(ltrim(str, ch), ch);
    }
}
