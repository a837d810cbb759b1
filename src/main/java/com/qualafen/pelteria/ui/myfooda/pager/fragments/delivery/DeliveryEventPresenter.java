package com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery;

import android.os.Bundle;

/**
 * Drives the delivery event page: reads its arguments, starts loading, and handles the "order my
 * next meal" card.
 */
public interface DeliveryEventPresenter {

    void init(Bundle arguments);

    void start();

    void onOrderMyNextMealClick();
}
