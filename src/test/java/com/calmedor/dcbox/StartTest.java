/*
 * Walks the app's start-up through Robolectric: the splash screen's consent dialog, the first-run
 * guide, the tabbed main screen, the loans tab sending a user without a token to login,
 * double-back exit and the main screen's lifecycle events. Every test begins from a session reset
 * in setUp and ends by releasing any exit trap, so one test's stored flags or trapped exit cannot
 * carry over. Apps.idle lets posted and delayed work run, and Apps.follow returns the screen the
 * last step started, as the given class.
 */
package com.calmedor.dcbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.calmedor.dcbox.activity.ShanPingctivity;
import com.calmedor.dcbox.activity.YinDaoActivity;
import com.calmedor.dcbox.activity.user.LoginActivity;
import com.calmedor.dcbox.fragment.DingDanFragment;
import com.calmedor.dcbox.fragment.MineFragment;
import com.calmedor.dcbox.fragment.ShouYeFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // After the reset, consent is not yet given, so the splash shows its dialog and the guide
        // unless a test stores the flags itself.
        Apps.resetSession();
    }

    @After
    public void tearDown() {
        // Runs after failures too, so a trap that disagreeExits or doubleBackWithinASecondExits
        // set never reaches the next test.
        Apps.releaseExit();
    }

    /**
     * Builds the splash on a fresh session and returns its consent dialog, asserting it is already
     * showing.
     */
    private Dialog consent() {
        Robolectric.buildActivity(ShanPingctivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunGoesThroughConsentAndGuideToTheTabs() {
        Dialog dialog = consent();
        ((CheckBox) dialog.findViewById(R.id.cb_permission_agree)).setChecked(true);
        dialog.findViewById(R.id.btn_permission_positive).performClick();
        assertFalse(dialog.isShowing());
        // Consent closes the dialog, but the guide opens only after the splash's delayed step,
        // which this idle lets run.
        Apps.idle(1500);

        YinDaoActivity guide = Apps.follow(YinDaoActivity.class);
        guide.findViewById(R.id.tv_skip).performClick();
        MainActivity main = Apps.follow(MainActivity.class);

        // The borrow tab starts selected with ShouYeFragment visible in the content container.
        assertTrue(main.findViewById(R.id.ll_borrow).isSelected());
        assertTrue(shown(main) instanceof ShouYeFragment);
        main.findViewById(R.id.ll_mine).performClick();
        // The tab click posts its fragment switch; idling runs it before the selection and
        // fragment are checked.
        Apps.idle(0);
        assertTrue(main.findViewById(R.id.ll_mine).isSelected());
        assertFalse(main.findViewById(R.id.ll_borrow).isSelected());
        assertTrue(shown(main) instanceof MineFragment);

        // The loans tab without a token asks the user to log in.
        main.findViewById(R.id.ll_my_loans).performClick();
        // The loans fragment is shown first, and the login screen it starts is what proves the
        // missing token was noticed.
        Apps.idle(600);
        assertTrue(shown(main) instanceof DingDanFragment);
        Apps.follow(LoginActivity.class);
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        // The first call passes the application to the session; the later calls here use the
        // no-argument form. With consent and the first-in marker both stored, the splash shows no
        // dialog.
        Session.getInstance(RuntimeEnvironment.getApplication()).setIsAgree(true);
        Session.getInstance().setIsFirstIn("1");
        ShanPingctivity splash = Robolectric.buildActivity(ShanPingctivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        Apps.idle(1500);
        Apps.follow(MainActivity.class);
        // The splash finishes itself once it has opened the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeWithoutTheCheckboxKeepsTheDialogOpen() {
        Dialog dialog = consent();
        dialog.findViewById(R.id.btn_permission_positive).performClick();
        assertTrue(dialog.isShowing());
        // The checkbox was left unticked, so the click only shows the permission_agree_info toast
        // and stores no consent.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_agree_info), ShadowToast.getTextOfLatestToast());
        assertFalse(Session.getInstance().getIsAgree());
    }

    @Test
    public void disagreeExits() {
        Dialog dialog = consent();
        // Set just before the click, so the app's exit arrives as Apps.ExitTrapped, caught below,
        // and not as a real exit.
        Apps.trapExit();
        try {
            dialog.findViewById(R.id.btn_permission_negative).performClick();
            fail("the app should exit");
        } catch (Apps.ExitTrapped expected) {
            assertFalse(Session.getInstance().getIsAgree());
        }
    }

    @Test
    public void doubleBackWithinASecondExits() {
        Session.getInstance(RuntimeEnvironment.getApplication()).setIsAgree(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A first back press only warns; it does not exit.
        assertEquals("Press again to exit the app", ShadowToast.getTextOfLatestToast());
        Apps.trapExit();
        try {
            // A second press right after the first is within the one-second window, so it exits.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app should exit");
        } catch (Apps.ExitTrapped expected) {
            // closed
        }
    }

    @Test
    public void theMainScreenBackInFrontReportsItsStart() {
        Session.getInstance(RuntimeEnvironment.getApplication()).setIsAgree(true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Stopped before subscribing, so the subscription sees the screen coming back rather than
        // its first start.
        screen.pause().stop();
        java.util.List<ActivityEvent> events = new java.util.ArrayList<>();
        screen.get().lifecycle().subscribe(events::add);
        screen.restart().resume();
        // The list opens with STOP: lifecycle() hands a new subscriber the last event, then
        // restart and resume add START and RESUME.
        assertEquals(java.util.Arrays.asList(ActivityEvent.STOP, ActivityEvent.START, ActivityEvent.RESUME), events);
    }

    /**
     * Returns the fragment in the R.id.content container that is not hidden, or null if no
     * fragment there is visible.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
