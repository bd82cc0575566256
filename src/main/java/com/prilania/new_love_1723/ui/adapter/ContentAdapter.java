/*
 * Shows at most one row. The row's content comes from a single entity set through setCurrentData,
 * not from the list given to the base adapter.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.ContentEntity;

import java.util.List;

public class ContentAdapter extends BaseRecylerAdapter<ContentEntity> {

    private Context context;
    /**
     * This one entity is the only data source for the rows. The list passed to the constructor
     * does not affect the count.
     */
    private ContentEntity contentEntity;

    public ContentAdapter(Context context, List<ContentEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The position is ignored because the count is never more than one.
        holder.getTextView(R.id.tv_content).setText(contentEntity.getContent());
    }

    @Override
    public int getItemCount() {
        // Gives 1 when an entity is set and 0 when it is null, so the list starts empty.
        return contentEntity != null ? 1 : 0;
    }

    /**
     * Replaces the shown entity and redraws everything. Passing null empties the list.
     */
    public void setCurrentData(ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
        notifyDataSetChanged();
    }
}
