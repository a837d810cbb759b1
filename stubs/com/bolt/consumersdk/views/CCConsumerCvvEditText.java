// Stand-in for the Bolt consumer SDK's CVV field: valid for 3 or 4 digits; copies them into a
// CCConsumerCardInfo.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;

public class CCConsumerCvvEditText extends CCConsumerEditText {
  public CCConsumerCvvEditText(Context context) {
    this(context, null);
  }

  public CCConsumerCvvEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
  }

  public void setCvvTextChangeListener(CCConsumerTextChangeListener listener) {
    setChangeListener(listener);
  }

  public boolean isCvvCodeValid() {
    String cvv = digits();
    return cvv.length() == 3 || cvv.length() == 4;
  }

  public void setCvvCodeOnCardInfo(CCConsumerCardInfo cardInfo) {
    cardInfo.setCvv(digits());
  }
}
