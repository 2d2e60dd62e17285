/*
 * Returns a new random UUID string on each generateId call.
 */
package au.com.melmeren.util.id

import java.util.UUID

class UuidGenerator {
    fun generateId() = UUID.randomUUID().toString()
}
