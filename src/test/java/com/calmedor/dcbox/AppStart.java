package com.calmedor.dcbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command: does a device's part under Robolectric. It launches the manifest's
 * MAIN/LAUNCHER activity as a launcher would, runs the main looper, starts each activity the app
 * asks for, and saves a PNG of each screen to target/screens. The user's input, if any, comes from
 * -Dtaps: a comma-separated list of view id names to click, or id=text to type, applied in order
 * to the dialog or screen in front. Lives among the tests only because Robolectric runs in JUnit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final File screens = new File("target/screens");
    private int shot;
    private Activity front;
    private int toasts;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        open(launcher);
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                input(tap.trim());
                run();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // A spinner drawn on the screen before asks for frames without end, and setup idles until
        // nothing is due: frames wait for the clock, which run() moves on.
        ShadowChoreographer.setPaused(true);
        try {
            front = Robolectric.buildActivity(type, intent).setup().get();
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        run();
    }

    /** Lets time pass on the main looper, following each activity the app starts. */
    private void run() throws Exception {
        for (int i = 0; i < 3; i++) {
            Apps.idle(1000);
            Intent next = Apps.nextStarted();
            if (next != null && next.getComponent() != null) {
                save(front);
                open(next);
                i = 0;
            }
        }
        save(front);
    }

    private View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : front.getWindow().getDecorView();
    }

    private void input(String tap) {
        String[] parts = tap.split("=", 2);
        int id = front.getResources().getIdentifier(parts[0], "id", front.getPackageName());
        View view = window().findViewById(id);
        if (view == null) {
            view = front.findViewById(id);
        }
        if (view == null) {
            throw new IllegalStateException("no view " + parts[0] + " on " + front.getClass().getSimpleName());
        }
        if (parts.length > 1) {
            ((TextView) view).setText(parts[1]);
        } else {
            view.performClick();
        }
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            if (top.getWidth() == 0) {
                top.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
                top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            }
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(100, 0, 0, 0);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
