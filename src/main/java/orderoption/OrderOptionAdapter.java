/*
 * Inflates item_order_option rows as OrderOptionView and binds each OrderOption by handing it to
 * the view's bindOption; the position argument is not used.
 */
package orderoption;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import adapter.BaseItemAdapter;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.order_options.OrderOptionView;

import orderitems.OrderOption;

public class OrderOptionAdapter extends BaseItemAdapter<OrderOption, OrderOptionView> {

    public OrderOptionAdapter(ViewGroup parent){
        super(parent);
    }

    @Override
    protected void bind(OrderOptionView view, OrderOption item, int position) {
        view.bindOption(item);
    }

    @Override
    protected OrderOptionView createView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, inflate returns the layout root itself, so that root must be an
        // OrderOptionView or the cast throws.
        return (OrderOptionView) inflater.inflate(R.layout.item_order_option, parent, false);
    }
}
