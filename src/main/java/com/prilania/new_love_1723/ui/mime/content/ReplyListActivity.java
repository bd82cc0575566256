/*
 * Presents stored content rows tagged with type 2 one at a time, with next and copy controls. The
 * flow mirrors the type-1 list screen, and the type tag keeps the two screens' rows apart in the
 * shared table. On opening, the type-2 count decides between a presenter JSON request and a direct
 * database read. A successful download is tagged, inserted and then reread. Each path ends in
 * showList, which loads the rows off the main thread and shows the first one. The click handler
 * depends on contentList being non-empty and on currentIndex lying inside it.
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
import com.prilania.new_love_1723.databinding.ActivityReplyListBinding;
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
 * @Description 神回复
 */
public class ReplyListActivity extends WrapperBaseActivity<ActivityReplyListBinding, MainPresenter> implements MainView {
    /**
     * Shared with the adapter by reference and refilled in place, so it must not be reassigned
     * after initView.
     */
    private List<ContentEntity> contentList;
    private ContentAdapter adapter;
    /**
     * Index of the displayed entry. It is reset to 0 on every load and only moves forward with
     * wraparound.
     */
    private int currentIndex = 0;

    @Override
    public void onInitDataComplete() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_reply_list);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("神回复");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));

        contentList = new ArrayList<>();
        adapter = new ContentAdapter(mContext, contentList, R.layout.item_content);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);

        createPresenter(new MainPresenterImpl(this));
        // Counts only type-2 rows. Rows stored by other screens with other type values do not stop
        // this download.
        int count = DatabaseManager.getInstance(mContext).getContentDao().countByType(2);
        if(count==0){
            presenter.loadJson("http://resource.example/data/getOssUrlByDataId?dataId=PMEJCPYY1076592629850058752");
        }else{
            // Existing type-2 rows are shown without contacting the network.
            showList();
        }
    }

    @Override
    public void onClickCallback(View view) {
        // 数据尚未加载时不处理
        if (contentList.isEmpty()) {
            // On an empty list, the modulo below would be a division by zero and get would throw,
            // so both actions wait for data.
            return;
        }
        switch (view.getId()) {
            case R.id.iv_next:
                // 下一句：循环切换到下一个索引
                currentIndex = (currentIndex + 1) % contentList.size();
                // For 4 entries at index 3, (3 + 1) % 4 = 0, so the next tap returns to the first
                // entry.
                updateCurrentContent(currentIndex);
                break;
            case R.id.iv_copy:
                // 复制当前内容
                ContentEntity current = contentList.get(currentIndex);
                // Copies the entry at currentIndex, which is the entry last passed to the adapter.
                ClipboardUtils.copyText(current.getContent());
                ToastUtils.showShort("复制成功");
                break;
        }
    }

    /**
     * 更新当前显示的内容
     */
    private void updateCurrentContent(int index) {
        // Storing the index here keeps the copy action pointing at the entry the adapter was
        // given.
        currentIndex = index;
        // Callers pass 0 after a non-empty load or an index already reduced modulo the size, so
        // this get stays in range.
        ContentEntity next = contentList.get(index);
        adapter.setCurrentData(next);
    }

    @Override
    public void queryJsonSuccess(String url, String json) {
        try {
            Gson gson = new Gson();
            // The TypeToken carries the List<ContentEntity> generic type to Gson. Bad JSON throws
            // into the catch below.
            List<ContentEntity> list = gson.fromJson(json, new TypeToken<List<ContentEntity>>() {
            }.getType());
            // A null or empty parse writes nothing, so the next open finds a zero count and
            // requests the data again.
            if (list != null && !list.isEmpty()) {
                // 批量设置 type 值后写入数据库
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setType(2);
                }
                // The items carry type 2 from the loop above, which lets countByType(2) and
                // queryByType(2) find them.
                DatabaseManager.getInstance(mContext).getContentDao().insert(list);
                // The rows are reread from the database, so what is shown matches what was stored.
                showList();
            }
        } catch (Exception e) {
            // Errors are only printed. The screen stays empty and the buttons stay inert through
            // the click guard.
            e.printStackTrace();
        }
    }


    @Override
    public void hideLoading() {
        // Called by the presenter to close the loading dialog once its request completes.
        hideLoadingDialog();
    }

    public void showList() {
        // subscribeOn moves the query to an io thread, and observeOn returns the result to the
        // main thread before any list or adapter change.
        Observable.create((ObservableOnSubscribe<List<ContentEntity>>) emitter -> {
                    List<ContentEntity> results = DatabaseManager.getInstance(mContext).getContentDao().queryByType(2);
                    emitter.onNext(results);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                //在主线程处理UI
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<List<ContentEntity>>() {
                            @Override
                            public void accept(List<ContentEntity> contents) throws Exception {
                                // A null or empty result leaves the current list and selection as
                                // they were.
                                if (contents != null && !contents.isEmpty()) {
                                    contentList.clear();
                                    contentList.addAll(contents);
                                    // A refreshed list always starts at its first entry.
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
