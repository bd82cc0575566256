/*
 * Robolectric test of the main screen's bottom tabs and the import of the bundled dialogue asset
 * into the database. The first start must show a toast and a loading dialog, set the data_imported
 * flag, and store one row per line of the asset; later starts must not change the row count,
 * whether or not the flag survived. Tab clicks must move the pager, which ignores swipes.
 */
package com.prilania.new_love_1723.ui.mime.main;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.dao.DialogueDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Job 2: the main screen's bottom tabs and the one-time import of the bundled dialogues. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchPagesAndTheFirstStartImportsTheDialoguesOnce() throws Exception {
        MainActivity main = (MainActivity) toMain().get();
        DialogueDao dao = DatabaseManager.getInstance(main).getDialogueDao();
        // The import runs in the background, so the test waits for both the flag and every loading
        // dialog to be dismissed.
        waitFor(() -> SPUtils.getInstance().getBoolean("data_imported", false)
                && loadingDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(ShadowToast.showedToast("正在初始化数据，请稍后"));
        assertFalse("a loading dialog was shown during the import", loadingDialogs().isEmpty());
        // The expected row count comes from the asset itself, not a fixed number.
        long expected = assetLines();
        assertTrue(expected > 0);
        assertEquals(expected, dao.getCount());

        ViewPager2 pager = main.findViewById(R.id.main_page);
        assertFalse("swiping must not switch pages", pager.isUserInputEnabled());
        // Buttons and pages pair by index; the last click returns to page 0, so the first tab is
        // checked after being left.
        int[] buttons = {R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my, R.id.rb_one};
        int[] pages = {1, 2, 3, 4, 0};
        for (int i = 0; i < buttons.length; i++) {
            main.<RadioButton>findViewById(buttons[i]).performClick();
            idle();
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(main.<RadioButton>findViewById(buttons[i]).isChecked());
        }

        // A second start does not import; a start whose flag was lost finds the table full.
        for (int start = 0; start < 2; start++) {
            // Pass 0 starts again with the flag set and expects no toast; pass 1 removes the flag,
            // expects the toast again, and still expects the same count, so a full table is not
            // imported twice.
            if (start == 1) {
                SPUtils.getInstance().remove("data_imported");
            }
            ShadowToast.reset();
            toMain();
            waitFor(() -> SPUtils.getInstance().getBoolean("data_imported", false));
            // The flag may already be true when polling starts, so the short sleep and idle let
            // any background import finish before counting.
            Thread.sleep(200);
            idle();
            assertEquals(expected, dao.getCount());
            assertEquals(start == 1, ShadowToast.showedToast("正在初始化数据，请稍后"));
        }
    }

    /**
     * Loading dialogs are told apart from the privacy dialog by lacking its agree button.
     */
    private static List<Dialog> loadingDialogs() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.permissions_agree) == null) {
                found.add(d);
            }
        }
        return found;
    }

    /** The number of lines in the bundled asset, counted the way a reader would. */
    private static long assetLines() throws Exception {
        // The asset is an array of types, each with a list of titles, each with a list of lines;
        // the count sums the innermost sizes, so two types of three titles with four lines each
        // give 24.
        try (Reader in = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets()
                .open("huashu_merged_v3.json"), StandardCharsets.UTF_8)) {
            long n = 0;
            for (JsonElement type : JsonParser.parseReader(in).getAsJsonArray()) {
                for (JsonElement title : type.getAsJsonObject().getAsJsonArray("list")) {
                    JsonArray lines = title.getAsJsonObject().getAsJsonArray("list");
                    n += lines.size();
                }
            }
            return n;
        }
    }
}
