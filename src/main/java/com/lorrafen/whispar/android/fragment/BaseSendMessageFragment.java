/*
 * Base form screen for sending one text message: subclasses perform the API call in sendMessage,
 * and this class handles the input field, the save/cancel action bar and a shared in-progress
 * flag. onCreate registers the response callback on the event bus before any view exists.
 * onCreateView builds the action bar and binds the input with a required rule. onSave locks the
 * form and passes the bound text and that callback to sendMessage. The flag is saved across
 * recreation so a pending send keeps the form locked.
 */
package com.lorrafen.whispar.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.form.ui.FormFragment;
import com.lorrafen.whispar.android.e.validation.FieldBinding;
import com.lorrafen.whispar.android.e.validation.RequiredRule;
import com.lorrafen.whispar.android.e.validation.RuleChain;
import com.lorrafen.whispar.android.fragment.actionbar.CustomActionBarOwner;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.view.SaveCancelActionsView;

public abstract class BaseSendMessageFragment<T extends ApiResponse<Void, Void>>
    extends FormFragment implements SaveCancelActionsView.SaveCancelListener {

  protected EditText messageInput;

  protected SaveCancelActionsView actionBar;

  private FieldBinding<String, String> messageDraftStore;
  private SendMessageCallbacks sendListener;
  private ResultCallback<T> messageSender;
  /**
   * Set by onSave and cleared only by a failed response or by the idle check in onCreate; it
   * decides whether a recreated view starts locked.
   */
  private boolean saveInProgress = false;
  /**
   * String resource shown as a toast after a successful send, fixed by the subclass constructor.
   */
  private int successMessageRes;

  public interface SendMessageCallbacks extends CustomActionBarOwner {
    void onSendMessageFinished();
  }

  public BaseSendMessageFragment(int successMessageRes) {
    this.successMessageRes = successMessageRes;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The hosting activity must implement SendMessageCallbacks, otherwise this cast throws
    // ClassCastException.
    sendListener = (SendMessageCallbacks) getActivity();
    if (savedInstanceState != null) {
      saveInProgress = savedInstanceState.getBoolean("SAVE_IN_PROGRESS", false);
    }

    // Overrides a restored true flag whenever eventBus.isIdle() returns true, so in that case the
    // new view starts unlocked.
    if (eventBus.isIdle()) {
      saveInProgress = false;
    }

    // Registered under the key "sendMessage" before onSave can run, so messageSender is set when
    // sendMessage gets it. On success the form stays locked while the activity is told the send
    // finished; on failure it is unlocked and the API error shown.
    messageSender = eventBus.register("sendMessage", true, new EventCallback<T>() {
      @Override public void onEvent(T apiResponse) {
        if (apiResponse.isSuccess()) {
          Toast.makeText(getActivity(), successMessageRes, Toast.LENGTH_LONG).show();
          sendListener.onSendMessageFinished();
        } else {
          setInProgress(false);
          ApiErrorHandler.showApiError(getActivity(), apiResponse);
        }
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("SAVE_IN_PROGRESS", saveInProgress);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_send_message, container, false);

    actionBar = new SaveCancelActionsView(getActivity());
    actionBar.setListener(this);
    // Uses the flag restored in onCreate, so a recreated screen shows the same save state as
    // before.
    actionBar.setSaveInProgress(saveInProgress);
    sendListener.setCustomActionBar(actionBar);

    // Enabled state mirrors the in-progress flag, so the text cannot be edited while a send is
    // pending.
    messageInput = (EditText) rootView.findViewById(R.id.send_message_edittext);
    messageInput.setEnabled(!saveInProgress);

    // The returned binding is what onSave reads the message text from.
    messageDraftStore = bindField(messageInput, new RuleChain()
        .of(new RequiredRule<String>())
        .asRule());

    return rootView;
  }

  /**
   * Needs both views, so it is only valid after onCreateView has run.
   */
  private void setInProgress(boolean flag) {
    saveInProgress = flag;
    messageInput.setEnabled(!flag);
    actionBar.setSaveInProgress(flag);
  }

  /**
   * Locks the form before the request starts; only a failed response unlocks it again.
   */
  @Override public final void onSave() {
    setInProgress(true);
    sendMessage(messageDraftStore.result().value, messageSender);
  }

  /**
   * Subclasses run the request and must deliver its response to callback, which is the registered
   * messageSender.
   */
  protected abstract void sendMessage(String message, ResultCallback<T> callback);

  /**
   * Cancel notifies the activity the same way a successful send does, without touching the
   * in-progress flag.
   */
  @Override public final void onCancel() {
    sendListener.onSendMessageFinished();
  }

  /**
   * The save button follows the validity value passed in.
   */
  @Override protected final void updateVisibility(boolean valid) {
    actionBar.setSaveButtonEnabled(valid);
  }

}
