/*
 * Shows a front-camera preview and saves one photo. The camera is opened in onResume and released
 * in onPause or when the surface is destroyed. The camera field is null whenever no camera is
 * held, and the surface callbacks restart the preview on that same camera. A tap captures a JPEG
 * into the app's internal files directory, posts its absolute path as faceDiscernSuccessEvent on
 * the default EventBus, and closes the screen.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeevent.faceDiscernSuccessEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Face photo capture with the front camera. The saved JPEG path is posted as
 * faceDiscernSuccessEvent and the screen closes.
 */
public class FaceDiscernActivity extends baseTitleActivity implements SurfaceHolder.Callback {

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.img_take)
    ImageView mimgtake;

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Set when a capture starts and cleared only when saving fails, so repeated taps cannot start
     * a second picture.
     */
    private boolean isTaking;

    @Override
    protected int getLayoutId() {
        return R.layout.act_face_discern;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitleText(R.string.face_recognition);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens a camera only when none is held, which is the case after every onPause because
        // releaseCamera nulls the field.
        if (camera == null) {
            camera = getFrontCamera();
            if (camera == null) {
                // getFrontCamera returns null on any exception, so a missing permission, a camera
                // already in use or a device with no camera all end here.
                showToast("No camera permission");
                finish();
                return;
            }
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    /**
     * Opens the first front-facing camera, or the default one when there is none; null when
     * the camera cannot be opened.
     */
    private Camera getFrontCamera() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return Camera.open(i);
                }
            }
            // Camera.open() with no argument returns the first back-facing camera, or null when
            // the device has none.
            return Camera.open();
        } catch (Exception e) {
            return null;
        }
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            // Rotates only the on-screen preview by 90 degrees; the JPEG bytes passed to the
            // capture callback are not rotated.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // The preview is stopped before it restarts so that it is attached again after the
            // surface changes size or format.
            camera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @OnClick(R.id.img_take)
    public void take(View view) {
        // One capture at a time; the screen closes once the photo is saved.
        if (camera == null || isTaking) {
            return;
        }
        isTaking = true;
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, cam) -> savePhoto(data));
    }

    @SuppressLint("SimpleDateFormat")
    private void savePhoto(byte[] data) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The file is named FACE_ plus the capture time in yyyyMMdd_HHmmss form and is written
        // inside getFilesDir().
        File file = new File(getFilesDir(), "FACE_" + formatter.format(new Date()) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the flag lets the user tap again after a failed write.
            isTaking = false;
            showToast("Save failed");
            return;
        }
        EventBus.getDefault().post(new faceDiscernSuccessEvent(file.getAbsolutePath()));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling the field lets onResume reopen the camera, and meanwhile makes take() and
            // surfaceChanged do nothing.
            camera = null;
        }
    }

    @Override
    public void onHttpFinish(String tag) {
    }

    @Override
    public void onSuccess(String tag, Object o) {
    }
}
