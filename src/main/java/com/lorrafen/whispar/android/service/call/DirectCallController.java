/*
 * Tracks one outgoing direct call as a state machine and publishes every change. All transitions
 * go through applyState, which builds a new CallState, posts it on eventBus and stores it in
 * stateObservable. InviteCallback moves the controller into INVITING and arms timeoutRunnable.
 * OutgoingCallPollListener or the timeout then return it to IDLE. The injected fields must be set
 * before any transition, because applyState posts through eventBus and IDLE transitions reach
 * whispar through PollRunnable.
 */
package com.lorrafen.whispar.android.service.call;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import at.lorrafen.t4d.shared.user.dto.directcall.DirectCallResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.lorrafen.async.ObservableValue;
import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.fragment.ConfirmActionDialog;
import com.lorrafen.whispar.android.service.DirectCallService;
import com.lorrafen.whispar.android.service.DirectCallService.CallStartResult;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.ui.dialogs.MessageDialogFragment;
import com.lorrafen.whispar.android.util.MessageUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectCallController
{
    public static final Logger LOG = LoggerFactory.getLogger(DirectCallController.class);

    // set by DirectCallControllerMembersInjector
    public DirectCallService callService;
    MainThreadBusPoster eventBus;
    WhisparManager whispar;

    /**
     * Receives the same CallState object that is posted on eventBus, once per transition.
     */
    public ObservableValue<CallState> stateObservable = new ObservableValue<CallState>();

    /**
     * Starting snapshot: IDLE, no call or profile response, call status 0 and no validation
     * result.
     */
    public CallState state = new CallState(OutgoingCallState.IDLE, null, null, 0, null);

    /**
     * Bound to the main looper, so timeoutRunnable runs on the main thread whichever thread
     * scheduled it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * InviteCallback schedules this after the invitation timeout. applyState removes it on any
     * non-INVITING transition, so it fires only if the call is still inviting.
     */
    Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public final void run()
        {
            updateState(OutgoingCallState.IDLE, CallStatus.TIMED_OUT);
        }
    };

    /**
     * Keeps the current call and profile responses but always clears validation to null.
     */
    public final void updateState(int newState, int status)
    {
        applyState(newState, status, state.callResponse, state.profileResponse, null);
    }

    /**
     * Cancels the timeout, queues the contact reload for IDLE, then replaces and publishes the
     * snapshot, in that order.
     */
    public final void applyState(int newState, int status, DirectCallResponseDto callResponse, ProfileResponseDto profileResponse, CallStartResult validation)
    {
        // Any state other than INVITING cancels a pending timeout, so a timer from an earlier
        // invitation cannot later force a finished call into TIMED_OUT.
        if (newState != OutgoingCallState.INVITING)
        {
            handler.removeCallbacks(timeoutRunnable);
        }

        if (newState == OutgoingCallState.IDLE)
        {
            // Every move to IDLE, including failures and timeouts, schedules a reload of the contact lists.
            MessageUtils.post(PollRunnable.create(this));
        }

        // A new object per transition means a snapshot already handed to subscribers is not
        // changed by later transitions.
        state = new CallState(newState, callResponse, profileResponse, status, validation);
        eventBus.post(state);
        stateObservable.setValue(state);
    }

    /**
     * The field named status holds the OutgoingCallState value and callStatus holds the CallStatus
     * value, the reverse of the constructor's argument names.
     */
    public final class CallState
    {
        public int status = OutgoingCallState.IDLE;
        public DirectCallResponseDto callResponse;
        public ProfileResponseDto profileResponse;
        public int callStatus;
        public CallStartResult validation;
        public boolean handled = false;

        public CallState(int status, DirectCallResponseDto callResponse, ProfileResponseDto profileResponse, int callStatus, CallStartResult validation)
        {
            this.status = status;
            this.callResponse = callResponse;
            this.profileResponse = profileResponse;
            this.callStatus = callStatus;
            this.validation = validation;
        }
    }

    /**
     * Set by InviteCallback from SystemClock.elapsedRealtime when an invitation succeeds.
     */
    long invitationStartTime;

    public static void showCallError(FragmentActivity activity, int messageResId)
    {
        new MessageDialogFragment()
            .withMessage(activity.getString(messageResId))
            .showDialog(activity);
    }

    /**
     * Dereferences profileResponse, so callers must pass a non-null profile.
     */
    public static void showProfileCallError(FragmentActivity activity, ProfileResponseDto profileResponse, int messageResId)
    {
        new ConfirmActionDialog()
            .withMessage(activity.getString(messageResId))
            .withProfileKey(profileResponse.getKey())
            .showDialog(activity);
    }
}
