/*
 * A singleton callback that records a "Tapped on map" event and does nothing else.
 */
package app.home


object MapTapHandler : Function0<Unit> {
    override fun invoke() {
        EventService.recordEvent("Tapped on map")
    }
}
