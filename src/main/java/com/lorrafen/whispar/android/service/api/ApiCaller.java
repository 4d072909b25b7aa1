package com.lorrafen.whispar.android.service.api;

import android.support.annotation.Keep;

import at.lorrafen.t4d.shared.user.dto.ApiVersion;
import at.lorrafen.t4d.shared.user.dto.auth.TokenRequestDto;
import at.lorrafen.t4d.shared.user.dto.auth.TokenResponseDto;
import at.lorrafen.t4d.shared.user.dto.auth.UnauthorizedDto;
import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.network.ConnectedRunnable;
import com.lorrafen.whispar.android.service.network.DisconnectedRunnable;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.util.MessageUtils;
import com.lorrafen.whispar.android.util.UrlBuilder;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends API requests over HTTP. Every request carries language and version headers, plus a dev
 * cookie and bearer token when present. The access token is refreshed before or after a request
 * when needed.
 */
public class ApiCaller {

	/**
	 * Denotes a HTTP method that the api call runs with.
	 */
	@Keep // Don't strip out this enum, it's converted by name
	public enum HttpMethod {
		POST(true),
		GET(false),
		PUT(true),
		DELETE(false);

		private final boolean hasBody;

		HttpMethod(boolean hasBody) {
			this.hasBody = hasBody;
		}

		public final boolean hasBody() {
			return this.hasBody;
		}
	}

	private final KeyValueStore storage;
	private final ObjectMapper jsonMapper;
	private final String baseUrl;
	private final String devAuthCookie;
	private final javax.inject.Provider<UILanguageDto> uiLanguage;

	/** The authentication information to use, contains tokens and can be used to refresh the tokens. */
	private AuthTokenInfo authToken;
	private SessionManager sessionManager;
	private OkHttpClient httpClient;

	/** Tracker to record connection state changes. */
	private NetworkMonitor connectivityTracker;
	public ApiCallerRequestQueue requestQueue;

	/**
	 * Non-null while a token refresh is running, so concurrent callers share it. It is set and
	 * cleared under the ApiCaller lock.
	 */
	private com.google.common.util.concurrent.ListenableFuture<RawApiResponse> tokenRefreshFuture;

	private Executor executor;

	private static final Logger LOGGER = LoggerFactory.getLogger(ApiCaller.class);
	/** Json content type, to label the content of the request as if it is json. */
	private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

	/** Octet content type, to label the content of the request as if it is a binary stream. */
	private static final MediaType OCTET_STREAM_MEDIA_TYPE = MediaType.parse("application/octet-stream");

	public ApiCaller(StringPair apiConfig, KeyValueStore storage,
			ObjectMapper jsonMapper, SessionManager sessionManager, javax.inject.Provider<UILanguageDto> uiLanguage,
			ApiEventDispatcher requestEventDispatcher, NetworkMonitor connectivityTracker, Executor executor) {
		this.storage = storage;
		this.baseUrl = apiConfig.key.replaceFirst("/$", "");
		this.devAuthCookie = apiConfig.value;
		// The token saved by setAuthToken is restored here. It may be null, and then authenticated
		// requests end in CONNECTION_ERROR.
		this.authToken = storage.get("authToken", AuthTokenInfo.class);
		this.jsonMapper = jsonMapper;
		this.sessionManager = sessionManager;
		this.uiLanguage = uiLanguage;
		this.connectivityTracker = connectivityTracker;
		this.executor = executor;
		this.requestQueue = new ApiCallerRequestQueue(this, requestEventDispatcher, storage, jsonMapper);
	}

	/**
	 * Persists the token as well, so the constructor can read it back on the next start.
	 */
	public final void setAuthToken(AuthTokenInfo authToken) {
		this.authToken = authToken;
		storage.putObject("authToken", this.authToken);
	}

	@Deprecated
	public final com.google.common.util.concurrent.ListenableFuture<RawApiResponse> sendRequest(HttpMethod method, String path, Object body) {
		return queueRequest(new ApiRequest(method, path, body, true));
	}

