package app.config

/**
 * Value picked on the developer screen.
 */
object DevSettings {
    var selectedValue: String? = null
}
