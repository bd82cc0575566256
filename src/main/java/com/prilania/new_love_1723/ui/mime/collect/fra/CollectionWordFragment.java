/*
 * Shows collected words in a single vertical list with CollectWordAdapter, and registers no item
 * click handling. showList reads the collected words on an io thread. On the main thread it copies
 * a non-null result into wordList, hands it to the adapter and switches between the list and the
 * empty text. It runs once from initView and again on each resume.
 */
package com.prilania.new_love_1723.ui.mime.collect.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraWordBinding;
import com.prilania.new_love_1723.entitys.WordEntity;
import com.prilania.new_love_1723.ui.adapter.CollectWordAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionWordFragment extends BaseFragment<FraWordBinding, BasePresenter> {

    /**
     * The same list object the adapter was built with. showList clears and refills it instead of
     * replacing it.
     */
    private List<WordEntity> wordList;
    private CollectWordAdapter adapter;

    /**
     * Reads the field after showList has refilled it, so it tracks the latest non-null query
     * result.
     */
    private void checkEmpty(){
        boolean isEmpty = wordList.isEmpty();
        binding.recyclerList1.setVisibility(isEmpty?View.GONE:View.VISIBLE);
        binding.tvEmpty.setVisibility(isEmpty?View.VISIBLE:View.GONE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_word;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        wordList = new ArrayList<>();
        adapter = new CollectWordAdapter(mContext, wordList, R.layout.item_collect_word);
        binding.recyclerList1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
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
        showList();
    }

    public static CollectionWordFragment newInstance(){
        return new CollectionWordFragment();
    }

    public void showList() {
        Observable
                .create((ObservableEmitter<List<WordEntity>> emitter) -> {
                    // This local wordList shadows the field and holds only the query result. The
                    // field itself is updated later, in the subscriber.
                    List<WordEntity> wordList = DatabaseManager.getInstance(mContext).getWordDao().queryCollected();
                    emitter.onNext(wordList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectList -> {
                    // A null result leaves the list and the empty text untouched. An empty list
                    // shows the empty text.
                    if(collectList!=null){
                        wordList.clear();
                        wordList.addAll(collectList);
                        adapter.addAllAndClear(wordList);
                        checkEmpty();
                    }
                },Throwable::printStackTrace);
    }

}
