/*
 * Input for creating a feedback response: the feedback request id, an integer rating, a list of
 * long review values and free-text comments. It is typed as CreateFeedbackResponse!.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.popup_feedback;

import java.util.List;

public class CreateFeedbackResponseRequest extends AbsGenerateMiriVanRequest {
    private final String feedbackRequestId;

    private final int rating;

    private final List<Long> reviews;

    private final String comments;

    public CreateFeedbackResponseRequest(String feedbackRequestId, int rating, List<Long> reviews, String comments) {
        this.feedbackRequestId = feedbackRequestId;
        this.rating = rating;
        this.reviews = reviews;
        this.comments = comments;
    }

    @Override
    public String getResponseAlias() {
        // Hyphens are stripped because GraphQL names allow only letters, digits and underscores,
        // so an id a1-b2 gives createResponse_a1b2. A null id makes replaceAll throw
        // NullPointerException.
        return String.format("createResponse_%s", feedbackRequestId.replaceAll("-", ""));
    }

    @Override
    public String getTypeName() {
        return CREATE_FEEDBACK_RESPONSE;
    }

    @Override
    public String getInputAlias() {
        return String.format("createInput_%s", feedbackRequestId.replaceAll("-", ""));
    }
}
