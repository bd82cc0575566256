/*
 * Presenter calls for the main screen: a one-time data import, a ready hook and JSON loading.
 */
package com.prilania.new_love_1723.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {
    void onViewReady();

    void initData(Context context);

    void loadJson(String url);
}
