/*
 * Turns a DispatchHandler into a Handler2 by returning the same object.
 */
package dispatch;

public class DispatchAdapter {
    Handler2 adapt(DispatchHandler handler) {
        return handler;
    }
}
