/*
 * Searches stored love tests by keyword and opens StartTestActivity for a chosen result. The
 * screen toggles between a hot-search panel of three suggestions and a results area. showHotSearch
 * switches panels, showList runs the DAO search on an IO thread, and updateResultUI chooses
 * between the list and the empty message. The text watcher keeps the clear button in step with the
 * input and returns to the hot panel whenever the input becomes blank.
 */
package com.prilania.new_love_1723.ui.mime.test;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityTestSearchBinding;
import com.prilania.new_love_1723.entitys.TestEntity;
import com.prilania.new_love_1723.ui.adapter.TestListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TestSearchActivity extends WrapperBaseActivity<ActivityTestSearchBinding, BasePresenter> {

    /**
     * Refilled on each successful search. It is also cleared directly by the text watcher,
     * followed by notifyDataSetChanged on the adapter built with this same list.
     */
    private List<TestEntity> testList;
    private TestListAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                StartTestActivity.start(mContext,(TestEntity) o);
            }
        });
    }

    @Override
    public void initView() {
        testList = new ArrayList<>();
        adapter = new TestListAdapter(mContext,testList,R.layout.item_test);
        binding.recyclerList.setLayoutManager(
                new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        binding.recyclerList.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList.setAdapter(adapter);
        initEditTextWatcher();
        // The screen starts in the hot-search state with the results area hidden.
        showHotSearch(true);
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        // Setting empty text also fires the watcher. Its afterTextChanged sees blank input, clears
        // the results and brings back the hot panel.
        if(viewId == R.id.iv_clear){
            binding.tvInput.setText("");
            binding.ivClear.setVisibility(View.GONE);
        }else if(viewId == R.id.iv_search){
            String keyword = binding.tvInput.getText().toString().trim();
            showList(keyword);
        }else if(viewId == R.id.tv_content1){
            String keyword = binding.tvContent1.getText().toString().trim();
            binding.tvInput.setText(keyword);
            showList(keyword);
        }else if(viewId == R.id.tv_content2){
            String keyword = binding.tvContent2.getText().toString().trim();
            binding.tvInput.setText(keyword);
            showList(keyword);
        }else if(viewId == R.id.tv_content3){
            String keyword = binding.tvContent3.getText().toString().trim();
            binding.tvInput.setText(keyword);
            showList(keyword);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_test_search);
    }

    private void initEditTextWatcher() {
        binding.tvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入文字时显示清除按钮
                binding.ivClear.setVisibility(
                        s.length() > 0 ? View.VISIBLE : View.GONE
                );
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is trimmed, so input of only spaces also resets the screen.
                // onTextChanged uses the raw length, so spaces alone still show the clear button.
                if (s.toString().trim().isEmpty()) {
                    testList.clear();
                    adapter.notifyDataSetChanged();
                    showHotSearch(true);
                }
            }
        });

        // 初始化UI状态
        binding.ivClear.setVisibility(View.GONE);
    }

    /**
     * true shows the hint label and suggestions and hides the result container; false does the
     * reverse. The empty message is hidden either way and is left for updateResultUI to show.
     */
    private void showHotSearch(boolean show) {
        binding.textView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.containerHot.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.container.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Every caller passes a trimmed, non-null keyword. An empty keyword shows the hot panel
     * instead of querying.
     */
    public void showList(String keyword){
        if(keyword.isEmpty()){
            showHotSearch(true);
            return;
        }
        showHotSearch(false);
        Observable.create(new ObservableOnSubscribe<List<TestEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<TestEntity>> emitter) throws Throwable {
                // The query runs on the IO scheduler; which stored fields match the keyword is
                // decided by the DAO's search.
                emitter.onNext(DatabaseManager.getInstance(mContext).getTestDao().search(keyword));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TestEntity>>() {
                    @Override
                    public void accept(List<TestEntity> data) throws Exception {
                        // A null or empty result keeps the old items in testList but hides the
                        // list and shows the empty message. Errors from the query are only
                        // printed.
                        if (data != null && !data.isEmpty()) {
                            testList.clear();
                            testList.addAll(data);
                            adapter.addAllAndClear(testList);
                            // 显示列表
                            updateResultUI(true);
                        } else {
                            // 显示空状态
                            updateResultUI(false);
                        }
                    }
                }, error -> error.printStackTrace());
    }

    /**
     * true shows the list and hides the empty message; false shows only the empty message.
     */
    private void updateResultUI(boolean hasResults) {
        binding.recyclerList.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setVisibility(hasResults ? View.GONE : View.VISIBLE);
    }
}
