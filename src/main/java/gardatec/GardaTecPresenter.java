/*
 * Loads the user's referral link and lets the screen copy or share it. load() takes the code from
 * SessionManager. When that is empty, it fetches the user profile through an RxJava Single, saves
 * the code back with setPromoCode and then moves on to the Retrofit referral request. That request
 * sets referralLink, which copyReferralCode and shareReferral both read, so both depend on a
 * finished load. Both pending requests are held in userCall and referralCall, and onStop releases
 * them.
 */
package gardatec;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.api.service.ReferralService;
import app.context.ShareIntentFactory;
import app.order.session.SessionManager;
import app.password.validation.DisposableUtils2;
import app.password.validation.DisposableUtils;
import app.password.validation.StringUtils;
import app.user.UserRepository;

import io.reactivex.rxjava3.disposables.Disposable;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.referrals.ReferralResponse;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;
import com.qualafen.pelteria.receivers.ShareCodeBroadcastReceiver;

import error.ErrorMessageResolver;

import allalor.BasePresenter;

import tracking2.AnalyticsTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drives the referral settings screen. The screen calls it through GardaTecView, and it
 * pushes results back through ReferralShareView.
 */
public class GardaTecPresenter extends BasePresenter implements GardaTecView {

  private final ReferralShareView view;
  private final Context context;
  private final UserRepository userRepository;
  private final AnalyticsTracker analytics;
  private final ClipboardManager clipboard;
  private final SessionManager session;
  private final ShareIntentFactory shareBuilder;
  private final ReferralService referralApi;
  private final Resources resources;
  /**
   * Set in load() from the session, or overwritten by a successful profile fetch. It is sent with
   * the copy analytics event and the share extras.
   */
  private String referralCode;
  /**
   * Stays unset until a referral response succeeds. copyReferralCode puts this link, not the code,
   * on the clipboard.
   */
  private String referralLink;
  private Disposable userCall;
  /**
   * The Retrofit call from the latest referral request. onStop passes it to cancelIfActive.
   */
  private Call referralCall;

  public GardaTecPresenter(ReferralShareView view, Context context,
      UserRepository userRepository, ReferralService referralApi,
      AnalyticsTracker analytics, ErrorMessageResolver errorMessageResolver, SessionManager session,
      ClipboardManager clipboard, Resources resources,
      ShareIntentFactory shareBuilder) {
    // BasePresenter receives the ErrorMessageResolver. This class keeps no copy of it and reports
    // failures through the inherited showErrorFor.
    super(view, errorMessageResolver, resources);
    this.view = view;
    this.context = context;
    this.userRepository = userRepository;
    this.analytics = analytics;
    this.session = session;
    this.clipboard = clipboard;
    this.resources = resources;
    this.referralApi = referralApi;
    this.shareBuilder = shareBuilder;
  }

  @Override
  public void load() {
    view.showTitle(R.string.referrals);
    analytics.trackScreen(resources.getString(R.string.analytics_screen_referrals_settings));

    referralCode = session.getDefaultName();

    // use the stored code, otherwise fetch it from the user profile
    if (!StringUtils.isEmpty(referralCode)) {
      requestReferralCode(referralCode);
    } else {
      loadUserReferralCode();
    }
  }

  @Override
  public void onStop() {
    DisposableUtils2.closeQuietly(userCall);
    DisposableUtils.cancelIfActive(referralCall);
  }

  @Override
  public void close() {
    view.finish();
  }

  @Override
  public void onBackPressed() {
    view.finish();
  }

  @Override
  public void copyReferralCode() {
    // Before a referral response has supplied a link this is empty, so the user gets the
    // problem_with_code error instead of an empty clip.
    if (!StringUtils.isEmpty(referralLink)) {
      ClipData clip =
          ClipData.newPlainText(resources.getString(R.string.pelteria_referral_code), referralLink);
      clipboard.setPrimaryClip(clip);
      view.showCopied();

      analytics.broadcastScreenEvent("Referral", "CodeCopied", referralCode);
    } else {
      view.showError(resources.getString(R.string.problem_with_code));
    }
  }

  @Override
  public void shareReferral() {
    final Intent shareIntent = new Intent(context, ShareCodeBroadcastReceiver.class);
    shareIntent.putExtra("referral_code", referralCode);
    shareIntent.putExtra("referral_link", referralLink);

    // The message format receives the link as its first argument and the code as its second. The
    // chooser is given shareIntent, which is aimed at ShareCodeBroadcastReceiver.
    Intent sendIntent = shareBuilder.createChooserIntent
        (resources.getString(R.string.referrals_share_message, referralLink, referralCode),
            resources.getString(R.string.referrals_email_subject), shareIntent);
    view.startShareIntent(sendIntent);
  }

  private void loadUserReferralCode() {
    showProgress();
    // Any earlier profile subscription is passed to closeQuietly before the field is overwritten,
    // so its reference is not lost while it may still be running.
    DisposableUtils2.closeQuietly(userCall);

    userCall = userRepository.fetchUser().subscribeWith(new DisposableSingleObserver<RestUserResponse>() {
      @Override
      public void onSuccess(RestUserResponse userResponse) {
        referralCode = userResponse.getReferralCode();
        // On a non-empty code, progress stays visible. requestReferralCode shows it again and
        // hides it only when the referral call finishes.
        if (!StringUtils.isEmpty(referralCode)) {
          session.setPromoCode(referralCode);
          requestReferralCode(referralCode);
        } else {
          hideProgress();
          view.showError(resources.getString(R.string.problem_with_code));
        }
      }

      @Override
      public void onError(Throwable throwable) {
        hideProgress();
        showErrorFor(throwable, true);
      }
    });
  }

  private void requestReferralCode(String referralCode) {
    showProgress();
    referralCall = referralApi.fetchReferral(referralCode, new Callback<BaseApiResponse<ReferralResponse>>() {
      @Override
      public void onFailure(Call<BaseApiResponse<ReferralResponse>> call,
          Throwable t) {
        hideProgress();

        // Retrofit also routes a cancelled call here, for example after onStop. In that case only
        // the progress is hidden and no error is shown.
        if (!call.isCanceled()) {
          showErrorFor(t, true);
        }
      }

      @Override public void onResponse(
          Call<BaseApiResponse<ReferralResponse>> call,
          Response<BaseApiResponse<ReferralResponse>> response) {
        // A non-success status or a null body shows problem_with_code. Network failures go to
        // onFailure above instead.
        if (!response.isSuccessful() || response.body() == null) {
          hideProgress();
          view.showError(resources.getString(R.string.problem_with_code));
          return;
        }
        referralLink = response.body().getData().getUser().getReferralLink();
        // The view receives the link, not the code, and progress is hidden only after the link is
        // shown.
        view.showReferralCode(referralLink);
        hideProgress();
      }
    });
  }
}
