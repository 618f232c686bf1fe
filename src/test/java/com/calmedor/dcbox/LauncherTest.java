package com.calmedor.dcbox;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calmedor.dcbox.activity.ShanPingctivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherStartsUnderTheAppTheme() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ShanPingctivity splash = Robolectric.buildActivity(ShanPingctivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.tv_splash_skip);
        assertNotNull(skip);
    }
}
