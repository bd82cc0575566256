/*
 * Binds each collected word row: the three texts go into three text views, and each one gets its
 * own copy button. A button copies its text to the system clipboard and shows a toast for success
 * or for empty content.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.WordEntity;

import java.util.List;

public class CollectWordAdapter extends BaseRecylerAdapter<WordEntity> {

    private Context context;

    public CollectWordAdapter(Context context, List<WordEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    /**
     * A null or empty text copies nothing and shows the "no content" toast. Any other text
     * replaces the primary clip with a plain-text clip labelled "chat_text".
     */
    private void copyToClipboard(String text) {
        if (text == null || text.isEmpty()) {
            Toast.makeText(context, "没有可复制的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("chat_text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        WordEntity wordEntity = mDatas.get(position);

        // 获取 TextView 控件
        TextView qh_text1 = holder.getTextView(R.id.qh_text1);
        TextView qh_text2 = holder.getTextView(R.id.qh_text2);
        TextView qh_text3 = holder.getTextView(R.id.qh_text3);

        // 设置文本到 TextView
        qh_text1.setText(wordEntity.getCt1() != null ? wordEntity.getCt1() : "");
        qh_text2.setText(wordEntity.getCt2() != null ? wordEntity.getCt2() : "");
        qh_text3.setText(wordEntity.getCt3() != null ? wordEntity.getCt3() : "");

        // 获取复制按钮（ImageView）
        ImageView ic_copy1 = holder.getView(R.id.ic_copy1);
        ImageView ic_copy2 = holder.getView(R.id.ic_copy2);
        ImageView ic_copy3 = holder.getView(R.id.ic_copy3);

        // 设置点击事件，复制对应文本
        ic_copy1.setOnClickListener(v -> copyToClipboard(wordEntity.getCt1()));
        ic_copy2.setOnClickListener(v -> copyToClipboard(wordEntity.getCt2()));
        ic_copy3.setOnClickListener(v -> copyToClipboard(wordEntity.getCt3()));
    }
}
