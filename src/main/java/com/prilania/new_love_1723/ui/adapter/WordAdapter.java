/*
 * Shows one WordEntity as a single row of three texts, each with a copy icon next to it;
 * setCurrentData swaps the entity and redraws. A copy reads the text back from its view and trims
 * it. Non-empty text goes on the system clipboard with a toast, and blank text shows a
 * nothing-to-copy toast instead.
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

public class WordAdapter extends BaseRecylerAdapter<WordEntity> {
    private Context context;
    /**
     * Null until setCurrentData is called; getItemCount reports zero rows until then, so convert
     * runs only once it is set.
     */
    private WordEntity wordEntity;
    public WordAdapter(Context context, List<WordEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position){
        TextView tv1 = holder.getTextView(R.id.qh_text1);
        TextView tv2 = holder.getTextView(R.id.qh_text2);
        TextView tv3 = holder.getTextView(R.id.qh_text3);

        // position is not used; the only row always shows the current entity's three texts.
        tv1.setText(wordEntity.getCt1());
        tv2.setText(wordEntity.getCt2());
        tv3.setText(wordEntity.getCt3());

        ImageView copy1 = holder.getView(R.id.ic_copy1);
        ImageView copy2 = holder.getView(R.id.ic_copy2);
        ImageView copy3 = holder.getView(R.id.ic_copy3);

        copy1.setOnClickListener(v -> {
            // Copies from the TextView rather than the entity, so the copied text is what is
            // shown, trimmed.
            copyToClipboard(tv1.getText().toString().trim());
        });
        copy2.setOnClickListener(v -> {
            copyToClipboard(tv2.getText().toString().trim());
        });
        copy3.setOnClickListener(v -> {
            copyToClipboard(tv3.getText().toString().trim());
        });

    }
    private void copyToClipboard(String text) {
        // Checked after trimming, so text made only of whitespace also counts as empty.
        if (text.isEmpty()) {
            Toast.makeText(context, "没有可复制的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "chat_text" is only the clip label; pasting gives just the text.
        ClipData clip = ClipData.newPlainText("chat_text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
    public void setCurrentData(WordEntity entity) {
        this.wordEntity = entity;
        notifyDataSetChanged(); // 刷新列表
    }

    @Override
    public int getItemCount() {
        // At most one row, no matter what list was passed to the constructor.
        return wordEntity != null ? 1 : 0;
    }
}
