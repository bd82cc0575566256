/*
 * Lists all love tests from the local database and opens StartTestActivity for the tapped one. On
 * a launch where the test table is empty, MainPresenterImpl fetches JSON from a remote address.
 * queryJsonSuccess then parses it with Gson, gives each test a random tested-count, stores the
 * rows and calls showList. When rows already exist, the network is skipped and showList reads the
 * table on an IO thread and fills the adapter on the main thread. testList is the list handed to
 * the adapter at construction and is refilled by showList.
 */
package com.prilania.new_love_1723.ui.mime.test;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityTestBinding;
import com.prilania.new_love_1723.entitys.TestEntity;
import com.prilania.new_love_1723.ui.adapter.TestListAdapter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;
import com.prilania.new_love_1723.ui.mime.main.MainView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestListActivity extends WrapperBaseActivity<ActivityTestBinding, MainPresenter> implements MainView {

    private TestListAdapter adapter;
    private List<TestEntity> testList;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Items arrive as Object and are cast to TestEntity, since this adapter is only ever
        // filled with TestEntity lists.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                StartTestActivity.start(mContext,(TestEntity) o);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        initToolBar("恋爱测试");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext,R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext,com.kwad.sdk.R.color.white));
        testList = new ArrayList<>();
        adapter = new TestListAdapter(mContext,testList,R.layout.item_test);
        binding.recyclerList.setLayoutManager(
                new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        binding.recyclerList.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList.setAdapter(adapter);
        // Must come before the count check below, which may call presenter.loadJson.
        createPresenter(new MainPresenterImpl(TestListActivity.this));
        // This count query runs directly on the calling thread, unlike the read in showList. A
        // count of 0 triggers the remote download; any stored rows are shown straight away.
        if(DatabaseManager.getInstance(mContext).getTestDao().getCount() == 0L){
            presenter.loadJson("http://resource.example/data/getOssUrlByDataId?dataId=LBBIPTFD1140652572483530752");
        }else{
            showList();
        }
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if(viewId == R.id.tv_input){
            skipAct(TestSearchActivity.class);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_test);
    }

    @Override
    public void onInitDataComplete() {

    }

    @Override
    public void queryJsonSuccess(String url, String json) {
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds TestEntity objects
            // rather than generic maps.
            List<TestEntity> tests = gson.fromJson(json, new TypeToken<List<TestEntity>>(){}.getType());
            if(tests!= null && !tests.isEmpty()){
                //随机假数据
                Random random = new Random();
                for (int i = 0; i < tests.size(); i++) {
                    // nextInt(9999) returns 0 to 9998, so each count lands in 1 to 9999. These
                    // values are saved with the rows and reused on later launches.
                    tests.get(i).setCount(random.nextInt(9999)+1);
                }
                // The insert completes before showList, so the read-back includes the new rows.
                DatabaseManager.getInstance(mContext).getTestDao().insert(tests);
                showList();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads every stored test off the main thread and touches testList and the adapter only on the
     * main thread. A null or empty result leaves the current list unchanged, and errors are only
     * printed.
     */
    public void showList(){
        Observable.create(new ObservableOnSubscribe<List<TestEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<TestEntity>> emitter) throws Throwable {
                emitter.onNext(DatabaseManager.getInstance(mContext).getTestDao().getAll());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TestEntity>>() {
                    @Override
                    public void accept(List<TestEntity> data) throws Exception {
                        if (data != null && !data.isEmpty()) {
                            testList.clear();
                            testList.addAll(data);
                            adapter.addAllAndClear(testList);
                        }
                    }
                }, error -> error.printStackTrace());
    }
}
