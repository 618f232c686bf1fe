/*
 * Watches the accelerometer from construction until release and reports whether the phone is held
 * upright, judged by the latest Y reading. If no accelerometer exists, isVertical always answers
 * true. If five seconds after registration no Y above 0.01 has been seen, the sensor is marked bad
 * and isVertical answers true from the next call on.
 */
package ai.advance.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorUtil implements SensorEventListener {
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private float Y;
    /**
     * Starts at 0, so a sensor that only ever reports negative Y also counts as bad after five
     * seconds.
     */
    private float mMaxY;
    private long startTimeMills;
    private boolean mBadSensor;

    public SensorUtil( Context context) {
        init(context);
    }

    private void init( Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
            startTimeMills = System.currentTimeMillis();
        }
    }

    // 竖直放置手机时，Y的值是在9.8左右，范围为7~10
    // 此处需要判断手机是否垂直放置
    public boolean isVertical() {
        if (mSensor != null && !mBadSensor) {
            if ((System.currentTimeMillis() - startTimeMills) > 5 * 1000 && mMaxY <= 0.01) {
                //评估为坏感应器，不再使用感应器
                mBadSensor = true;
            }
            // For example, Y 9.6 gives true and Y 5.0 gives false.
            if (Y >= 7) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onSensorChanged( SensorEvent event) {
        Y = event.values[1];
        if (Y > mMaxY) {
            mMaxY = Y;
        }
    }

    @Override
    public void onAccuracyChanged( Sensor sensor, int accuracy) {

    }

    public void release() {
        if (mSensor != null && mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

}
