/*
 * Shows one category of emojis in a three-column grid and opens a detail screen when an item is
 * tapped. On first load it checks the local emoji table: if the table is empty, it asks the
 * presenter to fetch JSON, and queryJsonSuccess parses that JSON, stores it and then calls
 * showList. If the table already has rows, it calls showList directly. showList reads every stored
 * row on an IO thread, keeps those whose type fits this fragment's category, and hands the result
 * to the adapter on the main thread. The category comes from the arguments that newInstance sets.
 */
package com.prilania.new_love_1723.ui.mime.emoji.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraEmojiBinding;
import com.prilania.new_love_1723.entitys.EmojiEntity;
import com.prilania.new_love_1723.ui.adapter.EmojiAdapter;
import com.prilania.new_love_1723.ui.mime.emoji.EmojiDetailActivity;
import com.prilania.new_love_1723.ui.mime.main.MainView;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragment extends BaseFragment<FraEmojiBinding, MainPresenter> implements MainView {
    /**
     * The same list object is given to the adapter in initView, and showList refills it in place.
     */
    private List<EmojiEntity> emojiList;
    private EmojiAdapter adapter;
    /**
     * Read from the arguments in initView; its value is either "hot" or "recommend", as passed by
     * the list screen, and selects the filter in showList.
     */
    private String emojiType;
    private static final String ARG_TYPE = "type";
    /**
     * Creating the fragment through this factory is required, because initView reads the type from
     * these arguments.
     */
    public static EmojiFragment newInstance(String type) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The adapter must already exist here, which assumes initView has run before bindEvent.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object entity) {
                EmojiDetailActivity.start(mContext,(EmojiEntity)entity);
            }
        });
    }
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    public void initView() {
        // Throws if the fragment was built without arguments, that is, not through newInstance.
        emojiType = getArguments().getString(ARG_TYPE);
        emojiList = new ArrayList<>();
        adapter = new EmojiAdapter(mContext,emojiList,R.layout.item_avatar);
        binding.recyclerList.setLayoutManager(new GridLayoutManager(mContext,3));
        binding.recyclerList.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList.setAdapter(adapter);
        // The presenter has to be created before the loadJson call below uses it.
        createPresenter(new MainPresenterImpl(this));
        // A count of zero means nothing has been stored yet, so data comes from the network;
        // otherwise the stored rows are shown with no network call.
        if (DatabaseManager.getInstance(mContext).getEmojiDao().count() == 0){
            //从网络获取
            presenter.loadJson("http://resource.datahost.example/data/getOssUrlByDataId"+"?dataId="+"NANSTKTU1034109911979798528");
        }else{
            showList();
        }
    }
    @Override
    public void queryJsonSuccess(String url, String json) {
        try {
            List<EmojiEntity> list = new Gson().fromJson(json, new TypeToken<List<EmojiEntity>>(){}.getType());
            if (list != null && !list.isEmpty()){
                DatabaseManager.getInstance(mContext).getEmojiDao().insert(list);
                //展示
                showList();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void showList(){
        // The database is read inside the Observable, and subscribeOn(Schedulers.io()) moves that
        // read off the main thread.
        Observable.create((ObservableEmitter<List<EmojiEntity>> emitter) -> {
            List<EmojiEntity> allEmojis = DatabaseManager.getInstance(mContext).getEmojiDao().getAll();
            List<EmojiEntity> filtered = new ArrayList<>();
            // For example, a row whose type is "推荐" appears only on the "recommend" page, while
            // rows of type "可爱" or "搞笑" appear on the "hot" page.
            if ("recommend".equals(emojiType)){
                for (EmojiEntity entity:allEmojis){
                    if ("推荐".equals(entity.getType())){
                        filtered.add(entity);
                    }
                }
            }else if ("hot".equals(emojiType)){
                for (EmojiEntity entity:allEmojis){
                    String type = entity.getType();
                    if ("可爱".equals(type) || "搞笑".equals(type)){
                        filtered.add(entity);
                    }
                }
            }
            // An empty list is still emitted when no row matches or the key is unknown.
            emitter.onNext(filtered);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(entities -> {
                    // An empty result changes nothing, so the grid keeps whatever it showed
                    // before.
                    if (entities != null && !entities.isEmpty()){
                        emojiList.clear();
                        emojiList.addAll(entities);
                        adapter.addAllAndClear(emojiList);
                    }
                },Throwable::printStackTrace);
    }
    @Override
    public void onInitDataComplete() {
    }
    @Override
    public void onClickCallback(View view) {
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_emoji;
    }
}
