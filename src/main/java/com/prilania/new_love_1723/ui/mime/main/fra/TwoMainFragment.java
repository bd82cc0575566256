/*
 * Shows four two-column grids of fixed subcategory names plus a search entry. Each grid gets its
 * own SubCategoryAdapter and item layout, and every item click passes the tapped name to
 * TypeDetailActivity. Tapping the search icon or the input field opens ChatSearchActivity.
 * initView also hands binding.container to CoreManager, and onResume reports this page to
 * CoreManager under PageId.MAIN_TWO.
 */
package com.prilania.new_love_1723.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageId;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.databinding.FraMain02Binding;
import com.prilania.new_love_1723.ui.adapter.SubCategoryAdapter;
import com.prilania.new_love_1723.ui.mime.chat.ChatSearchActivity;
import com.prilania.new_love_1723.ui.mime.chat.TypeDetailActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 主页fragment
 */
public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void initView() {
        // 初始化 4 个子分类 RecyclerView
        initSubCategoryRecyclerView();
        // Runs after the four grids are set up and hands the layout's container view to
        // CoreManager together with the hosting activity.
        CoreManager.getInstance().loadIntoContainer(getActivity(), binding.container);
    }

    /**
     * 初始化子分类 RecyclerView
     */
    private void initSubCategoryRecyclerView() {
        // 子分类数据
        List<String> list1 = Arrays.asList("开场白", "聊天开场白", "搭讪开场白");
        // Each list feeds one grid in this order. A displayed name is also the exact value passed
        // to TypeDetailActivity when tapped, so renaming an entry changes what the detail page
        // receives.
        List<String> list2 = Arrays.asList("趣味引导", "表情话术", "幽默聊天", "恋爱调情");
        List<String> list3 = Arrays.asList("聊天话题", "生活分享", "电影话术", "聊天对白", "共谋与赞美", "夸夸Ta");
        List<String> list4 = Arrays.asList("洗澡话术", "约会秘籍", "邀约见面", "关于喜欢");

        // 初始化第一个 RecyclerView - 使用 item_sub_category1 布局
        initRecyclerView1(binding.recycler1, list1);

        // 初始化第二个 RecyclerView - 使用 item_sub_category2 布局
        initRecyclerView2(binding.recycler2, list2);

        // 初始化第三个 RecyclerView - 使用 item_sub_category3 布局
        initRecyclerView3(binding.recycler3, list3);

        // 初始化第四个 RecyclerView - 使用 item_sub_category4 布局
        initRecyclerView4(binding.recycler4, list4);
    }

    /**
     * 初始化第一个 RecyclerView（一行两个，使用 item_sub_category1）
     */
    private void initRecyclerView1(RecyclerView recyclerView, List<String> items) {
        // Two columns per row: an odd count, such as the three names in list1, leaves the last row
        // with a single cell. The decoration spacing is 10, as in grids two and three.
        SubCategoryAdapter adapter = new SubCategoryAdapter(getContext(), items, R.layout.item_sub_category1);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDecorationPading(10));
        recyclerView.setAdapter(adapter);
        // The listener receives the tapped item's name string and forwards it to
        // handleSubCategoryClick.
        adapter.setOnSubCategoryClickListener(this::handleSubCategoryClick);
    }

    /**
     * 初始化第二个 RecyclerView（一行两个，使用 item_sub_category2）
     */
    private void initRecyclerView2(RecyclerView recyclerView, List<String> items) {
        SubCategoryAdapter adapter = new SubCategoryAdapter(getContext(), items, R.layout.item_sub_category2);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDecorationPading(10));
        recyclerView.setAdapter(adapter);
        adapter.setOnSubCategoryClickListener(this::handleSubCategoryClick);
    }

    /**
     * 初始化第三个 RecyclerView（一行两个，使用 item_sub_category3）
     */
    private void initRecyclerView3(RecyclerView recyclerView, List<String> items) {
        SubCategoryAdapter adapter = new SubCategoryAdapter(getContext(), items, R.layout.item_sub_category3);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDecorationPading(10));
        recyclerView.setAdapter(adapter);
        adapter.setOnSubCategoryClickListener(this::handleSubCategoryClick);
    }

    /**
     * 初始化第四个 RecyclerView（一行两个，使用 item_sub_category4）
     */
    private void initRecyclerView4(RecyclerView recyclerView, List<String> items) {
        SubCategoryAdapter adapter = new SubCategoryAdapter(getContext(), items, R.layout.item_sub_category4);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Same setup as the other three grids except that the decoration spacing is 16 rather than
        // 10.
        recyclerView.addItemDecoration(new ItemDecorationPading(16));
        recyclerView.setAdapter(adapter);
        adapter.setOnSubCategoryClickListener(this::handleSubCategoryClick);
    }

    /**
     * 处理子分类点击事件
     */
    private void handleSubCategoryClick(String categoryName) {
        // 跳转到分类详情页
        TypeDetailActivity.start(mContext, categoryName);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // The search icon and the input field both lead to the search screen; any other click
        // routed through the binding is ignored.
        if (view.getId() == R.id.iv_search || view.getId() == R.id.tv_input) {
            skipAct(ChatSearchActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this page to CoreManager on every resume, not only on first display.
        CoreManager.getInstance().onPageResume(getActivity(), PageId.MAIN_TWO);
    }
}
