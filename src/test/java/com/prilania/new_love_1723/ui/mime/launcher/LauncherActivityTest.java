/*
 * Robolectric test of the first start: the privacy dialog, its agree, decline and link buttons,
 * and a second start that skips the dialog. The agreement flag in shared preferences carries state
 * from the first launch to the second.
 */
package com.prilania.new_love_1723.ui.mime.launcher;

import static com.prilania.new_love_1723.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the launcher, the privacy dialog and the second start. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Before
    public void setUp() throws Exception {
        // Each test starts the stub data server first.
        startServer();
    }

    @Test
    public void agreeStoresTheChoiceAndOpensMainAndTheSecondStartSkipsTheDialog() throws Exception {
        Activity launcher = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing stores the flag, starts MainActivity and finishes the launcher.
        dialog.findViewById(R.id.permissions_agree).performClick();
        idle();
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        Activity main = follow(launcher).get();
        assertTrue(main instanceof MainActivity);
        assertTrue(launcher.isFinishing());

        // Clearing recorded dialogs means a null latest dialog proves the second launch showed
        // none.
        ShadowDialog.reset();
        Activity again = launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        // With the flag set, the launcher goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheAppAndTheLinksOpenTheirPages() throws Exception {
        Activity launcher = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link starts the page activity with its PRIVACY constant's name as the type extra;
        // each click is checked against the intent it started.
        dialog.findViewById(R.id.permissions_agreement).performClick();
        assertEquals(UserPrivacyOrAgreementActivity.PRIVACY.agreement.name(),
                shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        dialog.findViewById(R.id.permissions_privacy).performClick();
        assertEquals(UserPrivacyOrAgreementActivity.PRIVACY.privacy.name(),
                shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        dialog.findViewById(R.id.permissions_decline).performClick();
        idle();
        // Declining finishes the launcher and leaves the agreement flag false.
        assertTrue(launcher.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
    }
}
