/*
 * Shows one stored article and lets the user collect or un-collect it. start puts the entity in
 * the Intent under the key "article", and initView reads it back, sets the title and toolbar, and
 * builds the body by adding one view per content block to llContentContainer. The collected state
 * is kept twice, in the isCollected field and on the entity. queryCollectionStatus and
 * toggleCollectionStatus set both together, do their database work on the IO scheduler, then call
 * updateCollectIcon on the main thread, which picks the icon from the entity's flag.
 */
package com.prilania.new_love_1723.ui.mime.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityArticleDetailBinding;
import com.prilania.new_love_1723.entitys.ArticleEntity;
import com.prilania.new_love_1723.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 文章详情页面
 */
public class ArticleDetailActivity extends WrapperBaseActivity<ActivityArticleDetailBinding, BasePresenter> {
    private Bundle bundle;
    private ArticleEntity article;
    /**
     * Pixel values come from DimenUtil.dp2px, so these margins scale with screen density, while
     * textSize is handed to TextView.setTextSize(float), which reads it as sp.
     */
    private int textPadding;  // 文字边距
    private int textSize;     // 文字大小
    private int imagePadding; // 图片边距

    //是否收藏
    private boolean isCollected;

    /**
     * The extra key must match the one initView passes to getSerializable, or the cast there gets
     * null.
     */
    public static void start(Context context, ArticleEntity articleEntity) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", articleEntity);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        // Precondition: the activity was started through start. getExtras returns null for an
        // Intent with no extras, and the cast expects the entity stored under "article".
        article = (ArticleEntity) bundle.getSerializable("article");
        // Seeds the field from the passed entity, so a tap before the database answers toggles
        // from this value.
        isCollected = article.isCollected();

        binding.tvTitle.setText(article.getTitle());

        // 初始化边距和字体大小
        textPadding = DimenUtil.dp2px(this, 16);
        // Image margins are half the text side margin: 8dp against 16dp.
        imagePadding = DimenUtil.dp2px(this, 8);
        textSize = 14;

