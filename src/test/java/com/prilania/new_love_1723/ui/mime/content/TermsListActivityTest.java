/*
 * Robolectric test that opens the one-line-at-a-time screen from the home shortcut and checks it
 * against the stub data server's file for the same data id. served reads the expected lines, shown
 * reads the single row on screen, and assertCyclesAndCopies drives the next and copy buttons. The
 * lines must be loaded before any click, so the driver waits for the adapter first.
 */
package com.prilania.new_love_1723.ui.mime.content;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static com.prilania.new_love_1723.ui.mime.main.fra.OneMainFragmentTest.open;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 8: 彩虹屁 one at a time from the home shortcut: next cycles and wraps, copy copies. */
@RunWith(RobolectricTestRunner.class)
public class TermsListActivityTest {

    /** The texts of a data-server file, in order, under the given key. */
    @SuppressWarnings("unchecked")
    static List<String> served(String dataId, String key) throws Exception {
        // Rows keep the JSON file's order; a row without the key adds null rather than being
        // skipped.
        List<String> texts = new ArrayList<>();
        // The path is relative to the working directory: for data id X it reads
        // stubs/server/data/X.json, parsed by Gson as a list of maps.
        try (FileReader in = new FileReader("stubs/server/data/" + dataId + ".json")) {
            for (Map<String, Object> row : (List<Map<String, Object>>) new com.google.gson.Gson().fromJson(in, List.class)) {
                texts.add((String) row.get(key));
            }
        }
        return texts;
    }

    /** The one line the screen shows now. */
    static String shown(Activity a) {
        // Laying the list out at height 1920 gives position 0 a bound holder; the assertion also
        // fixes the rule that the screen holds exactly one item.
        RecyclerView list = laidOut(a.findViewById(R.id.recycler), 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** Next walks the served lines in order and wraps; copy puts the shown line on the clipboard. */
    static void assertCyclesAndCopies(Activity a, List<String> expected) {
        RecyclerView list = a.findViewById(R.id.recycler);
        try {
            // The lines arrive asynchronously, so the adapter is polled until it has items; the
            // interruption becomes an AssertionError because this helper declares no checked
            // exception.
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertEquals(expected.get(0), shown(a));
        for (int i = 1; i <= expected.size(); i++) {
            a.findViewById(R.id.iv_next).performClick();
            idle();
            assertEquals(expected.get(i % expected.size()), shown(a));
        }
        // One more click moves to index 1, so the copied text must be expected.get(1); the list
        // therefore needs at least two lines.
        a.findViewById(R.id.iv_next).performClick();
        idle();
        // Clearing earlier toasts makes the following check see only the copy's toast.
        ShadowToast.reset();
        a.findViewById(R.id.iv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected.get(1), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void firstTermShowsNextCyclesAndWrapsAndCopyCopiesTheShownTerm() throws Exception {
        // The expected lines are the ct values of that data id's stub file, in file order.
        Activity terms = open(toMain().get(), R.id.tv_chp);
        assertTrue(terms instanceof TermsListActivity);
        assertCyclesAndCopies(terms, served("HKMJFMRU1071499722541510656", "ct"));
    }
}
