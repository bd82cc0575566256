/*
 * Shows one stored text entry at a time from the local content rows tagged with type 1, with
 * controls to step to the next entry and to copy the current one. If the database has no type-1
 * rows when the screen opens, the presenter fetches JSON. queryJsonSuccess then tags each parsed
 * item with type 1, inserts the items and calls showList. When rows already exist, showList is
 * called directly. showList reads the rows on an io thread, refills contentList on the main thread
 * and selects index 0 through updateCurrentContent. The click handler and the loader share
 * contentList and currentIndex, and both click actions do nothing until the list has been filled.
 */
package com.prilania.new_love_1723.ui.mime.content;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityContentListBinding;
import com.prilania.new_love_1723.entitys.ContentEntity;
import com.prilania.new_love_1723.ui.adapter.ContentAdapter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;
import com.prilania.new_love_1723.ui.mime.main.MainView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 毒鸡汤
 */
public class ContentListActivity extends WrapperBaseActivity<ActivityContentListBinding, MainPresenter> implements MainView {
    /**
     * Backing list handed to the adapter. showList refills it in place rather than replacing it,
     * so the adapter keeps the same reference.
     */
    private List<ContentEntity> contentList;
    private ContentAdapter adapter;
    /**
     * Position in contentList of the entry on screen. It stays within 0..size-1 because it is only
     * set to 0 on load or advanced modulo the list size.
     */
    private int currentIndex = 0;

    @Override
    public void onInitDataComplete() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_content_list);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("毒鸡汤");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));

        contentList = new ArrayList<>();
        adapter = new ContentAdapter(mContext, contentList, R.layout.item_content);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);

        createPresenter(new MainPresenterImpl(this));
        // Type 1 marks the rows that belong to this screen. A zero count means nothing has been
        // downloaded yet, so the remote JSON is requested instead of reading the database.
        int count = DatabaseManager.getInstance(mContext).getContentDao().countByType(1);
        if(count==0){
            presenter.loadJson("http://resource.example/data/getOssUrlByDataId?dataId=LZFLNTIK1071499666232979456");
        }else{
            // Rows from an earlier download are reused, so the network is used only while the
            // table holds no type-1 rows.
            showList();
        }
    }

    @Override
    public void onClickCallback(View view) {
        // 数据尚未加载时不处理
        if (contentList.isEmpty()) {
            // Without this guard, the modulo below would divide by zero and get(currentIndex)
            // would throw on an empty list.
            return;
        }
        switch (view.getId()) {
            case R.id.iv_next:
                // 下一句：循环切换到下一个索引
                currentIndex = (currentIndex + 1) % contentList.size();
                // With 3 entries and currentIndex 2, the line above gives (2 + 1) % 3 = 0, so the
                // display wraps back to the first entry.
                updateCurrentContent(currentIndex);
                break;
            case R.id.iv_copy:
                // 复制当前内容
                ContentEntity current = contentList.get(currentIndex);
                // Copies the text of the entry at currentIndex, which is the entry last passed to
                // the adapter.
                ClipboardUtils.copyText(current.getContent());
                ToastUtils.showShort("复制成功");
                break;
        }
    }

    /**
     * 更新当前显示的内容
     */
    private void updateCurrentContent(int index) {
        // Keeps currentIndex in step with what the adapter shows, so a later copy or next uses the
        // same position. The index must already be valid for contentList.
        currentIndex = index;
        // 切换数据
        ContentEntity next = contentList.get(index);
        adapter.setCurrentData(next);
    }

    @Override
    public void queryJsonSuccess(String url, String json) {
        try {
            Gson gson = new Gson();
            // Gson decodes the JSON array into ContentEntity objects using the TypeToken's generic
            // type. Malformed JSON throws and is handled by the catch below.
            List<ContentEntity> list = gson.fromJson(json, new TypeToken<List<ContentEntity>>() {
            }.getType());
            // A null or empty parse result stores nothing, so the type-1 count stays 0 and the
            // download is requested again the next time the screen opens.
            if (list != null && !list.isEmpty()) {
                // 批量设置 type 值后写入数据库
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setType(1);
                }
                // Each item was tagged type 1 just above, and that tag is what countByType(1) and
                // queryByType(1) later match on.
                DatabaseManager.getInstance(mContext).getContentDao().insert(list);
                // Reloads from the database instead of showing the parsed list directly, so the
                // screen shows exactly what was stored.
                showList();
            }
        } catch (Exception e) {
            // Parse or insert failures are only logged. The list stays empty, and the click guard
            // keeps both buttons inert.
            e.printStackTrace();
        }
    }


    @Override
    public void hideLoading() {
        // Closes the loading dialog when the presenter reports that its request has finished.
        hideLoadingDialog();
    }

    public void showList() {
        // subscribeOn runs the query on an io thread. observeOn delivers the result on the main
        // thread, so contentList and the adapter are changed only there.
        Observable.create((ObservableOnSubscribe<List<ContentEntity>>) emitter -> {
                    //处理数据库查询逻辑（耗时操作）
                    List<ContentEntity> results = DatabaseManager.getInstance(mContext).getContentDao().queryByType(1);
                    emitter.onNext(results);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                //在主线程处理UI
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<List<ContentEntity>>() {
                            @Override
                            public void accept(List<ContentEntity> contents) throws Exception {
                                // A null or empty query result keeps whatever the list already
                                // held instead of clearing it.
                                if (contents != null && !contents.isEmpty()) {
                                    contentList.clear();
                                    contentList.addAll(contents);
                                    // Every reload restarts at the first entry.
                                    updateCurrentContent(0);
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
}
