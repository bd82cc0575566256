/*
 * Drives the third main tab end to end: it opens that tab, checks each tab's item count and first
 * title, applies the finished and unfinished filters, then opens the first item and completes it
 * by meeting each save check in turn (cover, date, place, note). The helpers page, list and titles
 * find the visible ListFragment through the ViewPager2 position and read its rows. They all use
 * the field three, which the test sets after tapping rb_three, so no helper may run before that.
 * The ListDao is used both to change data behind the screen and to check what the save stored.
 */
package com.prilania.new_love_1723.ui.mime.main.fra;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lsrytxrj.cshdf.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.dao.ListDao;
import com.prilania.new_love_1723.entitys.ListEntity;
import com.prilania.new_love_1723.ui.mime.list.AddListActivity;
import com.prilania.new_love_1723.ui.mime.list.fra.ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Job 15: things to do together, from the third tab through completing an item. */
@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {
    /**
     * The index here must match the pager position. page() turns the current item into a TAB_TYPE
     * by this order, so reordering it makes page() pick the wrong fragment or throw.
     */
    private static final String[] TABS = {"生活", "时光", "兴趣", "欣赏", "享受"};

    private ThreeMainFragment three;

    /** The list page of the tab the user sees. */
    private View page() {
        // The shown tab's type is taken from the pager's current position, not from the TabLayout
        // selection.
        String type = TABS[((androidx.viewpager2.widget.ViewPager2) three.getView().findViewById(R.id.viewpager)).getCurrentItem()];
        for (Fragment f : three.getChildFragmentManager().getFragments()) {
            // The child manager can hold several ListFragments at once. Only the one whose
            // TAB_TYPE argument matches the shown tab counts.
            if (f instanceof ListFragment && type.equals(f.getArguments().getString("TAB_TYPE"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for " + type);
    }

    private RecyclerView list() {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // recycler goes through laidOut before callers read every position.
        return laidOut(page().findViewById(R.id.recycler_list), 20000);
    }

    private String titles() {
        StringBuilder out = new StringBuilder();
        RecyclerView recycler = list();
        // Each title is followed by '|', so two rows give "A|B|". This lets startsWith(first +
        // "|") match a whole first title rather than a prefix of a longer one.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            out.append(((TextView) recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText()).append('|');
        }
        return out.toString();
    }

    private String text(int id) {
        return ((TextView) three.getView().findViewById(id)).getText().toString();
    }

    private void filter(int option) {
        // tv_default is tapped before the option, and it later shows the chosen label ("已完成"), so
        // it acts as the current-choice display.
        three.getView().findViewById(R.id.tv_default).performClick();
        three.getView().findViewById(option).performClick();
        idle();
    }

    private void save(Activity add, String note) {
        add.findViewById(R.id.tv_title_right).performClick();
        idle();
        // Each save call checks exactly one toast, so a chain of calls walks the save checks in
        // order.
        assertEquals(note, toast());
    }

    @Test
    public void tabsFilterAndCompletingAnItemWithCoverDatePlaceAndNote() throws Exception {
        ActivityController<? extends Activity> mainScreen = toMain();
        FragmentActivity main = (FragmentActivity) mainScreen.get();
        main.findViewById(R.id.rb_three).performClick();
        idle();
        // Scans the activity's fragments for the tab's fragment. If there were several, the last
        // one found would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreeMainFragment) three = (ThreeMainFragment) f;
        }
        ListDao dao = DatabaseManager.getInstance(main).getListDao();
        // The sizes asserted below add up to this total: 18 + 18 + 18 + 17 + 9 = 80.
        waitFor(() -> dao.getCount() == 80 && list().getAdapter().getItemCount() == 18);

        // Five tabs typed by position: 18, 18, 18, 17 and 9 items.
        TabLayout tabs = three.getView().findViewById(R.id.tab_layout);
        int[] sizes = {18, 18, 18, 17, 9};
        String[] firsts = {"一起做一顿丰盛的早餐", "一起看一次日出", "一起学一门乐器", "一起看一场话剧", "一起泡一次温泉"};
        // Walks from the last tab to the first, so the loop ends on tab 0 (生活), which the filter
        // steps below rely on.
        for (int t = 4; t >= 0; t--) {
            tabs.getTabAt(t).select();
            waitFor(() -> true);
            assertEquals(TABS[t], ((TextView) tabs.getTabAt(t).getCustomView()).getText());
            assertEquals(sizes[t], list().getAdapter().getItemCount());
            assertTrue(titles().startsWith(firsts[t] + "|"));
        }
        // The DAO count for 生活 must equal what the list showed for tab 0.
        assertEquals(18, dao.queryByTabType("生活").size());

        // Filter on 生活: finished items only, then unfinished only, then all.
        filter(R.id.tv_finish);
        assertEquals("已完成", text(R.id.tv_default));
        // With 2 finished and 16 unfinished, 生活 adds up to its 18 items.
        waitFor(() -> list().getAdapter().getItemCount() == 2);
        assertEquals("一起逛一次菜市场|一起做一次大扫除|", titles());
        filter(R.id.tv_no_finish);
        waitFor(() -> list().getAdapter().getItemCount() == 16);
        assertFalse(titles().contains("一起逛一次菜市场"));
        // A tab with no unfinished item shows the empty note.
        for (ListEntity e : dao.queryByTabType("享受")) { e.setFinished(true); dao.update(e); }
        tabs.getTabAt(4).select();
        // An empty tab shows tv_empty and hides the recycler, not an empty list.
        waitFor(() -> page().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page().findViewById(R.id.recycler_list).getVisibility());
        tabs.getTabAt(0).select();
        filter(R.id.tv_all);
        waitFor(() -> list().getAdapter().getItemCount() == 18);

        // Tap the first (unfinished) item and complete it.
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The main screen is paused and stopped as it would be when leaving, and it is restarted
        // at the end so the tab reloads.
        mainScreen.pause().stop();
        ActivityController<? extends Activity> addScreen = follow(main);
        Activity add = addScreen.get();
        assertTrue(add instanceof AddListActivity);
        assertEquals("一起做一顿丰盛的早餐", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        save(add, "请添加封面图片");

        // The storage permissions are granted first so that tapping add_img reaches the confirm
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.add_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // A real 8x8 PNG is written so the chosen path points at an existing file.
        File cover = new File(add.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(add, cover.getAbsolutePath());
        media.setRealPath(cover.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's result listener is called directly with the chosen media, in place of a
        // pick in PictureSelectorSupporterActivity, which is only checked for being launched.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        idle();
        assertEquals("添加成功", toast());
        save(add, "请选择时间");

        add.findViewById(R.id.et_time).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Today is picked so the stored time can be compared with a date formatted from new
        // Date().
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(day, ((TextView) add.findViewById(R.id.et_time)).getText().toString());
        save(add, "请填写地点");
        ((TextView) add.findViewById(R.id.et_location)).setText("西湖边");
        save(add, "请填写描述");
        ((TextView) add.findViewById(R.id.et_note)).setText("早起做了三明治");
        // Before the last save, the item is not among the rows queryByTabTypeFilterOne returns for
        // 生活.
        assertEquals(0, dao.queryByTabTypeFilterOne("生活").stream().filter(e -> e.getMsg().equals("一起做一顿丰盛的早餐")).count());
        save(add, "打卡成功");
        assertTrue(add.isFinishing());
        // The +1 is the item completed here.
        waitFor(() -> dao.countFinished(true) == 10 + 7 + 1);
        ListEntity done = dao.queryByTabTypeFilterOne("生活").get(0);
        assertEquals("一起做一顿丰盛的早餐", done.getMsg());
        // The cover is stored as the file's absolute path.
        assertEquals(cover.getAbsolutePath(), done.getImgUrl());
        assertEquals("西湖边", done.getLocation());
        assertEquals("早起做了三明治", done.getNote());
        // The time is stored as milliseconds and compared at day precision.
        assertEquals(day, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(done.getTime())));

        // Back on the tab: the item shows its cover, note, date and place, and the counts include it.
        addScreen.pause().stop().destroy();
        mainScreen.restart().start().resume();
        waitFor(() -> "1".equals(text(R.id.textView4)) && "18".equals(text(R.id.textView6)));
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("早起做了三明治", ((TextView) row.findViewById(R.id.tv_note)).getText().toString());
        assertEquals(day, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("西湖边", ((TextView) row.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_note).getVisibility());
        // The cover is loaded later than the text, so the test waits until the ImageView holds a
        // BitmapDrawable.
        waitFor(() -> ((ImageView) list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover))
                .getDrawable() instanceof BitmapDrawable);
    }
}
