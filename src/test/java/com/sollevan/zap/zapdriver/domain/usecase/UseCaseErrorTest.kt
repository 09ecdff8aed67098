/*
 * setUp wires the client, Retrofit services and use cases by hand, fresh for each test. report
 * collects ReportUC's whole flow into a list, so tests read index 0 as Loading and index 1 as the
 * outcome. The backend's state decides which outcome it is: Success, Error with the HTTP code, or
 * SocketException when the server is gone.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import androidx.test.core.app.ApplicationProvider
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.local.StoreData
import com.sollevan.zap.zapdriver.data.model.ResetPasswordRM
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.data.repository.LoginRepositoryImpl
import com.sollevan.zap.zapdriver.data.repository.ReportRepositoryImpl
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule
import com.sollevan.zap.zapdriver.di.networkmodule.RetrofitBuilder
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.support.signIn
import com.sollevan.zap.zapdriver.support.startBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The data layer as the Hilt module joins it (ApiServiceModule's client with the token interceptor,
 * Retrofit on Constants' base URL, the repository, the use case), against the backend stand-in:
 * each answer becomes the Resource the view models branch on.
 */
@RunWith(RobolectricTestRunner::class)
class UseCaseErrorTest {
    private val backend = startBackend()
    private lateinit var reportUC: ReportUC
    private lateinit var loginUC: LoginUC

    @Before
    fun setUp() {
        // Set first, so code that reads ZapApp.context finds the test application.
        ZapApp.context = ApplicationProvider.getApplicationContext()
        val module = ApiServiceModule()
        val tokens = StoreData()
        // One StoreData feeds both the interceptor and the authenticator, so both read the same
        // stored tokens.
        val client = module.provideOkHttpClient(module.provideAuthInterceptor(tokens), module.provideAuthAuthenticator(tokens))
        val appService: AppServiceApi = RetrofitBuilder(Constants.baseUrl(Constants.APP_URL), client).build()
        reportUC = ReportUC(ReportRepositoryImpl(appService))
        // The login repository takes two services, on IDP_URL and UM_URL, both on the same client.
        loginUC = LoginUC(LoginRepositoryImpl(RetrofitBuilder(Constants.baseUrl(Constants.IDP_URL), client).build(), RetrofitBuilder(Constants.baseUrl(Constants.UM_URL), client).build()))
    }

    @After
    fun stop() = backend.stop()

    /**
     * toList waits for the flow to complete, so the list holds every emission in order.
     */
    private fun report(): List<Resource<*>> = runBlocking { reportUC(0, Long.MAX_VALUE).toList() }

    @Test
    fun successIsLoadingThenData() {
        signIn(backend)
        val results = report()
        assertTrue(results[0] is Resource.Loading)
        assertTrue(results[1] is Resource.Success && results[1].data != null)
    }

    @Test
    fun http609BecomesItsOwnError() {
        signIn(backend, "09120000003", "111111") // a courier with no shift
        val error = report()[1]
        assertTrue(error is Resource.Error)
        // The HTTP code reaches callers as the message text "609".
        assertEquals("609", error.message)
    }

    @Test
    fun unreachableServerIsASocketException() {
        signIn(backend)
        // The backend is stopped after sign-in, so the request itself fails to connect, which the
        // use case reports as SocketException rather than Error.
        backend.stop()
        assertTrue(report()[1] is Resource.SocketException)
    }

    @Test
    fun loginRequestsSayLoadingBeforeTheirAnswer() { // the OTP, code and reset screens show progress while a request runs
        backend.stop()
        val flows = listOf(
            loginUC("09120000001", "login"),
            loginUC("09120000001", "1234", "otp", "client", "scope", false),
            loginUC("09120000001", "text", "token", "input"),
            loginUC(hashMapOf(), ResetPasswordRM("654321", "654321", "09120000001", "1234")),
        )
        // With no server, each of the four flows must emit exactly two items: Loading, then one
        // non-Loading outcome.
        flows.forEach { flow -> assertEquals(listOf(true, false), runBlocking { flow.toList() }.map { it is Resource.Loading }) }
    }
}
