/*
 * Searches two kinds of stored content with one keyword and shows them in two vertical lists,
 * articles and chat articles, each with its own adapter and backing list. Tapping an item opens
 * the matching detail screen. The search button trims the input and starts two independent
 * database queries on the IO scheduler. Each query replaces its own list on the main thread and
 * then calls checkEmpty, so the empty message and list visibility settle once both have answered.
 * An empty keyword clears both lists without querying.
 */
package com.prilania.new_love_1723.ui.mime.article;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityArticleSearchBinding;
import com.prilania.new_love_1723.entitys.ArticleEntity;
import com.prilania.new_love_1723.entitys.ChatArticleEntity;
import com.prilania.new_love_1723.ui.adapter.ArticleAdapter;
import com.prilania.new_love_1723.ui.adapter.ChatArticleAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章搜索页面
 */
public class ArticleSearchActivity extends WrapperBaseActivity<ActivityArticleSearchBinding, BasePresenter> {
    /**
     * Backing lists held by this activity. searchArticles refills them and checkEmpty reads them,
     * rather than the adapters, to decide the empty state.
     */
    private List<ArticleEntity> articleList;
    private List<ChatArticleEntity> chatArticleList;
    private ArticleAdapter articleAdapter;
    private ChatArticleAdapter chatArticleAdapter;

    @Override
    public void initView() {
        articleList = new ArrayList<>();
        articleAdapter = new ArticleAdapter(mContext, articleList, R.layout.item_article);
        binding.recyclerList1.setAdapter(articleAdapter);
        binding.recyclerList1.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList1.setLayoutManager(new LinearLayoutManager(mContext));

        chatArticleList = new ArrayList<>();
        // The chat list reuses the article item layout, bound by its own adapter type.
        chatArticleAdapter = new ChatArticleAdapter(mContext, chatArticleList, R.layout.item_article);
        binding.recyclerList2.setAdapter(chatArticleAdapter);
        binding.recyclerList2.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList2.setLayoutManager(new LinearLayoutManager(mContext));

        initEditTextWatcher();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        articleAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // The adapter hands over the clicked item as Object, and it is cast to the type
                // this adapter was built with.
                ArticleDetailActivity.start(mContext, (ArticleEntity) object);
            }
        });

        chatArticleAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // Chat items open their own detail screen, keyed as "chatArticle".
                ChatArticleDetailActivity.start(mContext, (ChatArticleEntity) object);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Clearing the input fires the watcher, which also hides the button. The lists keep their
        // last results until the next search.
        if (id == R.id.iv_clear) {
            // 清空输入框
            binding.tvInput.setText("");
            binding.ivClear.setVisibility(View.GONE);
        } else if (id == R.id.iv_search) {
            // Because of trim, input of only spaces counts as empty and takes the clearing path in
            // searchArticles.
            String keyword = binding.tvInput.getText().toString().trim();
            // 执行搜索
            searchArticles(keyword);
        }
    }

    /**
     * 初始化输入框监听器
     */
    private void initEditTextWatcher() {
        // The clear button's visibility follows the text length on every change, including changes
        // made through setText.
        binding.tvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 根据输入内容的长度来设置清空按钮的可见性
                if (s.length() > 0) {
                    // Any non-empty text shows the clear button, even a single space.
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }

            // After this listener is attached, the button is hidden, so it starts hidden before
            // any typing.
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 初始状态下隐藏清空按钮
        binding.ivClear.setVisibility(View.GONE);
    }

    /**
     * 搜索文章
     *
     * @param keyword 搜索关键词
     */
    private void searchArticles(String keyword) {
        // 如果关键词为空，则清空列表
        if (keyword.isEmpty()) {
            // An empty keyword clears both lists and shows the message directly. checkEmpty is not
            // called, so the recycler views keep their current visibility.
            articleList.clear();
            chatArticleList.clear();
            articleAdapter.notifyDataSetChanged();
            chatArticleAdapter.notifyDataSetChanged();
            // 可以在这里显示"请输入关键词进行搜索"的提示
            binding.tvEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // 使用数据库查询的方式进行搜索
        Observable.<List<ArticleEntity>>create(emitter -> {
            // 通过DatabaseManager获取DAO，并执行查询
            List<ArticleEntity> results = DatabaseManager.getInstance(mContext)
                    .getArticleDao().searchByKeyword(keyword);
            // The two queries run in parallel and may finish in either order. Each callback only
            // replaces its own list, and checkEmpty reads both, so the end state depends only on
            // the two results.
            emitter.onNext(results);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                results -> {
                    articleList.clear();
                    articleList.addAll(results);
                    // articleList is refilled before the adapter call because checkEmpty reads
                    // this list, not the adapter.
                    articleAdapter.addAllAndClear(articleList);
                    checkEmpty();
                }, Throwable::printStackTrace
        );

        // The same keyword goes to the chat article DAO; this subscription is independent of the
        // one above.
        Observable.<List<ChatArticleEntity>>create(emitter -> {
                    // 通过DatabaseManager获取DAO，并执行查询
                    List<ChatArticleEntity> results = DatabaseManager.getInstance(mContext)
                            .getChatArticleDao().searchByKeyword(keyword);
                    emitter.onNext(results);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatArticles -> {
                    // 清空当前列表
                    chatArticleList.clear();

                    // 添加新搜索到的数据
                    if (chatArticles != null) {
                        // A null result leaves the chat list empty.
                        chatArticleList.addAll(chatArticles);
                    }

                    chatArticleAdapter.addAllAndClear(chatArticleList);

                    checkEmpty();
                }, Throwable::printStackTrace);
    }

    private void checkEmpty() {
        // Example: 0 articles and 3 chat articles shows both lists and hides the message. Both
        // lists are hidden only when both are empty, so an empty list stays visible next to a
        // non-empty one.
        boolean empty = articleList.isEmpty() && chatArticleList.isEmpty();
        binding.recyclerList1.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.recyclerList2.setVisibility(empty ? View.GONE : View.VISIBLE);
        //可以在这里显示"没有找到相关文章"的提示
        binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the search layout used by initView and onClickCallback.
        setDataBindingLayout(R.layout.activity_article_search);
    }
}
