// Stand-in for the maker's base library (com.viterbi.common): BaseActivity with a code-built toolbar above the layout.
package com.viterbi.common.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsrytxrj.cshdf.R;

public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {
    private RelativeLayout toolBar;
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        int h = dp(48);
        toolBar = new RelativeLayout(this);
        toolBar.setBackgroundColor(Color.WHITE);
        ivLeft = new ImageView(this);
        ivLeft.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivLeft.setOnClickListener(v -> finish());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(h, h);
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        toolBar.addView(ivLeft, lp);
        tvTitle = new TextView(this);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        lp.leftMargin = lp.rightMargin = dp(72);
        toolBar.addView(tvTitle, lp);
        tvRight = new TextView(this);
        tvRight.setId(R.id.tv_title_right);
        tvRight.setTextSize(15);
        tvRight.setTextColor(Color.BLACK);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(this);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        toolBar.addView(tvRight, lp);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, root, false);
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        initView();
        bindEvent();
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    protected void initToolBar(String title) {
        tvTitle.setText(title);
    }

    protected ImageView getImageViewLeft() {
        return ivLeft;
    }

    protected void setToolBarBg(Drawable drawable) {
        toolBar.setBackground(drawable);
    }

    protected void showRightTitle() {
        tvRight.setVisibility(View.VISIBLE);
    }

    protected TextView getTopicTitle() {
        return tvTitle;
    }

    protected TextView getRightTitle() {
        return tvRight;
    }
}
