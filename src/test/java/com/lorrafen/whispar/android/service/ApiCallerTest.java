/*
 * Builds ApiCaller by hand, with a real Bus, PrefsStore and SessionManager and a fresh StubServer
 * for each test, to check token refresh, logout on a revoked token and the queue of stored
 * requests. Requests run on a direct executor, and await idles the main looper while it waits, so
 * work posted there can complete. Logouts arrive as TriggerHolder events on the bus and are
 * collected by onLogout, which start registers. All callers of a test share one PrefsStore, so a
 * token stored through one caller is seen by the next.
 */
package com.lorrafen.whispar.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;
import at.lorrafen.t4d.shared.user.dto.feedback.FeedbackDto;
import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;
import at.lorrafen.t4d.shared.user.dto.profile.SendPhoneVerificationCodeRequestDto;
import at.lorrafen.t4d.shared.user.dto.profile.VerifyPhoneCodeRequestDto;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.di.AppModule;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiEventDispatcher;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.api.AuthTokenInfo;
import com.lorrafen.whispar.android.service.api.ResponseStatus;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.PrefsStore;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.util.JsonMapperService;
import com.lorrafen.whispar.android.util.TimeUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The app's ApiCaller and session against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiCallerTest {

    /**
     * Every test logs in with this number, so its profile key is always looked up by it.
     */
    static final String PHONE = "+436641000001";

    /**
     * A concrete subclass fixes the type that the context response is parsed into.
     */
    public static final class ContextResponse extends ApiResponse<ContextDto, Void> {}

    StubServer server;
    Context context = RuntimeEnvironment.getApplication();
    ObjectMapper mapper = AppModule.provideObjectMapper();
    Bus bus = new Bus();
    PrefsStore prefs = new PrefsStore(context, new JsonMapperService(mapper));
    SessionManager session = new SessionManager();
    List<TriggerHolder.Trigger> logouts = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = new StubServer().start();
        NetworkMonitor monitor = new NetworkMonitor(context, bus);
        TaskManager tasks = new TaskManager(Collections::emptyMap, monitor, bus, prefs, new JsonMapperService(mapper));
        // The session's collaborators are filled in before any caller is created, because the
        // caller receives the session.
        session.deviceSettings = new AppContextManager(prefs, tasks, new TimeUtils(), bus);
        session.analytics = new AnalyticsTracker(context, bus, session.deviceSettings);
        session.eventBus = new MainThreadBusPoster(bus, context);
        // Registers this test on the bus so onLogout receives the logout triggers.
        bus.register(this);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Subscribe
    public void onLogout(TriggerHolder holder) {
        logouts.add(holder.trigger);
    }

    /** As the app builds it; the base URI comes from AppModule, which reads whispar.api.uri. */
    ApiCaller newCaller() {
        // Each call builds a new caller and asks AppModule for the client again, so a changed URI
        // property takes effect. The queue test relies on this.
        ApiCaller caller = new ApiCaller(AppModule.provideApiClient(), prefs, mapper, session, () -> UILanguageDto.EN,
                new ApiEventDispatcher(Collections.emptyList()), new NetworkMonitor(context, bus), MoreExecutors.directExecutor());
        // The session's provider always points to the newest caller.
        session.apiCallerProvider = () -> caller;
        return caller;
    }

    static <T> T await(ListenableFuture<T> future) throws Exception {
        // The deadline is 20 s. After it, get with 1 ms throws TimeoutException if the future is
        // still not done.
        long end = System.currentTimeMillis() + 20000;
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One last idle delivers any work posted right before completion.
        shadowOf(Looper.getMainLooper()).idle();
        return future.get(1, TimeUnit.MILLISECONDS);
    }

    AuthController.VerifyPhoneCodeResponse verify(ApiCaller caller, String code) throws Exception {
        SendPhoneVerificationCodeRequestDto send = new SendPhoneVerificationCodeRequestDto();
        send.setPhone(PHONE);
        AuthController.SendPhoneVerificationCodeResponse sent = await(caller.sendAndParse(new ApiRequest(ApiCaller.HttpMethod.POST,
                "/api/auth/phone/requestCode", send, false).bind(new AuthController.SendPhoneVerificationCodeResponse())));
        VerifyPhoneCodeRequestDto dto = new VerifyPhoneCodeRequestDto();
        dto.setPhoneVerificationKey(sent.successData.getPhoneVerificationKey());
        // A null code means the code the server issued for the phone.
        dto.setVerificationCode(code != null ? code : server.lastCodeFor(PHONE));
        return await(caller.sendAndParse(new ApiRequest(ApiCaller.HttpMethod.POST, "/api/auth/phone/verify", dto, false)
                .bind(new AuthController.VerifyPhoneCodeResponse())));
    }

    String login(ApiCaller caller) throws Exception {
        // The token is stored through the caller, and accessToken later reads it from the prefs
        // under authToken.
        caller.setAuthToken(new AuthTokenInfo(verify(caller, null).successData.getToken()));
        return server.profileKeyFor(PHONE);
    }

    ContextResponse loadContext(ApiCaller caller) throws Exception {
        return await(caller.sendAndParse(new ApiRequest(ApiCaller.HttpMethod.GET, "/api/context").bind(new ContextResponse())));
    }

    String accessToken() {
        AuthTokenInfo token = prefs.get("authToken", AuthTokenInfo.class);
        return token == null ? null : token.getTokenResponse().getAccessToken();
    }

    @Test
    public void tokenIsRefreshedBeforeExpiryAndAfterExpiredTokenAnswer() throws Exception {
        // a token with less than 10 s left is refreshed before the request goes out
        server.tokenLifetimeSeconds = 11;
        ApiCaller caller = newCaller();
        String key = login(caller);
        String first = accessToken();
        // With a lifetime of 11 s, after 1.1 s about 9.9 s remain, below 10 s, so the next request
        // first refreshes the token.
        Thread.sleep(1100);
        assertEquals(key, loadContext(caller).successData.getProfile().getKey());
        assertNotEquals(first, accessToken());

        // the server says the token expired: refresh, then the same request once more
        server.tokenLifetimeSeconds = 3600;
        caller = newCaller();
        login(caller);
        String second = accessToken();
        // The server is made to answer that the user's access tokens have expired.
        server.expireAccessTokens(key);
        ContextResponse response = loadContext(caller);
        assertTrue(response.isSuccess());
        assertEquals(key, response.successData.getProfile().getKey());
        assertNotEquals(second, accessToken());
        // Refreshing must not count as a logout.
        assertTrue(logouts.isEmpty());
    }

    @Test
    public void invalidTokenLogsOut() throws Exception {
        ApiCaller caller = newCaller();
        // The flag is set first, so the test can see it cleared by the rejected request.
        session.deviceSettings.setLoggedIn(true);
        server.revokeTokens(login(caller));
        // A revoked token gives an authorization error, removes the stored token, clears the
        // logged-in flag and posts exactly one IMPLICIT trigger.
        assertEquals(ResponseStatus.AUTHORIZATION_ERROR, loadContext(caller).status);
        assertNull(accessToken());
        assertFalse(session.deviceSettings.loggedIn);
        assertEquals(Collections.singletonList(TriggerHolder.Trigger.IMPLICIT), logouts);
    }

    @Test
    public void queuedRequestIsSentWhenTheServerIsReachableAgain() throws Exception {
        // This login stores the token in the shared prefs, where the offline and online callers
        // find it.
        login(newCaller());
        String serverUri = System.getProperty(StubServer.URI_PROPERTY);
        // A socket is bound to a free loopback port and closed at the end of the try, so the URI
        // then points at a port where nothing listens.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(StubServer.URI_PROPERTY, "http://localhost:" + closed.getLocalPort() + "/");
        }
        FeedbackDto feedback = new FeedbackDto();
        feedback.setUuid("u-1");
        feedback.setMessage("hello");
        ApiCaller offline = newCaller();
        offline.enqueue(new ApiRequest(ApiCaller.HttpMethod.POST, "/api/feedback", feedback, true));
        // The offline caller gets a connection error, and the queued feedback never reaches the
        // server.
        assertEquals(ResponseStatus.CONNECTION_ERROR, loadContext(offline).status);
        assertTrue(server.feedback.isEmpty());

        // the app starts again with the connection back: the stored request goes out before the next one
        System.setProperty(StubServer.URI_PROPERTY, serverUri);
        ApiCaller online = newCaller();
        assertTrue(loadContext(online).isSuccess());
        assertEquals("hello", server.feedback.get(0).get("message").asText());
        // Once it has been sent, the stored request is removed from the queue.
        assertTrue(online.requestQueue.requests.isEmpty());
    }
}
