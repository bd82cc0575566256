/*
 * Shows a list of dialogue groups, one row per group. When a row is bound, its container is
 * cleared and then refilled with a freshly inflated view for each dialogue in the group. Which
 * layout a dialogue gets depends on its sex value. Each dialogue view has a copy button that puts
 * its text on the clipboard and shows a toast.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.new_love_1723.databinding.ItemDialogueGroupBinding;
import com.prilania.new_love_1723.entitys.DialogueEntity;
import com.prilania.new_love_1723.entitys.DialogueGroup;

import java.util.List;

public class DialogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DialogueGroup> groups;

    /**
     * getItemViewType always returns this, so every row uses the group layout.
     */
    private static final int VIEW_TYPE_GROUP = 0; // 唯一类型

    public DialogueAdapter(Context context, List<DialogueGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    // 生成单个对话项的视图
    private View createDialogueView(DialogueEntity dialogue) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogueView;

        // 根据sex加载不同的布局
        if (dialogue.getSex() == 1) {
            // sex=1: 加载item_chat_child.xml
            dialogueView = inflater.inflate(R.layout.item_chat_child, null);
        } else {
            // sex≠1: 加载item_chat_child2.xml
            dialogueView = inflater.inflate(R.layout.item_chat_child2, null);
        }

        // 设置文本内容
        TextView tvContent = dialogueView.findViewById(R.id.tv_content);

        tvContent.setText(dialogue.getText());

        // 设置复制按钮点击事件
        ImageView ivCopy = dialogueView.findViewById(R.id.iv_copy);
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied when the user clicks, not when the view is built.
                ClipboardUtils.copyText(dialogue.getText());

                ToastUtils.showShort("复制成功");
            }
        });

        return dialogueView;
    }

    @Override
    public int getItemCount() {
        // The row count is the number of groups, not the number of dialogues. Three groups of four
        // dialogues give three rows.
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_GROUP;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DialogueGroup group = groups.get(position);
        GroupViewHolder groupHolder = (GroupViewHolder) holder;

        // 移除所有子视图（避免重复添加）
        groupHolder.dialogueContainer.removeAllViews();

        // 动态生成当前组的所有对话项并添加到容器
        for (DialogueEntity dialogue : group.getList()) {
            // New views are inflated every time the row is bound. A group with five dialogues adds
            // five child views to the container on each bind.
            groupHolder.dialogueContainer.addView(createDialogueView(dialogue));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed to get correct layout params, and attach is false because
        // RecyclerView adds the view itself.
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialogue_group, parent, false));
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept, but the container is looked up by id below. The item layout must
         * contain ll_dialogue_container.
         */
        ItemDialogueGroupBinding binding;
        LinearLayout dialogueContainer; // 对话项容器

        GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            // 绑定 ViewBinding（确保布局文件中有对应组件ID）
            binding = ItemDialogueGroupBinding.bind(itemView);

            dialogueContainer = itemView.findViewById(R.id.ll_dialogue_container);
        }
    }

}
