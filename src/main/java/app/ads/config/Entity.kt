/*
 * Wraps a reply as a status code, message and typed result.
 */
package app.ads.config

data class Entity<T>(
    val code: Int,
    val message: String,
    val result: T,
)
