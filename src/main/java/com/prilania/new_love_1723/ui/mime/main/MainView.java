/*
 * Callbacks the main presenter uses to hand JSON results and import completion to the screen.
 */
package com.prilania.new_love_1723.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface MainView extends BaseView {
    void queryJsonSuccess(String url,String result);

    void onInitDataComplete();
}
