package rewardsinfo;

/**
 * Presenter of the rewards explainer. The screen shows fixed text only, so there is nothing to load;
 * a close request (button or Back) always ends the screen.
 */
public class PopupRewardsInfoPresenterImpl implements PopupRewardsInfoPresenter {

    private final PopupRewardsInfoView view;

    public PopupRewardsInfoPresenterImpl(PopupRewardsInfoView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Static content: nothing to fetch or bind.
    }

    @Override
    public void onCloseRequested() {
        view.close();
    }
}
