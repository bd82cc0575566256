/*
 * Checks the chat line category screens. Every label on the second tab must open
 * TypeDetailActivity with its own text as extra_type. The 聊天对白 category must show its lines
 * grouped by title, on the correct side for each speaker's sex. Copying a line must put it on the
 * clipboard, and the home 恋爱话术 shortcut must show the 恋爱调情 lines. page, row and imported are
 * shared with the search test. expected builds the title-to-lines map from the DAO, and
 * assertGroups compares that map with the screen.
 */
package com.prilania.new_love_1723.ui.mime.chat;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.entitys.DialogueEntity;
import com.prilania.new_love_1723.ui.mime.main.fra.OneMainFragment;
import com.prilania.new_love_1723.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Job 6: chat lines by category, from the second tab and from the home 恋爱话术 shortcut. */
@RunWith(RobolectricTestRunner.class)
public class TypeDetailActivityTest {

    static View page(Activity main, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Returns the view of the first attached fragment of the given class; if none is
            // attached, the test fails with an AssertionError naming the class.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the first-start import of the dialogue asset. */
    static void imported(Activity main) throws InterruptedException {
        waitFor(() -> DatabaseManager.getInstance(main).getDialogueDao().getCount() > 0);
    }

    static View row(RecyclerView list, int i) {
        // Binds one row after laying the list out at height 1920; both category grids and dialogue
        // lists use it.
        return laidOut(list, 1920).findViewHolderForAdapterPosition(i).itemView;
    }

    static String title(Activity a) throws Exception {
        // getTopicTitle is looked up as a declared method of WrapperBaseActivity and made
        // accessible so it can be invoked whatever its access; the TextView it returns holds the
        // screen title.
        java.lang.reflect.Method m = com.viterbi.common.base.WrapperBaseActivity.class.getDeclaredMethod("getTopicTitle");
        m.setAccessible(true);
        return ((TextView) m.invoke(a)).getText().toString();
    }

    /** Title to lines, as the screen shows them: one group row per title, one child per line. */
    static Map<String, List<DialogueEntity>> expected(Activity a, String type) {
        // LinkedHashMap keeps titles in the order the DAO first returns them, and each list keeps
        // its lines in query order, which is the order rows must show them.
        Map<String, List<DialogueEntity>> byTitle = new LinkedHashMap<>();
        for (DialogueEntity d : DatabaseManager.getInstance(a).getDialogueDao().getDialoguesByType(type)) {
            byTitle.computeIfAbsent(d.getTitle(), k -> new ArrayList<>()).add(d);
        }
        return byTitle;
    }

    /** Each group row holds the lines of one title, in order, each on its side by sex. */
    static void assertGroups(RecyclerView list, Map<String, List<DialogueEntity>> byTitle) {
        assertEquals(byTitle.size(), list.getAdapter().getItemCount());
        List<List<DialogueEntity>> seen = new ArrayList<>();
        for (int i = 0; i < byTitle.size(); i++) {
            ViewGroup lines = row(list, i).findViewById(R.id.ll_dialogue_container);
            String first = ((TextView) lines.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
            List<DialogueEntity> group = null;
            // Rows are matched to groups by their first line's text rather than by position, so
            // the screen may order groups differently from the map.
            for (List<DialogueEntity> g : byTitle.values()) if (g.get(0).getText().equals(first)) group = g;
            assertNotNull(first, group);
            assertEquals(group.size(), lines.getChildCount());
            for (int j = 0; j < group.size(); j++) {
                View line = lines.getChildAt(j);
                assertEquals(group.get(j).getText(), ((TextView) line.findViewById(R.id.tv_content)).getText().toString());
                // sex 1 on the left (with iv_head), the other side with imageView2
                assertEquals(group.get(j).getSex() == 1, line.findViewById(R.id.iv_head) != null);
                assertEquals(group.get(j).getSex() != 1, line.findViewById(R.id.imageView2) != null);
            }
            seen.add(group);
        }
        // The HashSet compares the lists by content, so a size equal to the group count means no
        // group was shown in two rows.
        assertEquals(byTitle.size(), new java.util.HashSet<>(seen).size());
    }

    @Test
    public void categoryOpensItsLinesGroupedByTitleAndCopyPutsALineOnTheClipboard() throws Exception {
        Activity main = toMain().get();
        imported(main);

        main.findViewById(R.id.rb_two).performClick();
        idle();
        View two = page(main, TwoMainFragment.class);
        // Every category on the tab opens the detail page for itself, and the asset holds its lines.
        int categories = 0;
        for (int id : new int[]{R.id.recycler1, R.id.recycler2, R.id.recycler3, R.id.recycler4}) {
            RecyclerView grid = two.findViewById(id);
            // categories advances with i across all four grids; 17 labels are expected in total.
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++, categories++) {
                TextView label = row(grid, i).findViewById(R.id.textView);
                label.performClick();
                // The click only records the intent; it is taken from the shadow without launching
                // the activity.
                android.content.Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
                assertEquals(TypeDetailActivity.class.getName(), opened.getComponent().getClassName());
                String type = opened.getStringExtra("extra_type");
                assertEquals(label.getText().toString(), type);
                assertFalse(type, expected(main, type).isEmpty());
            }
        }
        assertEquals(17, categories);
        RecyclerView cats = two.findViewById(R.id.recycler3);
        // Position 3 of recycler3 must read 聊天对白, and this category is the one actually opened.
        TextView cat = row(cats, 3).findViewById(R.id.textView);
        assertEquals("聊天对白", cat.getText().toString());
        cat.performClick();
        Activity detail = follow(main).get();
        assertTrue(detail instanceof TypeDetailActivity);
        assertEquals("聊天对白", title(detail));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        Map<String, List<DialogueEntity>> byTitle = expected(detail, "聊天对白");
        assertTrue(byTitle.size() > 1);
        assertGroups(list, byTitle);

        ViewGroup lines = row(list, 0).findViewById(R.id.ll_dialogue_container);
        // Child 1 is the second line of the first group, so that group must hold at least two
        // lines.
        View line = lines.getChildAt(1);
        line.findViewById(R.id.iv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((TextView) line.findViewById(R.id.tv_content)).getText().toString(),
                cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Home 恋爱话术 opens 恋爱调情 under its own title.
        main.findViewById(R.id.rb_one).performClick();
        idle();
        page(main, OneMainFragment.class).findViewById(R.id.tv_hs).performClick();
        Activity hs = follow(main).get();
        // The shortcut shows 恋爱话术 as its title, while its lines must equal those of type 恋爱调情.
        assertEquals("恋爱话术", title(hs));
        RecyclerView hsList = hs.findViewById(R.id.recycler_view);
        waitFor(() -> hsList.getAdapter().getItemCount() > 0);
        assertGroups(hsList, expected(hs, "恋爱调情"));
    }
}
