// Stand-in for the SenseTime effects SDK sample layer (camera.effects / utils of the SenseME demo), not served here.
// Tracks the device orientation through the accelerometer for the effect renderer.
package utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor {
    public static class SensorListener implements SensorEventListener {
        public volatile int orientation;

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            orientation = Math.abs(x) > Math.abs(y) ? (x > 0 ? 1 : 3) : (y > 0 ? 0 : 2);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public final SensorManager sensorManager;
    public final SensorListener sensorListener = new SensorListener();
    public boolean registered;

    public OrientationSensor(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public void register() {
        if (registered || sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) registered = sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}
