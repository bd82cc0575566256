/*
 * Shows the same PersonalInformationEntity type as PersonalInformationAdapter but binds only its
 * first four text fields, so the fifth and sixth fields are not displayed by this adapter.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.PersonalInformationEntity;

import java.util.List;

public class PersonalInformationDetailAdapter extends BaseRecylerAdapter<PersonalInformationEntity> {

    public PersonalInformationDetailAdapter(Context context, List<PersonalInformationEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Field N goes to view tv_p_0N, the same mapping as the first four bindings in
        // PersonalInformationAdapter.
        holder.setText(R.id.tv_p_01,mDatas.get(position).getText1());
        holder.setText(R.id.tv_p_02,mDatas.get(position).getText2());
        holder.setText(R.id.tv_p_03,mDatas.get(position).getText3());
        holder.setText(R.id.tv_p_04,mDatas.get(position).getText4());

    }
}
