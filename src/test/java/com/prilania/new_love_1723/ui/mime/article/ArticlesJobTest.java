/*
 * Drives the articles tab end to end in the running app under Robolectric. Each started activity
 * is built by hand through follow(). openTab clicks into the fourth tab and finds its two
 * ArticleFragment pages by their list's adapter type. It then waits until both pages have loaded.
 * The small helpers read lists, rows and texts off views laid out at a fixed size. The first test
 * reads articles, collects and un-collects them, and searches. The second hands a fragment a later
 * JSON answer, then checks that titles stay unique and that the next start shows every stored row.
 */
package com.prilania.new_love_1723.ui.mime.article;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.AppDatabase;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.ui.adapter.ChatArticleAdapter;
import com.prilania.new_love_1723.ui.mime.article.fra.ArticleFragment;
import com.prilania.new_love_1723.ui.mime.main.fra.FourMainFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 16: the articles tab, the two detail screens with their collect toggle, and the search. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesJobTest {
    /**
     * Set by openTab and used afterwards by the tests. Tab clicks and follow() go through this
     * activity.
     */
    private FragmentActivity main;
    private AppDatabase db;
    /**
     * Kept for its search box, which the first test taps.
     */
    private FourMainFragment four;

    /** Opens the fourth tab and returns its 推荐 and 关系破冰 pages once they hold n and 6 rows. */
    private ArticleFragment[] openTab(FragmentActivity from, int n) throws Exception {
        main = from;
        db = DatabaseManager.getInstance(main);
        // The click switches the main screen's tab, and idle() lets the fragment transaction run
        // before the fragments are listed.
        main.findViewById(R.id.rb_four).performClick();
        idle();
        // Picks the fourth tab's fragment out of all the fragments attached to the activity.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourMainFragment) four = (FourMainFragment) f;
        }
        ArticleFragment[] pages = new ArticleFragment[2];
        // Both pages are ArticleFragment instances. The one whose list uses ChatArticleAdapter
        // goes in slot 1, and the other in slot 0. list() also lays each list out, so rows can
        // bind.
        for (Fragment f : four.getChildFragmentManager().getFragments()) {
            boolean chat = list(f.getView(), R.id.recycler_list1).getAdapter() instanceof ChatArticleAdapter;
            pages[chat ? 1 : 0] = (ArticleFragment) f;
        }
        // Rows arrive after a background load, so waitFor keeps running the main looper until both
        // adapters hold their expected counts, or it gives up after sixty seconds.
        waitFor(() -> count(pages[0].getView(), R.id.recycler_list1) == n && count(pages[1].getView(), R.id.recycler_list1) == 6);
        return pages;
    }

    /**
     * Laid out 4000 high, so enough rows bind for row() to find a view holder at each position the
     * tests use.
     */
    static RecyclerView list(View root, int id) {
        return laidOut(root.findViewById(id), 4000);
    }

    /**
     * Reads the adapter's count, which does not depend on how many rows are bound.
     */
    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Only positions bound by the last layout have a holder. For any other position, this throws
     * instead of returning a row.
     */
    static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps 收藏 and waits for its note; returns the resource of the icon then shown. */
    static int tapCollect(Activity detail, String note) throws Exception {
        TextView right = detail.findViewById(R.id.tv_title_right);
        // Cleared first, so a toast from an earlier tap cannot satisfy the wait.
        ShadowToast.reset();
        right.performClick();
        // The tap's effect is asynchronous. The test waits for the toast text it produces before
        // checking the icon or the database.
        waitFor(() -> note.equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 of getCompoundDrawables is the left-hand icon. Its source resource tells the
        // collected look from the plain one.
        return shadowOf(right.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void readCollectAndSearchArticles() throws Exception {
        ArticleFragment[] pages = openTab((FragmentActivity) toMain().get(), 6);
        RecyclerView recommend = list(pages[0].getView(), R.id.recycler_list1);
        assertEquals("恋爱中如何好好说晚安", text(row(recommend, 0), R.id.tv_title));
        // Any run of digits followed by 人觉得有用.
        assertTrue(text(row(recommend, 0), R.id.tv_count).matches("\\d+人觉得有用"));
        // Article 2 opens with a text block; its cover is its first image block.
        ImageView cover = row(recommend, 1).findViewById(R.id.iv_cover);
        // The tag Glide leaves on the view is read as text, and it must name the path of the
        // second article's first image block.
        assertTrue(String.valueOf(cover.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("/img/article_2a.png"));

        row(recommend, 0).performClick();
        // Robolectric only records the intent a click starts, so follow() builds that activity for
        // the test.
        Activity detail = follow(main).get();
        assertTrue(detail instanceof ArticleDetailActivity);
        assertEquals("恋爱中如何好好说晚安", text(detail.getWindow().getDecorView(), R.id.tv_title));
        ViewGroup blocks = detail.findViewById(R.id.ll_content_container);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            View b = blocks.getChildAt(i);
            // Images become "img" and texts their first four characters. That checks the order and
            // kind of the blocks, and needs every text block to be at least four characters long.
            shown.add(b instanceof ImageView ? "img" : ((TextView) b).getText().toString().substring(0, 4));
        }
        assertEquals(List.of("img", "一句晚安", "比如“今", "img", "也不必每"), shown);
        // The first tap collects: the filled icon shows, 收藏成功 appears, and the article table now
        // has one collected row.
        assertEquals(R.mipmap.aa_colloect1, tapCollect(detail, "收藏成功"));
        assertEquals(1, db.getArticleDao().queryCollected().size());

        RecyclerView chat = list(pages[1].getView(), R.id.recycler_list1);
        // Row 1 of the 关系破冰 page, which is a chat article.
        assertEquals("如何自然地说出第一句晚安", text(row(chat, 1), R.id.tv_title));
        row(chat, 1).performClick();
        Activity chatDetail = follow(main).get();
        assertTrue(chatDetail instanceof ChatArticleDetailActivity);
        // The chat detail shows the article body in a single text view.
        assertTrue(text(chatDetail.getWindow().getDecorView(), R.id.tv_content).startsWith("第一次说晚安"));
        assertEquals(R.mipmap.aa_colloect1, tapCollect(chatDetail, "收藏成功"));
        assertEquals("如何自然地说出第一句晚安", db.getChatArticleDao().queryCollected().get(0).getTitle());

        // Both show in My collection's 文章 tab; reopened, the article shows as collected and un-collects.
        main.findViewById(R.id.rb_my).performClick();
        idle();
        main.findViewById(R.id.ll_mine_collect).performClick();
        FragmentActivity collection = (FragmentActivity) follow(main).get();
        // rb_two selects the collection's 文章 page, which has one list per table.
        collection.findViewById(R.id.rb_two).performClick();
        idle();
        View articles = collection.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // Each list must hold exactly the one row collected above.
        waitFor(() -> count(articles, R.id.recycler_list1) == 1 && count(articles, R.id.recycler_list2) == 1);
        assertEquals("如何自然地说出第一句晚安", text(row(list(articles, R.id.recycler_list2), 0), R.id.tv_title));
        row(list(articles, R.id.recycler_list1), 0).performClick();
        Activity again = follow(collection).get();
        TextView right = again.findViewById(R.id.tv_title_right);
        // The reopened detail sets its icon only after looking up the stored state, so the test
        // waits for a drawable to appear.
        waitFor(() -> right.getCompoundDrawables()[0] != null);
        assertEquals(R.mipmap.aa_colloect1, shadowOf(right.getCompoundDrawables()[0]).getCreatedFromResId());
        // Tapping an already collected article removes it: the plain icon, 已取消收藏, and no collected
        // articles left.
        assertEquals(R.mipmap.aa_collect, tapCollect(again, "已取消收藏"));
        assertTrue(db.getArticleDao().queryCollected().isEmpty());

        // The collected chat article, tapped before its status lookup has come back, un-collects.
        // Background work runs at once here, so the write lands before the lookup is delivered.
        row(list(articles, R.id.recycler_list2), 0).performClick();
        // Installed before create(), so io work from both the detail's lookup and the tap's write
        // runs inline. Results bound for the main thread wait until the looper runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // Built with create() only, without idle(), so the lookup's answer has not reached the
            // screen when the tap comes.
            Activity early = Robolectric.buildActivity(ChatArticleDetailActivity.class,
                    shadowOf(collection).getNextStartedActivity()).create().get();
            early.findViewById(R.id.tv_title_right).performClick();
            // The tap still removes the chat article from the collection, although the screen had
            // not yet shown it as collected.
            assertTrue(db.getChatArticleDao().queryCollected().isEmpty());
        } finally {
            // Restores the default io scheduler so the work that follows runs in the background
            // again.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Delivers whatever the early detail left pending on the main looper before the search
        // steps.
        idle();

        // Search over both tables, by title and by content.
        four.getView().findViewById(R.id.tv_input).performClick();
        Activity search = follow(main).get();
        assertTrue(search instanceof ArticleSearchActivity);
        View s = search.getWindow().getDecorView();
        // 性格 matches exactly one article and one chat article.
        search(search, "性格", 1, 1);
        assertEquals("性格不合，真的是分手的理由吗", text(row(list(s, R.id.recycler_list1), 0), R.id.tv_title));
        assertEquals("聊出对方的性格小秘密", text(row(list(s, R.id.recycler_list2), 0), R.id.tv_title));
        // One article and no chat article.
        search(search, "花店", 1, 0);
        // A keyword that matches nothing empties both lists, shows the empty note and hides the
        // article list.
        search(search, "没有这个词", 0, 0);
        assertEquals(View.GONE, s.findViewById(R.id.recycler_list1).getVisibility());
        // The same search after an empty result must bring the row back.
        search(search, "花店", 1, 0);
        // A keyword of spaces finds nothing and shows the empty note.
        search(search, "  ", 0, 0);
    }

    /** Searches and waits for the two result counts and the empty note that goes with them. */
    private static void search(Activity search, String keyword, int articles, int chats) throws Exception {
        ((TextView) search.findViewById(R.id.tv_input)).setText(keyword);
        search.findViewById(R.id.iv_search).performClick();
        View s = search.getWindow().getDecorView();
        // The wait also needs the empty note to be visible exactly when both counts are zero, so a
        // note left over from an earlier search makes it wait.
        waitFor(() -> count(s, R.id.recycler_list1) == articles && count(s, R.id.recycler_list2) == chats
                && (s.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE) == (articles + chats == 0));
    }

    @Test
    public void aSecondAnswerStoresNoTitleTwiceAndTheNextStartReadsTheDatabase() throws Exception {
        ArticleFragment recommend = openTab((FragmentActivity) toMain().get(), 6)[0];
        // Four entries: a title already stored, 新文章 twice, and one with no title.
        String json = "[{\"title\":\"恋爱中如何好好说晚安\",\"content\":[]},{\"title\":\"新文章\",\"content\":[]},"
                + "{\"title\":\"新文章\",\"content\":[]},{\"content\":[]}]";
        // Passed straight to the fragment's JSON handler, as if another answer had arrived.
        recommend.queryJsonSuccess("url", json);
        // Six stored articles plus the one new title gives seven rows on the page.
        waitFor(() -> count(recommend.getView(), R.id.recycler_list1) == 7);
        List<String> titles = db.getArticleDao().getAllTitles();
        assertEquals(7, titles.size());
        // Seven titles, all distinct: neither the repeated stored title nor the second 新文章 added
        // another row.
        assertEquals(7, titles.stream().distinct().count());
        assertTrue(titles.contains("新文章"));

        // The server holds 6 articles; the next start shows the 7 stored ones.
        openTab((FragmentActivity) follow(launch().get()).get(), 7);
        // The table holds exactly the seven rows the page shows.
        assertEquals(7, db.getArticleDao().getCount());
    }
}
