/*
 * Opens zodiac pairing from the home image and waits for the 78-row matching table. Picking the
 * first sign alone starts nothing; picking the second opens the result screen at once, even when
 * the pair is chosen in the opposite order from the table's. Eleven more second-sign picks make
 * twelve stored pairs. The screen is then cycled to check that only the newest ten are listed,
 * newest first, and that a row reopens its result. find, imageOf and text take either an Activity
 * or a View as the root, so the same helpers read screens and recycler rows.
 */
package com.prilania.new_love_1723.ui.mime.zodiac;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;


/** Job 14: zodiac pairing from the home shortcut to the result and the history. */
@RunWith(RobolectricTestRunner.class)
public class ZodiacCompatibilityActivityTest {

    /** Taps a sign spot and picks the sign at index from the list it opens. */
    private static void pick(Activity screen, int spot, int index) {
        screen.findViewById(spot).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The sign list always has twelve entries. index is 0-based in its order, 白羊座 at 0 to 双鱼座
        // at 11.
        assertEquals(12, items.getAdapter().getCount());
        shadowOf(dialog).clickOnItem(index);
        idle();
    }

    private static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static int imageOf(Object root, int id) {
        // Icons are compared by the resource id the drawable was created from, not by pixels.
        return shadowOf(((ImageView) find(root, id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    @Test
    public void pickTwoSignsSavesThePairShowsItsResultAndListsTheNewestTen() throws Exception {
        Activity main = toMain().get();
        main.findViewById(R.id.iv_img2).performClick();
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = follow(main);
        Activity zodiac = screen.get();
        assertTrue(zodiac instanceof ZodiacCompatibilityActivity);
        waitFor(() -> DatabaseManager.getInstance(zodiac).getZodiacMatchingEntityDao().count() == 78);
        // With no history yet, the empty text shows and the recycler is hidden.
        assertEquals(View.VISIBLE, zodiac.findViewById(R.id.tv_empty_text).getVisibility());
        assertEquals(View.GONE, zodiac.findViewById(R.id.recycler).getVisibility());

        // The list shows the twelve signs with their dates.
        zodiac.findViewById(R.id.iv_start_1).performClick();
        idle();
        ListView items = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        assertEquals("白羊座（03.21 - 04.19）", items.getAdapter().getItem(0));
        assertEquals("双鱼座（02.19 - 03.20）", items.getAdapter().getItem(11));
        // Index 2 is 双子座, shown with its date range 05.21 - 06.21.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        idle();
        assertEquals("双子座", text(zodiac, R.id.tv_start));
        assertEquals("05.21 - 06.21", text(zodiac, R.id.tv_start_time));
        assertEquals(View.VISIBLE, zodiac.findViewById(R.id.iv_start).getVisibility());
        assertEquals(R.mipmap.aa_xz_sz, imageOf(zodiac, R.id.iv_start));
        assertNull(shadowOf(zodiac).getNextStartedActivity());

        // 双子 then 白羊: the table holds "白羊 VS. 双子", the other order.
        pick(zodiac, R.id.iv_end_1, 0);
        assertEquals("白羊座", text(zodiac, R.id.tv_end));
        assertEquals(R.mipmap.aa_xz_by, imageOf(zodiac, R.id.iv_end));
        // peek leaves the intent queued, so follow can still start the result screen from it.
        Intent toResult = shadowOf(zodiac).peekNextStartedActivity();
        Activity result = follow(zodiac).get();
        assertEquals(ZodiacResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("87分", text(result, R.id.tv_score));
        assertEquals("默契十足", text(result, R.id.tv_name));
        assertEquals("50", text(result, R.id.tv_score1));
        assertEquals("50", text(result, R.id.tv_score2));
        // A part score of 50 shows as 2.5 stars on each RatingBar.
        assertEquals(2.5f, ((RatingBar) result.findViewById(R.id.rb_start1)).getRating(), 0.01f);
        assertEquals(2.5f, ((RatingBar) result.findViewById(R.id.rb_end1)).getRating(), 0.01f);
        assertTrue(text(result, R.id.tv_suggestion).startsWith("白羊座热情直接，双子座机灵多变。"));
        assertTrue(text(result, R.id.tv_attention).startsWith("白羊座需要及时的回应，双子座需要新鲜的话题。"));
        assertEquals(R.mipmap.aa_xz_sz, imageOf(result, R.id.iv_start));
        assertEquals(R.mipmap.aa_xz_by, imageOf(result, R.id.iv_end));

        // Each new pick makes another pair; twelve pairs in all, the list keeps the newest ten.
        for (int i = 1; i <= 11; i++) {
            Thread.sleep(3); // each pair gets a later time, on the real or the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3));
            // The first sign stays 双子座 and the second runs through indices 1 to 11, making the 2nd
            // to 12th pairs.
            pick(zodiac, R.id.iv_end_1, i);
        }
        // The result launches queued by those picks are dropped, so the next follow starts the
        // history row's result.
        shadowOf(zodiac).clearNextStartedActivities();
        // A stop and restart cycle makes the screen reload the history.
        screen.pause().stop().restart().start().resume();
        waitFor(() -> zodiac.findViewById(R.id.recycler).getVisibility() == View.VISIBLE);
        RecyclerView recycler = zodiac.findViewById(R.id.recycler);
        assertEquals(10, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, zodiac.findViewById(R.id.tv_empty_text).getVisibility());
        laidOut(recycler, 4000);
        // Position 0 is the newest pair, the index 11 pick (双鱼, aa_xz_sy). Of twelve pairs the two
        // oldest are not listed, so position 9 is the index 2 pick (双子) and position 8 the index 3
        // pick (巨蟹).
        View newest = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.mipmap.aa_xz_sz, imageOf(newest, R.id.iv_start));
        assertEquals(R.mipmap.aa_xz_sy, imageOf(newest, R.id.iv_end));
        assertEquals(R.mipmap.aa_xz_sz, imageOf(recycler.findViewHolderForAdapterPosition(9).itemView, R.id.iv_end));

        // A tap on a history row (双子 then 巨蟹, the table's own order) reopens its result.
        View row = recycler.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(R.mipmap.aa_xz_jx, imageOf(row, R.id.iv_end));
        row.performClick();
        Activity again = follow(zodiac).get();
        // The extras carry the pair in the table's order, first then second.
        assertEquals("双子座", again.getIntent().getStringExtra("firstZodiac"));
        assertEquals("巨蟹座", again.getIntent().getStringExtra("secondZodiac"));
        assertEquals("74分", text(again, R.id.tv_score));
        assertEquals("60", text(again, R.id.tv_score2));
        assertEquals(R.mipmap.aa_xz_jx, imageOf(again, R.id.iv_end));
        // All twelve pairs stay in storage, even though the screen lists only ten.
        assertEquals(12, DatabaseManager.getInstance(zodiac).getZodiacHistoryEntityDao().queryList(-1).size());
    }
}