        initToolBar("");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.black));
        // The query result is delivered through the main-thread scheduler, so it runs after
        // initView returns. Until then isCollected holds the passed entity's flag and no icon is shown.
        queryCollectionStatus();

        // Gap in pixels between the icon and the "收藏" text. updateCollectIcon puts the icon in the
        // left drawable slot.
        getRightTitle().setCompoundDrawablePadding(10);
        getRightTitle().setText("收藏");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.black));

        // 动态添加内容
        displayArticleContent();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Each tap flips the state at once and writes it; the toast and icon follow when the write
        // returns.
        getRightTitle().setOnClickListener(v -> {
            toggleCollectionStatus();
        });
    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }

    // 添加图片视图
    private void addImageView(String imageUrl) {
        // Each call appends to the end of the container, so blocks appear in the order
        // displayArticleContent visits them.
        RoundedImageView imageView = new RoundedImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // 宽度填满父容器
                LinearLayout.LayoutParams.WRAP_CONTENT  // 高度根据内容自适应
        );

        params.setMargins(imagePadding, imagePadding, imagePadding, imagePadding);
        params.gravity = Gravity.CENTER_HORIZONTAL; // 水平居中显示
        imageView.setLayoutParams(params);

        // 使用自适应模式
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setCornerRadius(DimenUtil.dp2px(this, 8)); // 设置圆角
        // With full width and WRAP_CONTENT height, adjustViewBounds lets the view take the image's
        // aspect ratio instead of a fixed height.
        imageView.setAdjustViewBounds(true); // 自适应大小

        // Glide loads in the background and ties the request to this activity's lifecycle. The
        // same drawable shows while loading and when loading fails.
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.ic_base_error) // 占位图
                .error(R.drawable.ic_base_error)       // 错误图
                .into(imageView);

        binding.llContentContainer.addView(imageView);
    }

    // 添加文字视图
    private void addTextView(String text) {
        TextView textView = new TextView(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // 宽度填满父容器
                LinearLayout.LayoutParams.WRAP_CONTENT  // 高度根据内容自适应
        );

        // Example: textPadding of 16dp gives 16dp left and right and 8dp top and bottom.
        // LinearLayout margins add up, so two adjacent text blocks end up 16dp apart.
        params.setMargins(textPadding, textPadding / 2, textPadding, textPadding / 2);
        textView.setLayoutParams(params);

        // setTextSize(float) reads textSize as sp, so text is 14sp. setLineSpacing(4dp, 1.2f) then
        // makes each line the font's natural height times 1.2 plus 4dp.
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(ContextCompat.getColor(this, com.kwad.sdk.R.color.black));

        // 增加行间距和段落间距，使段落内容更加清晰可读
        // 行间距为 1.2 倍，并且在每个段落之间保留一定空间
        textView.setLineSpacing(DimenUtil.dp2px(this, 4), 1.2f);

        binding.llContentContainer.addView(textView);
    }

    // 显示文章内容（类型 "1" 为图片，"0" 为文字）
    private void displayArticleContent() {
        // Blocks are handled in list order and null entries are skipped. A type other than "1" or
        // "0" adds nothing. ct is passed on unchanged, as the image URL or as the paragraph text.
        List<ArticleEntity.ArticleContent> contents = article.getContent();
        for (ArticleEntity.ArticleContent articleContent : contents) {
            if (articleContent == null) {
                continue;
            } else {
                if ("1".equals(articleContent.getType())) {
                    addImageView(articleContent.getCt());
                } else if ("0".equals(articleContent.getType())) {
                    addTextView(articleContent.getCt());
                }
            }
        }
    }

    /**
     * 查询收藏状态
     */
    private void queryCollectionStatus() {
        // The id is read on the main thread and captured, so the background lambda only calls the
        // DAO.
        long articleId = article.getId();
        Observable.create(emitter -> {
                    // 使用DAO查询收藏状态
                    ArticleEntity collectedArticle = DatabaseManager.getInstance(mContext).getArticleDao().getById(articleId);
                    // 发射结果（如果存在且是收藏状态则返回true，否则返回false）
                    emitter.onNext(collectedArticle != null && collectedArticle.isCollected());
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()) // 在IO线程执行
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程更新UI
                .subscribe(isCollected -> {
                            // Observable.create has no type argument here, so the emitted value
                            // arrives as Object and needs the cast. The entity is updated along
                            // with the field because updateCollectIcon reads the entity.
                            this.isCollected = (boolean) isCollected;
                            article.setCollected(this.isCollected);
                            updateCollectIcon();
                        }
                        , Throwable::printStackTrace);
    }

    /**
     * 切换收藏状态
     */
    private void toggleCollectionStatus() {
        // 切换收藏状态
        isCollected = !isCollected;
        // Memory flips before the database write. update is given the whole entity, so every field
        // held on it is written, not just the flag.
        article.setCollected(isCollected);

        // 更新收藏状态到数据库
        Observable.create(emitter -> {
                    // 更新文章收藏状态
                    DatabaseManager.getInstance(mContext).getArticleDao().update(article);

                    // The toast and icon follow only if update returns without throwing. On an
                    // exception only the stack trace is printed, and the flipped state stays in
                    // memory.
                    emitter.onNext(true); // 操作成功
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // Reads the field when the write finishes, not when the tap happened.
                            // With two quick taps, both toasts describe the latest state.
                            showToast(isCollected ? "收藏成功" : "已取消收藏");
                            updateCollectIcon();
                        },
                        Throwable::printStackTrace);
    }

    /**
     * 更新收藏图标显示
     */
    private void updateCollectIcon() {
        // 根据收藏状态选择不同的图标
        Drawable drawable;
        // The entity's flag decides the icon; every path in this class sets it together with the
        // field. setCompoundDrawables uses the bounds set below as they are, so the icon is 72×72
        // pixels on any density and sits left of the text.
        if (article.isCollected()) {
            // 已收藏状态图标
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.aa_colloect1);
        } else {
            // 未收藏状态图标
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.aa_collect);
        }

        // 设置图标尺寸
        drawable.setBounds(0, 0, 72, 72);
        // 设置右侧图标
        getRightTitle().setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout whose views and binding variable initView and bindEvent use.
        setDataBindingLayout(R.layout.activity_article_detail);
    }
}
