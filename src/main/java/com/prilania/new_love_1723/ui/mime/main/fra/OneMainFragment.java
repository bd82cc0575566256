/*
 * Home page showing up to nine avatars in a three-column grid, plus shortcut views that open other
 * screens. `initView` builds the grid, creates the presenter, and checks the local avatar table.
 * If the table is empty it asks the presenter to load JSON; the presenter answers through
 * `queryJsonSuccess`, which parses with Gson, inserts into the database, then calls `showList`.
 * Otherwise `showList` runs directly, querying on an IO thread and swapping `avatarList` contents
 * on the main thread. The fragment and adapter share `avatarList`.
 */
package com.prilania.new_love_1723.ui.mime.main.fra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageId;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraMain01Binding;
import com.prilania.new_love_1723.entitys.AvatarEntity;
import com.prilania.new_love_1723.ui.adapter.AvatarAdapter;
import com.prilania.new_love_1723.ui.mime.avatar.AvatarDetailActivity;
import com.prilania.new_love_1723.ui.mime.avatar.AvatarListActivity;
import com.prilania.new_love_1723.ui.mime.chat.ChatSearchActivity;
import com.prilania.new_love_1723.ui.mime.chat.TypeDetailActivity;
import com.prilania.new_love_1723.ui.mime.content.ContentListActivity;
import com.prilania.new_love_1723.ui.mime.content.PyqSentenceActivity;
import com.prilania.new_love_1723.ui.mime.content.ReplyListActivity;
import com.prilania.new_love_1723.ui.mime.content.TermsListActivity;
import com.prilania.new_love_1723.ui.mime.emoji.EmojiListActivity;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;
import com.prilania.new_love_1723.ui.mime.main.MainView;
import com.prilania.new_love_1723.ui.mime.test.TestListActivity;
import com.prilania.new_love_1723.ui.mime.word.WordActivity;
import com.prilania.new_love_1723.ui.mime.zodiac.ZodiacCompatibilityActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class OneMainFragment extends BaseFragment<FraMain01Binding, MainPresenter> implements MainView {

    private List<AvatarEntity> avatarList;
    private AvatarAdapter adapter;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK){
                result.getData();
            }
        }
    });
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // `adapter` is created in `initView`, so this needs `initView` to have run first or it
        // throws a `NullPointerException`.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object entity) {
                // The cast holds because the adapter is built only from `AvatarEntity` items.
                AvatarEntity item = (AvatarEntity) entity;
                AvatarDetailActivity.start(mContext, item);
            }
        });
    }
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
    @Override
    public void initView() {
        avatarList = new ArrayList<AvatarEntity>();
        adapter = new AvatarAdapter(mContext, avatarList, R.layout.item_avatar);
        // Three columns; with `showList` capped at nine items the grid shows at most three full
        // rows.
        binding.recyclerAvatarList.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerAvatarList.addItemDecoration(new ItemDecorationPading(14));
        binding.recyclerAvatarList.setAdapter(adapter);
        // The presenter must exist before `presenter.loadJson` below.
        createPresenter(new MainPresenterImpl(this));
        // The count is read on the calling thread. Once the table has any row, later runs skip the
        // remote load and read locally.
        if (DatabaseManager.getInstance(mContext).getAvatarDao().getCount() == 0){
            String url = "http://resource.example/data/getOssUrlByDataId?dataId=ZZUFNDUY1013172310041178112";
            presenter.loadJson(url);
        } else {
            showList();
        }
        // `CoreManager` fills `container5` with content of its own for this activity.
        CoreManager.getInstance().loadIntoContainer(getActivity(), binding.container5);

    }
    /**
     * Suppressed because a `switch` on `R.id` values is flagged when resource ids are not
     * compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_search:
            case R.id.tv_input:
                skipAct(ChatSearchActivity.class);
                break;
            case R.id.tv_chp:
                skipAct(TermsListActivity.class);
                break;
            case R.id.tv_hf:
                skipAct(ReplyListActivity.class);
                break;
            case R.id.tv_jt:
                skipAct(ContentListActivity.class);
                break;
            case R.id.tv_bqb:
                skipAct(EmojiListActivity.class);
                break;
            case R.id.tv_test:
                skipAct(TestListActivity.class);
                break;
            case R.id.tv_qh:
                skipAct(WordActivity.class);
                break;
            // Two text views and an image share a target, so the whole card opens the same screen.
            case R.id.textView1:
            case R.id.textView2:
            case R.id.iv_img1:
                skipAct(PyqSentenceActivity.class);
                break;
            case R.id.textView3:
            case R.id.textView4:
            case R.id.iv_img2:
                skipAct(ZodiacCompatibilityActivity.class);
                break;
            case R.id.tv_hs:
                // Opens `TypeDetailActivity` with a fixed pair of strings rather than a class
                // jump.
                TypeDetailActivity.start(mContext, "恋爱调情", "恋爱话术");
                break;
            case R.id.tv_more:
                // "More" and the couples shortcut both open `AvatarListActivity`, differing only
                // in the title and category strings passed.
                AvatarListActivity.start(mContext, "更多头像", "全部");
                break;
            case R.id.tv_tx:
                AvatarListActivity.start(mContext, "情侣头像", "情侣头像");
                break;
            default:
                break;
        }
    }
    /**
     * Left empty; this page does nothing when the view's data init completes.
     */
    @Override
    public void onInitDataComplete() {
    }
    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageShow(getActivity(), PageId.ONE_MAIN);
    }
    @Override
    public void queryJsonSuccess(String url, String json) {
        try {
            // `TypeToken` keeps the generic `List<AvatarEntity>` type so Gson builds
            // `AvatarEntity` objects rather than maps.
            Type type = new TypeToken<List<AvatarEntity>>(){}.getType();
            List<AvatarEntity> jsonList = new Gson().fromJson(json, type);
            // On null or empty JSON nothing is inserted and the grid stays empty; the table then
            // still counts 0, so the next `initView` loads again.
            if (jsonList != null && !jsonList.isEmpty()) {
                DatabaseManager.getInstance(mContext).getAvatarDao().insert(jsonList);
                showList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showList() {
        Observable.create((ObservableOnSubscribe<List<AvatarEntity>>) emitter -> {
            // Runs on the IO scheduler; 9 matches three rows of the three-column grid.
            List<AvatarEntity> entityList = DatabaseManager.getInstance(mContext).getAvatarDao().queryList(9);
            emitter.onNext(entityList);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> {
                    // An empty query result keeps whatever the grid already shows instead of
                    // clearing it.
                    if (params != null && !params.isEmpty()) {
                        avatarList.clear();
                        avatarList.addAll(params);
                        // Clears and refills the adapter with the new items.
                        adapter.addAllAndClear(avatarList);
                    }
                }, Throwable::printStackTrace);
    }
}
