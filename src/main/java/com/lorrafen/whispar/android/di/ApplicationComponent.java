/*
 * Declares the injection entry points of the app's object graph: one void inject overload per
 * class that receives fields, covering activities, fragments, background services, dialogs, custom
 * views, adapters, presenters and a few helpers. An object passes itself to its overload, as
 * StartWizardPage1Fragment does with component.inject(this) from onStateChanged, and the
 * implementation fills that object's injected fields from the bindings of AppModule and the other
 * providers. A class that gains injected fields needs its own overload here before such a call can
 * compile.
 */
package com.lorrafen.whispar.android.di;

import com.lorrafen.whispar.android.WhisparApplication;
import com.lorrafen.whispar.android.activity.AudioProfileAnimationWizardActivity;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivity;
import com.lorrafen.whispar.android.activity.CropImageActivity;
import com.lorrafen.whispar.android.activity.DeleteProfileActivity;
import com.lorrafen.whispar.android.activity.DirectCallIncomingActivity;
import com.lorrafen.whispar.android.activity.DirectCallIncomingWaitForCallActivity;
import com.lorrafen.whispar.android.activity.DirectCallOutgoingWaitForCallActivity;
import com.lorrafen.whispar.android.activity.EditAvailabilitySettingActivity;
import com.lorrafen.whispar.android.activity.EditProfileActivity;
import com.lorrafen.whispar.android.activity.EditSearchSettingActivity;
import com.lorrafen.whispar.android.activity.GalleryActivity;
import com.lorrafen.whispar.android.activity.LaunchActivity;
import com.lorrafen.whispar.android.activity.MyAccountActivity;
import com.lorrafen.whispar.android.activity.MySubscriptionActivity;
import com.lorrafen.whispar.android.activity.NewProfileImageActivity;
import com.lorrafen.whispar.android.activity.OnboardingActivity;
import com.lorrafen.whispar.android.activity.ProfileCompleteGratulationWizardActivity;
import com.lorrafen.whispar.android.activity.ProfileReportActivity;
import com.lorrafen.whispar.android.activity.RecordAudioProfileActivity;
import com.lorrafen.whispar.android.activity.SendFeedbackActivity;
import com.lorrafen.whispar.android.activity.StartWizardActivity;
import com.lorrafen.whispar.android.activity.UpdateTosActivity;
import com.lorrafen.whispar.android.activity.UpgradeAppActivity;
import com.lorrafen.whispar.android.binding.ViewBindings;
import com.lorrafen.whispar.android.fragment.EditAvailabilitySettingFragment;
import com.lorrafen.whispar.android.fragment.EditProfileFragment;
import com.lorrafen.whispar.android.fragment.EditSearchSettingFragment;
import com.lorrafen.whispar.android.fragment.NoSuggestionsView;
import com.lorrafen.whispar.android.fragment.SendFeedbackFragment;
import com.lorrafen.whispar.android.fragment.MyAccountFragment;
import com.lorrafen.whispar.android.fragment.MySubscriptionFragment;
import com.lorrafen.whispar.android.fragment.SuggestionsFragment;
import com.lorrafen.whispar.android.fragment.ProfileActionDialog;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.fragment.ReportProfileFragment;
import com.lorrafen.whispar.android.fragment.RecorderFragment;
import com.lorrafen.whispar.android.fragment.ReviewAudioFragment;
import com.lorrafen.whispar.android.fragment.SettingsFragment;
import com.lorrafen.whispar.android.fragment.BuySubscriptionFragment;
import com.lorrafen.whispar.android.fragment.DeleteProfileFragment;
import com.lorrafen.whispar.android.fragment.DeleteProfileQuestionFragment;
import com.lorrafen.whispar.android.fragment.ProfileGalleryFragment;
import com.lorrafen.whispar.android.fragment.onboarding.SignupFragment;
import com.lorrafen.whispar.android.fragment.onboarding.PhoneCodeFragment;
import com.lorrafen.whispar.android.fragment.onboarding.OnboardingStartFragment;
import com.lorrafen.whispar.android.fragment.startwizard.AddWhisparNumberFragment;
import com.lorrafen.whispar.android.fragment.startwizard.ExampleAudioProfilesFragment;
import com.lorrafen.whispar.android.fragment.startwizard.LearnAnimationPageFragment;
import com.lorrafen.whispar.android.fragment.startwizard.StartWizardPage1Fragment;
import com.lorrafen.whispar.android.service.background.GcmNotificationIntentHandlerService;
import com.lorrafen.whispar.android.service.background.GcmNotificationService;
import com.lorrafen.whispar.android.service.background.InstanceIdService;
import com.lorrafen.whispar.android.ui.dialogs.NotificationDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.ConfirmDeleteImageDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.UnlockDialog;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerButton;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerImageButton;
import com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView;
import com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButton;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderButton;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderReviewView;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderView;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalEnoughCard;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalQuestionsActivity;
import com.lorrafen.whispar.android.ui.contactslist.ContactListCircleView;
import com.lorrafen.whispar.android.ui.contactslist.WhisparContactsFragment;
import com.lorrafen.whispar.android.ui.contactslist.ContactRequestsFragment;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.ui.main.MainNavigationBar;
import com.lorrafen.whispar.android.ui.profile.ProfileActivity;
import com.lorrafen.whispar.android.ui.profile.ProfileHeaderView;
import com.lorrafen.whispar.android.ui.profile.ProfileLabelLayout;
import com.lorrafen.whispar.android.ui.profile.SuggestedProfileActivity;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparActionPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparAudioPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparImagePresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparNotificationPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparSoundPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparVoicemailPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparsAdapter;
import com.lorrafen.whispar.android.ui.profile.whispar.ProfileWhisparsFragment;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparViewHolder;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.BubbleTooltipView;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.CommunicationsBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.TooltipView;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.VoicemailTab;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.CallStatusBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.SoundsAdapter;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.SoundsBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.StickersBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.StickersAdapter;
import com.lorrafen.whispar.android.ui.profile.image.ProfileImageView;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyAudioProfileFAB;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyProfileFragment;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsItemContainer;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsMapView;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsFragment;
import com.lorrafen.whispar.android.ui.suggestions.SuggestionRecordVoicemailCard;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.view.CountrySpinner;
import com.lorrafen.whispar.android.view.ImageAnimationView;
import com.lorrafen.whispar.android.view.LoadingView;
import com.lorrafen.whispar.android.view.NewSuggestionProfileView;
import com.lorrafen.whispar.android.view.PlaceSelectorView;
import com.lorrafen.whispar.android.view.SaveCancelActionsView;

