/*
 * Bottom sheet dialog fragment that renders the survey inside a WebView. onCreate reads the
 * arguments (component name, data, styles, contextual data and cancelability) and starts
 * collectors that log failures from four view model state flows. onViewCreated loads a fixed
 * render page, adjusts padding or scroll for the keyboard, configures the WebView and registers a
 * JavaScript bridge under the name "Android". Once that page finishes loading, the client posts
 * the survey payload to it and injects a listener that sends every window message back through the
 * bridge. Dismissing the dialog invokes activityFinishCallback, which the hosting activity sets.
 */
package io.refiner.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import io.refiner.R
import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.DataState
import io.refiner.ui.base.BaseBottomSheetDialogFragment
import io.refiner.utils.screenRectDp
import io.refiner.utils.screenRectPx
import kotlinx.coroutines.launch

internal class RefinerSurveyFragment : BaseBottomSheetDialogFragment(R.layout.fragment_survey_refiner) {

    /**
     * Constructed directly by lazy rather than through a ViewModelProvider, so every fragment
     * instance, including one recreated after a configuration change, gets its own view model.
     */
    val viewModel by lazy { RefinerSurveyViewModel() }
    private var componentData: String? = null
    private var component: String? = null
    private var contextualData: String? = null
    private var styles: String? = null
    /**
     * Set by the hosting activity after construction and invoked from onDismiss.
     */
    var activityFinishCallback: (() -> Unit)? = null

    companion object {
        private val TAG = "RefinerSurveyFragment"
        const val COMPONENT_DATA = "componentData"
        const val COMPONENT = "component"
        const val STYLES = "styles"
        const val BACKDROP_CLOSE = "backdropClose"
        const val UUID = "uuid"
        const val URL = "url"
        private const val ANDROID = "Android"
        private const val API_REFINER_IO = "api.refiner.io"
        private const val JS_REFINER_IO = "js.refiner.io"
        private const val TRIGGER_MARK_FORM_AS_SHOWN = "triggerMarkFormAsShown"
        private const val TRIGGER_PARTIAL_SUBMIT_FORM = "triggerPartialSubmitForm"
        private const val TRIGGER_PARTIAL_SUBMIT_FORM_AND_REDIRECT = "triggerPartialSubmitFormAndRedirect"
        private const val TRIGGER_SUBMIT_FORM = "triggerSubmitForm"
        private const val TRIGGER_DISMISS_FORM = "triggerDismissForm"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.web_view)!!
        val root = view.findViewById<ConstraintLayout>(R.id.root)!!

        webView.loadUrl("https://js.refiner.io/v001/render/index.html")

