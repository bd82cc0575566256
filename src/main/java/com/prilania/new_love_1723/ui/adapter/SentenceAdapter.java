/*
 * Lists TermsEntity sentences, each with a copy icon and a collect toggle. Copying puts the row's
 * getCt text on the clipboard and shows a toast. Tapping the collect icon flips the entity's
 * collected flag in place, swaps the icon, shows a toast and passes the changed entity to the
 * optional listener so the owner can react.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.TermsEntity;

import java.util.List;

public class SentenceAdapter extends BaseRecylerAdapter<TermsEntity> {
    /**
     * Null until setOnCollectStatusChangeListener is called; taps still toggle the flag and icon
     * without it, only the notification is skipped.
     */
    private OnCollectStatusChangeListener collectListener;
    private Context context;
    public SentenceAdapter(Context context, List<TermsEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override

    public void convert(MyRecylerViewHolder holder, int position) {
        // The click lambdas capture this entity rather than the position, and every bind replaces
        // them, so a click acts on the entity most recently bound to this holder.
        TermsEntity currentData = mDatas.get(position);
        holder.getTextView(R.id.tv_sentence).setText(currentData.getCt());

        ImageView copyIcon = holder.getView(R.id.iv_copy);
        copyIcon.setOnClickListener(v -> {
            // 核心：复制当前数据的文本
            ClipboardUtils.copyText(currentData.getCt());
            ToastUtils.showShort("复制成功");
        });

        // 初始化收藏状态（根据当前数据中的isCollected值）
        ImageView colleticon = holder.getView(R.id.iv_collect);
        // The icon is chosen from the stored flag on every bind, so a recycled holder does not
        // keep the previous row's collect icon.
        if (currentData.isCollected()) {
            colleticon.setImageResource(R.mipmap.aa_pyq_sc2);
        } else {
            colleticon.setImageResource(R.mipmap.aa_pyq_sc);
        }

        // 收藏图标点击事件（切换状态）
        colleticon.setOnClickListener(v -> {
            // 仅操作当前数据的状态
            if (!currentData.isCollected()) {
                // 从未收藏 -> 收藏：更新当前数据+刷新当前图标
                currentData.setCollected(true);
                // The icon is changed directly rather than through a notify call, so only this
                // view updates and the list is not rebound.
                colleticon.setImageResource(R.mipmap.aa_pyq_sc2);
                ToastUtils.showShort("收藏成功");

                if (collectListener != null) {
                    collectListener.onCollectChanged(currentData);
                }
            } else {
                currentData.setCollected(false);
                colleticon.setImageResource(R.mipmap.aa_pyq_sc);
                ToastUtils.showShort("取消收藏");
                // 仅通知当前条目的收藏状态变化
                if (collectListener != null) {
                    collectListener.onCollectChanged(currentData);
                }
            }
        });

    }
    /**
     * Receives the same entity object whose flag was just flipped, so isCollected already returns
     * the new value.
     */
    public interface OnCollectStatusChangeListener {
        void onCollectChanged(TermsEntity changedEntity);
    }
    // 外部设置监听器（仅通知当前条目的状态变化）
    public void setOnCollectStatusChangeListener(OnCollectStatusChangeListener listener) {
        this.collectListener = listener;
    }
}
