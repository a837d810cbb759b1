package rewardsinfo;

/**
 * What the rewards-info presenter asks of PopupRewardsInfoActivity.
 */
public interface PopupRewardsInfoView {

    void close();
}
