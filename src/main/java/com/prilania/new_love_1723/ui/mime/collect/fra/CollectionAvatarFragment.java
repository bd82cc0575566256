/*
 * Shows collected avatars in a two-column grid, using the first list of the article layout and
 * hiding its second. showList reads the collected avatars on an io thread. On the main thread it
 * copies a non-null result into avatarList, passes it to the adapter and toggles the empty text.
 * It runs from initView and again on each resume, and tapping an item opens AvatarDetailActivity
 * for that avatar.
 */
package com.prilania.new_love_1723.ui.mime.collect.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraArticleBinding;
import com.prilania.new_love_1723.entitys.AvatarEntity;
import com.prilania.new_love_1723.ui.adapter.AvatarAdapter;
import com.prilania.new_love_1723.ui.mime.avatar.AvatarDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionAvatarFragment extends BaseFragment<FraArticleBinding, BasePresenter> {

    private List<AvatarEntity> avatarList;

    private AvatarAdapter adapter;

    /**
     * Only the first list is checked, because the second one is hidden for good in initView.
     */
    private void checkEmpty(){
        boolean isEmpty = avatarList.isEmpty();
        binding.recyclerList1.setVisibility(isEmpty?View.GONE:View.VISIBLE);
        binding.tvEmpty.setVisibility(isEmpty?View.VISIBLE:View.GONE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_article;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The cast holds because the adapter is built and refilled only from avatarList.
                AvatarEntity avatarEntity = (AvatarEntity)item;
                AvatarDetailActivity.start(mContext, avatarEntity);
            }
        });
    }

    @Override
    public void initView() {
        // fra_article carries two lists, and this fragment uses only recyclerList1.
        binding.recyclerList2.setVisibility(View.GONE);
        avatarList = new ArrayList<>();
        adapter = new AvatarAdapter(mContext, avatarList, R.layout.item_avatar_list);
        binding.recyclerList1.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerList1.addItemDecoration(new ItemDecorationPading(20));
        binding.recyclerList1.setAdapter(adapter);
        showList();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showList();
    }

    public static CollectionAvatarFragment newInstance(){
        return new CollectionAvatarFragment();
    }

    /**
     * subscribeOn puts queryCollected on an io thread, and observeOn returns the result to the
     * main thread for the list and view updates. Errors are printed and leave the grid unchanged.
     */
    public void showList() {
        io.reactivex.rxjava3.core.Observable
                .create((ObservableEmitter<List<AvatarEntity>> emitter) -> {
                    List<AvatarEntity> collectedAvatars = DatabaseManager.getInstance(mContext).getAvatarDao().queryCollected();
                    emitter.onNext(collectedAvatars);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectList -> {
                    // A null result is skipped, which keeps the previous contents and empty state.
                    // An empty list, in contrast, clears the grid and shows the empty text.
                    if(collectList!=null){
                        avatarList.clear();
                        avatarList.addAll(collectList);
                        adapter.addAllAndClear(avatarList);
                        checkEmpty();
                    }
                },Throwable::printStackTrace);
    }
}
