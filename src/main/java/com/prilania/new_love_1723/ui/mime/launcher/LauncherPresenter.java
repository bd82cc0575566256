/*
 * Presenter contract the launch screen calls once privacy consent exists.
 */
package com.prilania.new_love_1723.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void onPrivacyAgreed();
}
