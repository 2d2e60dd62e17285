/*
 * Two accuracy levels, each carrying an integer code: Low is 0, High is 1.
 */
package au.com.melmeren.application.model.geo

@Suppress("unused")
enum class Accuracy(val accuracy: Int) {
    Low(0),
    High(1);
}
