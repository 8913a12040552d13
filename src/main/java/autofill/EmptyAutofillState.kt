package autofill

internal class EmptyAutofillState {
    /**
     * Every instance equals every other instance; the identity check is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EmptyAutofillState) return false

        return true
    }

    // Hashing is not supported for this type.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

}
