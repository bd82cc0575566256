/*
 * Robolectric test of the mine tab: the recommendation switch, My collection's five kinds, and the
 * pages the mine entries open. Collected rows are written straight into the database, then each
 * kind's tab is shown and its rows checked and tapped. texts flattens a view's text for
 * comparison, open follows a click to the started activity and lays it out, kind switches My
 * collection's tab and waits for a given row count, and row fetches a bound holder.
 */
package com.prilania.new_love_1723.ui.mime.main.fra;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.dao.AppDatabase;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.entitys.AvatarEntity;
import com.prilania.new_love_1723.entitys.EmojiEntity;
import com.prilania.new_love_1723.entitys.TermsEntity;
import com.prilania.new_love_1723.entitys.WordEntity;
import com.prilania.new_love_1723.ui.mime.avatar.AvatarDetailActivity;
import com.prilania.new_love_1723.ui.mime.emoji.EmojiDetailActivity;
import com.prilania.new_love_1723.ui.mime.infolist.PersonalInformationDetailActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 17: the mine tab, My collection's five kinds, and the pages its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    /**
     * Depth-first, each TextView's text followed by a bar: a row of three text views reads
     * 问句|男答|女答|.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Activity next = follow(from).get();
        // Laying the window out at height 4000 binds enough list rows for row() to find them.
        laidOut(next.getWindow().getDecorView(), 4000);
        return next;
    }

    /** Shows one kind of My collection and waits for its list to hold n rows. */
    static View kind(FragmentActivity collection, int tab, int n) throws Exception {
        // Each tab puts its page in the container; the wait requires n rows and the empty note
        // shown only when n is zero.
        collection.findViewById(tab).performClick();
        idle();
        View page = collection.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView rv = page.findViewById(R.id.recycler_list1);
        waitFor(() -> rv.getAdapter().getItemCount() == n
                && page.findViewById(R.id.tv_empty).getVisibility() == (n == 0 ? View.VISIBLE : View.GONE));
        // The returned list is laid out so holders for its rows exist.
        return laidOut(rv, 4000);
    }

    static RecyclerView.ViewHolder row(View rv, int i) {
        return ((RecyclerView) rv).findViewHolderForAdapterPosition(i);
    }

    @Test
    public void mineTabSwitchCollectionAndPages() throws Exception {
        // The switch starts off so the first check sees it unchecked; each click then toggles the
        // stored switch.
        CoreManager.getInstance().setSwitchEnabled(RuntimeEnvironment.getApplication(), false);
        FragmentActivity main = (FragmentActivity) toMain().get();
        AppDatabase db = DatabaseManager.getInstance(main);
        main.findViewById(R.id.rb_my).performClick();
        idle();
        CompoundButton recommend = main.findViewById(R.id.st_gxh);
        assertFalse(recommend.isChecked());
        recommend.performClick();
        assertTrue(CoreManager.getInstance().isSwitchEnabled(main));
        recommend.performClick();
        assertFalse(CoreManager.getInstance().isSwitchEnabled(main));

        // Collected rows as the other screens store them; the home tab has loaded its avatars.
        WordEntity word = new WordEntity();
        word.setCt1("问句");
        word.setCt2("男答");
        word.setCt3("女答");
        word.setCollected(true);
        db.getWordDao().insert(List.of(word));
        TermsEntity[] terms = {new TermsEntity(), new TermsEntity()};
        // Two collected sentences of type 1, 文案0 and 文案1, for the fifth kind.
        for (int i = 0; i < 2; i++) {
            terms[i].setType(1);
            terms[i].setCt("文案" + i);
            terms[i].setCollected(true);
        }
        db.getTermsDao().insert(List.of(terms));
        // Avatars come from the home tab's load, so the test waits for them; the third one is
        // marked collected and needs at least three stored.
        waitFor(() -> db.getAvatarDao().getCount() > 0);
        AvatarEntity avatar = db.getAvatarDao().getAllAvatars().get(2);
        avatar.setCollected(true);
        db.getAvatarDao().update(avatar);
        EmojiEntity emoji = new EmojiEntity();
        emoji.setUrl("http://127.0.0.1/img/e.png");
        emoji.setType("推荐");
        emoji.setCollected(true);
        db.getEmojiDao().insert(List.of(emoji));

        main.findViewById(R.id.ll_mine_collect).performClick();
        FragmentActivity collection = (FragmentActivity) follow(main).get();
        // The first kind shows the collected word; the second expects no rows and the empty note.
        assertEquals("问句|男答|女答|", texts(row(kind(collection, R.id.rb_one, 1), 0).itemView));
        kind(collection, R.id.rb_two, 0);
        // Tapping the collected avatar opens its detail with the same image URL in the avatar
        // extra.
        row(kind(collection, R.id.rb_three, 1), 0).itemView.performClick();
        Intent opened = shadowOf(collection).getNextStartedActivity();
        assertEquals(AvatarDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(avatar.getImgUrl(), ((AvatarEntity) opened.getSerializableExtra("avatar")).getImgUrl());
        row(kind(collection, R.id.rb_four, 1), 0).itemView.performClick();
        assertEquals(EmojiDetailActivity.class.getName(), shadowOf(collection).getNextStartedActivity().getComponent().getClassName());
        View sentences = kind(collection, R.id.rb_five, 2);
        // Tapping the collect icon on 文案0 uncollects it, so the list drops to the one row left,
        // 文案1.
        row(sentences, 0).itemView.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> ((RecyclerView) sentences).getAdapter().getItemCount() == 1);
        // The list is laid out again because its rows changed after the removal.
        assertEquals("文案1|", texts(row(laidOut(sentences, 4000), 0).itemView));
        assertEquals(1, db.getTermsDao().queryCollected().size());

        assertTrue(open(main, R.id.ll_mine_message) instanceof FeedbackActivity);
        assertTrue(open(main, R.id.ll_mine_about_us) instanceof AboutActivity);
        String terms1 = texts(open(main, R.id.ll_mine_tiaokuan).getWindow().getDecorView());
        String privacy = texts(open(main, R.id.ll_mine_yinsi).getWindow().getDecorView());
        // The text is passed as the assertion message so a failure shows what the page held.
        assertTrue(terms1, terms1.startsWith("用户协议|") && terms1.contains("示例集团") && terms1.contains("《樱桃》"));
        assertTrue(privacy, privacy.startsWith("隐私政策|") && privacy.contains("示例集团") && privacy.contains("《樱桃》"));

        Activity info = open(main, R.id.ll_personal_information_list);
        int[] kinds = {R.id.ll_user_base, R.id.ll_user_id, R.id.ll_user_work, R.id.ll_user_device};
        String[] types = {"USER_BASE", "USER_ID", "USER_WORK", "USER_DEVICE"};
        for (int i = 0; i < 4; i++) {
            Activity detail = open(info, kinds[i]);
            assertTrue(detail instanceof PersonalInformationDetailActivity);
            assertEquals(types[i], detail.getIntent().getStringExtra("type"));
            // Only USER_ID (index 1) expects an empty list with the placeholder visible; the other
            // three expect one row and a hidden placeholder.
            boolean id = i == 1;
            assertEquals(id ? 0 : 1, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());
            assertEquals(id ? View.VISIBLE : View.GONE, detail.findViewById(R.id.tv_placeholder).getVisibility());
        }

        RecyclerView shared = open(main, R.id.ll_personal_information_list_share).findViewById(R.id.recycler);
        // A header row plus four data rows.
        assertEquals(5, shared.getAdapter().getItemCount());
        assertTrue(texts(row(shared, 0).itemView).startsWith("第三方公司名称|产品类型|共享信息名称|使用目的|使用场景|第三方隐私链接|"));
        for (int i = 1; i < 5; i++) {
            // Split drops the trailing empty piece after the last bar, so six text views give six
            // cells; the last must be an https link.
            String[] cells = texts(row(shared, i).itemView).split("\\|");
            assertEquals(6, cells.length);
            assertTrue(cells[5], cells[5].startsWith("https://"));
        }
    }
}
