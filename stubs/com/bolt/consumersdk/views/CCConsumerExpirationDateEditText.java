// Stand-in for the Bolt consumer SDK's expiration date field (MM/YY): valid for a month 01-12 not
// before the current one; copies the date as MMYY into a CCConsumerCardInfo.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;

import java.util.Calendar;

public class CCConsumerExpirationDateEditText extends CCConsumerEditText {
  public CCConsumerExpirationDateEditText(Context context) {
    this(context, null);
  }

  public CCConsumerExpirationDateEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
  }

  public void setExpirationDateTextChangeListener(CCConsumerTextChangeListener listener) {
    setChangeListener(listener);
  }

  public boolean isExpirationDateValid() {
    String date = digits();
    if (date.length() != 4) return false;
    int month = Integer.parseInt(date.substring(0, 2));
    int year = 2000 + Integer.parseInt(date.substring(2));
    if (month < 1 || month > 12) return false;
    Calendar now = Calendar.getInstance();
    int thisYear = now.get(Calendar.YEAR);
    return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
  }

  public void setExpirationDateOnCardInfo(CCConsumerCardInfo cardInfo) {
    cardInfo.setExpirationDate(digits());
  }
}
