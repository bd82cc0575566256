/*
 * Shows one stored phrase at a time from the type-1 group of TermsEntity rows, and lets the user
 * copy it or step to the next one. On start it counts the type-1 rows. With none, it asks the
 * presenter to load JSON, and queryJsonSuccess parses the reply, tags every item as type 1,
 * inserts the items and calls showList. showList reads the rows on an IO thread, then refills
 * termsList and shows index 0 on the main thread. The click handler reads termsList and
 * currentIndex, so copy and next do nothing until a load has filled the list.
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
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityTermsListBinding;
import com.prilania.new_love_1723.entitys.TermsEntity;
import com.prilania.new_love_1723.ui.adapter.TermsAdapter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TermsListActivity extends WrapperBaseActivity<ActivityTermsListBinding, MainPresenter> implements MainView {

    /**
     * Built over termsList, but the item on screen is chosen through setCurrentData, not by list
     * position.
     */
    private TermsAdapter adapter;
    private List<TermsEntity> termsList;
    /**
     * Position in termsList of the shown item. The modulo in the next branch keeps it in
     * 0..size-1, and every successful reload resets it to 0.
     */
    private int currentIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_terms_list);
    }

    @Override
    public void initView() {
        initToolBar("彩虹屁");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));

        termsList = new ArrayList<>();
        adapter = new TermsAdapter(mContext, termsList, R.layout.item_content);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);

        // The presenter must exist before loadJson is called a few lines below.
        createPresenter(new MainPresenterImpl(this));

        // 检查是否已有数据
        int count = DatabaseManager.getInstance(mContext).getTermsDao().countByType(1);
        if (count == 0) {
            // 第一次使用，从API获取数据
            presenter.loadJson("http://resource.datahost.example/data/getOssUrlByDataId?dataId=HKMJFMRU1071499722541510656");
        } else {
            // 已有数据，直接显示
            showList();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_copy) {
            CoreManager.getInstance().runAction(this, new CoreManager.ActionCallback() {
                @Override
                public void onContinue() {
                    // Stops get(currentIndex) from running before any data has arrived.
                    if (termsList.isEmpty()) {
                        return;
                    }
                    // 获取当前显示的数据内容
                    String currentContent = termsList.get(currentIndex).getCt();
                    ClipboardUtils.copyText(currentContent);
                    ToastUtils.showShort("复制成功");
                }
            });

        } else if (viewId == R.id.iv_next && !termsList.isEmpty()) {
            // 下一个无极限逻辑：循环显示数据
            currentIndex = (currentIndex + 1) % termsList.size();
            updateCurrentContent(currentIndex);
        }
    }

    private void updateCurrentContent(int index) {
        // The index is stored so that later copy clicks read the same item the adapter shows.
        currentIndex = index;
        TermsEntity currentItem = termsList.get(currentIndex);
        adapter.setCurrentData(currentItem);
    }


    @Override
    public void onInitDataComplete() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryJsonSuccess(String tag, String json) {
        // Parse or insert failures are only printed. The list then stays empty and the index stays
        // 0.
        try {
            Gson gson = new Gson();
            List<TermsEntity> items = gson.fromJson(json, new TypeToken<List<TermsEntity>>() {}.getType());

            if (items != null && !items.isEmpty()) {
                // 设置类型为1
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setType(1);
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
        // The database read runs on an IO thread, and the result is applied on the main thread
        // because it touches the adapter.
        Observable.create((ObservableOnSubscribe<List<TermsEntity>>) emitter -> {
            List<TermsEntity> list = DatabaseManager.getInstance(mContext).getTermsDao().queryByType(1);
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // An empty or null result keeps the previous list and index unchanged.
                    if (list != null && !list.isEmpty()) {
                        termsList.clear();
                        termsList.addAll(list);
                        // 初始化显示第一项
                        updateCurrentContent(0);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