	/**
	 * Waits on the API response of the given future, blocking until a result is available.
	 *
	 * @param call the call to wait on
	 * @param <T> the type of API response to parse
	 * @return the API response that is available
	 */
	public static <T extends BaseApiResponse> T awaitResult(com.google.common.util.concurrent.ListenableFuture<T> call) {
		// An interrupt cancels the call and then loops back to wait again, rather than returning.
		while (true) {
			try {
				return call.get();
			} catch (InterruptedException ignore) {
				// Interrupted exceptions are thrown, when the thread is interrupted while
				// waiting for the result of the future: Cancel the future!
				call.cancel(true);
			} catch (ExecutionException e) {
				throw new AppRuntimeException("Unexpected execution exception occurred during a request", e);
			}
		}
	}

	/**
	 * Try to refresh the current access token with the stored refresh token. After a successful
	 * result of the token refresh, the original request should be executed again.
	 *
	 * @param request the request that from a previous run, which initiated the token refresh.
	 * @return a future that returns the result of the original re-run request.
	 */
	private com.google.common.util.concurrent.ListenableFuture<RawApiResponse> refreshAndRetry(final ApiRequest request) {
		com.google.common.util.concurrent.ListenableFuture<RawApiResponse> refreshRequest = com.google.common.util.concurrent.Futures.nonCancellationPropagating(refreshAccessToken());
		com.google.common.util.concurrent.ListenableFuture<RawApiResponse> finalResult = com.google.common.util.concurrent.Futures.transformAsync(refreshRequest, new com.google.common.util.concurrent.AsyncFunction<RawApiResponse, RawApiResponse>() {
			@Override
			public com.google.common.util.concurrent.ListenableFuture<RawApiResponse> apply(RawApiResponse refreshResponse) {
				// A failed refresh becomes the result of the original request, which is not
				// retried.
				if (!refreshResponse.isSuccess()) {
					// Did not work, return the token refresh result as-is
					LOGGER.debug("token refresh was not successful, returning the error");
					return com.google.common.util.concurrent.Futures.immediateFuture(refreshResponse);
				}
				LOGGER.debug("token refresh successful, performing actual request");
				return executeRequest(request);
			}
		});
		return finalResult;
	}

	/**
	 * Try to refresh the current access token with the stored refresh token. This doesn't retry
	 * the original request, but just starts the refresh token task.
	 *
	 * @return the future with the refresh result info and the public token info.
	 */
	private synchronized com.google.common.util.concurrent.ListenableFuture<RawApiResponse> refreshAccessToken() {
		// Callers arriving during a refresh get the running future, so only one token POST is in
		// flight.
		if (tokenRefreshFuture != null) {
			LOGGER.trace("Another access token refresh in progress, returning running future.");
			return tokenRefreshFuture;
		}

		TokenRequestDto content = new TokenRequestDto();
		// Needs a non-null authToken. Both paths into refreshAndRetry come from requests that were
		// only sent with a token.
		content.setRefreshToken(authToken.getTokenResponse().getRefreshToken());

		// The token request has authIncluded false. It never triggers another refresh, needs no
		// token, and skips the persistent queue.
		tokenRefreshFuture = executeRequest(new ApiRequest(HttpMethod.POST, "/api/auth/token", content, false));
		return com.google.common.util.concurrent.Futures.transform(tokenRefreshFuture, new com.google.common.base.Function<RawApiResponse, RawApiResponse>() {
			@Override
			public RawApiResponse apply(RawApiResponse refreshResponse) {
				// Uses the same monitor as refreshAccessToken, so a new refresh can't start
				// between replacing the token and clearing the future.
				synchronized (ApiCaller.this) {
					ApiResponse<TokenResponseDto, Void> parsedResponse = refreshResponse.toApiResponse(TokenResponseDto.class);
					if (parsedResponse.isSuccess()) {
						TokenResponseDto tokenResponseFull = parsedResponse.successData;
						// When the server omits a new refresh token, the previous one is kept.
						if (tokenResponseFull.getRefreshToken() == null) {
							tokenResponseFull.setRefreshToken(authToken.getTokenResponse().getRefreshToken());
						}
						setAuthToken(new AuthTokenInfo(tokenResponseFull));
					} else {
						LOGGER.error("Error while refreshing access token. {}", parsedResponse);
					}
					// Cleared after failures too, so the next expired request starts a fresh
					// refresh.
					tokenRefreshFuture = null;
					return refreshResponse;
				}
			}
		});
	}

