/*
 * Shows one stored chat article as a title and a single block of text, with the same collect
 * toggle as the article detail screen. start puts the entity in the Intent under "chatArticle",
 * and initView reads it back, fills the two text views and styles the toolbar. The collected state
 * lives in the isCollected field and on the entity. The first query and each toggle set both,
 * touch the database on the IO scheduler, and redraw the icon on the main thread from the entity's
 * flag.
 */
package com.prilania.new_love_1723.ui.mime.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityChatArticleDetailBinding;
import com.prilania.new_love_1723.entitys.ChatArticleEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 聊天文章详情页面
 */
public class ChatArticleDetailActivity extends WrapperBaseActivity<ActivityChatArticleDetailBinding, BasePresenter> {
    private Bundle bundle;
    private ChatArticleEntity chatArticle;

    private boolean isCollected;

    /**
     * The key must match the one initView reads with getSerializable.
     */
    public static void start(Context context, ChatArticleEntity chatArticle) {
        Intent intent = new Intent(context, ChatArticleDetailActivity.class);
        intent.putExtra("chatArticle", chatArticle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        // Precondition: started through start. Without extras getExtras returns null, and the cast
        // expects the entity under "chatArticle".
        chatArticle = (ChatArticleEntity) bundle.getSerializable("chatArticle");
        // Seeds the field so a tap before the query answers toggles from the passed entity's
        // value.
        isCollected = chatArticle.isCollected();

        binding.tvTitle.setText(chatArticle.getTitle());
        // The whole content goes into one text view; no block splitting is done here.
        binding.tvContent.setText(chatArticle.getContent());
        initToolBar("");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.black));
        // The result comes back through the main-thread scheduler after initView returns. Until
        // then isCollected holds the passed entity's flag and no icon is shown.
        queryCollectionStatus();

        getRightTitle().setCompoundDrawablePadding(10);
        getRightTitle().setText("收藏");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.black));

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        getRightTitle().setOnClickListener(v -> {
            toggleCollectionStatus();
        });
    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }

    /**
     * 查询收藏状态
     */
    private void queryCollectionStatus() {
        // The id is captured on the main thread; the background lambda only calls the chat article
        // DAO.
        long articleId = chatArticle.getId();
        Observable.create(emitter -> {
                    // 使用DAO查询收藏状态
                    ChatArticleEntity collectedArticle = DatabaseManager.getInstance(mContext).getChatArticleDao().getById(articleId);
                    // 发射结果（如果存在且是收藏状态则返回true，否则返回false）
                    emitter.onNext(collectedArticle != null && collectedArticle.isCollected());
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()) // 在IO线程执行
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程更新UI
                .subscribe(isCollected -> {
                            // The untyped Observable emits Object, hence the cast. Field and
                            // entity are set together because updateCollectIcon reads the entity.
                            this.isCollected = (boolean) isCollected;
                            chatArticle.setCollected(this.isCollected);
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
        // Memory flips before the write, and update then writes the whole entity.
        chatArticle.setCollected(isCollected);

        // 更新收藏状态到数据库
        Observable.create(emitter -> {
                    // 更新文章收藏状态
                    DatabaseManager.getInstance(mContext).getChatArticleDao().update(chatArticle);

                    // The toast and icon follow only if update returns without throwing. On
                    // failure only the stack trace is printed, and memory keeps the flipped state.
                    emitter.onNext(true); // 操作成功
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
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
        // The entity's flag picks the icon. The bounds below fix it at 72×72 pixels, and
        // setCompoundDrawables places it left of the "收藏" text.
        if (chatArticle.isCollected()) {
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
        setDataBindingLayout(R.layout.activity_chat_article_detail);
    }
}
