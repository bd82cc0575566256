/*
 * Shows one avatar passed in the "avatar" extra. The screen has two tabs titled square and round,
 * each an AvatarFragment built from that entity with index 0 or 1, and below them a two-column
 * grid of other avatars read from the database. Buttons let the user save the image to the
 * gallery, toggle its collected flag, or open AvatarListActivity. Database reads and writes run on
 * an IO thread through RxJava, and their results are applied to views on the main thread. Saving
 * runs as a chain: CoreManager check, storage-permission prompt, Glide download at original size,
 * then a JPEG write into Pictures/头像.
 */
package com.prilania.new_love_1723.ui.mime.avatar;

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
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CloseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lsrytxrj.cshdf.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.ActivityAvatarDetailBinding;
import com.prilania.new_love_1723.entitys.AvatarEntity;
import com.prilania.new_love_1723.ui.adapter.AvatarAdapter;
import com.prilania.new_love_1723.ui.mime.avatar.fra.AvatarFragment;
import com.prilania.new_love_1723.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AvatarDetailActivity extends WrapperBaseActivity<ActivityAvatarDetailBinding, BasePresenter> {
    private AvatarAdapter adapter;
    private List<AvatarEntity> avatarEntityList;
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    private AvatarFragment fraOne, fraTwo;
    private AvatarEntity avatarEntity;
    /**
     * Holds the stored flag after queryCollectionStatus finishes; the button icon and the toggle
     * read avatarEntity's own flag, which is set at the same moment.
     */
    private boolean isCollected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_avatar_detail);
    }

    @Override
    public void initView() {
        // The entity must be in the intent, as start() puts it there; queryCollectionStatus reads
        // its id right away.
        avatarEntity = (AvatarEntity) getIntent().getSerializableExtra("avatar");
        initToolBar("头像详情");
        //判断收藏状态
        queryCollectionStatus();
        getImageViewLeft().setImageResource(R.mipmap.aa__ic20);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.include)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.black));
        initTabs();
        avatarEntityList = new ArrayList<>();
        adapter = new AvatarAdapter(mContext, avatarEntityList, R.layout.item_avatar_list);
        binding.recyclerHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerHot.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerHot.setAdapter(adapter);
        showList();
        CoreManager.getInstance().register(this);
    }

    private void initTabs() {
        // The adapter, the offscreen limit and the tab listener are set up only once; a repeat
        // call only rebuilds the fragments and the mediator.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 5 is more than the two pages, so both fragments stay alive while the user
            // switches tabs.
            binding.viewpager.setOffscreenPageLimit(5);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab having set a TextView as each tab's custom
                    // view.
                    TextView tabCustomView = (TextView) tab.getCustomView();
                    tabCustomView.setTextColor(getResources().getColor(R.color.colorSelected3, null));
                    //还原tab居中
                    tabCustomView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabCustomView = (TextView) tab.getCustomView();
                    tabCustomView.setTextColor(getResources().getColor(R.color.colorUnSelected3, null));
                    tabCustomView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Old fragments are removed first, so repeat calls do not stack extra pages.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add("方形");
        titles.add("圆形");
        fraOne = AvatarFragment.newInstance(avatarEntity,0);
        fraTwo = AvatarFragment.newInstance(avatarEntity,1);
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        // The previous mediator is detached before a new one is attached, so the tab layout is not
        // bound to the pager twice.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Title order matches the fragment order: position 0 is the square tab and fraOne,
                // position 1 is the round tab and fraTwo.
                String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextColor(getResources().getColor(R.color.colorUnSelected3, null));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(18f);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();

        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position, Object data) {
                AvatarEntity entity = (AvatarEntity) data;
                // Tapping a grid item opens a new instance of this same activity for that avatar,
                // on top of the current one.
                AvatarDetailActivity.start(mContext, entity);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_save) {
            //保存图片到相册
            CoreManager.getInstance().check(this, new CoreManager.Callback() {
                @Override
                public void onConfirm() {
                    requestPermission();
                }
            });
        }else if (id == R.id.tv_collect){
            toggleCollectionStatus();
        }else if (id == R.id.tv_more){
            skipAct(AvatarListActivity.class);
        }
    }
    // 请求存储权限
    private void requestPermission() {
        // Both storage permissions are requested. On denial a toast is shown and nothing is
        // downloaded.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                "提示", "保存头像需要获取存储权限",
                true, VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            downloadAndSaveImage();
                        } else {
                            ToastUtils.showShort("需要存储权限才能保存照片，请授予权限后重试");
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    private void downloadAndSaveImage() {
        // The image is loaded at SIZE_ORIGINAL further down, so the saved file keeps the source
        // resolution instead of a view-sized copy.
        String imgUrl = avatarEntity.getImgUrl();
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                        Log.e("图片下载失败：",e.getMessage());
                        ToastUtils.showShort("图片下载失败，请重试");
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        // Returning false lets the bitmap reach the CustomTarget below, where the
                        // save happens.
                        return false;
                    }
                })
                .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Glide delivers the bitmap on the main thread, so the JPEG compression
                        // and the file write run there.
                        boolean saveSuccess = saveBitmapToLocal(resource);
                        if (saveSuccess) {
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

        // 保存Bitmap到本地
    private boolean saveBitmapToLocal(Bitmap bitmap) {
        // The name holds the time to the second, so two saves within the same second produce the
        // same file name.
        String fileName = "avatar_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";

        OutputStream outputStream = null;
        try {
            // Below API 29 the file is written by path into the public Pictures folder. From API
            // 29 on it goes through MediaStore with a relative path instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Android 10以下版本
                String directoryPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)+ "/头像";
                File directory = new File(directoryPath);
                if (!directory.exists()) {
                    // The result of mkdirs is not checked. If the folder is still missing, the
                    // FileOutputStream constructor throws, and the catch makes the method return
                    // false.
                    directory.mkdirs();
                }

                File file = new File(directory, fileName);
                outputStream = new FileOutputStream(file);

                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                // 通知相册更新
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
                // The scan broadcast asks the media scanner to index the new file so gallery apps
                // list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                return true;
            } else {
                // Android 10及以上版本
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH puts the image in the same Pictures/头像 folder that the older
                // branch writes to by path.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+ "/头像");

                // The insert creates the MediaStore row and returns its uri; the bytes are then
                // written through a stream opened on that uri.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                outputStream = getContentResolver().openOutputStream(uri);

                // A null stream skips the write, and the method ends up returning false below.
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

        // Reached after an exception, or when the API 29+ branch got no stream.
        return false;
    }

    public static void start(Context context, AvatarEntity entity) {
        Intent starter = new Intent(context, AvatarDetailActivity.class);
        starter.putExtra("avatar", entity);
        context.startActivity(starter);
    }

    //查询详情收藏状态
    private void queryCollectionStatus() {
        // The id is read on the calling thread before the IO work starts.
        long avatarId = this.avatarEntity.getId();
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    AvatarEntity collection = DatabaseManager.getInstance(mContext).getAvatarDao().getById(avatarId);
                    // A missing row counts as not collected.
                    emitter.onNext(collection != null && collection.isCollected());
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())           // 指定数据查询和耗时操作在IO线程
                .observeOn(AndroidSchedulers.mainThread())  // 指定UI更新在主线程
                .subscribe(isCollected -> {
                    this.isCollected = isCollected;
                    // The entity's flag is replaced with the stored value, so
                    // toggleCollectionStatus starts from the database state.
                    avatarEntity.setCollected(isCollected);
                    updateCollectButtonStatus();
                }, Throwable::printStackTrace);
    }
    private void updateCollectButtonStatus() {
        // The collected icon and the plain icon are both drawn above the text.
        if (avatarEntity.isCollected()) {
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    0,R.mipmap.aa_colloect1,0, 0);
        } else {
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    0,R.mipmap.aa_collect,0,0);
        }
    }


    //收藏或取消收藏
    private void toggleCollectionStatus() {
        // The flag is flipped in memory first, and then the whole entity row is written back
        // through update.
        boolean collected = !avatarEntity.isCollected();
        avatarEntity.setCollected(collected);
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    DatabaseManager.getInstance(mContext).getAvatarDao().update(avatarEntity);
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())           // 指定数据查询和耗时操作在IO线程
                .observeOn(AndroidSchedulers.mainThread())  // 指定UI更新在主线程
                .subscribe(success -> {
                    // The emitter only ever sends true; a failed update goes to the error handler,
                    // which shows a retry toast instead of redrawing the icon.
                    if (success) {
                        updateCollectButtonStatus();
                        ToastUtils.showShort(collected ? "收藏成功" : "取消收藏");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("操作失败，请重试");
                });
    }


    public void showList() {
        Observable.create((ObservableOnSubscribe<List<AvatarEntity>>) emitter -> {
                    // The grid rows come from the DAO's getLimited with the argument 6.
                    List<AvatarEntity> list =DatabaseManager.getInstance(mContext).getAvatarDao().getLimited(6);
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())           // 指定数据查询和耗时操作在IO线程
                .observeOn(AndroidSchedulers.mainThread())  // 指定UI更新在主线程
                .subscribe(avatars -> {
                    // An empty or null result leaves the grid as it was.
                    if (avatars != null && !avatars.isEmpty()) {
                        avatarEntityList.clear();
                        avatarEntityList.addAll(avatars);
                        adapter.addAllAndClear(avatarEntityList);
                    }
                }, Throwable::printStackTrace);

    }
}