/**
 * Overloads are chosen by the static type at the call site, not the runtime class, so inject(this)
 * written inside a class reaches that class's own overload, while an object passed through a
 * superclass-typed reference reaches the superclass overload if one exists, or fails to compile.
 */
public interface ApplicationComponent {

    /**
     * Fills the application's own injected fields; this needs a component instance, so the
     * application can only be injected after the component exists.
     */
    void inject(WhisparApplication application);

    /**
     * Takes the nested ViewBindings.PicassoHolder type, so it is instances of that holder, not of
     * ViewBindings, that receive fields.
     */
    void inject(ViewBindings.PicassoHolder holder);

    /**
     * Activity overloads start here; an activity's injected fields stay null until its overload is
     * called, so code that reads them must run after that call.
     */
    void inject(AudioProfileAnimationWizardActivity activity);

    void inject(BuySubscriptionActivity activity);

    void inject(CropImageActivity activity);

    void inject(DeleteProfileActivity activity);

    void inject(DirectCallIncomingActivity activity);

    void inject(DirectCallIncomingWaitForCallActivity activity);

    void inject(DirectCallOutgoingWaitForCallActivity activity);

    void inject(EditAvailabilitySettingActivity activity);

    void inject(EditProfileActivity activity);

    void inject(EditSearchSettingActivity activity);

    void inject(GalleryActivity activity);

    void inject(LaunchActivity activity);

    void inject(MyAccountActivity activity);

    void inject(MySubscriptionActivity activity);

    void inject(NewProfileImageActivity activity);

    void inject(OnboardingActivity activity);

    void inject(ProfileCompleteGratulationWizardActivity activity);

    void inject(ProfileReportActivity activity);

    void inject(RecordAudioProfileActivity activity);

    void inject(SendFeedbackActivity activity);

    void inject(StartWizardActivity activity);

    void inject(UpdateTosActivity activity);

    void inject(UpgradeAppActivity activity);

    /**
     * Fragment overloads start here; for StartWizardPage1Fragment the call comes from its
     * onStateChanged override, so its injected field is only usable once that hook has run.
     */
    void inject(EditAvailabilitySettingFragment fragment);

    void inject(EditProfileFragment fragment);

    void inject(EditSearchSettingFragment fragment);

    /**
     * Overloads are keyed by class alone; NoSuggestionsView sits in the fragment package yet has
     * an overload of its own, like every other target.
     */
    void inject(NoSuggestionsView view);

    void inject(SendFeedbackFragment fragment);

    void inject(MyAccountFragment fragment);

    void inject(MySubscriptionFragment fragment);

    void inject(SuggestionsFragment fragment);

    /**
     * ProfileActionDialog and ProfileActionHandler are separate targets, and each needs its own
     * call for its fields to be set.
     */
    void inject(ProfileActionDialog profileActionDialog);

    void inject(ProfileActionHandler handler);

    void inject(ReportProfileFragment fragment);

    void inject(RecorderFragment fragment);

    void inject(ReviewAudioFragment fragment);

