/*
 * Binds each emoji by loading its URL into the row's image view with Glide, using the error
 * drawable as both the placeholder and the failure image.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.EmojiEntity;

import java.util.List;

public class EmojiAdapter extends BaseRecylerAdapter<EmojiEntity> {

    private Context context;

    public EmojiAdapter(Context context, List<EmojiEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        EmojiEntity emojiEntity = mDatas.get(position);
        // getUrl can be a remote address or a local path. Glide loads it in the background and
        // then sets the result on iv_img.
        Glide.with(context)
                .load(emojiEntity.getUrl())// 图片地址；可以是远程网址或者本地地址
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(holder.getImageView(R.id.iv_img));// 设置图片显示位置
    }
}
