package app.extensions

import com.google.firebase.database.DatabaseReference

/**
 * Chains four child calls from this reference, in order from level1 to level4.
 */
fun DatabaseReference.childPath(level1: String, level2: String, level3: String, level4: String): DatabaseReference =
    child(level1).child(level2).child(level3).child(level4)
