/*
 * Input for setting whether a feedback request has been viewed, typed as UpdateFeedbackRequest!.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.popup_feedback;

public class UpdateFeedbackRequestRequest extends AbsGenerateMiriVanRequest {
    private String feedbackRequestId;

    private boolean viewed;

    public UpdateFeedbackRequestRequest(String feedbackRequestId, boolean viewed) {
        this.feedbackRequestId = feedbackRequestId;
        this.viewed = viewed;
    }

    @Override
    public String getResponseAlias() {
        // Uses the same hyphen stripping as the create side but with update prefixes, so create
        // and update aliases for one id stay distinct. For example, ab-1 gives updateResponse_ab1
        // here and updateInput_ab1 below.
        return String.format("updateResponse_%s", feedbackRequestId.replaceAll("-", ""));
    }

    @Override
    public String getTypeName() {
        return UPDATE_FEEDBACK_REQUEST;
    }

    @Override
    public String getInputAlias() {
        return String.format("updateInput_%s", feedbackRequestId.replaceAll("-", ""));
    }
}
