/*
 * Binds EvlaVelPresenterImpl as EvlaVelPresenter by returning the given instance unchanged.
 */
package evlavel;

public class EvlaVelModule {

    EvlaVelPresenter bindPresenter(EvlaVelPresenterImpl presenter) {
        return presenter;
    }
}
