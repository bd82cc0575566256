/*
 * Walks through the 朋友圈文案 screen: five tabs each showing six distinct sentences from the served
 * data, the collect toggle on list rows, the search screen, and the 文案 tab of My collection.
 * served gives the full sentence list; every shown text is checked against it, and the expected
 * search results are computed from it. Collect state is checked three ways: the row icon's source
 * resource, the terms DAO's collected query and the collection screen. The two sentences
 * collected, one from a tab and one from search, must be exactly the ones listed at the end.
 */
package com.prilania.new_love_1723.ui.mime.content;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static com.prilania.new_love_1723.ui.mime.content.TermsListActivityTest.*;
import static com.prilania.new_love_1723.ui.mime.main.fra.OneMainFragmentTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.entitys.TermsEntity;
import com.prilania.new_love_1723.ui.mime.collect.fra.CollectionSentenceFragment;
import com.prilania.new_love_1723.ui.mime.content.fra.PyqSentenceFragment;
import com.prilania.new_love_1723.ui.mime.main.fra.MyMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Job 10: 朋友圈文案 tabs of random sentences, the collect toggle and My collection, and search. */
@RunWith(RobolectricTestRunner.class)
public class PyqSentenceActivityTest {

    private static <T extends Fragment> List<T> fragments(Activity a, Class<T> type) {
        // Gathers every attached fragment of the class in fragment manager order; the test expects
        // five sentence pages and one collection fragment.
        List<T> found = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
        }
        return found;
    }

    private static View row(RecyclerView list, int i) {
        // Binds one row after laying the list out at height 4000, so every row of these short
        // lists can be looked up.
        return laidOut(list, 4000).findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(R.id.tv_sentence)).getText().toString());
        }
        return texts;
    }

    private static int icon(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the icon is
        // compared by id rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsShowRandomSentencesCollectIsStoredAndListedAndSearchFindsByKeyword() throws Exception {
        Activity main = toMain().get();
        Activity pyq = open(main, R.id.textView1);
        assertTrue(pyq instanceof PyqSentenceActivity);
        List<String> all = served("QPJZGGSV1078037625740472320", "ct");
        assertTrue(all.size() > 6);

        TabLayout tabs = pyq.findViewById(R.id.tab_layout);
        String[] titles = {"唯美", "人生感悟", "伤感", "鸡汤", "爱情"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // Clicking each tab must also move the ViewPager2 to the same index.
            tab.view.performClick();
            idle();
            assertEquals(titles[i], ((TextView) tab.getCustomView()).getText().toString());
            assertEquals(i, ((androidx.viewpager2.widget.ViewPager2) pyq.findViewById(R.id.viewpager)).getCurrentItem());
        }
        List<PyqSentenceFragment> pages = fragments(pyq, PyqSentenceFragment.class);
        assertEquals(5, pages.size());
        for (PyqSentenceFragment page : pages) {
            RecyclerView list = page.getView().findViewById(R.id.recycler_list);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            List<String> shown = texts(list);
            // Each page must hold exactly six sentences, none repeated, all taken from the served
            // list.
            assertEquals(6, shown.size());
            assertEquals(6, new HashSet<>(shown).size());
            assertTrue(all.containsAll(shown));
        }

        // Collect one sentence, collect and un-collect another: only the first is stored and listed.
        RecyclerView list = pages.get(0).getView().findViewById(R.id.recycler_list);
        View first = row(list, 0);
        View second = row(list, 1);
        String collected = ((TextView) first.findViewById(R.id.tv_sentence)).getText().toString();
        assertEquals(R.mipmap.aa_pyq_sc, icon(first));
        first.findViewById(R.id.iv_collect).performClick();
        assertEquals("收藏成功", toast());
        assertEquals(R.mipmap.aa_pyq_sc2, icon(first));
        // Clicking the second row twice collects it and then un-collects it, so the latest toast
        // is 取消收藏 and its icon returns to aa_pyq_sc.
        second.findViewById(R.id.iv_collect).performClick();
        second.findViewById(R.id.iv_collect).performClick();
        assertEquals("取消收藏", toast());
        assertEquals(R.mipmap.aa_pyq_sc, icon(second));
        // The database writes may finish after the clicks, so the test waits for exactly one
        // collected row, then idles so pending work settles before the final read.
        waitFor(() -> DatabaseManager.getInstance(pyq).getTermsDao().queryCollected().size() == 1);
        idle();
        List<TermsEntity> stored = DatabaseManager.getInstance(pyq).getTermsDao().queryCollected();
        assertEquals(1, stored.size());
        assertEquals(collected, stored.get(0).getCt());

        // Search from the field on top. A 彩虹屁 line (type 1) holding the keyword is not listed.
        TermsEntity rainbow = new TermsEntity();
        rainbow.setType(1);
        rainbow.setCt("晚风也在夸你好看。");
        // A type 1 row containing 晚风 is inserted directly; expected below is built only from
        // served sentences, so the results must leave it out and keep the served order.
        DatabaseManager.getInstance(pyq).getTermsDao().insert(List.of(rainbow));
        pyq.findViewById(R.id.tv_input).performClick();
        Activity search = follow(pyq).get();
        assertTrue(search instanceof SentenceSearchActivity);
        EditText field = search.findViewById(R.id.tv_input);
        RecyclerView results = search.findViewById(R.id.recycler_list);
        field.setText("晚风");
        search.findViewById(R.id.iv_search).performClick();
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        List<String> expected = new ArrayList<>();
        for (String s : all) if (s.contains("晚风")) expected.add(s);
        assertEquals(expected, texts(results));
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());
        // Collecting a result is stored.
        String fromSearch = expected.get(expected.get(0).equals(collected) ? 1 : 0);
        row(results, expected.indexOf(fromSearch)).findViewById(R.id.iv_collect).performClick();
        waitFor(() -> DatabaseManager.getInstance(pyq).getTermsDao().queryCollected().size() == 2);

        field.setText("没有这句话");
        search.findViewById(R.id.iv_search).performClick();
        waitFor(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        // An empty keyword does nothing: the screen stays as the last search left it.
        field.setText("   ");
        search.findViewById(R.id.iv_search).performClick();
        Thread.sleep(300);
        idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        // My collection, 文案 tab, lists the collected sentence.
        pyq.finish();
        main.findViewById(R.id.rb_my).performClick();
        idle();
        fragments(main, MyMainFragment.class).get(0).getView().findViewById(R.id.ll_mine_collect).performClick();
        Activity collection = follow(main).get();
        // rb_five switches the collection screen to the 文案 tab; its list must hold exactly the two
        // collected sentences, in any order.
        collection.findViewById(R.id.rb_five).performClick();
        idle();
        RecyclerView mine = fragments(collection, CollectionSentenceFragment.class).get(0).getView().findViewById(R.id.recycler_list1);
        waitFor(() -> mine.getAdapter().getItemCount() > 0);
        assertEquals(Set.of(collected, fromSearch), new HashSet<>(texts(mine)));
    }
}
