package missinglocation;

import com.qualafen.pelteria.ui.search.view.missing_location.MissingLocationLayout;

/** Called once per "missing location" row, when its holder is created, to wire the row. */
public interface MissingLocationListener {
    void attach(MissingLocationLayout layout);
}
