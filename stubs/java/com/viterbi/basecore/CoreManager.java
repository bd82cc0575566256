// Stand-in for the maker's ad and consent SDK (com.viterbi.basecore): gates pass at once, ads show nothing, the recommendation switch is stored.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface InitCallback {
        void onInitFinished();
    }

    public interface CompleteCallback {
        void onComplete();
    }

    public interface ActionCallback {
        void onContinue();
    }

    public interface Callback {
        void onConfirm();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitFinished();
    }

    public void showSplash(Activity activity, ViewGroup container, CompleteCallback callback) {
        callback.onComplete();
    }

    public boolean shouldInterceptTouch() {
        return false;
    }

    public boolean isSwitchEnabled(Context context) {
        return context.getSharedPreferences("vtb_core", Context.MODE_PRIVATE).getBoolean("personal_recommend", true);
    }

    public void setSwitchEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("vtb_core", Context.MODE_PRIVATE).edit().putBoolean("personal_recommend", enabled).apply();
    }

    public void runAction(Activity activity, ActionCallback callback) {
        callback.onContinue();
    }

    public void check(Activity activity, Callback callback) {
        callback.onConfirm();
    }

    public void performAction(Activity activity, CompleteCallback callback) {
        callback.onComplete();
    }

    public void onPageShow(Activity activity, String pageId) {
    }

    public void onPageResume(Activity activity, String pageId) {
    }

    public void show(Activity activity) {
    }

    public void register(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void bindActivity(Activity activity) {
    }

    public void attachActivity(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void attachToContainer(Activity activity, ViewGroup container) {
    }

    public void loadIntoContainer(Activity activity, ViewGroup container) {
    }
}
