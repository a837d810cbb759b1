/*
 * Turns a subsidy server response into a Subsidy model, then a Subsidy into HighlightedText for
 * display. toModel picks fields from the response's rule and messages, builds the title from a
 * string resource, serializes QR info to JSON with Gson and derives the last constructor flag from
 * the rule and membership states. toDisplay picks one of two shapes by whether a payment request
 * exists and bolds the first date in the note.
 */
package subsidy2;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import app.password.validation.StringUtils;
import app.popup.Subsidy;

import com.google.gson.Gson;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.subsidy.MessagesResponse;
import com.qualafen.pelteria.data.api.model.rest.response.subsidy.RuleResponse;
import com.qualafen.pelteria.data.api.model.rest.response.subsidy.SubsidyResponse;

import timber.log.Timber;

import app.highlight.HighlightedText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubsidyMapper {

  /**
   * Matches 1–2 digits, slash, 1–2 digits, slash, 2–4 digits; with no word boundaries it can also
   * match inside a longer run of digits.
   */
  private static final Pattern DATE_PATTERN = Pattern.compile("\\d{1,2}\\/\\d{1,2}\\/\\d{2,4}");

  private final Resources resources;
  private final Gson converter;

  public SubsidyMapper(Resources resources, Gson converter) {
    this.resources = resources;
    this.converter = converter;
  }

  /**
   * Returns null for empty text, the text with its first date moved to a new line and bolded, or
   * the plain text when there is no date or the rewrite fails.
   */
  private SpannableString highlightDates(String text) {
    if (StringUtils.isEmpty(text)) {
      return null;
    }
    Matcher matcher = DATE_PATTERN.matcher(text);

    if (matcher.find()) {
      try {
        // Put the date on its own line in place of the character before it, and make it bold
        String textToHighlight = StringUtils.joinArray(
            new String[]{
                text.substring(0, matcher.start() - 1),
                text.substring(matcher.start())
            }, "\n");
        // Dropping one character and adding one newline keeps the length, so the date keeps its
        // original offsets and matcher.start and end still mark it. A date at offset 0 makes
        // substring(0, -1) throw; the catch logs it and the plain text is returned.
        SpannableString spannableString = SpannableString.valueOf(textToHighlight);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(bss, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
      } catch (Exception e) {
        Timber.e(e);
      }
    }
    return SpannableString.valueOf(text);
  }

  /**
   * A state counts as inactive only when present and not exactly "active"; a missing rule or state
   * counts as active. E.g. rule state "paused" with no membership state gives true.
   */
  private boolean hasInactiveStatus(SubsidyResponse subsidyResponse) {
    String ruleState = subsidyResponse.getRule() == null ? null : subsidyResponse.getRule().getState();
    String membershipState = subsidyResponse.getMembershipState();
    return (ruleState != null && !ruleState.equals("active")) || (membershipState != null && !membershipState.equals("active"));
  }

  public Subsidy toModel(SubsidyResponse subsidyResponse) {
    if (subsidyResponse == null || subsidyResponse.getCode() == null) {
      return null;
    }
    RuleResponse rule = subsidyResponse.getRule();
    MessagesResponse messages = subsidyResponse.getMessages();
    Object paymentRequestData = subsidyResponse.getQrInfo();
    String membershipStatus = subsidyResponse.getMembershipState();
    String status = membershipStatus == null ? "active" : membershipStatus;
    // With messages but no rule, only code, account subsidy note, start and status are kept, QR
    // info is dropped and the last argument is false. If both are null, the else branch runs with
    // every message field null.
    if (rule == null && messages != null) {
      return new Subsidy(
          subsidyResponse.getCode(),
          null,
          null,
          null,
          messages.getAccountSubsidy(),
          null,
          messages.getStartOn(),
          status,
          false);
    } else {
      String title = rule != null && rule.getAccountName() != null ? resources.getString(R.string.scan_code_subsidy_from, rule.getAccountName()) : null;
      String details = messages == null ? null : messages.getCoverage();
      String detailsWarning = messages == null ? null : messages.getValidAt();
      String note = messages == null ? null : messages.getAccountSubsidy();
      String start = messages == null ? null : messages.getStartOn();
      return new Subsidy(
          subsidyResponse.getCode(),
          title,
          details,
          detailsWarning,
          note,
          paymentRequestData != null ? converter.toJson(paymentRequestData) : null,
          start,
          status,
          hasInactiveStatus(subsidyResponse));
    }
  }

  /**
   * Returns null for a null subsidy. Without a payment request, start and status take the places
   * of code and payment request.
   */
  public HighlightedText toDisplay(Subsidy subsidy) {
    if (subsidy == null) {
      return null;
    }
    // Locked subsidies show a fixed string instead of their title; a payment request is shown as
    // its QR code, with the subsidy's code, title, coverage and where it is valid.
    String title = subsidy.isLocked() ? resources.getString(R.string.locked_subsidy_code) : subsidy.getTitle();
    SpannableString note = highlightDates(subsidy.getNote());
    if (subsidy.getPaymentRequest() != null) {
      return new HighlightedText(subsidy.getCode(), title, subsidy.getDetails(), subsidy.getDetailsWarning(), subsidy.getPaymentRequest(), note,
          subsidy.isLocked());
    } else {
      return new HighlightedText(title, subsidy.getDetails(), subsidy.getDetailsWarning(), subsidy.getStart(), subsidy.getStatus(), note,
          subsidy.isLocked());
    }
  }
}
