/*
 * Stand-in for the advance.ai liveness SDK's detection screen, which no registry serves here: a
 * face-liveness device service. It checks no face: on start it returns RESULT_OK with a
 * "livenessId" extra made up for this run, and finishes.
 */
package ai.advance.liveness.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.UUID;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        setResult(RESULT_OK, new Intent().putExtra("livenessId", UUID.randomUUID().toString()));
        finish();
    }
}