        // On API 30 and above the keyboard is measured from window insets; below that it is
        // estimated from the visible display frame. For example, an IME inset of 900 px with a 48
        // px navigation bar gives 852 px of bottom padding, and with the keyboard hidden 0 - 48 is
        // raised to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = requireDialog().window
            // Keeps the content above the keyboard, minus the navigation bar height
            ViewCompat.setOnApplyWindowInsetsListener(
                window!!.decorView,
            ) { _: View, windowInsets: WindowInsetsCompat ->
                root.setPadding(
                    0,
                    0,
                    0,
                    (windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                        windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom).coerceAtLeast(0),
                )
                windowInsets
            }
        } else {
            val details = Rect()
            var currentKeyboardHeight = 0
            // Scrolls the content up while the keyboard is shown and back once it is hidden
            root.viewTreeObserver.addOnGlobalLayoutListener {
                root.getWindowVisibleDisplayFrame(details)

                val toolbarHeight = 100
                // Example: a screenRectPx height of 2000 gives 2100; if the visible frame ends at
                // 1300, keyboardHeight is 800, which is above the 315 threshold, so the root
                // scrolls by 800 minus what it had already scrolled.
                val visibleFrameHeight = screenRectPx.height() + toolbarHeight

                val keyboardHeight = visibleFrameHeight - details.bottom

                if (keyboardHeight > visibleFrameHeight * 0.15) {
                    root.scrollBy(0, keyboardHeight - currentKeyboardHeight)
                    currentKeyboardHeight = keyboardHeight
                } else if (currentKeyboardHeight >= keyboardHeight) {
                    root.scrollBy(0, -currentKeyboardHeight)
                    currentKeyboardHeight = 0
                }
            }
        }

        setFullscreen()

        webView.setBackgroundColor(ContextCompat.getColor(webView.context, android.R.color.transparent))
        val webSettings = webView.settings
        modifyWebSettings(webView, webSettings, CookieManager.getInstance())

        // Exposes the bridge to page script as window.Android; no updateDimensions callback is
        // supplied, so those messages are decoded and then dropped.
        webView.addJavascriptInterface(
            RefinerSurveyJavaScriptInterface(
                addToQueue = FormRequestHandler(this@RefinerSurveyFragment),
                navigatedTo = NavigationCallbackForwarder.INSTANCE,
                closingStarted = ClosingStartedLogger.INSTANCE,
                closingFinished = ClosingFinishedAction(this@RefinerSurveyFragment),
                movingStarted = MovingProgressLogger.INSTANCE,
            ),
            ANDROID,
        )

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Only the render page itself receives the payload; other pages loaded into this
                // WebView through shouldOverrideUrlLoading do not.
                if (url == "https://js.refiner.io/v001/render/index.html") {
                    // When componentData is missing or empty, neither the payload nor the message
                    // listener is injected.
                    if (!componentData.isNullOrEmpty()) {
                        // contextualData and componentData are spliced in as raw script
                        // expressions, so they must already be valid JSON or JavaScript. component
                        // goes inside single quotes and styles inside double quotes. A null
                        // component becomes the string 'null', while a null contextualData becomes
                        // a script null.
                        val payload =
                            "postMessage({" +
                                "sender: 'refiner'," +
                                "mobileSdkVersion: '${viewModel.appInfo.sdkVersion}'," +
                                "mobileSdkPlatform: '${viewModel.appInfo.platform}'," +
                                "hostDimensions: { width:" +
                                "${screenRectDp.width()}, " +
                                "height:${screenRectDp.height()}" +
                                "}," +
                                "addToResponseData: ${contextualData ?: "null"}," +
                                "name: '${component ?: "null"}'," +
                                "data: $componentData," +
                                "customStyles: \"$styles\" " +
                                "  " +
                                "}, '*');"
                        view?.loadUrl(
                            "javascript:window.parent.$payload",
                        )
                        // Forwards the data of every message the parent window receives,
                        // re-serialized with JSON.stringify, to the bridge's postMessage, where
                        // RefinerSurveyJavaScriptInterface decodes and dispatches it.
                        view?.loadUrl(
                            "javascript:" +
                                "(function() {" +
                                "window.parent.addEventListener " +
                                "('message', function(event) " +
                                "{ $ANDROID.postMessage(JSON.stringify" +
                                "(event.data));" +
                                "});" +
                                "})()",
                        )
                    }
                }
            }

            // Always returns true, so the WebView never performs the navigation on its own. Hosts
            // equal to either constant, compared case-insensitively, are loaded here via loadUrl;
            // every other URL, including one with a null host, is handed to another app with
            // ACTION_VIEW.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                val requestUri = request?.url
                val requestUrl = requestUri.toString()
                val requestHost = requestUri?.host
                if (
                    API_REFINER_IO.equals(requestHost, ignoreCase = true)
                        .or(JS_REFINER_IO.equals(requestHost, ignoreCase = true))
                ) {
                    view?.loadUrl(requestUrl)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
                    startActivity(intent)
                }
                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Any error-level console message dismisses the dialog, which through onDismiss
                // also runs activityFinishCallback.
                if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    dismiss()
                }
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    /**
     * Caching is turned off so each load goes to the network, and third-party cookies are accepted
     * for this WebView. Remote debugging follows the debugMode config;
     * setWebContentsDebuggingEnabled is static and applies to every WebView in the process.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun modifyWebSettings(webView: WebView, webSettings: WebSettings, cookieManager: CookieManager) {
        with(webSettings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            displayZoomControls = false
            defaultTextEncodingName = "UTF_8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        WebView.setWebContentsDebuggingEnabled(viewModel.refinerConfigs.debugMode)
    }

    /**
     * Logs at debug level only when the state carries a non-null, non-empty exception.
     */
    fun logException(dataState: DataState<BaseResponse>) {
        if (!dataState.exception.isNullOrEmpty()) {
            Logger.d(dataState.exception.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only string values that are present overwrite the fields; getBoolean yields false when
        // BACKDROP_CLOSE is absent, so the dialog is not cancelable by default.
        arguments?.let {
            it.getString(COMPONENT)?.let { s ->
                this.component = s
            }
            it.getString(COMPONENT_DATA)?.let { s ->
                this.componentData = s
            }
            it.getString(STYLES)?.let { s ->
                this.styles = s
            }
            it.getBoolean(BACKDROP_CLOSE).let { s ->
                this.isCancelable = s
            }
            // Read with a literal key rather than a companion constant, so callers must use
            // exactly this spelling.
            it.getString("CONTEXTUAL_DATA")?.let { s ->
                this.contextualData = s
            }
        }

        // All four collectors only log failures, and they are tied to the view model's scope
        // rather than the fragment's lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.partialSubmitFormStateFlow.collect {
                logException(it)
            }
        }
        viewModel.viewModelScope.launch {
            viewModel.submitFormStateFlow.collect {
                logException(it)
            }
        }
        viewModel.viewModelScope.launch {
            viewModel.dismissFormStateFlow.collect {
                logException(it)
            }
        }
        viewModel.viewModelScope.launch {
            viewModel.markFormAsShownStateFlow.collect {
                logException(it)
            }
        }
    }

    /**
     * Called for both a cancel and an explicit dismiss, then runs the callback set by the hosting
     * activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activityFinishCallback?.invoke()
    }
}
