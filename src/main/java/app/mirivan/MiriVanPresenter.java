/*
 * Loads a feedback sequence over GraphQL, lets the UI record ratings, comments and review choices
 * on it, and sends the collected answers back as one generate mutation. The fetch reply is mapped
 * into the shared sequence field, which answerItem, updateComment, selectReviews and
 * generateFeedback all read. Those edits do nothing until a fetch has produced a sequence. Fetch
 * outcomes go to view listeners and generate outcomes to state listeners, while answerItem also
 * fires the popup callback registered for its feedback id. Each new fetch or generate cancels the
 * previous call of the same kind.
 */
package app.mirivan;

import app.feedback.mapper.SequenceMapper;
import app.feedback.model.BaseFeedbackItem;
import app.feedback.model.FeedbackItem;
import app.feedback.model.FeedbackItemsManager;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.password.validation.CollectionUtils;
import app.password.validation.DisposableUtils;
import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback;
import com.qualafen.pelteria.data.api.graph_ql.function.popup_feedback.CreateFeedbackResponseFunction;
import com.qualafen.pelteria.data.api.graph_ql.function.popup_feedback.GetFeedbackRequestsFunction;
import com.qualafen.pelteria.data.api.graph_ql.function.popup_feedback.UpdateFeedbackRequestFunction;
import com.qualafen.pelteria.data.api.graph_ql.operation.popup_feedback.GenerateMiriVanOperation;
import com.qualafen.pelteria.data.api.graph_ql.operation.popup_feedback.GetMiriVanOperation;
import com.qualafen.pelteria.data.api.graph_ql.service.create_feedback_request.GenerateMiriVanGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.feedback_request.GetMiriVanGraphQLService;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLVariablesRequestMap;
import com.qualafen.pelteria.data.api.model.graph_ql.request.InputRequestWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.request.popup_feedback.AbsGenerateMiriVanRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.popup_feedback.CreateFeedbackResponseRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.popup_feedback.GetFeedbackInputRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get.GetFeedbackRequestResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get.GetFeedbackResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.mutate.GenerateMiriVanResponseWrapper;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class MiriVanPresenter implements MiriVanContract {
    private final GetMiriVanGraphQLService getService;
    private final GenerateMiriVanGraphQLService generateService;
    private final SessionManager sessionManager;
    private final SequenceMapper sequenceMapper;
    private final RemoteLogger logger;
    /**
     * These hold the latest fetch and generate calls, so a new request can cancel the one still in
     * flight.
     */
    private Call fetchCall;
    private Call generateCall;
    /**
     * Only setLoading changes this flag; while it is true, fetchFeedback returns without sending
     * anything.
     */
    private boolean loading;
    /**
     * This is null until a fetch maps a response. It becomes null again when the mapper returns
     * null or after a successful generate, and every item edit checks it first.
     */
    private FeedbackItemsManager sequence;
    /**
     * Adding the same listener twice registers it once, and notification order follows HashSet
     * iteration. HashSet accepts a null listener, which is why each notify loop skips nulls.
     */
    private Set<MiriVanContract.ViewListener> viewListeners = new HashSet();
    private Set<MiriVanContract.StateListener> stateListeners = new HashSet();
    /**
     * Each feedback id holds one callback, and registering again for the same id replaces the
     * earlier one.
     */
    private final Map<String, MiriVanContract.PopupCallback> callbacks = new HashMap();

    public MiriVanPresenter(GetMiriVanGraphQLService getService, GenerateMiriVanGraphQLService generateService, SessionManager sessionManager, SequenceMapper sequenceMapper, RemoteLogger logger) {
        this.getService = getService;
        this.generateService = generateService;
        this.sessionManager = sessionManager;
        this.sequenceMapper = sequenceMapper;
        this.logger = logger;
    }

    /**
     * Does nothing when no callback is registered for the id.
     */
    private void notifyCallback(String feedbackId) {
        MiriVanContract.PopupCallback callback = this.callbacks.get(feedbackId);
        if (callback != null) {
            callback.onAction();
        }
    }

    /**
     * Every registered state listener receives the same error instance.
     */
    private void notifyError(Throwable error) {
        for (MiriVanContract.StateListener stateListener : this.stateListeners) {
            if (stateListener != null) {
                stateListener.onGenerateError(error);
            }
        }
    }

    private void notifySuccess() {
        for (MiriVanContract.StateListener stateListener : this.stateListeners) {
            if (stateListener != null) {
                stateListener.onGenerateSuccess();
            }
        }
    }

    private void notifyViewError(Throwable error) {
        for (MiriVanContract.ViewListener viewListener : this.viewListeners) {
            if (viewListener != null) {
                viewListener.onViewError(error);
            }
        }
    }

    /**
     * Returns null for items whose isCreateResponse is false, so only items flagged for a response
     * enter the mutation.
     */
    private CreateFeedbackResponseRequest buildCreateRequest(BaseFeedbackItem item) {
        CreateFeedbackResponseRequest request = null;
        if (item.isCreateResponse()) {
            request = new CreateFeedbackResponseRequest(item.getFeedbackId(), item.getRating(), item.getSelectedReviews(), item.getComment());
        }
        return request;
    }

    /**
     * Builds one mutation with an input variable and a declaration per eligible item, then one
     * function per variable, chosen by its GraphQL type name. Returns null after a warning log
     * when no sequence is loaded. With no eligible items, the request is still built, with empty
     * variables and declarations.
     */
    private GraphQLRequest buildGenerateRequest() {
        if (this.sequence == null) {
            this.logger.logWarnMessage("popup_feedback_sequence_null");
            return null;
        }
        GraphQLVariablesRequestMap variables = new GraphQLVariablesRequestMap<>();
        List<String> variableDeclarations = new ArrayList();
        // Only rate and overall-experience items can produce a create-response request
        for (FeedbackItem it : this.sequence.getItems()) {
            switch (it.getFeedbackItemType()) {
                case FeedbackItem.RATE:
                case FeedbackItem.OVERALL_EXPERIENCE:
                    // The cast requires every rate or overall-experience item to be a BaseFeedbackItem.
                    CreateFeedbackResponseRequest request = buildCreateRequest((BaseFeedbackItem) it);
                    // Variables are keyed by input alias, so the second loop sees one entry per
                    // alias.
                    if (request != null) {
                        variables.put(request.getInputAlias(), request);
                        variableDeclarations.add(request.toVariableDeclaration());
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        GraphQLRequest.Builder builder = new GraphQLRequest.Builder(new GenerateMiriVanOperation(variableDeclarations)).setVariables(variables);
        // Every value put above is a CreateFeedbackResponseRequest, so this cast needs that type
        // to extend AbsGenerateMiriVanRequest. A type name that matches neither case adds no
        // function for its variable.
        for (String key : (Set<String>) variables.keySet()) {
            AbsGenerateMiriVanRequest request2 = (AbsGenerateMiriVanRequest) variables.get(key);
            switch (request2.getTypeName()) {
                case "CreateFeedbackResponse!":
                    builder.addFunction(new CreateFeedbackResponseFunction(request2.getResponseAlias(), request2.getInputAlias()));
                    break;
                case "UpdateFeedbackRequest!":
                    builder.addFunction(new UpdateFeedbackRequestFunction(request2.getResponseAlias(), request2.getInputAlias()));
                    break;
                default:
                    break;
            }
        }
        return builder.build();
    }

    /**
     * The session timestamp is read when the request is built, so each fetch carries the value
     * current at that moment.
     */
    private GraphQLRequest buildFetchRequest(String feedbackSequenceId) {
        return new GraphQLRequest.Builder(new GetMiriVanOperation()).addFunction(new GetFeedbackRequestsFunction()).setVariables(new InputRequestWrapper(new GetFeedbackInputRequest(this.sessionManager.getTimestamp(), feedbackSequenceId))).build();
    }

    /**
     * Replaces the current sequence even when the mapper returns null, which discards every answer
     * recorded on the previous one. Listeners then hear either loaded or no feedback.
     */
    private void applyResponse(GetFeedbackResponse response) {
        this.sequence = this.sequenceMapper.map(response);
        if (this.sequence != null) {
            notifyFeedbackLoaded();
        } else {
            notifyNoFeedback();
        }
    }

    /**
     * This is reached both from a null mapping result and from a fetch reply that carries no
     * feedback-requests payload.
     */
    private void notifyNoFeedback() {
        for (MiriVanContract.ViewListener viewListener : this.viewListeners) {
            if (viewListener != null) {
                viewListener.onNoFeedback();
            }
        }
    }

    private void notifyFeedbackLoaded() {
        for (MiriVanContract.ViewListener viewListener : this.viewListeners) {
            if (viewListener != null) {
                viewListener.onFeedbackLoaded();
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public FeedbackItemsManager getFeedbackSequence() {
        return this.sequence;
    }

    @Override
    public void addViewListener(MiriVanContract.ViewListener viewListener) {
        this.viewListeners.add(viewListener);
    }

    /**
     * Before a sequence is loaded this does nothing, and no callback fires. Otherwise the rating
     * is stored first, so a callback that reads getFeedbackSequence sees it.
     */
    @Override
    public void answerItem(String feedbackId, int answerType) {
        if (this.sequence != null) {
            this.sequence.setRating(feedbackId, answerType);
            notifyCallback(feedbackId);
        }
    }

    @Override
    public void registerCallback(String feedbackId, MiriVanContract.PopupCallback callback) {
        this.callbacks.put(feedbackId, callback);
    }

    @Override
    public void addStateListener(MiriVanContract.StateListener listener) {
        this.stateListeners.add(listener);
    }

    @Override
    public void removeStateListener(MiriVanContract.StateListener listener) {
        this.stateListeners.remove(listener);
    }

    @Override
    public void unregisterCallback(String feedbackId) {
        this.callbacks.remove(feedbackId);
    }

    @Override
    public void generateFeedback() {
        // A null request means no sequence is loaded. The warning here follows the one already
        // logged by buildGenerateRequest, and state listeners get a plain Throwable as the error.
        GraphQLRequest request = buildGenerateRequest();
        if (request == null) {
            Throwable throwable = new Throwable("generate feedback request is null");
            this.logger.logWarn("generate_feedback_request_null", throwable);
            notifyError(throwable);
            return;
        }
        // handleFailure ignores cancelled calls, so a superseded request does not report an error
        // to listeners.
        DisposableUtils.cancelIfActive(this.generateCall);
        this.generateCall = this.generateService.generateMiriVan(request, new GraphQLCallback<GenerateMiriVanResponseWrapper>() {
            @Override
            public void onSuccess(GenerateMiriVanResponseWrapper responseWrapper) {
                // Only the first entry of the response's error map is reported and logged. Without
                // errors the sequence is cleared, so later edits do nothing until another fetch
                // loads a sequence.
                List<Throwable> errors = responseWrapper != null ? new ArrayList(responseWrapper.getErrorMap().values()) : null;
                if (!CollectionUtils.isNullOrEmpty(errors)) {
                    notifyError(errors.get(0));
                    MiriVanPresenter.this.logger.logError("generate_popup_feedback_failure", errors.get(0));
                    return;
                }
                // Clearing here means a second generateFeedback right after success fails with the
                // null-request error.
                MiriVanPresenter.this.sequence = null;
                notifySuccess();
            }

            @Override
            public void onProtocolErrors(List<GraphQLProtocolErrorResponse> errors) {
                // When the protocol error list is empty, nothing is notified, so state listeners
                // hear no outcome for this call.
                if (!CollectionUtils.isNullOrEmpty(errors)) {
                    notifyError(errors.get(0));
                    MiriVanPresenter.this.logger.logError("generate_popup_feedback_failure", errors.get(0));
                }
            }

            @Override
            public void handleFailure(Call<BaseGraphQLResponse<GenerateMiriVanResponseWrapper>> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    notifyError(throwable);
                    MiriVanPresenter.this.logger.logError("generate_popup_feedback_failure", throwable);
                }
            }
        });
    }

    @Override
    public void fetchFeedback(String feedbackSequenceId) {
        // While the loading flag is set, the fetch is skipped and no view listener is notified.
        if (!this.loading) {
            DisposableUtils.cancelIfActive(this.fetchCall);
            this.fetchCall = this.getService.fetchMiriVan(buildFetchRequest(feedbackSequenceId), new GraphQLCallback<GetFeedbackRequestResponseWrapper>() {
                @Override
                public void onSuccess(GetFeedbackRequestResponseWrapper responseWrapper) {
                    // An operation error in the response takes precedence over its data. A reply
                    // without a feedback-requests payload is reported as no feedback rather than
                    // as an error.
                    GetFeedbackResponse response = responseWrapper != null ? responseWrapper.getFeedbackRequests() : null;
                    GraphQLOperationErrorResponse error = response != null ? response.getError() : null;
                    if (error != null) {
                        notifyViewError(error);
                        MiriVanPresenter.this.logger.logError("fetch_popup_feedback_failure", error);
                    } else if (response != null) {
                        applyResponse(response);
                    } else {
                        notifyNoFeedback();
                    }
                }

                @Override
                public void onProtocolErrors(List<GraphQLProtocolErrorResponse> list) {
                    // As with generate, only the first protocol error is reported, and an empty
                    // list leaves view listeners uninformed.
                    if (!CollectionUtils.isNullOrEmpty(list)) {
                        notifyViewError(list.get(0));
                        MiriVanPresenter.this.logger.logError("fetch_popup_feedback_failure", list.get(0));
                    }
                }

                @Override
                public void handleFailure(Call<BaseGraphQLResponse<GetFeedbackRequestResponseWrapper>> call, Throwable throwable) {
                    // A call cancelled by a newer fetch stays silent, so only the latest fetch
                    // reaches view listeners.
                    if (!call.isCanceled()) {
                        MiriVanPresenter.this.logger.logError("fetch_popup_feedback_failure", throwable);
                        notifyViewError(throwable);
                    }
                }
            });
        }
    }

    @Override
    public void updateComment(String feedbackId, String comment) {
        // Like selectReviews, this does nothing before a sequence is loaded or after a successful
        // generate has cleared it.
        if (this.sequence != null) {
            this.sequence.setComment(feedbackId, comment);
        }
    }

    @Override
    public void selectReviews(String feedbackId, List<UiReviewOption> reviews) {
        if (this.sequence != null) {
            this.sequence.addSelectedReviews(feedbackId, reviews);
        }
    }

    @Override
    public void removeViewListener(MiriVanContract.ViewListener viewListener) {
        this.viewListeners.remove(viewListener);
    }
}
