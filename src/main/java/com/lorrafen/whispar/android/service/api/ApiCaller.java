package com.lorrafen.whispar.android.service.api;

import android.support.annotation.Keep;

import at.lorrafen.t4d.shared.user.dto.auth.TokenRequestDto;
import at.lorrafen.t4d.shared.user.dto.auth.TokenResponseDto;
import at.lorrafen.t4d.shared.user.dto.auth.UnauthorizedDto;
import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;

import com.fasterxml.jackson.b.s;
import com.lorrafen.whispar.android.model.TriggerHolder;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.network.ConnectedRunnable;
import com.lorrafen.whispar.android.service.network.DisconnectedRunnable;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.util.MessageUtils;
import com.lorrafen.whispar.android.util.UrlBuilder;

import e.r;
import e.t;
import e.u;
import e.x;
import e.y;
import e.z;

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
	private final s jsonMapper;
	private final String baseUrl;
	private final String devAuthCookie;
	private final javax.a.a_2<UILanguageDto> uiLanguage;

	/** The authentication information to use, contains tokens and can be used to refresh the tokens. */
	private AuthTokenInfo authToken;
	private SessionManager sessionManager;
	private u httpClient;

	/** Tracker to record connection state changes. */
	private NetworkMonitor connectivityTracker;
	public ApiCallerRequestQueue requestQueue;

	/**
	 * Non-null while a token refresh is running, so concurrent callers share it. It is set and
	 * cleared under the ApiCaller lock.
	 */
	private com.google.common.c.a.f_2<RawApiResponse> tokenRefreshFuture;

	private Executor executor;

	private static final Logger LOGGER = LoggerFactory.getLogger(ApiCaller.class);
	/** Json content type, to label the content of the request as if it is json. */
	private static final t JSON_MEDIA_TYPE = t.a("application/json; charset=utf-8");

	/** Octet content type, to label the content of the request as if it is a binary stream. */
	private static final t OCTET_STREAM_MEDIA_TYPE = t.a("application/octet-stream");

	public ApiCaller(StringPair apiConfig, KeyValueStore storage,
			s jsonMapper, SessionManager sessionManager, javax.a.a_2<UILanguageDto> uiLanguage,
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
	public final com.google.common.c.a.f_2<RawApiResponse> sendRequest(HttpMethod method, String path, Object body) {
		return queueRequest(new ApiRequest(method, path, body, true));
	}

	/**
	 * Waits on the API response of the given future, blocking until a result is available.
	 *
	 * @param call the call to wait on
	 * @param <T> the type of API response to parse
	 * @return the API response that is available
	 */
	public static <T extends BaseApiResponse> T awaitResult(com.google.common.c.a.f_2<T> call) {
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
	private com.google.common.c.a.f_2<RawApiResponse> refreshAndRetry(final ApiRequest request) {
		com.google.common.c.a.f_2<RawApiResponse> refreshRequest = com.google.common.c.a.e_2.a(refreshAccessToken());
		com.google.common.c.a.f_2<RawApiResponse> finalResult = com.google.common.c.a.e_2.a(refreshRequest, new com.google.common.c.a.b_2<RawApiResponse, RawApiResponse>() {
			@Override
			public com.google.common.c.a.f_2<RawApiResponse> a(RawApiResponse refreshResponse) {
				// A failed refresh becomes the result of the original request, which is not
				// retried.
				if (!refreshResponse.isSuccess()) {
					// Did not work, return the token refresh result as-is
					LOGGER.debug("token refresh was not successful, returning the error");
					return com.google.common.c.a.e_2.a(refreshResponse);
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
	private synchronized com.google.common.c.a.f_2<RawApiResponse> refreshAccessToken() {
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
		return com.google.common.c.a.e_2.a(tokenRefreshFuture, new com.google.common.base.c_2<RawApiResponse, RawApiResponse>() {
			@Override
			public RawApiResponse a(RawApiResponse refreshResponse) {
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
	public final com.google.common.c.a.f_2<RawApiResponse> queueRequest(final ApiRequest request) {
		LOGGER.trace("queuing request to send after flushing persistent {}", request);
		// When we get a request, we have to make sure that the persistent requests are flushed first.
		com.google.common.c.a.f_2<Boolean> flushResult = com.google.common.c.a.e_2.a(requestQueue.flushPersistentRequests());
		com.google.common.c.a.f_2<RawApiResponse> result = com.google.common.c.a.e_2.a(flushResult, new com.google.common.c.a.b_2<Boolean, RawApiResponse>() {
			@Override
			public com.google.common.c.a.f_2<RawApiResponse> a(Boolean flushResult) {
				com.google.common.c.a.f_2<RawApiResponse> result;
				if (!flushResult) {
					MessageUtils.post(DisconnectedRunnable.create(connectivityTracker));
					result = com.google.common.c.a.e_2.a(
							new RawApiResponse(ResponseStatus.CONNECTION_ERROR, null, jsonMapper));
				} else {
					result = executeRequest(request);
				}
				return result;
			}
		});
		return result;
	}

	final com.google.common.c.a.f_2<RawApiResponse> executeRequest(final ApiRequest request) {
		LOGGER.trace("sending request {}", request);
		com.google.common.c.a.f_2<RawApiResponse> result;
		// An authenticated request without a token fails as CONNECTION_ERROR without contacting
		// the server.
		if (request.authIncluded && authToken == null) {
			result = com.google.common.c.a.e_2.a(new RawApiResponse(
					ResponseStatus.CONNECTION_ERROR, null, jsonMapper));
		} else if (request.authIncluded && authToken != null && authToken.shouldRefresh()) {
			LOGGER.debug("Token should be refreshed, refreshing it before sending the request again");
			result = refreshAndRetry(request);
		} else {
			ResponseFuture future = new ResponseFuture(request);
			result = com.google.common.c.a.e_2.a(future, new com.google.common.c.a.b_2<RawApiResponse, RawApiResponse>() {
				@Override
				public com.google.common.c.a.f_2<RawApiResponse> a(RawApiResponse response) {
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
								return com.google.common.c.a.e_2.a(response);
						}
						// Insufficient privileges and invalid tokens both end the session.
						LOGGER.warn("Token was invalidated.");
						sessionManager.logout(TriggerHolder.Trigger.IMPLICIT);
						RawApiResponse re = new RawApiResponse(ResponseStatus.AUTHORIZATION_ERROR, null, jsonMapper);
						return com.google.common.c.a.e_2.a(re);
					}
					return com.google.common.c.a.e_2.a(response);
				}
			});
			x request2 = buildRequest(future.request).a();
			// The client is built on first send and reused afterwards. Its timeouts of 20, 30 and
			// 30 seconds are stored as int milliseconds (20000, 30000, 30000), which the range
			// checks allow.
			if (httpClient == null) {
				u.a_2 newBuilder = new u.a_2();

				TimeUnit unit = TimeUnit.SECONDS;
				if (20L < 0L) {
					throw new IllegalArgumentException("timeout < 0");
				}
				if (unit == null) {
					throw new NullPointerException("unit == null");
				}
				long timeoutMillis = unit.toMillis(20L);
				if (timeoutMillis > 2147483647L) {
					throw new IllegalArgumentException("Timeout too large.");
				}
				if (timeoutMillis == 0L && 20L > 0L) {
					throw new IllegalArgumentException("Timeout too small.");
				}
				newBuilder.w = (int) timeoutMillis;

				TimeUnit unit2 = TimeUnit.SECONDS;
				if (30L < 0L) {
					throw new IllegalArgumentException("timeout < 0");
				}
				if (unit2 == null) {
					throw new NullPointerException("unit == null");
				}
				long timeoutMillis2 = unit2.toMillis(30L);
				if (timeoutMillis2 > 2147483647L) {
					throw new IllegalArgumentException("Timeout too large.");
				}
				if (timeoutMillis2 == 0L && 30L > 0L) {
					throw new IllegalArgumentException("Timeout too small.");
				}
				newBuilder.x = (int) timeoutMillis2;

				TimeUnit unit3 = TimeUnit.SECONDS;
				if (30L < 0L) {
					throw new IllegalArgumentException("timeout < 0");
				}
				if (unit3 == null) {
					throw new NullPointerException("unit == null");
				}
				long timeoutMillis3 = unit3.toMillis(30L);
				if (timeoutMillis3 > 2147483647L) {
					throw new IllegalArgumentException("Timeout too large.");
				}
				if (timeoutMillis3 == 0L && 30L > 0L) {
					throw new IllegalArgumentException("Timeout too small.");
				}
				newBuilder.y = (int) timeoutMillis3;

				httpClient = new u(newBuilder, (byte) 0);
			}

			// The callback is attached after the result chain is built, so every outcome flows
			// through the 401 handling above.
			future.call = httpClient.a(request2);
			future.call.a(future);
		}
		return result;
	}

	/**
	 * Completes with a RawApiResponse for every HTTP response and IO failure. Only after
	 * cancellation does it complete with a CancellationException.
	 */
	private final class ResponseFuture extends com.google.common.c.a.a_2<RawApiResponse> implements e.f_2 {

		e.e_2 call;

		private volatile boolean cancelled = false;
		ApiRequest request;

		public ResponseFuture(ApiRequest request) {
			this.request = request;
		}

		@Override
		protected final void a() {
			// The flag is set before cancelling the call, so a later IOException reports
			// cancellation instead of a connection error.
			cancelled = true;
			call.b();
		}

		@Override
		public final void a(IOException exception) {
			if (cancelled) {
				a(new CancellationException());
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
				a(result);
			}
		}

		@Override
		public final void a(e.e_2 call, z response) {
			LOGGER.trace("Got HTTP response of code {} for request {}", response.b, call.a());
			// Any HTTP response counts as connected, including error codes.
			MessageUtils.post(ConnectedRunnable.create(connectivityTracker));
			RawApiResponse apiResponse;
			// 403 means validation failure, not authorization. 400 and 404 count as server errors.
			// Other codes, e.g. 201 or 204, become CONNECTION_ERROR and also post a disconnect.
			switch (response.b) {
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
					LOGGER.info("Received unknown result code from server: {}. Treating it as connection error.", response.b);
					// Unknown status codes are treated as connection errors.
					MessageUtils.post(DisconnectedRunnable.create(connectivityTracker));
					apiResponse = new RawApiResponse(ResponseStatus.CONNECTION_ERROR, response, jsonMapper);
					break;
			}
			a(apiResponse);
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
	public final <ST, VT, T extends ApiResponse<ST, VT>> com.google.common.c.a.f_2<T> sendAndParse(final ApiRequestBinding<T> binding) {
		com.google.common.c.a.f_2<T> readResult = com.google.common.c.a.e_2.a(queueRequest(binding.request), new com.google.common.base.c_2<RawApiResponse, T>() {
			@Override
			public T a(RawApiResponse rawApiResponse) {
				return rawApiResponse.parseBody(binding.responseTemplate);
			}
		});

		// Returns its input unchanged. Its only effect is the executor passed with it.
		return com.google.common.c.a.e_2.a(readResult, new com.google.common.base.c_2<T, T>() {
			@Override
			public T a(T input) {
				return input;
			}
		}, executor);
	}

	/**
	 * Queues a request in the request queue.
	 *
	 * @param request the request to send
	 */
	public final void enqueue(ApiRequest request) {
		requestQueue.enqueue(request, null);
	}

	private x.a_2 buildRequest(ApiRequest requestInfo) {
		String locaKey = "Accept-Language";
		x.a_2 requestBuilder = new x.a_2();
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
		r url = r.d(inputUrl);
		if (url == null) {
			throw new IllegalArgumentException("unexpected url: " + inputUrl);
		}
		// Lowercasing with Locale.US keeps the language tag independent of the device locale.
		// Version 32 is sent on every request.
		requestBuilder = requestBuilder.a(url)
				.a(locaKey, uiLanguage.a().toString().toLowerCase(Locale.US))
				.a("X-Api-Version", Integer.toString(32));

		// When a dev auth value is configured, it is sent as cookie with each request.
		if (devAuthCookie != null) {
			requestBuilder.a("Cookie", "DEV-AUTH=" + devAuthCookie);
		}

		ApiCaller.HttpMethod method = requestInfo.method;
		y requestBody;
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
					byte[] contentJson = jsonMapper.c(content);
					requestBody = y.a(JSON_MEDIA_TYPE, contentJson);
				} catch (com.fasterxml.jackson.a.j e) {
					throw new IllegalArgumentException("Given body object is not json serializable", e);
				}
			}
			requestBuilder = requestBuilder.a(method.name(), requestBody);
		} else {
			if (method.hasBody()) {
				// When the method has body at the moment let's add always empty contents for post and put.
				requestBody = y.a(null, new byte[]{});
				requestBuilder = requestBuilder.a(method.name(), requestBody);
			} else {
				// For other methods, this is not required.
				requestBuilder = requestBuilder.a(method.name(), (y) null);
			}
		}

		// The bearer header uses the access token held at build time. Only authIncluded requests
		// get it, and only when a token exists.
		if (requestInfo.authIncluded && authToken != null) {
			String tokenBearer = "Bearer " + this.authToken.getTokenResponse().getAccessToken();
			requestBuilder.c.a("Authorization", tokenBearer);
		}

		return requestBuilder;
	}
}
