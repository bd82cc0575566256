/*
 * Shows a two-column grid of avatars read from the local database, optionally narrowed to one
 * category. start packs a toolbar title and a filter string into the Intent extras. initView reads
 * them back, builds the adapter over the shared avatarList and then calls showList. showList runs
 * the query on an IO thread and hands the rows to the adapter on the main thread. Tapping a grid
 * cell opens AvatarDetailActivity with that cell's entity.
 */
package com.prilania.new_love_1723.ui.mime.avatar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityAvatarListBinding;
import com.prilania.new_love_1723.entitys.AvatarEntity;
import com.prilania.new_love_1723.ui.adapter.AvatarAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AvatarListActivity extends WrapperBaseActivity<ActivityAvatarListBinding, BasePresenter> {

    private AvatarAdapter adapter;
    private List<AvatarEntity> avatarList;
    private String title;
    /**
     * Only the exact value "情侣头像" narrows the query; null or any other string loads every avatar.
     */
    private String filterType; // 筛选类型

    /**
     * The extras are keyed "title" and "filterType", and initView reads the same keys, so renaming
     * one side silently yields null on the other.
     */
    public static void start(Context context, String title, String filterType) {
        Intent intent = new Intent(context, AvatarListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("filterType", filterType);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // Adapter点击监听
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object itemData) {
                // The cast relies on the adapter holding only AvatarEntity items, which holds
                // because it is built over avatarList in initView.
                AvatarEntity entity = (AvatarEntity) itemData;
                AvatarDetailActivity.start(mContext, entity); // 传递整个实体类
            }
        });
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        filterType = getIntent().getStringExtra("filterType"); // 获取筛选类型
        initToolBar(title);
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.black));

        // 初始化适配器和列表
        avatarList = new ArrayList<>();
        // The adapter shares avatarList with showList's result callback, and it must exist before
        // bindEvent attaches the item click listener to it.
        adapter = new AvatarAdapter(mContext, avatarList, R.layout.item_avatar_list);
        binding.recyclerList.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerList.addItemDecoration(new ItemDecorationPading(16)); // 设置间距
        binding.recyclerList.setAdapter(adapter);

        // showList is called only after filterType is read and the adapter is attached, since the
        // query branch reads the filter and the result callback uses the adapter.
        showList();

        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_avatar_list);
    }

    public void showList() {
        // 使用RxJava在后台线程查询数据
        Observable
                .<List<AvatarEntity>>create(emitter -> {
                    // 在后台线程执行数据库查询
                    List<AvatarEntity> avatars;

                    // equals is called on the literal, so a missing extra with a null filterType
                    // falls through to the full query instead of throwing.
                    if ("情侣头像".equals(filterType)) {
                        // 查询情侣头像分类的数据
                        avatars = DatabaseManager.getInstance(mContext).getAvatarDao()
                                .getAvatarsByType("情侣头像");
                    } else {
                        // 查询全部数据
                        avatars = DatabaseManager.getInstance(mContext).getAvatarDao()
                                .getAllAvatars();
                    }

                    // One list is emitted and the stream completes; an exception thrown by the DAO
                    // goes to the error callback below instead.
                    emitter.onNext(avatars);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io()) // 在IO线程执行
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribe(
                        // 成功回调
                        avatars -> {
                            // A null or empty result returns without touching avatarList or the
                            // adapter, so whatever was shown before stays on screen.
                            if (avatars != null && !avatars.isEmpty()) {
                                avatarList.clear();
                                avatarList.addAll(avatars);
                                adapter.addAllAndClear(avatarList);
                            }
                        },
                        // 错误回调
                        throwable -> {
                            throwable.printStackTrace();
                        }
                );

    }
}
