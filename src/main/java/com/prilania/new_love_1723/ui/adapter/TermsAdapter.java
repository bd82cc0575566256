/*
 * Shows at most one TermsEntity, given through setCurrentData, as a single row. Neither the row
 * count nor the text comes from the list passed to the constructor.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.TermsEntity;

import java.util.List;

public class TermsAdapter extends BaseRecylerAdapter<TermsEntity> {
    private Context context;
    private TermsEntity termsEntity;
    public TermsAdapter(Context context, List<TermsEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position){
        // position is not used; the only row always shows the current entity's getCt text.
        holder.getTextView(R.id.tv_content).setText(termsEntity.getCt());
    }

    public void setCurrentData(TermsEntity entity) {
        this.termsEntity = entity;
        notifyDataSetChanged(); // 刷新列表
    }

    @Override
    public int getItemCount() {
        // Zero rows until an entity is set, so convert runs only once termsEntity is non-null.
        return termsEntity != null ? 1 : 0;
    }
}
