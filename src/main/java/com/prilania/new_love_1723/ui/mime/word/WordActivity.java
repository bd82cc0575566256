/*
 * Shows stored pickup lines one at a time with previous and next navigation, and lets the user
 * toggle a "useful" mark and a "collect" mark on the current line. On first use the word table is
 * empty, so initView asks the presenter for remote JSON; queryJsonSuccess stores it with random
 * starting counts and then calls showList. showList loads every row on an IO thread into wordList,
 * the same list the adapter was given, and displays index 0. Each toggle changes the shared
 * in-memory entity, refreshes the label and icon, and writes the entity back to the database in
 * the background.
 */
package com.prilania.new_love_1723.ui.mime.word;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityWordBinding;
import com.prilania.new_love_1723.entitys.WordEntity;
import com.prilania.new_love_1723.ui.adapter.WordAdapter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;
import com.prilania.new_love_1723.ui.mime.main.MainView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordActivity extends WrapperBaseActivity<ActivityWordBinding, MainPresenter> implements MainView {
    private List<WordEntity> wordList;
    private WordAdapter adapter;
    /**
     * Position in wordList of the word on screen; only updateCurrentWord changes it, and only
     * after a bounds check.
     */
    private int currentIndex = 0;

    /**
     * Flips the collect flag and moves the count by one to match, so a word with 57 collects
     * becomes 58 when collected and 57 again when uncollected; the same entity object sits in
     * wordList, so navigation later shows the updated values.
     */
    private void toggleCollect() {
        if (wordList.isEmpty()) {
            return;
        }
        WordEntity entity = wordList.get(currentIndex);
        boolean collected = !entity.isCollected();
        entity.setCollected(collected);
        int collectCount = entity.getCollect();
        if (collected) {
            entity.setCollect(collectCount + 1);
        } else {
            entity.setCollect(collectCount - 1);
        }
        binding.tvCollect.setText("收藏(" + entity.getCollect() + ")");
        updateCollectIcon(collected);
        updateWordToDb(entity);
    }

    /**
     * Same pattern as toggleCollect, applied to the use flag and use count.
     */
    private void toggleUseStatus() {
        if (wordList.isEmpty()) {
            return;
        }
        WordEntity entity = wordList.get(currentIndex);
        boolean used = !entity.isUsed();
        entity.setUsed(used);
        int useCount = entity.getUse();
        if (used) {
            entity.setUse(useCount + 1);
        } else {
            entity.setUse(useCount - 1);
        }
        binding.tvUse.setText("有用(" + entity.getUse() + ")");
        updateUseIcon(used);
        updateWordToDb(entity);
    }

    private void updateCollectIcon(boolean isCollected) {
        if (isCollected) {
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.aa_sc2, 0, 0);
        } else {
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.aa_sc1, 0, 0);
        }
    }

    private void updateCurrentWord(int index) {
        // Out-of-range or empty input leaves currentIndex and the screen unchanged.
        if (wordList.isEmpty() || index < 0 || index >= wordList.size()) {
            return;
        }
        currentIndex = index;
        WordEntity entity = wordList.get(index);
        adapter.setCurrentData(entity);
        binding.tvUse.setText("有用(" + entity.getUse() + ")");
        binding.tvCollect.setText("收藏(" + entity.getCollect() + ")");
        updateCollectIcon(entity.isCollected());
        updateUseIcon(entity.isUsed());
    }

    private void updateUseIcon(boolean isUsed) {
        if (isUsed) {
            binding.tvUse.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.aa_z2, 0, 0);
        } else {
            binding.tvUse.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.aa_z1, 0, 0);
        }
    }

    /**
     * Runs the DAO update on an IO thread; the emitted value only drives the pipeline, and
     * failures are printed rather than shown to the user.
     */
    private void updateWordToDb(WordEntity wordEntity) {
        Observable.create((ObservableEmitter<Object> emitter) -> {
            DatabaseManager.getInstance(mContext).getWordDao().update(wordEntity);
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {}, Throwable::printStackTrace);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        //设置tooBar
        initToolBar("土味情话");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        //设置textview字体颜色
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));
        wordList = new ArrayList<>();
        adapter = new WordAdapter(mContext, wordList, R.layout.item_word);
        binding.recyclerWord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerWord.setAdapter(adapter);
        // The presenter must exist before presenter.loadJson below is called.
        createPresenter(new MainPresenterImpl(this));
        // The count decides whether to download seed data (empty table) or read the existing rows
        // straight away.
        long wordCount = DatabaseManager.getInstance(mContext)
                .getWordDao()
                .count();
        if (wordCount == 0) {
            presenter.loadJson("http://resource.content-host.example/data/getOssUrlByDataId?dataId=VMERKBRO1034540262250262528");
        } else {
            showList();
        }
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_collect) {
            toggleCollect();

        } else if (id == R.id.tv_next) {
            // With 5 words and currentIndex 4, the condition 4 < 4 fails, so a toast appears
            // instead of moving.
            if (currentIndex < wordList.size() - 1) {
                updateCurrentWord(currentIndex + 1);
            } else {
                ToastUtils.showShort("已经是最后一条啦~");
            }

        } else if (id == R.id.tv_prev) {
            if (currentIndex > 0) {
                updateCurrentWord(currentIndex - 1);
            } else {
                ToastUtils.showShort("已经是第一条啦~");
            }

        } else if (id == R.id.tv_use) {
            toggleUseStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_word);
    }

    @Override
    public void onInitDataComplete() {

    }

    @Override
    public void queryJsonSuccess(String key, String json) {
        try {
            // Parse, insert and showList all sit in one try block, so bad JSON or a failed insert
            // is printed and the screen stays empty.
            List<WordEntity> list = new Gson().fromJson(json, new TypeToken<List<WordEntity>>() {
            }.getType());
            if (list == null || list.isEmpty()) {
                return;
            }
            // 为每条数据生成随机的初始有用数和收藏数
            Random random = new Random();
            for (int i = 0; i < list.size(); i++) {
                WordEntity wordEntity = list.get(i);
                // nextInt(1000) returns 0 to 999, so each count starts between 1 and 1000.
                wordEntity.setUse(random.nextInt(1000) + 1);
                wordEntity.setCollect(random.nextInt(1000) + 1);
            }
            DatabaseManager.getInstance(mContext)
                    .getWordDao()
                    .insert(list);
            // Reloads from the database rather than showing the parsed list, so the screen
            // reflects stored rows.
            showList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showList() {
        Observable.create((ObservableOnSubscribe<List<WordEntity>>) emitter -> {
            List<WordEntity> list = DatabaseManager.getInstance(mContext)
                    .getWordDao()
                    .getAll();
            emitter.onNext(list);
            emitter.onComplete();

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // An empty result keeps whatever wordList already holds.
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    // The list is refilled in place because the adapter holds this same list
                    // object.
                    wordList.clear();
                    wordList.addAll(list);
                    updateCurrentWord(0);

                }, e -> {
                    e.printStackTrace();
                });
    }
}
