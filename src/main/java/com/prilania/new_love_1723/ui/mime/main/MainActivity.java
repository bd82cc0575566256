/*
 * Hosts the app's five main pages in a ViewPager2 with swiping turned off, and the bottom radio
 * buttons select the pages. Checking a button moves the pager to the matching index. A page change
 * checks the matching button with its listener detached, so the two never call each other in a
 * loop. After the pager's first layout pass, the presenter imports the bundled data and is then
 * told the view is ready. Of the MainView callbacks, only hideLoading does anything here.
 */
package com.prilania.new_love_1723.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.prilania.new_love_1723.databinding.ActivityMainBinding;
import com.prilania.new_love_1723.ui.mime.main.fra.FourMainFragment;
import com.prilania.new_love_1723.ui.mime.main.fra.MyMainFragment;
import com.prilania.new_love_1723.ui.mime.main.fra.OneMainFragment;
import com.prilania.new_love_1723.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.new_love_1723.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private MyMainFragment myFra;
    /**
     * Filled in the same order as mFragmentList, so a page index maps to its button in
     * onPageSelected.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    /**
     * The order of pages here sets the indices 0 to 4 that onCheckedChangeListener passes to
     * setCurrentItem.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void networkstateChange(boolean isConnect) {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The presenter is created before the layout listener below, because that listener calls
        // it.
        createPresenter(new MainPresenterImpl(this));
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        fourFra = FourMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbFour);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter pagerAdapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 5 puts every one of the five pages within range of any position, so pages
        // stay created once they are built.
        binding.mainPage.setOffscreenPageLimit(5);
        binding.mainPage.setAdapter(pagerAdapter);
        // With swiping off, pages change only through setCurrentItem.
        binding.mainPage.setUserInputEnabled(false);
        // 设置页面变化监听器，当页面切换时更新底部导航状态
        // 页面切换监听器
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position is 0 to 4 here, matching the five buttons in the same order.
                RadioButton selectedButton = radiobuttons.get(position);
                // Detaching the listener stops setChecked from calling setCurrentItem again for
                // the page already shown.
                selectedButton.setOnCheckedChangeListener(null);
                selectedButton.setChecked(true);
                selectedButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        //给底部导航设置选择事件监听
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbFour.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the import and onViewReady run on the first layout pass only
                // and not on every later one.
                binding.mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // initData is called before onViewReady, so the import starts first.
                presenter.initData(mContext);
                presenter.onViewReady();
            }
        });


        CoreManager.getInstance().init(this);
    }

    @Override
    public void queryJsonSuccess(String url, String result) {

    }

    @Override
    public void onInitDataComplete() {

    }

    //底部导航栏选择监听
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int checkedId = buttonView.getId();
                if (checkedId == R.id.rb_one) {
                    binding.mainPage.setCurrentItem(0);
                } else if (checkedId == R.id.rb_two) {
                    binding.mainPage.setCurrentItem(1);
                } else if (checkedId == R.id.rb_three) {
                    binding.mainPage.setCurrentItem(2);
                } else if (checkedId == R.id.rb_four) {
                    binding.mainPage.setCurrentItem(3);
                } else if (checkedId == R.id.rb_my) {
                    binding.mainPage.setCurrentItem(4);
                }
            }
        }
    };
}
