/*
 * Exercises the chat line search screen reached from the second main tab. It searches through the
 * button, through the keyboard's search action and through each of the six hot words, then tries a
 * keyword with no match and the clear button. It first waits for the dialogue import, since the
 * search and assertResults both read the dialogue DAO. iv_clear is pressed between searches, so
 * each search starts from the reset state that the last block checks.
 */
package com.prilania.new_love_1723.ui.mime.chat;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static com.prilania.new_love_1723.ui.mime.chat.TypeDetailActivityTest.page;
import static com.prilania.new_love_1723.ui.mime.chat.TypeDetailActivityTest.row;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.entitys.DialogueEntity;
import com.prilania.new_love_1723.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Job 7: chat line search by keyword, keyboard action and hot words; empty note; clear. */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchActivityTest {

    /** Every shown line matches the keyword, and each group row holds lines of one title. */
    private static void assertResults(Activity a, String keyword) {
        RecyclerView list = a.findViewById(R.id.recycler);
        // Visible results require both the no-match note and the hot word container to be hidden.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_search_nothing).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.container).getVisibility());
        // All rows of the keyword, by text (the query returns up to 10 of them at random, so ask often).
        Map<String, DialogueEntity> matching = new HashMap<>();
        for (int i = 0; i < 50; i++) {
            for (DialogueEntity d : DatabaseManager.getInstance(a).getDialogueDao().searchDialogues(keyword)) {
                matching.put(d.getText(), d);
            }
        }
        // lines counts every child line across all group rows; the inner loop advances it together
        // with j.
        int lines = 0;
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ViewGroup group = row(list, i).findViewById(R.id.ll_dialogue_container);
            Set<String> groupTitles = new HashSet<>();
            for (int j = 0; j < group.getChildCount(); j++, lines++) {
                String text = ((TextView) group.getChildAt(j).findViewById(R.id.tv_content)).getText().toString();
                DialogueEntity d = matching.get(text);
                assertNotNull(keyword + ": " + text, d);
                // A line counts as a match when the keyword appears anywhere in its type, title
                // and text joined together, so a hit in the title alone is enough.
                assertTrue((d.getType() + d.getTitle() + d.getText()).contains(keyword));
                groupTitles.add(d.getTitle());
            }
            assertEquals(1, groupTitles.size());
            // Set.add returns false for a title already seen, so two rows with the same title fail
            // here.
            assertTrue("one row per title", titles.add(groupTitles.iterator().next()));
        }
        // The screen shows at most 10 lines: with 23 matching texts, 10 lines are expected; with
        // 4, all 4.
        assertEquals(Math.min(10, matching.size()), lines);
    }

    @Test
    public void keywordAndHotWordsFindLinesGroupedByTitleNoMatchShowsTheNoteAndClearResets() throws Exception {
        Activity main = toMain().get();
        TypeDetailActivityTest.imported(main);
        main.findViewById(R.id.rb_two).performClick();
        idle();
        page(main, TwoMainFragment.class).findViewById(R.id.tv_input).performClick();
        Activity search = follow(main).get();
        assertTrue(search instanceof ChatSearchActivity);
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recycler);

        field.setText("晚安");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertResults(search, "晚安");

        // The keyboard's search action runs the same search.
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.GONE, list.getVisibility());
        field.setText("约会");
        // Sends the IME search action to the field directly, which must run the same search
        // without clicking tv_search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertResults(search, "约会");

        // Each hot word fills the field and finds its lines.
        int[] hot = {R.id.tv_content1, R.id.tv_content2, R.id.tv_content3, R.id.tv_content4, R.id.tv_content5, R.id.tv_content6};
        for (int id : hot) {
            // The label is trimmed, since after the click the field must hold the bare word.
            String word = ((TextView) search.findViewById(id)).getText().toString().trim();
            search.findViewById(R.id.iv_clear).performClick();
            search.findViewById(id).performClick();
            assertEquals(word, field.getText().toString());
            waitFor(() -> list.getVisibility() == View.VISIBLE);
            assertResults(search, word);
        }

        field.setText("没有这句话");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> search.findViewById(R.id.tv_search_nothing).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        search.findViewById(R.id.iv_clear).performClick();
        assertEquals("", field.getText().toString());
        // Clearing brings back text_view and the hot word container and hides both the no-match
        // note and the list.
        assertEquals(View.VISIBLE, search.findViewById(R.id.text_view).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.container).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_nothing).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
