/*
 * Actions the location screen's view forwards to its presenter, plus start, close and listener
 * cleanup.
 */
package app.location;

import allalor.BaseView;

public interface LocationPresenter extends BaseView {

    void onLocationClick(long rowId);

    void onAddClick();

    void start();

    void toggleEditing();

    void removeLocation(long rowId);

    void onLocationEdit(long rowId);

    void close();

    void unregister();

}
