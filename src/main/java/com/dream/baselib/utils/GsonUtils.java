/*
 * Holds one shared default Gson, built once at class load.
 */
package com.dream.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonUtils {
   public static Gson gson = (new GsonBuilder()).create();
}
