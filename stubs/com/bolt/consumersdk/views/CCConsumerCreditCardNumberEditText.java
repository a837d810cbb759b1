// Stand-in for the Bolt consumer SDK's card number field: valid for 12 to 19 digits passing the Luhn
// check; copies the digits into a CCConsumerCardInfo.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;

public class CCConsumerCreditCardNumberEditText extends CCConsumerEditText {
  public CCConsumerCreditCardNumberEditText(Context context) {
    this(context, null);
  }

  public CCConsumerCreditCardNumberEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_NUMBER);
  }

  public void setCreditCardTextChangeListener(CCConsumerTextChangeListener listener) {
    setChangeListener(listener);
  }

  public boolean isCardNumberValid() {
    String number = digits();
    if (number.length() < 12 || number.length() > 19) return false;
    int sum = 0;
    for (int i = 0; i < number.length(); i++) {
      int d = number.charAt(number.length() - 1 - i) - '0';
      if (i % 2 == 1) {
        d *= 2;
        if (d > 9) d -= 9;
      }
      sum += d;
    }
    return sum % 10 == 0;
  }

  public void setCardNumberOnCardInfo(CCConsumerCardInfo cardInfo) {
    cardInfo.setCardNumber(digits());
  }
}
