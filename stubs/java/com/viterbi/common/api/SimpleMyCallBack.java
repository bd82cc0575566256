// Stand-in for the maker's base library (com.viterbi.common): request callback; a failure is shown as a toast by default.
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

public abstract class SimpleMyCallBack<T> {
    public abstract void onNext(T t);

    public void onError(APIException error) {
        ToastUtils.showShort(error.getMessage());
    }
}
