/*
 * Watches a server-side redemption job until it succeeds, fails or runs out of time, and reports
 * the outcome to every registered PollListener. startPolling records the start time and makes the
 * first request. Each still-pending response schedules one more request a second later on the
 * Timer, so requests run one after another and never overlap. The start time is a single field, so
 * starting another job resets the timeout for any chain already running.
 */
package app.rewards2;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.rewards.RedemptionJobResponse;
import com.qualafen.pelteria.data.api.model.rest.response.rewards.RedemptionJobResponseWrapper;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

import app.common.pair.AnalyticsEvent;

import app.api.service.RewardsApiClient;
import app.logging.RemoteLogger;
import app.password.validation.StringUtils;
import app.validation.ResponseValidator;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class RedemptionPoller {
    private final HashSet<PollListener> listeners = new HashSet<>();
    private final RewardsApiClient rewardsApi;
    private final ResponseValidator responseValidator;
    private final Timer timer;
    private final RemoteLogger remoteLogger;
    /**
     * Wall-clock start in milliseconds, shared by every request in a polling chain and read by
     * hasTimedOut.
     */
    private long pollStartTime;

    public RedemptionPoller(final RewardsApiClient rewardsApi,
                            final ResponseValidator responseValidator,
                            final Timer timer,
                            final RemoteLogger remoteLogger
    ) {
        this.rewardsApi = rewardsApi;
        this.responseValidator = responseValidator;
        this.timer = timer;
        this.remoteLogger = remoteLogger;
    }

    /**
     * Each rescheduling needs a new TimerTask, because Timer rejects a task instance that has
     * already been scheduled.
     */
    private TimerTask newPollTask(final String jobId) {
        return new TimerTask() {
            @Override
            public void run() {
                pollRedemptionJob(jobId);
            }
        };
    }

    // Polling gives up once more than 10 seconds have passed since it started.
    private boolean hasTimedOut() {
        // Integer division truncates: 10,999 ms gives 10, which is not over the limit, so polling
        // first counts as timed out at 11,000 ms.
        return ((System.currentTimeMillis() - pollStartTime) / 1000) > 10;
    }

    private void notifyErrors(Throwable t, boolean isCancellation) {
        for (PollListener pl : listeners) {
            // hasTimedOut is true only when polling ended because the time limit passed.
            pl.onError(t, isCancellation, t instanceof TimeoutException);
        }
    }

    private void notifySuccess(String jobId) {
        for (PollListener pl : listeners) {
            pl.onSuccess(jobId);
        }
    }

    /**
     * Every outcome either ends the chain by notifying listeners or schedules the next request; no
     * branch does both.
     */
    private void pollRedemptionJob(final String job) {
        rewardsApi.fetchRedemptionJob(job, new Callback<BaseApiResponse<RedemptionJobResponseWrapper>>() {
            @Override
            public void onFailure(Call<BaseApiResponse<RedemptionJobResponseWrapper>> call, Throwable t) {
                // Failures are reported whether or not the call was cancelled, but only failures
                // that were not cancelled are logged.
                notifyErrors(t, call.isCanceled());
                if (!call.isCanceled()) {
                    remoteLogger.logError("claim_rewards_failure", t, new AnalyticsEvent("reason", "rewards_poll_failed"));
                }
            }

            @Override
            public void onResponse(Call<BaseApiResponse<RedemptionJobResponseWrapper>> call, Response<BaseApiResponse<RedemptionJobResponseWrapper>> responseWrapper) {
                if (responseWrapper.body() == null) {
                    // A missing body ends polling with an error that is not a timeout; nothing is
                    // rescheduled.
                    notifyErrors(new Throwable("redemption job poll returned no body"), call.isCanceled());
                    return;
                }
                RedemptionJobResponse response = responseWrapper.body().getData().getRedemptionJob();
                responseValidator.isInvalid(response);

                String status = responseWrapper.body().getData().getRedemptionJob().getStatus();
                // Statuses are checked in this order: success, failed, then the time limit. A
                // pending status that arrives after the limit therefore ends as a
                // TimeoutException, and a success arriving late still counts as success.
                if (!StringUtils.isEmpty(status) && status.equals("success")) {
                    notifySuccess(job);
                } else if (!StringUtils.isEmpty(status) && status.equals("failed")) {
                    notifyErrors(new Throwable("redemption job failed"), call.isCanceled());
                } else if (hasTimedOut()) {
                    notifyErrors(new TimeoutException("polling time exceeded"), call.isCanceled());
                } else {
                    // Still pending: poll again in a second.
                    timer.schedule(newPollTask(job), 1000);
                }

            }
        });
    }

    /**
     * pollStartTime is set before the first request so that hasTimedOut measures from now.
     */
    public void startPolling(final String job) {
        this.pollStartTime = System.currentTimeMillis();
        pollRedemptionJob(job);
    }

    public void addListener(PollListener pollListener) {
        listeners.add(pollListener);
    }

    public interface PollListener {
        void onSuccess(String id);

        void onError(Throwable t, boolean isCancellation, boolean hasTimedOut);
    }
}
