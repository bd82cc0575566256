/*
 * Checks the two avatar lists reached from the home page. The 更多 list must hold 20 avatars, at
 * least one of them not of the couple type. The couple list must hold 10 avatars, all of type
 * 情侣头像. tap and avatar are shared with the detail test: tap clicks one row and returns the intent
 * it fired, and avatar reads the entity from the intent's "avatar" extra.
 */
package com.prilania.new_love_1723.ui.mime.avatar;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static com.prilania.new_love_1723.ui.mime.main.fra.OneMainFragmentTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.entitys.AvatarEntity;
import com.prilania.new_love_1723.ui.mime.main.fra.OneMainFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: 更多 lists every avatar, 情侣头像 only that type; a tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class AvatarListActivityTest {

    /** Lays the whole list out, taps item i and returns the intent of the detail it opens. */
    static Intent tap(Activity screen, RecyclerView list, int i) {
        // The large height lets the list bind every row, so findViewHolderForAdapterPosition finds
        // position i instead of returning null.
        laidOut(list, 40000).findViewHolderForAdapterPosition(i).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Each tap must target the detail activity; the intent is only returned here, and starting
        // it is left to the caller.
        assertEquals(AvatarDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static AvatarEntity avatar(Intent intent) {
        return (AvatarEntity) intent.getSerializableExtra("avatar");
    }

    @Test
    public void moreShowsEveryAvatarAndCoupleOnlyCoupleAvatars() throws Exception {
        Activity main = toMain().get();
        OneMainFragmentTest.grid(main);
        Activity all = open(main, R.id.tv_more);
        RecyclerView list = all.findViewById(R.id.recycler_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        boolean otherType = false;
        for (int i = 0; i < 20; i++) {
            // The flag turns true only if some row has a type other than 情侣头像, which shows the 更多
            // list is not filtered to one type.
            otherType |= !"情侣头像".equals(avatar(tap(all, list, i)).getType());
        }
        assertTrue(otherType);

        Activity couple = open(main, R.id.tv_tx);
        RecyclerView list2 = couple.findViewById(R.id.recycler_list);
        waitFor(() -> list2.getAdapter().getItemCount() > 0);
        assertEquals(10, list2.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertEquals("情侣头像", avatar(tap(couple, list2, i)).getType());
        }
        assertTrue(start(tap(couple, list2, 0)).get() instanceof AvatarDetailActivity);
    }
}
