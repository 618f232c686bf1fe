/*
 * Robolectric tests for the Mine tab and the screens it opens: profile steps, bank cards,
 * messages, About, version update and the in-app web page. A user is registered through encrypted
 * envelopes posted by call, and the token goes into Session before screens are built. Assertions
 * then follow started intents with Apps.follow or Apps.nextStarted and poll with Apps.await for
 * asynchronous answers. stub.* system properties alter server replies and are cleared in tearDown.
 * setUp must run first, since it fetches the server and resets the session.
 */
package com.calmedor.dcbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmedor.dcbox.activity.AboutActivity;
import com.calmedor.dcbox.activity.WebViewIsTitleActivity;
import com.calmedor.dcbox.activity.user.BAActivity;
import com.calmedor.dcbox.activity.user.CITionActivity;
import com.calmedor.dcbox.activity.user.KYCI;
import com.calmedor.dcbox.activity.user.LoginActivity;
import com.calmedor.dcbox.activity.user.MessageCActivity;
import com.calmedor.dcbox.activity.user.MyProfileActivity;
import com.calmedor.dcbox.activity.user.PInformaActivity;
import com.calmedor.dcbox.activity.user.QXBankActivity;
import com.calmedor.dcbox.activity.user.TianJiaCardActivity;
import com.calmedor.dcbox.activity.user.WorkInforActivity;
import com.calmedor.dcbox.activity.user.XinXiListActivity;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mode.AppVersion;
import com.calmedor.dcbox.net.JsManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.Envelope;
import stubserver.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Static, so it keeps counting across tests in the same JVM and makes each generated phone
     * number differ from the last.
     */
    private static int users;

    private LendingServer server;
    private String phone;
    /**
     * Null until registration, so the first envelopes carry no user id. Logout tests keep it after
     * the app has dropped the session.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        Apps.resetSession();
        server = Apps.server();
        Session.getInstance(RuntimeEnvironment.getApplication()).setIsAgree(true);
        // Start-up treats the app as already opened once.
        Session.getInstance().setIsFirstIn("1");
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so they are cleared to keep them out of later tests.
        System.clearProperty("stub.appVersion");
        System.clearProperty("stub.noUserMessageList");
    }

    // ------------------------------------------------------------ helpers

    /** POSTs the app's envelope for method to the stand-in and returns its JSON reply. */
    private JsonObject call(String method, JsonObject params) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("method", method);
        req.addProperty("userid", token);
        req.add("params", params);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + method).openConnection();
        // Set explicitly, unlike in the loans tests, although writing the body would make it a
        // POST anyway.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("data=" + URLEncoder.encode(Envelope.encrypt(req.toString(), AESEncryption.KEY), "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        int http = c.getResponseCode();
        // Replies of 400 and above are read from the error stream. Error answers such as 401
        // therefore still parse as JSON instead of throwing.
        try (InputStream in = http < 400 ? c.getInputStream() : c.getErrorStream()) {
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // The HTTP status is stored in the reply, so tests can assert on it, for example 401
            // after logout.
            reply.addProperty("http", http);
            return reply;
        }
    }

    private JsonObject ok(String method, JsonObject params) throws Exception {
        JsonObject reply = call(method, params);
        // ok is for calls that must succeed. call itself never asserts, so expected failures can
        // be checked.
        assertEquals(method + ": " + reply, 200, reply.getAsJsonObject("status").get("code").getAsInt());
        return reply;
    }

    private static JsonObject params(String... keysAndValues) {
        JsonObject p = new JsonObject();
        // Keys and values alternate. An odd count throws ArrayIndexOutOfBounds.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            p.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return p;
    }

    /** A user registered through the server's own calls, with the session the app keeps for it. */
    private void registeredUser() throws Exception {
        // The number is "97" plus eight digits: time/10 plus the counter, modulo 10^8. For
        // example, 123,456,789,012 + 0 gives 56,789,012, so the phone is 9756789012.
        phone = "97" + String.format("%08d", (System.currentTimeMillis() / 10 + users++) % 100000000);
        // Cleared so the getCode and register envelopes go out without a user id.
        token = null;
        ok("getCode", params("phone", "91" + phone, "type", "1"));
        // register needs the code the server made for this number in getCode, looked up by the
        // bare number.
        token = ok("register", params("accountNo", "91" + phone, "password", "secret123",
                "code", server.lastCode(phone))).getAsJsonObject("result").get("id").getAsString();
        Session.getInstance().setToken(token);
        Session.getInstance().setPhone(phone);
    }

    /** Saves the four verification steps the profile screens show, as the step screens do. */
    private void savedProfile() throws Exception {
        // The values the profile tests later expect on the personal, contact, work and KYC
        // screens.
        ok("addUserPersonalInfo", params("fullName", "Asha Verma", "birthday", "1990-04-12", "gender", "female",
                "fatherName", "Ravi Verma", "motherMaidenName", "Meena", "emailNum", "asha@mail.example",
                "socialFacebook", "asha.v", "address", "Pune", "currentAddressPinCode", "411001", "residenceDuration", "3 years"));
        ok("addUserContactInfo", params("contactRelativeFullname", "Ravi Verma", "contactRelativePhone", "9876543210",
                "contactRelativeAreacode", "91", "contactRelativeRelationship", "father"));
        ok("addUserWorkInfo", params("companyType", "private", "companyName", "Acme Ltd", "monthlyIncome", "25000"));
        // The identity images point at the server's own image paths, so the screens can load them.
        ok("addUserIdentityInfo", params("idcardFrontUrl", server.baseUrl() + "/image/id/front.png",
                "idcardBackUrl", server.baseUrl() + "/image/id/back.png", "idNumber", "123412341234",
                "panCardUrl", server.baseUrl() + "/image/id/pan.png", "panCard", "ABCDE1234F"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void drainStarted() {
        // Every intent queued by start-up is consumed, so the next nextStarted is the one a click
        // produced.
        while (Apps.nextStarted() != null) {
            // Drops what the start-up asked for.
        }
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the Mine tab. Idling once runs the work that the switch posted.
        main.findViewById(R.id.ll_mine).performClick();
        Apps.idle(0);
        return main;
    }

    private static ListView shownList(Activity a, int atLeast) {
        ListView list = a.findViewById(R.id.list);
        Apps.await("a list of " + atLeast, () -> {
            // measure(0, 0) is an unspecified spec. The layout of 1080 by 5000 then lets the
            // ListView create child rows, which getChildCount counts.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            // Counts laid-out rows, not adapter items, so it waits until rows are actually shown.
            return list.getChildCount() >= atLeast;
        });
        return list;
    }

    // ------------------------------------------------------------ tests

    @Test
    public void mineTabShowsTheUserAndOpensItsEntries() throws Exception {
        registeredUser();
        ok("addUserPersonalInfo", params("fullName", "Asha Verma"));
        MainActivity main = mineTab();
        Apps.await("the user's info", () -> "Asha Verma".equals(text(main, R.id.tv_name)));
        assertEquals(phone, text(main, R.id.tv_phone));
        // The name fetched for the tab is also stored in the session.
        assertEquals("Asha Verma", Session.getInstance().getName());

        // The rows and screens are paired by index. Each click must start the matching screen.
        int[] rows = {R.id.ll_my_profile, R.id.ll_bank_management, R.id.ll_message_center, R.id.ll_about_us};
        Class<?>[] screens = {MyProfileActivity.class, BAActivity.class, MessageCActivity.class, AboutActivity.class};
        drainStarted();
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), Apps.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutTheEntriesAskForALoginButAboutOpens() {
        MainActivity main = mineTab();
        // Logged out, the name field invites a login and logout is hidden.
        assertEquals("Log in", text(main, R.id.tv_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());
        drainStarted();
        main.findViewById(R.id.ll_bank_management).performClick();
        // Bank management needs a login, so it starts LoginActivity, while About opens directly.
        Apps.follow(LoginActivity.class);
        main.findViewById(R.id.ll_about_us).performClick();
        Apps.follow(AboutActivity.class);
    }

    @Test
    public void logOutEndsTheSessionOnTheServerThenShowsTheLoggedOutTab() throws Exception {
        registeredUser();
        MainActivity main = mineTab();
        Apps.await("the user's info", () -> text(main, R.id.tv_phone).equals(phone));
        long shown = System.currentTimeMillis();
        // Waits two seconds after the phone shows, so the user-info request has also answered
        // before logout.
        Apps.await("the user's info from the server", () -> System.currentTimeMillis() - shown > 2000);
        main.findViewById(R.id.tv_logout).performClick();
        assertEquals(token, Session.getInstance().getToken()); // kept until the server answers
        // The session token becomes empty only after the server confirms the logout.
        Apps.await("log out", () -> Session.getInstance().getToken().isEmpty());
        assertEquals("Log in", text(main, R.id.tv_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());
        // The old token is still in this test's field and the server now rejects it.
        assertEquals(401, call("getUser", new JsonObject()).get("http").getAsInt());
    }

    @Test
    public void profileScreensShowWhatTheUserSaved() throws Exception {
        registeredUser();
        savedProfile();
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_my_profile).performClick();
        MyProfileActivity profile = Apps.follow(MyProfileActivity.class);
        assertEquals(main.getString(R.string.my_profile), text(profile, R.id.tv_title));

        profile.findViewById(R.id.cl_personal_information).performClick();
        PInformaActivity personal = Apps.follow(PInformaActivity.class);
        Apps.await("personal info", () -> text(personal, R.id.et_name).equals("Asha Verma"));
        assertEquals("Meena", text(personal, R.id.et_mother_name));
        // The saved socialFacebook field shows as the Facebook account type.
        assertEquals("Facebook", text(personal, R.id.tv_social_media_account_type));
        assertEquals("3 years", text(personal, R.id.tv_residence_duration));

        profile.findViewById(R.id.cl_contact_information).performClick();
        CITionActivity contacts = Apps.follow(CITionActivity.class);
        Apps.await("contacts", () -> text(contacts, R.id.et_relative_name_one).equals("Ravi Verma"));
        // The relative's phone is shown masked: the first three and last four digits with ***
        // between.
        assertEquals("987***3210", text(contacts, R.id.et_relative_phone_num_one));

        profile.findViewById(R.id.cl_work_information).performClick();
        WorkInforActivity work = Apps.follow(WorkInforActivity.class);
        Apps.await("work info", () -> text(work, R.id.et_company_name).equals("Acme Ltd"));
        assertEquals("25000", text(work, R.id.tv_monthly));

        profile.findViewById(R.id.cl_kyc_information).performClick();
        KYCI kyc = Apps.follow(KYCI.class);
        Apps.await("identity info", () -> text(kyc, R.id.tv_aadhaar_id).equals("123412341234"));
        assertEquals("ABCDE1234F", text(kyc, R.id.tv_pan_card_num));
    }

    @Test
    public void addABankCardAndSeeItInTheList() throws Exception {
        registeredUser();
        ok("addUserPersonalInfo", params("fullName", "Asha Verma"));
        MainActivity main = mineTab();
        Apps.await("the user's name", () -> "Asha Verma".equals(Session.getInstance().getName()));
        main.findViewById(R.id.ll_bank_management).performClick();
        Intent open = Apps.nextStarted();
        assertEquals(BAActivity.class.getName(), open.getComponent().getClassName());
        // The captured intent is used to build the bank account screen, so its controller can be
        // paused and resumed later.
        ActivityController<BAActivity> cardsScreen = Robolectric.buildActivity(BAActivity.class, open).setup();
        BAActivity cards = cardsScreen.get();
        // Row 0 of the list is the add-bank row.
        shownList(cards, 1).getChildAt(0).findViewById(R.id.linear_add_bak).performClick();

        TianJiaCardActivity add = Apps.follow(TianJiaCardActivity.class);
        assertEquals("Asha Verma", text(add, R.id.tv_full_name));
        ((TextView) add.findViewById(R.id.et_card_num)).setText("123456789012");
        ((TextView) add.findViewById(R.id.et_ifsc)).setText("SBIN0000001");
        add.findViewById(R.id.tv_next).performClick();
        // Without a chosen bank the form stops and shows the please-select toast.
        assertEquals(add.getString(R.string.please_select), ShadowToast.getTextOfLatestToast()); // no bank yet

        add.findViewById(R.id.tv_bank).performClick();
        // The bank picker is started for a result. The test builds it from that intent and then
        // returns its result to the form.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        QXBankActivity banks = Robolectric.buildActivity(QXBankActivity.class, pick).setup().get();
        View first = shownList(banks, 1).getChildAt(0);
        String bank = text(first, R.id.tv_bank_name);
        first.performClick();
        assertTrue(banks.isFinishing());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals(bank, text(add, R.id.tv_bank));

        add.findViewById(R.id.tv_next).performClick();
        Apps.await("the card to be added", add::isFinishing);
        // Pausing and resuming the account screen reloads the list, which now has the add row and
        // the new card at index 1.
        cardsScreen.pause().resume();
        View row = shownList(cards, 2).getChildAt(1);
        assertEquals(bank, text(row, R.id.tv_bank_name));
        assertEquals("123456789012", text(row, R.id.tv_bank_num));

        // The same card again: the server's message, and the form stays open.
        TianJiaCardActivity again = Robolectric.buildActivity(TianJiaCardActivity.class).setup().get();
        // Reuses the picker's earlier result intent, so the second form has the same bank without
        // opening the picker again.
        shadowOf(again).receiveResult(new Intent(again, QXBankActivity.class), Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        ((TextView) again.findViewById(R.id.et_card_num)).setText("123456789012");
        ((TextView) again.findViewById(R.id.et_ifsc)).setText("SBIN0000001");
        again.findViewById(R.id.tv_next).performClick();
        // The server rejects the duplicate card. The form shows its message and stays open.
        Apps.await("the server's answer", () -> "This bank card has already been added".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void messageCenterOpensUserAndSystemMessages() throws Exception {
        registeredUser();
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_message_center).performClick();
        MessageCActivity center = Apps.follow(MessageCActivity.class);
        assertEquals(main.getString(R.string.message_center), text(center, R.id.tv_title));

        center.findViewById(R.id.rl_billing_message).performClick();
        XinXiListActivity user = Apps.follow(XinXiListActivity.class);
        // The user-message list shows the server's Welcome message first.
        assertEquals("Welcome", text(shownList(user, 1).getChildAt(0), R.id.tv_title));

        center.findViewById(R.id.rl_announcement_message).performClick();
        XinXiListActivity system = Apps.follow(XinXiListActivity.class);
        assertEquals(main.getString(R.string.announcement_message), text(system, R.id.tv_title));
        assertFalse(text(shownList(system, 1).getChildAt(0), R.id.tv_title).isEmpty());
    }

    @Test
    public void aUserMessageReplyWithoutAListDoesNotCrash() throws Exception {
        registeredUser();
        // Makes the server answer the user-message request without a list.
        System.setProperty("stub.noUserMessageList", "1");
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler was = main.getUncaughtExceptionHandler();
        // As on a device, what a reply's handler throws ends the app; RxJava hands it to this.
        main.setUncaughtExceptionHandler((t, e) -> {
            throw new AssertionError("the app crashed", e);
        });
        try {
            XinXiListActivity user = Robolectric.buildActivity(XinXiListActivity.class).setup().get();
            Dialog loading = ShadowDialog.getLatestDialog();
            Apps.await("the server's answer", () -> !loading.isShowing());
            assertEquals(0, ((ListView) user.findViewById(R.id.list)).getAdapter().getCount());
        } finally {
            // Restores the earlier handler so later tests on this thread are not affected.
            main.setUncaughtExceptionHandler(was);
        }
    }

    @Test
    public void bankSearchBeforeTheListCameAndWithNoMatch() {
        QXBankActivity banks;
        EditText search;
        // While this test holds the server's monitor, the server answers nothing, so the search
        // text is typed before the bank list arrives.
        synchronized (server) {
            // The stand-in answers nothing while it is held, so the bank list has not come yet.
            banks = Robolectric.buildActivity(QXBankActivity.class).setup().get();
            search = banks.findViewById(R.id.select_edittext);
            search.setText("bank");
        }
        ListView list = shownList(banks, 1);
        // Tapping the add-bank row leaves the search field usable.
        banks.findViewById(R.id.tv_add).performClick(); // the add-bank row is shown before the search
        Apps.idle(100);
        search.setText("no such bank");
        Apps.idle(100);
        // A query that matches no bank shows no rows.
        assertEquals(0, list.getChildCount());
        search.setText("");
        // Clearing the search restores every bank the server sent.
        assertEquals(14, list.getAdapter().getCount());
    }

    @Test
    public void profileCropIsTheCentredSquareOfTheShorterSide() {
        // A 4 by 2 bitmap. Its centred square of side 2 starts at x = (4 − 2) / 2 = 1, so pixel
        // (1,0) moves to (0,0) and pixel (2,1) moves to (1,1).
        Bitmap source = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.WHITE);
        source.setPixel(1, 0, Color.RED);
        source.setPixel(2, 1, Color.BLUE);
        Bitmap crop = MyProfileActivity.cropCenterBitmap(source);
        assertEquals(2, crop.getWidth());
        assertEquals(2, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));
        assertEquals(Color.BLUE, crop.getPixel(1, 1));
    }

    @Test
    public void aboutOffersTheNewerVersionAndOpensAnAgreement() throws Exception {
        // Makes the server report a version above the build's, so the start-up check flags an
        // update.
        System.setProperty("stub.appVersion", "9.9.9");
        MainActivity main = mineTab();
        // The update flag lives on the application and is set by the version check started at
        // start-up.
        Apps.await("the start-up version check", () -> ((MyApplication) main.getApplication()).isUpdateAvailable());
        main.findViewById(R.id.ll_about_us).performClick();
        AboutActivity about = Apps.follow(AboutActivity.class);
        assertEquals("v" + BuildConfig.VERSION_NAME, text(about, R.id.tv_app_version_number));
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_update_tips).getVisibility());
        about.findViewById(R.id.rl_update).performClick();
        // The update window is held in a private field of AboutActivity and is read by reflection
        // through versionWindow.
        Apps.await("the update window", () -> versionWindow(about) != null && versionWindow(about).isShowing());
        assertEquals("9.9.9", text(versionWindow(about).getContentView(), R.id.tv_verson));

        about.findViewById(R.id.txt_about_us_privacy_statement).performClick();
        Apps.await("the agreement", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WebViewIsTitleActivity page = Apps.follow(WebViewIsTitleActivity.class);
        assertEquals(about.getString(R.string.about_us_privacy_statement), text(page, R.id.tv_title));
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL();
        // The agreement page is loaded as HTML data, not by URL.
        assertTrue(loaded.data.contains("<html"));
    }

    @Test
    public void aboutWithoutANewerVersionSaysItIsTheLatest() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_update).performClick();
        assertEquals("Is the latest version", ShadowToast.getTextOfLatestToast());
        assertNull(versionWindow(about));
    }

    @Test
    public void webPageGetsItsDataAndADownloadClosesIt() throws Exception {
        registeredUser();
        String url = server.baseUrl() + "/agreement/about.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewIsTitleActivity.startWebView(host, url, "About");
        WebViewIsTitleActivity page = Apps.follow(WebViewIsTitleActivity.class);
        assertEquals("About", text(page, R.id.tv_title));
        WebView web = page.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // Finishing the page makes the app call getPreData in the page, with the user's token as
        // the first argument.
        shadow.getWebViewClient().onPageFinished(web, url);
        Apps.idle(0);
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("javascript:getPreData('" + token + "','"));

        // The object registered in the web view under nativeCommon is the app's JsManager.
        JsManager bridge = (JsManager) shadow.getJavascriptInterface("nativeCommon");
        bridge.downloadApk(server.baseUrl() + "/download");
        // A successful download closes the page.
        Apps.await("the download", page::isFinishing);

        WebViewIsTitleActivity.startWebView(host, url, "About");
        WebViewIsTitleActivity failed = Apps.follow(WebViewIsTitleActivity.class);
        ((JsManager) shadowOf((WebView) failed.findViewById(R.id.web_view)).getJavascriptInterface("nativeCommon"))
                .downloadApk(server.baseUrl() + "/no-such-file.apk");
        // A failed download also closes the page and shows the down-fail toast.
        Apps.await("the failed download", failed::isFinishing);
        assertEquals(failed.getString(R.string.down_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutSendsAStoreUpdateToTheStoreApp() throws Exception {
        installViewer("com.android.vending", "market");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AppVersion update = new AppVersion();
        update.setVersionNum("9.9.9");
        // A forced store update with a market link. Its update button must send the link to the
        // store app's package.
        update.setForced(1);
        update.setGp(true);
        update.setAppUrl("market://details?id=com.calmedor.dcbox");
        about.onSuccess("action_get_app_version", update);
        versionWindow(about).getContentView().findViewById(R.id.tv_now).performClick();
        assertEquals("com.android.vending", Apps.nextStarted().getPackage());
    }

    @Test
    public void webPageOpensOtherSitesInTheBrowserAndStoreLinksInTheStore() throws Exception {
        // A device with a browser and the store app, but no stock browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewer("com.example.browser", "https");
        installViewer("com.android.vending", "market");
        String url = server.baseUrl() + "/agreement/about.html";
        WebViewIsTitleActivity.startWebView(Robolectric.buildActivity(Activity.class).setup().get(), url, "About");
        WebView web = Apps.follow(WebViewIsTitleActivity.class).findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        // The web view refuses to mix secure and insecure content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // An APK link from another site goes to an external viewer rather than being downloaded in
        // the page.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/app.apk");
        assertEquals(Uri.parse("https://www.example.com/app.apk"), Apps.nextStarted().getData());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/");
        // The page keeps its own URL while the other site opens outside the app.
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(Uri.parse("https://www.example.com/"), Apps.nextStarted().getData());
        // A market link opens in the store app.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=com.calmedor.dcbox");
        assertEquals("com.android.vending", Apps.nextStarted().getPackage());
    }

    /** Installs an app that views links of the scheme. */
    private static void installViewer(String pkg, String scheme) throws Exception {
        // A made-up activity in the given package. Registering it with a VIEW filter lets implicit
        // VIEW intents for the scheme resolve.
        ComponentName viewer = new ComponentName(pkg, pkg + ".ViewActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents started with startActivity carry the DEFAULT category, so the filter
        // must include it to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(viewer, filter);
    }

    private static PopupWindow versionWindow(AboutActivity about) {
        try {
            // The window is kept in a private field. It is null until the activity has shown an
            // update window.
            Field f = AboutActivity.class.getDeclaredField("myVersionWindow");
            f.setAccessible(true);
            return (PopupWindow) f.get(about);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
