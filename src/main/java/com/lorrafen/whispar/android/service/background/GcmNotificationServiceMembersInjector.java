/*
 * Writes twelve collaborators into a GcmNotificationService: session and profile services, the
 * whispar and suggestions managers, the direct call state and controller, the alert and prompt
 * notification services, the whispar notifier and the push registrar. Each injectMembers call asks
 * every provider once and assigns the value to the matching field of the given instance. The
 * providers are checked and stored once at construction, and create is the only entry point
 * because the constructor is private.
 */
package com.lorrafen.whispar.android.service.background;

import com.lorrafen.whispar.android.service.AlertNotificationMessageService;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.PromptNotificationService;
import com.lorrafen.whispar.android.service.PushRegistrar;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GcmNotificationServiceMembersInjector implements MembersInjector<GcmNotificationService> {
  /**
   * Several provider names do not match what they supply: sessionProvider yields the
   * AppContextManager, profileRefresherProvider the SessionManager and contextRefresherProvider
   * the ProfileService, so the assignments in injectMembers are the reliable mapping.
   */
  private final Provider<AppContextManager> sessionProvider;
  private final Provider<JsonMapper> jsonMapperProvider;
  private final Provider<SessionManager> profileRefresherProvider;
  private final Provider<ProfileService> contextRefresherProvider;
  private final Provider<WhisparManager> whisparsCacheProvider;
  private final Provider<SuggestionsManager> suggestionsCacheProvider;
  /**
   * DirectCallService here is the class from this background package, the state holder with
   * observeState and updateState, and not the API class with the same simple name in the service
   * package.
   */
  private final Provider<DirectCallService> directCallStateProvider;
  private final Provider<DirectCallController> callInvitationsProvider;
  private final Provider<AlertNotificationMessageService> alertNotificationServiceProvider;
  private final Provider<PromptNotificationService> promptServiceProvider;
  private final Provider<WhisparNotifier> whisparNotificationHandlerProvider;
  private final Provider<PushRegistrar> registrationProvider;

  @Override
  public final void injectMembers(GcmNotificationService instance) {
    // A null instance throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments follow the declaration order of the providers; each get runs on every call,
    // so injecting two instances asks each provider twice.
    instance.appContextManager = sessionProvider.get();
    instance.jsonMapper = jsonMapperProvider.get();
    instance.session = profileRefresherProvider.get();
    instance.profileService = contextRefresherProvider.get();
    instance.whisparManager = whisparsCacheProvider.get();
    instance.suggestionsManager = suggestionsCacheProvider.get();
    // Through this service, updateState with NO_ACTIVE_CALL or UNHANDLED_AWAIT_CALL_RESULT stops
    // alerts, cancels the pending timeout and disposes the poll listener.
    instance.directCallService = directCallStateProvider.get();
    instance.directCallController = callInvitationsProvider.get();
    instance.alertService = alertNotificationServiceProvider.get();
    instance.promptService = promptServiceProvider.get();
    instance.whisparNotifier = whisparNotificationHandlerProvider.get();
    instance.registrar = registrationProvider.get();
  }

  private GcmNotificationServiceMembersInjector(
      Provider<AppContextManager> sessionProvider,
      Provider<JsonMapper> jsonMapperProvider,
      Provider<SessionManager> profileRefresherProvider,
      Provider<ProfileService> contextRefresherProvider,
      Provider<WhisparManager> whisparsCacheProvider,
      Provider<SuggestionsManager> suggestionsCacheProvider,
      Provider<DirectCallService> directCallStateProvider,
      Provider<DirectCallController> callInvitationsProvider,
      Provider<AlertNotificationMessageService> alertNotificationServiceProvider,
      Provider<PromptNotificationService> promptServiceProvider,
      Provider<WhisparNotifier> whisparNotificationHandlerProvider,
      Provider<PushRegistrar> registrationProvider) {
    // Each assert only runs with assertions enabled; with them off, a null provider is stored and
    // fails with a NullPointerException at the first injectMembers call instead of here.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert jsonMapperProvider != null;
    this.jsonMapperProvider = jsonMapperProvider;
    assert profileRefresherProvider != null;
    this.profileRefresherProvider = profileRefresherProvider;
    assert contextRefresherProvider != null;
    this.contextRefresherProvider = contextRefresherProvider;
    assert whisparsCacheProvider != null;
    this.whisparsCacheProvider = whisparsCacheProvider;
    assert suggestionsCacheProvider != null;
    this.suggestionsCacheProvider = suggestionsCacheProvider;
    assert directCallStateProvider != null;
    this.directCallStateProvider = directCallStateProvider;
    assert callInvitationsProvider != null;
    this.callInvitationsProvider = callInvitationsProvider;
    assert alertNotificationServiceProvider != null;
    this.alertNotificationServiceProvider = alertNotificationServiceProvider;
    assert promptServiceProvider != null;
    this.promptServiceProvider = promptServiceProvider;
    assert whisparNotificationHandlerProvider != null;
    this.whisparNotificationHandlerProvider = whisparNotificationHandlerProvider;
    assert registrationProvider != null;
    this.registrationProvider = registrationProvider;
  }

  public static MembersInjector<GcmNotificationService> create(
      Provider<AppContextManager> sessionProvider,
      Provider<JsonMapper> jsonMapperProvider,
      Provider<SessionManager> profileRefresherProvider,
      Provider<ProfileService> contextRefresherProvider,
      Provider<WhisparManager> whisparsCacheProvider,
      Provider<SuggestionsManager> suggestionsCacheProvider,
      Provider<DirectCallService> directCallStateProvider,
      Provider<DirectCallController> callInvitationsProvider,
      Provider<AlertNotificationMessageService> alertNotificationServiceProvider,
      Provider<PromptNotificationService> promptServiceProvider,
      Provider<WhisparNotifier> whisparNotificationHandlerProvider,
      Provider<PushRegistrar> registrationProvider) {
    // All twelve provider types are distinct and Provider is invariant, so passing a swapped pair
    // of arguments fails to compile; callers still have to pass them in this exact order.
    return new GcmNotificationServiceMembersInjector(
        sessionProvider,
        jsonMapperProvider,
        profileRefresherProvider,
        contextRefresherProvider,
        whisparsCacheProvider,
        suggestionsCacheProvider,
        directCallStateProvider,
        callInvitationsProvider,
        alertNotificationServiceProvider,
        promptServiceProvider,
        whisparNotificationHandlerProvider,
        registrationProvider);
  }
}