	@Deprecated
	public final com.google.common.util.concurrent.ListenableFuture<RawApiResponse> queueRequest(final ApiRequest request) {
		LOGGER.trace("queuing request to send after flushing persistent {}", request);
		// When we get a request, we have to make sure that the persistent requests are flushed first.
		com.google.common.util.concurrent.ListenableFuture<Boolean> flushResult = com.google.common.util.concurrent.Futures.nonCancellationPropagating(requestQueue.flushPersistentRequests());
		com.google.common.util.concurrent.ListenableFuture<RawApiResponse> result = com.google.common.util.concurrent.Futures.transformAsync(flushResult, new com.google.common.util.concurrent.AsyncFunction<Boolean, RawApiResponse>() {
			@Override
			public com.google.common.util.concurrent.ListenableFuture<RawApiResponse> apply(Boolean flushResult) {
				com.google.common.util.concurrent.ListenableFuture<RawApiResponse> result;
				if (!flushResult) {
					MessageUtils.post(DisconnectedRunnable.create(connectivityTracker));
					result = com.google.common.util.concurrent.Futures.immediateFuture(
							new RawApiResponse(ResponseStatus.CONNECTION_ERROR, null, jsonMapper));
				} else {
					result = executeRequest(request);
				}
				return result;
			}
		});
		return result;
	}

	final com.google.common.util.concurrent.ListenableFuture<RawApiResponse> executeRequest(final ApiRequest request) {
		LOGGER.trace("sending request {}", request);
		com.google.common.util.concurrent.ListenableFuture<RawApiResponse> result;
		// An authenticated request without a token fails as CONNECTION_ERROR without contacting
		// the server.
		if (request.authIncluded && authToken == null) {
			result = com.google.common.util.concurrent.Futures.immediateFuture(new RawApiResponse(
					ResponseStatus.CONNECTION_ERROR, null, jsonMapper));
		} else if (request.authIncluded && authToken != null && authToken.shouldRefresh()) {
			LOGGER.debug("Token should be refreshed, refreshing it before sending the request again");
			result = refreshAndRetry(request);
		} else {
			ResponseFuture future = new ResponseFuture(request);
			result = com.google.common.util.concurrent.Futures.transformAsync(future, new com.google.common.util.concurrent.AsyncFunction<RawApiResponse, RawApiResponse>() {
				@Override
				public com.google.common.util.concurrent.ListenableFuture<RawApiResponse> apply(RawApiResponse response) {
					// EXPIRED_ACCESS_TOKEN refreshes and retries. INSUFFICIENT_PRIVILEGES and
					// INVALID_TOKEN log out and return an AUTHORIZATION_ERROR without a body. Any
					// other type is passed through unchanged.
					if (response.status == ResponseStatus.AUTHORIZATION_ERROR) {
						UnauthorizedDto err = response.parseBody(UnauthorizedDto.class);
						switch (err.getErrorType()) {
							case EXPIRED_ACCESS_TOKEN:
								return ApiCaller.this.refreshAndRetry(request);
							case INSUFFICIENT_PRIVILEGES:
								LOGGER.error("Requested API with insufficient privileges. {}", request.path);
								break;
							case INVALID_TOKEN:
								break;
							default:
								return com.google.common.util.concurrent.Futures.immediateFuture(response);
						}
						// Insufficient privileges and invalid tokens both end the session.
						LOGGER.warn("Token was invalidated.");
						sessionManager.logout(TriggerHolder.Trigger.IMPLICIT);
						RawApiResponse re = new RawApiResponse(ResponseStatus.AUTHORIZATION_ERROR, null, jsonMapper);
						return com.google.common.util.concurrent.Futures.immediateFuture(re);
					}
					return com.google.common.util.concurrent.Futures.immediateFuture(response);
				}
			});
			Request request2 = buildRequest(future.request).build();
			// The client is built on first send and reused afterwards, with timeouts of 20, 30 and 30
			// seconds.
			if (httpClient == null) {
				httpClient = new OkHttpClient.Builder().connectTimeout(20L, TimeUnit.SECONDS)
						.readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build();
			}

			// The callback is attached after the result chain is built, so every outcome flows
			// through the 401 handling above.
			future.call = httpClient.newCall(request2);
			future.call.enqueue(future);
		}
		return result;
	}

