/*
 * Drives the app's screens under Robolectric against a LendingServer reached over HTTP, following
 * a new user from registration through personal info, KYC photos and bank card to borrowing, plus
 * checks on validation messages, routing and notifications. Every test registers a fresh phone
 * number first, and setUp must run before any screen is built, so that the Session singleton and
 * the server URLs are set for it. The app's requests run off the main thread, so the helpers wait
 * with Apps.await, which keeps running the main looper until a condition holds. Activities the app
 * asks for are only recorded, and next or Apps.follow start them. authStatus and saved ask the
 * server directly, without the app, to see what it stored.
 */
package com.calmedor.dcbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmedor.dcbox.activity.ApplyRActivity;
import com.calmedor.dcbox.activity.BMActivity;
import com.calmedor.dcbox.activity.BankCardSimpleInfoActivity;
import com.calmedor.dcbox.activity.CameraActivity;
import com.calmedor.dcbox.activity.ContformActivity;
import com.calmedor.dcbox.activity.FaceDiscernActivity;
import com.calmedor.dcbox.activity.FeActivity;
import com.calmedor.dcbox.activity.MCListActivity;
import com.calmedor.dcbox.activity.PInfortionActivity;
import com.calmedor.dcbox.activity.ShanPingctivity;
import com.calmedor.dcbox.activity.UserProfileActivity;
import com.calmedor.dcbox.activity.YongHuKYCActivity;
import com.calmedor.dcbox.activity.user.QXBankActivity;
import com.calmedor.dcbox.activity.user.RegisterActivity;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.request.baseRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class HomeVerifyTest {

    /**
     * Static, so each register() call in a run takes the next number. Seeding from the clock (0 to
     * 89999) makes numbers differ between runs.
     */
    private static int nextPhone = (int) (System.nanoTime() % 90000);
    private LendingServer server;
    private Application app;

    /** The device's camera: hands the app a real JPEG (Robolectric's camera gives no bytes). */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * While a test names this shadow in its Config, the app's Camera.takePicture lands here
         * instead of Robolectric's version.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Calls only the jpeg callback, and at once on the caller's thread, with an 80x60
            // JPEG. The shutter and raw callbacks are never called.
            jpeg.onPictureTaken(jpeg(80, 60), null);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Must come before any activity is built, because the Session caches the first context it
        // gets.
        Apps.resetSession();
        // Starts the server once per JVM and points the app's base and OCR URLs at it before any
        // screen makes a request.
        server = Apps.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Only this test takes a face photo, so only it swaps in JpegCamera.
     */
    @Test
    @Config(shadows = JpegCamera.class)
    public void newUserGoesFromHomeThroughVerificationToBorrowing() throws Exception {
        MainActivity main = startLoggedIn();
        // Each step's save moves the server's nowStep on: personal_info, then identity_info, then
        // bank_info, and after the bank card status becomes 1.
        assertEquals("personal_info", authStatus().get("nowStep").getAsString());
        main.findViewById(R.id.tv_apply).performClick();
        personalInfo(next(UserProfileActivity.class));
        assertEquals("identity_info", authStatus().get("nowStep").getAsString());
        kyc(next(YongHuKYCActivity.class));
        assertEquals("bank_info", authStatus().get("nowStep").getAsString());
        bankCard(next(BankCardSimpleInfoActivity.class));
        assertEquals(1, authStatus().get("status").getAsInt());

        ApplyRActivity result = next(ApplyRActivity.class);
        TextView countdown = result.findViewById(R.id.txt_apply_result_count_down);
        // Apps.idle moves the app's clock, so the countdown ticks without real waiting. After 1.5
        // s its text must end in "s"; after 5 s more the amount must be shown.
        Apps.idle(1500);
        assertTrue(countdown.getText().toString().endsWith("s"));
        Apps.idle(5000);
        assertEquals(android.view.View.VISIBLE, result.findViewById(R.id.txt_apply_result_amount).getVisibility());
        result.findViewById(R.id.txt_next).performClick();
        // Apps.follow fails unless the app's next started intent names BMActivity.
        assertNotNull(Apps.follow(BMActivity.class));
    }

    /** Names, birthday from the date picker, PAN, Aadhaar, email and social account. */
    private void personalInfo(UserProfileActivity p) {
        type(p, R.id.et_first_name, "Asha");
        type(p, R.id.et_last_name, "Verma");
        // DatePickerDialog months count from zero, so 4 is May and the field shows 1990-05-12.
        pickBirthday(p, 1990, 4, 12);
        assertEquals("1990-05-12", text(p, R.id.tv_birthday));
        type(p, R.id.edt_pan_card_num, "ABCDE1234F");
        type(p, R.id.edt_aadhaar_id, "123412341234");
        type(p, R.id.tv_email_address, "asha@example.com");
        type(p, R.id.et_social_media_account, "asha.verma");
        p.findViewById(R.id.tv_religious).performClick();
        // The religion choices open in a popup. The row at position 1 is built from the adapter
        // and its text view clicked, which picks the second entry.
        ListView religions = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        religions.getAdapter().getView(1, null, religions).findViewById(R.id.tv).performClick();
        p.findViewById(R.id.tv_next).performClick();
        // The screen finishes only once the server has accepted the save, so waiting for that
        // means the data is stored.
        Apps.await("personal info saved", p::isFinishing);
        JsonObject saved = saved("getPersonalInfo");
        assertEquals("Verma", saved.get("lastName").getAsString());
        assertEquals("1990-05-12", saved.get("birthday").getAsString());
        // The account type shown first is Facebook.
        assertEquals("asha.verma", saved.get("socialFacebook").getAsString());
        // The picked religion is kept as the field's tag, and the server must hold that same
        // value.
        assertEquals(p.findViewById(R.id.tv_religious).getTag(), saved.get("religious").getAsString());
    }

    /** Front, back and PAN from the album ("system" camera mode), uploaded to OSS; then the face. */
    private void kyc(YongHuKYCActivity k) throws Exception {
        // Granted before any tap, so the screen's camera and storage checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen fetches its OSS and camera settings from the server after it starts, and
        // uploads need them, so picks must wait for both.
        Apps.await("OSS and camera configuration", () -> configReady(k));
        // The front card's QR carries Aadhaar-style XML with the uid, and the PAN card's QR
        // carries the PAN text. The back is a plain 41x30 JPEG with no code.
        File front = photo("front", Apps.cardPhoto("<PrintLetterBarcodeData uid=\"123412341234\" name=\"Asha Verma\"/>"));
        File back = photo("back", jpeg(41, 30));
        File pan = photo("pan", Apps.cardPhoto("ASHA VERMA\nPAN ABCDE1234F\n12/05/1990"));
        pick(k, R.id.relate_upload_camera_front, front, R.id.img_id_card_front);
        pick(k, R.id.relate_upload_camera_back, back, R.id.img_id_card_back);
        pick(k, R.id.relate_upload_camera_pan, pan, R.id.img_id_card_pan);
        // The OCR reads the numbers from the QR codes on the cards.
        Apps.await("the Aadhaar number read", () -> text(k, R.id.tv_aadhaar_id).equals("123412341234"));
        Apps.await("the PAN read", () -> text(k, R.id.tv_pan_card_num).equals("ABCDE1234F"));
        // A release build writes no request or reply with them to the device log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("123412341234")));

        // Without a face photo, Next stops at the facial_info toast.
        k.findViewById(R.id.tv_next).performClick();
        assertEquals(app.getString(R.string.facial_info), ShadowToast.getTextOfLatestToast());
        k.findViewById(R.id.relate_upload_camera_face).performClick();
        // FeActivity's Next leads to FaceDiscernActivity, whose shutter tap goes through
        // JpegCamera and finishes that screen.
        Apps.follow(FeActivity.class).findViewById(R.id.txt_next).performClick();
        FaceDiscernActivity face = Apps.follow(FaceDiscernActivity.class);
        face.findViewById(R.id.img_take).performClick();
        assertTrue(face.isFinishing());
        // The face image no longer comes from the ic_face placeholder, so the photo reached the
        // KYC screen.
        assertTrue(shadowOf(((ImageView) k.findViewById(R.id.iv_face)).getDrawable()).getCreatedFromResId() != R.mipmap.ic_face);

        k.findViewById(R.id.tv_next).performClick();
        Apps.await("identity saved", k::isFinishing);
        JsonObject saved = saved("getIdentityInfo");
        assertEquals("ABCDE1234F", saved.get("panCard").getAsString());
        // The bytes served from each stored URL must equal the file picked, so the upload kept the
        // photo byte for byte.
        assertArrayEquals(Files.readAllBytes(front.toPath()), get(saved.get("idcardFrontUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), get(saved.get("idcardBackUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(pan.toPath()), get(saved.get("panCardUrl").getAsString()));
    }

    /** A bank typed in because the list lacks it, then the card details. */
    private void bankCard(BankCardSimpleInfoActivity b) {
        type(b, R.id.tv_full_name, "Asha Verma");
        type(b, R.id.et_card_num, "001234567890");
        type(b, R.id.et_ifsc, "SBIN0000001");
        b.findViewById(R.id.tv_bank).performClick();
        // Peeked, not taken, so Apps.follow still gets the intent, and the same request is later
        // handed back to b with the result.
        Intent request = shadowOf(app).peekNextStartedActivity();
        QXBankActivity banks = Apps.follow(QXBankActivity.class);
        ListView list = banks.findViewById(R.id.list);
        // The bank list arrives from the server. Filtering on "hdfc" must leave one entry, and
        // text that matches none shows the add-bank row.
        Apps.await("bank list", () -> list.getAdapter().getCount() > 0);
        type(banks, R.id.select_edittext, "hdfc");
        assertEquals(1, list.getAdapter().getCount());
        type(banks, R.id.select_edittext, "Village Co-operative");
        assertEquals(android.view.View.VISIBLE, banks.findViewById(R.id.rl_add_bank_name).getVisibility());
        type(banks, R.id.et_bank_name, "Village Co-operative Bank");
        banks.findViewById(R.id.tv_add_bank).performClick();
        // Delivers the bank screen's result to b as Android would, which fills tv_bank with the
        // typed name.
        shadowOf(b).receiveResult(request, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("Village Co-operative Bank", text(b, R.id.tv_bank));
        b.findViewById(R.id.tv_next).performClick();
        Apps.await("bank card saved", b::isFinishing);
    }

    @Test
    public void harmlessMistakesShowTheirMessage() {
        register();
        UserProfileActivity p = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        p.findViewById(R.id.tv_next).performClick();
        // An empty form fails first on the last name.
        assertEquals(app.getString(R.string.last_name_into), ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_last_name, "Verma");
        pickBirthday(p, 1995, 0, 1);
        type(p, R.id.edt_pan_card_num, "ABCDE1234F");
        type(p, R.id.edt_aadhaar_id, "123412341234");
        // With no "@", the email check fails after the earlier fields have passed.
        type(p, R.id.tv_email_address, "asha.example.com");
        p.findViewById(R.id.tv_next).performClick();
        assertEquals(app.getString(R.string.email_address_regex), ShadowToast.getTextOfLatestToast());

        YongHuKYCActivity k = Robolectric.buildActivity(YongHuKYCActivity.class).setup().get();
        k.findViewById(R.id.tv_next).performClick();
        assertEquals(app.getString(R.string.front_side_info), ShadowToast.getTextOfLatestToast());
        // None of these attempts saved anything, so the server still expects personal info.
        assertEquals("personal_info", authStatus().get("nowStep").getAsString());
    }

    @Test
    public void aPhotoTakenBeforeTheStorageSettingsArriveIsNotUploaded() throws Exception {
        register();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Not made visible: the main looper has not run the replies to the screen's requests yet.
        YongHuKYCActivity k = Robolectric.buildActivity(YongHuKYCActivity.class).create().start().postCreate(null).resume().get();
        k.findViewById(R.id.relate_upload_camera_back).performClick();
        // The chooser's tv_next opens CameraActivity. Its result carries the photo's path under
        // "takePhoto".
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_next).performClick();
        Intent camera = Apps.nextStarted();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(k).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("takePhoto", photo("back", jpeg(41, 30)).getAbsolutePath()));
        // The OSS settings have not arrived yet, so the upload fails with this toast and the back
        // image stays hidden.
        assertEquals("image upload failed", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.INVISIBLE, k.findViewById(R.id.img_id_card_back).getVisibility());
        // Lets the screen's replies land now, not in the next test.
        Apps.await("OSS and camera configuration", () -> configReady(k));
    }

    @Test
    public void autoStepRoutesByAuthTypeAndVerifiedUsersGoToMemberCards() {
        // The server reads this property when the user registers. Clearing it in finally keeps
        // later registrations at the default, even if this one fails.
        System.setProperty("stub.authType", "2");
        try {
            register();
        } finally {
            System.clearProperty("stub.authType");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_apply).performClick();
        // The authType 2 screens are another job's: only the route is checked here.
        Apps.await("auth status", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PInfortionActivity.class.getName(), Apps.nextStarted().getComponent().getClassName());
        // autoStep is called straight with built statuses. For authType 2 at contact_info it opens
        // ContformActivity with step 2, and for authType 1 at contact_info it opens nothing.
        CreditPresenter presenter = new CreditPresenter();
        presenter.autoStep(main, status(2, 0, "contact_info"));
        Intent contacts = Apps.nextStarted();
        assertEquals(ContformActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(2, contacts.getIntExtra("step", 0));
        presenter.autoStep(main, status(1, 0, "contact_info"));
        assertNull(Apps.nextStarted());
        // Verification done: ToActivityEvent takes the user from home on to buying.
        presenter.autoStep(main, status(1, 1, "complete"));
        Apps.follow(MCListActivity.class);
    }

    @Test
    public void aNotificationForTheAuthStepOpensTheCurrentStep() {
        register();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Delivers the extras intent=auth and method=authStep to the running MainActivity, which
        // must open the user's current step, personal info for a new user.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("intent", "auth").putExtra("method", "authStep"));
        next(UserProfileActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    private static void pickBirthday(UserProfileActivity p, int year, int month, int day) {
        p.findViewById(R.id.tv_birthday).performClick();
        // The birthday field's click shows a DatePickerDialog, the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the positive button posted, so the field shows the date before the caller
        // reads it.
        Apps.idle(0);
    }

    private static UserAuthStatus status(int authType, int status, String step) {
        UserAuthStatus s = new UserAuthStatus();
        s.setAuthType(authType);
        s.setStatus(status);
        s.setNowStep(step);
        // The same authNode is used for every status built here. Only authType, status and nowStep
        // vary.
        s.setAuthNode(2);
        return s;
    }

    /** Starts from the launcher, as a later run does, with a logged-in user. */
    private MainActivity startLoggedIn() {
        register();
        // Agreement and first-run flags are set so the ShanPingctivity screen goes on to
        // MainActivity without its first-run screens.
        Session.getInstance().setIsAgree(true);
        Session.getInstance().setIsFirstIn("1");
        Robolectric.buildActivity(ShanPingctivity.class).setup();
        // Lets 1.5 s of app time pass, so the ShanPingctivity's timed tasks run and ask for
        // MainActivity.
        Apps.idle(1500);
        MainActivity main = Apps.follow(MainActivity.class);
        Apps.await("system configuration", () -> MyApplication.getSystemConfiguration() != null);
        // The banner shows only after the home data comes back from the server.
        Apps.await("home banner", () -> main.findViewById(R.id.vp_banner).getVisibility() == android.view.View.VISIBLE);
        return main;
    }

    private void register() {
        // Ten digits: nextPhone 1234 gives 4001234, padded to 04001234, so the phone is
        // 9804001234.
        String phone = "98" + String.format("%08d", nextPhone++ + 4_000_000);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_phone, phone);
        reg.findViewById(R.id.tv_send_sms).performClick();
        // The server records the last code sent to each phone. It stays null until the SMS request
        // has arrived.
        Apps.await("the SMS code", () -> server.lastCode(phone) != null);
        type(reg, R.id.et_sms, server.lastCode(phone));
        type(reg, R.id.et_set_psd, "secret123");
        type(reg, R.id.et_confirm_psd, "secret123");
        ((CheckBox) reg.findViewById(R.id.cb_user_privacy)).setChecked(true);
        reg.findViewById(R.id.btn_submit).performClick();
        Apps.await("registration", reg::isFinishing);
        // Drops the activities registration asked for, so next() and follow see only later
        // requests.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Waits for the app to ask for the activity, then starts it. */
    private <T extends Activity> T next(Class<T> expected) {
        // Waits only for the request to appear. Apps.follow then takes it and checks its class.
        Apps.await(expected.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        return Apps.follow(expected);
    }

    /** Taps an upload area, picks the album in the chooser, returns a photo, waits for OSS. */
    private void pick(YongHuKYCActivity k, int area, File photo, int statusIcon) {
        k.findViewById(area).performClick();
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        ListView items = chooser.getContentView().findViewById(R.id.lv);
        // The chooser's row at position 1 is the album, which sends ACTION_GET_CONTENT.
        items.getAdapter().getView(1, null, items).findViewById(R.id.tv).performClick();
        Intent album = Apps.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(k).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView icon = k.findViewById(statusIcon);
        // The status icon turns to fad_ic_success only after the OSS upload has finished.
        Apps.await("OSS upload", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.fad_ic_success);
    }

    /**
     * The settings are private fields, read by reflection. A renamed field fails the test with an
     * AssertionError.
     */
    private static boolean configReady(YongHuKYCActivity k) {
        try {
            java.lang.reflect.Field oss = YongHuKYCActivity.class.getDeclaredField("mOSSBean");
            java.lang.reflect.Field camera = YongHuKYCActivity.class.getDeclaredField("cameraBean");
            oss.setAccessible(true);
            camera.setAccessible(true);
            return oss.get(k) != null && camera.get(k) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private File photo(String name, byte[] jpeg) throws Exception {
        // Stored in the app's cache dir under a fixed name, so a later photo with the same name
        // overwrites the file.
        File f = new File(app.getCacheDir(), name + ".jpg");
        Files.write(f.toPath(), jpeg);
        return f;
    }

    private static byte[] jpeg(int w, int h) {
        try {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            // Black except one orange pixel at the centre. For 41x30 that pixel is at (20, 15).
            img.setRGB(w / 2, h / 2, 0xff8800);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The server's auth status for the logged-in user. */
    private JsonObject authStatus() {
        // The request is a baseRequest with the method name and token, turned to JSON,
        // AES-encrypted with AESEncryption.KEY and sent URL-encoded as the form field data.
        String data = AESEncryption.encrypt(new Gson().toJson(new baseRequest("getAuthStatusByUserId",
                Session.getInstance().getToken())), AESEncryption.KEY);
        return post("getAuthStatusByUserId", "data=" + enc(data)).getAsJsonObject("result");
    }

    /** What the server saved, through one of its four profile getters. */
    private JsonObject saved(String call) {
        // The profile getters take the token plainly as userid, without encryption.
        return post(call, "userid=" + enc(Session.getInstance().getToken())).getAsJsonObject("result");
    }

    private JsonObject post(String call, String form) {
        try {
            // Any IO failure, and any HTTP error status (getInputStream throws on one), becomes an
            // AssertionError. A reply that is not a JSON object fails too.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + call).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] get(String url) throws Exception {
        // Reads the whole body from a stored upload URL, to compare it with the photo file.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String enc(String s) {
        try {
            // URLEncoder.encode with a charset name declares a checked exception, wrapped here so
            // callers stay simple.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
