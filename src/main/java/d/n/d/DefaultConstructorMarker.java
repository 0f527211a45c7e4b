package d.n.d;

/**
 * Marks the constructors that take a default-argument mask; it is only ever passed as null.
 */
public final class DefaultConstructorMarker {
    /**
     * Private, so no instance can exist outside this class.
     */
    private DefaultConstructorMarker() {
    }
}
