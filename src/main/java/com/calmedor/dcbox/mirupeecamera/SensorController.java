/*
 * Turns accelerometer readings into a "refocus now" signal for the camera preview. One shared
 * instance is handed out by getInstance; onStart resets the motion state and registers for
 * samples, and onStop unregisters. Each sample in onSensorChanged is compared with the one before
 * it. A jump past the threshold on any axis marks movement, and once the readings have stayed calm
 * for longer than the delay, onFocus fires once. The previous reading, the moved flag and the
 * timestamp are shared across these calls.
 */
package com.calmedor.dcbox.mirupeecamera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer while the camera preview runs. When the phone has moved and then held
 * still for a moment, it asks the listener to focus again.
 */
public class SensorController implements SensorEventListener {
    /**
     * Change in m/s² on any axis that counts as movement.
     */
    private static final float MOVE_THRESHOLD = 1.4f;
    /**
     * How long the phone must stay still after moving before focus is asked for.
     */
    private static final long STILL_DELAY = 500;

    /**
     * Created on the first getInstance call; contexts passed on later calls are ignored.
     */
    private static SensorController mInstance;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private CameraFocusListener cameraFocusListener;

    /**
     * False means no previous sample yet, so the next sample only seeds lastX, lastY and lastZ and
     * is never compared.
     */
    private boolean hasLast;
    private float lastX, lastY, lastZ;
    private boolean moved;
    /**
     * Refreshed on every over-threshold sample, so it holds the time of the latest movement, not
     * the start of stillness.
     */
    private long stillSince;

    public interface CameraFocusListener {
        void onFocus();
    }

    private SensorController(Context context) {
        // The application context keeps this long-lived instance from holding on to an Activity.
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // On a device without an accelerometer this stays null, onStart registers nothing and
            // onFocus never fires.
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    public static SensorController getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SensorController(context);
        }
        return mInstance;
    }

    public void setCameraFocusListener(CameraFocusListener cameraFocusListener) {
        this.cameraFocusListener = cameraFocusListener;
    }

    public void onStart() {
        // Clears state from an earlier session so a stale reading is not compared with a fresh
        // one.
        hasLast = false;
        moved = false;
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onStop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = System.currentTimeMillis();
        if (!hasLast) {
            hasLast = true;
        } else if (Math.abs(x - lastX) > MOVE_THRESHOLD || Math.abs(y - lastY) > MOVE_THRESHOLD || Math.abs(z - lastZ) > MOVE_THRESHOLD) {
            moved = true;
            stillSince = now;
        } else if (moved && now - stillSince > STILL_DELAY) {
            moved = false;
            if (cameraFocusListener != null) {
                cameraFocusListener.onFocus();
            }
        }
        // Runs on every branch, including the first sample, so the next comparison always uses
        // this reading.
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
