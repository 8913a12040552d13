/*
 * Base for a closed set of selectable items, each with a string identifier and a mutable selection
 * flag, with shared identifier strings kept in its companion.
 */
package com.pridevex.android.presentation.profile.model

sealed class SelectAvatarItem(open val identifier: String, open var isSelected: Boolean) {

    companion object {
        val ID_FROM_USER = "profileFromUser"
        val ID_FROM_FIREBASE = "profileFromFirebase"
        val ID_EMPTY = "empty"
        val ID_CONTENT_SELECTED = "contentSelected"
        val ID_PICK_PHOTO = "pickPhoto"
        val ID_TAKE_PHOTO = "takePhoto"
    }

}
