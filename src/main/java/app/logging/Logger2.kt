/*
 * Declares one logging call taking a tag, a throwable and a message.
 */
package app.logging

interface Logger2 {
    fun log(tag: String, throwable: Throwable, msg: String)
}
