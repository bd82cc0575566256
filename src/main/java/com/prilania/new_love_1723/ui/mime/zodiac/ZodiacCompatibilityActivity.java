/*
 * Lets the user pick two zodiac signs from popup lists, shows each sign's icon, name and date
 * range, and once both are set stores a history row and opens ZodiacResultActivity with both
 * names. Past pairings are read from the database on an IO thread in showList, which runs from
 * initView and again from every onResume so new entries appear after the result screen closes.
 * Tapping a history item reopens the result for that stored pair without adding a new row.
 * Matching data is downloaded only when its table is empty; queryJsonSuccess then adds a
 * whitespace-free name to each entry and inserts them.
 */
package com.prilania.new_love_1723.ui.mime.zodiac;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.lxj.xpopup.XPopup;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityZodiacCompatibilityBinding;
import com.prilania.new_love_1723.entitys.HomeCategoryType;
import com.prilania.new_love_1723.entitys.ZodiacHistoryEntity;
import com.prilania.new_love_1723.entitys.ZodiacMatchingEntity;
import com.prilania.new_love_1723.ui.adapter.ZodiacHistoryAdapter;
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

public class ZodiacCompatibilityActivity extends WrapperBaseActivity<ActivityZodiacCompatibilityBinding, MainPresenter> implements MainView {
    /**
     * Null until chosen; analysis starts only when both firstZodiac and secondZodiac are non-null.
     */
    private String firstZodiac;
    private String secondZodiac;
    private ZodiacHistoryAdapter adapter;
    /**
     * Holds the last query result; the adapter was built with its own empty list and is refilled
     * from this one through addAllAndClear.
     */
    private List<ZodiacHistoryEntity> historyList;

    /**
     * 分析星座匹配度
     */
    private void analyzeZodiacMatch() {
        // 创建启动结果界面的Intent
        Intent intent = new Intent(mContext, ZodiacResultActivity.class);
        // 传递第一个星座数据
        intent.putExtra("firstZodiac", firstZodiac);
        // 传递第二个星座数据
        intent.putExtra("secondZodiac", secondZodiac);
        // The row is stored before the result screen starts, so onResume finds it when the user
        // comes back.
        insertHistory();
        // 启动结果界面
        startActivity(intent);
    }


    /**
     * 获取图片资源的ID
     *
     * @param imageName 图片名称
     * @return 图片ID
     */
    private int getResourceId(String imageName) {
        // getIdentifier returns 0 when no mipmap with that name exists in this package.
        return getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
    }

    /**
     * 处理星座选择的通用逻辑
     *
     * @param type  选择类型（first/second）
     * @param index 选择索引
     */
    private void handleSelection(String type, int index) {
        // index is the popup position, which lines up with ZODIAC_NAMES and DATE_RANGES because
        // showZodiacSelection builds its items from them in the same order.
        String zodiacName = HomeCategoryType.ZODIAC_NAMES.get(index);
        String dateRange = HomeCategoryType.DATE_RANGES.get(index);

        if ("first".equals(type)) {
            firstZodiac = zodiacName;
            updateZodiacViews(zodiacName, dateRange, binding.ivStart, binding.ivStart1, binding.tvStart, binding.tvStartTime);
        } else {
            secondZodiac = zodiacName;
            updateZodiacViews(zodiacName, dateRange, binding.ivEnd, binding.ivEnd1, binding.tvEnd, binding.tvEndTime);
        }

        // 两个星座都选择后执行匹配分析
        if (firstZodiac != null && secondZodiac != null) {
            analyzeZodiacMatch();
        }
    }

