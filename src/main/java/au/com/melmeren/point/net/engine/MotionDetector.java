/*
 * Watches the accelerometer and tells a listener when motion passes a threshold. Each
 * accelerometer event's change in acceleration magnitude is added to a decaying running total,
 * which is kept as an absolute value. When that total exceeds the threshold, the listener gets the
 * total. There is one shared instance, enabled only if the device has an accelerometer. start
 * registers the sensors once and stop unregisters them.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

final class MotionDetector implements SensorEventListener {

    private static final String TAG = "c0";
    /**
     * The singleton keeps the context from the first getInstance call; contexts passed later are
     * ignored.
     */
    private static MotionDetector instance;

    //is motion recognition enabled
    private boolean enabled = false;

    private Context context;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private float previousMagnitude;
    private float magnitude;
    private SensorManager sensorManager;

    private float smoothedDelta;
    /**
     * Compared against the smoothed magnitude change, in the same m/s² units as the sensor values.
     */
    private float threshold = 0.36f;
    private float[] accelerometerValues = new float[]{0.0f, 0.0f, 0.0f};
    private float[] magnetometerValues = new float[]{0.0f, 0.0f, 0.0f};
    private MotionListener listener;
    private int eventCount;
    private boolean registered;

    private MotionDetector(Context context){
        this.context = context;
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Without an accelerometer the detector stays disabled, so start only stores the listener
        // and no events arrive.
        if( accelerometer!= null){
            setEnabled(true);
        }
    }

    protected static MotionDetector getInstance( Context context ){
        if( instance == null)
            instance = new MotionDetector(context);
        return instance;
    }


    /**
     * Does nothing unless registered, so the listener is cleared only when sensors were actually
     * unregistered.
     */
    protected void stop() {
        if (registered){
            sensorManager.unregisterListener(this);
            registered = false;
            listener = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Logs on the first event after start and then on every 166th event.
        if( eventCount % 166 == 0){
            SessionLogger.log("ME onSensorChanged", context, false, true);
        }

        eventCount++;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        if( event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ) {
            System.arraycopy(event.values, 0, accelerometerValues, 0, 3);

            previousMagnitude = magnitude;

            magnitude = (float)Math.sqrt(
                    x * x +
                            y * y +
                            z * z );

            float delta = magnitude - previousMagnitude;

            // Example: smoothed 0.3, magnitude rising from 9.80665 to 10.0 gives 0.27 + 0.19335 =
            // 0.46335, which is above 0.36, so the listener gets 0.46335.
            smoothedDelta = 0.9f * smoothedDelta + delta ;

            float d = Math.abs(smoothedDelta);
            // The absolute value is stored, so a drop in magnitude adds to the total rather than
            // cancelling an earlier rise.
            smoothedDelta = d;
            if( d > threshold ){

                if( listener != null ){
                    //notify
                    listener.onMotionChanged( smoothedDelta );
                }
            }

        } else if( event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD ){
            System.arraycopy(event.values, 0, magnetometerValues, 0, 3);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    protected void start(MotionListener listener){
        if( isEnabled() && !registered) {

            // Both magnitudes start at standard gravity, so the first event measures the departure
            // from 1 g; starting at 0 would give a jump of about 9.8 and trigger at once.
            smoothedDelta = 0.0f;
            previousMagnitude = 9.80665f;
            magnitude = 9.80665f;

            sensorManager.registerListener(this, accelerometer,
                    SensorManager.SENSOR_DELAY_UI);
            if( magnetometer != null )
                sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
            registered = true;
            eventCount = 0;
        }
        // The listener is replaced even when already registered, so calling start again swaps the
        // receiver without re-registering.
        this.listener = listener;
    }

    protected boolean isEnabled() {
        return enabled;
    }

    protected void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
