/*
 * Runs the authType 2 verification flow against a stub lending server: personal info, contacts,
 * work info with a photo, KYC photos and liveness, then the bank card. Each test registers a new
 * phone number in setUp. openStep then saves the steps before the one under test through a
 * CreditPresenter whose replies go to a Host view, and lets autoStep open that screen. The test
 * fills the form, taps Next and checks the fields the server stored and the screen started next.
 * Helpers tap pickers, popups, the region dialog and camera results, and read private screen
 * fields by reflection.
 */
package com.calmedor.dcbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ai.advance.liveness.sdk.activity.LivenessActivity;

import com.calmedor.dcbox.activity.BodyLSActivity;
import com.calmedor.dcbox.activity.CameraActivity;
import com.calmedor.dcbox.activity.ContformActivity;
import com.calmedor.dcbox.activity.GZXinXiActivity;
import com.calmedor.dcbox.activity.KYCTJ;
import com.calmedor.dcbox.activity.PInfortionActivity;
import com.calmedor.dcbox.activity.WebViewIsTitleActivity;
import com.calmedor.dcbox.activity.YinHCardInformationActivity;
import com.calmedor.dcbox.activity.user.QXBankActivity;
import com.calmedor.dcbox.activity.user.RegisterActivity;
import com.calmedor.dcbox.mirupeeevent.ToActivityEvent;
import com.calmedor.dcbox.mirupeehelper.SelCollectionHelper;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.BaseView;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.request.GongZuoInfoRequest;
import com.calmedor.dcbox.mvp.request.KYCInformationRequest;
import com.calmedor.dcbox.mvp.request.LivenIdRequest;
import com.calmedor.dcbox.mvp.request.PersonalInfoRequest;
import com.calmedor.dcbox.mvp.request.contactInfoRequest;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import stubserver.LendingServer;

