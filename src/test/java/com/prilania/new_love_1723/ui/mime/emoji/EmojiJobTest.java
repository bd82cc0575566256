/*
 * Robolectric test walking the emoji flow from the home shortcut: the hot and recommended tabs,
 * the detail screen, collecting, saving to the gallery under denied and then granted storage
 * permission, and uncollecting from My collection. grid finds a tab's list by the fragment's type
 * argument, tapAll clicks every cell and reads back the emoji each click sent to the detail, and
 * waitForToast polls for a given toast. Steps run in one order because each relies on the database
 * and permission state the earlier ones left.
 */
package com.prilania.new_love_1723.ui.mime.emoji;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.entitys.EmojiEntity;
import com.prilania.new_love_1723.ui.mime.emoji.fra.EmojiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Job 11: the hot and recommended emoji grids, the detail, collect, My collection and save to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class EmojiJobTest {

    /**
     * Searches the attached fragments for the EmojiFragment whose type argument matches and
     * returns its list; fails the test if no such page is attached.
     */
    private static RecyclerView grid(Activity list, String type) {
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof EmojiFragment && type.equals(f.getArguments().getString("type"))) {
                return f.requireView().findViewById(R.id.recycler_list);
            }
        }
        throw new AssertionError("no " + type + " page");
    }

    /** Taps every cell of a grid; returns the types of the emoji the detail screen was asked to show. */
    private static Set<String> tapAll(Activity list, RecyclerView grid) {
        // A set, so repeated types collapse: sixteen cells of two types give a two-element set.
        Set<String> types = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Scrolling first makes position i bound, since findViewHolderForAdapterPosition
            // returns only holders that exist.
            grid.scrollToPosition(i);
            idle();
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Each click starts one activity, so taking the next started intent pairs it with the
            // cell just tapped; its emoji extra carries the type.
            Intent next = shadowOf(list).getNextStartedActivity();
            types.add(((EmojiEntity) next.getSerializableExtra("emoji")).getType());
        }
        return types;
    }

    private static void waitForToast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into the text null, so polling before any toast
        // cannot throw.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void gridsOpenTheDetailWhereCollectIsStoredAndSaveReachesTheGallery() throws Exception {
        Activity main = toMain().get();
        main.findViewById(R.id.tv_bqb).performClick();
        Activity list = follow(main).get();
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        assertEquals("热门表情", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("精选表情", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        // Both grids load asynchronously, so the test waits until each page's adapter has items
        // before counting.
        waitFor(() -> grid(list, "hot").getAdapter().getItemCount() > 0
                && grid(list, "recommend").getAdapter().getItemCount() > 0);
        RecyclerView hot = grid(list, "hot");
        // Sixteen hot cells of types 可爱 and 搞笑; eight recommended cells, all 推荐.
        assertEquals(16, hot.getAdapter().getItemCount());
        assertEquals(new HashSet<>(Arrays.asList("可爱", "搞笑")), tapAll(list, hot));
        tabs.getTabAt(1).view.performClick();
        idle();
        // Clicking the second tab must move the pager to page 1.
        assertEquals(1, ((ViewPager2) list.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView rec = grid(list, "recommend");
        assertEquals(8, rec.getAdapter().getItemCount());
        assertEquals(Collections.singleton("推荐"), tapAll(list, rec));

        // The detail shows the image and collects it.
        rec.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap on the first recommended cell above started the detail screen, which follow
        // returns.
        Activity detail = follow(list).get();
        ImageView image = detail.findViewById(R.id.iv_emoji);
        // The image loads asynchronously; it counts as shown once the view holds a BitmapDrawable.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        TextView collect = detail.findViewById(R.id.tv_collect);
        // The collect button's top icon is the state the user sees: aa_collect before,
        // aa_colloect1 after collecting.
        assertEquals(R.mipmap.aa_collect, topIcon(collect));
        collect.performClick();
        waitForToast("收藏成功");
        assertEquals(R.mipmap.aa_colloect1, topIcon(collect));
        // The stored collected row must be the one with id 3, the emoji this detail shows.
        assertEquals(3L, DatabaseManager.getInstance(detail).getEmojiDao().queryCollected().get(0).getId());

        // Save: the prompt, then the system refusal gives its note.
        shadowOf(detail.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage denied, save first shows a prompt whose positive button asks for the
        // permissions.
        detail.findViewById(R.id.tv_save).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(prompt).getMessage().toString().startsWith("保存表情需要获取存储权限"));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The denial is fed back with the request code and permissions actually asked; the result
        // array holds two entries, matching two requested permissions.
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("需要存储权限才能保存照片，请授予权限后重试", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver resolver = shadowOf(detail.getContentResolver());
        // After the refusal nothing may have been inserted into the content resolver.
        assertTrue(resolver.getInsertStatements().isEmpty());

        // Granted: the image goes into the gallery.
        shadowOf(detail.getApplication()).grantPermissions(asked);
        // Granting exactly the permissions asked before lets the same prompt-then-save path reach
        // the gallery.
        detail.findViewById(R.id.tv_save).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("图片已保存到相册");
        assertEquals(1, resolver.getInsertStatements().size());
        // The one insert goes to external images as a JPEG under the relative path Pictures/表情.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Pictures/表情", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));

        // My collection lists it; opening it there shows it collected, and uncollecting empties the tab.
        detail.finish();
        // Both screens are closed so the next steps start from the main screen's mine tab.
        list.finish();
        main.findViewById(R.id.rb_my).performClick();
        idle();
        main.findViewById(R.id.ll_mine_collect).performClick();
        Activity collection = follow(main).get();
        // The fourth kind of My collection lists collected emoji; its adapter may still be null,
        // so the wait checks that first.
        collection.findViewById(R.id.rb_four).performClick();
        idle();
        RecyclerView collected = collection.findViewById(R.id.recycler_list1);
        waitFor(() -> collected.getAdapter() != null && collected.getAdapter().getItemCount() == 1);
        collected.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity again = follow(collection).get();
        TextView collect2 = again.findViewById(R.id.tv_collect);
        // The reopened detail shows the collected icon once it has read the stored state, hence
        // the wait.
        waitFor(() -> topIcon(collect2) == R.mipmap.aa_colloect1);
        collect2.performClick();
        waitForToast("取消收藏");
        assertEquals(R.mipmap.aa_collect, topIcon(collect2));
        // Uncollecting must leave no collected emoji in the table.
        assertTrue(DatabaseManager.getInstance(again).getEmojiDao().queryCollected().isEmpty());
    }
}
