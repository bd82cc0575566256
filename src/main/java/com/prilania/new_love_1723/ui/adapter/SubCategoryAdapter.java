/*
 * Shows a list of category strings, each in one TextView. A tap reports that row's string to the
 * listener set through setOnSubCategoryClickListener, and does nothing while no listener is set.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class SubCategoryAdapter extends BaseRecylerAdapter<String> {
    private OnSubCategoryClickListener listener;
    private Context context;

    public interface OnSubCategoryClickListener {
        // 分类点击事件
        void onSubCategoryClicked(String category);
    }

    public SubCategoryAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Looked up on itemView directly, so the row layout needs a TextView with id textView.
        TextView textView = holder.itemView.findViewById(R.id.textView);
        textView.setText(mDatas.get(position));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The string itself, not its index, is passed on, read from mDatas when the
                    // click happens.
                    listener.onSubCategoryClicked(mDatas.get(position));
                }
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnSubCategoryClickListener(OnSubCategoryClickListener listener) {
        this.listener = listener;
    }
}
