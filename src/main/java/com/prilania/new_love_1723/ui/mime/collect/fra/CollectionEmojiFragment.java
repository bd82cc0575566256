/*
 * Shows collected emojis in a two-column grid inside the shared article layout, whose second list
 * is hidden. showList loads the collected emojis on an io thread. On the main thread, a non-null
 * result replaces the contents of emojiList, goes to the adapter and drives the empty text. The
 * load repeats on each resume, and tapping an item opens EmojiDetailActivity with that emoji.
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
import com.prilania.new_love_1723.entitys.EmojiEntity;
import com.prilania.new_love_1723.ui.adapter.EmojiAdapter;
import com.prilania.new_love_1723.ui.mime.emoji.EmojiDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionEmojiFragment extends BaseFragment<FraArticleBinding, BasePresenter> {

    private List<EmojiEntity> emojiList;

    private EmojiAdapter adapter;

    /**
     * Judges emptiness by emojiList alone, after showList has refilled it.
     */
    private void checkEmpty(){
        boolean isEmpty = emojiList.isEmpty();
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
                // The cast relies on the adapter holding only entries copied from emojiList.
                EmojiEntity emojiEntity = (EmojiEntity)item;
                EmojiDetailActivity.start(mContext, emojiEntity);
            }
        });
    }

    @Override
    public void initView() {
        // Only recyclerList1 is used here, so the second list of the layout is hidden before
        // anything is loaded.
        binding.recyclerList2.setVisibility(View.GONE);
        emojiList = new ArrayList<>();
        adapter = new EmojiAdapter(mContext, emojiList, R.layout.item_avatar_list);
        binding.recyclerList1.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerList1.addItemDecoration(new ItemDecorationPading(16));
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
        // Re-queries whenever the fragment resumes, so the grid matches the current database
        // contents.
        showList();
    }

    public static CollectionEmojiFragment newInstance(){
        return new CollectionEmojiFragment();
    }

    /**
     * Database work runs on an io thread and the view update runs on the main thread. An exception
     * from the query is printed, and the grid keeps its old contents.
     */
    public void showList() {
        Observable
                .create((ObservableEmitter<List<EmojiEntity>> emitter) -> {
                    List<EmojiEntity> collectedEmojis = DatabaseManager.getInstance(mContext).getEmojiDao().queryCollected();
                    emitter.onNext(collectedEmojis);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectList -> {
                    // A null result changes nothing. An empty list hides the grid and shows the
                    // empty text.
                    if(collectList!=null){
                        emojiList.clear();
                        emojiList.addAll(collectList);
                        adapter.addAllAndClear(emojiList);
                        checkEmpty();
                    }
                },Throwable::printStackTrace);
    }
}
