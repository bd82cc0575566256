/*
 * Binds each chat article to a row with a fixed cover icon, the title and a count.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lsrytxrj.cshdf.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.ChatArticleEntity;

import java.util.List;

public class ChatArticleAdapter extends BaseRecylerAdapter<ChatArticleEntity> {

    private Context context;

    public ChatArticleAdapter(Context context, List<ChatArticleEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ChatArticleEntity articleEntity = mDatas.get(position);
        RoundedImageView imageView = holder.getView(R.id.iv_cover);
        // Every row sets the same resource, so a recycled row never keeps a different cover.
        imageView.setImageResource(R.mipmap.al_icon);
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(articleEntity.getTitle());
        TextView tv_count = holder.getView(R.id.tv_count);
        // The count is joined to a fixed suffix. A count of 5 shows as "5人觉得有用".
        tv_count.setText(articleEntity.getCount() + "人觉得有用");
    }
}
