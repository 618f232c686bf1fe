/*
 * Shows a live camera preview, lets the user toggle the torch, autofocuses and then captures a
 * JPEG, and then either writes it to the DCIM/Camera folder and returns its path to the caller or
 * discards it and resumes the preview. The camera is opened in onResume when the field is null and
 * released when the surface is destroyed; surface callbacks attach and restart the preview. A
 * sensor controller, started in onResume and stopped in onPause, asks for focus through a
 * listener. A capture needs two steps: the take button sets isTaking and requests focus, and the
 * focus callback shoots only when focus succeeded and isTaking is still set.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseActivity;
import com.calmedor.dcbox.mirupeecamera.SensorController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The layout holds two control sets: llLeft and llRight for shooting, and llLeftTake and
 * llRightTake for save or cancel. photoTaken chooses which set is visible.
 */
public class CameraActivity extends baseActivity implements View.OnClickListener, SurfaceHolder.Callback {
    @BindView(R.id.surfaceView)
    SurfaceView msurfaceview;
    private SurfaceHolder msurfaceholder;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.flash_light)
    ImageView flashLight;
    @BindView(R.id.take)
    ImageView takeBtn;
    @BindView(R.id.close)
    ImageView closeBtn;
    @BindView(R.id.ll_left_take)
    LinearLayout llLeftTake;
    @BindView(R.id.iv_photo)
    ImageView ivphoto;
    @BindView(R.id.ll_right_take)
    LinearLayout llRightTake;
    @BindView(R.id.iv_save_photo)
    ImageView ivsavephoto;
    @BindView(R.id.iv_cancel_save_photo)
    ImageView iv_cancel_save_photo;
    /**
     * This is the desired torch state. It survives a camera reopen, so onResume can turn the torch
     * back on for the new camera.
     */
    private boolean flashOn;
    /**
     * True from capture until cancel; while true, showActionView shows the save/cancel controls
     * instead of the shooting controls.
     */
    private boolean photoTaken;
    private Camera camera;
    /**
     * Marks that the user asked for a photo. Focus requests from preview start or the sensor
     * listener run with it false and so only focus.
     */
    private boolean isTaking;
    private SensorController sensorController;

    /**
     * Holds the JPEG bytes from the last capture, which saveImage writes to disk. cancelSaveImage
     * sets it back to null.
     */
    private byte[] photoData;


    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_camera;
    }

    @Override
    protected void initListeners() {
        flashLight.setOnClickListener(this);
        takeBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        ivsavephoto.setOnClickListener(this);
        iv_cancel_save_photo.setOnClickListener(this);
    }



    @Override
    protected void initData() {
        sensorController = SensorController.getInstance(this);

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0. Only a positive resource ID is used as the overlay image;
            // otherwise the overlay view is hidden.
            int resId = intent.getIntExtra("resId", 0);
            if (resId > 0) {
                ivImg.setBackgroundResource(resId);
                ivphoto.setBackgroundResource(resId);
            } else {
                ivImg.setVisibility(View.INVISIBLE);
            }
        }
        msurfaceholder = msurfaceview.getHolder();
        // Registering the callback ties the preview to the surface lifecycle: created starts it,
        // changed restarts it, destroyed releases the camera.
        msurfaceholder.addCallback(this);

    }

    @Override
    public void onHttpFinish(String tag) {

    }

    @Override
    public void onSuccess(String tag, Object o) {
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flash_light:
                switchFlash();
                break;
            case R.id.take:
                // The flag has to be set before focus so the autofocus callback knows to capture.
                isTaking = true;
                focus();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.iv_save_photo:
                saveImage();
                break;
            case R.id.iv_cancel_save_photo:
                cancelSaveImage();
                break;
        }
    }

    @Override
    public void onError(String tag, String msg) {
        super.onError(tag, msg);
    }

    @Override
    public void onStart(String tag, boolean isShow) {
        super.onStart(tag, isShow);
        Logger.t("camera").d("onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is null on the first resume and again after surfaceDestroyed released it, so
        // each return to the screen reopens it here.
        if (camera == null) {
            camera = getCamera();
            if (camera != null) {
                if (msurfaceholder != null) {
                    initpreview(camera, msurfaceholder);
                    // switchFlash toggles flashOn. Clearing the flag first makes the call turn the
                    // torch back on for the newly opened camera.
                    if (flashOn) {
                        flashOn = false;
                        switchFlash();
                    }
                }
            } else {
                // getCamera returns null when Camera.open threw, so the screen cannot run and
                // closes.
                showToast("No camera permission");
                CameraActivity.this.finish();
            }
        }
        if (sensorController != null) {
            sensorController.onStart();
            // The listener is set on every resume. A sensor-triggered focus only takes a photo if
            // a take request is still pending.
            sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
                @Override
                public void onFocus() {
                    CameraActivity.this.focus();
                }
            });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        if (sensorController != null) {
            // Only the sensor stops here; the camera itself is released by surfaceDestroyed.
            sensorController.onStop();
        }

    }

    private void switchFlash() {
        // The flag and icon flip before the camera is touched. If reading or applying the
        // parameters throws, a toast is shown but the flag and icon keep the new state.
        flashOn = !flashOn;
        if (flashOn) {
            flashLight.setImageResource(R.mipmap.open_flash_light);
        } else {
            flashLight.setImageResource(R.mipmap.bg_close_flash_light);
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (Exception ex) {
            showToast("该设备不支持闪光灯");
        }
    }


    private Camera getCamera() {
        Camera openedCamera = null;
        try {
            // Camera.open with no argument opens the first back-facing camera. Any exception
            // leaves the result null, which onResume treats as no access.
            openedCamera = Camera.open();
        } catch (Exception e) {
        }
        return openedCamera;
    }

    private void setupcamera(Camera camera) {
        // The current parameters are read and written back unchanged.
        Camera.Parameters parameter = camera.getParameters();
        camera.setParameters(parameter);
    }

    public void focus() {
        if (camera != null) {
            try {
                // The result arrives in autoFocusCallback. An exception is only logged, so a
                // failed request never leads to a capture.
                camera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
                Logger.t("Camera").e(e.getMessage());
            }
        }
    }

    /**
     * 拍摄前就预览并且自动对焦
     */
    private void initpreview(Camera camera, SurfaceHolder surfaceholder) {
        try {
            // Steps run in this order: apply parameters, attach the surface, start the preview,
            // then focus, since autofocus runs against a running preview. Only an IOException from
            // setPreviewDisplay is caught.
            setupcamera(camera);
            camera.setPreviewDisplay(surfaceholder);
            camera.startPreview();
            focus();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This covers the case where onResume ran before the surface existed and so could not
        // attach the preview.
        initpreview(camera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before it is reattached with the new surface size or format.
        camera.stopPreview();   //在改变的时候重启预览
        initpreview(camera, holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here nulls the field, so the next onResume opens a fresh camera.
        releaseCamera();
    }

    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // A failed focus leaves isTaking set, so a later successful focus, for example one
            // from the sensor listener, still takes the pending photo.
            if (success) {
                if (isTaking)
                    takePhoto();
            }
        }

    };

    private void takePhoto() {
        // The flag is cleared before shooting so later focus callbacks cannot trigger a second
        // capture.
        isTaking = false;
        // Only the JPEG callback is supplied, so data holds the compressed image. The preview
        // stays stopped, freezing the frame until the user saves or cancels.
        camera.takePicture(null, null, null, (data, cam) -> {
            photoTaken = true;
            showActionView();
            photoData = data;
            camera.stopPreview();
        });
    }

    private void showActionView() {
        if (photoTaken) {
            llLeft.setVisibility(View.INVISIBLE);
            llRight.setVisibility(View.INVISIBLE);
            llLeftTake.setVisibility(View.VISIBLE);
            llRightTake.setVisibility(View.VISIBLE);
        } else {
            llLeft.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.VISIBLE);
            llLeftTake.setVisibility(View.INVISIBLE);
            llRightTake.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void saveImage() {
        // The target is the DCIM/Camera folder on external storage. It is created, parents
        // included, if it is missing.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera";
        File dir = new File(path);
        FileOutputStream fos = null;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The name is IMG_ followed by an eight-digit date, an underscore and a six-digit time,
        // then .jpg. Two saves within the same second get the same name.
        path = dir.getAbsolutePath() + File.separator + "IMG_" + formatter.format(new Date()) + ".jpg";
        File imageFile = new File(path);
        // This records that the write finished, so the finally block can set RESULT_OK again once
        // the stream has closed.
        boolean written = false;
        try {
            fos = new FileOutputStream(imageFile);

            fos.write(photoData);
            written = true;
            Intent intent = new Intent();
            intent.putExtra("takePhoto", path);
            // "takePhoto" carries the absolute file path.
            CameraActivity.this.setResult(RESULT_OK, intent);
        } catch (Exception error) {
            error.printStackTrace();
            // Not RESULT_OK, so the caller keeps no photo; the user is told it was not saved.
            CameraActivity.this.setResult(1);
            showToast("The photo could not be saved");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    // A close that succeeds after a full write gives RESULT_OK with the path. A
                    // close that throws sets the result to 1 even though the bytes were written.
                    if (written) {
                        Intent intent = new Intent();
                        intent.putExtra("takePhoto", path);
                        CameraActivity.this.setResult(RESULT_OK, intent);
                    }
                } catch (IOException e) {
                    CameraActivity.this.setResult(1);
                    e.printStackTrace();
                }
            }
            // The activity finishes whether or not the save worked.
            finish();
        }
    }

    private void cancelSaveImage() {
        // Switches back to the shooting controls and restarts the preview that was stopped after
        // capture.
        photoTaken = false;
        showActionView();
        camera.startPreview();
        photoData = null;
    }

    private void releaseCamera() {
        if (camera != null) {
            // The steps clear the preview callback, stop the preview and release the device.
            // Nulling the field lets onResume reopen the camera and stops focus from using a
            // released one.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.t("camera").d("onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void clearColorFilters() {
        // Filters are cleared only while a take request is pending.
        if (isTaking) {
            ivImg.clearColorFilter();
            closeBtn.getDrawable().clearColorFilter();
        }
    }

}