	/**
	 * Completes with a RawApiResponse for every HTTP response and IO failure. Only after
	 * cancellation does it complete with a CancellationException.
	 */
	private final class ResponseFuture extends com.google.common.util.concurrent.AbstractFuture<RawApiResponse> implements okhttp3.Callback {

		okhttp3.Call call;

		private volatile boolean cancelled = false;
		ApiRequest request;

		public ResponseFuture(ApiRequest request) {
			this.request = request;
		}

		@Override
		protected final void interruptTask() {
			// The flag is set before cancelling the call, so a later IOException reports
			// cancellation instead of a connection error.
			cancelled = true;
			call.cancel();
		}

		@Override
		public final void onFailure(okhttp3.Call call, IOException exception) {
			if (cancelled) {
				setException(new CancellationException());
			} else {
				RawApiResponse result;
				// A FileNotFoundException becomes SERIALIZER_ERROR and doesn't mark the network
				// disconnected. Every other IO failure does.
				if (exception instanceof FileNotFoundException) {
					result = new RawApiResponse(ResponseStatus.SERIALIZER_ERROR, null, jsonMapper);
				} else {
					if (exception instanceof ConnectException) {
						LOGGER.debug("Error while connecting to server. (No internet connection?)", exception);
					} else {
						LOGGER.debug("Error while sending request to server.", exception);
					}
					MessageUtils.post(DisconnectedRunnable.create(connectivityTracker));
					result = new RawApiResponse(ResponseStatus.CONNECTION_ERROR, null, jsonMapper);
				}
				set(result);
			}
		}

		@Override
		public final void onResponse(okhttp3.Call call, Response response) {
			LOGGER.trace("Got HTTP response of code {} for request {}", response.code(), call.request());
			// Any HTTP response counts as connected, including error codes.
			MessageUtils.post(ConnectedRunnable.create(connectivityTracker));
			RawApiResponse apiResponse;
			// 403 means validation failure, not authorization. 400 and 404 count as server errors.
			// Other codes, e.g. 201 or 204, become CONNECTION_ERROR and also post a disconnect.
			switch (response.code()) {
				case 200:
					apiResponse = new RawApiResponse(ResponseStatus.SUCCESS, response, jsonMapper);
					break;
				case 403:
					apiResponse = new RawApiResponse(ResponseStatus.VALIDATION_FAILED, response, jsonMapper);
					break;
				case 401:
					apiResponse = new RawApiResponse(ResponseStatus.AUTHORIZATION_ERROR, response, jsonMapper);
					break;
				case 500:
				case 404:
					apiResponse = new RawApiResponse(ResponseStatus.SERVER_ERROR, response, jsonMapper);
					break;
				case 400:
					LOGGER.error("Received error 400 from server. Probably a programming bug?");
					apiResponse = new RawApiResponse(ResponseStatus.SERVER_ERROR, response, jsonMapper);
					break;
				default:
					LOGGER.info("Received unknown result code from server: {}. Treating it as connection error.", response.code());
					// Unknown status codes are treated as connection errors.
					MessageUtils.post(DisconnectedRunnable.create(connectivityTracker));
					apiResponse = new RawApiResponse(ResponseStatus.CONNECTION_ERROR, response, jsonMapper);
					break;
			}
			set(apiResponse);
		}
	}


	/**
	 * Sends the request of the given binding to the server and returns the future that returns the parsed result.
	 *
	 * @param binding the request to send together with the response template to parse the result with.
	 * @param <ST> the type of the success result.
	 * @param <VT> the type of the validation result.
	 * @return the future containing the parsed response of the server.
	 */
	public final <ST, VT, T extends ApiResponse<ST, VT>> com.google.common.util.concurrent.ListenableFuture<T> sendAndParse(final ApiRequestBinding<T> binding) {
		com.google.common.util.concurrent.ListenableFuture<T> readResult = com.google.common.util.concurrent.Futures.transform(queueRequest(binding.request), new com.google.common.base.Function<RawApiResponse, T>() {
			@Override
			public T apply(RawApiResponse rawApiResponse) {
				return rawApiResponse.fillResponse(binding.responseTemplate);
			}
		});

		// Returns its input unchanged. Its only effect is the executor passed with it.
		return com.google.common.util.concurrent.Futures.transform(readResult, new com.google.common.base.Function<T, T>() {
			@Override
			public T apply(T input) {
				return input;
			}
		}, executor);
	}

