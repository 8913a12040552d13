package app.premium

/*
 * The activity observes these content streams only to keep them live while it is started; the
 * screens read the values themselves.
 */
object ProductDataChangeHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

object LoginkChangeHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

object LevelUiChangeHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

object AnalyticsTriggerHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
