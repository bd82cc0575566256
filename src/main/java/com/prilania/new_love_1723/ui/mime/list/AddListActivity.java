/*
 * Completes an existing list entry received through the "list" extra. The user picks a cover image
 * after a storage-permission prompt, picks a date, and types a location and a note. Tapping the
 * right title runs CoreManager.performAction first. Its completion validates the fields, copies
 * them into the same entity, marks it finished, updates it in the database on an IO thread, and
 * notifies the static listener on the main thread. start() launches the screen and stores that
 * listener in a field shared by every instance.
 */
package com.prilania.new_love_1723.ui.mime.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lsrytxrj.cshdf.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityAddListBinding;
import com.prilania.new_love_1723.entitys.ListEntity;
import com.prilania.new_love_1723.utils.GlideEngine2;
import com.prilania.new_love_1723.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AddListActivity extends WrapperBaseActivity<ActivityAddListBinding, BasePresenter> {

    /**
     * Called on the main thread only after the database update emits, so a failed write never
     * triggers it.
     */
    public interface SavedListener {
        void onSaved();
    }

    /**
     * Comes from the intent; its msg becomes the title, and on save its fields are overwritten and
     * this same object is passed to update().
     */
    private ListEntity listEntity;
    /**
     * Null until a gallery pick resolves a path; saveListData refuses to save while it is empty.
     */
    private String imagePath;
    /**
     * Static, so it is shared by all instances. The most recent start() call sets it, and it stays
     * set after this screen closes.
     */
    private static SavedListener savedListener;

    @Override
    public void initView() {

        // The screen must be started with a non-null "list" entity, as start() does; otherwise the
        // next line fails.
        listEntity = (ListEntity) getIntent().getSerializableExtra("list");
        binding.tvTitle.setText(listEntity.getMsg());

        initToolBar("");

        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);

        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));

        showRightTitle();

        getTopicTitle().setTextColor(
                ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white)
        );

        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.aa_laqd_ic6);
        // setCompoundDrawables draws using the drawable's bounds, not its intrinsic size, so
        // without these 72-pixel bounds the icon would not appear.
        drawable.setBounds(0, 0, 72, 72);
        getRightTitle().setCompoundDrawables(drawable, null, null, null);

        CoreManager.getInstance().attachActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        getRightTitle().setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int viewID = v.getId();

        if (viewID == R.id.tv_title_right) {
            // The save happens only after CoreManager's action completes. The screen closes only
            // if validation passes; otherwise it stays open showing the validation toast.
            CoreManager.getInstance().performAction(this, new CoreManager.CompleteCallback() {
                @Override
                public void onComplete() {

                    if (saveListData()) {
                        finish();
                        ToastUtils.showShort("打卡成功");
                    }
                }
            });
            return;
        } else if (viewID == R.id.add_img) {

            // Both storage permissions are requested. addImage runs only when they are granted,
            // and a denial does nothing further.
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "温馨提示",
                    "当前功能需要存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean hasPermission) {
                            if (hasPermission) {
                                addImage();
                            }
                        }
                    }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else if (viewID == R.id.et_time) {
            new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The field holds text in the same yyyy-MM-dd pattern that saveListData
                    // parses, so the two patterns must change together.
                    String time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                    binding.etTime.setText(time);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("选择日期")
                    .setContentTextSize(18)
                    .setTitleSize(20)
                    .setTextColorOut(ContextCompat.getColor(mContext, R.color.colorGrey999))
                    .setTextColorCenter(ContextCompat.getColor(mContext, R.color.colorBaseBlack))
                    .setLabel("年", "月", "日", "", "", "")
                    .build()
                    .show();
        }

    }

    private void addImage() {

        // Opens the gallery for a single image with no camera tile.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine2.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (null == result || result.isEmpty()) {
                            ToastUtils.showShort("未选中图片");
                            return;
                        }
                        LocalMedia media = result.get(0);

                        // The path is resolved first and then checked for existence, so only a
                        // readable file gets previewed.
                        imagePath = getRealImagePath(media);
                        if (StringUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                            ToastUtils.showShort("图片路径异常");
                            return;
                        }

                        Glide.with(mContext)
                                .load(imagePath)
                                .placeholder(R.drawable.ic_base_error)
                                .error(R.drawable.ic_base_error)
                                .into(binding.addImg);
                        ToastUtils.showShort("添加成功");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    // Returns the first candidate path that points to an existing file, resolving content URIs
    private String getRealImagePath(LocalMedia media) {
        // A null media yields "", which the caller rejects as empty.
        if (media == null) return "";


        // Candidates are tried in order: real path, then available path, then the plain path. A
        // content URI in the plain path is first resolved to a file path.
        String primaryPath = media.getRealPath();
        if (!TextUtils.isEmpty(primaryPath) && new File(primaryPath).exists()) {
            return primaryPath;
        }


        String secondaryPath = media.getAvailablePath();
        if (!TextUtils.isEmpty(secondaryPath) && new File(secondaryPath).exists()) {
            return secondaryPath;
        }


        String mediaPath = media.getPath();
        if (!TextUtils.isEmpty(mediaPath)) {

            if (PictureMimeType.isContent(mediaPath)) {
                String realPath = PictureFileUtils.getPath(mContext, Uri.parse(mediaPath));
                if (!TextUtils.isEmpty(realPath) && new File(realPath).exists()) {
                    return realPath;
                }
            } else {

                if (new File(mediaPath).exists()) {
                    return mediaPath;
                }
            }
        }


        // The fallback returns the raw path even when no file exists there. For example, a content
        // URI string that could not be resolved fails the caller's exists() check and shows the
        // path-error toast.
        return media.getPath();
    }

    private boolean saveListData() {
        String timeStr = binding.etTime.getText().toString().trim();
        String location = binding.etLocation.getText().toString().trim();
        String note = binding.etNote.getText().toString().trim();

        // Checks run in order: image, then time, then location, then note. The first empty one
        // shows its toast and returns false.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("请添加封面图片");
            return false;
        }
        if (TextUtils.isEmpty(timeStr)) {
            ToastUtils.showShort("请选择时间");
            return false;
        }
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showShort("请填写地点");
            return false;
        }
        if (TextUtils.isEmpty(note)) {
            ToastUtils.showShort("请填写描述");
            return false;
        }

        try {
            // Parsed with the picker's pattern; a parse failure is caught below and returns false.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(timeStr);
            // With a date-only pattern this is local midnight of the chosen day, in milliseconds
            // since the epoch, using the default time zone.
            long time = date.getTime();


            listEntity.setImgUrl(imagePath);
            listEntity.setTime(time);
            listEntity.setLocation(location);
            listEntity.setNote(note);
            // Saving always marks the entry finished.
            listEntity.setFinished(true);


            // The update runs on an IO thread, and the listener runs on the main thread after
            // onNext. Errors are only printed and skip the listener.
            Observable.create(emitter -> {
                        DatabaseManager.getInstance(mContext)
                                .getListDao()
                                .update(listEntity);
                        emitter.onNext(listEntity);
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {

                        if (savedListener != null) {
                            savedListener.onSaved();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
            // Returns true once the write is scheduled, not when it finishes. The caller may
            // finish the activity first, and the listener can fire after this screen has closed.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_list);
    }

    public static void start(Context context, ListEntity listEntity, SavedListener listener) {
        Intent intent = new Intent(context, AddListActivity.class);
        intent.putExtra("list", listEntity);
        ((Activity) context).startActivityForResult(intent, 1001);
        savedListener = listener;
    }
}
