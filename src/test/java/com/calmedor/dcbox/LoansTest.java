/*
 * Robolectric tests for the loan and member-card flows. Each test registers a user against the
 * LendingServer from Apps.server() by posting encrypted envelopes through call, and stores the
 * token in Session. It then builds the app's activities, taps their views and polls with
 * Apps.await until the server's asynchronous answers reach the screen. Payment results that only
 * Razorpay or Cashfree could deliver are injected by reflection. JVM system properties named
 * stub.* change what the server answers; tearDown clears them after every test.
 */
package com.calmedor.dcbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.dcbox.activity.ApplyRActivity;
import com.calmedor.dcbox.activity.BMActivity;
import com.calmedor.dcbox.activity.MCDetailActivity;
import com.calmedor.dcbox.activity.MCListActivity;
import com.calmedor.dcbox.activity.PResultActivity;
import com.calmedor.dcbox.activity.PayActivity;
import com.calmedor.dcbox.activity.ProductDetailsActivity;
import com.calmedor.dcbox.activity.UserProfileActivity;
import com.calmedor.dcbox.activity.WebViewIsTitleActivity;
import com.calmedor.dcbox.activity.user.LoginActivity;
import com.calmedor.dcbox.fragment.DingDanFragment;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mode.PageUIBean;
import com.gocashfree.cashfreesdk.CFPaymentService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.razorpay.PaymentData;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.Envelope;
import stubserver.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class LoansTest {

    /**
     * Assigned in setUp before any test body runs. Every helper that talks to the server posts to
     * its baseUrl.
     */
    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        Apps.resetSession();
        server = Apps.server();
        // Every test starts with the agreement flag set on this application's session.
        Session.getInstance(RuntimeEnvironment.getApplication()).setIsAgree(true);
        // Paired with Apps.releaseExit in tearDown.
        Apps.trapExit();
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so each one a test may set is cleared
        // here. Otherwise it would reach the next test.
        System.clearProperty("stub.payWay");
        System.clearProperty("stub.countDown");
        System.clearProperty("stub.unpaidHours");
        Apps.releaseExit();
    }

    // ------------------------------------------------------------------ helpers

    /** One of the app's server calls, sealed in its envelope; the result object. */
    private JsonObject call(String method, String token, JsonObject params) throws Exception {
        // The envelope carries the method, the user's token (or JSON null before registration,
        // since Gson stores a null string as JsonNull) and the params object.
        JsonObject req = new JsonObject();
        req.addProperty("method", method);
        req.addProperty("userid", token);
        req.add("params", params);
        // The method name is also the URL path, so the server can route on it before opening the
        // envelope.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + method).openConnection();
        // With output enabled and a body written, HttpURLConnection sends a POST instead of its
        // default GET.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The whole JSON request is sealed with AESEncryption.KEY and then URL-encoded as the
            // form field data. Characters of the sealed text that are special in a form body
            // therefore reach the server intact.
            out.write(("data=" + URLEncoder.encode(Envelope.encrypt(req.toString(), AESEncryption.KEY), "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The reply is parsed as plain JSON, with no unsealing step.
        JsonObject reply = JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
        // The whole reply is the failure message, so a failed call shows the server's status and
        // text.
        assertEquals(reply.toString(), 200, reply.getAsJsonObject("status").get("code").getAsInt());
        // A result that is not a JSON object becomes an empty object, so callers that only need
        // the call to succeed can ignore it.
        return reply.get("result").isJsonObject() ? reply.getAsJsonObject("result") : new JsonObject();
    }

    private static String read(InputStream in) throws Exception {
        return new String(Envelope.readAll(in), StandardCharsets.UTF_8);
    }

    private static JsonObject json(String... keysAndValues) {
        JsonObject o = new JsonObject();
        // Arguments come in key/value pairs. An odd count makes keysAndValues[i + 1] run past the
        // end and throw.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** Registers through the server's own calls, optionally verifies, and logs the app in. */
    private String user(String phone, boolean verified) throws Exception {
        // The server gets the number with the 91 prefix, but lastCode is looked up by the bare
        // number. The code must be requested before register can read it.
        call("getCode", null, json("phone", "91" + phone, "type", "1"));
        String token = call("register", null, json("accountNo", "91" + phone, "password", "secret123",
                "code", server.lastCode(phone))).get("id").getAsString();
        // An unverified user is only registered. A verified one also has personal, identity and
        // bank details saved, in that order.
        if (verified) {
            call("addUserPersonalInfo", token, json("fullName", "Asha Rao"));
            call("addUserIdentityInfo", token, json("idcardFrontUrl", "f.png", "idcardBackUrl", "b.png",
                    "idNumber", "123412341234", "panCardUrl", "p.png", "panCard", "ABCDE1234F"));
            call("addUserBankInfo", token, json("userName", "Asha Rao", "bankName", "State Bank",
                    "bankNum", "000111222333", "ifscCode", "SBIN0000001"));
        }
        // The app's own requests use the token from the session, so from here on the screens act
        // for this user.
        Session.getInstance().setToken(token);
        Session.getInstance().setPhone(phone);
        return token;
    }

    /** The newest order as the server lists it. */
    private JsonObject firstOrder(String token) {
        try {
            // Index 0 is the newest order. An empty list throws, and this becomes an
            // AssertionError because the method runs inside await lambdas, which cannot throw
            // checked exceptions.
            return call("getAppMemberCardLogList", token, new JsonObject()).getAsJsonArray("list").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 size makes the RecyclerView bind its
        // rows. Before that, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static void tap(RecyclerView rv, int position, int id) {
        // Throws a NullPointerException if the row has not been bound, which happens when the
        // adapter has fewer items than position.
        row(rv, position).itemView.findViewById(id).performClick();
    }

    /** A finger's tap, which unlike performClick goes through the view's enabled state. */
    private static void touch(View v) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at (1,1) land inside the view, so the click goes through the view's own
        // touch handling.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Gives the click's handlers 100 ms on the looper before the caller checks the outcome.
        Apps.idle(100);
    }

    private static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Returns 0 while no adapter has been set, so await conditions can poll safely before the
        // data has arrived.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The member card list after the cards arrived. */
    private MCListActivity memberCards() {
        MCListActivity list = Robolectric.buildActivity(MCListActivity.class).setup().get();
        // The list is ready only once the server's three cards are bound.
        Apps.await("the member cards", () -> count(list, R.id.rv_member_card_list) == 3);
        return list;
    }

    /** Buys the card in row (0 Silver, 1 Gold) through Cashfree: PayActivity, the stand-in answers cancelled. */
    private PayActivity buyThroughCashfree(int row) {
        // Stays set for the rest of the test until it is cleared. Tests that later want a
        // different payment path clear it themselves.
        System.setProperty("stub.payWay", "cashfree");
        MCListActivity list = memberCards();
        tap(list.findViewById(R.id.rv_member_card_list), row, R.id.tv_vip_buy);
        // peekNextStartedActivity only looks at the queue without consuming it, so Apps.follow can
        // still take the intent.
        Apps.await("PayActivity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Apps.follow(PayActivity.class);
    }

    private MainActivity ordersTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The orders list view may not exist until the tab has been built, hence the null check in
        // the wait below.
        main.findViewById(R.id.ll_my_loans).performClick();
        Apps.await("the orders", () -> main.findViewById(R.id.lv_order_list) != null && count(main, R.id.lv_order_list) > 0);
        return main;
    }

    /** Repays the orders tab's first order through PayActivity, with a paid Cashfree result. */
    private PResultActivity payFirstOrderByCashfree(MainActivity main) throws Exception {
        // Row 0 is the newest order. Its buy button leads to PayActivity because stub.payWay is
        // still cashfree.
        tap(main.findViewById(R.id.lv_order_list), 0, R.id.tv_vip_buy);
        Apps.await("PayActivity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayActivity pay = Apps.follow(PayActivity.class);
        cashfreePaid(pay);
        // PayActivity finishes once it has handled the SUCCESS result. Only then is
        // PResultActivity started.
        Apps.await("the payment result", () -> pay.isFinishing());
        return Apps.follow(PResultActivity.class);
    }

    private static DingDanFragment orders(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DingDanFragment) {
                return (DingDanFragment) f;
            }
        }
        // Raised when no DingDanFragment has been added, for example when the orders tab was never
        // opened.
        throw new AssertionError("no orders tab");
    }

    /** What only a real payment service could give: a paid Razorpay result. */
    private static PaymentData paid() throws Exception {
        PaymentData data = new PaymentData();
        // Each pair is a setter name and its value. The setters are reached through
        // getDeclaredMethod with setAccessible, which also works for setters that are not public.
        for (String[] f : new String[][]{{"setPaymentId", "pay_test01"}, {"setSignature", "sig01"}}) {
            Method m = PaymentData.class.getDeclaredMethod(f[0], String.class);
            m.setAccessible(true);
            m.invoke(data, f[1]);
        }
        return data;
    }

    /** What only a real Cashfree payment could give: a SUCCESS result to PayActivity. */
    private static void cashfreePaid(PayActivity pay) throws Exception {
        Intent data = new Intent().putExtra("txStatus", "SUCCESS").putExtra("referenceId", "cf_ref01")
                .putExtra("orderId", "o1").putExtra("orderAmount", "299");
        // onActivityResult is protected on Activity, so it is looked up there and made accessible.
        // invoke still dispatches to PayActivity's override.
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        // The request code is Cashfree's own, so PayActivity treats the intent as a Cashfree
        // result.
        m.invoke(pay, CFPaymentService.REQ_CODE, Activity.RESULT_OK, data);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void borrowMoneyScrollsCaptionsAsksBeforeLeavingAndOpensMemberCards() throws Exception {
        // A verified user, so the borrow flow is not stopped by verification steps.
        user("9876510001", true);
        // A result with no countdown left shows at once.
        System.setProperty("stub.countDown", "0");
        // With the countdown property at 0, the amount is visible without any waiting.
        ApplyRActivity ready = Robolectric.buildActivity(ApplyRActivity.class).setup().get();
        Apps.await("the result without a countdown", () -> ready.findViewById(R.id.txt_apply_result_amount).getVisibility() == View.VISIBLE);
        System.clearProperty("stub.countDown");
        ApplyRActivity apply = Robolectric.buildActivity(ApplyRActivity.class).setup().get();
        // Next only finishes the screen after its countdown. The loop lets a second of time pass
        // before each click and keeps trying until the activity finishes.
        Apps.await("the apply result's Next", () -> {
            Apps.idle(1000);
            apply.findViewById(R.id.txt_next).performClick();
            return apply.isFinishing();
        });
        BMActivity borrow = Apps.follow(BMActivity.class);
        Banner<?, ?> banner = borrow.findViewById(R.id.banner);
        Apps.await("the captions", () -> banner.getAdapter() != null && banner.getRealCount() > 0);

        // The left button opens the leave dialog. tv_continue closes it and keeps the screen open.
        borrow.findViewById(R.id.rl_left).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        leave.findViewById(R.id.tv_continue).performClick();
        assertFalse(leave.isShowing());
        assertFalse(borrow.isFinishing());
        // Back asks as well; a volume key does not.
        borrow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(leave.isShowing());
        // Back needs both DOWN and UP before the dialog appears.
        borrow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        borrow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(leave.isShowing());
        assertFalse(borrow.isFinishing());
        leave.findViewById(R.id.tv_continue).performClick();

        // Get-money-now finishes the borrow screen and opens the member card list.
        borrow.findViewById(R.id.txt_get_money_now).performClick();
        assertTrue(borrow.isFinishing());
        MCListActivity list = Apps.follow(MCListActivity.class);
        Apps.await("the member cards", () -> count(list, R.id.rv_member_card_list) == 3);
        Apps.await("the page tips", () -> text(list, R.id.txt_tips).startsWith("Choose a member card"));
    }

    @Test
    public void buyingACardComesBackUnpaidAndTheOrdersTabListsIt() throws Exception {
        String token = user("9876510002", true);
        // Buys the Silver card, so PayActivity opens for the new order.
        PayActivity pay = buyThroughCashfree(0);
        pay.findViewById(R.id.lyt_pay_card).performClick();
        // ButterKnife lets the next click through only once the main looper has run.
        Apps.idle(0);
        pay.findViewById(R.id.txt_buy).performClick();
        // The Cashfree stand-in answers cancelled, and the app reports it to the server.
        Apps.await("the cancelled payment", () -> firstOrder(token).get("status").getAsInt() == 2);
        assertFalse(pay.isFinishing());
        // A cancelled payment starts no further screen.
        assertNull(Apps.nextStarted());

        // The orders tab lists the unpaid order with its page tips.
        System.clearProperty("stub.payWay");
        MainActivity main = ordersTab();
        RecyclerView rv = main.findViewById(R.id.lv_order_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        Apps.await("the order tips", () -> text(main, R.id.txt_tips).startsWith("Your member card orders are listed below"));

        // A refresh asks the server again.
        orders(main).getData();
        Apps.await("the refreshed list", () -> count(main, R.id.lv_order_list) == 1);

        // Once the order lapses its row says so, and its button no longer starts a payment.
        System.setProperty("stub.unpaidHours", "0");
        orders(main).getData();
        String expired = main.getString(R.string.has_expired);
        Apps.await("the expired order", () -> row(rv, 0) != null
                && ((TextView) row(rv, 0).itemView.findViewById(R.id.tv_vip_buy)).getText().toString().equals(expired));
        // The count of shown dialogs before the tap. An unchanged count after the tap means the
        // expired row opened nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(rv, 0, R.id.tv_vip_buy);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aDeliveredRazorpayPaymentShowsTheResultThenTheOrderAppliesAndOpensAProduct() throws Exception {
        String token = user("9876510003", true);
        // Creates an unpaid order. The cleared property below sends the orders tab's button to
        // Razorpay checkout instead.
        buyThroughCashfree(0);
        System.clearProperty("stub.payWay");
        MainActivity main = ordersTab();
        tap(main.findViewById(R.id.lv_order_list), 0, R.id.tv_vip_buy);
        Apps.await("Razorpay checkout", () -> Apps.nextStarted() != null);

        // Calls the payment callback directly with the id and signature that paid() set, as the
        // checkout would on success.
        main.onPaymentSuccess("pay_test01", paid());
        Apps.await("the payment result", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PResultActivity result = Apps.follow(PResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_review_time).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_next).getVisibility());
        // Next is locked until its 5-second countdown ends.
        touch(result.findViewById(R.id.tv_next));
        assertNull(Apps.nextStarted());
        Apps.idle(6000);
        touch(result.findViewById(R.id.tv_next));
        MCDetailActivity detail = Apps.follow(MCDetailActivity.class);
        Apps.await("the products", () -> count(detail, R.id.rv_product_list) > 0);
        RecyclerView rv = detail.findViewById(R.id.rv_product_list);

        // Applying starts an activity and, on the server, adds a message containing "Application
        // submitted" to this user's message list.
        tap(rv, 0, R.id.tv_apply);
        assertNotNull(Apps.nextStarted());
        Apps.await("the application", () -> messages(token).contains("Application submitted"));

        tap(rv, 0, R.id.txt_detail);
        ProductDetailsActivity product = Apps.follow(ProductDetailsActivity.class);
        assertFalse(text(product, R.id.txt_product_details_amount).isEmpty());
        // The loan terms go in as HTML text, so their percent signs are not read as URL escapes.
        WebView terms = product.findViewById(R.id.web_product_details_loan_terms);
        // Checks the HTML loaded with loadDataWithBaseURL. The terms must appear with their "% per
        // day" text intact.
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("% per day"));
    }

    @Test
    public void aCashfreePaymentResultMeetsTheResultScreenAndReturnReloadsOrders() throws Exception {
        user("9876510004", true);
        // From the orders tab: PayActivity gets the order and the audit minutes.
        buyThroughCashfree(1);
        MainActivity main = ordersTab();
        PResultActivity result = payFirstOrderByCashfree(main);
        TextView timer = result.findViewById(R.id.tv_review_time);
        assertEquals(View.VISIBLE, timer.getVisibility());
        Apps.idle(1500);
        // After 1.5 s the audit countdown shows the prefix 0:02:. The actual text is the
        // assertion's failure message.
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("0:02:"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.txt_credit_report).getVisibility());

        // Return finishes the result screen. The orders tab then reloads and shows the order as
        // paid, with its credit-report button visible.
        result.findViewById(R.id.tv_return).performClick();
        assertTrue(result.isFinishing());
        Apps.await("the reloaded paid order", () -> {
            RecyclerView rv = main.findViewById(R.id.lv_order_list);
            RecyclerView.ViewHolder h = row(rv, 0);
            return h != null && h.itemView.findViewById(R.id.tv_vip_credit_report).getVisibility() == View.VISIBLE;
        });
        // The paid order shows no description, though its row showed one while unpaid.
        assertEquals(View.GONE, row(main.findViewById(R.id.lv_order_list), 0).itemView.findViewById(R.id.web_view).getVisibility());
    }

    @Test
    public void theCreditReportOpensFromTheResultAndFromTheOrderRow() throws Exception {
        user("9876510005", true);
        buyThroughCashfree(1);
        MainActivity main = ordersTab();
        PResultActivity result = payFirstOrderByCashfree(main);
        // Gives the result screen half a second before its credit-report button is clicked.
        Apps.idle(500);
        result.findViewById(R.id.txt_credit_report).performClick();
        assertReport(Apps.follow(WebViewIsTitleActivity.class).getIntent().getStringExtra("url"));

        // Reloads the orders so the row reflects the paid order before its report button is
        // tapped.
        orders(main).getData();
        Apps.await("the paid order", () -> {
            RecyclerView.ViewHolder h = row(main.findViewById(R.id.lv_order_list), 0);
            return h != null && h.itemView.findViewById(R.id.tv_vip_credit_report).getVisibility() == View.VISIBLE;
        });
        tap(main.findViewById(R.id.lv_order_list), 0, R.id.tv_vip_credit_report);
        assertReport(Apps.follow(WebViewIsTitleActivity.class).getIntent().getStringExtra("url"));
    }

    private String messages(String token) {
        try {
            // Returns the whole first page of up to 50 messages as one string, so callers can
            // search it for a phrase. Checked exceptions are wrapped for use in await lambdas.
            return call("appPageList", token, json("currentPage", "1", "countPerPage", "50")).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void assertReport(String url) throws Exception {
        assertTrue(url, url.contains("/credit-report?data="));
        // A plus sign in a query is read as a space by form decoding, so it is escaped. The data
        // parameter then reaches the server unchanged.
        HttpURLConnection c = (HttpURLConnection) new URL(url.replace("+", "%2B")).openConnection();
        assertEquals(200, c.getResponseCode());
        String page = read(c.getInputStream());
        // Both report paths follow a Gold purchase, so the page must name that card.
        assertTrue(page, page.contains("Member card: Gold"));
    }

    @Test
    public void aNotificationOpensItsTargetOnAColdStart() throws Exception {
        user("9876510007", false);
        // Each case lists the notification's intent extra, an optional card id or the authStep
        // marker, and the class that must be started.
        String[][] cases = {
                {"MemberCardListActivity", null, MCListActivity.class.getName()},
                {"MemberCardDetailActivity", "2", MCDetailActivity.class.getName()},
                {"LoginActivity", null, LoginActivity.class.getName()},
                {"HomeFragment", "authStep", UserProfileActivity.class.getName()},
        };
        for (String[] c : cases) {
            // Every case is a cold start: a new MainActivity is built with the notification's
            // extras.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intent", c[0]);
            if ("authStep".equals(c[1])) {
                intent.putExtra("method", "authStep");
            } else if (c[1] != null) {
                intent.putExtra("memberCardId", c[1]).putExtra("cardName", "Gold");
            }
            Robolectric.buildActivity(MainActivity.class, intent).setup();
            Apps.await(c[2], () -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                // Start-up may launch other screens first. Any intent that is not the target is
                // consumed so the next one can be seen.
                if (next != null && !next.getComponent().getClassName().equals(c[2])) {
                    Apps.nextStarted();
                }
                return next != null && next.getComponent().getClassName().equals(c[2]);
            });
            // Consumes the target intent so the next case starts with an empty queue.
            Apps.nextStarted();
        }
        // The orders tab stays in front when the start's system configuration arrives after it.
        ((MyApplication) RuntimeEnvironment.getApplication()).setSystemConfiguration(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("intent", "OrderFragment")).setup().get();
        Apps.await("the system configuration", () -> MyApplication.getSystemConfiguration() != null);
        assertTrue(orders(main).isVisible());
    }

    @Test
    public void aTipsColourThatIsNotOneIsSkipped() throws Exception {
        user("9876510008", true);
        MCListActivity list = Robolectric.buildActivity(MCListActivity.class).setup().get();
        // A tips colour that is not one leaves the layout's colour.
        TextView tips = list.findViewById(R.id.txt_tips);
        int colour = tips.getCurrentTextColor();
        // "orange" and "#12345" are not colours that can be parsed. The text must still be
        // applied, and the text colour must stay as it was.
        PageUIBean bad = new Gson().fromJson("{\"MEMBER_PAGE_TIPS_TEXT\":\"Hi\",\"MEMBER_PAGE_TIPS_TEXT_COLOR\":\"orange\","
                + "\"MEMBER_PAGE_TIPS_BACKGROUND\":\"#12345\"}", PageUIBean.class);
        // Delivers the config directly through the activity's success callback, under the action
        // name the activity expects.
        list.onSuccess("action_get_page_ui_config", bad);
        assertEquals("Hi", tips.getText().toString());
        assertEquals(colour, tips.getCurrentTextColor());
    }
}
