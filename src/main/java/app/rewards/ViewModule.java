/*
 * Binds ItemEventRouter to ItemEventHandler by returning the same router, typed as the interface.
 */
package app.rewards;

public class ViewModule {
    ItemEventHandler bind(ItemEventRouter presenter) {
        return presenter;
    }
}
