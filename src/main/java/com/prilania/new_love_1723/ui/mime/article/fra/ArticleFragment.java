/*
 * Shows a vertical list of articles in one of two modes, picked by the "type" argument: break-ice
 * mode (TYPE_BREAK_ICE) uses ChatArticleEntity rows, their adapter and their DAO, and any other
 * type uses ArticleEntity rows. On start the fragment counts the matching local table. If it is
 * empty, it asks the presenter to fetch JSON. The presenter answers through queryJsonSuccess,
 * which parses the items, gives each a random count, inserts them and then reloads the list.
 * Otherwise the list is read straight from the database. Every later method branches on mType the
 * same way, because only the list and adapter for the current mode exist.
 */
package com.prilania.new_love_1723.ui.mime.article.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseFragment;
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
import com.prilania.new_love_1723.ui.mime.main.MainView;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ArticleFragment extends BaseFragment<FraArticleBinding, MainPresenter> implements MainView {
    /**
     * Any type other than TYPE_BREAK_ICE, this one included, takes the ArticleEntity path; only
     * the break-ice value is compared.
     */
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_BREAK_ICE = 4; //破冰模式
    /**
     * Set once in initView from the arguments; it decides which of the two list/adapter pairs
     * below is created, and the other pair stays null.
     */
    private int mType;
    private List<ArticleEntity> articleList;
    private ArticleAdapter adapter;
    private List<ChatArticleEntity> chatArticleList;
    private ChatArticleAdapter chatArticleAdapter;
    public static ArticleFragment newInstance(int type) {
        ArticleFragment fragment = new ArticleFragment();
        // The type goes into the arguments, which the system keeps when it recreates the page.
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_article;
    }

    @Override
    public void initView() {
        // The "type" argument must be present, so the fragment is meant to be built through
        // newInstance.
        mType = getArguments().getInt("type");
        binding.recyclerList1.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        binding.recyclerList1.addItemDecoration(new ItemDecorationPading(14));
       // Only the adapter for the current mode is built here, so bindEvent, showList and
       // showChatList must each be called only in the matching mode.
       if (mType == TYPE_BREAK_ICE){
            chatArticleList = new ArrayList<>();
            chatArticleAdapter = new ChatArticleAdapter(mContext,chatArticleList,R.layout.item_article);
            binding.recyclerList1.setAdapter(chatArticleAdapter);
        }else{
           articleList = new ArrayList<>();
           adapter = new ArticleAdapter(mContext,articleList,R.layout.item_article);
           binding.recyclerList1.setAdapter(adapter);
       }
        // The presenter has to exist before the loadJson calls below use it.
        createPresenter(new MainPresenterImpl(this));
        if (mType == TYPE_BREAK_ICE){
            // The row count is read synchronously here, unlike the list itself, which showChatList
            // reads on an IO thread.
            if (DatabaseManager.getInstance(mContext).getChatArticleDao().getCount() == 0){//数据库没有数据，在线获取
                // An empty table starts a network fetch; the answer comes back in
                // queryJsonSuccess, which stores the items and then calls showChatList.
                presenter.loadJson("http://data.appres.example/data/getOssUrlByDataId?dataId=MCOMTPTH1071499824647647232");
            }else {
                showChatList();
            }
        }else {
            if (DatabaseManager.getInstance(mContext).getArticleDao().getCount() == 0){//数据库没有数据，在线获取
                presenter.loadJson("http://data.appres.example/data/getOssUrlByDataId?dataId=RSNULZTE1069307093468852224");
            }else {
                showList();
            }
        }

    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        if (mType == TYPE_BREAK_ICE){
            chatArticleAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View itemView, int position, Object data) {
                    // The data object is the entity at the tapped row; the cast matches the
                    // adapter created for this mode in initView.
                    ChatArticleEntity entity = (ChatArticleEntity) data;
                    ChatArticleDetailActivity.start(mContext, entity);
                }
            });
        }else{
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View itemView, int position, Object data) {
                    ArticleEntity entity = (ArticleEntity) data;
                    ArticleDetailActivity.start(mContext, entity);
                }
            });
        }

    }


    /**
     * Parse or database errors are caught and printed, and the list on screen stays as it was; the
     * id argument is not used.
     */
    @Override
    public void queryJsonSuccess(String id, String json) {
        try {
            if (mType == TYPE_BREAK_ICE){
                //破冰模式
                List<ChatArticleEntity> articles = new Gson().fromJson(json, new TypeToken<List<ChatArticleEntity>>(){}.getType());
                // Gson gives null for an empty body, so a null or empty result skips both the
                // insert and the reload.
                if (articles != null && !articles.isEmpty()) {
                    // 遍历回答列表，设置回答次数
                    Random random = new Random();
                    for (int i = 0; i < articles.size(); i++) {
                        // nextInt(99999) returns 0..99998, so adding 1 gives a count from 1 to
                        // 99999 and never 0.
                        articles.get(i).setCount(random.nextInt(99999) + 1);
                    }
                    DatabaseManager.getInstance(mContext).getChatArticleDao().insert(articles);
                    showChatList();
                }
            }else{
                //推荐
                List<ArticleEntity> articles = new Gson().fromJson(json, new TypeToken<List<ArticleEntity>>(){}.getType());
                // Titles already in the table act as the duplicate key for the incoming articles.
                List<String> storedTitles = DatabaseManager.getInstance(mContext).getArticleDao().getAllTitles();
                List<ArticleEntity> needSave = new ArrayList<>();
                for (ArticleEntity article : articles) {
                    String title = article.getTitle();
                    // Articles with a null title are dropped. Because each accepted title is added
                    // to storedTitles, a title repeated within the same JSON is saved only once.
                    // For example, with A already stored and incoming titles A, B, B, only the
                    // first B is saved.
                    if (title != null && !storedTitles.contains(title)) {
                        needSave.add(article);
                        storedTitles.add(title);
                    }
                }
                // When nothing is new, there is neither an insert nor a reload.
                if (!needSave.isEmpty()) {
                    Random random = new Random();
                    for (int i = 0; i < needSave.size(); i++) {
                        needSave.get(i).setCount(random.nextInt(99999) + 1);
                    }
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(needSave);
                    showList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole chat table on an IO thread, then on the main thread replaces the backing
     * list and hands it to the adapter; an empty result leaves the current rows in place.
     */
    public void showChatList() {
        Observable.create((ObservableOnSubscribe<List<ChatArticleEntity>>) emitter -> {
            List<ChatArticleEntity> articles = DatabaseManager.getInstance(mContext).getChatArticleDao().getAll();
            emitter.onNext(articles);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())           // 指定数据查询和耗时操作在IO线程
                .observeOn(AndroidSchedulers.mainThread())  // 指定UI更新在主线程
                .subscribe(chatArticleEntities -> {
                    if (chatArticleEntities!=null && !chatArticleEntities.isEmpty()){
                        chatArticleList.clear();
                        chatArticleList.addAll(chatArticleEntities);
                        chatArticleAdapter.addAllAndClear(chatArticleList);
                    }
                    }, Throwable::printStackTrace);

    }

    /**
     * Same flow as showChatList, but for the article table and the article adapter.
     */
    public void showList() {
        Observable.create((ObservableOnSubscribe<List<ArticleEntity>>) emitter -> {
                    List<ArticleEntity> list = DatabaseManager.getInstance(mContext).getArticleDao().getAll();
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())           // 指定数据查询和耗时操作在IO线程
                .observeOn(AndroidSchedulers.mainThread())  // 指定UI更新在主线程
                .subscribe(articleEntities -> {
                    if (articleEntities!=null &&!articleEntities.isEmpty()){
                        articleList.clear();
                        articleList.addAll(articleEntities);
                        adapter.addAllAndClear(articleList);
                    }
                }, Throwable::printStackTrace);

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onInitDataComplete() {
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }
}