    /**
     * Onboarding fragments; each is injected through its own overload like the other fragments.
     */
    void inject(SignupFragment fragment);

    void inject(PhoneCodeFragment fragment);

    void inject(OnboardingStartFragment fragment);

    void inject(SettingsFragment fragment);

    /**
     * Start wizard pages; for StartWizardPage1Fragment the fill is done by
     * StartWizardPage1Fragment_MembersInjector, base-class state first, then wizardService.
     */
    void inject(AddWhisparNumberFragment fragment);

    void inject(ExampleAudioProfilesFragment fragment);

    void inject(LearnAnimationPageFragment fragment);

    void inject(StartWizardPage1Fragment fragment);

    void inject(BuySubscriptionFragment fragment);

    void inject(DeleteProfileFragment fragment);

    void inject(DeleteProfileQuestionFragment fragment);

    void inject(ProfileGalleryFragment fragment);

    /**
     * Background services get overloads too; a service has no fragment or view hook, so it must
     * make the call itself before reading injected fields.
     */
    void inject(GcmNotificationIntentHandlerService service);

    void inject(GcmNotificationService service);

    void inject(InstanceIdService service);

    /**
     * Dialog fragments; injected fields are only set once the overload has been called on the
     * dialog instance.
     */
    void inject(NotificationDialogFragment fragment);

    void inject(ConfirmDeleteImageDialogFragment fragment);

    void inject(UnlockDialog fragment);

    /**
     * Custom views are listed here and below; a view inflated from XML is created by the
     * framework's constructor call, so its fields can only be filled by an explicit call to its
     * overload after construction.
     */
    void inject(AudioPlayerButton button);

    void inject(AudioPlayerImageButton button);

    void inject(AudioProgressView view);

    void inject(FloatingAudioPlayerButton button);

    void inject(AudioRecorderButton view);

    void inject(AudioRecorderReviewView view);

    void inject(AudioRecorderView view);

    /**
     * Views and the activity of the bidirectional accept screens each have a separate overload.
     */
    void inject(BidirectionalAcceptBar bar);

    void inject(BidirectionalEnoughCard card);

    void inject(BidirectionalQuestionsActivity activity);

    /**
     * Contact list views and fragments; each instance needs its own call.
     */
    void inject(ContactListCircleView view);

    void inject(WhisparContactsFragment fragment);

    void inject(ContactRequestsFragment fragment);

    /**
     * Main screen activity and its navigation bar view, injected separately.
     */
    void inject(MainActivity activity);

    void inject(MainNavigationBar bar);

    /**
     * Profile screens and their header and label views.
     */
    void inject(ProfileActivity activity);

    void inject(ProfileHeaderView view);

    void inject(ProfileLabelLayout view);

    void inject(SuggestedProfileActivity activity);

    /**
     * Presenters are plain objects rather than framework components, so whoever holds one must
     * call this overload for it.
     */
    void inject(WhisparActionPresenter presenter);

    void inject(WhisparAudioPresenter presenter);

    void inject(WhisparImagePresenter presenter);

    void inject(WhisparNotificationPresenter presenter);

    void inject(WhisparSoundPresenter presenter);

    void inject(WhisparVoicemailPresenter presenter);

    /**
     * Adapters and view holders are injected per instance: each new object needs its own call,
     * since a call fills only the object it is given.
     */
    void inject(WhisparsAdapter adapter);

    void inject(ProfileWhisparsFragment fragment);

    void inject(WhisparViewHolder holder);

    /**
     * Communications bar widgets, each with its own overload.
     */
    void inject(BubbleTooltipView view);

    void inject(CommunicationsBar bar);

    void inject(TooltipView view);

    void inject(VoicemailTab tab);

    void inject(CallStatusBar bar);

    void inject(SoundsAdapter adapter);

    void inject(SoundsBar bar);

    void inject(StickersBar bar);

    void inject(StickersAdapter adapter);

    void inject(ProfileImageView view);

    void inject(MyAudioProfileFAB fab);

    void inject(MyProfileFragment fragment);

    /**
     * Profile detail views and fragment.
     */
    void inject(ProfileDetailsItemContainer container);

    void inject(ProfileDetailsMapView view);

    void inject(ProfileDetailsFragment fragment);

    void inject(SuggestionRecordVoicemailCard card);

    /**
     * ApiErrorHandler is a helper, not a view, yet receives fields through this overload like the
     * UI classes.
     */
    void inject(ApiErrorHandler handler);

    /**
     * Widgets from the view package; the same post-construction call applies as for other custom
     * views.
     */
    void inject(CountrySpinner view);

    void inject(ImageAnimationView view);

    void inject(LoadingView view);

    void inject(NewSuggestionProfileView view);

    void inject(PlaceSelectorView view);

    void inject(SaveCancelActionsView view);
}
