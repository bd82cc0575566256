/*
 * Checks the DAO queries the screens depend on, against Robolectric's in-process SQLite. It covers
 * the collected filters, the newest-first and capped zodiac history, and pair lookup in either
 * name order. It also covers the per-day and per-tab counts on the list table, keyword search over
 * article titles and content, and the per-type counts and lists. Each test inserts its own rows
 * through a DAO and reads them back through the query under test. The time-zone test restores the
 * default zone in a finally block, so later code sees the original zone.
 */
package com.prilania.new_love_1723.dao;

import static org.junit.Assert.*;

import com.prilania.new_love_1723.entitys.ArticleEntity;
import com.prilania.new_love_1723.entitys.AvatarEntity;
import com.prilania.new_love_1723.entitys.ChatArticleEntity;
import com.prilania.new_love_1723.entitys.ContentEntity;
import com.prilania.new_love_1723.entitys.EmojiEntity;
import com.prilania.new_love_1723.entitys.ListEntity;
import com.prilania.new_love_1723.entitys.TermsEntity;
import com.prilania.new_love_1723.entitys.WordEntity;
import com.prilania.new_love_1723.entitys.ZodiacHistoryEntity;
import com.prilania.new_love_1723.entitys.ZodiacMatchingEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** The database rules the screens rest on (issue 4), on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {
    /**
     * Comes from the app's own DatabaseManager, so the tests use the same schema and DAOs as the
     * app.
     */
    private final AppDatabase db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void queryCollectedReturnsOnlyTheCollectedRows() {
        List<AvatarEntity> avatars = new ArrayList<>();
        List<ArticleEntity> articles = new ArrayList<>();
        List<ChatArticleEntity> chats = new ArrayList<>();
        List<TermsEntity> terms = new ArrayList<>();
        List<EmojiEntity> emoji = new ArrayList<>();
        List<WordEntity> words = new ArrayList<>();
        // Three rows per table, with only the middle one collected. A query that ignored the flag
        // would return three rows, and one that inverted it would return two named "no".
        for (boolean collected : new boolean[]{false, true, false}) {
            String name = collected ? "yes" : "no";
            AvatarEntity a = new AvatarEntity(); a.setImgUrl(name); a.setCollected(collected); avatars.add(a);
            ArticleEntity r = new ArticleEntity(); r.setTitle(name); r.setCollected(collected); articles.add(r);
            ChatArticleEntity c = new ChatArticleEntity(); c.setTitle(name); c.setCollected(collected); chats.add(c);
            TermsEntity t = new TermsEntity(); t.setCt(name); t.setCollected(collected); terms.add(t);
            EmojiEntity e = new EmojiEntity(); e.setUrl(name); e.setCollected(collected); emoji.add(e);
            WordEntity w = new WordEntity(); w.setCt1(name); w.setCollected(collected); words.add(w);
        }
        db.getAvatarDao().insert(avatars);
        db.getArticleDao().insert(articles);
        db.getChatArticleDao().insert(chats);
        db.getTermsDao().insert(terms);
        db.getEmojiDao().insert(emoji);
        db.getWordDao().insert(words);

        // single() asserts exactly one row, so a missing or extra collected row fails before the
        // name is compared.
        assertEquals("yes", single(db.getAvatarDao().queryCollected()).getImgUrl());
        assertEquals("yes", single(db.getArticleDao().queryCollected()).getTitle());
        assertEquals("yes", single(db.getChatArticleDao().queryCollected()).getTitle());
        assertEquals("yes", single(db.getTermsDao().queryCollected()).getCt());
        assertEquals("yes", single(db.getEmojiDao().queryCollected()).getUrl());
        assertEquals("yes", single(db.getWordDao().queryCollected()).getCt1());
    }

    @Test
    public void zodiacHistoryNewestFirstAtMostNAndMatchingInEitherOrder() {
        List<ZodiacHistoryEntity> history = new ArrayList<>();
        // Twelve rows, each with a distinct time, inserted out of time order.
        for (int i = 0; i < 12; i++) {
            ZodiacHistoryEntity h = new ZodiacHistoryEntity();
            // (i*7)%12 gives 0, 7, 2, 9, 4, 11, 6, 1, 8, 3, 10, 5. That is every value from 0 to
            // 11 once, because 7 and 12 share no factor.
            h.setTime(1_000_000L * ((i * 7) % 12)); // times out of insertion order
            // The start label repeats the time's index, so s11 is the newest row and s0 the
            // oldest.
            h.setStart("s" + (i * 7) % 12);
            history.add(h);
        }
        db.getZodiacHistoryEntityDao().insert(history);
        // Asking for 10 of 12 rows checks both rules: the rows must be sorted by time, newest
        // first, and cut at the limit. That gives s11 down to s2, with s1 and s0 dropped.
        List<ZodiacHistoryEntity> shown = db.getZodiacHistoryEntityDao().queryList(10);
        assertEquals(10, shown.size());
        for (int i = 0; i < 10; i++) {
            assertEquals("s" + (11 - i), shown.get(i).getStart());
        }

        // The 3 and 4 given here are the ids the lookups below expect back. Each pair is stored
        // with its two names in one order only.
        ZodiacMatchingEntity pair = new ZodiacMatchingEntity(3, "白羊 VS. 双子", "配对评分：87 默契十足", "星座比重：50:50", "a", "n");
        pair.setCnameNoSpace("白羊VS.双子");
        ZodiacMatchingEntity other = new ZodiacMatchingEntity(4, "白羊 VS. 巨蟹", "配对评分：60 x", "星座比重：50:50", "a", "n");
        other.setCnameNoSpace("白羊VS.巨蟹");
        db.getZodiacMatchingEntityDao().insert(pair, other);
        // The same id comes back for both argument orders, so the query must try the two names
        // each way round.
        assertEquals(3, db.getZodiacMatchingEntityDao().queryMatching("白羊", "双子").getCid());
        assertEquals(3, db.getZodiacMatchingEntityDao().queryMatching("双子", "白羊").getCid());
        // No stored pair joins 双子 with 巨蟹, so one matching name is not enough and the lookup
        // returns null.
        assertNull(db.getZodiacMatchingEntityDao().queryMatching("双子", "巨蟹"));
    }

    @Test
    public void listCountsFinishedByLocalDayAndFiltersOneTab() {
        // Kept so the finally block can put it back: TimeZone.setDefault changes the zone for the
        // whole JVM.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // a local day that is not the UTC day
        try {
            Calendar day = Calendar.getInstance();
            // clear() zeroes every field, including hour and millisecond. start is therefore local
            // midnight of the chosen day, eight hours ahead of UTC, which is 16:00 UTC on the day
            // before.
            day.clear();
            day.set(2025, Calendar.MARCH, 9);
            long start = day.getTimeInMillis();
            // 86,400,000 ms.
            long dayMs = 24L * 3600 * 1000;
            // For 生活, finished rows sit at midnight and at the last millisecond of the day, and
            // one more sits 1 ms before the day starts. An unfinished 生活 row sits one hour in. For
            // 时光, a finished row sits at the next midnight and an unfinished one at start.
            db.getListDao().insert(Arrays.asList(
                    item("生活", true, start), item("生活", true, start + dayMs - 1), item("生活", false, start + 3600_000),
                    item("生活", true, start - 1), item("时光", true, start + dayMs), item("时光", false, start)));
            ListDao dao = db.getListDao();
            // Only the two finished rows inside the local day count, and the unfinished row an
            // hour in does not. Grouping by UTC date would put start on the day before and fail
            // here.
            assertEquals(2, dao.countFinishedByDate("2025-03-09", true));
            // start - 1 is the last millisecond of the local day before, and it is the only
            // finished row there.
            assertEquals(1, dao.countFinishedByDate("2025-03-08", true));
            // The finished 时光 row at start + dayMs lands on the next day, so the per-date count
            // spans both tabs.
            assertEquals(1, dao.countFinishedByDate("2025-03-10", true));
            // Four finished rows: three 生活 and one 时光, spread over three days.
            assertEquals(4, dao.countFinished(true));
            // All four 生活 rows, finished or not.
            assertEquals(4, dao.queryByTabType("生活").size());
            // Filter one keeps the three finished 生活 rows and leaves out the 时光 ones.
            assertEquals(3, dao.queryByTabTypeFilterOne("生活").size());
            assertTrue(dao.queryByTabTypeFilterOne("生活").stream().allMatch(e -> e.isFinished() && e.getType().equals("生活")));
            // Filter two keeps only the single unfinished 生活 row.
            assertEquals(1, dao.queryByTabTypeFilterTwo("生活").size());
            // The one-hour time identifies that unfinished row.
            assertEquals(start + 3600_000, dao.queryByTabTypeFilterTwo("生活").get(0).getTime());
        } finally {
            // Runs even when an assertion fails, so the changed zone never leaks past this test.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void articleAvatarAndTypedQueriesKeepTheirBounds() {
        ArticleEntity withTitle = new ArticleEntity();
        withTitle.setTitle("初次约会聊什么");
        ArticleEntity withContent = new ArticleEntity();
        withContent.setTitle("别的题目");
        ArticleEntity.ArticleContent block = new ArticleEntity.ArticleContent();
        block.setType("0");
        block.setCt("第一次见面要自然");
        withContent.setContent(Collections.singletonList(block));
        ArticleEntity neither = new ArticleEntity();
        neither.setTitle("无关");
        db.getArticleDao().insert(Arrays.asList(withTitle, withContent, neither));
        // add() below would throw on an immutable list, so the DAO must return a list the caller
        // can change.
        List<String> titles = db.getArticleDao().getAllTitles();
        titles.add("新的题目"); // ArticleFragment appends to the list it gets
        assertTrue(titles.containsAll(Arrays.asList("初次约会聊什么", "别的题目", "无关", "新的题目")));
        // 约会 appears only in the first title, so a title match returns exactly that row.
        assertEquals("初次约会聊什么", single(db.getArticleDao().searchByKeyword("约会")).getTitle());
        // 见面 is in no title, only in the text of the second row's content block, so the search
        // must look inside the stored content too.
        assertEquals("别的题目", single(db.getArticleDao().searchByKeyword("见面")).getTitle());

        List<AvatarEntity> avatars = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            AvatarEntity a = new AvatarEntity();
            a.setImgUrl("u" + i);
            // i % 3 == 0 holds for i = 0, 3, 6 and 9, so four of the twelve rows are 情侣头像.
            a.setType(i % 3 == 0 ? "情侣头像" : "女生头像");
            avatars.add(a);
        }
        db.getAvatarDao().insert(avatars);
        List<AvatarEntity> couples = db.getAvatarDao().getAvatarsByType("情侣头像");
        // Exactly four, so the type query must neither drop rows nor match a partial label.
        assertEquals(4, couples.size());
        assertTrue(couples.stream().allMatch(a -> "情侣头像".equals(a.getType())));
        // getLimited and queryList both cap their result. With at least twelve rows stored, they
        // return exactly 6 and 9.
        assertEquals(6, db.getAvatarDao().getLimited(6).size());
        assertEquals(9, db.getAvatarDao().queryList(9).size());

        List<ContentEntity> contents = new ArrayList<>();
        List<TermsEntity> terms = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ContentEntity c = new ContentEntity();
            c.setContent("c" + i);
            // Contents: i = 0 and 1 get type 1, and i = 2 to 4 get type 2, so the counts are 2 and
            // 3.
            c.setType(i < 2 ? 1 : 2);
            contents.add(c);
            TermsEntity t = new TermsEntity();
            t.setCt("t" + i);
            // Terms: i = 0 to 2 get type 1, and i = 3 and 4 get type 2, so the counts are 3 and 2.
            t.setType(i < 3 ? 1 : 2);
            terms.add(t);
        }
        db.getContentDao().insert(contents);
        db.getTermsDao().insert(terms);
        // Counts for both types are checked, so a query ignoring the type would give 5 for each.
        assertEquals(2, db.getContentDao().countByType(1));
        assertEquals(3, db.getContentDao().countByType(2));
        assertEquals(2, db.getContentDao().queryByType(1).size());
        assertTrue(db.getContentDao().queryByType(1).stream().allMatch(c -> c.getType() == 1));
        assertEquals(3, db.getTermsDao().countByType(1));
        assertEquals(2, db.getTermsDao().queryByType(2).size());
        assertTrue(db.getTermsDao().queryByType(2).stream().allMatch(t -> t.getType() == 2));
    }

    /**
     * Builds one list row. msg joins type and time, and no two rows in the test above share both.
     */
    private static ListEntity item(String type, boolean finished, long time) {
        ListEntity e = new ListEntity();
        e.setType(type);
        e.setMsg(type + time);
        e.setFinished(finished);
        e.setTime(time);
        return e;
    }

    /**
     * Asserts there is exactly one row, then returns it so the caller can read a field in the same
     * expression.
     */
    private static <T> T single(List<T> rows) {
        assertEquals(1, rows.size());
        return rows.get(0);
    }
}
