package au.com.melmeren.lang.exception;

/**
 * Thrown where a constructor may not be used, or where an operation is not supported (such as
 * ordering times of day, or a containment test that a geometry metric does not offer).
 */
public class InstantiationForbiddenException extends RuntimeException {
    /**
     * Carries no message or cause, so callers learn the reason from the type alone.
     */
    public InstantiationForbiddenException() {
        super();
    }
}
