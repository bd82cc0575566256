package com.prilania.new_love_1723.ui.mime.content;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static com.prilania.new_love_1723.ui.mime.content.TermsListActivityTest.*;
import static com.prilania.new_love_1723.ui.mime.main.fra.OneMainFragmentTest.open;
import static org.junit.Assert.*;

import android.app.Activity;

import com.lsrytxrj.cshdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: 毒鸡汤 and 神回复 each show only their own lines, next cycles, copy copies. */
@RunWith(RobolectricTestRunner.class)
public class ContentListActivityTest {

    @Test
    public void eachScreenShowsOnlyItsOwnTypeFromItsOwnDataId() throws Exception {
        Activity main = toMain().get();
        Activity soup = open(main, R.id.tv_jt);
        assertTrue(soup instanceof ContentListActivity);
        assertCyclesAndCopies(soup, served("LZFLNTIK1071499666232979456", "content"));
        soup.finish();

        // 神回复 next, with 毒鸡汤 already stored in the same table.
        Activity reply = open(main, R.id.tv_hf);
        assertTrue(reply instanceof ReplyListActivity);
        assertCyclesAndCopies(reply, served("PMEJCPYY1076592629850058752", "content"));

        // And 毒鸡汤 again, now read from the database, still only its own lines.
        assertCyclesAndCopies(open(main, R.id.tv_jt), served("LZFLNTIK1071499666232979456", "content"));
    }
}
