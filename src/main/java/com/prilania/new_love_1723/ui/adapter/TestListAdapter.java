/*
 * Binds each TestEntity row to a cover image loaded with Glide, a title, the content text and a
 * count label. The error drawable also serves as the placeholder while the image loads.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.TestEntity;

import java.util.List;

public class TestListAdapter extends BaseRecylerAdapter<TestEntity> {
    private Context context;
    public TestListAdapter(Context context, List<TestEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TestEntity testEntity = mDatas.get(position);

        // 加载封面
        RoundedImageView iv = holder.getView(R.id.iv_cover);
        // Glide loads the image asynchronously and places it into iv_cover when it arrives; until
        // then the placeholder is shown.
        Glide.with(context).load(testEntity.getImgUrl())
                .error(R.drawable.ic_base_error)
                .placeholder(R.drawable.ic_base_error)
                .into(iv);

        // 加载标题
        TextView title = holder.getView(R.id.tv_title);
        // The title view is set from getTitle on every bind, so a recycled row never keeps an
        // older title.
        title.setText(testEntity.getTitle());

        // 加载内容
        TextView content = holder.getView(R.id.tv_content);
        content.setText(testEntity.getContent());

        // 加载心理测数量
        TextView count = holder.getView(R.id.tv_count);
        // The count is joined with the suffix "人已测", so 120 shows as "120人已测".
        count.setText(testEntity.getCount() + "人已测");


    }
}
