/*
 * Implements the picture selector library's ImageEngine on top of Glide, as one lazily created
 * shared instance. Every method first runs ActivityCompatHelper.assertValidRequest on the context
 * and returns silently if it fails. Otherwise it builds a Glide request bound to that context. The
 * methods differ only in sizing, cropping and placeholder settings.
 */
package com.prilania.new_love_1723.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lsrytxrj.cshdf.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * 加载图片
 */
public class GlideEngine2 implements ImageEngine {

    /**
     * The private constructor leaves createGlideEngine as the only way to obtain an instance.
     */
    private GlideEngine2() {
    }

    /**
     * Return loading glide engine.
     */
    public static GlideEngine2 createGlideEngine() {
        // InstanceHolder is initialized on first access, and the JVM's class initialization makes
        // this creation happen once even across threads.
        return InstanceHolder.instance;
    }


    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url,
                          int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override caps the decoded size at maxWidth by maxHeight pixels rather than the view's
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }


    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }



    @Override
    public void loadAlbumCover(@NonNull Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers are decoded as bitmaps at 180x180, and sizeMultiplier 0.5 halves that to
        // about 90x90. CenterCrop runs before RoundedCorners(8) so the corners are cut on the
        // cropped square. The placeholder shows until the load finishes.
        Glide.with(context).asBitmap().load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid thumbnails use a fixed 200x200 center-cropped size with the same placeholder, and
        // no size multiplier.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses the requests of this context's Glide request manager until resumeRequests is
        // called with a valid context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }


    private static final class InstanceHolder {
        static final GlideEngine2 instance = new GlideEngine2();
    }
}
