/*
 * Runs the profile deletion flow. On first entry it refreshes the subscription state, warns about
 * any active store subscription, and then shows the first deletion question. Each answer either
 * leads to another question page or, once an answer carries a reason key, to the final deletion
 * page with that answer's feedback. All pages share one container; pages after the first go on the
 * back stack so Back steps through earlier answers.
 */
package com.lorrafen.whispar.android.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import at.lorrafen.t4d.shared.user.dto.account.disable.DeleteAnswerDto;
import at.lorrafen.t4d.shared.user.dto.configuration.PaymentTypeDto;
import at.lorrafen.t4d.shared.user.dto.configuration.SubscriptionDto;

import com.lorrafen.async.EventBus;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.base.BaseActivity;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.fragment.DeleteProfileFragment;
import com.lorrafen.whispar.android.fragment.DeleteProfileQuestionFragment;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.ui.dialogs.MessageDialogFragment;
import com.lorrafen.whispar.android.util.StoreLinks;

import java.util.ArrayList;

/**
 * Activity that holds the fragments related to the profile deletion process.
 */
public class DeleteProfileActivity extends BaseActivity implements DeleteProfileQuestionFragment.OnAnswerSelectedListener {

    /**
     * Asked to refresh the subscription once, when the container is still empty.
     */
    BillingManager subscriptionService;
    /**
     * Its context supplies the subscription read after the refresh event fires.
     */
    AppContextManager accountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_profile);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        EventBus eventBus = EventBus.of(this);
        // The payload is ignored; the callback reads the refreshed subscription from
        // accountService instead.
        ResultCallback<BillingManager.SubscriptionResult> callback = eventBus.register("updateSubscriptionState", true, new EventCallback() {
            @Override
            public final void onEvent(Object payload) {
                SubscriptionDto subscription = accountService.context.getSubscription();

                if (subscription != null) {
                    // Android subscriptions are flagged only while auto-renewing; a null
                    // subscription or any other type shows no dialog. Either way the first
                    // question still follows.
                    if (subscription.getType() == PaymentTypeDto.ANDROID && subscription.getAutoRenewing()) {
                        new PlayStoreSubscriptionDialog().show(getSupportFragmentManager(), null);
                    } else if (subscription.getType() == PaymentTypeDto.IOS) {
                        new MessageDialogFragment().setMessage(getString(R.string.delete_profile_active_ios_subscription)).showDialog(DeleteProfileActivity.this);
                    }
                }

                // Null answer ids start the flow from the beginning; this first page goes in
                // without back-stack entry.
                DeleteProfileQuestionFragment fragment = DeleteProfileQuestionFragment.newInstance(null);
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_delete_profile_fragment, fragment).commit();
            }
        });

        // A fragment present here means it was restored, and a busy bus means a refresh is already
        // pending; in both cases no new request is sent.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_delete_profile_fragment) == null) {
            if (eventBus.isIdle()) {
                subscriptionService.updateSubscription(callback);
            }
        }
    }

    @Override
    protected final void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public final void onAnswerSelected(DeleteAnswerDto answer, ArrayList<Integer> answerIds) {
        // A null or empty key marks an answer that leads to a follow-up question for answerIds
        // rather than to a final reason.
        if (TextUtils.isEmpty(answer.getKey())) {
            android.support.v4.app.Fragment fragment = DeleteProfileQuestionFragment.newInstance(answerIds);
            showFragment(fragment);
        } else {
            String reasonKey = answer.getKey();
            // Keyed answers must carry feedback, since it is dereferenced here without a check.
            String title = answer.getFeedback().getTitle();
            String description = answer.getFeedback().getDescription();
            boolean boxVisible = answer.getFeedback().isBoxVisible();

            android.support.v4.app.Fragment fragment = DeleteProfileFragment.newInstance(reasonKey, title, description, boxVisible);
            showFragment(fragment);
        }
    }

    private void showFragment(android.support.v4.app.Fragment fragment) {
        // Back-stack entry lets Back return to the previous question page.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.activity_delete_profile_fragment, fragment).commit();
    }

    /**
     * Warns about an active auto-renewing Android subscription. It offers to open the Play Store
     * or to continue; continuing only dismisses the dialog.
     */
    public static final class PlayStoreSubscriptionDialog extends android.support.v4.app.DialogFragment {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            return new android.support.v7.app.AlertDialog.Builder(getActivity())
                    .setMessage(R.string.delete_profile_active_android_subscription)
                    .setPositiveButton(getString(R.string.subscription_open_play_store), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // ACTION_VIEW on the store URI lets the system pick an app that can
                            // open it.
                            Intent playStore = new Intent(Intent.ACTION_VIEW, StoreLinks.playStoreUri);
                            getActivity().startActivity(playStore);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.ok_continue), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();

        }
    }
}
