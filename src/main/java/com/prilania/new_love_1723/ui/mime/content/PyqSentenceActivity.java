/*
 * Hosts five pages of the same fragment type, each built with a category number from 0 to 4, in a
 * ViewPager2 linked to a TabLayout. initTabs creates the pager adapter and tab-selection listener
 * once, then rebuilds the fragments and the tab mediator on each call. Each tab gets a centred
 * TextView titled from a list that must line up by position with the fragments added. The
 * selection listener then recolours that view. Tapping the input view opens
 * SentenceSearchActivity.
 */
package com.prilania.new_love_1723.ui.mime.content;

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
import com.prilania.new_love_1723.databinding.ActivityPyqSentenceBinding;
import com.prilania.new_love_1723.ui.mime.content.fra.PyqSentenceFragment;

import java.util.ArrayList;
import java.util.List;

public class PyqSentenceActivity extends WrapperBaseActivity<ActivityPyqSentenceBinding, BasePresenter> {
    /**
     * Created on the first initTabs call and reused afterwards. A null value is what marks the
     * one-time setup as still to do.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so that a repeated initTabs can detach the previous mediator before attaching a new
     * one.
     */
    private TabLayoutMediator mMediator;
    /**
     * The five fragment fields are assigned in initTabs and are not read elsewhere in this class.
     */
    private PyqSentenceFragment fraOne;
    private PyqSentenceFragment fraTwo;
    private PyqSentenceFragment fraThree;
    private PyqSentenceFragment fraFour;
    private PyqSentenceFragment fraFive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_pyq_sentence);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("朋友圈文案");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));

        initTabs();
        CoreManager.getInstance().bindActivity(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the input view is handled here. Any other clicked view does nothing.
        if (view.getId() == R.id.tv_input) {
            skipAct(SentenceSearchActivity.class);
        }
    }

    private void initTabs() {
        // The adapter, offscreen limit and selection listener are set only the first time, so
        // later calls do not stack duplicate listeners.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 5 keeps the pages next to the current one alive, and with five pages all
            // of them stay built once visited.
            binding.viewpager.setOffscreenPageLimit(5);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab below having set a TextView as every tab's
                    // custom view.
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorSelected, null));
                    tv.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.colorUnSelected, null));
                    tv.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Clears the old fragments so that a repeat call does not append a second set of five
        // pages.
        v2Adapter.clearAllFragment();
        // Titles are matched to pages by index, so the order here must match the addFragment order
        // below. Five titles cover positions 0 to 4.
        List<String> titles = new ArrayList<>();
        titles.add("唯美");
        titles.add("人生感悟");
        titles.add("伤感");
        titles.add("鸡汤");
        titles.add("爱情");

        // The number passed to newInstance is the same as the page position the fragment is added
        // at.
        fraOne = PyqSentenceFragment.newInstance(0);
        fraTwo = PyqSentenceFragment.newInstance(1);
        fraThree = PyqSentenceFragment.newInstance(2);
        fraFour = PyqSentenceFragment.newInstance(3);
        fraFive = PyqSentenceFragment.newInstance(4);

        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        v2Adapter.addFragment(fraThree);
        v2Adapter.addFragment(fraFour);
        v2Adapter.addFragment(fraFive);
        // A mediator from an earlier call is detached first, so only one mediator drives this
        // TabLayout and ViewPager2 pair.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // position comes from the pager adapter and indexes titles. A page beyond the
                // fifth would throw here.
                String text = titles.get(position);
                TextView tv = new TextView(mContext);
                tv.setText(text);
                tv.setTextColor(getResources().getColor(R.color.colorUnSelected, null));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(18);
                // Every tab starts in the unselected colour. Only the selection listener switches
                // a tab to the selected colour.
                tab.setCustomView(tv);
            }
        });
        // Attaching creates the tabs from the adapter's current pages, so the fragments must be
        // added before this call.
        mMediator.attach();
        // Tells ViewPager2 that the fragment set was replaced, so the pages are rebuilt from the
        // new list.
        v2Adapter.notifyDataSetChanged();
    }
}
