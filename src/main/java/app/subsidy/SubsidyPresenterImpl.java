/*
 * Keeps one subsidy in a SubsidyDao, answers queries about it, and refreshes it from
 * SubsidyApiClient when the SessionManager reports that data sharing is enabled. fetch is
 * asynchronous: the result arrives through a Retrofit Callback and fans out to the registered
 * SubsidyListener objects as onState, onLoaded or onError. The query methods read the DAO on every
 * call, so they reflect whatever the last completed fetch stored or cleared.
 */
package app.subsidy;

import app.api.service.SubsidyApiClient;
import app.cart.dao.SubsidyDao;
import app.popup.Subsidy;
import com.qualafen.pelteria.data.api.model.rest.response.subsidy.SubsidyResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionManager;
import subsidy2.SubsidyMapper;
import app.highlight.HighlightedText;

import java.util.HashSet;
import java.util.Set;

public class SubsidyPresenterImpl implements SubsidyPresenter, SessionManager.SessionListener {

    private final SubsidyApiClient api;
    private final SubsidyMapper converter;
    private final SubsidyDao store;
    private final SessionManager session;
    /**
     * Because this is a HashSet, adding the same listener twice keeps only one entry and the
     * notification order is unspecified. Null entries are accepted but skipped by the notify
     * loops.
     */
    private Set<SubsidyListener> listeners = new HashSet<>();

    /**
     * Each completed fetch callback fires exactly one of these. onState fires when a subsidy is
     * available, onLoaded when the response maps to none, and onError when the request fails and
     * nothing is stored.
     */
    public interface SubsidyListener {

        void onLoaded();

        void onError(boolean canceled, Throwable error);

        void onState(HighlightedText state);
    }

    public SubsidyPresenterImpl(SubsidyApiClient api, SubsidyMapper handler, SubsidyDao dao, SessionManager sessionManager) {
        this.api = api;
        this.converter = handler;
        this.store = dao;
        this.session = sessionManager;
        // The session manager holds a reference to this presenter from construction onward.
        this.session.addListener(this);
    }

    private void notifyLoaded() {
        for (SubsidyListener listener : listeners) {
            if (listener != null) {
                listener.onLoaded();
            }
        }
    }

    private void notifyError(boolean canceled, Throwable t) {
        for (SubsidyListener listener : listeners) {
            if (listener != null) {
                listener.onError(canceled, t);
            }
        }
    }

    private void notifyState(HighlightedText info) {
        for (SubsidyListener listener : listeners) {
            if (listener != null) {
                listener.onState(info);
            }
        }
    }

    @Override
    public HighlightedText getState() {
        // The DAO is read on each call, so the state follows the latest stored subsidy, which is
        // null when none is stored.
        return converter.toDisplay(store.getSubsidy());
    }

    @Override
    public boolean isMissing() {
        Subsidy subsidy = store.getSubsidy();
        // No stored subsidy counts as missing. Otherwise the subsidy's lock flag decides, so a
        // stored but locked subsidy is also reported as missing.
        if (subsidy == null) {
            return true;
        }
        return subsidy.isSubsidyLocked();
    }

    @Override
    public void addListener(SubsidyListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean hasSubsidy() {
        return store.getSubsidy() != null;
    }

    @Override
    public String getCode() {
        Subsidy subsidy = store.getSubsidy();
        // Returns null when no subsidy is stored, so callers must handle null.
        return (subsidy != null) ? subsidy.getCode() : null;
    }

    @Override
    public void removeListener(SubsidyListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void fetch() {
        // With data sharing off, nothing is requested and no listener is notified, so a caller
        // waiting for a callback gets none.
        if (session.getDataSharingEnabled()) {
            api.fetchSubsidy(new Callback<SubsidyResponse>() {
                @Override
                public void onFailure(Call<SubsidyResponse> call, Throwable t) {
                    // Fall back to the stored subsidy when the request fails
                    Subsidy subsidy = store.getSubsidy();
                    // When a stored value exists, listeners see onState and no error. Only with
                    // nothing stored do they get onError.
                    if (subsidy != null) {
                        notifyState(converter.toDisplay(subsidy));
                    } else {
                        // The canceled flag comes from call.isCanceled, so listeners can tell a
                        // cancelled request from a failed one.
                        notifyError(call.isCanceled(), t);
                    }
                }

                @Override
                public void onResponse(Call<SubsidyResponse> call, Response<SubsidyResponse> r) {
                    // Retrofit returns a null body for an unsuccessful HTTP response. The result
                    // then depends on how toModel treats null.
                    SubsidyResponse response = r.body();
                    // The old subsidy is deleted before mapping, so if the response maps to null
                    // the store ends up empty. For example, where a subsidy was stored, hasSubsidy
                    // turns from true to false, getCode turns to null, and listeners get onLoaded.
                    store.deleteAll();

                    Subsidy subsidy = converter.toModel(response);
                    if (subsidy != null) {
                        // The subsidy is inserted before notifying, so listeners reacting to
                        // onState already see it through getCode and hasSubsidy.
                        store.insert(subsidy);
                        notifyState(converter.toDisplay(subsidy));
                    } else {
                        notifyLoaded();
                    }
                }
            });
        }
    }
}
