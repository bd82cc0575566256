/*
 * Runs the launch screen: onCreate sets the layout, creates the presenter, then checks the stored
 * privacy-consent flag. If consent is already stored, the presenter is told at once. Otherwise a
 * consent dialog is shown whose accept path initializes third-party SDKs, tells the presenter and
 * saves the flag, and whose decline path exits the app. toMain initializes CoreManager with the
 * channel, then shows a splash, and only when that completes opens MainActivity and closes this
 * screen.
 */
package com.prilania.new_love_1723.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.prilania.new_love_1723.common.App;
import com.prilania.new_love_1723.databinding.ActivityLauncherBinding;
import com.prilania.new_love_1723.ui.mime.main.MainActivity;
import com.prilania.new_love_1723.utils.VTBStringUtils;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void initView() {

        // A null result leaves the layout's own background in place.
        Drawable background = VTBStringUtils.getImageByName(mContext, "aa_bg_launch");
        if (null != background) {
            binding.conBg.setBackground(background);
        }
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch on the masker so nothing beneath it receives
                // it. Returning false lets it pass through. CoreManager decides which applies.
                if (CoreManager.getInstance().shouldInterceptTouch()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because an already-stored consent
        // calls presenter.onPrivacyAgreed immediately.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void permissionsCheck() {
        // On a first launch the flag is unset, so the dialog is shown.
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            presenter.onPrivacyAgreed();
        } else {
            showPermissionsDialog();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // The consent flag is saved only after SDK init and the presenter call. It is
                // persisted only when the user accepts.
                VTBApplication.getInstance().initThirdSdk();
                presenter.onPrivacyAgreed();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining exits without saving the flag, so the dialog is shown again on the
                // next launch.
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The "type" extra chooses which document the shared screen shows. The agreement
                // path passes the terms URL, and the privacy path passes the channel and the
                // privacy URL.
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName","示例工作室");
                intent.putExtra("replayAppName","樱桃");
                intent.putExtra("app_terms",App.TERMS_URL);
                startActivity(intent);
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName","示例工作室");
                intent.putExtra("replayAppName","樱桃");
                intent.putExtra("channelType",App.CHANNEL);
                intent.putExtra("app_privacy",App.PRIVACY_URL);
                startActivity(intent);
            }
        });

        // Showing a dialog on an activity that is finishing can fail with a window token error, so
        // it is skipped then.
        if (!mContext.isFinishing()) {
            dialog.show();
        }

    }

    @Override
    public void toMain() {
        // The splash needs CoreManager initialized, so start runs only from the init-finished
        // callback.
        CoreManager.getInstance().init(this, App.CHANNEL,new CoreManager.InitCallback() {
            @Override
            public void onInitFinished() {
                start();
            }
        });
    }

    private void start(){
        // finish() after starting MainActivity removes the launcher from the back stack, so
        // pressing back does not return here.
        CoreManager.getInstance().showSplash(this,binding.container,new CoreManager.CompleteCallback(){


            @Override
            public void onComplete() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }
}
