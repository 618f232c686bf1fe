package com.calmedor.dcbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calmedor.dcbox.activity.user.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.LendingServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private LendingServer server;

    @Before
    public void setUp() throws Exception {
        Apps.resetSession();
        server = Apps.server();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithAnSmsCodeLogsTheUserIn() {
        String phone = "9876500001";
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_phone, phone);
        reg.findViewById(R.id.tv_send_sms).performClick();
        Apps.await("the SMS code", () -> server.lastCode(phone) != null);
        type(reg, R.id.et_sms, server.lastCode(phone));
        type(reg, R.id.et_set_psd, "secret123");
        type(reg, R.id.et_confirm_psd, "secret123");
        ((android.widget.CheckBox) reg.findViewById(R.id.cb_user_privacy)).setChecked(true);
        reg.findViewById(R.id.btn_submit).performClick();
        Apps.await("registration", reg::isFinishing);
        assertNotNull(Session.getInstance().getToken());
        assertFalse(Session.getInstance().getToken().isEmpty());
        assertEquals(phone, Session.getInstance().getPhone());
    }
}
