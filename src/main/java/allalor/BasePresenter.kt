/*
 * Connects Flow<Result> streams to an ActionView. Each launch collects on the main dispatcher
 * under one job and turns Loading, Empty, Success and Failure into progress changes, callbacks or
 * dialogs. Errors escalate from an optional onError callback through handleError to showErrorFor,
 * which classifies throwables with ErrorMessageResolver. showError falls back to a generic message
 * when the text is null or empty. cancel() cancels the shared job, which is never replaced, so it
 * stops every coroutine started here, and any coroutine launched afterwards starts already
 * cancelled.
 */
package allalor

import android.content.res.Resources
import app.result3.AppException
import app.result3.ErrorType
import app.result3.Result
import com.qualafen.pelteria.R
import error.ErrorMessageResolver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

open class BasePresenter protected constructor(
    private val view: ActionView,
    private val errorMessageManager: ErrorMessageResolver,
    private val resources: Resources
) : BaseView, CoroutineScope {

    private val uiContext: CoroutineContext = Dispatchers.Main
    private var job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = uiContext + job

    open fun cancel() {
        job.cancel()
    }

    // Collects the flow on the UI context and routes each result state to the view.
    protected fun <T> Flow<Result<T>>.launch(success: (T) -> Unit,
                             onError: ((AppException) -> Unit)? = null) {
        val flow = this
        launch(coroutineContext) {
            // An upstream exception hides progress and is reported; collection then ends.
            flow.catch { e ->
                hideProgress()
                // A throwable that isn't an AppException always goes to handleError, even when
                // onError is given.
                if (e is AppException && onError != null) onError(e) else handleError(e)
            }.collect { result ->
                when (result) {
                    is Result.Loading -> showProgress()
                    is Result.Empty -> hideProgress()
                    is Result.Success -> success(result.value as T)
                    is Result.Failure -> {
                        val error = result.error

                        // A Failure with a null error is ignored and leaves progress as it is.
                        if (error != null) {
                            if (onError != null) {
                                onError(error)
                            } else {
                                when (error.errorType) {
                                    // A server error shows the not-connected dialog with
                                    // finishOnOk set to true. Other error types go through
                                    // showError, which falls back to the generic message when the
                                    // text is empty.
                                    ErrorType.SERVER_ERROR -> view.showShareDialog(resources.getString(R.string.were_sorry),
                                        resources.getString(R.string.not_connected), true)
                                    else -> showError(error.errorMessage)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The same flow-to-view routing under the names other presenters call it by.
    protected fun <T> execute(flow: Flow<Result<T>>, success: (T) -> Unit) = flow.launch(success)

    protected fun <T> subscribe(flow: Flow<Result<T>>, success: (T) -> Unit) = flow.launch(success)

    /**
     * JvmName stops this from clashing on the JVM with the Flow.launch extension, which compiles
     * to the same parameter list.
     */
    @JvmName("launchFlow")
    protected fun <T> launch(flow: Flow<Result<T>>, onSuccess: (T) -> Unit,
                             onError: ((AppException) -> Unit)? = null) = flow.launch(onSuccess, onError)

    // Contexts for launch(...) { }: the UI one this presenter uses, or IO under the same job.
    protected fun launchContext(): CoroutineContext = coroutineContext

    /**
     * Shares job with the UI context, so cancel() also stops work launched with this context.
     */
    protected fun backgroundContext(): CoroutineContext = Dispatchers.IO + job

    open fun showGenericError() {
        view.showToggle(resources.getString(R.string.something_went_wrong), false)
    }

    open fun handleError(throwable: Throwable) {
        // AppException messages go straight to showError without classification, and never finish.
        if (throwable is AppException) {
            showError(throwable.errorMessage)
        } else {
            showErrorFor(throwable, false)
        }
    }

    /**
     * Checks run in order, so a throwable that is both version-blocked and a timeout gets the
     * maintenance dialog. Timeouts and network errors show the same text, and anything else shows
     * the resolver's message.
     */
    open fun showErrorFor(throwable: Throwable, finishOnOk: Boolean) {
        if (errorMessageManager.isVersionBlocked(throwable)) {
            view.showShareDialog(resources.getString(R.string.well_be_back_soon),
                resources.getString(R.string.server_maintenance), finishOnOk)
        } else if (errorMessageManager.isTimeout(throwable)) {
            view.showShareDialog(resources.getString(R.string.were_sorry),
                resources.getString(R.string.not_connected), finishOnOk)
        } else if (errorMessageManager.isNetworkError(throwable)) {
            view.showShareDialog(resources.getString(R.string.were_sorry),
                resources.getString(R.string.not_connected), finishOnOk)
        } else {
            view.showToggle(errorMessageManager.toUserMessage(throwable), finishOnOk)
        }
    }

    override fun close() {}

    override fun hideProgress() {
        view.hideProgress()
    }

    override fun showProgress() {
        view.showProgress()
    }

    override fun showError(message: String?) {
        if(message.isNullOrEmpty()) {
            showGenericError()
        } else {
            view.showError(message)
        }
    }
}
