/*
 * Runs the main screen's background work and reports back through MainView. initData imports a
 * bundled JSON file into the database, guarded by a saved "data_imported" flag, and shows a
 * loading dialog until the IO work ends. loadJson makes a two-step request: the first response
 * carries a code and a data field, and only code 10000 leads queryJson to fetch the address held
 * in data. The body of that second response goes to queryJsonSuccess together with the original
 * url.
 */
package com.prilania.new_love_1723.ui.mime.main;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.entitys.VtbBaseResult;
import com.prilania.new_love_1723.utils.JsonToDatabaseHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MainPresenterImpl extends BaseCommonPresenter<MainView> implements MainPresenter {
    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(Context context) {
        // 初始化Json数据; 这边先检查是否已初始化过;  如果没有初始化过, 则进行初始化. 防止重复导入json而导致应用重复加载
        if (!SPUtils.getInstance().getBoolean("data_imported", false)) {
            // The dialog shown here is closed by hideLoading in both onError and onComplete.
            view.showLoadingDialog();
            ToastUtils.showShort("正在初始化数据，请稍后");
            // Runs on the IO thread and emits no items, only completion or an error.
            Observable.create(emitter -> {
                try {
                    long dialogueCount = DatabaseManager.getInstance(context)
                            .getDialogueDao()
                            .getCount();
                    // The import runs only when the dialogue table is empty, so existing rows are
                    // not imported a second time even when the flag is unset.
                    if (dialogueCount == 0) {
                        // 导入聊天话术json
                        JsonToDatabaseHelper.importJsonToDatabase(
                                context,
                                "huashu_merged_v3.json"
                        );
                    }
                    // 保存状态，下次不再执行
                    SPUtils.getInstance().put("data_imported", true);
                    emitter.onComplete();
                } catch (Exception e) {
                    // An exception skips saving the flag, so the next call to initData tries the
                    // import again.
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Object o) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            view.hideLoading();
                            ToastUtils.showShort("数据导入失败");
                        }

                        @Override
                        public void onComplete() {
                            view.hideLoading();
                            // onInitDataComplete is reached only on success; on error the view
                            // gets hideLoading and a toast.
                            view.onInitDataComplete();
                        }
                    });
        }
    }

    @Override
    public void loadJson(String url) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_object(url),
                new SimpleMyCallBack<Object>() {
                    @Override
                    public void onError(APIException error) {
                        super.onError(error);
                    }

                    @Override
                    public void onNext(Object jsonElement) {
                        // The request yields a plain Object, so it is written back to JSON and
                        // parsed again as VtbBaseResult.
                        VtbBaseResult baseResult = mGson.fromJson(mGson.toJson(jsonElement),
                                VtbBaseResult.class);
                        if (baseResult.getCode() == 10000) {
                            // getData() is turned into a string and used as the address for the
                            // second request, and url is passed along so the view can tell which
                            // call the result belongs to.
                            queryJson(url, baseResult.getData().toString());
                        } else {
                            ToastUtils.showShort(StringUtils.isEmpty(baseResult.getMsg()) ?
                                    "数据请求失败,请重新打开app" : baseResult.getMsg());
                        }
                    }
                });
    }

    public void queryJson(String url, String dataUrl) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(dataUrl),
                new SimpleMyCallBack<Object>() {
                    @Override
                    public void onError(APIException error) {
                        super.onError(error);
                    }

                    @Override
                    public void onNext(Object jsonElement) {
                        // The body is serialised to a JSON string before it reaches the view.
                        view.queryJsonSuccess(url,mGson.toJson(jsonElement));
                    }
                });
    }

    /**
     * Empty here, though MainActivity calls it right after initData.
     */
    @Override
    public void onViewReady() {

    }
}
