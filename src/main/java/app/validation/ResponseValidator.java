/*
 * Judges API responses by their validate() result and reports invalid ones to RemoteLogger as an
 * unexpected_json warning.
 */
package app.validation;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import app.logging.RemoteLogger;
import app.common.pair.AnalyticsEvent;
import app.password.validation.CollectionUtils;

public class ResponseValidator {

    private final RemoteLogger logger;

    public ResponseValidator(RemoteLogger logger) {
        this.logger = logger;
    }

    private void logInvalidResponse(AbsApiResponse response) {
        String message = String.format("%s has invalid params", response.getResponseType());
        logger.logWarn("unexpected_json", new Throwable(message),
                new AnalyticsEvent("class_name", message),
                new AnalyticsEvent("invalid_json", response.validate()));
    }

    /**
     * A null response, or one whose validate() result CollectionUtils treats as empty, counts as
     * valid and logs nothing. Otherwise the warning is logged before true is returned.
     */
    public boolean isInvalid(AbsApiResponse response) {
        boolean invalid = (response != null && !CollectionUtils.isEmpty(response.validate()));
        if (invalid) {
            logInvalidResponse(response);
        }
        return invalid;
    }
}
