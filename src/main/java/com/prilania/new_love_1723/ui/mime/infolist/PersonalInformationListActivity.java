/*
 * Lists the kinds of collected personal information as clickable rows, and each row opens
 * PersonalInformationDetailActivity for its kind. The kind is passed as a PersonalInformationType
 * constant's name() in the "type" extra, and the detail screen compares the extra against those
 * same names. The layout's click handler is bound in initView.
 */
package com.prilania.new_love_1723.ui.mime.infolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.databinding.ActivityUserPersonalInformationListBinding;
import com.prilania.new_love_1723.entitys.PersonalInformationEntity;
import com.prilania.new_love_1723.ui.adapter.PersonalInformationAdapter;

import java.util.List;

public class PersonalInformationListActivity extends WrapperBaseActivity<ActivityUserPersonalInformationListBinding, BasePresenter> {
    private PersonalInformationAdapter adapter;
    private List<PersonalInformationEntity> listAda;


    /**
     * The constant names serve as the string values of the "type" extra, so renaming a constant
     * changes what the detail screen receives and must compare against.
     */
    public enum PersonalInformationType {
        USER_BASE,
        USER_ID,
        USER_WORK, USER_DEVICE
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        initToolBar("已收集个人信息");
        // Routes clicks from the layout's views to onClickCallback, which maps each row id to one
        // constant.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        Intent intent = new Intent(this, PersonalInformationDetailActivity.class);
        // An id that doesn't match any case falls through without starting a screen.
        switch (view.getId()) {
            case R.id.ll_user_base:
                intent.putExtra("type", PersonalInformationType.USER_BASE.name());
                startActivity(intent);
                break;
            case R.id.ll_user_id:
                intent.putExtra("type", PersonalInformationType.USER_ID.name());
                startActivity(intent);
                break;
            case R.id.ll_user_work:
                intent.putExtra("type", PersonalInformationType.USER_WORK.name());
                startActivity(intent);
                break;
            case R.id.ll_user_device:
                intent.putExtra("type", PersonalInformationType.USER_DEVICE.name());
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list);
    }

}
