/*
 * Receives the smoothed magnitude change once it exceeds MotionDetector's threshold.
 */
package au.com.melmeren.point.net.engine;

interface MotionListener {
    void onMotionChanged(double amount);
}
