/*
 * Binds each article to a row that shows a cover image, the title and a count. The cover comes
 * from the first content piece of type "1" and is loaded through Glide. If no such piece exists,
 * the cover view is left empty.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.ArticleEntity;

import java.util.List;

public class ArticleAdapter extends BaseRecylerAdapter<ArticleEntity> {

    private Context context;

    public ArticleAdapter(Context context, List<ArticleEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ArticleEntity articleEntity = mDatas.get(position);
        RoundedImageView imageView = holder.getView(R.id.iv_cover);
        // A recycled row drops the cover of the article it showed before.
        Glide.with(context).clear(imageView);
        // Only the first image piece is used. For pieces of types ["2", "1" with path A, "1" with
        // path B], the loop loads A and then breaks.
        for (ArticleEntity.ArticleContent content : articleEntity.getContent()) {
            if ("1".equals(content.getType())) {
                String photoPath = content.getCt();
                Glide.with(context)
                        .load(photoPath)// 图片地址；可以是远程网址或者本地地址
                        .placeholder(R.drawable.ic_base_error)
                        .error(R.drawable.ic_base_error)
                        .into(imageView);// 设置图片显示位置
                break;
            }
        }
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(articleEntity.getTitle());
        TextView tv_count = holder.getView(R.id.tv_count);
        // The count is joined to a fixed suffix. A count of 12 shows as "12人觉得有用".
        tv_count.setText(articleEntity.getCount() + "人觉得有用");
    }
}