	/**
	 * Sends the request like queueRequest and returns the future of its raw response.
	 */
	public final com.google.common.util.concurrent.ListenableFuture<RawApiResponse> execute(ApiRequest request) {
		return queueRequest(request);
	}

	/**
	 * Sends the bound request like sendAndParse and returns the future of its parsed response.
	 */
	public final <ST, VT, T extends ApiResponse<ST, VT>> com.google.common.util.concurrent.ListenableFuture<T> execute(ApiRequestBinding<T> binding) {
		return sendAndParse(binding);
	}

	/**
	 * Queues a request in the request queue.
	 *
	 * @param request the request to send
	 */
	public final void enqueue(ApiRequest request) {
		requestQueue.enqueue(request, null);
	}

	private Request.Builder buildRequest(ApiRequest requestInfo) {
		String locaKey = "Accept-Language";
		Request.Builder requestBuilder = new Request.Builder();
		String inputUrl = UrlBuilder.build(baseUrl, requestInfo.path, requestInfo.queryParams);
		if (inputUrl == null) {
			throw new NullPointerException("url == null");
		}
		// Web socket schemes are mapped to their http counterparts.
		if (inputUrl.regionMatches(true, 0, "ws:", 0, 3)) {
			inputUrl = "http:" + inputUrl.substring(3);
		} else if (inputUrl.regionMatches(true, 0, "wss:", 0, 4)) {
			inputUrl = "https:" + inputUrl.substring(4);
		}
		HttpUrl url = HttpUrl.parse(inputUrl);
		if (url == null) {
			throw new IllegalArgumentException("unexpected url: " + inputUrl);
		}
		// Lowercasing with Locale.US keeps the language tag independent of the device locale.
		// ApiVersion.CURRENT_VERSION is sent on every request.
		requestBuilder = requestBuilder.url(url)
				.header(locaKey, uiLanguage.get().toString().toLowerCase(Locale.US))
				.header("X-Api-Version", Integer.toString(ApiVersion.CURRENT_VERSION));

		// When a dev auth value is configured, it is sent as cookie with each request.
		if (devAuthCookie != null) {
			requestBuilder.header("Cookie", "DEV-AUTH=" + devAuthCookie);
		}

		ApiCaller.HttpMethod method = requestInfo.method;
		RequestBody requestBody;
		Object content = requestInfo.body;
		if (content != null) {
			if(!method.hasBody()) {
				throw new IllegalArgumentException("When sending a body, method must be either POST or PUT");
			}
			if (content instanceof File) {
				requestBody = new ProgressFileRequestBody(OCTET_STREAM_MEDIA_TYPE, (File) content, requestInfo.progressListener);
			} else if (content instanceof InputStream) {
				requestBody = new StreamRequestBody(OCTET_STREAM_MEDIA_TYPE, (InputStream) content);
			} else {
				try {
					// Bodies that are neither a File nor an InputStream are sent as JSON.
					// Serialization failure becomes an IllegalArgumentException.
					byte[] contentJson = jsonMapper.writeValueAsBytes(content);
					requestBody = RequestBody.create(JSON_MEDIA_TYPE, contentJson);
				} catch (com.fasterxml.jackson.core.JsonProcessingException e) {
					throw new IllegalArgumentException("Given body object is not json serializable", e);
				}
			}
			requestBuilder = requestBuilder.method(method.name(), requestBody);
		} else {
			if (method.hasBody()) {
				// When the method has body at the moment let's add always empty contents for post and put.
				requestBody = RequestBody.create(null, new byte[]{});
				requestBuilder = requestBuilder.method(method.name(), requestBody);
			} else {
				// For other methods, this is not required.
				requestBuilder = requestBuilder.method(method.name(), (RequestBody) null);
			}
		}

		// The bearer header uses the access token held at build time. Only authIncluded requests
		// get it, and only when a token exists.
		if (requestInfo.authIncluded && authToken != null) {
			String tokenBearer = "Bearer " + this.authToken.getTokenResponse().getAccessToken();
			requestBuilder.addHeader("Authorization", tokenBearer);
		}

		return requestBuilder;
	}
}
