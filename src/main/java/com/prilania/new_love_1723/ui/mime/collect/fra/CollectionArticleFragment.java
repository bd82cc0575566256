/*
 * Lists collected articles from two tables in two stacked vertical lists: one for ArticleEntity
 * rows and one for ChatArticleEntity rows, each with its own adapter and backing list. showList
 * starts two independent background queries. Each result is copied into its list on the main
 * thread and handed to its adapter, and then the shared empty check runs. Tapping an item opens
 * the matching detail activity. The queries are repeated on every resume.
 */
package com.prilania.new_love_1723.ui.mime.collect.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraArticleBinding;
import com.prilania.new_love_1723.entitys.ArticleEntity;
import com.prilania.new_love_1723.entitys.ChatArticleEntity;
import com.prilania.new_love_1723.ui.adapter.ArticleAdapter;
import com.prilania.new_love_1723.ui.adapter.ChatArticleAdapter;
import com.prilania.new_love_1723.ui.mime.article.ArticleDetailActivity;
import com.prilania.new_love_1723.ui.mime.article.ChatArticleDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionArticleFragment extends BaseFragment<FraArticleBinding, BasePresenter> {

    /**
     * Backing list for articleAdapter. showList clears and refills it in place, so it stays the
     * same list object the adapter was built with.
     */
    private List<ArticleEntity> articleList;
    private List<ChatArticleEntity> chatArticleList;

    private ArticleAdapter articleAdapter;
    private ChatArticleAdapter chatArticleAdapter;

    /**
     * The screen counts as empty only when both lists are empty. With 0 articles and 2 chat
     * articles, isEmpty is false, so both lists stay visible and the empty text is hidden. This
     * runs after each query, so the final state is set by whichever query finishes last.
     */
    private void checkEmpty(){
        boolean isEmpty = articleList.isEmpty()&&chatArticleList.isEmpty();
        binding.recyclerList1.setVisibility(isEmpty?View.GONE:View.VISIBLE);
        binding.recyclerList2.setVisibility(isEmpty?View.GONE:View.VISIBLE);
        binding.tvEmpty.setVisibility(isEmpty?View.VISIBLE:View.GONE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_article;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Items from this adapter are cast to ArticleEntity, which holds because the adapter is
        // only given articleList entries.
        articleAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                ArticleEntity articleEntity = (ArticleEntity)item;
                ArticleDetailActivity.start(mContext, articleEntity);
            }
        });
        chatArticleAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                ChatArticleEntity chatArticleEntity = (ChatArticleEntity) item;
                ChatArticleDetailActivity.start(mContext, chatArticleEntity);
            }
        });
    }

    @Override
    public void initView() {
        // The adapters and lists are created here. bindEvent dereferences both adapters, so it
        // throws NullPointerException if it runs before initView.
        articleList = new ArrayList<>();
        articleAdapter = new ArticleAdapter(mContext, articleList, R.layout.item_article);
        binding.recyclerList1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.recyclerList1.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList1.setAdapter(articleAdapter);

        chatArticleList = new ArrayList<>();
        chatArticleAdapter = new ChatArticleAdapter(mContext, chatArticleList, R.layout.item_article);
        binding.recyclerList2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.recyclerList2.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList2.setAdapter(chatArticleAdapter);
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
        // Re-queries on every resume, so both lists reflect the database as it stands whenever the
        // fragment comes back to the front.
        showList();
    }

    public static CollectionArticleFragment newInstance(){
        return new CollectionArticleFragment();
    }

    public void showList() {
        // subscribeOn runs queryCollected on an io thread, and observeOn moves delivery to the
        // main thread, where touching the lists, adapter and views is allowed. An error thrown by
        // the query goes to printStackTrace and leaves the lists as they were.
        io.reactivex.rxjava3.core.Observable
                .create((ObservableEmitter<List<ArticleEntity>> emitter) -> {
                    List<ArticleEntity> articleEntityList = DatabaseManager.getInstance(mContext).getArticleDao().queryCollected();
                    emitter.onNext(articleEntityList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectList -> {
                    articleList.clear();
                    articleList.addAll(collectList);
                    articleAdapter.addAllAndClear(articleList);
                    checkEmpty();
                },Throwable::printStackTrace);

        // This query runs independently of the first, so the two results can arrive in either
        // order. Each subscriber updates only its own list before running the shared empty check.
        io.reactivex.rxjava3.core.Observable
                .create((ObservableEmitter<List<ChatArticleEntity>> emitter) -> {
                    List<ChatArticleEntity> chatArticleEntityList = DatabaseManager.getInstance(mContext).getChatArticleDao().queryCollected();
                    emitter.onNext(chatArticleEntityList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectList -> {
                    chatArticleList.clear();
                    chatArticleList.addAll(collectList);
                    chatArticleAdapter.addAllAndClear(chatArticleList);
                    checkEmpty();
                },Throwable::printStackTrace);
    }
}
