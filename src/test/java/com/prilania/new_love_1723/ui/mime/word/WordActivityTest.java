/*
 * Steps through the ten seeded pickup lines one at a time. It checks that previous and next stop
 * with a toast at both ends, and that the 收藏 and 有用 toggles change their counts and icons and are
 * written to the WordDao. It also checks that each copy icon copies its own line and that a
 * collected entry shows in My collection. It then adds an entry with blank lines and reopens the
 * screen, to check that stored toggle state is read back and that copying a blank line leaves the
 * clipboard unchanged. assertShows compares the screen with the database row of a given id, so the
 * walk treats ids 1 to 10 as the seeded entries in order.
 */
package com.prilania.new_love_1723.ui.mime.word;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.dao.WordDao;
import com.prilania.new_love_1723.entitys.WordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 13: 土味情话, one entry at a time, with counts, My collection and copying. */
@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The recycler shows one entry at a time, so position 0 is always the current one. Idling
     * first lets a prev or next tap rebind it.
     */
    private static View row(Activity a, int listId) {
        idle();
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static String clip(Context c) {
        // Reads the text of the first clip item. It needs something to have been copied already,
        // as at every call here.
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The three lines and the two counts on screen match the stored entry with this id. */
    private static void assertShows(Activity word, long id) {
        WordEntity e = null;
        for (WordEntity w : DatabaseManager.getInstance(word).getWordDao().getAll()) {
            // The row with the given id is found by a scan. The id must exist, or e stays null and
            // the first assertEquals fails.
            if (w.getId() == id) e = w;
        }
        View row = row(word, R.id.recycler_word);
        assertEquals(e.getCt1(), text(row, R.id.qh_text1));
        assertEquals(e.getCt2(), text(row, R.id.qh_text2));
        assertEquals(e.getCt3(), text(row, R.id.qh_text3));
        // The labels show the count in parentheses, e.g. use 3 gives "有用(3)".
        assertEquals("有用(" + e.getUse() + ")", text(word, R.id.tv_use));
        assertEquals("收藏(" + e.getCollect() + ")", text(word, R.id.tv_collect));
    }

    @Test
    public void entriesMoveCountTheirTogglesAreStoredCollectedShowAndLinesCopy() throws Exception {
        Activity main = toMain().get();
        main.findViewById(R.id.tv_qh).performClick();
        Activity word = follow(main).get();
        WordDao dao = DatabaseManager.getInstance(word).getWordDao();
        waitFor(() -> ((RecyclerView) word.findViewById(R.id.recycler_word)).getAdapter().getItemCount() == 1);
        List<WordEntity> all = dao.getAll();
        assertEquals(10, all.size());
        assertEquals("你知道我为什么会感冒吗？因为见到你就没有抵抗力。", all.get(0).getCt1());
        assertShows(word, 1);

        word.findViewById(R.id.tv_prev).performClick();
        assertEquals("已经是第一条啦~", toast());
        assertShows(word, 1);
        word.findViewById(R.id.tv_next).performClick();
        assertShows(word, 2);
        word.findViewById(R.id.tv_prev).performClick();
        assertShows(word, 1);
        // Nine next taps move from entry 1 to entry 10.
        for (int i = 0; i < 9; i++) {
            word.findViewById(R.id.tv_next).performClick();
        }
        assertShows(word, 10);
        word.findViewById(R.id.tv_next).performClick();
        assertEquals("已经是最后一条啦~", toast());
        assertShows(word, 10);

        // Collect and useful on the last entry: icon and count go up, are stored, and go back down.
        int collect = all.get(9).getCollect(), use = all.get(9).getUse();
        word.findViewById(R.id.tv_collect).performClick();
        word.findViewById(R.id.tv_use).performClick();
        assertEquals("收藏(" + (collect + 1) + ")", text(word, R.id.tv_collect));
        assertEquals("有用(" + (use + 1) + ")", text(word, R.id.tv_use));
        assertEquals(R.mipmap.aa_sc2, topIcon(word.findViewById(R.id.tv_collect)));
        assertEquals(R.mipmap.aa_z2, topIcon(word.findViewById(R.id.tv_use)));
        // The DAO must hold exactly one collected entry, and it must also be marked used.
        waitFor(() -> dao.queryCollected().size() == 1 && dao.queryCollected().get(0).isUsed());
        assertEquals(collect + 1, dao.queryCollected().get(0).getCollect());
        assertEquals(use + 1, dao.queryCollected().get(0).getUse());
        // A second tap on 有用 turns it off: the count returns to its old value and the icon to
        // aa_z1, while 收藏 stays on.
        word.findViewById(R.id.tv_use).performClick();
        assertEquals("有用(" + use + ")", text(word, R.id.tv_use));
        assertEquals(R.mipmap.aa_z1, topIcon(word.findViewById(R.id.tv_use)));
        waitFor(() -> !dao.queryCollected().get(0).isUsed() && dao.queryCollected().get(0).getUse() == use);

        // Each copy icon copies its own line.
        View row = row(word, R.id.recycler_word);
        int[][] pairs = {{R.id.ic_copy1, R.id.qh_text1}, {R.id.ic_copy2, R.id.qh_text2}, {R.id.ic_copy3, R.id.qh_text3}};
        for (int[] p : pairs) {
            row.findViewById(p[0]).performClick();
            assertEquals("复制成功", toast());
            assertEquals(text(row, p[1]), clip(word));
        }

        // The collected entry shows in My collection.
        word.finish();
        main.findViewById(R.id.rb_my).performClick();
        idle();
        main.findViewById(R.id.ll_mine_collect).performClick();
        Activity collection = follow(main).get();
        RecyclerView collected = collection.findViewById(R.id.recycler_list1);
        waitFor(() -> collected.getAdapter().getItemCount() == 1);
        assertEquals(all.get(9).getCt1(), text(row(collection, R.id.recycler_list1), R.id.qh_text1));

        // Stored state is read back on the next visit; an empty line gives the note and leaves the clipboard.
        WordEntity blank = new WordEntity();
        blank.setCt1("只有一句");
        // A line of only spaces must count as empty, like the "" in ct3.
        blank.setCt2("  ");
        blank.setCt3("");
        // The new row comes after the ten seeded ones, so one next from entry 10 reaches it
        // (checked below).
        dao.insert(blank);
        main.findViewById(R.id.rb_one).performClick();
        idle();
        main.findViewById(R.id.tv_qh).performClick();
        Activity again = follow(main).get();
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recycler_word)).getAdapter().getItemCount() == 1);
        for (int i = 0; i < 9; i++) {
            again.findViewById(R.id.tv_next).performClick();
        }
        assertShows(again, 10);
        // The reopened screen reads stored state: 收藏 is still on and 有用 is off, as left above.
        assertEquals(R.mipmap.aa_sc2, topIcon(again.findViewById(R.id.tv_collect)));
        assertEquals(R.mipmap.aa_z1, topIcon(again.findViewById(R.id.tv_use)));
        again.findViewById(R.id.tv_next).performClick();
        // The clipboard still holds the last line copied earlier, which every blank-line tap must
        // leave unchanged.
        String before = clip(again);
        row = row(again, R.id.recycler_word);
        assertEquals("只有一句", text(row, R.id.qh_text1));
        for (int id : new int[]{R.id.ic_copy2, R.id.ic_copy3}) {
            // Earlier toasts are cleared so the assertion sees the one from this tap.
            ShadowToast.reset();
            row.findViewById(id).performClick();
            assertEquals("没有可复制的内容", toast());
            assertEquals(before, clip(again));
        }
        // The inserted entry is now the last one, so next gives the end toast.
        again.findViewById(R.id.tv_next).performClick();
        assertEquals("已经是最后一条啦~", toast());
    }
}
