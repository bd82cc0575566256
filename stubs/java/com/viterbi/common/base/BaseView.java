// Stand-in for the maker's base library (com.viterbi.common): what presenters call on their views.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
