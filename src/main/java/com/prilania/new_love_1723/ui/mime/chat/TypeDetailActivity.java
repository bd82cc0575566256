/*
 * Lists the dialogues of one type, grouped by title, for the type passed in the launching Intent.
 * start stores the type and optionally a title. initView chooses the toolbar text, creates the
 * groups list and the adapter, and then calls loadData. loadData queries on an IO thread and
 * passes the result to processData on the main thread, which rebuilds groups. A failed query shows
 * a short toast with the exception message.
 */
package com.prilania.new_love_1723.ui.mime.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityTypeDetailBinding;
import com.prilania.new_love_1723.entitys.DialogueEntity;
import com.prilania.new_love_1723.entitys.DialogueGroup;
import com.prilania.new_love_1723.ui.adapter.DialogueAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeDetailActivity extends WrapperBaseActivity<ActivityTypeDetailBinding, BasePresenter> {

    /**
     * Both start overloads and initView use this key for the type, while the title extra uses the
     * literal "title".
     */
    private static final String EXTRA_TYPE = "extra_type";
    private DialogueAdapter adapter;
    private List<DialogueGroup> groups;
    private String type;
    private String title;

    /**
     * Without a title extra, initView falls back to showing the type as the toolbar text.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, TypeDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    public static void start(Context context, String type, String title) {
        Intent intent = new Intent(context, TypeDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    @SuppressLint("CheckResult")
    private void loadData() {
        Observable.create(new ObservableOnSubscribe<List<DialogueEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<DialogueEntity>> emitter) throws Exception {
                        // 在后台线程执行数据库查询
                        List<DialogueEntity> dialogues;
                        Log.d("DataQuery", "查询的type：" + type);
                        // The type "土味情话" is queried as "聊天对白"; every other type, including null,
                        // is passed to the DAO unchanged.
                        if ("土味情话".equals(type)) {
                            dialogues = DatabaseManager.getInstance(TypeDetailActivity.this).getDialogueDao()
                                    .getDialoguesByType("聊天对白");
                        } else {
                            dialogues = DatabaseManager.getInstance(TypeDetailActivity.this).getDialogueDao()
                                    .getDialoguesByType(type);
                        }
                        // The size is logged as 0 for a null result so the log line never
                        // dereferences it.
                        Log.d("DataQuery", "查询到的数据量：" + (dialogues == null ? 0 : dialogues.size()));
                        emitter.onNext(dialogues);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io()) // 在IO线程执行
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribe(
                        // 成功回调
                        new io.reactivex.rxjava3.functions.Consumer<List<DialogueEntity>>() {
                            @Override
                            public void accept(List<DialogueEntity> dialogues) throws Exception {
                                processData(dialogues); // 处理数据并更新UI
                            }
                        },
                        // 错误回调
                        new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Toast.makeText(TypeDetailActivity.this, "数据加载失败: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                );
    }
    /**
     * groups is rebuilt from scratch on each call, and dialogues with equal titles share one
     * group. A null title is also a valid HashMap key, so such dialogues form a group of their
     * own. Group order follows HashMap iteration, not query order.
     */
    private void processData(List<DialogueEntity> dialogues) {
        groups.clear(); // 清空数据

        // 按标题分组
        Map<String, List<DialogueEntity>> groupMap = new HashMap<>();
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

        // The adapter is notified even when groups ends up empty, so the list clears visibly.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra(EXTRA_TYPE);
        title = getIntent().getStringExtra("title");
        // StringUtils.isEmpty treats null and "" alike, so a missing or empty title extra makes
        // the toolbar show the type.
        if(StringUtils.isEmpty(title)){
            initToolBar(type);
        } else {
            initToolBar(title);
        }
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // groups is created before the adapter and before loadData, both of which rely on it being
        // non-null.
        groups = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new ItemDecorationPading(16)); // 设置间距
        adapter = new DialogueAdapter(this, groups);
        binding.recyclerView.setAdapter(adapter);
        // loadData runs only here, once the adapter is attached; nothing else in this class
        // reloads the list.
        loadData();

        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_type_detail);
    }

}
