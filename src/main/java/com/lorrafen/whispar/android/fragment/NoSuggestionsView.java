/*
 * The view shown when there are no suggestions. It inflates view_no_suggestions through data
 * binding and adds the result as its only child. The tell-friends container opens the share
 * chooser. The other actions run through small click-listener objects that get this view, read its
 * context, model and listener, and either start activities or forward dismiss and retry to the
 * NoSuggestionsListener set by the host.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.activity.EditSearchSettingActivity;
import com.lorrafen.whispar.android.databinding.NoSuggestionsBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.model2.MessageModel;

public class NoSuggestionsView extends FrameLayout {
    /**
     * Its tag is cleared when the dismiss action runs.
     */
    MessageModel model;
    /**
     * Set by the host through setListener. Dismiss and retry call it without a null check, so it
     * must be set before either runs.
     */
    NoSuggestionsListener listener;
    private LayoutInflater inflater;

    TaskManager taskService;

    ProfileCompletenessChecker utilityHelper;

    /**
     * Kept so the click listeners can start activities and read strings through this view.
     */
    Context context;
    NoSuggestionsBinding binding;

    public NoSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ApplicationComponentHolder.component.inject(this);
        this.context = context;

        inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added with addView, so the binding root
        // becomes this FrameLayout's child.
        binding = (NoSuggestionsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_no_suggestions, this, false);

        model = new MessageModel();
        addView(binding.getRoot());
        binding.tellFriendsContainer.setOnClickListener(new NoSuggestionsShareClickListener(this));
        ApplicationComponentHolder.component.inject(this);
    }

    /**
     * Lets the click listeners read string resources through the stored context.
     */
    final String getString(int resId) {
        return context.getString(resId);
    }

    // Actions of the empty state's buttons, run through their click listeners.
    final void recordAudioProfile() {
        // Passes this view as the clicked view.
        new NoSuggestionsRecordClickListener(this).onClick(this);
    }

    final void uploadPicture() {
        new NoSuggestionsPictureClickListener(this).onClick(this);
    }

    final void takeAnotherLook() {
        // Calls the listener's onDismiss and then clears the model's tag.
        new NoSuggestionsDismissClickListener(this).onClick(this);
    }

    final void expandSearchArea() {
        // Forwards to the listener's onRetry.
        new NoSuggestionsRetryClickListener(this).onClick(this);
    }

    /**
     * Opens the search settings, where a wider search brings more suggestions.
     */
    final void openSettings() {
        context.startActivity(new Intent(context, EditSearchSettingActivity.class));
    }

    public void setListener(NoSuggestionsListener listener) {
        this.listener = listener;
    }

    public interface NoSuggestionsListener {
        void onDismiss();

        void onRetry();
    }
}
