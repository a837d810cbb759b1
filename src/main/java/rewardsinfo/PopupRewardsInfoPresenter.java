package rewardsinfo;

/**
 * Presenter of PopupRewardsInfoActivity; it ends the screen through PopupRewardsInfoView.close().
 */
public interface PopupRewardsInfoPresenter {

    void init();

    /** The close button or Back was pressed. */
    void onCloseRequested();
}
