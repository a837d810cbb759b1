/*
 * Text banner that shows a verification message with a tappable link span and hides itself when
 * told to. The presenter drives it through the BannerView calls, showBannerText and hideBanner.
 * The presenter is supplied by inject, which builds a subcomponent, fills the presenter field,
 * then starts the presenter. reload and detachment pass on to the same presenter, so inject must
 * run before either of them.
 */
package com.qualafen.pelteria.ui.verification;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualafen.pelteria.R;

import ui.banner.presenters.BannerPresenter;
import ui.banner.presenters.BannerView;
import spans.SecondaryLinkSpan;

public class VerificationTextView extends AppCompatTextView
    implements BannerView {

  /**
   * Filled by VerificationTextViewInjector through the subcomponent in inject. It is null before
   * that.
   */
  BannerPresenter presenter;

  public VerificationTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void showBannerText(final SpannableString span,
                             final int start,
                             final int end) {
    // Tapping the link stops the presenter.
    SecondaryLinkSpan linkSpan = new SecondaryLinkSpan(getContext()) {
      @Override
      public void onClick(final View view) {
        VerificationTextView.this.presenter.stop();
      }
    };

    // start and end are character offsets into span. The EXCLUSIVE_EXCLUSIVE flag keeps text
    // inserted at either edge out of the link.
    span.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    setText(span);
    // A TextView gives clickable spans their taps only with a LinkMovementMethod. Without this,
    // the link span never receives onClick.
    setMovementMethod(LinkMovementMethod.getInstance());
    setVisibility(VISIBLE);
  }

  /**
   * The order matters: the presenter field is set by the injection, so start has to come after it.
   */
  public void inject(VerificationTextViewSubcomponent.Builder subcomponentBuilder) {
    subcomponentBuilder.create(this).inject(this);
    presenter.start();
  }

  @Override
  public void hideBanner() {
    setVisibility(GONE);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Horizontal padding uses the large spacing and vertical padding uses the small spacing.
    // These, the background, the text colour and the line spacing are applied after inflation, so
    // they replace values set in XML.
    int padding = getResources().getDimensionPixelSize(R.dimen.spacing_large);
    int paddingVertical = getResources().getDimensionPixelSize(R.dimen.spacing_small);
    setPadding(padding, paddingVertical, padding, paddingVertical);
    setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.account_verification_rounded_rectangle));
    setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.pelteria_standard_red));
    setLineSpacing(0, 1.2f);
  }

  public void reload() {
    presenter.refresh();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The presenter hears of the detach before the view finishes its own detach.
    presenter.onDetachedFromWindow();
    super.onDetachedFromWindow();
  }
}
