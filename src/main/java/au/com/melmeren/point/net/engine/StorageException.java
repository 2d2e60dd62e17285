/*
 * Checked exception DataManager throws when a zone row can't be stored.
 */
package au.com.melmeren.point.net.engine;

@SuppressWarnings("serial")
class StorageException extends Exception{

	StorageException(String message) {
		super(message);
	}

}
