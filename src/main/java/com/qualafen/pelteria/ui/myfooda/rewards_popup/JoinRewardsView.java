package com.qualafen.pelteria.ui.myfooda.rewards_popup;

/**
 * What the join-rewards presenter asks of its dialog.
 */
public interface JoinRewardsView {

    void close();
}
