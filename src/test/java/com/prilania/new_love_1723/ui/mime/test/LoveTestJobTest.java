/*
 * Covers the love-test flow: the six seeded tests against their database rows, search by title or
 * content, the intro screen, and the question screen. On that screen each answer jumps to the
 * question its arrow names, until the analysis for the last chosen letter. Expected search results
 * are not hard-coded; matching() computes them from the stored tests, so the checks follow the
 * seed data. openTests and startFirst chain follow() from main to list to intro to detail, each
 * returning the next activity. The second test inserts a hand-made test whose only analysis
 * section is for A, to see what a letter without its own section shows.
 */
package com.prilania.new_love_1723.ui.mime.test;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.entitys.TestEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Job 12: the list of love tests, search, the intro and the branching questions to the analysis. */
@RunWith(RobolectricTestRunner.class)
public class LoveTestJobTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each position is scrolled to and idled before it is read, so its view holder is bound. The
     * TreeSet makes the comparison independent of row order and folds duplicate titles together.
     */
    private static TreeSet<String> titles(RecyclerView list) {
        TreeSet<String> titles = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * A test matches when the keyword is an exact substring of its title or its content. For
     * example "游乐园" matches one test.
     */
    private static TreeSet<String> matching(List<TestEntity> tests, String keyword) {
        TreeSet<String> titles = new TreeSet<>();
        for (TestEntity t : tests) {
            if (t.getTitle().contains(keyword) || t.getContent().contains(keyword)) {
                titles.add(t.getTitle());
            }
        }
        return titles;
    }

    /** The question row of the detail screen: child 0 is the question, then one view per option. */
    private static LinearLayout question(Activity detail) {
        // Idles first, because an answer rebinds the row and the old views would still show the
        // previous question.
        idle();
        RecyclerView rv = detail.findViewById(R.id.recycler_test);
        // Only position 0 is read, since the row holds the whole current question and its options.
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container);
    }

    private static Activity openTests() throws Exception {
        Activity main = toMain().get();
        main.findViewById(R.id.tv_test).performClick();
        return follow(main).get();
    }

    private static Activity startFirst(Activity list) throws Exception {
        RecyclerView rv = list.findViewById(R.id.recycler_list);
        // Waits for rows, then idles so position 0 has a bound holder before it is clicked.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity intro = follow(list).get();
        intro.findViewById(R.id.tv_start).performClick();
        return follow(intro).get();
    }

    @Test
    public void listSearchIntroAndQuestionsLeadToTheAnalysisOfTheChosenLetter() throws Exception {
        Activity list = openTests();
        RecyclerView rv = list.findViewById(R.id.recycler_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        List<TestEntity> stored = DatabaseManager.getInstance(list).getTestDao().getAll();
        assertEquals(6, stored.size());
        for (int i = 0; i < stored.size(); i++) {
            rv.scrollToPosition(i);
            idle();
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(stored.get(i).getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            int count = stored.get(i).getCount();
            // The shown count must be in 1..9999, and the row text must be that number followed by
            // "人已测".
            assertTrue(count >= 1 && count <= 9999);
            assertEquals(count + "人已测", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        }

        // Search: a part of a title, a part of a content, each hot word, no match, and back to the hot words.
        list.findViewById(R.id.tv_input).performClick();
        Activity search = follow(list).get();
        EditText input = search.findViewById(R.id.tv_input);
        RecyclerView results = search.findViewById(R.id.recycler_list);
        // Before any search, the hot words show and the result container stays hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.container_hot).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.container).getVisibility());
        List<String> keywords = new ArrayList<>(List.of("另一半", "游乐园", "晚安"));
        for (String keyword : keywords) {
            input.setText(keyword);
            search.findViewById(R.id.iv_search).performClick();
            // The screen's results must equal matching(), and a search hides the hot words.
            waitFor(() -> results.getVisibility() == View.VISIBLE && titles(results).equals(matching(stored, keyword)));
            assertEquals(View.GONE, search.findViewById(R.id.container_hot).getVisibility());
        }
        assertEquals(1, matching(stored, "游乐园").size());
        // Tapping a hot word copies its text into the input and runs the search. Each hot word
        // must match at least one stored test.
        for (int id : new int[]{R.id.tv_content1, R.id.tv_content2, R.id.tv_content3}) {
            String hot = text(search, id);
            search.findViewById(id).performClick();
            assertEquals(hot, input.getText().toString());
            assertFalse(matching(stored, hot).isEmpty());
            waitFor(() -> titles(results).equals(matching(stored, hot)));
        }
        input.setText("火星来客");
        search.findViewById(R.id.iv_search).performClick();
        // A keyword with no match shows tv_empty and hides the result list.
        waitFor(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
        // Clearing the input, with no search tap, brings back the hot words and hides the results.
        input.setText("");
        idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.container_hot).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.text_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.container).getVisibility());

        // The intro of the first test, then its questions.
        TestEntity first = stored.get(0);
        rv.scrollToPosition(0);
        idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity intro = follow(list).get();
        // The intro title carries the "题目：" prefix in front of the stored title.
        assertEquals("题目：" + first.getTitle(), text(intro, R.id.tv_title));
        assertEquals(first.getCount() + "人已测", text(intro, R.id.tv_count));
        assertEquals(first.getContent(), text(intro, R.id.tv_content));
        ImageView cover = intro.findViewById(R.id.iv_img);
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);
        intro.findViewById(R.id.tv_start).performClick();
        Activity detail = follow(intro).get();
        // The stored test carries no parsed questions, so no total is claimed before the first answer.
        assertEquals("", text(detail, R.id.tv_test_count));
        LinearLayout q = question(detail);
        assertEquals("1.周末有空，你更想怎么过？", ((TextView) q.getChildAt(0)).getText().toString());
        assertEquals("A.约朋友出门", ((TextView) q.getChildAt(1)).getText().toString());
        // Option views start at child 1 because child 0 is the question, so child n is the nth
        // letter. "A→2" means answer A leads to question 2.
        q.getChildAt(1).performClick();                 // A→2
        // The counter shows the current question number over the total. C on question 3 jumps to
        // 5, skipping 4.
        assertEquals("2 / 6", text(detail, R.id.tv_test_count));
        q = question(detail);
        assertEquals("2.聚会上遇到有好感的人，你会？", ((TextView) q.getChildAt(0)).getText().toString());
        q.getChildAt(2).performClick();                 // B→3
        assertEquals("3 / 6", text(detail, R.id.tv_test_count));
        q = question(detail);
        assertEquals("3.收到喜欢的人发来的消息，你通常？", ((TextView) q.getChildAt(0)).getText().toString());
        q.getChildAt(3).performClick();                 // C→5
        assertEquals("5 / 6", text(detail, R.id.tv_test_count));
        q = question(detail);
        // Question 5 has four options (A to D) plus the question text, making five children.
        assertEquals(5, q.getChildCount());
        assertEquals(View.GONE, detail.findViewById(R.id.container2).getVisibility());
        q.getChildAt(4).performClick();                 // D→6, the last question: the analysis of D
        idle();
        // After the last answer, the question area and the counter are hidden and only the
        // analysis container shows.
        assertEquals(View.GONE, detail.findViewById(R.id.container1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_test_count).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.container2).getVisibility());
        assertEquals("理性成长型：你相信好的感情让两个人都变好，适合一起规划未来的伴侣。", text(detail, R.id.tv_analysis_content));
    }

    @Test
    public void aLetterWithoutItsOwnSectionShowsTheWholeAnalysis() throws Exception {
        Activity main = toMain().get();
        TestEntity test = new TestEntity();
        test.setTitle("小测");
        // The content gives an intro line, numbered questions with "letter.text→next" options, and
        // after "答案解析：" one section per letter, here only A.
        test.setContent("开场\n1.第一题\nA.是→2 B.否→2\n2.答题完成\nA.查看结果\n答案解析：A.只有这一段。");
        DatabaseManager.getInstance(main).getTestDao().insert(test);
        main.findViewById(R.id.tv_test).performClick();
        Activity detail = startFirst(follow(main).get());
        // Child 2 is option B, and both options lead to question 2, the final one.
        question(detail).getChildAt(2).performClick();  // B: no "B." section
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.container2).getVisibility());
        // With no "B." section, the whole analysis text is shown as it stands, including its "A."
        // label.
        assertEquals("A.只有这一段。", text(detail, R.id.tv_analysis_content));
    }
}
