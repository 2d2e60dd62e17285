package au.com.melmeren.point

/**
 * Authentication error for an invalid project ID.
 */

internal class InvalidProjectIdError : BDAuthenticationError("Invalid ProjectID")
