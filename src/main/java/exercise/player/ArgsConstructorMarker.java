package exercise.player;

/** Marks the copying constructor of the generated navigation argument classes. */
public final class ArgsConstructorMarker {
}
