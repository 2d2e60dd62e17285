package com.belritra.datacapture.barcode.spark.ui

/** Default scans the whole preview; Target scans only what is under the aimer. */
sealed class SparkScanScanningMode(val scanningBehavior: SparkScanScanningBehavior) {
    class Default(scanningBehavior: SparkScanScanningBehavior) : SparkScanScanningMode(scanningBehavior)

    class Target(scanningBehavior: SparkScanScanningBehavior) : SparkScanScanningMode(scanningBehavior)

    /**
     * Equal only for the same subclass and behavior: Default(SINGLE) equals Default(SINGLE) but
     * not Target(SINGLE).
     */
    override fun equals(other: Any?) =
        other != null && other.javaClass == javaClass && (other as SparkScanScanningMode).scanningBehavior == scanningBehavior

    /**
     * Built from the same two parts as equals, so equal modes hash alike.
     */
    override fun hashCode() = javaClass.hashCode() * 31 + scanningBehavior.hashCode()
}
