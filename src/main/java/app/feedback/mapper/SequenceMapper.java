package app.feedback.mapper;

import app.feedback.model.FeedbackItem;
import app.feedback.model.FeedbackItemsManager;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get.FeedbackRequestResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get.GetFeedbackResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get.ReviewOptionResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get.SubjectResponse;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;
import com.qualafen.pelteria.ui.popup_feedback.model.UiFeedbackFactorsItem;
import com.qualafen.pelteria.ui.popup_feedback.model.UiOverallExperienceItem;
import com.qualafen.pelteria.ui.popup_feedback.model.UiRateOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the fetched feedback requests into the sequence the feedback pager walks through. Each
 * request becomes a rating step (thumbs for an ordered item, overall experience otherwise); when
 * the request offers review options, a factors step with the same feedback id follows it and
 * takes the comment, otherwise the rating step takes it.
 */
public class SequenceMapper {

    private static final String SUBJECT_TYPE_ITEM = "ITEM";

    public SequenceMapper() {
    }

    /**
     * @return the sequence, or null when the response holds no feedback request
     */
    public FeedbackItemsManager map(GetFeedbackResponse response) {
        List<FeedbackRequestResponse> requests = response != null ? response.getFeedbackRequests() : null;
        if (requests == null || requests.isEmpty()) {
            return null;
        }
        List<FeedbackItem> items = new ArrayList<>();
        for (FeedbackRequestResponse request : requests) {
            List<UiReviewOption> positive = new ArrayList<>();
            List<UiReviewOption> negative = new ArrayList<>();
            if (request.getReviewOptions() != null) {
                for (ReviewOptionResponse option : request.getReviewOptions()) {
                    UiReviewOption uiOption = new UiReviewOption(option.getId(), option.getText(), option.getDisposition(), false);
                    if (UiFeedbackFactorsItem.POSITIVE_DISPOSITION.equals(option.getDisposition())) {
                        positive.add(uiOption);
                    } else if (UiFeedbackFactorsItem.NEGATIVE_DISPOSITION.equals(option.getDisposition())) {
                        negative.add(uiOption);
                    }
                }
            }
            boolean hasFactors = !positive.isEmpty() || !negative.isEmpty();
            SubjectResponse subject = request.getSubject();
            if (subject != null && SUBJECT_TYPE_ITEM.equalsIgnoreCase(subject.getType())) {
                items.add(new UiRateOrderItem(request.getId(), !hasFactors, subject.getId(), subject.getVendorName(), subject.getName()));
            } else {
                items.add(new UiOverallExperienceItem(request.getId(), !hasFactors));
            }
            if (hasFactors) {
                items.add(new UiFeedbackFactorsItem(request.getId(), positive, negative));
            }
        }
        return new FeedbackItemsManager(items);
    }
}
