/*
 * Starts a liveness check from a single button. The click logs "living_button", makes sure the
 * camera permission is granted through permissionutils, and then opens LivenessActivity for a
 * result. A successful result posts a bodyLiveSuccessEvent on the default EventBus, carrying the
 * returned livenessId when one is present, and closes this screen. Permission denials are handled
 * through permissionutils callbacks, both here and in onRequestPermissionsResult, which opens the
 * check once the camera is granted.
 */
package com.calmedor.dcbox.activity;

import ai.advance.liveness.sdk.activity.LivenessActivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeevent.bodyLiveSuccessEvent;
import com.calmedor.dcbox.mirupeeutil.permissionutils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BodyLSActivity extends baseTitleActivity implements View.OnClickListener {
    @BindView(R.id.tv_next)
    TextView tv_next;
    private final String PERMISSIONCAMERA =
            Manifest.permission.CAMERA;
    /**
     * Must match the code tested in onRequestPermissionsResult, or the grant result is ignored.
     */
    private final int REQUEST_CODE_CAMERA = 0x01;

    @Override
    protected int getLayoutId() {
        return R.layout.act_live_start;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.three_d_face);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        tv_next.setOnClickListener(this);
    }

    public static float px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Divides by the font scaled density without rounding, so 28 px at scaled density 2.0
        // gives 14.0 sp.
        return pxValue / fontScale;
    }

    @Override
    public boolean isFinishing() {
        return super.isFinishing();
    }

    @Override
    public void onSuccess(String action, Object result) {

    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                appTrack("living_button");
                requestcamerapermission();
                break;
        }
    }

    private void requestcamerapermission() {
        permissionutils.checkPermission(this, PERMISSIONCAMERA, new permissionutils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                Intent i = new Intent(activity, LivenessActivity.class);
                startActivityForResult(i, 0);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                permissionutils.showExplainDialog(activity, "我们需要使用相机权限", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        permissionutils.requestPermission(activity, PERMISSIONCAMERA, REQUEST_CODE_CAMERA);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // With don't ask again set, the request is sent straight away, and its outcome
                // comes back in onRequestPermissionsResult.
                permissionutils.requestPermission(activity, PERMISSIONCAMERA, REQUEST_CODE_CAMERA);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts with RESULT_OK, since this screen starts only the liveness
        // activity for a result; a non-OK result keeps the screen open for another try.
        if (resultCode == RESULT_OK) { // 识别成功
            appTrack("living_success");
            if (data != null) {
                String livenessId = data.getStringExtra("livenessId"); // 识别成功后一次性标识标识
                // A missing or empty id posts a failure event instead; with no data at all, no
                // event is posted but the screen still closes.
                if (!TextUtils.isEmpty(livenessId)) {
                    EventBus.getDefault().post(new bodyLiveSuccessEvent(true,livenessId));
                }else {
                    EventBus.getDefault().post(new bodyLiveSuccessEvent(false));
                }
            }
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Uses the same callback shape as requestcamerapermission, so a grant after the system
            // prompt opens the liveness screen the same way.
            permissionutils.onRequestPermissionResult(this, PERMISSIONCAMERA, grantResults, new permissionutils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    Intent i = new Intent(activity, LivenessActivity.class);
                    startActivityForResult(i, 0);
                }

                // A plain refusal does nothing, which leaves the user on this screen to press the
                // button again.
                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {

                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // With don't ask again set, only the settings dialog is offered, and its
                    // listener closes this screen.
                    permissionutils.showToAppSettingDialog(activity, "请在设置-应用-ExampleApp-权限中打开使用相机权限，以正常使用该应用功能", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
            });
        }
    }

    public static String getCurrentYear() {
        // Formats only the year of the current date, in the default locale and time zone.
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
