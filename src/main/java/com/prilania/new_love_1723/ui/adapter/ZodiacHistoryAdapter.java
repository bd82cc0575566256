/*
 * Binds each ZodiacHistoryEntity row to a date formatted as "yyyy年MM月dd日" and to four image
 * resources, two pairs of start and end images.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.ZodiacHistoryEntity;
import com.prilania.new_love_1723.utils.VTBTimeUtils;

import java.util.List;

public class ZodiacHistoryAdapter extends BaseRecylerAdapter<ZodiacHistoryEntity> {
    private Context context;
    public ZodiacHistoryAdapter(Context context, List<ZodiacHistoryEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(position).getTime(), "yyyy年MM月dd日"));
        // Getter suffixes and view ids are offset by one: iv_start gets getIv_start_1 and
        // iv_start_1 gets getIv_start_2, and the end views follow the same pattern.
        holder.setImageResource(R.id.iv_start, mDatas.get(position).getIv_start_1());
        holder.setImageResource(R.id.iv_end, mDatas.get(position).getIv_end_1());
        holder.setImageResource(R.id.iv_start_1, mDatas.get(position).getIv_start_2());
        holder.setImageResource(R.id.iv_end_1, mDatas.get(position).getIv_end_2());

    }
}
