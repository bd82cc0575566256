/*
 * Shows an emoji collection screen as two swipeable tabs, each backed by an EmojiFragment that
 * filters the stored emojis by its own category key. initView styles the toolbar and then calls
 * initTabs, which builds the pager adapter once and then refills it with fresh fragments. A
 * TabLayoutMediator links the tab strip to the pager. Tab titles and fragments are matched by list
 * position, so their order must stay aligned.
 */
package com.prilania.new_love_1723.ui.mime.emoji;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.prilania.new_love_1723.databinding.ActivityEmojiListBinding;
import com.prilania.new_love_1723.ui.mime.emoji.fra.EmojiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * emoji 大全 列表
 */
public class EmojiListActivity extends WrapperBaseActivity<ActivityEmojiListBinding, BasePresenter> {
    /**
     * Created on the first initTabs call and reused on later calls, so the tab listener and pager
     * adapter are set up once.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Held so the two category fragments stay reachable; each initTabs call replaces them with new
     * instances.
     */
    private EmojiFragment fraOne, fraTwo;
    /**
     * Kept so a later initTabs call can detach the old mediator before attaching a new one.
     */
    private TabLayoutMediator mMediator;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The toolbar is set up before its views are restyled below, since those calls act on the
        // toolbar views.
        initToolBar("表情包");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext,R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext,com.kwad.sdk.R.color.white));
        initTabs();
        CoreManager.getInstance().register(this);
    }

    private void initTabs() {
        // Listener registration and setAdapter happen only on the first call, so repeated calls
        // don't stack duplicate tab listeners.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 5 covers both pages here, so neither fragment is torn down while the user
            // swipes between them.
            binding.viewpager.setOffscreenPageLimit(5);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab below giving every tab a TextView as its
                    // custom view; any other custom view would throw here.
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorSelected4, null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorUnSelected4, null));
                    tabTextView.setGravity(Gravity.CENTER);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Old fragments are removed first, so a second call leaves two pages and not four.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add("热门表情");
        titles.add("精选表情");
        // These keys must match the strings EmojiFragment.showList checks; any other key gives an
        // empty page.
        fraOne = EmojiFragment.newInstance("hot");
        fraTwo = EmojiFragment.newInstance("recommend");
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        // Detaching first keeps two mediators from both driving the same tab strip.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The position indexes titles in the same order the fragments were added, so index
                // 0 is the first title and fraOne.
                String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                // New tabs start in the unselected colour; the selection listener then switches
                // the colour of whichever tab is chosen.
                textView.setTextColor(getResources().getColor(R.color.colorUnSelected4, null));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                tab.setCustomView(textView);
            }
        });
        //将TabLayout 和Viewpager 绑定
        mMediator.attach();
        // Tells the pager that its fragment list was rebuilt, so the refilled pages are shown.
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate, before the binding is used in initView.
        setDataBindingLayout(R.layout.activity_emoji_list);
    }
}
