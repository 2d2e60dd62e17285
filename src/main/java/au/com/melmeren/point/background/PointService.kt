/*
 * Starts and stops points; PointScheduler calls these when its timers end.
 */
package au.com.melmeren.point.background

interface PointService {

    fun startPoints()
    fun stopPoints()

}
