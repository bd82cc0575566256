/*
 * Shows the intro screen for one love test. It reads the TestEntity passed in the launching Intent
 * and fills the toolbar, title, tested-count, image and description from it. A tap on the start
 * button hands the same entity on to TestDetailActivity. Open it through start, because initView
 * reads the "test" extra and calls its getters without a null check.
 */
package com.prilania.new_love_1723.ui.mime.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.databinding.ActivityStartTestBinding;
import com.prilania.new_love_1723.entitys.TestEntity;

public class StartTestActivity extends WrapperBaseActivity<ActivityStartTestBinding, BasePresenter> {

    /**
     * Set once in initView from the Intent extra and reused by the click handler, so the detail
     * screen receives the same entity shown here.
     */
    private TestEntity testEntity;
    /**
     * 启动
     * @param context
     */
    public static void start(Context context,TestEntity testEntity) {
        // The "test" key must match the one read back in initView, where the Serializable extra is
        // cast back to TestEntity.
        Intent intent = new Intent(context, StartTestActivity.class);
        intent.putExtra("test",testEntity);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
       testEntity = (TestEntity) getIntent().getSerializableExtra("test");
       initToolBar("恋爱测试");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext,R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext,com.kwad.sdk.R.color.white));
        binding.tvTitle.setText("题目："+testEntity.getTitle());
        // The count is shown with a suffix meaning "people tested". The list screen assigns these
        // counts as random numbers when the data is first imported.
        binding.tvCount.setText(testEntity.getCount()+"人已测");
        // Glide loads the image asynchronously, tied to this activity. The same error drawable
        // serves as both the placeholder and the failure image.
        Glide.with(this)
                .load(testEntity.getImgUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(binding.ivImg);
        binding.tvContent.setText(testEntity.getContent());
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        // Only the start button reacts; any other view routed to this handler is ignored.
        if(viewId == R.id.tv_start){
            TestDetailActivity.start(mContext,testEntity);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_start_test);
    }
}
