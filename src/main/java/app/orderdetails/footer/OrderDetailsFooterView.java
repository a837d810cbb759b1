/*
 * Display operations driven by the footer presenter: the order number, the phone row, the cancel
 * option and dialog, and a message with two clickable ranges.
 */
package app.orderdetails.footer;

import android.text.SpannableString;

public interface OrderDetailsFooterView {

    void showPhoneNumber(String phoneNumber);

    void setCancelOrderVisibility(int visibility);

    void showCancelOrderDialog();

    void showOrderNumber(String subtitle);

    /**
     * Both pairs are character offsets into the string, and each end is exclusive.
     */
    void setHighlightedText(SpannableString spannableString, int helpStart, int helpEnd, int supportStart, int supportEnd);

    void hidePhoneNumber();

}
