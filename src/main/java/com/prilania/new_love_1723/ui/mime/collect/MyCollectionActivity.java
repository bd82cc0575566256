/*
 * Hosts the collection screen: a toolbar and a radio group whose five buttons each put a different
 * collection fragment into the container view. Those fragments show words, articles, avatars,
 * emojis and sentences. In initView the first button is checked and the word fragment is loaded
 * directly. After that, each change of the checked button builds a fresh fragment and replaces the
 * container's content, so every tab re-reads its own data when it is shown.
 */
package com.prilania.new_love_1723.ui.mime.collect;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.databinding.ActivityMyCollectionBinding;
import com.prilania.new_love_1723.ui.mime.collect.fra.CollectionArticleFragment;
import com.prilania.new_love_1723.ui.mime.collect.fra.CollectionAvatarFragment;
import com.prilania.new_love_1723.ui.mime.collect.fra.CollectionEmojiFragment;
import com.prilania.new_love_1723.ui.mime.collect.fra.CollectionSentenceFragment;
import com.prilania.new_love_1723.ui.mime.collect.fra.CollectionWordFragment;

public class MyCollectionActivity extends WrapperBaseActivity<ActivityMyCollectionBinding, BasePresenter> {

    private RadioGroup radioGroup;
    /**
     * Set each time the radio group listener builds a fragment for a newly checked button.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my_collection);
    }

    /**
     * Replaces whatever sits in R.id.container with the given fragment. commit schedules the
     * transaction instead of running it at once, and the replaced fragment is removed, so
     * switching back to a tab builds it anew.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("我的收藏");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white)));

        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.black));
        radioGroup = binding.radioGroup;
        // The button is checked before the listener is attached, so this selection fires no
        // callback. The word fragment is loaded explicitly on the next line, and only once.
        radioGroup.check(R.id.rb_one);
        loadFragment(new CollectionWordFragment());

        // RadioGroup reports only real changes, so tapping the button that is already checked
        // leaves the current fragment in place. An id outside the five cases does nothing.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_one:
                    currentFragment = new CollectionWordFragment();
                    loadFragment(currentFragment);
                    break;
                case R.id.rb_two:
                    currentFragment = new CollectionArticleFragment();
                    loadFragment(currentFragment);
                    break;
                case R.id.rb_three:
                    currentFragment = new CollectionAvatarFragment();
                    loadFragment(currentFragment);
                    break;
                case R.id.rb_four:
                    currentFragment = new CollectionEmojiFragment();
                    loadFragment(currentFragment);
                    break;
                case R.id.rb_five:
                    currentFragment = new CollectionSentenceFragment();
                    loadFragment(currentFragment);
                    break;
            }
        });
    }

    @Override
    public void onClickCallback(View view){
        switch (view.getId()){

        }
    }
}