/** Verification for authType 2: personal info, contacts, work, KYC with liveness, bank card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyType2Test {

    /**
     * Static, so it is shared by every test in the run and advanced once per setUp; seeding it
     * from nanoTime keeps numbers apart between runs against the same server.
     */
    private static int nextPhone = (int) (System.nanoTime() % 90000);

    /**
     * Server, registration screen and phone number are set up anew for each test; openStep uses
     * home as the screen autoStep starts from.
     */
    private LendingServer server;
    private RegisterActivity home;
    private String phone;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        Apps.resetSession();
        server = Apps.server();
        // Makes the stub use authType 2; tearDown clears it so other test classes do not inherit
        // it.
        System.setProperty("stub.authType", "2");
        // Granted up front, so the camera and photo-saving steps do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The remainder is taken before the addition. nanoTime may be negative, so nextPhone %
        // 90000 ranges from -89999 to 89999 and the sum from 9910001 to 10089999; %08d pads that
        // to eight digits. With nextPhone 123 the number is 9710000123.
        phone = "97" + String.format("%08d", 10000000 + nextPhone++ % 90000);
        home = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(home, R.id.et_phone, phone);
        home.findViewById(R.id.tv_send_sms).performClick();
        // The stub generates the code when the send request arrives, so the test waits for it and
        // types whatever code the server issued.
        Apps.await("the SMS code", () -> server.lastCode(phone) != null);
        type(home, R.id.et_sms, server.lastCode(phone));
        type(home, R.id.et_set_psd, "secret123");
        type(home, R.id.et_confirm_psd, "secret123");
        ((android.widget.CheckBox) home.findViewById(R.id.cb_user_privacy)).setChecked(true);
        home.findViewById(R.id.btn_submit).performClick();
        // The registration screen finishes itself once the server accepts the account.
        Apps.await("registration", home::isFinishing);
        // Empties the started-activity queue so that Apps.follow in openStep sees the step screen
        // and not a screen registration opened.
        while (Apps.nextStarted() != null) {
            // Drop what registration started; the step screens come next.
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.authType");
    }

    @Test
    public void personalInfoWithPickersAndAgreementGoesToContacts() {
        PInfortionActivity a = openStep(0, PInfortionActivity.class);
        View link = a.findViewById(R.id.tv_credit_authorization_agreement);
        // The link appears only after the screen's own request returns, hence the wait before
        // clicking.
        Apps.await("the agreement link", () -> link.getVisibility() == View.VISIBLE);
        link.performClick();
        assertEquals(WebViewIsTitleActivity.class.getName(), Apps.nextStarted().getComponent().getClassName());

        // The empty form is rejected first at the full name.
        next(a, R.string.full_name_into);
        type(a, R.id.et_name, "Asha Rao");
        a.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the saved birthday reads
        // 1995-03-07.
        date.updateDate(1995, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Apps.idle(0);
        pick(a, R.id.tv_gender, 1);
        pick(a, R.id.tv_marital_status, 0);
        pick(a, R.id.tv_many_children, 2);
        pick(a, R.id.tv_religious, 1);
        pick(a, R.id.tv_education, 3);
        type(a, R.id.et_father_name, "Ravi Rao");
        type(a, R.id.et_mother_name, "Meena Rao");
        pick(a, R.id.tv_residential_type, 1);
        // An address without a domain fails the screen's email check, and the next tap shows
        // email_address_regex.
        type(a, R.id.tv_email_address, "asha@");
        next(a, R.string.email_address_regex);
        type(a, R.id.tv_email_address, "asha@example.com");
        type(a, R.id.et_social_media_account, "asha.rao");
        pick(a, R.id.tv_social_media_account_type, 1);
        // The stored address is the two picked region names joined by a space, as the assertion on
        // address below shows.
        region(a, R.id.tv_current_address, 1, 2);
        type(a, R.id.et_detailed_address, "12 MG Road");
        type(a, R.id.et_current_address_pin_code, "575001");
        pick(a, R.id.tv_residence_duration, 4);
        a.findViewById(R.id.tv_next).performClick();
        Apps.await("the personal info saved", a::isFinishing);

        JsonObject saved = server.savedStep(phone, "personal_info");
        assertEquals("Asha Rao", saved.get("fullName").getAsString());
        assertEquals("1995-03-07", saved.get("birthday").getAsString());
        // Pickers store the key of the chosen item, not its label, so the expected value is looked
        // up in the same list at the same index.
        assertEquals(SelCollectionHelper.getgender(a).get(1).getKey(), saved.get("gender").getAsString());
        assertEquals(SelCollectionHelper.getEducationLevel(a).get(3).getKey(), saved.get("educationLevel").getAsString());
        assertEquals(SelCollectionHelper.getresidenceduration(a).get(4).getKey(), saved.get("residenceDuration").getAsString());
        assertEquals("Karnataka Mangaluru", saved.get("address").getAsString());
        // The mother's name field is stored under motherMaidenName.
        assertEquals("Meena Rao", saved.get("motherMaidenName").getAsString());
        assertEquals(SelCollectionHelper.getreligious(a).get(1).getKey(), saved.get("religious").getAsString());
        assertEquals("asha.rao", saved.get("socialLine").getAsString());
        // The contacts screen is opened with step 2 in its intent.
        assertEquals(2, Apps.follow(ContformActivity.class).getIntent().getIntExtra("step", 0));
    }

    @Test
    public void contactsGoToWorkInfo() {
        ContformActivity a = openStep(1, ContformActivity.class);
        // With nothing filled in, the first complaint is a missing selection; once the pickers and
        // three names are set, a missing input is reported.
        next(a, R.string.please_select);
        pick(a, R.id.tv_relative_person_one, 0);
        pick(a, R.id.tv_relative_person_two, 0);
        pick(a, R.id.tv_other_person_one, 0);
        pick(a, R.id.tv_other_person_two, 1);
        type(a, R.id.et_relative_name_one, "Ravi Rao");
        type(a, R.id.et_relative_name_two, "Meena Rao");
        type(a, R.id.et_other_name_one, "Kiran Shah");
        next(a, R.string.please_input);
        type(a, R.id.et_other_name_two, "Neha Jain");
        type(a, R.id.et_relative_phone_num_one, "9812345670");
        type(a, R.id.et_relative_phone_num_two, "9812345671");
        type(a, R.id.et_other_phone_num_one, "9812345672");
        type(a, R.id.et_other_phone_num_two, "9812345673");
        a.findViewById(R.id.tv_next).performClick();
        Apps.await("the contacts saved", a::isFinishing);

        JsonObject saved = server.savedStep(phone, "contact_info");
        // The second relative's list leaves out the first one's pick, so its first item differs.
        assertEquals(SelCollectionHelper.getrelativerelationship(a, null).get(0).getKey(),
                saved.get("contactRelativeRelationship").getAsString());
        assertEquals(SelCollectionHelper.getrelativerelationship(a, null).get(1).getKey(),
                saved.get("contact1RelativeRelationship").getAsString());
        // The second friend picked index 1 and that matches index 1 of the full friend list, so,
        // unlike the relatives' lists, the friends' second list keeps the first friend's pick.
        assertEquals(SelCollectionHelper.getfriendrelationship(a).get(1).getKey(),
                saved.get("contact1FriendRelationship").getAsString());
        // The contact1 friend keys hold the second friend's fields.
        assertEquals("9812345673", saved.get("contact1FriendPhone").getAsString());
        assertEquals("Neha Jain", saved.get("contact1FriendFullname").getAsString());
        Apps.follow(GZXinXiActivity.class);
    }

    @Test
    public void workInfoWithItsCompressedPhotoGoesToKyc() throws Exception {
        GZXinXiActivity a = openStep(2, GZXinXiActivity.class);
        pick(a, R.id.tv_company_type, 0);
        // With only the company type chosen, the company name is the first thing missing.
        next(a, R.string.company_name_info);
        type(a, R.id.et_company_name, "Infra Works Pvt Ltd");
        region(a, R.id.tv_address, 0, 1);
        type(a, R.id.et_address, "Plot 4, Sector 9");
        type(a, R.id.tv_company_phone, "01123456789");
        pick(a, R.id.tv_profession, 2);
        pick(a, R.id.tv_employment_type, 0);
        pick(a, R.id.tv_payday, 1);
        pick(a, R.id.tv_monthly, 3);
        pick(a, R.id.tv_job, 2);

        a.findViewById(R.id.relate_upload_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // Wider than 4000 pixels on purpose, so the resize can be seen below.
        File photo = photo(new File(a.getExternalFilesDir(null), "IMG_work.jpg"), 4400, 300);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("takePhoto", photo.getAbsolutePath()));
        // The screen rewrites the photo file in place after the camera result, shrinking its width
        // from 4400 to 4000 pixels.
        assertEquals(4000, BitmapFactory.decodeFile(photo.getAbsolutePath()).getWidth());

        a.findViewById(R.id.tv_next).performClick();
        Apps.await("the work info saved", a::isFinishing);
        JsonObject saved = server.savedStep(phone, "work_info");
        assertEquals(SelCollectionHelper.getcompanytype(a).get(0).getKey(), saved.get("companyType").getAsString());
        // Region indexes 0 and 1 are stored as the two names joined by a space.
        assertEquals("Delhi North Delhi", saved.get("workAddress").getAsString());
        assertEquals(SelCollectionHelper.getWorkIncome(a).get(3).getKey(), saved.get("monthlyIncome").getAsString());
        // The pay day is stored as the text shown on the screen, not as a list key.
        assertEquals(((TextView) a.findViewById(R.id.tv_payday)).getText().toString(), saved.get("payDay").getAsString());
        String url = saved.get("workEvidenceUrl").getAsString();
        // The upload URL points into this server's /upload/ path, so fetching it returns the bytes
        // the server received.
        assertTrue(url, url.startsWith(server.baseUrl() + "/upload/"));
        // The server holds the resized file byte for byte, so the upload happens after the
        // rewrite.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), fetch(url)));
        Apps.follow(KYCTJ.class);
    }

    @Test
    public void aFailedPhotoUploadLeavesTheFormUsable() throws Exception {
        GZXinXiActivity a = openStep(2, GZXinXiActivity.class);
        pick(a, R.id.tv_company_type, 0);
        type(a, R.id.et_company_name, "Infra Works Pvt Ltd");
        region(a, R.id.tv_address, 0, 1);
        type(a, R.id.et_address, "Plot 4, Sector 9");
        type(a, R.id.tv_company_phone, "01123456789");
        a.findViewById(R.id.relate_upload_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // An empty photo: the server answers that its upload failed.
        File photo = new File(a.getExternalFilesDir(null), "IMG_empty.jpg");
        // Zero bytes written.
        Files.write(photo.toPath(), new byte[0]);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("takePhoto", photo.getAbsolutePath()));
        Apps.idle(0);
        a.findViewById(R.id.tv_next).performClick();
        // The test waits for exactly that toast text after Next, since the upload reply arrives
        // asynchronously.
        Apps.await("the upload answer", () -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed and the screen stays open, so the form can still be
        // corrected and sent again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    /** The device's camera: focuses at once and hands over a JPEG. */
    @Implements(Camera.class)
    public static class FocusingCamera extends ShadowCamera {
        /**
         * Robolectric fills this with the Camera being shadowed, which is handed back to the
         * callbacks as a device would.
         */
        @RealObject
        private Camera real;

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            // Reports focus success at once, so the take-photo path proceeds without waiting.
            callback.onAutoFocus(true, real);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            // Skips the shutter, raw and postview callbacks and delivers only the JPEG callback
            // with a fixed four-byte payload.
            jpeg.onPictureTaken(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}, real);
        }
    }

    @Test
    @Config(shadows = FocusingCamera.class)
    public void aPhotoTheFullStorageCannotTakeIsNoPhoto() throws Exception {
        GZXinXiActivity a = openStep(2, GZXinXiActivity.class);
        a.findViewById(R.id.relate_upload_camera).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // The camera screen is built from the very intent the work screen started, so its result
        // goes back along the same request.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request).setup().get();
        // The storage is full: each name the photo may get this minute is /dev/full.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        dir.mkdirs();
        // File names carry the time to the second, so links run from one second before now to 59
        // seconds after, covering whatever second the click below is handled in.
        for (int s = -1; s < 60; s++) {
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis() + s * 1000L));
            // Each name links to /dev/full, where every write fails for lack of space, so saving
            // the photo cannot succeed.
            Files.createSymbolicLink(new File(dir, "IMG_" + name + ".jpg").toPath(), Paths.get("/dev/full"));
        }
        camera.findViewById(R.id.take).performClick();
        // Taking the picture alone succeeds and shows the save button; the failure comes only on
        // saving.
        assertTrue(camera.findViewById(R.id.iv_save_photo).isShown());
        camera.findViewById(R.id.iv_save_photo).performClick();
        assertTrue(camera.isFinishing());
        // The screen closes without an OK result, so the work screen gets no photo path.
        assertFalse(shadowOf(camera).getResultCode() == Activity.RESULT_OK);
        assertEquals("The photo could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noWorkSendsOnlyTheCompanyType() {
        GZXinXiActivity a = openStep(2, GZXinXiActivity.class);
        // Typed before the no-work type is picked, to show that a filled field is still left out
        // of the request.
        type(a, R.id.et_company_name, "left over");
        pick(a, R.id.tv_company_type, 6);
        // Picking company type 6 hides the whole employment section.
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_work).getVisibility());
        a.findViewById(R.id.tv_next).performClick();
        Apps.await("the work info saved", a::isFinishing);
        JsonObject saved = server.savedStep(phone, "work_info");
        assertEquals(SelCollectionHelper.getcompanytype(a).get(6).getKey(), saved.get("companyType").getAsString());
        // The hidden company name is not sent even though it holds text.
        assertFalse(saved.has("companyName"));
        Apps.follow(KYCTJ.class);
    }

    @Test
    public void kycPhotosToOssAndLivenessGoToBankCard() throws Exception {
        KYCTJ a = openStep(3, KYCTJ.class);
        // The screen loads its storage and camera settings by its own requests; photos taken
        // before both arrive are not uploaded.
        Apps.await("the OSS and camera settings", () -> field(a, "mOSSBean") != null && field(a, "cameraBean") != null);
        // With nothing filled, the first complaint is the ID card front.
        next(a, R.string.front_side_info);
        // A PAN photo with no code on it, then an Aadhaar card whose QR code the OCR reads.
        String pan = shoot(a, R.id.relate_upload_camera_pan, "panurl", Apps.cardPhoto(null));
        String front = shoot(a, R.id.relate_upload_camera_front, "fronturl",
                Apps.cardPhoto("<PrintLetterBarcodeData uid=\"234567890123\" name=\"Asha Rao\" yob=\"1991\"/>"));
        String back = shoot(a, R.id.relate_upload_camera_back, "backurl", Apps.cardPhoto(null));
        // The OCR runs after the upload, so the screen fills the Aadhaar number asynchronously
        // from the QR payload on the front photo.
        Apps.await("the Aadhaar number read", () -> "234567890123".equals(
                ((TextView) a.findViewById(R.id.tv_aadhaar_id)).getText().toString()));
        // The PAN photo carries no code, so its number stays empty and must be typed.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_pan_card_num)).getText().toString());
        type(a, R.id.tv_pan_card_num, "ABCDE1234F");
        // With all photos and numbers in place, the missing liveness check is the next complaint.
        next(a, R.string.facial_info);

        a.findViewById(R.id.relate_upload_camera_face).performClick();
        BodyLSActivity body = Apps.follow(BodyLSActivity.class);
        body.findViewById(R.id.tv_next).performClick();
        ShadowActivity.IntentForResult sdk = shadowOf(body).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), sdk.intent.getComponent().getClassName());
        // The liveness screen is built from the intent the body screen started, and its result
        // code and intent are fed back to that same request.
        Activity liveness = Robolectric.buildActivity(LivenessActivity.class, sdk.intent).setup().get();
        shadowOf(body).receiveResult(sdk.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        assertTrue(body.isFinishing());
        // The KYC screen learns of the liveness result through a later, asynchronous step, so the
        // test polls its isLiving field.
        Apps.await("the liveness recorded", () -> Boolean.TRUE.equals(field(a, "isLiving")));

        a.findViewById(R.id.tv_next).performClick();
        Apps.await("the KYC saved", a::isFinishing);
        JsonObject saved = server.savedStep(phone, "identity_info");
        assertEquals("234567890123", saved.get("idNumber").getAsString());
        assertEquals("ABCDE1234F", saved.get("panCard").getAsString());
        // The stored URLs are the same ones shoot() read from the screen after each upload.
        assertEquals(front, saved.get("idcardFrontUrl").getAsString());
        assertEquals(back, saved.get("idcardBackUrl").getAsString());
        assertEquals(pan, saved.get("panCardUrl").getAsString());
        Apps.follow(YinHCardInformationActivity.class);
    }

    @Test
    public void aPhotoTakenBeforeTheStorageSettingsArriveIsNotUploaded() throws Exception {
        // Not made visible: the main looper has not run the replies to the screen's requests yet.
        KYCTJ a = Robolectric.buildActivity(KYCTJ.class).create().start().postCreate(null).resume().get();
        a.findViewById(R.id.relate_upload_camera_back).performClick();
        // Taps Next on the popup the click opened, which starts the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_next).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        File photo = photo(new File(a.getExternalFilesDir(null), "IMG_back.jpg"), 400, 300);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("takePhoto", photo.getAbsolutePath()));
        // The upload is refused with this toast because mOSSBean is still null when the result
        // comes in.
        assertEquals("image upload failed", ShadowToast.getTextOfLatestToast());
        // The back-side preview stays invisible, so no photo counts as taken.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.img_id_card_back).getVisibility());
        // Lets the screen's replies land now, not in the next test.
        Apps.await("the OSS settings", () -> field(a, "mOSSBean") != null);
    }

    @Test
    public void bankCardEndsVerification() {
        YinHCardInformationActivity a = openStep(4, YinHCardInformationActivity.class);
        // Registered on the default bus before the flow so the event sent when verification ends
        // is captured; the finally block removes it so later tests do not keep it.
        Done done = new Done();
        EventBus.getDefault().register(done);
        try {
            // With the form empty, the first complaint is a missing input.
            next(a, R.string.please_input);
            type(a, R.id.tv_full_name, "Asha Rao");
            type(a, R.id.et_card_num, "50100234567890");
            type(a, R.id.et_ifsc, "HDFC0001234");
            a.findViewById(R.id.tv_bank).performClick();
            ShadowActivity.IntentForResult choose = shadowOf(a).getNextStartedActivityForResult();
            QXBankActivity banks = Robolectric.buildActivity(QXBankActivity.class, choose.intent).setup().get();
            ListView list = banks.findViewById(R.id.list);
            // The bank list fills from a server request, so the test waits for rows before tapping
            // the second one.
            Apps.await("the bank list", () -> list.getAdapter().getCount() > 0);
            list.getAdapter().getView(1, null, list).performClick();
            // Hands the bank screen's result back to the card screen as the reply to its request.
            shadowOf(a).receiveResult(choose.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
            String bank = ((TextView) a.findViewById(R.id.tv_bank)).getText().toString();

            a.findViewById(R.id.tv_next).performClick();
            Apps.await("the bank card saved", a::isFinishing);
            assertEquals(bank, server.savedStep(phone, "bank_info").get("bankName").getAsString());
            // Verification ends with a ToActivityEvent whose isBuy flag is set.
            assertTrue(done.event != null && done.event.isBuy);
        } finally {
            EventBus.getDefault().unregister(done);
        }
    }

    // ---------------------------------------------------------------- helpers

    public static class Done {
        /**
         * Set by the EventBus subscriber method below; stays null until a ToActivityEvent is
         * posted.
         */
        ToActivityEvent event;

        @Subscribe
        public void on(ToActivityEvent e) {
            event = e;
        }
    }

    /** Saves the first steps through CreditPresenter, then lets autoStep open the current one. */
    private <T extends Activity> T openStep(int done, Class<T> screen) {
        CreditPresenter p = presenter(CreditPresenter.class);
        // Each level of done submits one more step, in the order the flow requires; reply() waits
        // for each answer and fails on an error, so later steps never go out before earlier ones
        // are stored.
        if (done > 0) {
            PersonalInfoRequest r = new PersonalInfoRequest();
            r.setFullName("Asha Rao");
            p.submitpersonalinformation("personal", r);
            reply("personal");
        }
        if (done > 1) {
            contactInfoRequest r = new contactInfoRequest();
            r.setContactRelativeFullname("Ravi Rao");
            r.setContactRelativePhone("9812345670");
            p.submitcontactinformation("contact", r);
            reply("contact");
        }
        if (done > 2) {
            GongZuoInfoRequest r = new GongZuoInfoRequest();
            r.setCompanyType("nowork");
            p.submitworkinformation("work", r);
            reply("work");
        }
        if (done > 3) {
            // Level 4 first records liveness, then submits the KYC data that needs it.
            p.submitlivingidentity("liveness", new LivenIdRequest(0, "live-1"));
            reply("liveness");
            KYCInformationRequest r = new KYCInformationRequest();
            r.setIdcardFrontUrl("f");
            r.setIdcardBackUrl("b");
            r.setIdNumber("234567890123");
            r.setPanCardUrl("p");
            r.setPanCard("ABCDE1234F");
            p.submitkycinformation("kyc", r);
            reply("kyc");
        }
        // The status reply must report authType 2; autoStep then starts the first unsaved step
        // from the registration screen.
        p.getuserauthstatus("status");
        UserAuthStatus status = (UserAuthStatus) reply("status");
        assertEquals(2, status.getAuthType());
        p.autoStep(home, status);
        return Apps.follow(screen);
    }

    private Object reply(String tag) {
        // Polls because presenter replies arrive asynchronously through Host.
        Apps.await(tag, () -> host.replies.containsKey(tag));
        // Removed, so a later request reusing the same tag waits for its own reply.
        Object o = host.replies.remove(tag);
        // Host stores each error as its message String, so a String here means the request failed;
        // the assertion message shows it.
        assertFalse(tag + ": " + o, o instanceof String);
        return o;
    }

    /**
     * Built by its no-argument constructor and bound to the shared host, so every reply lands in
     * host.replies; a reflection failure becomes an AssertionError.
     */
    private <P extends BasePresenter<?>> P presenter(Class<P> type) {
        try {
            P p = type.getDeclaredConstructor().newInstance();
            p.bindIView(host);
            return p;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A view for presenters the test drives: it keeps each reply (an error as its message). */
    private static final class Host implements BaseView {
        /**
         * Written by the presenter callbacks and read and emptied by reply(), keyed by the request
         * tag.
         */
        final Map<String, Object> replies = new HashMap<>();
        /**
         * Starts at RESUME and no code here emits another event, so the bindUntilEvent and
         * bindToLifecycle transformers never cut a request short.
         */
        final BehaviorSubject<ActivityEvent> life = BehaviorSubject.createDefault(ActivityEvent.RESUME);

        @Override
        public void onStart(String tag, boolean mask) {
        }

        @Override
        public void onSuccess(String tag, Object obj) {
            replies.put(tag, obj);
        }

        @Override
        public void onError(String tag, String message) {
            // String.valueOf turns a null message into text too, so every error still counts as
            // one in reply().
            replies.put(tag, String.valueOf(message));
        }

        @Override
        public void onHttpFinish(String tag) {
        }

        @Override
        public Observable<ActivityEvent> lifecycle() {
            return life;
        }

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
            return RxLifecycle.bindUntilEvent(life, event);
        }

        @Override
        public <T> LifecycleTransformer<T> bindToLifecycle() {
            return RxLifecycleAndroid.bindActivity(life);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps Next and expects the screen's message for the first thing missing. */
    private static void next(Activity a, int message) {
        // Idling runs the click's posted work so its toast exists before it is read.
        a.findViewById(R.id.tv_next).performClick();
        Apps.idle(0);
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
        // The screen must not finish on a rejected form.
        assertFalse(a.isFinishing());
    }

    /** Opens a list picker (baseActivity.selectItem) and taps its item at index. */
    private static void pick(Activity a, int id, int index) {
        // The click opens the list picker as the latest popup window, whose list has the id lv.
        a.findViewById(id).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = window.getContentView().findViewById(R.id.lv);
        // Makes the row view through the adapter and clicks its tv child, the view that handles
        // the pick.
        list.getAdapter().getView(index, null, list).findViewById(R.id.tv).performClick();
        assertFalse(window.isShowing());
        // A picked field carries the chosen item as its tag, so a null tag means the pick did not
        // take.
        assertNotNull(((TextView) a.findViewById(id)).getTag());
    }

    /** Opens the two-level region picker and taps a region, then one of its parts. */
    private static void region(Activity a, int id, int level1, int level2) {
        a.findViewById(id).performClick();
        // The first click opens the second-level dialog, so the latest alert dialog is fetched
        // again for the second click.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(level1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(level2);
    }

    /**
     * Takes a photo the way TAKE_PHOTO "system" does (the chooser, then the camera app writes the
     * file), waits for its OSS upload and checks the object store holds it; returns its URL.
     */
    private String shoot(KYCTJ a, int id, String urlField, byte[] jpeg) throws Exception {
        // Item 0 of the chooser popup starts the system camera with ACTION_IMAGE_CAPTURE, as
        // asserted below.
        a.findViewById(id).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = window.getContentView().findViewById(R.id.lv);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo where EXTRA_OUTPUT points, as a camera app would; the result intent is
        // left empty because the file is the answer.
        Files.write(new File(out.getPath()).toPath(), jpeg);
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // The upload runs asynchronously, and the screen stores the URL in the named field once it
        // succeeds.
        Apps.await(urlField, () -> field(a, urlField) != null);
        String url = (String) field(a, urlField);
        // https://bucket.endpoint/key, the endpoint being this server.
        String prefix = "https://lending-kyc.localhost:" + server.port() + "/";
        assertTrue(url, url.startsWith(prefix));
        // The URL names the bucket in its host; the server is reached path-style instead, so the
        // prefix is cut and the key appended after /lending-kyc/. With port 8443 and key a/b.jpg
        // this fetches baseUrl + /lending-kyc/a/b.jpg.
        assertTrue(url, Arrays.equals(jpeg, fetch(server.baseUrl() + "/lending-kyc/" + url.substring(prefix.length()))));
        return url;
    }

    private static File photo(File file, int width, int height) throws Exception {
        // Sets one random coloured pixel in every eighth column at a random row, so the image has
        // content and differs on each call, then writes it as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random();
        for (int x = 0; x < width; x += 8) {
            bitmap.setPixel(x, random.nextInt(height), Color.rgb(random.nextInt(256), 90, 200));
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Reads the whole response body at the URL into memory.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * raises an AssertionError here; the value is read even if private.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
