/*
 * Caches Typeface objects by name, so each font is created once and reused. A Hashtable holds the
 * entries, and its methods are synchronized.
 */
package com.prilania.new_love_1723.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.Hashtable;

public class FontCache {
    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    /**
     * isAsset equal to 1 treats fontName as an asset path, and any other value treats it as a
     * file-system path. A failed load returns null and stores nothing, so the next call tries
     * again.
     */
    public static Typeface getTypeface(String fontName, Context context, int isAsset) {
        Typeface tf = fontCache.get(fontName);
        if (tf == null) {
            try {
                if (isAsset == 1) {
                    tf = Typeface.createFromAsset(context.getAssets(), fontName);
                }else{
                    tf = Typeface.createFromFile(new File(fontName));
                }
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontName, tf);
        }
        return tf;
    }
}
