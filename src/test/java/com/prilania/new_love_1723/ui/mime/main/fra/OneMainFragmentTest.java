/*
 * Robolectric test of the home page: its avatar grid, the screen each shortcut opens and the
 * extras some of them pass, and how the avatar data is loaded from the data server. home finds the
 * home fragment's view, open taps a shortcut and follows to the started screen, and grid waits
 * until the avatar list has items. The second test checks that the stored table, not the server,
 * fills the grid on a later start and that an unknown data id shows the server's message.
 */
package com.prilania.new_love_1723.ui.mime.main.fra;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.ui.mime.avatar.AvatarListActivity;
import com.prilania.new_love_1723.ui.mime.chat.ChatSearchActivity;
import com.prilania.new_love_1723.ui.mime.chat.TypeDetailActivity;
import com.prilania.new_love_1723.ui.mime.content.ContentListActivity;
import com.prilania.new_love_1723.ui.mime.content.PyqSentenceActivity;
import com.prilania.new_love_1723.ui.mime.content.ReplyListActivity;
import com.prilania.new_love_1723.ui.mime.content.TermsListActivity;
import com.prilania.new_love_1723.ui.mime.emoji.EmojiListActivity;
import com.prilania.new_love_1723.ui.mime.main.MainActivity;
import com.prilania.new_love_1723.ui.mime.main.MainPresenterImpl;
import com.prilania.new_love_1723.ui.mime.test.TestListActivity;
import com.prilania.new_love_1723.ui.mime.word.WordActivity;
import com.prilania.new_love_1723.ui.mime.zodiac.ZodiacCompatibilityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the home page's avatar grid and shortcuts; and the data server's use (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {

    /**
     * Fails the test if no home fragment is attached.
     */
    public static View home(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof OneMainFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home page");
    }

    /** Taps a home shortcut and returns the screen it starts. */
    public static Activity open(Activity main, int shortcut) throws Exception {
        // follow yields the activity the click started.
        home(main).findViewById(shortcut).performClick();
        return follow(main).get();
    }

    public static RecyclerView grid(Activity main) throws Exception {
        RecyclerView grid = home(main).findViewById(R.id.recycler_avatar_list);
        // Avatars load asynchronously, so callers get the grid only once it has items.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        return grid;
    }

    @Test
    public void nineAvatarsShowAndEachShortcutOpensItsScreen() throws Exception {
        Activity main = toMain().get();
        assertEquals(9, grid(main).getAdapter().getItemCount());

        View home = home(main);
        // Pairs of a view id and the activity it must start; several views share a target.
        Object[][] shortcuts = {
                {R.id.iv_search, ChatSearchActivity.class}, {R.id.tv_input, ChatSearchActivity.class},
                {R.id.tv_chp, TermsListActivity.class}, {R.id.tv_hf, ReplyListActivity.class},
                {R.id.tv_jt, ContentListActivity.class}, {R.id.tv_bqb, EmojiListActivity.class},
                {R.id.tv_test, TestListActivity.class}, {R.id.tv_qh, WordActivity.class},
                {R.id.textView1, PyqSentenceActivity.class}, {R.id.textView2, PyqSentenceActivity.class},
                {R.id.iv_img1, PyqSentenceActivity.class},
                {R.id.textView3, ZodiacCompatibilityActivity.class}, {R.id.textView4, ZodiacCompatibilityActivity.class},
                {R.id.iv_img2, ZodiacCompatibilityActivity.class},
                {R.id.tv_hs, TypeDetailActivity.class}, {R.id.tv_more, AvatarListActivity.class},
                {R.id.tv_tx, AvatarListActivity.class},
        };
        for (Object[] s : shortcuts) {
            // performClick returns true only when a click listener ran, so a view without one
            // fails here.
            assertTrue(home.findViewById((Integer) s[0]).performClick());
            Intent next = shadowOf(main).getNextStartedActivity();
            // The entry name labels failures by which shortcut broke.
            String name = main.getResources().getResourceEntryName((Integer) s[0]);
            assertNotNull(name + " opens nothing", next);
            assertEquals(name, ((Class<?>) s[1]).getName(), next.getComponent().getClassName());
            // Three shortcuts pass extras: a type and title, or a filterType.
            if ((Integer) s[0] == R.id.tv_hs) {
                assertEquals("恋爱调情", next.getStringExtra("extra_type"));
                assertEquals("恋爱话术", next.getStringExtra("title"));
            } else if ((Integer) s[0] == R.id.tv_more) {
                assertEquals("全部", next.getStringExtra("filterType"));
            } else if ((Integer) s[0] == R.id.tv_tx) {
                assertEquals("情侣头像", next.getStringExtra("filterType"));
            }
        }
    }

    /** Issue 6: the server fills an empty table once, later starts read the table, an unknown id shows the server's message. */
    @Test
    public void theServerFillsTheEmptyTableOnceAndAnUnknownIdShowsItsMessage() throws Exception {
        Activity main = toMain().get();
        grid(main);
        // The table holds twenty avatars while the grid shows nine.
        assertEquals(20, DatabaseManager.getInstance(main).getAvatarDao().getCount());

        // With the server out of reach a second start still fills the grid: it reads the table.
        System.setProperty("vtb.data.server", "http://127.0.0.1:1");
        // The server property now points at a closed loopback port, yet the new start still shows
        // nine avatars, read from the table.
        Activity again = follow(launch().get()).get();
        assertTrue(again instanceof MainActivity);
        assertEquals(9, grid(again).getAdapter().getItemCount());

        // With the server back, asking for an unknown data id must show the server's 数据不存在 message
        // as a toast.
        startServer();
        new MainPresenterImpl((MainActivity) again)
                .loadJson("http://resource.example/data/getOssUrlByDataId?dataId=NOSUCHID1000000000000000000");
        waitFor(() -> ShadowToast.showedToast("数据不存在"));
    }
}
