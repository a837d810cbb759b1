/*
 * Reports the state of a redemption job by status string and request id; validate adds a message
 * only when StringUtils.isEmpty reports the request id.
 */
package com.qualafen.pelteria.data.api.model.rest.response.rewards;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import app.password.validation.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class RedemptionJobResponse extends AbsApiResponse {

    /**
     * The three status values; compare getStatus against them with equals, since they are strings.
     */
    public static final String JOB_SUCCEDED = "success";
    public static final String JOB_FAILED = "failed";
    public static final String JOB_PROCESSING = "processing";

    /**
     * Source-only marker with no members; it marks status as holding one of these values but is
     * dropped by the compiler and enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface JobStatus {}

    @JobStatus
    private String status;

    private String requestId;

    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();

        if (StringUtils.isEmpty(requestId)) {
            invalidParams.add("requestId is null or empty");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return RedemptionJobResponse.class.getCanonicalName();
    }

    public String getStatus() {
        return status;
    }
}
