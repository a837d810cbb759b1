/*
 * Reports a tapped row's position, which the presenter uses to index menuItems.
 */
package app.delivery.menu;

public interface ItemClickListener {
    void onItemClick(int position);
}
