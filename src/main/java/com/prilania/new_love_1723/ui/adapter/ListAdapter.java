/*
 * Binds each ListEntity row in one of two ways. An entry with no image URL shows a fixed cover
 * icon and hides the note, time and location views. An entry with a URL loads the image through
 * Glide, shows those three views and fills them. The title is set in both cases, and both branches
 * set visibility explicitly, so a recycled row never keeps the visibility of the entry it showed
 * before.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.ListEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListAdapter extends BaseRecylerAdapter<ListEntity> {
    /**
     * Kept for Glide.with, which ties each image load to this context.
     */
    private Context context;
    public ListAdapter(Context context, List<ListEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override

    public void convert(MyRecylerViewHolder holder, int position) {
        ListEntity listEntity = mDatas.get(position);

        // 加载图片
        if (listEntity.getImgUrl() == null) {
            // Only a null URL takes this branch; an empty string URL still goes to Glide and ends
            // on the error drawable if loading fails.
            holder.getImageView(R.id.iv_cover).setImageResource(R.mipmap.aa_laqd_ic4);
            holder.getTextView(R.id.tv_note).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_time).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_location).setVisibility(View.GONE);
        } else {
            Glide.with(context).load(listEntity.getImgUrl())
                    .error(R.drawable.ic_base_error)
                    .placeholder(R.drawable.ic_base_error)
                    .into(holder.getImageView(R.id.iv_cover));

            // Shown again here because a recycled holder may have been hidden by the null-URL
            // branch on an earlier bind.
            holder.getTextView(R.id.tv_note).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_location).setVisibility(View.VISIBLE);

            // 加载笔记
            holder.getTextView(R.id.tv_note).setText(listEntity.getNote());

            // 加载时间
            TextView tvTime = holder.getView(R.id.tv_time);
            // The stored time is read as epoch milliseconds and formatted in the device's default
            // time zone, so one value can show different calendar dates on devices in different
            // zones.
            long millis = listEntity.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String formattedDate = sdf.format(new Date(millis));
            tvTime.setText(formattedDate);

            // 加载地点
            holder.getTextView(R.id.tv_location).setText(listEntity.getLocation());
        }

        // 加载title
        holder.getTextView(R.id.tv_title).setText(listEntity.getMsg());
    }
}