    /**
     * 从数据库加载历史记录并更新列表显示
     */
    private void showList() {
        Observable.create((ObservableOnSubscribe<List<ZodiacHistoryEntity>>) emitter -> {
            // 从数据库获取历史记录
            List<ZodiacHistoryEntity> list = DatabaseManager.getInstance(mContext)
                    .getZodiacHistoryEntityDao()
                    .queryList(10);
            emitter.onNext(list);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ZodiacHistoryEntity>>() {
                    @Override
                    public void accept(List<ZodiacHistoryEntity> list) throws Exception {
                        boolean isEmpty = list == null || list.isEmpty();
                        // 根据数据是否为空切换显示/隐藏状态
                        binding.tvEmptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                        binding.recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                        // An empty result only switches visibility; the adapter keeps its previous
                        // items.
                        if (isEmpty) {
                            return;
                        }
                        // 更新适配器数据
                        historyList.clear();
                        historyList.addAll(list);
                        adapter.addAllAndClear(historyList);
                    }
                });
    }

    /**
     * 显示星座选择弹窗
     *
     * @param type 选择类型（first/second）
     */
    private void showZodiacSelection(String type) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < HomeCategoryType.ZODIAC_NAMES.size(); i++) {
            // Each label joins a name and its date range with full-width parentheses; the two
            // lists must stay index-aligned.
            items.add(HomeCategoryType.ZODIAC_NAMES.get(i) +
                    "（" + HomeCategoryType.DATE_RANGES.get(i) + "）");
        }
        new XPopup.Builder(mContext)
                .asCenterList("请选择星座",
                        items.toArray(new String[0]),
                        (index, text) -> handleSelection(type, index))
                .show();
    }

    /**
     * 更新星座相关视图
     *
     * @param zodiac     星座名称
     * @param dateRange  日期范围
     * @param iconStart  起始星座图标
     * @param iconEnd    结束星座图标
     * @param nameView   名称文本视图
     * @param dateView   日期文本视图
     */
    private void updateZodiacViews(String zodiac, String dateRange,
                                   View iconStart, View iconEnd,
                                   TextView nameView, TextView dateView) {
        // Requires ZODIAC_NAMES to be in the same order as the HomeCategoryType constants, since
        // the index picks the enum value. An unknown name hides both icons and leaves the texts
        // unchanged.
        int index = HomeCategoryType.ZODIAC_NAMES.indexOf(zodiac);
        if (index == -1) {
            iconStart.setVisibility(View.GONE);
            iconEnd.setVisibility(View.GONE);
            return;
        }
        HomeCategoryType type = HomeCategoryType.values()[index];
        int startIconRes = type.getBgId();
        int endIconRes = type.getBgId();
        // A resource id of 0 means no drawable, so the view is hidden rather than given an empty
        // image.
        if (startIconRes != 0) {
            ((ImageView) iconStart).setImageResource(startIconRes);
            iconStart.setVisibility(View.VISIBLE);
        } else {
            iconStart.setVisibility(View.GONE);
        }

        if (endIconRes != 0) {
            ((ImageView) iconEnd).setImageResource(endIconRes);
            iconEnd.setVisibility(View.VISIBLE);
        } else {
            iconEnd.setVisibility(View.GONE);
        }
        nameView.setText(zodiac);
        dateView.setText(dateRange);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position, Object item) {
                ZodiacHistoryEntity entity = (ZodiacHistoryEntity) item;
                Intent intent = new Intent(mContext, ZodiacResultActivity.class);
                // Opens the result from the stored pair without calling insertHistory, so
                // revisiting adds no history.
                intent.putExtra("firstZodiac", entity.getStart());
                intent.putExtra("secondZodiac", entity.getEnd());
                startActivity(intent);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();

    }

    @Override
    public void initView() {
        //设置tooBar
        initToolBar("星座配对");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        //设置textview字体颜色
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));
        // INVISIBLE keeps the icons' layout space until a sign is chosen.
        binding.ivStart.setVisibility(View.INVISIBLE);
        binding.ivEnd.setVisibility(View.INVISIBLE);
        historyList = new ArrayList<>();
        adapter = new ZodiacHistoryAdapter(mContext, new ArrayList<>(), R.layout.item_zodiac);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(16));
        binding.recycler.setAdapter(adapter);
        createPresenter(new MainPresenterImpl(this));
        long entityCount = DatabaseManager.getInstance(mContext)
                .getZodiacMatchingEntityDao()
                .count();
        // Seed data is fetched only when the matching table is empty; showList runs regardless
        // because history does not depend on it.
        if (entityCount == 0) {
            presenter.loadJson("http://resource.content-host.example/data/getOssUrlByDataId?dataId=CFYHKIKX1090329790629818368");
        }
        showList();
        CoreManager.getInstance().attachToContainer(this, binding.container5);
    }

    public void insertHistory() {
        ZodiacHistoryEntity historyEntity = new ZodiacHistoryEntity();
        // Time is stored in milliseconds since the epoch.
        historyEntity.setTime(System.currentTimeMillis());
        historyEntity.setStart(firstZodiac);
        historyEntity.setEnd(secondZodiac);
        List<String> names = HomeCategoryType.ZODIAC_NAMES;
        int startIndex = names.indexOf(firstZodiac);
        // When a name is not found, the icon fields are left at the entity's defaults; otherwise
        // both fields get the same background id.
        if (startIndex != -1) {
            HomeCategoryType startType = HomeCategoryType.values()[startIndex];
            historyEntity.setIv_start_1(startType.getBgId());
            historyEntity.setIv_start_2(startType.getBgId());
        }
        int endIndex = names.indexOf(secondZodiac);
        if (endIndex != -1) {
            HomeCategoryType endType = HomeCategoryType.values()[endIndex];
            historyEntity.setIv_end_1(endType.getBgId());
            historyEntity.setIv_end_2(endType.getBgId());
        }
        // Insert runs synchronously on the calling thread, unlike the background query in
        // showList.
        DatabaseManager.getInstance(mContext)
                .getZodiacHistoryEntityDao()
                .insert(historyEntity);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Each icon opens the popup for its own side, so the two selections can be made in any
        // order.
        if (id == R.id.iv_start_1) {
            showZodiacSelection("first");
        } else if (id == R.id.iv_end_1) {
            showZodiacSelection("second");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_zodiac_compatibility);
    }

    @Override
    public void onInitDataComplete() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries history so rows added before opening the result screen appear on return.
        showList();
    }

    @Override
    public void queryJsonSuccess(String key, String json) {
        List<ZodiacMatchingEntity> list = new Gson().fromJson(json, new TypeToken<List<ZodiacMatchingEntity>>() {
        }.getType());
        for (ZodiacMatchingEntity zodiacMatchingEntity : list) {
            String cname = zodiacMatchingEntity.getCname();
            if (cname != null) {
                // Removes all whitespace, so a cname of "Aries  Leo" is stored with cnameNoSpace
                // "AriesLeo"; entries with a null cname keep cnameNoSpace unset.
                zodiacMatchingEntity.setCnameNoSpace(cname.replaceAll("\\s", ""));
            }
        }
        DatabaseManager.getInstance(mContext)
                .getZodiacMatchingEntityDao()
                .insert(list);
    }
}
