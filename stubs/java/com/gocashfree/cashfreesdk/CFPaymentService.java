/*
 * Stand-in for the Cashfree payment SDK, which no registry serves here: a billing service that
 * takes no money. Every payment it is asked for comes back unpaid, as a cancelled payment, to the
 * calling activity's onActivityResult with REQ_CODE, as the app's PayActivity and MainActivity
 * read it.
 */
package com.gocashfree.cashfreesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Map;

public class CFPaymentService {

    public static final int REQ_CODE = 9919;

    public static final String PARAM_APP_ID = "appId";
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_ORDER_AMOUNT = "orderAmount";
    public static final String PARAM_CUSTOMER_PHONE = "customerPhone";
    public static final String PARAM_CUSTOMER_EMAIL = "customerEmail";

    private static CFPaymentService instance;

    private int orientation;

    private CFPaymentService() {
    }

    public static CFPaymentService getCFPaymentServiceInstance() {
        if (instance == null) {
            instance = new CFPaymentService();
        }
        return instance;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void doPayment(Activity activity, Map<String, String> params, String token,
                          String stage, String color1, String color2) {
        answerUnpaid(activity, params);
    }

    public void upiPayment(Activity activity, Map<String, String> params, String token,
                           String stage) {
        answerUnpaid(activity, params);
    }

    /**
     * Posted on the main looper, so the result arrives after the caller has returned, as a real
     * return from the payment screen would.
     */
    private void answerUnpaid(final Activity activity, Map<String, String> params) {
        final Intent data = new Intent();
        data.putExtra("orderId", params.get(PARAM_ORDER_ID));
        data.putExtra("orderAmount", params.get(PARAM_ORDER_AMOUNT));
        data.putExtra("txStatus", "CANCELLED");
        data.putExtra("txMsg", "Payment cancelled");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, data);
            }
        });
    }

    private static void deliver(Activity activity, Intent data) {
        try {
            // onActivityResult is protected; called by reflection it still runs the activity's
            // own override.
            Method method = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, REQ_CODE, Activity.RESULT_CANCELED, data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
