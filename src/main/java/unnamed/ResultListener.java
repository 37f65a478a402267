/*
 * Observer that receives a result from an EventSource together with a Callback.
 */
package unnamed;

public interface ResultListener extends Observer {
    void deliver(EventSource result, Callback callback);
}
