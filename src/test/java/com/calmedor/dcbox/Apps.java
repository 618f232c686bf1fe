package com.calmedor.dcbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.LendingServer;

/** Test helpers: follow the activities the app starts, and trap System.exit. */
public final class Apps {

    /** Thrown in place of System.exit, so a test can see that the app exits. */
    public static class ExitTrapped extends Error {
        public ExitTrapped() {
            super("System.exit");
        }
    }

    private static LendingServer server;

    private Apps() {
    }

    /** The stand-in server, started once, with the app's base-URL settings pointed at it. */
    public static synchronized LendingServer server() {
        if (server == null) {
            server = LendingServer.start(0);
            System.setProperty("dcbox.base_url", server.baseUrl() + "/");
            System.setProperty("dcbox.ocr_url", server.baseUrl() + "/ocr/");
            // Tests that ran before may have built the app's Retrofit clients for the default hosts.
            forget(com.calmedor.dcbox.net.NetServiceHelper.class, "retrofit");
            forget(com.calmedor.dcbox.net.AdvanceNetServiceHelper.class, "retrofit");
        }
        return server;
    }

    private static void forget(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while the app's requests go to the server, until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle(0);
    }

    /** A new Session singleton for each test: it caches the first context it gets. */
    public static void resetSession() throws Exception {
        Field field = Session.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper's tasks due within the next millis of the app's time, and moves the
     * clock on to that time. Robolectric's Choreographer moves the clock itself with each frame,
     * so the tasks a frame makes due run too, but only for a second past that time: an endless
     * animation (the loading dialog's spinner) asks for frames for ever, and Robolectric's own
     * idling would never return.
     */
    public static void idle(long millis) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            long now = SystemClock.uptimeMillis();
            Duration next = looper.getNextScheduledTaskTime();
            if (!next.isZero() && next.toMillis() <= Math.max(end, now) && now < end + 1000) {
                looper.runOneTask();
            } else if (now < end) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(end - now));
            } else {
                return;
            }
        }
    }

    /** A JPEG photo of a card, with a QR code carrying code printed on it unless code is null. */
    public static byte[] cardPhoto(String code) throws Exception {
        BufferedImage card = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(new Color(0xF3E5C8));
        g.fillRect(0, 0, 640, 400);
        if (code != null) {
            g.drawImage(MatrixToImageWriter.toBufferedImage(
                    new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200)), 410, 170, null);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(card, "jpg", out);
        return out.toByteArray();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity of the next intent the app sent, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle(0);
        return controller.get();
    }

    @SuppressWarnings("removal")
    public static void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
    }

    @SuppressWarnings("removal")
    public static void releaseExit() {
        System.setSecurityManager(null);
    }
}
