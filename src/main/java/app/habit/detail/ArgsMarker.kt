package app.habit.detail

/**
 * Marks the arguments constructor that copies a prepared map.
 */
class ArgsMarker
