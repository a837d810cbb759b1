/*
 * Validates a phone number, sends it through UserRepository.updatePhoneNumber and reports the
 * outcome to the JoinView, two rewards presenters and the analytics tracker. submitPhone starts
 * the request and adds its subscription to a shared CompositeDisposable. clear disposes whatever
 * is still pending, so a result arriving after clear reaches neither the view nor the presenters.
 * Screen tracking and closing are single calls forwarded to the tracker and the view.
 */
package app.join;

import android.content.res.Resources;

import app.rewards.presenter.RewardsPresenter;
import app.user.UserRepository;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;
import error.ErrorMessageResolver;
import app.password.validation.PhoneValidator;
import app.password.validation.StringUtils;
import tracking2.AnalyticsTracker;

public class JoinPresenterImpl implements JoinPresenter {

    private final JoinView view;
    private final RewardsPresenter rewardsPresenter;
    private final UserRepository userRepository;
    private final app.rewards2.RewardsPresenter rewards;
    private final ErrorMessageResolver errorMapper;
    private final AnalyticsTracker tracker;
    private final Resources resources;
    /**
     * clear empties and disposes this container but leaves it usable, so a later submitPhone can
     * still add new requests.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public JoinPresenterImpl(JoinView view,
                             RewardsPresenter controller,
                             UserRepository userRepository,
                             app.rewards2.RewardsPresenter rewards,
                             ErrorMessageResolver errorMapper,
                             AnalyticsTracker tracker,
                             Resources resources) {
        this.view = view;
        this.rewardsPresenter = controller;
        this.userRepository = userRepository;
        this.rewards = rewards;
        this.errorMapper = errorMapper;
        this.tracker = tracker;
        this.resources = resources;
    }

    @Override
    public void clear() {
        disposables.clear();
    }

    @Override
    public void onClose() {
        view.close();
    }

    @Override
    public void submitPhone(String phone) {
        // The format check runs before the emptiness check, so the empty-phone message appears
        // only for input that PhoneValidator accepts. Either failure shows a message and sends no
        // request.
        if (!PhoneValidator.isValidPhoneNumber(phone)) {
            view.showError(resources.getString(R.string.error_invalid_phone));
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            view.showError(resources.getString(R.string.error_empty_phone));
            return;
        }

        // onErrorRetry is called on the rewards presenter before the request starts, whatever the
        // outcome turns out to be.
        rewardsPresenter.onErrorRetry();
        // observeOn moves the callbacks to the Android main thread so they can touch the view.
        // Adding the observer to disposables is what lets clear cancel it.
        disposables.add(userRepository
                .updatePhoneNumber(phone)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<RestUserResponse>() {
                    @Override
                    public void onSuccess(RestUserResponse response) {
                        // On success the points reload with true, the dialog is dismissed and
                        // verification is requested; only after that does the view close and the
                        // enrollment event get broadcast.
                        rewards.loadPoints(true);

                        rewardsPresenter.onDialogDismissed();
                        rewardsPresenter.onVerificationRequested();

                        view.close();
                        tracker.broadcastScreenEvent("Rewards", "Enrollment", "Popup");
                    }

                    @Override
                    public void onError(Throwable error) {
                        // ErrorMessageResolver turns the error into the message shown. The view is
                        // not closed here, but the dialog is dismissed just as on success.
                        view.showError(errorMapper.toUserMessage(error));
                        rewardsPresenter.onDialogDismissed();
                    }
                }));
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen(resources.getString(R.string.analytics_screen_join_rewards));
    }
}
