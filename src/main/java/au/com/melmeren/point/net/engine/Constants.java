package au.com.melmeren.point.net.engine;

class Constants{

    // Used by data manager too.
    static int databaseVersion = 5;

	static int bleUnavailableCode = 786;
	/**
	 * Numeric error codes are kept consecutive after the BLE code.
	 */
	static int wifiDisabledCode = bleUnavailableCode + 1;

}
