/*
 * Shows five category tabs, each backed by a ListFragment, along with today's and all-time
 * finished counts and a three-way filter (all, finished, unfinished) that is applied to the tab on
 * screen. initView builds the tabs first, then creates the presenter and, only when the list table
 * is empty, asks it to fetch seed JSON. queryJsonSuccess parses that JSON, gives each entry a
 * category by its position, inserts the entries and tells all five lists to reload. The fields
 * fraOne to fraFive are shared by tab selection, the filter buttons and the JSON callback, so
 * initTabs must run before any of them. Finished counts are queried off the main thread on view
 * setup and on every resume.
 */
package com.prilania.new_love_1723.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageId;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraMain03Binding;
import com.prilania.new_love_1723.entitys.ListEntity;
import com.prilania.new_love_1723.ui.mime.list.fra.ListFragment;
import com.prilania.new_love_1723.ui.mime.main.MainPresenter;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;
import com.prilania.new_love_1723.ui.mime.main.MainView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, MainPresenter> implements MainView {
    /**
     * Assigned in initTabs and replaced on each call; refreshCurrentTabList and queryJsonSuccess
     * dereference them, so they are null until initTabs has run.
     */
    private ListFragment fraOne, fraTwo, fraThree, fraFour, fraFive;


    private ViewPager2Adapter v2Adapter;
    /**
     * Also used as the index into the three-label array in onClickCallback, so it has to stay
     * within 0 to 2.
     */
    private int currentFilterStatus = 0; // 0=全部, 1=已完成, 2=未完成
    
    // TabLayoutMediator引用，重新初始化标签时先解除旧的绑定
    private TabLayoutMediator mMediator;

    /**
     * Counts finished items for the current day, formatted as yyyy-MM-dd in the default locale.
     * This is a blocking DAO query, and it is called only from the io-thread part of
     * refreshFinishedCount.
     */
    private int getTodayFinishedCount() {
        // 获取今天的日期 (yyyy-MM-dd 格式)
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return DatabaseManager.getInstance(mContext).getListDao()
                .countFinishedByDate(todayDate, true);
    }

    /**
     * Counts every finished item regardless of date. Like the daily count, it is called only from
     * the background part of refreshFinishedCount.
     */
    private int getTotalFinishedCount() {
        return DatabaseManager.getInstance(mContext).getListDao()
                .countFinished(true);
    }

    /**
     * Builds or rebuilds the five pages and their tabs. The adapter, the selection listener and
     * the pager's adapter binding are set up only on the first call, guarded by v2Adapter being
     * null, so the listener is never registered twice. Every call clears the adapter and adds five
     * fresh ListFragments.
     */
    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(ThreeMainFragment.this);
            // With only five pages, a limit of 5 puts every other page within the offscreen range
            // of the current one, so all pages are kept laid out while the user swipes.
            binding.viewpager.setOffscreenPageLimit(5);

            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                // Relies on every tab having the TextView custom view made in onConfigureTab. It
                // recolours that text and then reapplies the current filter to the page now shown.
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // 获取标签的 TextView 并动态设置样式
                    TextView tabText = (TextView) tab.getCustomView();
                    tabText.setTextColor(getResources().getColor(R.color.colorSelected, null)); // 选中状态颜色
                    tabText.setGravity(Gravity.CENTER);
                    // 切换Tab时，刷新当前列表的筛选状态
                    refreshCurrentTabList();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // 获取标签的 TextView 并动态设置样式
                    TextView tabText = (TextView) tab.getCustomView();
                    tabText.setTextColor(getResources().getColor(R.color.colorUnSelected, null)); // 未选中状态颜色
                    tabText.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The adapter is attached only once. Later rebuilds change its contents and signal
            // this through notifyDataSetChanged at the end of this method.
            binding.viewpager.setAdapter(v2Adapter);


        }
        // Drops the fragments from an earlier call, so a rebuild starts from an empty adapter
        // instead of appending five more pages.
        v2Adapter.clearAllFragment();

        // 1. 创建数据
        List<String> titles = new ArrayList<>();
        titles.add("生活");
        titles.add("时光");
        titles.add("兴趣");
        titles.add("欣赏");
        titles.add("享受");
        // These five title strings, in this order, are also the type values that queryJsonSuccess
        // writes to the seeded entries.
        fraOne = ListFragment.newInstance(titles.get(0));
        fraTwo = ListFragment.newInstance(titles.get(1));
        fraThree = ListFragment.newInstance(titles.get(2));
        fraFour = ListFragment.newInstance(titles.get(3));
        fraFive = ListFragment.newInstance(titles.get(4));

        // 2. 向 ViewPager2Adapter 添加 Fragment
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        v2Adapter.addFragment(fraThree);
        v2Adapter.addFragment(fraFour);
        v2Adapter.addFragment(fraFive);

        // 3. 设置 TabLayoutMediator
        if (mMediator != null) {
            mMediator.detach();
        }
        // The mediator makes one tab per adapter page and names it from titles by position, so
        // titles and the five addFragment calls must keep the same order and count.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // 4. 设置标签文字
                        String tabTitle = titles.get(position);

                        // 创建 TextView 作为标签的自定义视图
                        TextView tabTextView = new TextView(mContext);
                        tabTextView.setText(tabTitle);
                        // 默认使用未选中颜色，选中状态颜色在 onTabSelected 里动态设置
                        tabTextView.setTextColor(getResources().getColor(R.color.colorUnSelected, null));
                        tabTextView.setGravity(Gravity.CENTER);
                        tabTextView.setTextSize(18);

                        // 将自定义的 TextView 设置为标签的视图
                        tab.setCustomView(tabTextView);
                    }
                });
        // 5. 绑定 TabLayout 和 ViewPager2
        mMediator.attach();
        // Called after the mediator is attached, so the tabs and pages reflect the fragments just
        // added.
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * 刷新当前Tab列表的筛选状态
     */
    private void refreshCurrentTabList() {
        // Maps the pager position to the matching field; positions follow the addFragment order,
        // and any position outside 0 to 4 is ignored.
        int currentItem = binding.viewpager.getCurrentItem();
        switch (currentItem) {
            case 0:
                fraOne.setFilterStatus(currentFilterStatus);
                break;
            case 1:
                fraTwo.setFilterStatus(currentFilterStatus);
                break;
            case 2:
                fraThree.setFilterStatus(currentFilterStatus);
                break;
            case 3:
                fraFour.setFilterStatus(currentFilterStatus);
                break;
            case 4:
                fraFive.setFilterStatus(currentFilterStatus);
                break;
        }
    }


    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initTabs();

        // The presenter is created after initTabs, so when a JSON result reaches queryJsonSuccess
        // the five fragments already exist for showList.
        createPresenter(new MainPresenterImpl(this));
        // Seed data is fetched only when the table has no rows, so the download and insert happen
        // only while the database is empty. This count query runs on the calling thread.
        if (DatabaseManager.getInstance(mContext).getListDao().getCount() == 0) {
            presenter.loadJson("http://resource.example/data/getOssUrlByDataId?dataId=UIVRJROW1064183493510311936");
        }

        // 刷新完成数据
        refreshFinishedCount();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // This opens the option list and turns the button into "X". Choosing an option closes
            // the list and shows that option's name instead; "X" closes it and shows the current one.
            case R.id.tv_default:
                if (binding.tvAll.getVisibility() == View.VISIBLE) {
                    binding.tvAll.setVisibility(View.GONE);
                    binding.tvFinish.setVisibility(View.GONE);
                    binding.tvNoFinish.setVisibility(View.GONE);
                    // The visible option row means the button currently shows X, so this click
                    // closes the row and restores the label. Example: with currentFilterStatus 2
                    // the button shows the third label again.
                    binding.tvDefault.setText(new String[]{"全部", "已完成", "未完成"}[currentFilterStatus]);
                    break;
                }
                // 显示全部选项
                binding.tvAll.setVisibility(View.VISIBLE);
                binding.tvFinish.setVisibility(View.VISIBLE);
                binding.tvNoFinish.setVisibility(View.VISIBLE);
                // 默认按钮显示为关闭符号
                binding.tvDefault.setVisibility(View.VISIBLE);
                binding.tvDefault.setText("X");
                break;

            case R.id.tv_all:
                // 隐藏所有选项，显示"全部"
                binding.tvAll.setVisibility(View.GONE);
                binding.tvFinish.setVisibility(View.GONE);
                binding.tvNoFinish.setVisibility(View.GONE);
                binding.tvDefault.setVisibility(View.VISIBLE);
                binding.tvDefault.setText("全部");
                // Only the page on screen gets the new filter here; other pages get it through
                // onTabSelected when the user switches to them.
                currentFilterStatus = 0;
                // 刷新当前Tab列表
                refreshCurrentTabList();
                break;

            case R.id.tv_finish:
                // 隐藏所有选项，显示"已完成"
                binding.tvAll.setVisibility(View.GONE);
                binding.tvFinish.setVisibility(View.GONE);
                binding.tvNoFinish.setVisibility(View.GONE);
                binding.tvDefault.setVisibility(View.VISIBLE);
                binding.tvDefault.setText("已完成");
                currentFilterStatus = 1;
                // 刷新当前Tab列表
                refreshCurrentTabList();
                break;

            case R.id.tv_no_finish:
                // 隐藏所有选项，显示"未完成"
                binding.tvAll.setVisibility(View.GONE);
                binding.tvFinish.setVisibility(View.GONE);
                binding.tvNoFinish.setVisibility(View.GONE);
                binding.tvDefault.setVisibility(View.VISIBLE);
                binding.tvDefault.setText("未完成");
                currentFilterStatus = 2;
                // 刷新当前Tab列表
                refreshCurrentTabList();
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void onInitDataComplete() {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryJsonSuccess(String url, String json) {

        // Any parse or database exception is caught and only printed, so the lists are not
        // reloaded and nothing is retried.
        try {
            // 1. 使用Gson解析数组格式
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ListEntity>>() {
            }.getType();
            List<ListEntity> list = gson.fromJson(json, listType);

            // A null result, which Gson returns for empty JSON text, or an empty array ends the
            // method with nothing inserted.
            if (list == null || list.isEmpty()) {
                return;
            }

            // 2. 按 msg 去重收集（去重结果当前未被使用）
            List<ListEntity> uniqueList = new ArrayList<>();
            Set<String> msgSet = new HashSet<>();
            for (ListEntity entity : list) {
                String msg = entity.getMsg();
                if (msg != null && !msg.isEmpty() && !msgSet.contains(msg)) {
                    msgSet.add(msg);
                    uniqueList.add(entity);
                }
            }

            // 3. 为每条语句设置type字段
            // 前18条为"生活"，18-36条为"时光"，36-54条为"兴趣"，54-71条为"欣赏"，后面为"享受"
            int totalCount = list.size();
            for (int i = 0; i < totalCount; i++) {
                ListEntity entity = list.get(i);

                if (i < 18) {
                    // 前18条：生活
                    entity.setType("生活");
                } else if (i < 36) {
                    // 18-36条：时光
                    entity.setType("时光");
                } else if (i < 54) {
                    // 36-54条：兴趣
                    entity.setType("兴趣");
                } else if (i < 71) {
                    // 54-71条：欣赏
                    entity.setType("欣赏");
                } else {
                    // 71条之后：享受
                    entity.setType("享受");
                }
            }

            // 4. 插入数据库
            DatabaseManager.getInstance(mContext).getListDao().insert(list);
            // After the insert, each of the five pages reloads, so the seeded rows appear without
            // reopening the screen.
            fraOne.showList();
            fraTwo.showList();
            fraThree.showList();
            fraFour.showList();
            fraFive.showList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts on every resume, so the totals update when the user returns to this page;
        // initView also calls this on first setup.
        refreshFinishedCount();
        CoreManager.getInstance().onPageResume(getActivity(), PageId.MAIN_THREE);
    }

    /**
     * 刷新完成情况数据
     */
    private void refreshFinishedCount() {
        // Both counts are read on an io thread and emitted as one two-element array, with index 0
        // holding today's count and index 1 the total. An exception from either query goes to the
        // error handler, which only prints it and leaves the shown numbers unchanged.
        Observable.<int[]>create(emitter -> {
            // 在子线程查询数据库
            int todayFinished = getTodayFinishedCount();
            int totalFinished = getTotalFinishedCount();
            emitter.onNext(new int[]{todayFinished, totalFinished});
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(counts -> {
              // 在主线程更新UI
              binding.textView4.setText(String.valueOf(counts[0]));
              binding.textView6.setText(String.valueOf(counts[1]));
          }, throwable -> {
              throwable.printStackTrace();
          });
    }
}
