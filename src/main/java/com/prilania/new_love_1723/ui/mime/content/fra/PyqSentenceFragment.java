/*
 * Lists up to six randomly picked TermsEntity rows of type 2 and saves collect-state changes made
 * in that list. initView reads an optional tab index from the arguments and sets up the adapter.
 * It then either requests JSON through the presenter when no type-2 rows exist, or shows the
 * stored rows. queryJsonSuccess tags the parsed items as type 2, inserts them and shows the list
 * again. showList queries on an IO thread, then on the main thread refills termsList with a fresh
 * random pick and hands it to the adapter. showList also runs in onResume, so each return to the
 * fragment draws a new pick, and the tab index only shifts the random seed.
 */
package com.prilania.new_love_1723.ui.mime.content.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraEmojiBinding;
import com.prilania.new_love_1723.entitys.TermsEntity;
import com.prilania.new_love_1723.ui.adapter.SentenceAdapter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PyqSentenceFragment extends BaseFragment<FraEmojiBinding, MainPresenter> implements MainView {
    private SentenceAdapter adapter;
    private List<TermsEntity> termsList;
    /**
     * Read from the TAB_INDEX argument, and 0 when that argument is absent. Its only use is to
     * offset the random seed.
     */
    private int mTabIndex;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // The adapter reports an entity whose collect flag changed. The whole row is written back
        // on an IO thread, and the result is not handled.
        adapter.setOnCollectStatusChangeListener(new SentenceAdapter.OnCollectStatusChangeListener() {
            @Override
            public void onCollectChanged(TermsEntity entity) {
                // 在子线程保存收藏状态到数据库
                Observable.create((ObservableOnSubscribe<Void>) emitter -> {
                            DatabaseManager.getInstance(mContext).getTermsDao().update(entity);
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }
        });
    }
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_emoji;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // Fragments made with the no-argument newInstance have no arguments, so they fall back to
        // 0.
        mTabIndex = args != null ? args.getInt("TAB_INDEX", 0) : 0;
        termsList = new ArrayList<>();
        adapter = new SentenceAdapter(mContext, termsList, R.layout.item_sentence);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerList.addItemDecoration(new ItemDecorationPading(20));
        binding.recyclerList.setAdapter(adapter);
        createPresenter(new MainPresenterImpl(this));
        // 检查是否已有数据
        int count = DatabaseManager.getInstance(mContext).getTermsDao().countByType(2);
        if (count == 0) {
            // 第一次使用，从API获取数据
            presenter.loadJson("http://resource.datahost.example/data/getOssUrlByDataId?dataId=QPJZGGSV1078037625740472320");
        } else {
            // 已有数据，直接显示
            showList();
        }
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();

    }

    @Override
    public void onInitDataComplete() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs the query and the shuffle again on every resume, so the six rows shown change each
        // time the fragment comes back.
        showList();
    }


    @Override
    public void queryJsonSuccess(String tag, String json) {
        try {
            Gson gson = new Gson();
            List<TermsEntity> items = gson.fromJson(json, new TypeToken<List<TermsEntity>>() {}.getType());

            if (items != null && !items.isEmpty()) {
                // 设置类型为2
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setType(2);
                }

                // 保存到数据库
                DatabaseManager.getInstance(mContext).getTermsDao().insert(items);

                // 显示列表
                showList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showList(){
        Observable.create((ObservableOnSubscribe<List<TermsEntity>>) emitter -> {
            List<TermsEntity> list = DatabaseManager.getInstance(mContext).getTermsDao().queryByType(2);
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list != null && !list.isEmpty()) {
                        // termsList holds only the random pick, not the full stored set.
                        List<TermsEntity> randomItems = getRandomItems(list);
                        termsList.clear();
                        termsList.addAll(randomItems);
                        adapter.addAllAndClear(termsList);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }


    private List<TermsEntity> getRandomItems(List<TermsEntity> original) {
        List<TermsEntity> result = new ArrayList<>();
        if (original.isEmpty()) {
            return result;
        }

        // 使用时间戳 + 索引作为随机种子
        long seed = System.currentTimeMillis() + mTabIndex;
        Random random = new Random(seed);

        // 创建可修改的副本
        List<TermsEntity> shuffled = new ArrayList<>(original);
        Collections.shuffle(shuffled, random);

        // 取前6条
        int count = 6;
        // Returns a view over the shuffled copy: 4 stored rows give all 4, and 20 give the first
        // 6. The caller copies the view into termsList with addAll.
        return shuffled.subList(0, Math.min(count, shuffled.size()));
    }

    public static PyqSentenceFragment newInstance() {
        return new PyqSentenceFragment();
    }

    /**
     * Use this factory to set the tab index. The no-argument factory leaves it at 0.
     */
    public static PyqSentenceFragment newInstance(int tabIndex) {
        PyqSentenceFragment fragment = new PyqSentenceFragment();
        Bundle args = new Bundle();
        args.putInt("TAB_INDEX", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }
}
