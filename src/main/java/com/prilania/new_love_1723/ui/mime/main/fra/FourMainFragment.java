/*
 * Shows a two-tab pager of article lists with a search entry above it. `initView` calls
 * `initTabs`. On the first call, `initTabs` creates the pager adapter and the tab-style listener.
 * On every call it rebuilds the page fragments, replaces the `TabLayoutMediator` that draws the
 * tabs as custom `TextView`s, and refreshes the pager. Clicks on the search icon or input field
 * open the article search screen, and `onResume` reports the page to `CoreManager`.
 */
package com.prilania.new_love_1723.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageId;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.prilania.new_love_1723.databinding.FraMain04Binding;
import com.prilania.new_love_1723.ui.mime.article.ArticleSearchActivity;
import com.prilania.new_love_1723.ui.mime.article.fra.ArticleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 关系
 */
public class FourMainFragment extends BaseFragment<FraMain04Binding, BasePresenter> {
    /**
     * Titles and `tabTypes` are paired by index. The build loop runs over `tabTitles.size()` but
     * reads `tabTypes[i]`, so a title added without a matching type throws
     * `ArrayIndexOutOfBoundsException`.
     */
    private final List<String> tabTitles = new ArrayList<String>(){
        {
            add("推荐");
            add("关系破冰");
        }
    };

    private final int[] tabTypes = {ArticleFragment.TYPE_RECOMMEND, ArticleFragment.TYPE_BREAK_ICE};
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    private void initTabs() {
        // Guard so the adapter, offscreen limit and selection listener are set up only once;
        // without it, each repeated call would stack another listener on the tab layout.
        if (v2Adapter == null){
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 5 exceeds the two pages, so both article fragments stay alive once
            // created instead of being recreated on swipe.
            binding.viewpager.setOffscreenPageLimit(5);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on the custom `TextView` set in `onConfigureTab`; a tab
                    // created without one would return null here and crash on `setTextColor`.
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.colorSelected2, null));
                    textView.setGravity(Gravity.CENTER);
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.colorUnSelected2, null));
                    textView.setGravity(Gravity.CENTER);
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Clearing first keeps a second call to `initTabs` at two pages instead of appending two
        // more.
        v2Adapter.clearAllFragment();
        for(int i=0;i<tabTitles.size();i++){
            // Each page gets the article type from the same index as its title, so tab 0 shows
            // `TYPE_RECOMMEND` and tab 1 `TYPE_BREAK_ICE`.
            ArticleFragment fragment = ArticleFragment.newInstance(tabTypes[i]);
            v2Adapter.addFragment(fragment);
        }
        // The old mediator must be detached before a new one is attached; otherwise both would
        // listen to the same pager and tab layout.
        if (mMediator != null){
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String tabTitle = tabTitles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(tabTitle);
                // Every tab starts in the unselected colour; the selected colour is applied only
                // when `onTabSelected` fires.
                textView.setTextColor(getResources().getColor(R.color.colorUnSelected2, null));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(18f);
                tab.setCustomView(textView); // 如果 要设置 onTabSelected onTabUnselected 中对字体的样式进行切换 需要用这个
            }
        });
        mMediator.attach();
        // Tells the pager to read the rebuilt fragment list.
        v2Adapter.notifyDataSetChanged();
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_04;
    }
    @Override
    public void initView() {
        initTabs();
    }
    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }
    @Override
    public void bindEvent() {
        // The binding forwards clicks to `onClickCallback`; which views are clickable is decided
        // by the layout.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.iv_search || id == R.id.tv_input) {
            skipAct(ArticleSearchActivity.class);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageShow(getActivity(), PageId.FOUR_MAIN);
    }
}
