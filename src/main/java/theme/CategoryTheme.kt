package theme

import app.extensions.isReservedId

/** Whether a category is shown with the dark theme (the reserved test category). */
fun isDarkCategory(identifier: String?): Boolean = identifier.isReservedId()
