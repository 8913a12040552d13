/*
 * Closed set of content-screen actions. Selections carry an id, which is nullable for level and
 * category, and exercise and class selections also carry an enabled flag.
 */
package app.deeplink

sealed class LegacyContentAction {
    class ExerciseSelected(val exerciseId: String, val enabled: Boolean) : LegacyContentAction()
    class LevelSelected(val levelId: String?) : LegacyContentAction()
    class CategorySelected(val categoryId: String?) : LegacyContentAction()
    class ClassSelected(val classId: String, val enabled: Boolean) : LegacyContentAction()
    object Refresh : LegacyContentAction()
    object Dismiss : LegacyContentAction()
    object Retry : LegacyContentAction()
}
