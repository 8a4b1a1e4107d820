/*
 * Passes the given string to a static helper and returns its StringBuilder.
 */
package com.huawei.hms.mlsdk.mlvision;

public class a_2 {
    public static StringBuilder a(String content) {
        return android.support.v4.media.e_2.b(content);
    }
}
