/*
 * Searches stored term rows by keyword and lists the matches, switching between a list view and an
 * empty-result view. Typing only toggles the clear button and empties the list when the text is
 * blank. The query runs only when the search button is tapped. showList reads the database on an
 * io thread and updates termsList and the visible layer on the main thread. When the adapter
 * reports a changed collect status, the entity is written back on an io thread.
 */
package com.prilania.new_love_1723.ui.mime.content;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivitySentenceSearchBinding;
import com.prilania.new_love_1723.entitys.TermsEntity;
import com.prilania.new_love_1723.ui.adapter.SentenceAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 句子搜索界面
 */
public class SentenceSearchActivity extends WrapperBaseActivity<ActivitySentenceSearchBinding, BasePresenter> {
    /**
     * Holds the latest search results. It is cleared when the input becomes blank and replaced on
     * each non-empty search.
     */
    private List<TermsEntity> termsList;
    /**
     * Created in initView. bindEvent registers a listener on it, so initView must have run before
     * bindEvent.
     */
    private SentenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_sentence_search);
    }

    @Override
    public void bindEvent() {
        // Also clicks from the clear and search views are routed to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        // A result's collect toggle is saved on the io thread, as in PyqSentenceFragment.
        adapter.setOnCollectStatusChangeListener(entity -> Observable.create((ObservableOnSubscribe<Void>) emitter -> {
                    DatabaseManager.getInstance(mContext).getTermsDao().update(entity);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    public void initView() {
        // The same list instance is given to the adapter and later cleared or refilled in place.
        termsList = new ArrayList<>();
        adapter = new SentenceAdapter(mContext, termsList, R.layout.item_sentence);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds 16 units of spacing between result rows.
        binding.recyclerList.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList.setAdapter(adapter);

        initEditTextWatcher();
    }

    /**
     * 初始化输入框文本变化监听
     */
    private void initEditTextWatcher() {
        // The watcher only updates the clear button and the blank-input case. It never starts a
        // search.
        binding.tvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // For example, typing "a" gives length 1 and shows the clear button. Deleting it gives
            // length 0 and hides the button again.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 输入框有内容时显示清除按钮，否则隐藏
                binding.ivClear.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入框内容为空时清空列表
                if (editable.toString().trim().isEmpty()) {
                    // Text that is only spaces also counts as blank here because of trim, even
                    // though the clear button stays visible for it. The list and empty views keep
                    // the visibility set by the last search.
                    termsList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // 初始化状态
        binding.ivClear.setVisibility(View.GONE);
    }

    /**
     * 视图点击事件处理
     */
    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            // Setting empty text fires the watcher, which hides the button and clears the results
            // list.
            binding.tvInput.setText("");
            binding.ivClear.setVisibility(View.GONE);
        } else if (id == R.id.iv_search) {
            // The keyword is trimmed, so input that is only spaces reaches showList as an empty
            // string and is ignored.
            String keyword = binding.tvInput.getText().toString().trim();
            showList(keyword);
        }
    }

    /**
     * 根据关键词搜索并展示列表
     */
    public void showList(String keyword) {
        // Empty keywords skip the query entirely and leave the current results and views
        // unchanged.
        if(keyword.isEmpty()){
            return;
        }
        // subscribeOn puts the keyword query on an io thread. observeOn brings the result back to
        // the main thread for the list and view changes.
        Observable.create((ObservableOnSubscribe<List<TermsEntity>>) emitter -> {
                    //处理数据库查询逻辑（耗时操作）
                    List<TermsEntity> results = DatabaseManager.getInstance(mContext).getTermsDao().searchByKeyword(2, keyword);
                    // The first argument 2 is passed to searchByKeyword together with the trimmed
                    // keyword.
                    emitter.onNext(results);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                //在主线程处理UI
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<List<TermsEntity>>() {
                            @Override
                            public void accept(List<TermsEntity> results) throws Exception {
                                if (results != null && !results.isEmpty()) {
                                    //有结果：更新数据+显示列表
                                    termsList.clear();
                                    // termsList is rebuilt from the new results before it is
                                    // handed to the adapter.
                                    termsList.addAll(results);
                                    adapter.addAllAndClear(termsList);
                                    updateResultUI(true); // 显示列表层
                                } else {
                                    // With no matches, termsList is not cleared. It only becomes
                                    // hidden behind the empty view.
                                    updateResultUI(false); // 显示空提示层
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 异常处理
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * 更新结果区域UI显示（列表层/空提示层）
     *
     * @param showList true显示列表层，false显示空提示层
     */
    private void updateResultUI(boolean showList) {
        // The list and the empty view are set to opposite visibilities, so exactly one of them
        // shows after each search.
        binding.recyclerList.setVisibility(showList ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setVisibility(showList ? View.GONE : View.VISIBLE);
    }
}
