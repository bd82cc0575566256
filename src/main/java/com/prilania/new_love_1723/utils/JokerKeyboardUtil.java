/*
 * Stops the soft keyboard from opening when an EditText gains focus, and can open it on request.
 * On API 14 and later it calls the platform's show-on-focus setter by reflection with false. It
 * falls back to InputType.TYPE_NULL when no setter name applies or the reflective call fails.
 */
package com.prilania.new_love_1723.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {
    public static void hideSoftInput(final EditText editText){
        String methodName = null;
        // API 16 and later use one setter name, and API 14–15 use another. Older levels keep
        // methodName null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName    = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName    = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Method method;
            // 通过反射关闭获取焦点时弹出软键盘
            try {
                method = EditText.class.getMethod(methodName, boolean.class);
                // setAccessible lets the call go ahead even where the method is not public on that
                // API level.
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                // Any reflection failure falls back to TYPE_NULL, the same path taken when no
                // setter name applies.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }

    }

    /***
     * 显示键盘
     * @param editText 文本框
     */
    public static void showSoftInput(EditText editText) {
        InputMethodManager inputManager =  (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }
}
