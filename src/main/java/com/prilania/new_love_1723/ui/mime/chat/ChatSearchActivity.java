/*
 * Searches stored dialogues by keyword and shows the matches grouped by title. A search starts
 * from the keyboard search action, from the search button, or from one of six preset text views
 * whose text is first copied into the input. loadData reads the input and queries the DAO on an IO
 * thread. processData then runs on the main thread and rebuilds the groups list the adapter was
 * built over. The screen switches between the results list and a default panel (textView and
 * container), depending on whether anything matched or the input was cleared.
 */
package com.prilania.new_love_1723.ui.mime.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityChatSearchBinding;
import com.prilania.new_love_1723.entitys.DialogueEntity;
import com.prilania.new_love_1723.entitys.DialogueGroup;
import com.prilania.new_love_1723.ui.adapter.DialogueAdapter;
import com.prilania.new_love_1723.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatSearchActivity extends WrapperBaseActivity<ActivityChatSearchBinding, BasePresenter> {
    String type;
    private DialogueAdapter adapter;
    /**
     * groups is shared by reference with the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<DialogueGroup> groups;

    /**
     * Empty preset text does nothing. Otherwise the keyword is put in the input with the cursor at
     * its end and the keyboard is closed. loadData then picks the keyword up from the input, not
     * from this argument.
     */
    private void doHotSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            binding.etSearch.setText(keyword);
            binding.etSearch.setSelection(keyword.length());

            // 显示清除按钮
            binding.ivClear.setVisibility(View.VISIBLE);

            // 执行搜索
            VTBStringUtils.closeSoftKeyboard(mContext);
            loadData();
        }
    }
    @SuppressLint("CheckResult")
    private void loadData() {
        // The keyword is read on the calling thread before subscribing, so the background callback
        // never touches the view.
        String keyword = binding.etSearch.getText().toString();
        Observable.create(new ObservableOnSubscribe<List<DialogueEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DialogueEntity>> emitter) throws Exception {
                // How keyword matches, including the case of an empty string, is decided by the
                // DAO query.
                List<DialogueEntity> allDialogues = DatabaseManager.getInstance(mContext).getDialogueDao().searchDialogues(keyword); // 按关键字查询
                emitter.onNext(allDialogues);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<List<DialogueEntity>>() {
                    @Override
                    public void accept(List<DialogueEntity> dialogues) throws Exception {
                        processData(dialogues);
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    // Errors are dropped here, so a failed query leaves the current results and
                    // view visibility as they were.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void processData(List<DialogueEntity> dialogues) {
        groups.clear(); // 清空数据

        // 按标题分组
        Map<String, List<DialogueEntity>> groupMap = new HashMap<>();
        // Dialogues sharing a title land in one group: titles A, B, A give two groups, with A
        // holding two dialogues and B one. Because a HashMap is used, group order on screen does
        // not follow the query order.
        for (DialogueEntity dialogue : dialogues) {
            String dialogueTitle = dialogue.getTitle();
            if (!groupMap.containsKey(dialogueTitle)) {
                groupMap.put(dialogueTitle, new ArrayList<>());
            }
            groupMap.get(dialogueTitle).add(dialogue);
        }

        // 转换为分组实体
        for (Map.Entry<String, List<DialogueEntity>> entry : groupMap.entrySet()) {
            DialogueGroup group = new DialogueGroup(entry.getKey(), entry.getValue());
            groups.add(group);
        }

        // With no matches, the nothing-found text and the default panel appear and the list is
        // hidden. The adapter is notified only in the other branch.
        if (groups.isEmpty()) {
            binding.tvSearchNothing.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
            binding.textView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.tvSearchNothing.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);

            binding.textView.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // A search runs when actionId is either IME_ACTION_SEARCH or the value of
            // IME_FLAG_NO_ENTER_ACTION. Returning true consumes the event so the editor does no
            // further handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION) {
                loadData();

                VTBStringUtils.closeSoftKeyboard(mContext);

                return true;
            }
            return false;
        });
    }

    @Override
    public void initView() {
        // groups must exist before the adapter is created with it, because processData clears and
        // refills this same list.
        groups = new ArrayList<>();
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        adapter = new DialogueAdapter(this, groups);
        binding.recycler.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the text hides the clear button as INVISIBLE, while the clear click
                // below sets it GONE.
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_clear) {
            // Clearing restores the default panel and hides both the results and the nothing-found
            // text without running a query.
            binding.etSearch.setText("");
            binding.ivClear.setVisibility(View.GONE);

            binding.textView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);

            binding.tvSearchNothing.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
        } else if (id == R.id.tv_search) {
            loadData();
        } else if (id == R.id.tv_content1) {
            // Each preset view supplies its trimmed text as the keyword.
            doHotSearch(binding.tvContent1.getText().toString().trim());
        } else if (id == R.id.tv_content2) {
            doHotSearch(binding.tvContent2.getText().toString().trim());
        } else if (id == R.id.tv_content3) {
            doHotSearch(binding.tvContent3.getText().toString().trim());
        } else if (id == R.id.tv_content4) {
            doHotSearch(binding.tvContent4.getText().toString().trim());
        } else if (id == R.id.tv_content5) {
            doHotSearch(binding.tvContent5.getText().toString().trim());
        } else if (id == R.id.tv_content6) {
            doHotSearch(binding.tvContent6.getText().toString().trim());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chat_search);
    }
}
