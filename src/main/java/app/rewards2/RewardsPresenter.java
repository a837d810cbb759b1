/*
 * Loads the user's reward points and redeems rewards, reporting each to its own set of listeners.
 * loadPoints either fetches points from RewardsApiClient or replays the copy held in
 * ResponseCache. A successful fetch updates that cache, which getPoints, getCurrentPoints and
 * getNextLevelPoints all read. redeemReward sends the request and, once it is accepted, hands the
 * uuid to RedemptionPoller. This presenter is that poller's PollListener and forwards its results
 * to rewards listeners, so a redemption goes from started to either finished or error.
 */
package app.rewards2;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.PointsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.RedemptionLevelResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.RewardRedemptionResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.common.pair.AnalyticsEvent;

import app.analytics2.EcommerceAnalytics;
import app.api.service.RewardsApiClient;
import app.cache.ResponseCache;
import app.logging.RemoteLogger;
import app.password.validation.CollectionUtils;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class RewardsPresenter implements RedemptionPoller.PollListener {
    private final RedemptionPoller redemptionPoller;
    private final RewardsApiClient rewardsApi;
    private final ResponseCache cache;
    private final RemoteLogger remoteLogger;
    private final Set<PointsListener> pointsListeners = new HashSet<>();
    private final Set<RewardsListener> rewardsListeners = new HashSet<>();
    private final EcommerceAnalytics ecommerceAnalytics;
    /**
     * True while a points request is in flight and cleared in both callbacks; loadPoints checks it
     * so overlapping loads start only one request, whose result reaches all points listeners.
     */
    private boolean fetching;

    public RewardsPresenter(final RewardsApiClient rewardsApi,
                            final RedemptionPoller redemptionPoller,
                            final ResponseCache cache,
                            final RemoteLogger remoteLogger,
                            final EcommerceAnalytics ecommerceAnalytics
    ) {
        this.rewardsApi = rewardsApi;
        this.redemptionPoller = redemptionPoller;
        this.cache = cache;
        this.remoteLogger = remoteLogger;
        this.ecommerceAnalytics = ecommerceAnalytics;
        // Registering here routes every job result from this poller to this presenter's rewards
        // listeners.
        this.redemptionPoller.addListener(this);
    }

    private void fetchPoints() {
        fetching = true;
        rewardsApi.fetchPoints(new Callback<BaseApiResponse<PointsResponse>>() {
            @Override
            public void onFailure(Call<BaseApiResponse<PointsResponse>> call, Throwable t) {
                fetching = false;
                notifyPointsError(t, call.isCanceled());
                if (!call.isCanceled()) {
                    remoteLogger.logError("claim_rewards_failure", t, new AnalyticsEvent("reason", "fetch_rewards_fail"));
                }
            }

            @Override
            public void onResponse(Call<BaseApiResponse<PointsResponse>> call, Response<BaseApiResponse<PointsResponse>> responseWrapper) {
                fetching = false;
                // An HTTP error status or an empty body becomes an IllegalStateException with the
                // code, e.g. a 500 reply gives "Points request failed with HTTP 500". It is
                // reported as not cancelled and is always logged.
                if (!responseWrapper.isSuccessful() || responseWrapper.body() == null) {
                    Throwable t = new IllegalStateException("Points request failed with HTTP " + responseWrapper.code());
                    notifyPointsError(t, false);
                    remoteLogger.logError("claim_rewards_failure", t, new AnalyticsEvent("reason", "fetch_rewards_fail"));
                    return;
                }
                PointsResponse pointsResponse = responseWrapper.body().getData();
                // The cache is written before listeners run, so a listener calling getPoints
                // already sees the new response.
                cache.setPointsResponse(pointsResponse);
                notifyPointsLoaded(pointsResponse);
                ecommerceAnalytics.logEarnVirtualCurrency(pointsResponse.getPoints());
            }
        });
    }

    private void notifyRewardsError(Throwable t, boolean isCancellation) {
        for (RewardsListener rl : rewardsListeners) {
            rl.onRewardsError(t, isCancellation);
        }
    }

    private void notifyRewardsStarted() {
        for (RewardsListener rl : rewardsListeners) {
            if (rl != null) rl.onRewardsStarted();
        }
    }

    private void notifyRewardsFinished() {
        for (RewardsListener rl : rewardsListeners) {
            if (rl != null) rl.onRewardsFinished();
        }
    }

    private void notifyPointsError(Throwable t, boolean isCancellation) {
        for (PointsListener pp : pointsListeners) {
            if (pp != null) pp.onPointsError(t, isCancellation);
        }
    }

    private void notifyPointsLoaded(PointsResponse points) {
        for (PointsListener pl : pointsListeners) {
            if (pl != null) pl.onPointsLoaded(points);
        }
    }

    public void addPointsListener(PointsListener listener) {
        pointsListeners.add(listener);
    }

    public void addRewardsListener(RewardsListener listener) {
        rewardsListeners.add(listener);
    }

    public PointsResponse getPoints() {
        return cache.getPointsResponse();
    }

    /**
     * Levels are scanned in list order and the first one above the balance wins, so this is the
     * next level only when the list is sorted ascending. With levels 100, 250 and 500 and a
     * balance of 180 it returns 250. With 500 or more, or with no cached response or levels, it
     * returns 0.
     */
    public int getNextLevelPoints() {
        PointsResponse pointsResponse = getPoints();
        List<RedemptionLevelResponse> levels = pointsResponse != null ? pointsResponse.getRedemptionLevels() : null;

        if (!CollectionUtils.isEmpty(levels)) {
            int currentPoints = getCurrentPoints();

            // First level above the current balance.
            for (RedemptionLevelResponse level : levels) {
                if (level.getPoints() > currentPoints) {
                    return level.getPoints();
                }
            }
        }

        return 0;
    }

    public void loadPoints(boolean force) {
        // As in CartManager.refresh, a request is made when force is true or isCacheValid reports
        // true for the points entry; otherwise the cached response is sent to listeners at once.
        if (force || cache.isCacheValid("POINTS_CACHE_NAME")) {
            // While a fetch is running a further load does nothing; its listeners still hear from
            // the running fetch.
            if (!fetching) {
                fetchPoints();
            }
        } else {
            notifyPointsLoaded(cache.getPointsResponse());
        }
    }

    public int getCurrentPoints() {
        PointsResponse pointsResponse = getPoints();
        return pointsResponse != null ? pointsResponse.getPoints() : 0;
    }

    /**
     * Rewards listeners get onRewardsStarted before the request is sent. A successful reply only
     * starts polling, and onRewardsFinished comes later through onSuccess.
     */
    public void redeemReward(final long couponId, final String uuid) {
        notifyRewardsStarted();

        rewardsApi.redeemReward(couponId, uuid, new Callback<BaseApiResponse<RewardRedemptionResponse>>() {
            @Override
            public void onFailure(Call<BaseApiResponse<RewardRedemptionResponse>> call, Throwable t) {
                notifyRewardsError(t, call.isCanceled());
                if (!call.isCanceled()) {
                    remoteLogger.logError("claim_rewards_failure", t, new AnalyticsEvent("reason", "rewards_redeem_failed"));
                }
            }

            @Override
            public void onResponse(Call<BaseApiResponse<RewardRedemptionResponse>> call, Response<BaseApiResponse<RewardRedemptionResponse>> responseWrapper) {
                // A non-2xx reply ends the flow here with an error that is not marked as
                // cancelled; the poller is never started, so no finish follows.
                if (!responseWrapper.isSuccessful()) {
                    Throwable t = new IllegalStateException("Redeem request failed with HTTP " + responseWrapper.code());
                    notifyRewardsError(t, false);
                    remoteLogger.logError("claim_rewards_failure", t, new AnalyticsEvent("reason", "rewards_redeem_failed"));
                    return;
                }
                // The uuid sent with the redeem request is the job id the poller then checks.
                redemptionPoller.startPolling(uuid);
                ecommerceAnalytics.logSpendVirtualCurrency(couponId);
            }
        });
    }

    public void removePointsListener(PointsListener listener) {
        pointsListeners.remove(listener);
    }

    public void removeRewardsListener(RewardsListener listener) {
        rewardsListeners.remove(listener);
    }

    @Override
    public void onSuccess(String jobId) {
        notifyRewardsFinished();
    }

    @Override
    public void onError(Throwable t, boolean isCancellation, boolean hasTimedOut) {
        notifyRewardsError(t, isCancellation);
    }

    public interface PointsListener {
        void onPointsLoaded(PointsResponse points);

        void onPointsError(Throwable t, boolean isCancellation);
    }

    public interface RewardsListener {
        void onRewardsStarted();

        void onRewardsError(Throwable t, boolean isCancellation);

        void onRewardsFinished();
    }
}
