/*
 * Describes one feedback request: its id, the subject being reviewed, the review options to choose
 * from and a rating range kept in ratingMin and ratingMax, which have no getters here.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get;

import java.util.List;

public class FeedbackRequestResponse {
    private String id;
    private int ratingMax;
    private int ratingMin;
    private SubjectResponse subject;
    private List<ReviewOptionResponse> reviewOptions;

    public String getId() {
        return id;
    }

    public List<ReviewOptionResponse> getReviewOptions() {
        return reviewOptions;
    }

    public SubjectResponse getSubject() {
        return subject;
    }
}
