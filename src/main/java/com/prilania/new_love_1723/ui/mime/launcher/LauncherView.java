/*
 * View contract for the launch screen; LauncherActivity implements toMain to begin the main flow.
 */
package com.prilania.new_love_1723.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    void toMain();
}
