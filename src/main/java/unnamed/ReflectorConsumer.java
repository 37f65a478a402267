/*
 * The library-internal node role EventForwardingNode plays: it is handed each event (a focus-event
 * style state) as it arrives.
 */
package unnamed;

public interface ReflectorConsumer {
    void onEvent(Reflector reflector);
}
