/*
 * Drives the account screens end to end under Robolectric against a stub lending server. It covers
 * registration by SMS or voice code, login by code or password, password reset, form messages, the
 * agreement links, the update check, push-token binding and logout on a rejected token. Each test
 * starts from a reset session with consent given, builds real activities, types into fields and
 * clicks buttons. It then waits through Apps.await until the result shows in the session, a toast,
 * a started activity or the server's state.
 */
package com.calmedor.dcbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmedor.dcbox.activity.ShanPingctivity;
import com.calmedor.dcbox.activity.WebViewIsTitleActivity;
import com.calmedor.dcbox.activity.user.FPasswordActivity;
import com.calmedor.dcbox.activity.user.LoginActivity;
import com.calmedor.dcbox.activity.user.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Static and shared by all tests in the run, so each phone number differs from every earlier
     * one and registrations never collide on the server.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(100);
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        Apps.resetSession();
        server = Apps.server();
        // Consent is marked as given so the consent prompt is out of the way.
        // theConsentAndRegisterLinksOpenTheAgreements clears it again to reach that prompt.
        Session.getInstance(RuntimeEnvironment.getApplication()).setIsAgree(true);
    }

    private static String newPhone() {
        // Ten digits. The counter starts at 100 and is incremented before use, so the first call
        // yields 9876500101 and the next 9876500102.
        return "98765" + String.format("%05d", PHONES.incrementAndGet());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String requestCode(Activity a, int button, String phone) {
        // The code held before the click is kept so the wait ends only on a new one. Otherwise a
        // code left from an earlier request for the same phone would satisfy the wait at once.
        String before = server.lastCode(phone);
        a.findViewById(button).performClick();
        Apps.await("a code for " + phone, () -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
        return server.lastCode(phone);
    }

    /** Registers through RegisterActivity, with the SMS code or the voice code. */
    private String register(int codeButton) {
        String phone = newPhone();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_phone, phone);
        // The code typed is the one the stub server recorded for this phone, so no SMS delivery is
        // needed.
        type(reg, R.id.et_sms, requestCode(reg, codeButton, phone));
        type(reg, R.id.et_set_psd, "secret123");
        type(reg, R.id.et_confirm_psd, "secret123");
        ((CheckBox) reg.findViewById(R.id.cb_user_privacy)).setChecked(true);
        // The wait ends when RegisterActivity finishes itself. The session must then hold a token
        // and this phone.
        reg.findViewById(R.id.btn_submit).performClick();
        Apps.await("registration", reg::isFinishing);
        assertFalse(Session.getInstance().getToken().isEmpty());
        assertEquals(phone, Session.getInstance().getPhone());
        return phone;
    }

    private void logout() throws Exception {
        Session.getInstance().logout();
        Apps.resetSession();
    }

    @Test
    public void registerWithTheSmsOrTheVoiceCode() {
        register(R.id.tv_send_sms);
        register(R.id.txt_get_voice);
    }

    @Test
    public void loginBySmsCodeFromTheLoansTab() throws Exception {
        String phone = register(R.id.tv_send_sms);
        // Clears the token so the loans tab has to send the user to LoginActivity.
        logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my_loans).performClick();
        // Lets queued work run before follow looks for the LoginActivity the click started.
        Apps.idle(600);
        LoginActivity login = Apps.follow(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_sms, requestCode(login, R.id.tv_send_sms, phone));
        login.findViewById(R.id.btn_login).performClick();
        Apps.await("login", login::isFinishing);
        assertEquals(phone, Session.getInstance().getPhone());
        assertFalse(Session.getInstance().getToken().isEmpty());
    }

    @Test
    public void resetTheForgottenPasswordThenLogInWithIt() throws Exception {
        String phone = register(R.id.tv_send_sms);
        logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot-password link opens from a LoginActivity that stays open, so the same screen
        // is reused for the password logins afterwards.
        login.findViewById(R.id.tv_forget_psd).performClick();
        FPasswordActivity reset = Apps.follow(FPasswordActivity.class);
        type(reset, R.id.et_phone, phone);
        type(reset, R.id.et_sms, requestCode(reset, R.id.tv_send_sms, phone));
        type(reset, R.id.et_set_psd, "newpass77");
        type(reset, R.id.et_confirm_psd, "newpass77");
        reset.findViewById(R.id.btn_submit).performClick();
        Apps.await("the reset", reset::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.modify_successfully), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.tv_login_type).performClick();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psd, "secret123");
        login.findViewById(R.id.btn_login).performClick();
        // The reset's modify_successfully toast is already the latest, so the wait needs a later
        // toast with other text. The screen must then still be open, meaning the old password was
        // turned away.
        Apps.await("the old password's refusal", () -> ShadowToast.shownToastCount() > 1
                && !ShadowToast.getTextOfLatestToast().equals(RuntimeEnvironment.getApplication().getString(R.string.modify_successfully)));
        assertFalse(login.isFinishing());
        type(login, R.id.et_psd, "newpass77");
        login.findViewById(R.id.btn_login).performClick();
        Apps.await("login with the new password", login::isFinishing);
        assertEquals(phone, Session.getInstance().getPhone());
    }

    @Test
    public void mistakesShowTheirMessage() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Five digits fail the phone check with no wait, so the toast is read right after the
        // click.
        type(reg, R.id.et_phone, "12345");
        reg.findViewById(R.id.tv_send_sms).performClick();
        assertEquals(reg.getString(R.string.hint_mobile_number), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, newPhone());
        reg.findViewById(R.id.btn_submit).performClick();
        assertEquals(reg.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_sms, "000000");
        type(reg, R.id.et_set_psd, "secret123");
        // Passwords differing in their last character give psd_different.
        type(reg, R.id.et_confirm_psd, "secret124");
        reg.findViewById(R.id.btn_submit).performClick();
        assertEquals(reg.getString(R.string.psd_different), ShadowToast.getTextOfLatestToast());

        // A code the server never sent is refused, and the user stays logged out.
        type(reg, R.id.et_confirm_psd, "secret123");
        ((CheckBox) reg.findViewById(R.id.cb_user_privacy)).setChecked(true);
        // Toasts are counted before the click because the refusal's text is not asserted, only
        // that a new toast appears.
        int toasts = ShadowToast.shownToastCount();
        reg.findViewById(R.id.btn_submit).performClick();
        Apps.await("the server's refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertFalse(reg.isFinishing());
        // A logged-out session may hold a null or an empty token, so both pass.
        assertTrue(Session.getInstance().getToken() == null || Session.getInstance().getToken().isEmpty());
    }

    @Test
    public void theConsentAndRegisterLinksOpenTheAgreements() {
        // With consent cleared, the splash screen shows its permission dialog, whose text holds
        // the agreement links.
        Session.getInstance().setIsAgree(false);
        Robolectric.buildActivity(ShanPingctivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_permission_info)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans. Each click must start WebViewIsTitleActivity, and the
        // titles collected must equal the privacy statement and terms of service titles, in either
        // order.
        assertEquals(2, links.length);
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (ClickableSpan link : links) {
            link.onClick(dialog.findViewById(R.id.tv_permission_info));
            Apps.await("the agreement", () -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            WebViewIsTitleActivity page = Apps.follow(WebViewIsTitleActivity.class);
            titles.add(page.getIntent().getStringExtra("title"));
            assertTrue(page.getIntent().getStringExtra("url").contains("</"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(dialog.getContext().getString(R.string.about_us_privacy_statement),
                dialog.getContext().getString(R.string.about_us_terms_of_service))), titles);

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // RegisterActivity's own privacy link must open the same viewer, titled with the privacy
        // statement.
        reg.findViewById(R.id.tv_user_privacy).performClick();
        Apps.await("the privacy statement", () -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(reg.getString(R.string.about_us_privacy_statement), Apps.follow(WebViewIsTitleActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void startChecksForAnUpdateAndBindsThePushToken() throws Exception {
        // Set before MainActivity starts and cleared in finally so later tests do not inherit it.
        // While it is set, startup must end with versionWindow showing.
        System.setProperty("stub.appVersion", "9.0.0");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // versionWindow is private, so the test reads it by reflection through get.
            Field window = MainActivity.class.getDeclaredField("versionWindow");
            window.setAccessible(true);
            Apps.await("the update window", () -> get(window, main) != null && ((PopupWindow) get(window, main)).isShowing());

            // What MainActivity does once Firebase hands it a token (Google's servers can't be
            // reached here, so the test hands the token on).
            MyApplication.firebasePushToken = "firebase-token-1";
            main.sendPushToken();
            Field devices = LendingServer.class.getDeclaredField("devices");
            devices.setAccessible(true);
            // The server's private devices map is read by reflection. The binding counts once the
            // text of its values contains the token.
            Apps.await("the push binding", () -> ((Map<?, ?>) get(devices, server)).values().toString().contains("firebase-token-1"));
            // The screen's own request leaves the home tab it shows resumed.
            assertTrue(main.getSupportFragmentManager().getFragments().get(0).isResumed());
        } finally {
            System.clearProperty("stub.appVersion");
        }
    }

    @Test
    public void aTapAtTheEdgeOfAFieldWithNoClearIconKeepsItsText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.et_phone);
        type(login, R.id.et_phone, "9876500000");
        // With focus moved away, the phone field has no right-hand drawable, which the next line
        // checks.
        login.findViewById(R.id.et_sms).requestFocus();
        assertTrue(phone.getCompoundDrawables()[2] == null);
        long now = SystemClock.uptimeMillis();
        // A down and an up two pixels inside the right edge, where a clear icon would sit. With no
        // icon, the tap must leave the text alone.
        phone.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, phone.getWidth() - 2, phone.getHeight() / 2f, 0));
        phone.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, phone.getWidth() - 2, phone.getHeight() / 2f, 0));
        assertEquals("9876500000", phone.getText().toString());
    }

    @Test
    public void aScreenRecreatedWhileLoadingClosesItsLoadingDialog() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        type(screen.get(), R.id.et_phone, newPhone());
        // Sending a code shows the loading dialog at once, before any answer arrives.
        screen.get().findViewById(R.id.tv_send_sms).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // recreate destroys the first activity while its request is pending, and the dialog must
        // be dismissed by then.
        screen.recreate();
        assertFalse(loading.isShowing());
    }

    @Test
    public void anHttp401LogsTheUserOut() throws Exception {
        register(R.id.tv_send_sms);
        // A token unknown to the server, so the loans tab's request is refused and the app must
        // clear the session on its own.
        Session.getInstance().setToken("a-token-the-server-never-gave");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my_loans).performClick();
        Apps.await("the forced log-out", () -> Session.getInstance().getToken() == null || Session.getInstance().getToken().isEmpty());
    }

    /**
     * Wraps Field.get so the reflective reads fit inside the conditions given to Apps.await. An
     * access failure ends the test as an AssertionError.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
