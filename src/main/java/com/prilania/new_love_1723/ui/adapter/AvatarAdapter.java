/*
 * Binds each avatar by loading its image URL into the row's image view with Glide, with
 * placeholder and error drawables.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.AvatarEntity;

import java.util.List;

public class AvatarAdapter extends BaseRecylerAdapter<AvatarEntity> {

    private Context context;

    public AvatarAdapter(Context context, List<AvatarEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AvatarEntity avatarEntity = mDatas.get(position);
        // While the image loads, the error drawable stands in as the placeholder. The same
        // drawable stays if the load fails.
        Glide.with(context)
                .load(avatarEntity.getImgUrl())// 图片地址；可以是远程网址或者本地地址
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(holder.getImageView(R.id.iv_img));// 设置图片显示位置
    }
}
