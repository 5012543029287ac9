/*
 * Thin Gson wrappers: each call builds a default Gson, and the Type overload serves generic
 * targets such as parameterized lists.
 */
package com.tencent.cloudpay.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {
    public static String toJson(Object data) {
        return new Gson().toJson(data);
    }

    public static <T> T fromJson(String data, Class<T> type) {
        return new Gson().fromJson(data, type);
    }

    public static <T> T fromJson(String data, Type type) {
        return new Gson().fromJson(data, type);
    }
}
