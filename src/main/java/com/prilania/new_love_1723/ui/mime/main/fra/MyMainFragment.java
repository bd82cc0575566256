/*
 * Profile page with a personalisation switch and a set of rows that open other screens. `initView`
 * sets the switch from `CoreManager` before attaching its listener, so the initial `setChecked`
 * does not write the value back. `onClickCallback` dispatches on the clicked view id. The terms
 * and privacy rows both open `UserPrivacyOrAgreementActivity`, differing in the type extra and
 * which URL they pass. `onResume` reports the page to `CoreManager`.
 */
package com.prilania.new_love_1723.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageId;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;
import com.prilania.new_love_1723.common.App;
import com.prilania.new_love_1723.databinding.FraMainMyBinding;
import com.prilania.new_love_1723.ui.mime.collect.MyCollectionActivity;
import com.prilania.new_love_1723.ui.mime.infolist.PersonalInformationListActivity;
import com.prilania.new_love_1723.ui.mime.infolist.PersonalInformationListShareActivity;

/**
 * 我的
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }
    @Override
    public void initView() {
        // Set before the listener is attached, so this programmatic change does not trigger
        // `setSwitchEnabled`.
        binding.stGxh.setChecked(CoreManager.getInstance().isSwitchEnabled(getActivity()));
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Every user toggle is passed straight to `CoreManager` with the new checked
                // state.
                CoreManager.getInstance().setSwitchEnabled(getActivity(), isChecked);
            }
        });
        // The permission-settings row starts hidden.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ll_mine_collect) {
            skipAct(MyCollectionActivity.class);
        } else if (id == R.id.ll_mine_message) {
            skipAct(FeedbackActivity.class);
        } else if (id == R.id.ll_mine_about_us) {
            skipAct(AboutActivity.class);
        } else if (id == R.id.ll_personal_information_list) {
            skipAct(PersonalInformationListActivity.class);
        } else if (id == R.id.ll_personal_information_list_share) {
            skipAct(PersonalInformationListShareActivity.class);
        } else if (id == R.id.ll_mine_tiaokuan) {
            // The agreement screen gets the type as the enum constant's name, fixed company and
            // app display names, and `App.TERMS_URL` under the key `app_terms`.
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
            intent.putExtra("replayCompanyName", "示例集团");
            intent.putExtra("replayAppName", "樱桃");
            intent.putExtra("app_terms", App.TERMS_URL);
            startActivity(intent);
        } else if (id == R.id.ll_mine_yinsi) {
            // The privacy variant also sends `App.CHANNEL` as `channelType`, and passes its URL
            // under `app_privacy` rather than `app_terms`.
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
            intent.putExtra("replayCompanyName", "示例集团");
            intent.putExtra("replayAppName", "樱桃");
            intent.putExtra("channelType", App.CHANNEL);
            intent.putExtra("app_privacy", App.PRIVACY_URL);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_yinsi_setting) {
            // Hands off to `JumpPermissionManagement` to open the system permission page for this
            // activity.
            new JumpPermissionManagement(getActivity()).jumpPermissionPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageShow(getActivity(), PageId.MY_MAIN);
    }
}
