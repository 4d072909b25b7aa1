package com.lorrafen.whispar.android.service.background;

import android.content.Context;
import android.media.Ringtone;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import at.lorrafen.t4d.shared.user.dto.directcall.DirectCallResponseDto;

import com.lorrafen.async.MainThreadSubject;
import com.lorrafen.async.ObservableValue;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.service.DirectCallService.PollResult;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.PlaybackInfo;
import com.lorrafen.whispar.android.service.audio.PlaybackStateListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A service controlling the direct call process.
 *
 * Observe the current state through {@link #observeState(ResultCallback)} and react accordingly.
 */
public class DirectCallService implements PlaybackStateListener {
  public static final Logger logger = LoggerFactory.getLogger(DirectCallService.class);

  /**
   * Describes the state the service currently is in.
   *
   * All states but {@link #NO_ACTIVE_CALL} and {@link #UNHANDLED_AWAIT_CALL_RESULT} imply an active call.
   */
  public enum CallState {
    /** No call is happening. */
    NO_ACTIVE_CALL,
    /** A call has been requested and an answer is awaited. */
    AWAIT_ANSWER,
    /** The call is about to take place and its result is awaited. */
    AWAIT_CALL,
    /** The call result is available, but has not been handled yet. */
    UNHANDLED_AWAIT_CALL_RESULT
  }

  /**
   * Describes the result of a call.
   */
  public enum CallResult {
    /** The callee has been connected. */
    SUCCESS,
    /* The call could not be fulfilled because of an API-error. */
    API_ERROR,
    /** No answer was received before the timeout. */
    AWAIT_ANSWER_TIMEOUT,
    /** Polling for the call state timed out. */
    CALL_AWAIT_POLL_TIMEOUT,
    /** The callee's phone was not reachable. */
    CALL_NOT_REACHABLE
  }

  /** A clean snapshot of a state at one specific point in time. Holds the result from any API request, if available. */
  public static final class StateSnapshot {
    public final CallState state;
    public final CallResult result;
    public final ApiResponse<?, ?> call;

    public StateSnapshot(CallState state, CallResult result, ApiResponse<?, ?> call) {
      this.state = state;
      this.result = result;
      this.call = call;
    }
  }

  /**
   * Set by DirectCallServiceMembersInjector after the constructor has run, so it is null inside
   * the constructor.
   */
  public com.lorrafen.whispar.android.service.DirectCallService directCallApi;

  /**
   * A non-null incomingDirectCall marks an active call. onStateChanged relies on this, and every reset in
   * updateState clears it.
   */
  public DirectCallResponseDto incomingDirectCall;
  public long invitationReceivedAt;

  JsonMapper settings;
  public Context context;
  Ringtone ringtone = null;
  Vibrator vibrator = null;

  /**
   * ApiResultListener sets this when polling starts. Resets dispose it but leave the field set.
   */
  MainThreadSubject<PollResult> pollSubscription;

  public StateSnapshot state = new StateSnapshot(CallState.NO_ACTIVE_CALL, null, null);
  private ObservableValue<StateSnapshot> stateObservable = new ObservableValue<>();
  /**
   * Bound to the main looper, so timeoutRunnable always runs on the main thread, whichever thread
   * posted it.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Registering with the player lets any playback change silence the ringtone and vibration of an
   * active call.
   */
  public DirectCallService(AudioPlayer player) {
    player.addListener(this);
  }

  /** Stops the ringtone and the vibration, if any. */
  public final void stopAlerts() {
    // Each alert is nulled after stopping, so calling this again, or with no alerts, does nothing.
    if (ringtone != null) {
      ringtone.stop();
      ringtone = null;
    }
    if (vibrator != null) {
      vibrator.cancel();
      vibrator = null;
    }
  }

  @Override
  public final void onStateChanged(PlaybackInfo newState) {
    final boolean callIsActive = this.incomingDirectCall != null;
    // Stop alerts of an active call whenever the playback state changes.
    if (callIsActive) {
      stopAlerts();
    }
  }

  /** Listener method to be notified about state changes for the current alert service state. */
  public final void observeState(ResultCallback<StateSnapshot> result) {
    stateObservable.addListener(result);
  }

  /** Updates the service state and notifies observers; resets the service once no call is active anymore. */
  public final void updateState(CallState state, CallResult result, ApiResponse<?, ?> call) {
    logger.trace("Updating state to: {} ({})", state, result);
    // UNHANDLED_AWAIT_CALL_RESULT resets as well, so its result is published with the call already
    // torn down.
    if (state == CallState.UNHANDLED_AWAIT_CALL_RESULT || state == CallState.NO_ACTIVE_CALL) {
      logger.trace("Resetting direct call service.");
      stopAlerts();
      // Without this, a pending timeout could fire after a real result and replace it with
      // AWAIT_ANSWER_TIMEOUT.
      handler.removeCallbacks(timeoutRunnable);
      this.incomingDirectCall = null;
      if (this.pollSubscription != null) {
        this.pollSubscription.dispose();
      }
    }
    // A new snapshot is built rather than the old one changed, so a snapshot an observer already
    // holds stays consistent.
    this.state = new StateSnapshot(state, result, call);
    stateObservable.setValue(this.state);
  }

  /**
   * Once run, it ends the call with AWAIT_ANSWER_TIMEOUT. Every reset in updateState removes it
   * from the handler.
   */
  public Runnable timeoutRunnable = new Runnable() {
    @Override
    public final void run() {
      updateState(CallState.NO_ACTIVE_CALL, CallResult.AWAIT_ANSWER_TIMEOUT, null);
    }
  };
}
