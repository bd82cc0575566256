/*
 * Shows a single avatar image. newInstance stores the avatar entity and a shape code in the
 * fragment arguments, and initView reads them back. Shape 0 draws a center-cropped image with 30f
 * rounded corners; every other value loads a circle-cropped image instead.
 */
package com.prilania.new_love_1723.ui.mime.avatar.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.new_love_1723.databinding.FraAvatarBinding;
import com.prilania.new_love_1723.entitys.AvatarEntity;

public class AvatarFragment extends BaseFragment<FraAvatarBinding, BasePresenter> {
    private static final String ARG_AVATAR = "avatar";
    private static final String ARG_SHAPE = "shape";

    private AvatarEntity avatar;
    private int shapeType;

    /**
     * The entity goes into the Bundle as a Serializable, so AvatarEntity must implement
     * Serializable for this call to compile.
     */
    public static AvatarFragment newInstance(AvatarEntity avatar, int shapeType) {
        AvatarFragment fragment = new AvatarFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_AVATAR, avatar);
        args.putInt(ARG_SHAPE, shapeType);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // 获取参数
        avatar = (AvatarEntity) getArguments().getSerializable(ARG_AVATAR);
        // The fragment must be created through newInstance, because the arguments are read here
        // without a null check.
        shapeType = getArguments().getInt(ARG_SHAPE);

        // 配置ImageView
        RoundedImageView imageView = binding.ivImg;

        // 0: 圆角
        if (shapeType == 0) {
            imageView.setBackground(null);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(30f);

            Glide.with(this)
                    .load(avatar.getImgUrl())
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error)
                    .into(imageView);
            // Returning here keeps the circle-crop load below from replacing the rounded-corner
            // image.
            return;
        }

        Glide.with(this)
                .load(avatar.getImgUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .circleCrop()
                .into(imageView);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_avatar;
    }

    @Override
    public void onClickCallback(View v) {

    }
}
