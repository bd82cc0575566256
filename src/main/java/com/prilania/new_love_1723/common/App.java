/*
 * Application class that runs the base application's own setup first, then passes itself to
 * Utils.init so the utility library holds an application context.
 */
package com.prilania.new_love_1723.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /** Only shown on the agreement pages, never loaded. */
    public static final String TERMS_URL = "https://terms.example/agreement";
    public static final String PRIVACY_URL = "https://terms.example/privacy";
    public static final String CHANNEL = "default";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
