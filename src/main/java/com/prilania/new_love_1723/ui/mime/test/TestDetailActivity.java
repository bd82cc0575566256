/*
 * Runs one test inside a RecyclerView. The TestEntity from the Intent is wrapped in a one-element
 * list and given to TestDeatilAdapter. The adapter calls back with a position and total to update
 * the counter, and with analysis text to showAnalysis. showAnalysis then swaps the question
 * container for the result container. bindEvent dereferences the adapter, so it relies on initView
 * having created it first.
 */
package com.prilania.new_love_1723.ui.mime.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.databinding.ActivityTestDetailBinding;
import com.prilania.new_love_1723.entitys.TestEntity;
import com.prilania.new_love_1723.ui.adapter.TestDeatilAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestDetailActivity extends WrapperBaseActivity<ActivityTestDetailBinding, BasePresenter> implements TestDeatilAdapter.OnAnalysisShowListener {

    private TestEntity testEntity;

    /**
     * Holds only the current test, which becomes the adapter's sole item.
     */
    private List<TestEntity> testList;
    private TestDeatilAdapter adapter;
    /**
     * 启动
     * @param context
     */
    public static void start(Context context,TestEntity testEntity) {
        Intent intent = new Intent(context, TestDetailActivity.class);
        intent.putExtra("test",testEntity);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The counter reads "position / total"; for example, 3 and 10 give "3 / 10".
        adapter.setOnQuestionChangeListener((position, total) -> binding.tvTestCount.setText(position + " / " + total));
        adapter.setOnAnalysisShowListener(this::showAnalysis);
    }

    /**
     * Clearing before adding keeps at most one entry across repeated calls. addAllAndClear then
     * replaces the adapter's data with that list.
     */
    private void showQuest(){
        testList.clear();
        testList.add(testEntity);
        adapter.addAllAndClear(testList);
    }
    @Override
    public void initView() {
        testEntity = (TestEntity) getIntent().getSerializableExtra("test");
        initToolBar(testEntity.getTitle());
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext,R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext,com.kwad.sdk.R.color.white));
        testList = new ArrayList<>();
        // The adapter starts with its own empty list and gets data only through showQuest.
        adapter = new TestDeatilAdapter(mContext,new ArrayList<>(),R.layout.item_test_detail);
        binding.recyclerTest.setLayoutManager(
                new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        binding.recyclerTest.addItemDecoration(new ItemDecorationPading(20));
        binding.recyclerTest.setAdapter(adapter);
       // The initial "1 / N" counter is set only when a question list exists. When questions are
       // null, the counter keeps the layout's text.
       if(testEntity.getQuestions()!=null){
           binding.tvTestCount.setText("1 / " + testEntity.getQuestions().size());
       }
        showQuest();
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_test_detail);
    }

    @Override
    public void showAnalysis(String content) {
        binding.container1.setVisibility(View.GONE);
        binding.container2.setVisibility(View.VISIBLE);
        binding.tvTestCount.setVisibility(View.GONE);

        Glide.with(this)
                .load(testEntity.getImgUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(binding.ivImg);
        binding.tvAnalysisContent.setText(content==null?"暂无解析":content);
    }
}
