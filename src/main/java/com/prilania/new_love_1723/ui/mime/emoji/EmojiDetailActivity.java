/*
 * Shows one emoji image passed in the intent, lets the user toggle its collected flag in the
 * database, and saves the image to the shared Pictures collection. initView reads the EmojiEntity
 * extra, starts an IO-thread lookup of its stored collected flag and loads the image with Glide.
 * Saving runs through CoreManager.runAction, then a storage permission prompt, then a Glide bitmap
 * download, and finally saveBitmapToLocal. That method writes a JPEG by file path below Android 10
 * and through MediaStore from Android 10 on. The lookup sets both isCollected and the entity's own
 * flag, but the toggle and the button icon read only the entity's flag.
 */
package com.prilania.new_love_1723.ui.mime.emoji;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CloseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityEmojiDetailBinding;
import com.prilania.new_love_1723.entitys.EmojiEntity;
import com.prilania.new_love_1723.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EmojiDetailActivity extends WrapperBaseActivity<ActivityEmojiDetailBinding, BasePresenter> {
    /**
     * Comes from the "emoji" extra put by start. Later methods dereference it, so the activity
     * must be launched with that extra present.
     */
    private EmojiEntity emojiEntity;
    /**
     * Written from the database lookup. The toggle and the icon use emojiEntity.isCollected()
     * instead.
     */
    private boolean isCollected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoji_detail);
    }

    @Override
    public void initView() {
        // Read back as a Serializable, which matches how start stores it.
        emojiEntity = (EmojiEntity) getIntent().getSerializableExtra("emoji");
        initToolBar("表情包详情");
        // The lookup is asynchronous, so the collect icon is set only when the result returns on
        // the main thread.
        queryCollectionStatus();
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.black));
        // The same drawable serves as both placeholder and error image.
        Glide.with(this)
                .load(emojiEntity.getUrl())
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .into(binding.ivEmoji);

        CoreManager.getInstance().show(this);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    private void queryCollectionStatus() {
        // The id is read on the calling thread, before the IO task starts.
        long id = emojiEntity.getId();
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            EmojiEntity entity = DatabaseManager.getInstance(mContext).getEmojiDao().queryById(id);
            // A row missing from the table counts as not collected.
            boolean collected = entity != null && entity.isCollected();
            emitter.onNext(collected);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collected -> {
                    isCollected = collected;
                    emojiEntity.setCollected(collected);
                    updateCollectButtonStatus();
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_collect) {
            // 收藏/取消收藏
            toggleCollectionStatus();

        } else if (id == R.id.tv_save) {
            // 保存图片
            CoreManager.getInstance().runAction(this, new CoreManager.ActionCallback() {
                @Override
                public void onContinue() {
                    requestPermission();
                }
            });

        }
    }

    private void requestPermission() {
        // The download starts only when the listener reports success. A refusal shows a toast and
        // saves nothing.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                true, true, "提示", "保存表情需要获取存储权限", true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            downloadAndSaveImage();
                        } else  {
                            ToastUtils.showShort("需要存储权限才能保存照片，请授予权限后重试");
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void downloadAndSaveImage() {
        String imageUrl = emojiEntity.getUrl();
        // asBitmap with SIZE_ORIGINAL asks Glide for the full-size decoded bitmap, so the saved
        // file is not scaled down.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.e("图片下载失败：",e.getMessage());
                        ToastUtils.showShort("图片下载失败，请重试");
                        // Returning false lets Glide go on to notify the target as well.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false passes the bitmap on to the CustomTarget below, where
                        // the save happens.
                        return false;
                    }
                })
                .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 保存到相册
                        boolean saved = saveBitmapToLocal(resource);
                        if (saved) {
                            ToastUtils.showShort("图片已保存到相册");
                        } else {
                            ToastUtils.showShort("图片保存失败");
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                });
    }

    /**
     * 将图片保存到本地相册
     */
    private boolean saveBitmapToLocal(Bitmap bitmap) {
        // The timestamp has one-second resolution, so two saves in the same second produce the
        // same name.
        String fileName = "emoji_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";

        OutputStream outputStream = null;
        try {
            // Below API 29 the file is written by path into the public Pictures folder. From API
            // 29 on, a MediaStore row with a relative path is created instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Android 9及以下使用传统方式
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath() + "/表情";
                File dir = new File(path);
                // If the folder cannot be created, the FileOutputStream below throws, and the
                // catch leads to a false result.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir, fileName);
                outputStream = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                // 通知系统相册更新
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                return true;
            } else {
                // Android 10及以上使用MediaStore方式
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH places the entry under Pictures/表情, the same folder used on older
                // versions.
                values.put(MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/表情");

                // The JPEG bytes are streamed to the Uri of the newly inserted row.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                outputStream = getContentResolver().openOutputStream(uri);
                // A null stream skips the write and falls through to return false.
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("保存失败：",e.getMessage());
        } finally {
            // The stream is closed also when compress or flush throws; closing it twice does nothing.
            CloseUtils.closeIOQuietly(outputStream);
        }
        // Reached after any caught exception or when the MediaStore stream is null.
        return false;
    }

    private void toggleCollectionStatus() {
        // The entity's flag flips in memory first, so the icon and the toast show the new value
        // once the update finishes.
        boolean newStatus = !emojiEntity.isCollected();
        emojiEntity.setCollected(newStatus);

        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // Writes the whole entity, with its flipped flag, through the DAO's update.
            DatabaseManager.getInstance(mContext).getEmojiDao().update(emojiEntity);
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (success) {
                        updateCollectButtonStatus();
                        String message = newStatus ? "收藏成功" : "取消收藏";
                        ToastUtils.showShort(message);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("操作失败，请重试");
                });
    }

    /**
     * Reads emojiEntity's flag, which both the lookup and the toggle set before calling here.
     */
    private void updateCollectButtonStatus() {
        if (emojiEntity.isCollected()) {
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.aa_colloect1, 0, 0);

        } else {
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.aa_collect, 0, 0);
        }
    }
    /**
     * Entry point for opening this screen. The entity goes in as the "emoji" extra that initView
     * reads back.
     */
    public static void start(Context context, EmojiEntity emojiEntity) {
        Intent intent = new Intent(context, EmojiDetailActivity.class);
        intent.putExtra("emoji", emojiEntity);
        context.startActivity(intent);
    }
}
