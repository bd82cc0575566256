/*
 * Shows the compatibility result for two zodiac signs passed in as intent extras. initView reads
 * the extras, strips every "座" and all whitespace from each, and looks up the stored matching
 * record through the DAO. updateUI splits that record's labelled strings into the score, name,
 * weight ratings, advice and notice views. setZodiacImages then picks one mipmap image per sign.
 * When either extra is missing, no lookup runs, so the result views keep their layout defaults,
 * but the toolbar is still set up.
 */
package com.prilania.new_love_1723.ui.mime.zodiac;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityZodiacResultBinding;
import com.prilania.new_love_1723.entitys.HomeCategoryType;
import com.prilania.new_love_1723.entitys.ZodiacMatchingEntity;

import java.util.List;

public class ZodiacResultActivity extends WrapperBaseActivity<ActivityZodiacResultBinding, BasePresenter> {
    private String firstZodiac;
    private String secondZodiac;

    /**
     * Each sign is handled on its own, scanning HomeCategoryType.ZODIAC_NAMES in list order. An
     * entry matches when the raw extra contains either its full name or its name without "座". The
     * matching index i also selects the entry in IMAGE_PREFIXES, so the two lists must line up
     * position by position. firstZodiac and secondZodiac are non-null here because this is only
     * reached through initView's null check.
     */
    private void setZodiacImages() {
        // 从HomeCategoryType获取数据
        List<String> zodiacNames = HomeCategoryType.ZODIAC_NAMES;
        List<String> imagePrefixes = HomeCategoryType.IMAGE_PREFIXES;

        // 第一个星座图片
        for (int i = 0; i < zodiacNames.size(); i++) {
            String zodiacName = zodiacNames.get(i);
            String simpleName = zodiacName.replace("座", "");
            if (firstZodiac.contains(simpleName) || firstZodiac.contains(zodiacName)) {
                String imageName = "aa_xz_" + imagePrefixes.get(i);
                int imageResId = getResources().getIdentifier(imageName, "mipmap", getPackageName());
                // getIdentifier returns 0 when no mipmap named "aa_xz_" plus the prefix exists,
                // and the image view is then left as the layout defines it.
                if (imageResId != 0) {
                    binding.ivStart.setImageResource(imageResId);
                    binding.ivStart.setVisibility(View.VISIBLE);
                }
                // The first matching entry ends the scan even when no image was found for it, so
                // later entries are never tried.
                break;
            }
        }

        // 第二个星座图片
        for (int i = 0; i < zodiacNames.size(); i++) {
            String zodiacName = zodiacNames.get(i);
            String simpleName = zodiacName.replace("座", "");
            if (secondZodiac.contains(simpleName) || secondZodiac.contains(zodiacName)) {
                String imageName = "aa_xz_" + imagePrefixes.get(i);
                int imageResId = getResources().getIdentifier(imageName, "mipmap", getPackageName());
                if (imageResId != 0) {
                    binding.ivEnd.setImageResource(imageResId);
                    binding.ivEnd.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    /**
     * A null entity returns before any view changes, so no score, texts or sign images are shown.
     */
    private void updateUI(ZodiacMatchingEntity entity) {
        if (entity == null) return;

        // 1. 解析评分和姓名
        String[] scoreParts = entity.getScore()
                .replace("配对评分：", "")
                .split("\\s+", 2);


        // 2. 设置评分显示
        if (scoreParts.length >= 1) {
            // After the label prefix is removed, the text is split at the first whitespace run
            // into at most two parts. For example "85 Name" gives "85分" here and "Name" below.
            // split with a positive limit returns at least one element, so this branch runs for
            // any non-null score.
            binding.tvScore.setText(scoreParts[0] + "分");  // 只显示数字
        }

        // 3. 设置姓名显示
        if (scoreParts.length >= 2) {
            binding.tvName.setText(scoreParts[1]);  // 只显示姓名
        } else {
            // When the score text holds no whitespace-separated name, the entity's cname is shown
            // instead.
            binding.tvName.setText(entity.getCname());  // 后备方案
        }

        // 星座比重（格式：a:b）
        String weightStr = entity.getWeight().replace("星座比重：", "");
        // The weight must split into exactly two parts on ":". Any other count leaves both texts
        // and both rating bars unchanged.
        String[] weightParts = weightStr.split(":");
        if (weightParts.length == 2) {
            binding.tvScore1.setText(weightParts[0]);
            binding.tvScore2.setText(weightParts[1]);

            // 尝试将字符串转换为数字
            try {
                float score1 = Float.parseFloat(weightParts[0].trim());
                float score2 = Float.parseFloat(weightParts[1].trim());

                // 将百分比转换为0-5的评分
                float rating1 = (score1 / 100f) * 5f;
                float rating2 = (score2 / 100f) * 5f;

                // 设置RatingBar的评分
                binding.rbStart1.setRating(rating1);
                binding.rbEnd1.setRating(rating2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // 如果字符串不是有效的数字，设置默认评分
                binding.rbStart1.setRating(2.5f);
                binding.rbEnd1.setRating(2.5f);
            }
        }

        // 4. 恋爱建议
        binding.tvSuggestion.setText(entity.getAnalysis());

        // 5. 注意事项
        binding.tvAttention.setText(entity.getNotice());

        // 设置星座图片
        setZodiacImages();
    }

    @Override
    public void bindEvent() {
        // Clicks from the layout's bound listeners are routed to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

        firstZodiac = getIntent().getStringExtra("firstZodiac");
        secondZodiac = getIntent().getStringExtra("secondZodiac");

        // 获取数据库中的匹配结果
        if (firstZodiac != null && secondZodiac != null) {
            // The stored key is the bare sign name, so every "座" and every whitespace character is
            // removed before the query. setZodiacImages still uses the unmodified extras.
            String cleanFirstZodiac = firstZodiac.replace("座", "").replaceAll("\\s", "");
            String cleanSecondZodiac = secondZodiac.replace("座", "").replaceAll("\\s", "");
            ZodiacMatchingEntity result = DatabaseManager.getInstance(mContext)
                    .getZodiacMatchingEntityDao()
                    .queryMatching(cleanFirstZodiac, cleanSecondZodiac);
            // updateUI accepts a null result, so a pair with no stored record just leaves the
            // views unfilled.
            updateUI(result);
        }

        initToolBar("星座配对");
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));
        CoreManager.getInstance().attachActivity(this);


    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding used by initView and updateUI comes from this data-binding layout.
        setDataBindingLayout(R.layout.activity_zodiac_result);
    }
}
