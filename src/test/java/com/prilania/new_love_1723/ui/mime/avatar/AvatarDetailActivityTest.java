/*
 * Drives the avatar detail screen end to end on Robolectric with native graphics, so views and
 * drawables are drawn into real bitmaps and compared by pixel. One test opens a detail from the
 * home grid. It then checks the two image tabs and the collect toggle: icon, toast, stored flag,
 * the reopened screen and the My collection list. It also checks saving through the storage
 * permission prompt into MediaStore, and the list of more avatars. The centre pixel read from the
 * square tab is reused at the end to check the saved JPEG.
 */
package com.prilania.new_love_1723.ui.mime.avatar;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static com.prilania.new_love_1723.ui.mime.avatar.AvatarListActivityTest.avatar;
import static com.prilania.new_love_1723.ui.mime.avatar.AvatarListActivityTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.ui.mime.avatar.fra.AvatarFragment;
import com.prilania.new_love_1723.ui.mime.main.fra.OneMainFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Job 5: the avatar detail's two image tabs, collect toggle, save to the gallery and more avatars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarDetailActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Taps the first cell of the home grid and starts the detail activity from the intent that tap
     * produced; it is called twice to get two separate detail screens of the same avatar.
     */
    private static Activity openFromHome(Activity main) throws Exception {
        return start(tap(main, OneMainFragmentTest.grid(main), 0)).get();
    }

    /**
     * Draws the view at its current laid-out size, so the view must already be measured; a zero
     * width or height makes createBitmap throw.
     */
    private static Bitmap render(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static boolean iconIs(Activity detail, int mipmap) {
        // Index 1 of getCompoundDrawables is the top drawable, the icon drawn above the collect
        // label.
        Drawable top = detail.<TextView>findViewById(R.id.tv_collect).getCompoundDrawables()[1];
        Bitmap shown = render(top);
        // Both drawables are drawn at their intrinsic size, so sameAs is true only when the shown
        // icon has the same dimensions as the mipmap and every pixel matches.
        return shown.sameAs(render(ContextCompat.getDrawable(detail, mipmap)));
    }

    private static Bitmap render(Drawable d) {
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // A drawable draws nothing without bounds, so they are set to the whole bitmap before
        // drawing.
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b;
    }

    private static void save(Activity detail) {
        detail.findViewById(R.id.tv_save).performClick();
        // Saving first shows an app dialog; its positive button goes on to the permission check,
        // and idle lets the resulting work run.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void tabsShowTheImageCollectIsStoredSaveAsksAndMoreAvatarsOpen() throws Exception {
        Activity main = toMain().get();
        Activity detail = openFromHome(main);
        // The opened avatar's id is kept to read its row from the database and to match the entry
        // later shown in My collection.
        long id = avatar(detail.getIntent()).getId();

        // Square and round tabs, each with the downloaded image.
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("方形", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("圆形", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        List<View> images = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof AvatarFragment) {
                images.add(f.getView().findViewById(R.id.iv_img));
            }
        }
        assertEquals(2, images.size());
        // A centre pixel equal to this opaque grey, or with alpha below 0xFF, counts as not loaded
        // yet; the wait ends only when both image views show something else.
        int grey = 0xFFCCCCCC;
        waitFor(() -> {
            for (View v : images) {
                Bitmap b = render(v);
                int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
                if (c == grey || (c >>> 24) != 0xFF) {
                    return false;
                }
            }
            return true;
        });
        Bitmap square = render(images.get(0));
        Bitmap round = render(images.get(1));
        int w = square.getWidth();
        // Probes use w for both axes, so each tab is sampled at its centre and near its top-left
        // corner; with w = 120 these are (60, 60) and (10, 10). Both tabs must agree at the
        // centre, while the round tab must differ at the corner.
        int image = square.getPixel(w / 2, w / 2);
        assertEquals(image, round.getPixel(w / 2, w / 2));
        assertEquals(image, square.getPixel(w / 12, w / 12));
        assertNotEquals("the round tab crops the corners", image, round.getPixel(w / 12, w / 12));

        // Collect: icon, note and the stored flag; shown again on reopening and in My collection.
        assertTrue(iconIs(detail, R.mipmap.aa_collect));
        detail.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(iconIs(detail, R.mipmap.aa_colloect1));
        assertTrue(DatabaseManager.getInstance(detail).getAvatarDao().getById(id).isCollected());
        Activity again = openFromHome(main);
        waitFor(() -> iconIs(again, R.mipmap.aa_colloect1));
        main.findViewById(R.id.rb_my).performClick();
        idle();
        Activity mine = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.ll_mine_collect) != null) {
                f.getView().findViewById(R.id.ll_mine_collect).performClick();
                // mine becomes the activity reached from the My collection entry of the fragment
                // that holds ll_mine_collect.
                mine = follow(main).get();
            }
        }
        mine.findViewById(R.id.rb_three).performClick();
        idle();
        RecyclerView collected = mine.findViewById(R.id.recycler_list1);
        // After switching the collection screen to rb_three, exactly one entry is expected: the
        // avatar collected above.
        waitFor(() -> collected.getAdapter().getItemCount() == 1);
        assertEquals(id, avatar(tap(mine, collected, 0)).getId());
        // Un-collecting is done on the second, reopened screen, and the database flag read through
        // the first screen's context must then be false.
        again.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(iconIs(again, R.mipmap.aa_collect));
        assertFalse(DatabaseManager.getInstance(detail).getAvatarDao().getById(id).isCollected());

        // Save: refused at the system prompt gives the note; granted writes to the gallery.
        ShadowActivity shadow = shadowOf(detail);
        // With both storage permissions denied, saving must ask for them; the test then answers
        // that request itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        save(detail);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertNotNull("the system permission prompt", asked);
        // -1 is PackageManager.PERMISSION_DENIED, one value per requested permission, so both
        // storage permissions come back refused.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle();
        assertEquals("需要存储权限才能保存照片，请授予权限后重试", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        save(detail);
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one image is expected in MediaStore, so the refused attempt must not have
        // written anything.
        try (Cursor saved = detail.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertTrue(saved.getString(1).startsWith("avatar_"));
            assertEquals("image/jpeg", saved.getString(2));
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(0));
            try (InputStream in = detail.getContentResolver().openInputStream(uri)) {
                Bitmap stored = BitmapFactory.decodeStream(in);
                int c = stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2);
                // Shifts 0, 8 and 16 select blue, green and red; alpha is not compared. Each
                // channel may differ by up to 8 because JPEG is lossy: a red of 200 in the tab
                // passes against 193 in the file but fails against 191.
                for (int shift = 0; shift < 24; shift += 8) {
                    assertEquals("the saved image (JPEG)", (image >> shift) & 0xFF, (c >> shift) & 0xFF, 8);
                }
            }
        }

        // Up to six more avatars; a tap opens another detail.
        RecyclerView more = detail.findViewById(R.id.recycler_hot);
        waitFor(() -> more.getAdapter().getItemCount() > 0);
        // The more-avatars list must hold exactly six entries; tapping position 5, the last one,
        // must open another detail.
        assertEquals(6, more.getAdapter().getItemCount());
        assertTrue(start(tap(detail, more, 5)).get() instanceof AvatarDetailActivity);
    }
}
