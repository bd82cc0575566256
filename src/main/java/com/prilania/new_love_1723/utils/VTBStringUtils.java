/*
 * Collects small unrelated helpers that callers use independently. They provide explanatory text
 * for permission prompts, a lookup of a drawable by mipmap name, the app's version name with a
 * fallback, and hiding the soft keyboard for an activity's focused view.
 */
package com.prilania.new_love_1723.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    /**
     * Builds a new map on every call, keyed by Manifest permission constants. Both storage
     * permissions share the same text, and a permission not listed here gets null from the map.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n" +
                "  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n" +
                "  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n" +
                "  用于获取定位\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n" +
                "  通过相机拍照获取需要的照片\n\n\n");
        return map;

    }

    /**
     * imgName is a bare resource name without an extension. The method returns null when no mipmap
     * of that name exists in the app package.
     */
    public static Drawable getImageByName(Context context, String imgName) {
        int resId = context.getResources().getIdentifier(imgName,
                "mipmap", context.getPackageName());
        if (resId != 0) {
            return ContextCompat.getDrawable(context, resId);
        }
        return null;
    }

    public static String getVersionName(Context context) {
        String versionName;
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            // Any failure reading the package info returns this fixed placeholder text.
            versionName = "unKnow Version";
        }
        return versionName;
    }

    /**
     * The context must be an Activity, because it is cast without a check. Nothing happens when no
     * view has focus. HIDE_NOT_ALWAYS keeps the keyboard open if it was shown with a forced flag.
     */
    public static void closeSoftKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm!=null){
            if (((Activity) context).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
