/*
 * Supplies the default Firebase Realtime Database instance through an untyped zero-argument
 * function.
 */
package app.realtime.fetch

import com.google.firebase.database.FirebaseDatabase

object DefaultDatabaseProvider : () -> Any? {

    override fun invoke(): Any? {

        return FirebaseDatabase.getInstance()
    }

}
