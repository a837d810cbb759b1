/*
 * Binds option rows as TextViews inflated from item_option_item, setting each row's text to its
 * OptionItem's title; the position argument is not used.
 */
package optiontext;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.BaseItemAdapter;

import app.order.model.OptionItem;

import com.qualafen.pelteria.R;

public class TextOptionAdapter extends BaseItemAdapter<OptionItem, TextView> {

    public TextOptionAdapter(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bind(final TextView view, final OptionItem optionItem, int position) {
        view.setText(optionItem.getTitle());
    }

    @Override
    protected TextView createView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, inflate returns the layout root itself, so that root must be a
        // TextView or the cast throws.
        return (TextView) inflater.inflate(R.layout.item_option_item, parent, false);
    }

}
