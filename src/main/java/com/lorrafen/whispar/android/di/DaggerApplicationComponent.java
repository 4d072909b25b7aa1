/*
 * Builds and holds the app's dependency graph from the two module instances on a Builder.
 * initialize creates every provider and members injector in an order where each field is assigned
 * before any factory that takes it, because create calls capture the field's value at that moment.
 * Five bindings that need one another start as DelegateFactory placeholders and are pointed at
 * their real DoubleCheck providers once those exist. Each inject method then hands its target to
 * the injector built for that type, which draws values from the stored providers. The constructor
 * must finish before any inject call, since every field is null until initialize has run.
 */
package com.lorrafen.whispar.android.di;

import android.content.Context;

import at.lorrafen.t4d.shared.user.dto.generic.UILanguageDto;

import com.squareup.picasso.Picasso;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.MainThreadBusPoster_Factory;
import com.lorrafen.whispar.android.WhisparApplication;
import com.lorrafen.whispar.android.WhisparApplication_MembersInjector;
import com.lorrafen.whispar.android.activity.AudioProfileAnimationWizardActivity;
import com.lorrafen.whispar.android.activity.AudioProfileAnimationWizardMembersInjector;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivity;
import com.lorrafen.whispar.android.activity.BuySubscriptionActivityMembersInjector;
import com.lorrafen.whispar.android.activity.CropImageActivity;
import com.lorrafen.whispar.android.activity.CropImageActivityMembersInjector;
import com.lorrafen.whispar.android.activity.DeleteProfileActivity;
import com.lorrafen.whispar.android.activity.DeleteProfileActivityMembersInjector;
import com.lorrafen.whispar.android.activity.DirectCallIncomingActivity;
import com.lorrafen.whispar.android.activity.DirectCallIncomingActivityMembersInjector;
import com.lorrafen.whispar.android.activity.DirectCallIncomingWaitForCallActivity;
import com.lorrafen.whispar.android.activity.DirectCallIncomingWaitForCallActivityMembersInjector;
import com.lorrafen.whispar.android.activity.DirectCallOutgoingWaitForCallActivity;
import com.lorrafen.whispar.android.activity.DirectCallOutgoingWaitForCallActivityMembersInjector;
import com.lorrafen.whispar.android.activity.EditAvailabilitySettingActivity;
import com.lorrafen.whispar.android.activity.EditAvailabilitySettingActivityMembersInjector;
import com.lorrafen.whispar.android.activity.EditProfileActivity;
import com.lorrafen.whispar.android.activity.EditProfileActivityMembersInjector;
import com.lorrafen.whispar.android.activity.EditSearchSettingActivity;
import com.lorrafen.whispar.android.activity.EditSearchSettingActivityMembersInjector;
import com.lorrafen.whispar.android.activity.GalleryActivity;
import com.lorrafen.whispar.android.activity.GalleryActivityMembersInjector;
import com.lorrafen.whispar.android.activity.LaunchActivity;
import com.lorrafen.whispar.android.activity.LaunchActivityMembersInjector;
import com.lorrafen.whispar.android.activity.MyAccountActivity;
import com.lorrafen.whispar.android.activity.MyAccountActivityMembersInjector;
import com.lorrafen.whispar.android.activity.MySubscriptionActivity;
import com.lorrafen.whispar.android.activity.MySubscriptionActivityMembersInjector;
import com.lorrafen.whispar.android.activity.NewProfileImageActivity;
import com.lorrafen.whispar.android.activity.NewProfileImageActivityMembersInjector;
import com.lorrafen.whispar.android.activity.OnboardingActivity;
import com.lorrafen.whispar.android.activity.OnboardingMembersInjector;
import com.lorrafen.whispar.android.activity.ProfileCompleteGratulationWizardActivity;
import com.lorrafen.whispar.android.activity.ProfileCompleteGratulationWizardMembersInjector;
import com.lorrafen.whispar.android.activity.ProfileReportActivity;
import com.lorrafen.whispar.android.activity.ProfileReportMembersInjector;
import com.lorrafen.whispar.android.activity.RecordAudioProfileActivity;
import com.lorrafen.whispar.android.activity.RecordAudioProfileMembersInjector;
import com.lorrafen.whispar.android.activity.SendFeedbackActivity;
import com.lorrafen.whispar.android.activity.SendFeedbackActivityMembersInjector;
import com.lorrafen.whispar.android.activity.StartWizardActivity;
import com.lorrafen.whispar.android.activity.StartWizardActivityMembersInjector;
import com.lorrafen.whispar.android.activity.UpdateTosActivity;
import com.lorrafen.whispar.android.activity.UpdateTosActivityMembersInjector;
import com.lorrafen.whispar.android.activity.UpgradeAppActivity;
import com.lorrafen.whispar.android.activity.UpgradeAppActivityMembersInjector;
import com.lorrafen.whispar.android.binding.ComponentMembersInjector;
import com.lorrafen.whispar.android.binding.ViewBindings;
import com.lorrafen.whispar.android.fragment.BaseFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.BuySubscriptionFragment;
import com.lorrafen.whispar.android.fragment.BuySubscriptionFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.DeleteProfileFragment;
import com.lorrafen.whispar.android.fragment.DeleteProfileFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.DeleteProfileQuestionFragment;
import com.lorrafen.whispar.android.fragment.EditAvailabilitySettingFragment;
import com.lorrafen.whispar.android.fragment.EditAvailabilitySettingFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.EditProfileFragment;
import com.lorrafen.whispar.android.fragment.EditProfileFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.EditSearchSettingFragment;
import com.lorrafen.whispar.android.fragment.EditSearchSettingFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.MyAccountFragment;
import com.lorrafen.whispar.android.fragment.MyAccountFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.MyAccountStateFactory;
import com.lorrafen.whispar.android.fragment.MyAccountStateMembersInjector;
import com.lorrafen.whispar.android.fragment.MySubscriptionFragment;
import com.lorrafen.whispar.android.fragment.MySubscriptionFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.NoSuggestionsView;
import com.lorrafen.whispar.android.fragment.NoSuggestionsView_MembersInjector;
import com.lorrafen.whispar.android.fragment.ProfileActionDialog;
import com.lorrafen.whispar.android.fragment.ProfileActionDialogInjector;
import com.lorrafen.whispar.android.fragment.ProfileActionHandler;
import com.lorrafen.whispar.android.fragment.ProfileGalleryFragment;
import com.lorrafen.whispar.android.fragment.ProfileGalleryFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.ProfileMembersInjector;
import com.lorrafen.whispar.android.fragment.ProfileQuestionFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.RecorderFragment;
import com.lorrafen.whispar.android.fragment.RecorderMembersInjector;
import com.lorrafen.whispar.android.fragment.ReportProfileFragment;
import com.lorrafen.whispar.android.fragment.ReportProfileMembersInjector;
import com.lorrafen.whispar.android.fragment.ReviewAudioFragment;
import com.lorrafen.whispar.android.fragment.SendFeedbackFragment;
import com.lorrafen.whispar.android.fragment.SendFeedbackFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.SettingsFragment;
import com.lorrafen.whispar.android.fragment.SettingsFragmentMembersInjector;
import com.lorrafen.whispar.android.fragment.SuggestionsFragment;
import com.lorrafen.whispar.android.fragment.SuggestionsFragment_MembersInjector;
import com.lorrafen.whispar.android.fragment.onboarding.OnboardingFragmentBaseInjector;
import com.lorrafen.whispar.android.fragment.onboarding.OnboardingStartFragment;
import com.lorrafen.whispar.android.fragment.onboarding.OnboardingStartFragmentInjector;
import com.lorrafen.whispar.android.fragment.onboarding.PhoneCodeFragment;
import com.lorrafen.whispar.android.fragment.onboarding.SignupFragment;
import com.lorrafen.whispar.android.fragment.onboarding.SignupFragmentInjector;
import com.lorrafen.whispar.android.fragment.startwizard.AddWhisparNumberFragment;
import com.lorrafen.whispar.android.fragment.startwizard.AddWhisparNumberFragmentInjector;
import com.lorrafen.whispar.android.fragment.startwizard.ExampleAudioProfilesFragment;
import com.lorrafen.whispar.android.fragment.startwizard.ExampleAudioProfilesFragmentInjector;
import com.lorrafen.whispar.android.fragment.startwizard.LearnAnimationPageFragment;
import com.lorrafen.whispar.android.fragment.startwizard.LearnAnimationPageFragmentInjector;
import com.lorrafen.whispar.android.fragment.startwizard.StartWizardPage1Fragment;
import com.lorrafen.whispar.android.fragment.startwizard.StartWizardPage1Fragment_MembersInjector;
import com.lorrafen.whispar.android.service.AlertNotificationMessageService;
import com.lorrafen.whispar.android.service.AlertNotificationMessageServiceFactory;
import com.lorrafen.whispar.android.service.AlertNotificationMessageServiceMembersInjector;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AnalyticsTrackerProvider;
import com.lorrafen.whispar.android.service.ApiCallerMembersInjector;
import com.lorrafen.whispar.android.service.ApiHelperFactory2;
import com.lorrafen.whispar.android.service.ApiHelperMembersInjector;
import com.lorrafen.whispar.android.service.ApiRequestService;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.AssetCatalogFactory;
import com.lorrafen.whispar.android.service.AssetCatalogMembersInjector;
import com.lorrafen.whispar.android.service.AuthController;
import com.lorrafen.whispar.android.service.AuthControllerFactory;
import com.lorrafen.whispar.android.service.AuthControllerMembersInjector;
import com.lorrafen.whispar.android.service.AvailabilityService;
import com.lorrafen.whispar.android.service.AvailabilityServiceFactory;
import com.lorrafen.whispar.android.service.AvailabilityServiceMembersInjector;
import com.lorrafen.whispar.android.service.BillingManager;
import com.lorrafen.whispar.android.service.BillingManagerFactory;
import com.lorrafen.whispar.android.service.CountryCodes;
import com.lorrafen.whispar.android.service.CountryCodesFactory;
import com.lorrafen.whispar.android.service.DeleteReasonQuestionService;
import com.lorrafen.whispar.android.service.DeleteReasonQuestionServiceFactory;
import com.lorrafen.whispar.android.service.DeleteReasonQuestionServiceMembersInjector;
import com.lorrafen.whispar.android.service.DirectCallService;
import com.lorrafen.whispar.android.service.DirectCallServiceFactory;
import com.lorrafen.whispar.android.service.DirectCallServiceMembersInjector;
import com.lorrafen.whispar.android.service.EventServiceFactory;
import com.lorrafen.whispar.android.service.EventServiceMembersInjector;
import com.lorrafen.whispar.android.service.ImageSaver;
import com.lorrafen.whispar.android.service.ImageSaverFactory;
import com.lorrafen.whispar.android.service.ImageSaverMembersInjector;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.ImageUrlResolverFactory;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.LanguageList;
import com.lorrafen.whispar.android.service.LanguageList_Factory;
import com.lorrafen.whispar.android.service.PollingScheduler;
import com.lorrafen.whispar.android.service.PollingSchedulerFactory;
import com.lorrafen.whispar.android.service.ProfileCache;
import com.lorrafen.whispar.android.service.ProfileCacheFactory;
import com.lorrafen.whispar.android.service.ProfileCacheMembersInjector;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.ProfileService2;
import com.lorrafen.whispar.android.service.ProfileServiceFactory;
import com.lorrafen.whispar.android.service.ProfileServiceMembersInjector;
import com.lorrafen.whispar.android.service.ProfileServiceMembersInjector2;
import com.lorrafen.whispar.android.service.ProfileServiceProvider;
import com.lorrafen.whispar.android.service.PromptNotificationService;
import com.lorrafen.whispar.android.service.PromptNotificationServiceFactory;
import com.lorrafen.whispar.android.service.PromptNotificationServiceMembersInjector;
import com.lorrafen.whispar.android.service.PushRegistrar;
import com.lorrafen.whispar.android.service.PushRegistrarFactory;
import com.lorrafen.whispar.android.service.ScreenSeenTracker;
import com.lorrafen.whispar.android.service.ScreenSeenTrackerProvider;
import com.lorrafen.whispar.android.service.SessionFactory;
import com.lorrafen.whispar.android.service.SessionManager;
import com.lorrafen.whispar.android.service.SessionManagerFactory;
import com.lorrafen.whispar.android.service.SessionManagerMembersInjector;
import com.lorrafen.whispar.android.service.SuggestionQuestionsLoader;
import com.lorrafen.whispar.android.service.SuggestionsManager;
import com.lorrafen.whispar.android.service.SuggestionsManagerProvider;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.WhisparUrisFactory;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiEventDispatcher;
import com.lorrafen.whispar.android.service.api.StringPair;
import com.lorrafen.whispar.android.service.audio.AudioPlayer;
import com.lorrafen.whispar.android.service.audio.AudioPlayer_Factory;
import com.lorrafen.whispar.android.service.audio.AudioPlayer_MembersInjector;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory_Factory;
import com.lorrafen.whispar.android.service.audio.AudioSourceFactory_MembersInjector;
import com.lorrafen.whispar.android.service.audio.ListenedProfileTracker;
import com.lorrafen.whispar.android.service.audio.ListenedProfileTracker_Factory;
import com.lorrafen.whispar.android.service.audio.ListenedProfileTracker_MembersInjector;
import com.lorrafen.whispar.android.service.background.GcmNotificationIntentHandlerService;
import com.lorrafen.whispar.android.service.background.GcmNotificationIntentHandlerServiceMembersInjector;
import com.lorrafen.whispar.android.service.background.GcmNotificationService;
import com.lorrafen.whispar.android.service.background.GcmNotificationServiceMembersInjector;
import com.lorrafen.whispar.android.service.background.InstanceIdService;
import com.lorrafen.whispar.android.service.background.InstanceIdServiceMembersInjector;
import com.lorrafen.whispar.android.service.call.DirectCallController;
import com.lorrafen.whispar.android.service.call.DirectCallControllerMembersInjector;
import com.lorrafen.whispar.android.service.call.DirectCallControllerProvider;
import com.lorrafen.whispar.android.service.network.NetworkMonitor;
import com.lorrafen.whispar.android.service.network.NetworkMonitorProvider;
import com.lorrafen.whispar.android.service.preferences.KeyValueStore;
import com.lorrafen.whispar.android.service.preferences.PrefsStore;
import com.lorrafen.whispar.android.service.preferences.PrefsStoreFactory;
import com.lorrafen.whispar.android.service.tasks.TaskManager;
import com.lorrafen.whispar.android.service.whispar.WhisparDtoBuilder;
import com.lorrafen.whispar.android.service.whispar.WhisparDtoBuilderInjector;
import com.lorrafen.whispar.android.service.whispar.WhisparDtoBuilderProvider;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparManagerFactory;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifier;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifierInjector;
import com.lorrafen.whispar.android.service.whispar.WhisparNotifierProvider;
import com.lorrafen.whispar.android.ui.CallbackFrameLayout;
import com.lorrafen.whispar.android.ui.CallbackFrameLayoutMembersInjector;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerButton;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerButtonMembersInjector;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerImageButton;
import com.lorrafen.whispar.android.ui.audio.playing.AudioPlayerImageButtonMembersInjector;
import com.lorrafen.whispar.android.ui.audio.playing.AudioProgressView;
import com.lorrafen.whispar.android.ui.audio.playing.AudioProgressViewMembersInjector;
import com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButton;
import com.lorrafen.whispar.android.ui.audio.playing.FloatingAudioPlayerButtonMembersInjector;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderButton;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderButtonMembersInjector;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderReviewView;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderReviewViewMembersInjector;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderView;
import com.lorrafen.whispar.android.ui.audio.recording.AudioRecorderViewMembersInjector;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBar;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalAcceptBarMembersInjector;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalEnoughCard;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalEnoughCardMembersInjector;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalQuestionsActivity;
import com.lorrafen.whispar.android.ui.bidirectionalaccept.BidirectionalQuestionsActivityMembersInjector;
import com.lorrafen.whispar.android.ui.contactslist.ContactListCircleView;
import com.lorrafen.whispar.android.ui.contactslist.ContactListCircleView_MembersInjector;
import com.lorrafen.whispar.android.ui.contactslist.ContactRequestsFragment;
import com.lorrafen.whispar.android.ui.contactslist.ContactRequestsFragmentMembersInjector;
import com.lorrafen.whispar.android.ui.contactslist.WhisparContactsFragment;
import com.lorrafen.whispar.android.ui.contactslist.WhisparContactsFragmentMembersInjector;
import com.lorrafen.whispar.android.ui.dialogs.ConfirmDeleteImageDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.NotificationDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.NotificationDialogMembersInjector;
import com.lorrafen.whispar.android.ui.dialogs.UnlockDialog;
import com.lorrafen.whispar.android.ui.dialogs.UnlockDialogMembersInjector;
import com.lorrafen.whispar.android.ui.main.MainActivity;
import com.lorrafen.whispar.android.ui.main.MainActivity_MembersInjector;
import com.lorrafen.whispar.android.ui.main.MainNavigationBar;
import com.lorrafen.whispar.android.ui.main.MainNavigationBar_MembersInjector;
import com.lorrafen.whispar.android.ui.profile.ProfileActivity;
import com.lorrafen.whispar.android.ui.profile.ProfileActivityInjector;
import com.lorrafen.whispar.android.ui.profile.ProfileHeaderView;
import com.lorrafen.whispar.android.ui.profile.ProfileHeaderViewInjector;
import com.lorrafen.whispar.android.ui.profile.ProfileLabelLayout;
import com.lorrafen.whispar.android.ui.profile.ProfileLabelLayoutInjector;
import com.lorrafen.whispar.android.ui.profile.SuggestedProfileActivity;
import com.lorrafen.whispar.android.ui.profile.SuggestedProfileActivityInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.BubbleTooltipView;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.BubbleTooltipViewMembersInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.CallStatusBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.CallStatusBar_MembersInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.CommunicationsBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.CommunicationsBar_MembersInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.SoundsAdapter;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.SoundsAdapter_MembersInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.SoundsBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.SoundsBarMembersInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.StickersAdapter;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.StickersBar;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.StickersBarMembersInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.TabMembersInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.TooltipView;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.TooltipViewMembersInjector;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.VoicemailTab;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.VoicemailTabMembersInjector;
import com.lorrafen.whispar.android.ui.profile.image.ProfileImageView;
import com.lorrafen.whispar.android.ui.profile.image.ProfileImageViewMembersInjector;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyAudioProfileFAB;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyAudioProfileFABMembersInjector;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyProfileFragment;
import com.lorrafen.whispar.android.ui.profile.myprofile.MyProfileFragmentMembersInjector;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsFragment;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsFragment_MembersInjector;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsItemContainer;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsItemContainer_MembersInjector;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsMapView;
import com.lorrafen.whispar.android.ui.profile.profiledetails.ProfileDetailsMapView_MembersInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.AdapterMembersInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.FragmentMembersInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.ProfileWhisparsFragment;
import com.lorrafen.whispar.android.ui.profile.whispar.ViewHolderMembersInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparActionPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparActionPresenterInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparAudioPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparAudioPresenterInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparImagePresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparImagePresenterInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparNotificationPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparNotificationPresenterInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparSoundPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparSoundPresenterInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparViewHolder;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparVoicemailPresenter;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparVoicemailPresenterInjector;
import com.lorrafen.whispar.android.ui.profile.whispar.WhisparsAdapter;
import com.lorrafen.whispar.android.ui.suggestions.SuggestionRecordVoicemailCard;
import com.lorrafen.whispar.android.ui.suggestions.SuggestionRecordVoicemailCard_MembersInjector;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.ApiErrorHandler_MembersInjector;
import com.lorrafen.whispar.android.util.JsonMapperService;
import com.lorrafen.whispar.android.util.JsonMapperServiceFactory;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker_Factory;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker_MembersInjector;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.util.ProfileDateFormatterFactory;
import com.lorrafen.whispar.android.util.ProfileEnumFormatter;
import com.lorrafen.whispar.android.util.ProfileEnumFormatter_Factory;
import com.lorrafen.whispar.android.util.ProfileImageLoader;
import com.lorrafen.whispar.android.util.ProfileImageLoaderFactory;
import com.lorrafen.whispar.android.util.SpacingCalculator;
import com.lorrafen.whispar.android.util.SpacingCalculatorFactory;
import com.lorrafen.whispar.android.util.TempFileManager;
import com.lorrafen.whispar.android.util.TempFileManagerFactory;
import com.lorrafen.whispar.android.util.TimeUtils;
import com.lorrafen.whispar.android.util.TimeUtils_Factory;
import com.lorrafen.whispar.android.util.TimeUtils_MembersInjector;
import com.lorrafen.whispar.android.util.recording.AudioRecorder;
import com.lorrafen.whispar.android.util.recording.AudioRecorderFactory;
import com.lorrafen.whispar.android.util.recording.AudioRecorderMembersInjector;
import com.lorrafen.whispar.android.view.CountrySpinner;
import com.lorrafen.whispar.android.view.CountrySpinnerMembersInjector;
import com.lorrafen.whispar.android.view.DeepLinkRouter;
import com.lorrafen.whispar.android.view.DeepLinkRouterFactory;
import com.lorrafen.whispar.android.view.DeepLinkRouterMembersInjector;
import com.lorrafen.whispar.android.view.ImageAnimationView;
import com.lorrafen.whispar.android.view.ImageAnimationViewMembersInjector;
import com.lorrafen.whispar.android.view.LoadingView;
import com.lorrafen.whispar.android.view.LoadingViewMembersInjector;
import com.lorrafen.whispar.android.view.NewSuggestionProfileView;
import com.lorrafen.whispar.android.view.NewSuggestionProfileViewMembersInjector;
import com.lorrafen.whispar.android.view.PlaceSelectorView;
import com.lorrafen.whispar.android.view.PlaceSelectorViewMembersInjector;
import com.lorrafen.whispar.android.view.SaveCancelActionsView;
import com.lorrafen.whispar.android.view.SaveCancelActionsViewMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dependency graph for the app. initialize builds one provider or members injector per binding,
 * and each inject method passes its target to the matching injector. A provider wrapped in
 * DoubleCheck gives one instance for the life of this component. The unwrapped ones go back to
 * their factory on every get(), so each consumer holds its own instance: uiLanguageDtoProvider,
 * tempFileManagerProvider, whisparNotifierProvider,
 * profileEnumFormatterProvider, spacingCalculatorProvider and myAccountStateProvider. Five
 * bindings depend on each other in cycles. They start out as DelegateFactory placeholders and are
 * wired in the blocks inside initialize.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * A Provider rather than a Context, so the value is made on the first get(). After initialize
     * it is a DoubleCheck over the AppModule factory, so every holder sees one Context for the
     * life of this component.
     */
    private Provider<Context> contextProvider;
    /**
     * Jackson mapper from AppModule. Two bindings read it directly: JsonMapperService wraps it,
     * and the ApiCaller factory takes it as well, so both work with the same single mapper.
     */
    private Provider<ObjectMapper> objectMapperProvider;
    /**
     * Its only holder is the AppModule factory that produces jsonMapperProvider; no injector takes
     * the service itself.
     */
    private Provider<JsonMapperService> jsonMapperServiceProvider;
    private Provider<JsonMapper> jsonMapperProvider;
    /**
     * Only the AppModule factory behind keyValueStoreProvider takes this store; services and
     * screens reach preferences through the KeyValueStore instead.
     */
    private Provider<PrefsStore> prefsStoreProvider;
    /**
     * One KeyValueStore from AppModule over the PrefsStore. Its holders include SessionManager,
     * ApiCaller, WhisparManager, TaskManager, AppContextManager, BillingManager's injector, both
     * notification services, ScreenSeenTracker, WhisparNotifier, DeepLinkRouter,
     * SuggestionsFragment and AddWhisparNumberFragment.
     */
    private Provider<KeyValueStore> keyValueStoreProvider;
    /**
     * One Otto Bus from MainThreadExecutors. NetworkMonitor, MainThreadBusPoster, AnalyticsTracker
     * and many managers, activities and views are built holding it, so any of them that post or
     * register use the same bus.
     */
    private Provider<com.squareup.otto.Bus> eventBusProvider;
    /**
     * Built from context and the bus. Held by ApiCaller, WhisparManager, TaskManager,
     * MyProfileFragment, MyAudioProfileFAB and WhisparViewHolder.
     */
    private Provider<NetworkMonitor> networkMonitorProvider;
    /**
     * Built from the bus and context. Handed to ProfileCache's injector, SessionManager,
     * AssetCatalog, WhisparManager, ProfileService2 and DirectCallController.
     */
    private Provider<MainThreadBusPoster> mainThreadBusPosterProvider;
    /**
     * Only ProfileCacheFactory holds this injector; no inject method reads it. Its single input is
     * the bus poster.
     */
    private MembersInjector<ProfileCache> profileCacheMembersInjector;
    /**
     * One ProfileCache, shared by SuggestionsManager, SessionManager, WhisparManager,
     * ProfileService2, AvailabilityService, ProfileGalleryFragment and
     * BidirectionalQuestionsActivity.
     */
    private Provider<ProfileCache> profileCacheProvider;
    /**
     * Made by ProvideApiClientFactory from appModule alone. ImageUrlResolver, ApiCaller and
     * AudioSourceFactory, both its injector and its factory, take it.
     */
    private Provider<StringPair> stringPairProvider;
    /**
     * One of the five cyclic bindings. It starts as a DelegateFactory so analytics, billing,
     * session, auth, ProfileService, AssetCatalog, the completeness checker and WhisparManager can
     * hold it before SessionFactory, which needs the real TaskManager and TimeUtils, can be built.
     * A get() on the placeholder before its delegate is set fails.
     */
    private Provider<AppContextManager> appContextManagerProvider;
    /**
     * Built from context, bus and the AppContextManager placeholder, which makes it the first
     * binding to hold a cycle placeholder. Most fragment, activity and view injectors below take
     * it.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Cyclic binding. SuggestionsManager, BillingManager's injector, SessionManager,
     * AuthController and ProfileService are built holding the placeholder, while the ApiCaller
     * factory needs SessionManager and, through ApiEventDispatcher, ProfileService.
     */
    private Provider<ApiCaller> apiCallerProvider;
    /**
     * Cyclic binding. SuggestionsManager and SessionManager take the placeholder, while
     * WhisparManager's own factory takes SuggestionsManager and SessionManager's graph back.
     */
    private Provider<WhisparManager> whisparManagerProvider;
    /**
     * One SuggestionsManager, built while ApiCaller and WhisparManager are still placeholders.
     * Later held by SessionManager, ProfileService, WhisparManager, SuggestionsFragment,
     * GcmNotificationService, NewSuggestionProfileView and SuggestedProfileActivity.
     */
    private Provider<SuggestionsManager> suggestionsManagerProvider;
    /**
     * Injector whose one input is the KeyValueStore; only the service factory holds it.
     */
    private MembersInjector<AlertNotificationMessageService> alertNotificationMessageServiceMembersInjector;
    /**
     * One service, held by SessionManager, OnboardingActivity, MainActivity and
     * GcmNotificationService.
     */
    private Provider<AlertNotificationMessageService> alertNotificationMessageServiceProvider;
    /**
     * Created through ApiCallerMembersInjector with ApiCaller and KeyValueStore, then handed only
     * to BillingManagerFactory.
     */
    private MembersInjector<BillingManager> billingManagerMembersInjector;
    /**
     * One BillingManager, held by SessionManager, DeleteProfileActivity, MyAccountFragment,
     * BuySubscriptionActivity, BuySubscriptionFragment and MySubscriptionFragment.
     */
    private Provider<BillingManager> billingManagerProvider;
    /**
     * One tracker built from the KeyValueStore alone. Held by SessionManager, SuggestionsFragment,
     * ProfileActivity, StickersBar, SoundsBar, VoicemailTab, TooltipView and BubbleTooltipView.
     */
    private Provider<ScreenSeenTracker> screenSeenTrackerProvider;
    /**
     * Built from context and the StringPair. Held by both notification services,
     * ProfileImageLoader and most image-showing views, fragments and presenters, usually next to
     * picassoProvider.
     */
    private Provider<ImageUrlResolver> imageUrlResolverProvider;
    private Provider<Picasso> picassoProvider;
    /**
     * Injector taking context, URL resolver, Picasso, analytics and KeyValueStore; only the
     * service factory holds it.
     */
    private MembersInjector<PromptNotificationService> promptNotificationServiceMembersInjector;
    /**
     * One service, held by SessionManager, DeepLinkRouter, GcmNotificationService and
     * GcmNotificationIntentHandlerService.
     */
    private Provider<PromptNotificationService> promptNotificationServiceProvider;
    /**
     * Cyclic binding. Created empty so SessionManager, ProfileService, AssetCatalog,
     * ProfileCompletenessChecker and WhisparManager can hold it before the TaskManager factory,
     * which itself takes WhisparManager, ProfileService and AssetCatalog, is built.
     */
    private Provider<TaskManager> taskManagerProvider;
    /**
     * Only SessionManagerFactory holds this injector; no inject method reads it.
     */
    private MembersInjector<SessionManager> sessionManagerMembersInjector;
    /**
     * One SessionManager. Held by AuthController, the ApiCaller factory, DeepLinkRouter,
     * OnboardingActivity, DeleteProfileFragment, MyAccountActivity and GcmNotificationService.
     */
    private Provider<SessionManager> sessionManagerProvider;
    /**
     * Unscoped AppModule binding with two holders: the ApiCaller factory and SignupFragment's
     * injector.
     */
    private Provider<UILanguageDto> uiLanguageDtoProvider;
    /**
     * Injector taking ApiCaller, AppContextManager and SessionManager; only AuthControllerFactory
     * holds it.
     */
    private MembersInjector<AuthController> authControllerMembersInjector;
    /**
     * One AuthController, held by ProfileService's injector and by PhoneCodeFragment's injector.
     */
    private Provider<AuthController> authControllerProvider;
    /**
     * Injector with six inputs; three of them, AppContextManager, ApiCaller and TaskManager, are
     * still placeholders when it is built.
     */
    private MembersInjector<ProfileService> profileServiceMembersInjector;
    /**
     * One ProfileService. It feeds ApiEventDispatcher, WhisparManager, TaskManager and
     * PollingScheduler, and many screen injectors from signup to subscription purchase.
     */
    private Provider<ProfileService> profileServiceProvider;
    /**
     * Only the ApiCaller factory holds the dispatcher.
     */
    private Provider<ApiEventDispatcher> apiEventDispatcherProvider;
    /**
     * Built just after the ApiCaller block, so it takes the real ApiCaller DoubleCheck while
     * TaskManager and AppContextManager are still placeholders.
     */
    private MembersInjector<AssetCatalog> assetCatalogMembersInjector;
    /**
     * One catalog, held by WhisparDtoBuilder, TaskManager, ProfileActionHandler, ProfileActivity,
     * StickersAdapter, SoundsAdapter and UnlockDialog.
     */
    private Provider<AssetCatalog> assetCatalogProvider;
    /**
     * Created through EventServiceMembersInjector with ApiCaller as its only input.
     */
    private MembersInjector<SuggestionQuestionsLoader> suggestionQuestionsLoaderMembersInjector;
    /**
     * One loader, made by EventServiceFactory. Held by WhisparDtoBuilder, WhisparContactsFragment,
     * ContactRequestsFragment and BidirectionalQuestionsActivity.
     */
    private Provider<SuggestionQuestionsLoader> suggestionQuestionsLoaderProvider;
    /**
     * Both of its inputs, TaskManager and AppContextManager, are placeholders when it is made.
     */
    private MembersInjector<ProfileCompletenessChecker> profileCompletenessCheckerMembersInjector;
    /**
     * One checker, held by WhisparDtoBuilder and many UI injectors such as CommunicationsBar,
     * StickersBar, SoundsBar, UnlockDialog, NoSuggestionsView and BidirectionalAcceptBar.
     */
    private Provider<ProfileCompletenessChecker> profileCompletenessCheckerProvider;
    /**
     * Injector taking context, AssetCatalog, the question loader and the completeness checker.
     */
    private MembersInjector<WhisparDtoBuilder> whisparDtoBuilderMembersInjector;
    /**
     * The only holder of this builder is WhisparManager's factory.
     */
    private Provider<WhisparDtoBuilder> whisparDtoBuilderProvider;
    /**
     * Its one input is the JsonMapper.
     */
    private MembersInjector<TimeUtils> timeUtilsMembersInjector;
    /**
     * One instance, taken by SessionFactory for AppContextManager and by
     * EditAvailabilitySettingFragment.
     */
    private Provider<TimeUtils> timeUtilsProvider;
    /**
     * Unscoped. Holders: AudioPlayer's injector, WhisparApplication, RecordAudioProfileActivity,
     * AudioSourceFactory's injector, NewProfileImageActivity and AudioRecorderView.
     */
    private Provider<TempFileManager> tempFileManagerProvider;
    /**
     * Cyclic binding with AudioRecorder: the recorder's injector takes this provider, and the
     * player's injector takes the recorder's.
     */
    private Provider<AudioPlayer> audioPlayerProvider;
    /**
     * Injector taking analytics, the AudioPlayer placeholder and context.
     */
    private MembersInjector<AudioRecorder> audioRecorderMembersInjector;
    /**
     * One recorder. Besides AudioPlayer's injector, it is the first of the six providers shared by
     * most activity injectors, and RecorderFragment, CommunicationsBar, VoicemailTab and several
     * views also take it.
     */
    private Provider<AudioRecorder> audioRecorderProvider;
    /**
     * Held only by AudioPlayer_Factory. Its inputs are TempFileManager, analytics, context and the
     * real AudioRecorder.
     */
    private MembersInjector<AudioPlayer> audioPlayerMembersInjector;
    /**
     * Created by ProfileServiceMembersInjector2 with five inputs; AppContextManager is already
     * real at that point.
     */
    private MembersInjector<ProfileService2> profileService2MembersInjector;
    /**
     * Made by ProfileServiceFactory. Held by ListenedProfileTracker, ProfileDetailsFragment,
     * ProfileGalleryFragment, ProfileActivity, ProfileWhisparsFragment and
     * SuggestedProfileActivity.
     */
    private Provider<ProfileService2> profileService2Provider;
    private MembersInjector<ListenedProfileTracker> listenedProfileTrackerMembersInjector;
    /**
     * One tracker over ProfileService2. Held by the AudioPlayer factory, AudioPlayerButton,
     * FloatingAudioPlayerButton and MyAudioProfileFAB.
     */
    private Provider<ListenedProfileTracker> listenedProfileTrackerProvider;
    /**
     * Has no inputs; its factory comes from instance() rather than create(...).
     */
    private Provider<WhisparUris> whisparUrisProvider;
    /**
     * Built from context only, and among the most widely held bindings in the UI injectors.
     */
    private Provider<ProfileDateFormatter> profileDateFormatterProvider;
    /**
     * Injector with eight inputs, including WhisparManager, which is real by the time it is built.
     */
    private MembersInjector<WhisparNotifier> whisparNotifierMembersInjector;
    /**
     * Holders: WhisparApplication, DeepLinkRouter, WhisparContactsFragment,
     * ContactRequestsFragment, GcmNotificationService and GcmNotificationIntentHandlerService.
     */
    private Provider<WhisparNotifier> whisparNotifierProvider;
    /**
     * Read by inject(WhisparApplication). It takes AppContextManager, TempFileManager,
     * AudioPlayer, WhisparNotifier and TaskManager, all real by the time it is built.
     */
    private MembersInjector<WhisparApplication> whisparApplicationMembersInjector;
    /**
     * ApiErrorHandler and SaveCancelActionsView each get analytics and nothing else.
     */
    private MembersInjector<ApiErrorHandler> apiErrorHandlerMembersInjector;
    private MembersInjector<SaveCancelActionsView> saveCancelActionsViewMembersInjector;
    private MembersInjector<AvailabilityService> availabilityServiceMembersInjector;
    /**
     * One AvailabilityService, held by PollingScheduler and EditAvailabilitySettingFragment.
     */
    private Provider<AvailabilityService> availabilityServiceProvider;
    /**
     * Built from AvailabilityService and ProfileService; it is the second of the six providers
     * most activity injectors share.
     */
    private Provider<PollingScheduler> pollingSchedulerProvider;
    private MembersInjector<DeepLinkRouter> deepLinkRouterMembersInjector;
    /**
     * One router built from seven inputs and held by nearly every fragment and activity injector,
     * plus several views and presenters.
     */
    private Provider<DeepLinkRouter> deepLinkRouterProvider;
    private MembersInjector<DirectCallService> directCallServiceMembersInjector;
    /**
     * Held by DirectCallController's injector and by the background handler's injector.
     */
    private Provider<DirectCallService> directCallServiceProvider;
    private MembersInjector<DirectCallController> directCallControllerMembersInjector;
    /**
     * The sixth of the providers most activity injectors share; CallStatusBar,
     * ProfileActionHandler and GcmNotificationService take it too.
     */
    private Provider<DirectCallController> directCallControllerProvider;
    /**
     * The first activity injector, and the first to take the six shared providers in their usual
     * order: recorder, polling scheduler, AppContextManager, bus, deep-link router, call
     * controller.
     */
    private MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;
    /**
     * One CountryCodes built from context, held by OnboardingStartFragment, CountrySpinner and
     * PlaceSelectorView.
     */
    private Provider<CountryCodes> countryCodesProvider;
    private MembersInjector<OnboardingStartFragment> onboardingStartFragmentMembersInjector;
    /**
     * Created by OnboardingFragmentBaseInjector, which adds AuthController to the three providers
     * fragments usually take.
     */
    private MembersInjector<PhoneCodeFragment> phoneCodeFragmentMembersInjector;
    private MembersInjector<SignupFragment> signupFragmentMembersInjector;
    private MembersInjector<StartWizardActivity> startWizardActivityMembersInjector;
    private MembersInjector<StartWizardPage1Fragment> startWizardPage1FragmentMembersInjector;
    private MembersInjector<LearnAnimationPageFragment> learnAnimationPageFragmentMembersInjector;
    private MembersInjector<RecordAudioProfileActivity> recordAudioProfileActivityMembersInjector;
    /**
     * Created by BaseFragmentMembersInjector with only the three fragment providers: analytics,
     * deep-link router and URIs.
     */
    private MembersInjector<ReviewAudioFragment> reviewAudioFragmentMembersInjector;
    /**
     * One registrar, held by MainActivity, GcmNotificationService and InstanceIdService.
     */
    private Provider<PushRegistrar> pushRegistrarProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private MembersInjector<AudioSourceFactory> audioSourceFactoryMembersInjector;
    /**
     * One factory, held by audio playback injectors such as SuggestionsFragment,
     * ProfileDetailsFragment, the player buttons, presenters and call screens.
     */
    private Provider<AudioSourceFactory> audioSourceFactoryProvider;
    private MembersInjector<SuggestionsFragment> suggestionsFragmentMembersInjector;
    /**
     * Built from the URL resolver and Picasso; held by settings, account and call screens and
     * several image views.
     */
    private Provider<ProfileImageLoader> profileImageLoaderProvider;
    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
    private MembersInjector<WhisparContactsFragment> whisparContactsFragmentMembersInjector;
    private MembersInjector<ProfileDetailsFragment> profileDetailsFragmentMembersInjector;
    /**
     * Created by ProfileMembersInjector with eleven inputs.
     */
    private MembersInjector<ProfileActionHandler> profileActionHandlerMembersInjector;
    private MembersInjector<ProfileReportActivity> profileReportActivityMembersInjector;
    private MembersInjector<ReportProfileFragment> reportProfileFragmentMembersInjector;
    private MembersInjector<NotificationDialogFragment> notificationDialogFragmentMembersInjector;
    private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;
    private MembersInjector<GalleryActivity> galleryActivityMembersInjector;
    private MembersInjector<ProfileGalleryFragment> profileGalleryFragmentMembersInjector;
    private MembersInjector<NewProfileImageActivity> newProfileImageActivityMembersInjector;
    private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;
    /**
     * Unscoped formatter built from context; EditProfileFragment and ProfileDetailsItemContainer
     * take it.
     */
    private Provider<ProfileEnumFormatter> profileEnumFormatterProvider;
    private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;
    private MembersInjector<EditSearchSettingActivity> editSearchSettingActivityMembersInjector;
    /**
     * Its only holder is EditSearchSettingFragment's injector.
     */
    private Provider<LanguageList> languageListProvider;
    private MembersInjector<EditSearchSettingFragment> editSearchSettingFragmentMembersInjector;
    private MembersInjector<EditAvailabilitySettingActivity> editAvailabilitySettingActivityMembersInjector;
    private MembersInjector<EditAvailabilitySettingFragment> editAvailabilitySettingFragmentMembersInjector;
    private MembersInjector<SendFeedbackActivity> sendFeedbackActivityMembersInjector;
    /**
     * Created by ApiHelperMembersInjector with ApiCaller and context; only ApiHelperFactory2 holds
     * it.
     */
    private MembersInjector<ApiRequestService> apiRequestServiceMembersInjector;
    private Provider<ApiRequestService> apiRequestServiceProvider;
    private MembersInjector<SendFeedbackFragment> sendFeedbackFragmentMembersInjector;
    private MembersInjector<RecorderFragment> recorderFragmentMembersInjector;
    private MembersInjector<CountrySpinner> countrySpinnerMembersInjector;
    private MembersInjector<PlaceSelectorView> placeSelectorViewMembersInjector;
    private MembersInjector<ImageAnimationView> imageAnimationViewMembersInjector;
    /**
     * The background DirectCallService is written with its full package because the simple name is
     * already taken by the imported service-package DirectCallService.
     */
    private MembersInjector<com.lorrafen.whispar.android.service.background.DirectCallService> incomingCallHandlerMembersInjector;
    private Provider<com.lorrafen.whispar.android.service.background.DirectCallService> incomingCallHandlerProvider;
    private MembersInjector<GcmNotificationService> gcmNotificationServiceMembersInjector;
    private MembersInjector<GcmNotificationIntentHandlerService> gcmNotificationIntentHandlerServiceMembersInjector;
    private MembersInjector<DirectCallIncomingActivity> directCallIncomingActivityMembersInjector;
    private MembersInjector<DirectCallIncomingWaitForCallActivity> directCallIncomingWaitForCallActivityMembersInjector;
    private MembersInjector<CallbackFrameLayout> callbackFrameLayoutMembersInjector;
    private MembersInjector<DirectCallOutgoingWaitForCallActivity> directCallOutgoingWaitForCallActivityMembersInjector;
    private MembersInjector<AudioPlayerButton> audioPlayerButtonMembersInjector;
    private MembersInjector<AudioPlayerImageButton> audioPlayerImageButtonMembersInjector;
    private MembersInjector<LaunchActivity> launchActivityMembersInjector;
    private MembersInjector<ProfileCompleteGratulationWizardActivity> profileCompleteGratulationWizardActivityMembersInjector;
    private MembersInjector<AudioProfileAnimationWizardActivity> audioProfileAnimationWizardActivityMembersInjector;
    private MembersInjector<AddWhisparNumberFragment> addWhisparNumberFragmentMembersInjector;
    private MembersInjector<ExampleAudioProfilesFragment> exampleAudioProfilesFragmentMembersInjector;
    /**
     * Unscoped, built from context. Holders include NewSuggestionProfileView, ProfileHeaderView,
     * both bars, both adapters, BubbleTooltipView and SuggestedProfileActivity.
     */
    private Provider<SpacingCalculator> spacingCalculatorProvider;
    private MembersInjector<NewSuggestionProfileView> newSuggestionProfileViewMembersInjector;
    private MembersInjector<ProfileActionDialog> profileActionDialogMembersInjector;
    private MembersInjector<ImageSaver> imageSaverMembersInjector;
    /**
     * One ImageSaver, held only by CropImageActivity's injector.
     */
    private Provider<ImageSaver> imageSaverProvider;
    private MembersInjector<CropImageActivity> cropImageActivityMembersInjector;
    private MembersInjector<InstanceIdService> instanceIdServiceMembersInjector;
    /**
     * Created by ComponentMembersInjector with Picasso as its only input; read by
     * inject(ViewBindings.PicassoHolder).
     */
    private MembersInjector<ViewBindings.PicassoHolder> picassoHolderMembersInjector;
    private MembersInjector<DeleteReasonQuestionService> deleteReasonQuestionServiceMembersInjector;
    /**
     * One service, held by DeleteProfileQuestionFragment and DeleteProfileFragment.
     */
    private Provider<DeleteReasonQuestionService> deleteReasonQuestionServiceProvider;
    private MembersInjector<DeleteProfileQuestionFragment> deleteProfileQuestionFragmentMembersInjector;
    private MembersInjector<DeleteProfileActivity> deleteProfileActivityMembersInjector;
    private MembersInjector<DeleteProfileFragment> deleteProfileFragmentMembersInjector;
    private MembersInjector<NoSuggestionsView> noSuggestionsViewMembersInjector;
    private MembersInjector<MyAccountActivity> myAccountActivityMembersInjector;
    private MembersInjector<MyAccountFragment.MyAccountState> myAccountStateMembersInjector;
    /**
     * Unscoped; its only holder is MyAccountFragment's injector.
     */
    private Provider<MyAccountFragment.MyAccountState> myAccountStateProvider;
    private MembersInjector<MyAccountFragment> myAccountFragmentMembersInjector;
    private MembersInjector<BuySubscriptionActivity> buySubscriptionActivityMembersInjector;
    private MembersInjector<BuySubscriptionFragment> buySubscriptionFragmentMembersInjector;
    private MembersInjector<MySubscriptionFragment> mySubscriptionFragmentMembersInjector;
    private MembersInjector<MySubscriptionActivity> mySubscriptionActivityMembersInjector;
    private MembersInjector<UpdateTosActivity> updateTosActivityMembersInjector;
    private MembersInjector<UpgradeAppActivity> upgradeAppActivityMembersInjector;
    private MembersInjector<ProfileActivity> profileActivityMembersInjector;
    /**
     * Created by FragmentMembersInjector with six inputs.
     */
    private MembersInjector<ProfileWhisparsFragment> profileWhisparsFragmentMembersInjector;
    private MembersInjector<ProfileImageView> profileImageViewMembersInjector;
    private MembersInjector<ProfileHeaderView> profileHeaderViewMembersInjector;
    private MembersInjector<FloatingAudioPlayerButton> floatingAudioPlayerButtonMembersInjector;
    private MembersInjector<AudioProgressView> audioProgressViewMembersInjector;
    /**
     * Created by AdapterMembersInjector with WhisparManager, bus and AudioSourceFactory.
     */
    private MembersInjector<WhisparsAdapter> whisparsAdapterMembersInjector;
    private MembersInjector<CommunicationsBar> communicationsBarMembersInjector;
    private MembersInjector<StickersBar> stickersBarMembersInjector;
    private MembersInjector<SoundsBar> soundsBarMembersInjector;
    private MembersInjector<CallStatusBar> callStatusBarMembersInjector;
    private MembersInjector<WhisparImagePresenter> whisparImagePresenterMembersInjector;
    private MembersInjector<WhisparActionPresenter> whisparActionPresenterMembersInjector;
    private MembersInjector<WhisparNotificationPresenter> whisparNotificationPresenterMembersInjector;
    private MembersInjector<WhisparAudioPresenter> whisparAudioPresenterMembersInjector;
    private MembersInjector<WhisparSoundPresenter> whisparSoundPresenterMembersInjector;
    private MembersInjector<ProfileDetailsItemContainer> profileDetailsItemContainerMembersInjector;
    private MembersInjector<ProfileDetailsMapView> profileDetailsMapViewMembersInjector;
    private MembersInjector<MyAudioProfileFAB> myAudioProfileFABMembersInjector;
    /**
     * Created by TabMembersInjector with seven inputs.
     */
    private MembersInjector<StickersAdapter> stickersAdapterMembersInjector;
    private MembersInjector<SoundsAdapter> soundsAdapterMembersInjector;
    private MembersInjector<VoicemailTab> voicemailTabMembersInjector;
    private MembersInjector<AudioRecorderButton> audioRecorderButtonMembersInjector;
    private MembersInjector<ContactListCircleView> contactListCircleViewMembersInjector;
    private MembersInjector<TooltipView> tooltipViewMembersInjector;
    /**
     * Created by ViewHolderMembersInjector with the date formatter, AppContextManager and
     * NetworkMonitor.
     */
    private MembersInjector<WhisparViewHolder> whisparViewHolderMembersInjector;
    private MembersInjector<BubbleTooltipView> bubbleTooltipViewMembersInjector;
    private MembersInjector<UnlockDialog> unlockDialogMembersInjector;
    private MembersInjector<SuggestedProfileActivity> suggestedProfileActivityMembersInjector;
    private MembersInjector<AudioRecorderView> audioRecorderViewMembersInjector;
    private MembersInjector<AudioRecorderReviewView> audioRecorderReviewViewMembersInjector;
    private MembersInjector<SuggestionRecordVoicemailCard> suggestionRecordVoicemailCardMembersInjector;
    private MembersInjector<MainNavigationBar> mainNavigationBarMembersInjector;
    private MembersInjector<ProfileLabelLayout> profileLabelLayoutMembersInjector;
    private MembersInjector<ContactRequestsFragment> contactRequestsFragmentMembersInjector;
    private MembersInjector<BidirectionalQuestionsActivity> bidirectionalQuestionsActivityMembersInjector;
    private MembersInjector<BidirectionalEnoughCard> bidirectionalEnoughCardMembersInjector;
    private MembersInjector<WhisparVoicemailPresenter> whisparVoicemailPresenterMembersInjector;
    private MembersInjector<LoadingView> loadingViewMembersInjector;
    /**
     * The last injector built in initialize; its one input is the completeness checker.
     */
    private MembersInjector<BidirectionalAcceptBar> bidirectionalAcceptBarMembersInjector;

    /**
     * Public constructor taking a Builder. Set both builder fields before this call. initialize
     * reads builder.appModule and builder.mainThreadExecutors as they are and passes them into
     * the module factories.
     */
    public DaggerApplicationComponent(Builder builder) {
        // This check runs only when assertions are enabled. Without them, a null builder fails
        // with NullPointerException at the first builder.appModule read in initialize.
        assert builder != null;
        // Every provider and injector field stays null until this call returns, so nothing may
        // call an inject method before construction has finished.
        initialize(builder);
    }

    /**
     * Returns a Builder with neither appModule nor mainThreadExecutors set, so the caller must assign both
     * before building the component. The (byte) 0 selects the Builder constructor that takes a
     * byte.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Needed for the raw DelegateFactory casts in the cycle blocks, which the compiler flags as
     * unchecked conversions.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Built first because many later bindings take it: prefs, network monitor, analytics,
        // image resolution, audio and more. It comes from the AppModule held in builder.appModule,
        // and DoubleCheck keeps one instance.
        this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        // Each create call captures the provider fields as they are at that moment; a field passed
        // before it is assigned is handed over as null, so every binding must stay below all it
        // takes unless it goes through a DelegateFactory placeholder.
        this.objectMapperProvider = DoubleCheck.provider(AppModule_ProvideObjectMapperFactory.create(builder.appModule));

        // Must follow objectMapperProvider, which it captures.
        this.jsonMapperServiceProvider = DoubleCheck.provider(JsonMapperServiceFactory.create(this.objectMapperProvider));

        // The JsonMapper binding is built by AppModule_ProvideSettingsFactory from
        // builder.appModule and the JsonMapperService. PrefsStore, TaskManager, TimeUtils,
        // AssetCatalog, MainActivity and several views take this same single instance.
        this.jsonMapperProvider = DoubleCheck.provider(
                AppModule_ProvideSettingsFactory.create(builder.appModule, this.jsonMapperServiceProvider));

        // PrefsStore takes context and the JsonMapper, so both must already be built here.
        this.prefsStoreProvider = DoubleCheck.provider(
                PrefsStoreFactory.create(this.contextProvider, this.jsonMapperProvider));

        // The KeyValueStore comes from the AppModule factory with the PrefsStore as input; it is
        // one of the bindings built earliest because so many later ones take it.
        this.keyValueStoreProvider = DoubleCheck.provider(
                AppModule_ProvideCoreServiceFactory.create(builder.appModule, this.prefsStoreProvider));

        // This is the first binding taken from builder.mainThreadExecutors rather than builder.appModule.
        // DoubleCheck keeps one instance, so every component built from this graph is handed the
        // same eventBusProvider.
        this.eventBusProvider = DoubleCheck.provider(ProvideEventBusFactory.create(builder.mainThreadExecutors));

        // Needs the bus, so it sits after eventBusProvider; ApiCaller, WhisparManager and
        // TaskManager take it later.
        this.networkMonitorProvider = DoubleCheck.provider(
                NetworkMonitorProvider.create(this.contextProvider, this.eventBusProvider));

        // The poster takes the bus first and then context.
        this.mainThreadBusPosterProvider = DoubleCheck.provider(
                MainThreadBusPoster_Factory.create(this.eventBusProvider, this.contextProvider));

        // The injector takes only the poster, so ProfileCache has no part in any cycle.
        this.profileCacheMembersInjector = ProfileCacheMembersInjector.create(this.mainThreadBusPosterProvider);

        // ProfileCacheFactory receives the injector, not the poster, so the poster reaches the
        // cache only through it.
        this.profileCacheProvider = DoubleCheck.provider(ProfileCacheFactory.create(this.profileCacheMembersInjector));

        // The StringPair comes from appModule with no other inputs, so it could sit anywhere
        // before ImageUrlResolver, its first holder.
        this.stringPairProvider = DoubleCheck.provider(AppModule_ProvideApiClientFactory.create(builder.appModule));

        // Placeholder made before anything can hold it; analytics is built next and captures this
        // object, which is why the later block must call setDelegatedProvider rather than only
        // reassign the field.
        this.appContextManagerProvider = new DelegateFactory<>();

        this.analyticsTrackerProvider = DoubleCheck.provider(
                AnalyticsTrackerProvider.create(
                        this.contextProvider, this.eventBusProvider, this.appContextManagerProvider));

        // Placeholder for ApiCaller; SuggestionsManager, billing, session, auth and ProfileService
        // capture it before the real ApiCaller exists.
        this.apiCallerProvider = new DelegateFactory<>();

        // Placeholder for WhisparManager, needed because SuggestionsManager is built next and
        // WhisparManager's own factory takes SuggestionsManager.
        this.whisparManagerProvider = new DelegateFactory<>();

        // Two of its five inputs, ApiCaller and WhisparManager, are still placeholders here, so
        // SuggestionsManager depends on those blocks later setting their delegates.
        this.suggestionsManagerProvider = DoubleCheck.provider(
                SuggestionsManagerProvider.create(
                        this.apiCallerProvider,
                        this.profileCacheProvider,
                        this.analyticsTrackerProvider,
                        this.whisparManagerProvider,
                        this.eventBusProvider));

        // The alert service's injector takes only the KeyValueStore, so it can be built this
        // early.
        this.alertNotificationMessageServiceMembersInjector =
                AlertNotificationMessageServiceMembersInjector.create(this.keyValueStoreProvider);

        this.alertNotificationMessageServiceProvider = DoubleCheck.provider(
                AlertNotificationMessageServiceFactory.create(this.alertNotificationMessageServiceMembersInjector));

        // BillingManager's injector is built with ApiCallerMembersInjector and captures the
        // ApiCaller placeholder.
        this.billingManagerMembersInjector =
                ApiCallerMembersInjector.create(this.apiCallerProvider, this.keyValueStoreProvider);

        // Billing also captures the AppContextManager placeholder, so it depends on two of the
        // cycle blocks below.
        this.billingManagerProvider = DoubleCheck.provider(
                BillingManagerFactory.create(
                        this.billingManagerMembersInjector,
                        this.contextProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider));

        // Takes only the KeyValueStore.
        this.screenSeenTrackerProvider = DoubleCheck.provider(ScreenSeenTrackerProvider.create(this.keyValueStoreProvider));

        // Needs context and the StringPair, both built above.
        this.imageUrlResolverProvider = DoubleCheck.provider(
                ImageUrlResolverFactory.create(this.contextProvider, this.stringPairProvider));

        // picassoProvider is built from builder.appModule and context. DoubleCheck gives every
        // image consumer below one shared instance.
        this.picassoProvider = DoubleCheck.provider(
                AppModule_ProvidePicassoFactory.create(builder.appModule, this.contextProvider));

        // Five inputs, all already real, so the prompt service has no placeholder inside it.
        this.promptNotificationServiceMembersInjector =
                PromptNotificationServiceMembersInjector.create(
                        this.contextProvider,
                        this.imageUrlResolverProvider,
                        this.picassoProvider,
                        this.analyticsTrackerProvider,
                        this.keyValueStoreProvider);

        this.promptNotificationServiceProvider = DoubleCheck.provider(
                PromptNotificationServiceFactory.create(this.promptNotificationServiceMembersInjector));

        // Placeholder for TaskManager, needed because SessionManager is built next and
        // TaskManager's factory reaches SessionManager through WhisparManager.
        this.taskManagerProvider = new DelegateFactory<>();

        // Fourteen inputs; four of them, AppContextManager, ApiCaller, WhisparManager and
        // TaskManager, are placeholders at this point, so SessionManager is tied into four of the
        // five cycles.
        this.sessionManagerMembersInjector =
                SessionManagerMembersInjector.create(
                        this.appContextManagerProvider,
                        this.mainThreadBusPosterProvider,
                        this.apiCallerProvider,
                        this.suggestionsManagerProvider,
                        this.profileCacheProvider,
                        this.whisparManagerProvider,
                        this.keyValueStoreProvider,
                        this.alertNotificationMessageServiceProvider,
                        this.billingManagerProvider,
                        this.taskManagerProvider,
                        this.screenSeenTrackerProvider,
                        this.analyticsTrackerProvider,
                        this.contextProvider,
                        this.promptNotificationServiceProvider);

        // The factory receives only the injector, so SessionManager's inputs all arrive through
        // it.
        this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(this.sessionManagerMembersInjector));

        // Not wrapped in DoubleCheck, so each get() goes back to the AppModule factory.
        this.uiLanguageDtoProvider = AppModule_ProvideUiLanguageFactory.create(builder.appModule);

        // Captures the ApiCaller and AppContextManager placeholders together with the real
        // SessionManager.
        this.authControllerMembersInjector =
                AuthControllerMembersInjector.create(
                        this.apiCallerProvider, this.appContextManagerProvider, this.sessionManagerProvider);

        this.authControllerProvider = DoubleCheck.provider(AuthControllerFactory.create(this.authControllerMembersInjector));

        // The first binding to take AuthController; it also captures three placeholders.
        this.profileServiceMembersInjector =
                ProfileServiceMembersInjector.create(
                        this.appContextManagerProvider,
                        this.authControllerProvider,
                        this.suggestionsManagerProvider,
                        this.apiCallerProvider,
                        this.eventBusProvider,
                        this.taskManagerProvider);

        // ProfileService is wrapped in DoubleCheck before the dispatcher takes it, so the
        // dispatcher and every later holder share one ProfileService.
        this.profileServiceProvider = DoubleCheck.provider(ProfileServiceProvider.create(this.profileServiceMembersInjector));

        // ApiEventDispatcher comes from builder.mainThreadExecutors and holds ProfileService, which already
        // holds the ApiCaller placeholder. This is the cycle the next block closes.
        this.apiEventDispatcherProvider = DoubleCheck.provider(
                ProvideApiEventDispatcherFactory.create(builder.mainThreadExecutors, this.profileServiceProvider));

        // The providers created as delegates above are wired up here, closing the dependency cycles.
        {
            // Keeps a typed handle on the placeholder before the field is overwritten, since every
            // factory built so far holds this DelegateFactory object rather than the field.
            DelegateFactory<ApiCaller> type = (DelegateFactory) this.apiCallerProvider;
            // Eight inputs. Two of them lead back to ApiCaller: SessionManager directly and
            // ApiEventDispatcher through ProfileService, and both already hold the placeholder
            // saved above.
            this.apiCallerProvider =
                DoubleCheck.provider(
                    ProvideApiCallerFactory.create(
                        builder.mainThreadExecutors,
                        this.stringPairProvider,
                        this.keyValueStoreProvider,
                        this.objectMapperProvider,
                        this.sessionManagerProvider,
                        this.uiLanguageDtoProvider,
                        this.apiEventDispatcherProvider,
                        this.networkMonitorProvider));
            // Points the placeholder at the DoubleCheck, so get() through the old reference and
            // through the new field returns the same single ApiCaller; without it
            // SuggestionsManager, billing, session, auth and ProfileService would keep a provider
            // that fails on get().
            type.setDelegatedProvider(this.apiCallerProvider);
        }

        // Built after the ApiCaller block, so it captures the real ApiCaller while TaskManager and
        // AppContextManager are still placeholders.
        this.assetCatalogMembersInjector =
                AssetCatalogMembersInjector.create(
                        this.jsonMapperProvider,
                        this.appContextManagerProvider,
                        this.taskManagerProvider,
                        this.apiCallerProvider,
                        this.mainThreadBusPosterProvider);

        // The factory takes the injector plus context and the bus.
        this.assetCatalogProvider =
                DoubleCheck.provider(
                        AssetCatalogFactory.create(
                                this.assetCatalogMembersInjector, this.contextProvider, this.eventBusProvider));

        // Takes the real ApiCaller, since it is built after that block.
        this.suggestionQuestionsLoaderMembersInjector = EventServiceMembersInjector.create(this.apiCallerProvider);

        // Same shape as AssetCatalog: injector, context and bus.
        this.suggestionQuestionsLoaderProvider =
            DoubleCheck.provider(
                EventServiceFactory.create(
                    this.suggestionQuestionsLoaderMembersInjector, this.contextProvider, this.eventBusProvider));

        // Both inputs are placeholders here, which ties the checker to the TaskManager and
        // AppContextManager blocks.
        this.profileCompletenessCheckerMembersInjector =
                ProfileCompletenessChecker_MembersInjector.create(
                        this.taskManagerProvider, this.appContextManagerProvider);

        // The factory receives only the injector.
        this.profileCompletenessCheckerProvider =
                DoubleCheck.provider(
                        ProfileCompletenessChecker_Factory.create(this.profileCompletenessCheckerMembersInjector));

        // All four inputs are real here, though AssetCatalog and the checker still hold
        // placeholders internally.
        this.whisparDtoBuilderMembersInjector =
                WhisparDtoBuilderInjector.create(
                        this.contextProvider,
                        this.assetCatalogProvider,
                        this.suggestionQuestionsLoaderProvider,
                        this.profileCompletenessCheckerProvider);

        // Must be built before the WhisparManager block, because the WhisparManager factory takes
        // it.
        this.whisparDtoBuilderProvider =
                DoubleCheck.provider(
                        WhisparDtoBuilderProvider.create(this.whisparDtoBuilderMembersInjector));

        {
            // Holds the placeholder that SuggestionsManager and SessionManager captured.
            DelegateFactory<WhisparManager> type = (DelegateFactory) this.whisparManagerProvider;

            // Eleven inputs. TaskManager and AppContextManager are still placeholders here, while
            // SuggestionsManager and ProfileService already hold the WhisparManager placeholder,
            // which closes that loop.
            this.whisparManagerProvider =
                DoubleCheck.provider(
                    WhisparManagerFactory.create(
                        this.mainThreadBusPosterProvider,
                        this.keyValueStoreProvider,
                        this.profileCacheProvider,
                        this.apiCallerProvider,
                        this.suggestionsManagerProvider,
                        this.taskManagerProvider,
                        this.whisparDtoBuilderProvider,
                        this.profileServiceProvider,
                        this.networkMonitorProvider,
                        this.appContextManagerProvider,
                        this.contextProvider));
            // Pointing the placeholder at the DoubleCheck gives SuggestionsManager and
            // SessionManager the same WhisparManager every later holder sees.
            type.setDelegatedProvider(this.whisparManagerProvider);
        }

        {
            // Holds the placeholder that SessionManager, ProfileService, AssetCatalog, the checker
            // and WhisparManager captured.
            DelegateFactory<TaskManager> type = (DelegateFactory) this.taskManagerProvider;
            // TaskManager comes from builder.mainThreadExecutors. Apart from TaskManager itself, only
            // appContextManagerProvider is still a placeholder by now, and this factory does not
            // take it.
            this.taskManagerProvider =
                    DoubleCheck.provider(
                            ProvideTaskManagerFactory.create(
                                    builder.mainThreadExecutors,
                                    this.eventBusProvider,
                                    this.networkMonitorProvider,
                                    this.whisparManagerProvider,
                                    this.profileServiceProvider,
                                    this.assetCatalogProvider,
                                    this.keyValueStoreProvider,
                                    this.jsonMapperProvider));
            // Five earlier bindings hold the placeholder, and all of them now resolve to this
            // single TaskManager.
            type.setDelegatedProvider(this.taskManagerProvider);
        }

        // TimeUtils needs only the JsonMapper; it is built here because SessionFactory in the next
        // block takes it.
        this.timeUtilsMembersInjector = TimeUtils_MembersInjector.create(this.jsonMapperProvider);

        this.timeUtilsProvider = DoubleCheck.provider(TimeUtils_Factory.create(this.timeUtilsMembersInjector));

        {
            // The last open placeholder. Analytics, billing, session, auth, ProfileService,
            // AssetCatalog, the checker and WhisparManager all captured it.
            DelegateFactory<AppContextManager> type = (DelegateFactory) this.appContextManagerProvider;
            // SessionFactory takes the KeyValueStore, the now-real TaskManager, TimeUtils and the
            // bus, so this block has to come after the TaskManager block.
            this.appContextManagerProvider =
                DoubleCheck.provider(SessionFactory.create(
                        this.keyValueStoreProvider, this.taskManagerProvider, this.timeUtilsProvider,
                        this.eventBusProvider));
            // From here on every earlier holder's AppContextManager resolves to this one instance.
            type.setDelegatedProvider(this.appContextManagerProvider);
        }

        // Built after the TaskManager block, so it captures the real DoubleCheck instead of the
        // placeholder.
        this.tempFileManagerProvider = TempFileManagerFactory.create(this.contextProvider, this.taskManagerProvider);

        // The fifth placeholder, needed because AudioRecorder's injector is built next and
        // AudioPlayer's injector takes AudioRecorder.
        this.audioPlayerProvider = new DelegateFactory<>();

        // Captures the AudioPlayer placeholder; analytics and context are real.
        this.audioRecorderMembersInjector =
                AudioRecorderMembersInjector.create(
                        this.analyticsTrackerProvider, this.audioPlayerProvider, this.contextProvider);

        // The recorder's factory adds the bus to the injector.
        this.audioRecorderProvider = DoubleCheck.provider(
                AudioRecorderFactory.create(this.audioRecorderMembersInjector, this.eventBusProvider));

        // Takes the real AudioRecorder, closing the loop with the placeholder the recorder holds.
        this.audioPlayerMembersInjector = AudioPlayer_MembersInjector.create(
                this.tempFileManagerProvider, this.analyticsTrackerProvider, this.contextProvider,
                this.audioRecorderProvider);

        // Five inputs, all real here, including AppContextManager.
        this.profileService2MembersInjector = ProfileServiceMembersInjector2.create(
                this.analyticsTrackerProvider,
                this.profileCacheProvider,
                this.apiCallerProvider,
                this.mainThreadBusPosterProvider,
                this.appContextManagerProvider);

        // ProfileServiceFactory receives the injector from ProfileServiceMembersInjector2, not the
        // one from ProfileServiceMembersInjector.
        this.profileService2Provider = DoubleCheck.provider(ProfileServiceFactory.create(this.profileService2MembersInjector));

        // ListenedProfileTracker is built before AudioPlayer because the AudioPlayer factory takes
        // it.
        this.listenedProfileTrackerMembersInjector =
                ListenedProfileTracker_MembersInjector.create(this.profileService2Provider);

        // The tracker's factory receives only its injector.
        this.listenedProfileTrackerProvider = DoubleCheck.provider(
                ListenedProfileTracker_Factory.create(this.listenedProfileTrackerMembersInjector));

        {
            // Holds the placeholder that AudioRecorder's injector captured.
            DelegateFactory<AudioPlayer> type = (DelegateFactory) this.audioPlayerProvider;
            // The factory takes the player's injector and the ListenedProfileTracker.
            this.audioPlayerProvider = DoubleCheck.provider(
                    AudioPlayer_Factory.create(this.audioPlayerMembersInjector, this.listenedProfileTrackerProvider));
            // After this, all five placeholders have delegates, so any get() made after the
            // constructor returns reaches a real provider.
            type.setDelegatedProvider(this.audioPlayerProvider);
        }

        // A single URI helper with no inputs, so its position only has to be above its first
        // holder, the notifier's injector.
        this.whisparUrisProvider = DoubleCheck.provider(WhisparUrisFactory.instance());

        // Built from context only.
        this.profileDateFormatterProvider = DoubleCheck.provider(ProfileDateFormatterFactory.create(this.contextProvider));

        // Eight inputs, all real at this point.
        this.whisparNotifierMembersInjector =
                WhisparNotifierInjector.create(
                        this.contextProvider,
                        this.imageUrlResolverProvider,
                        this.picassoProvider,
                        this.analyticsTrackerProvider,
                        this.whisparManagerProvider,
                        this.keyValueStoreProvider,
                        this.whisparUrisProvider,
                        this.profileDateFormatterProvider);

        // Not wrapped in DoubleCheck; the provider receives only the injector.
        this.whisparNotifierProvider = WhisparNotifierProvider.create(this.whisparNotifierMembersInjector);

        // The application injector is built once its five inputs are all real.
        this.whisparApplicationMembersInjector = WhisparApplication_MembersInjector.create(
                this.appContextManagerProvider,
                this.tempFileManagerProvider,
                this.audioPlayerProvider,
                this.whisparNotifierProvider,
                this.taskManagerProvider);

        this.apiErrorHandlerMembersInjector = ApiErrorHandler_MembersInjector.create(this.analyticsTrackerProvider);

        this.saveCancelActionsViewMembersInjector = SaveCancelActionsViewMembersInjector.create(this.analyticsTrackerProvider);

        // Four inputs; AppContextManager and ApiCaller are real here.
        this.availabilityServiceMembersInjector = AvailabilityServiceMembersInjector.create(this.appContextManagerProvider,
                this.apiCallerProvider,
                this.profileCacheProvider,
                this.eventBusProvider);

        this.availabilityServiceProvider = DoubleCheck.provider(
                AvailabilityServiceFactory.create(this.availabilityServiceMembersInjector));

        // Needs AvailabilityService and ProfileService, so it follows both.
        this.pollingSchedulerProvider = DoubleCheck.provider(
                PollingSchedulerFactory.create(this.availabilityServiceProvider, this.profileServiceProvider));

        // Seven inputs, including the notifier and both notification services, all built above.
        this.deepLinkRouterMembersInjector = DeepLinkRouterMembersInjector.create(this.contextProvider,
                this.keyValueStoreProvider,
                this.whisparUrisProvider,
                this.sessionManagerProvider,
                this.promptNotificationServiceProvider,
                this.whisparNotifierProvider,
                this.analyticsTrackerProvider);

        this.deepLinkRouterProvider = DoubleCheck.provider(DeepLinkRouterFactory.create(this.deepLinkRouterMembersInjector));

        // DirectCallService needs ApiCaller and WhisparManager. DirectCallController and the
        // incoming-call holder (background.DirectCallService) are built on top of it.
        this.directCallServiceMembersInjector =
                DirectCallServiceMembersInjector.create(this.apiCallerProvider, this.whisparManagerProvider);

        this.directCallServiceProvider = DoubleCheck.provider(
                DirectCallServiceFactory.create(this.directCallServiceMembersInjector));

        // The controller takes the DirectCallService built just above, the bus poster and
        // WhisparManager.
        this.directCallControllerMembersInjector = DirectCallControllerMembersInjector.create(
                this.directCallServiceProvider, this.mainThreadBusPosterProvider, this.whisparManagerProvider);

        this.directCallControllerProvider = DoubleCheck.provider(
                DirectCallControllerProvider.create(this.directCallControllerMembersInjector));

        // Nine inputs: the six shared providers in their usual order, then the date formatter, the
        // alert service and SessionManager.
        this.onboardingActivityMembersInjector = OnboardingMembersInjector.create(this.audioRecorderProvider,
                this.pollingSchedulerProvider,
                this.appContextManagerProvider,
                this.eventBusProvider,
                this.deepLinkRouterProvider,
                this.directCallControllerProvider,
                this.profileDateFormatterProvider,
                this.alertNotificationMessageServiceProvider,
                this.sessionManagerProvider);

        // Built from context just before OnboardingStartFragment, its first holder.
        this.countryCodesProvider = DoubleCheck.provider(CountryCodesFactory.create(this.contextProvider));

        // The usual three fragment providers plus CountryCodes.
        this.onboardingStartFragmentMembersInjector = OnboardingStartFragmentInjector.create(
                this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                this.countryCodesProvider);

        // Created by OnboardingFragmentBaseInjector and stored in the PhoneCodeFragment field.
        this.phoneCodeFragmentMembersInjector =
                OnboardingFragmentBaseInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.authControllerProvider);

        // Signup adds the unscoped UILanguageDto and ProfileService to the three fragment
        // providers.
        this.signupFragmentMembersInjector =
                SignupFragmentInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.uiLanguageDtoProvider, this.profileServiceProvider);

        // Only the six shared providers.
        this.startWizardActivityMembersInjector =
                StartWizardActivityMembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider);

        // Only the three fragment providers.
        this.startWizardPage1FragmentMembersInjector =
                StartWizardPage1Fragment_MembersInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider);

        this.learnAnimationPageFragmentMembersInjector =
                LearnAnimationPageFragmentInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider);

        // The six shared providers plus analytics, TempFileManager and ProfileService.
        this.recordAudioProfileActivityMembersInjector =
                RecordAudioProfileMembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider,
                        this.analyticsTrackerProvider,
                        this.tempFileManagerProvider,
                        this.profileServiceProvider);

        // Created by BaseFragmentMembersInjector and stored in the ReviewAudioFragment field.
        this.reviewAudioFragmentMembersInjector =
                BaseFragmentMembersInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider);

        // Built here because PushRegistrar, the next binding, takes the resulting service.
        this.apiRequestServiceMembersInjector = ApiHelperMembersInjector.create(this.apiCallerProvider, this.contextProvider);

        // This provider comes from ApiHelperFactory2 and keeps a single instance. PushRegistrar,
        // ReportProfileFragment, SendFeedbackFragment and PlaceSelectorView share it.
        this.apiRequestServiceProvider = DoubleCheck.provider(ApiHelperFactory2.create(this.apiRequestServiceMembersInjector));

        // Four inputs, all real, including the api request service built just above.
        this.pushRegistrarProvider =
                DoubleCheck.provider(
                        PushRegistrarFactory.create(
                                this.contextProvider, this.apiRequestServiceProvider, this.appContextManagerProvider,
                                this.apiCallerProvider));

        // Eleven inputs: the six shared providers plus push registrar, JsonMapper, alert service,
        // URIs and WhisparManager.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider,
                        this.pushRegistrarProvider,
                        this.jsonMapperProvider,
                        this.alertNotificationMessageServiceProvider,
                        this.whisparUrisProvider,
                        this.whisparManagerProvider);

        // Takes TempFileManager and the StringPair.
        this.audioSourceFactoryMembersInjector =
                AudioSourceFactory_MembersInjector.create(
                        this.tempFileManagerProvider, this.stringPairProvider);

        // The factory takes the StringPair a second time alongside the injector and context.
        this.audioSourceFactoryProvider =
                DoubleCheck.provider(
                        AudioSourceFactory_Factory.create(
                                this.audioSourceFactoryMembersInjector, this.contextProvider, this.stringPairProvider));

        // Eleven inputs, including AudioPlayer, which is real here, and the AudioSourceFactory
        // built just above.
        this.suggestionsFragmentMembersInjector =
                SuggestionsFragment_MembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.suggestionsManagerProvider,
                        this.whisparManagerProvider,
                        this.audioPlayerProvider,
                        this.audioSourceFactoryProvider,
                        this.eventBusProvider,
                        this.keyValueStoreProvider,
                        this.profileServiceProvider,
                        this.screenSeenTrackerProvider);

        // Built from the resolver and Picasso; placed before SettingsFragment, its first holder.
        this.profileImageLoaderProvider = DoubleCheck.provider(
                ProfileImageLoaderFactory.create(this.imageUrlResolverProvider, this.picassoProvider));

        this.settingsFragmentMembersInjector =
                SettingsFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.appContextManagerProvider,
                        this.imageUrlResolverProvider,
                        this.picassoProvider,
                        this.profileImageLoaderProvider);

        this.whisparContactsFragmentMembersInjector =
                WhisparContactsFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.whisparManagerProvider,
                        this.whisparNotifierProvider,
                        this.eventBusProvider,
                        this.profileDateFormatterProvider,
                        this.imageUrlResolverProvider,
                        this.picassoProvider,
                        this.profileCompletenessCheckerProvider,
                        this.suggestionQuestionsLoaderProvider);

        this.profileDetailsFragmentMembersInjector =
                ProfileDetailsFragment_MembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.profileService2Provider,
                        this.audioSourceFactoryProvider,
                        this.profileDateFormatterProvider);

        // Eleven inputs, ending with the bus and ApiCaller.
        this.profileActionHandlerMembersInjector =
                ProfileMembersInjector.create(
                        this.whisparManagerProvider,
                        this.profileCompletenessCheckerProvider,
                        this.profileDateFormatterProvider,
                        this.directCallControllerProvider,
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.assetCatalogProvider,
                        this.imageUrlResolverProvider,
                        this.eventBusProvider,
                        this.apiCallerProvider);

        // Only the six shared providers.
        this.profileReportActivityMembersInjector = ProfileReportMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        // The three fragment providers plus the api request service.
        this.reportProfileFragmentMembersInjector =
                ReportProfileMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.apiRequestServiceProvider);

        // A dialog that gets ProfileService and the JsonMapper.
        this.notificationDialogFragmentMembersInjector =
                NotificationDialogMembersInjector.create(this.profileServiceProvider, this.jsonMapperProvider);

        // Nine inputs, among them TaskManager and NetworkMonitor.
        this.myProfileFragmentMembersInjector =
                MyProfileFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.audioSourceFactoryProvider,
                        this.profileDateFormatterProvider,
                        this.taskManagerProvider,
                        this.networkMonitorProvider);

        this.galleryActivityMembersInjector = GalleryActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        // Ten inputs; it takes both ProfileService2 and ProfileService.
        this.profileGalleryFragmentMembersInjector =
                ProfileGalleryFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.appContextManagerProvider,
                        this.profileService2Provider,
                        this.profileCacheProvider,
                        this.profileServiceProvider,
                        this.eventBusProvider,
                        this.picassoProvider,
                        this.imageUrlResolverProvider);

        // The six shared providers plus TempFileManager, analytics, ProfileService and
        // TaskManager.
        this.newProfileImageActivityMembersInjector =
                NewProfileImageActivityMembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider,
                        this.tempFileManagerProvider,
                        this.analyticsTrackerProvider,
                        this.profileServiceProvider,
                        this.taskManagerProvider);

        this.editProfileActivityMembersInjector = EditProfileActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        // Not wrapped in DoubleCheck, so each get() goes back to the factory.
        this.profileEnumFormatterProvider = ProfileEnumFormatter_Factory.create(this.contextProvider);

        this.editProfileFragmentMembersInjector =
                EditProfileFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.appContextManagerProvider,
                        this.profileServiceProvider,
                        this.profileEnumFormatterProvider);

        this.editSearchSettingActivityMembersInjector = EditSearchSettingActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        // One LanguageList from context, built just before its only holder.
        this.languageListProvider = DoubleCheck.provider(LanguageList_Factory.create(this.contextProvider));

        this.editSearchSettingFragmentMembersInjector =
                EditSearchSettingFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.appContextManagerProvider,
                        this.profileServiceProvider,
                        this.languageListProvider);

        this.editAvailabilitySettingActivityMembersInjector = EditAvailabilitySettingActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        // Takes TimeUtils, the JsonMapper and AvailabilityService beyond the fragment and
        // AppContextManager providers.
        this.editAvailabilitySettingFragmentMembersInjector =
                EditAvailabilitySettingFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.appContextManagerProvider,
                        this.timeUtilsProvider,
                        this.jsonMapperProvider,
                        this.availabilityServiceProvider);

        this.sendFeedbackActivityMembersInjector = SendFeedbackActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        this.sendFeedbackFragmentMembersInjector =
                SendFeedbackFragmentMembersInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.apiRequestServiceProvider);

        // The three fragment providers plus the AudioRecorder.
        this.recorderFragmentMembersInjector =
                RecorderMembersInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.audioRecorderProvider);

        // A spinner that gets only CountryCodes.
        this.countrySpinnerMembersInjector = CountrySpinnerMembersInjector.create(this.countryCodesProvider);

        // Takes CountryCodes, the api request service and the JsonMapper.
        this.placeSelectorViewMembersInjector =
                PlaceSelectorViewMembersInjector.create(
                        this.countryCodesProvider, this.apiRequestServiceProvider, this.jsonMapperProvider);

        // Gets only Picasso.
        this.imageAnimationViewMembersInjector = ImageAnimationViewMembersInjector.create(this.picassoProvider);

        // The incoming-call holder (background.DirectCallService) gets DirectCallService, jsonMapper
        // and context through its injector.
        this.incomingCallHandlerMembersInjector = com.lorrafen.whispar.android.service.background.DirectCallServiceMembersInjector.create(
                this.directCallServiceProvider, this.jsonMapperProvider, this.contextProvider);

        // Its factory also takes audioPlayerProvider, which is real by now. The
        // single handler is shared by GcmNotificationService and both incoming-call activities.
        this.incomingCallHandlerProvider =
                DoubleCheck.provider(
                        com.lorrafen.whispar.android.service.background.DirectCallServiceFactory.create(
                                this.incomingCallHandlerMembersInjector, this.audioPlayerProvider));

        // Twelve inputs, including the background handler built just above and the push registrar.
        this.gcmNotificationServiceMembersInjector = GcmNotificationServiceMembersInjector.create(
                this.appContextManagerProvider,
                this.jsonMapperProvider,
                this.sessionManagerProvider,
                this.profileServiceProvider,
                this.whisparManagerProvider,
                this.suggestionsManagerProvider,
                this.incomingCallHandlerProvider,
                this.directCallControllerProvider,
                this.alertNotificationMessageServiceProvider,
                this.promptNotificationServiceProvider,
                this.whisparNotifierProvider,
                this.pushRegistrarProvider);

        // Five inputs: analytics, URIs, both notification services and the deep-link router.
        this.gcmNotificationIntentHandlerServiceMembersInjector =
                GcmNotificationIntentHandlerServiceMembersInjector.create(
                        this.analyticsTrackerProvider, this.whisparUrisProvider, this.promptNotificationServiceProvider,
                        this.whisparNotifierProvider, this.deepLinkRouterProvider);

        // DirectCallIncomingActivity adds the incoming-call holder, the image loader, formatter, audio
        // source factory, audio player and analytics to the six shared providers.
        this.directCallIncomingActivityMembersInjector =
                DirectCallIncomingActivityMembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider,
                        this.incomingCallHandlerProvider,
                        this.profileImageLoaderProvider,
                        this.profileDateFormatterProvider,
                        this.audioSourceFactoryProvider,
                        this.audioPlayerProvider,
                        this.analyticsTrackerProvider);

        // Like the incoming-call activity but without the audio source factory and AudioPlayer,
        // for ten inputs.
        this.directCallIncomingWaitForCallActivityMembersInjector =
                DirectCallIncomingWaitForCallActivityMembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider,
                        this.incomingCallHandlerProvider,
                        this.profileImageLoaderProvider,
                        this.profileDateFormatterProvider,
                        this.analyticsTrackerProvider);

        // A layout that gets only the date formatter.
        this.callbackFrameLayoutMembersInjector =
                CallbackFrameLayoutMembersInjector.create(this.profileDateFormatterProvider);

        // The six shared providers plus image loader, date formatter and analytics; unlike the
        // incoming screens it has no background handler.
        this.directCallOutgoingWaitForCallActivityMembersInjector =
                DirectCallOutgoingWaitForCallActivityMembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider,
                        this.profileImageLoaderProvider,
                        this.profileDateFormatterProvider,
                        this.analyticsTrackerProvider);

        // Three inputs: AudioPlayer, AudioSourceFactory and ListenedProfileTracker.
        this.audioPlayerButtonMembersInjector =
                AudioPlayerButtonMembersInjector.create(
                        this.audioPlayerProvider, this.audioSourceFactoryProvider, this.listenedProfileTrackerProvider);

        // Gets only the AudioPlayer.
        this.audioPlayerImageButtonMembersInjector = AudioPlayerImageButtonMembersInjector.create(this.audioPlayerProvider);

        // The six shared providers plus analytics.
        this.launchActivityMembersInjector =
                LaunchActivityMembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider,
                        this.analyticsTrackerProvider);

        this.profileCompleteGratulationWizardActivityMembersInjector =
                ProfileCompleteGratulationWizardMembersInjector.create(
                        this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                        this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        this.audioProfileAnimationWizardActivityMembersInjector = AudioProfileAnimationWizardMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        // The three fragment providers plus KeyValueStore and Picasso.
        this.addWhisparNumberFragmentMembersInjector =
                AddWhisparNumberFragmentInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.keyValueStoreProvider, this.picassoProvider);

        this.exampleAudioProfilesFragmentMembersInjector =
                ExampleAudioProfilesFragmentInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.audioSourceFactoryProvider);

        // Not wrapped in DoubleCheck; built just before NewSuggestionProfileView, its first
        // holder.
        this.spacingCalculatorProvider = SpacingCalculatorFactory.create(this.contextProvider);

        // Ten inputs, spanning image, audio, suggestions and layout bindings.
        this.newSuggestionProfileViewMembersInjector =
                NewSuggestionProfileViewMembersInjector.create(
                        this.profileDateFormatterProvider,
                        this.picassoProvider,
                        this.imageUrlResolverProvider,
                        this.audioSourceFactoryProvider,
                        this.audioPlayerProvider,
                        this.profileImageLoaderProvider,
                        this.audioRecorderProvider,
                        this.suggestionsManagerProvider,
                        this.spacingCalculatorProvider,
                        this.eventBusProvider);

        // A dialog that gets only WhisparManager.
        this.profileActionDialogMembersInjector = ProfileActionDialogInjector.create(this.whisparManagerProvider);

        this.imageSaverMembersInjector = ImageSaverMembersInjector.create(this.contextProvider);

        // One ImageSaver, built before CropImageActivity, which takes it.
        this.imageSaverProvider = DoubleCheck.provider(ImageSaverFactory.create(this.imageSaverMembersInjector));

        // The six shared providers plus ImageSaver and analytics.
        this.cropImageActivityMembersInjector = CropImageActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider,
                this.imageSaverProvider, this.analyticsTrackerProvider);

        // Gets only the push registrar.
        this.instanceIdServiceMembersInjector = InstanceIdServiceMembersInjector.create(this.pushRegistrarProvider);

        // Created by ComponentMembersInjector and stored in the PicassoHolder field.
        this.picassoHolderMembersInjector = ComponentMembersInjector.create(this.picassoProvider);

        this.deleteReasonQuestionServiceMembersInjector =
                DeleteReasonQuestionServiceMembersInjector.create(this.apiCallerProvider);

        // One service, built before the two delete fragments that take it.
        this.deleteReasonQuestionServiceProvider = DoubleCheck.provider(
                DeleteReasonQuestionServiceFactory.create(this.deleteReasonQuestionServiceMembersInjector));

        // Created by ProfileQuestionFragmentMembersInjector and stored in the
        // DeleteProfileQuestionFragment field.
        this.deleteProfileQuestionFragmentMembersInjector =
                ProfileQuestionFragmentMembersInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.deleteReasonQuestionServiceProvider);

        // The six shared providers plus BillingManager.
        this.deleteProfileActivityMembersInjector = DeleteProfileActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider,
                this.billingManagerProvider);

        this.deleteProfileFragmentMembersInjector =
                DeleteProfileFragmentMembersInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.deleteReasonQuestionServiceProvider, this.sessionManagerProvider);

        // Takes TaskManager and the completeness checker.
        this.noSuggestionsViewMembersInjector =
                NoSuggestionsView_MembersInjector.create(this.taskManagerProvider, this.profileCompletenessCheckerProvider);

        // MyAccountActivity adds SessionManager to the six shared providers.
        this.myAccountActivityMembersInjector = MyAccountActivityMembersInjector.create(
            this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
            this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider,
            this.sessionManagerProvider);

        // The account state's injector takes only the date formatter.
        this.myAccountStateMembersInjector = MyAccountStateMembersInjector.create(this.profileDateFormatterProvider);

        // Not wrapped in DoubleCheck, so each get() builds a fresh MyAccountState through the
        // injector.
        this.myAccountStateProvider = MyAccountStateFactory.create(this.myAccountStateMembersInjector);

        // Nine inputs, including the unscoped MyAccountState provider and BillingManager.
        this.myAccountFragmentMembersInjector =
                MyAccountFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.myAccountStateProvider,
                        this.appContextManagerProvider,
                        this.imageUrlResolverProvider,
                        this.picassoProvider,
                        this.profileImageLoaderProvider,
                        this.billingManagerProvider);

        // The six shared providers plus BillingManager and ProfileService.
        this.buySubscriptionActivityMembersInjector = BuySubscriptionActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider,
                this.billingManagerProvider, this.profileServiceProvider);

        this.buySubscriptionFragmentMembersInjector =
            BuySubscriptionFragmentMembersInjector.create(
                this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                this.billingManagerProvider, this.appContextManagerProvider, this.profileDateFormatterProvider);

        this.mySubscriptionFragmentMembersInjector =
                MySubscriptionFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.appContextManagerProvider,
                        this.billingManagerProvider,
                        this.profileDateFormatterProvider);

        this.mySubscriptionActivityMembersInjector = MySubscriptionActivityMembersInjector.create(
                this.audioRecorderProvider, this.pollingSchedulerProvider, this.appContextManagerProvider,
                this.eventBusProvider, this.deepLinkRouterProvider, this.directCallControllerProvider);

        // Not built from the six shared providers: it takes ProfileService, the router,
        // AppContextManager, the date formatter and analytics.
        this.updateTosActivityMembersInjector =
                UpdateTosActivityMembersInjector.create(
                        this.profileServiceProvider, this.deepLinkRouterProvider, this.appContextManagerProvider,
                        this.profileDateFormatterProvider, this.analyticsTrackerProvider);

        // Also outside the six-provider pattern, with three inputs.
        this.upgradeAppActivityMembersInjector =
                UpgradeAppActivityMembersInjector.create(
                        this.profileDateFormatterProvider, this.appContextManagerProvider, this.analyticsTrackerProvider);

        // Thirteen inputs: the six shared providers and seven more, among them ProfileService2 and
        // AssetCatalog.
        this.profileActivityMembersInjector = ProfileActivityInjector.create(
                this.audioRecorderProvider,
                this.pollingSchedulerProvider,
                this.appContextManagerProvider,
                this.eventBusProvider,
                this.deepLinkRouterProvider,
                this.directCallControllerProvider,
                this.whisparUrisProvider,
                this.profileService2Provider,
                this.screenSeenTrackerProvider,
                this.assetCatalogProvider,
                this.profileCompletenessCheckerProvider,
                this.whisparManagerProvider,
                this.profileDateFormatterProvider);

        // Created by FragmentMembersInjector: three fragment providers plus WhisparManager,
        // ProfileService2 and AudioSourceFactory.
        this.profileWhisparsFragmentMembersInjector =
                FragmentMembersInjector.create(
                        this.analyticsTrackerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.whisparManagerProvider, this.profileService2Provider, this.audioSourceFactoryProvider);

        this.profileImageViewMembersInjector =
                ProfileImageViewMembersInjector.create(
                        this.picassoProvider, this.profileImageLoaderProvider, this.imageUrlResolverProvider,
                        this.eventBusProvider);

        this.profileHeaderViewMembersInjector = ProfileHeaderViewInjector.create(
                this.audioSourceFactoryProvider, this.profileDateFormatterProvider, this.spacingCalculatorProvider);

        this.floatingAudioPlayerButtonMembersInjector =
                FloatingAudioPlayerButtonMembersInjector.create(
                        this.audioPlayerProvider, this.listenedProfileTrackerProvider, this.audioSourceFactoryProvider);

        this.audioProgressViewMembersInjector = AudioProgressViewMembersInjector.create(this.audioPlayerProvider);

        // Created by AdapterMembersInjector.
        this.whisparsAdapterMembersInjector = AdapterMembersInjector.create(
                this.whisparManagerProvider, this.eventBusProvider, this.audioSourceFactoryProvider);

        // Eight inputs, including AudioRecorder and the completeness checker.
        this.communicationsBarMembersInjector =
                CommunicationsBar_MembersInjector.create(
                        this.whisparManagerProvider, this.deepLinkRouterProvider, this.whisparUrisProvider,
                        this.audioSourceFactoryProvider, this.audioRecorderProvider, this.analyticsTrackerProvider,
                        this.appContextManagerProvider, this.profileCompletenessCheckerProvider);

        this.stickersBarMembersInjector =
                StickersBarMembersInjector.create(
                        this.spacingCalculatorProvider, this.eventBusProvider, this.screenSeenTrackerProvider,
                        this.profileCompletenessCheckerProvider);

        this.soundsBarMembersInjector =
                SoundsBarMembersInjector.create(this.spacingCalculatorProvider, this.eventBusProvider,
                        this.screenSeenTrackerProvider, this.profileCompletenessCheckerProvider);

        // Six inputs, starting with the call controller.
        this.callStatusBarMembersInjector =
                CallStatusBar_MembersInjector.create(
                        this.directCallControllerProvider,
                        this.profileImageLoaderProvider,
                        this.profileDateFormatterProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.eventBusProvider);

        this.whisparImagePresenterMembersInjector =
                WhisparImagePresenterInjector.create(this.imageUrlResolverProvider, this.picassoProvider);

        this.whisparActionPresenterMembersInjector = WhisparActionPresenterInjector.create(this.deepLinkRouterProvider);

        this.whisparNotificationPresenterMembersInjector =
                WhisparNotificationPresenterInjector.create(this.picassoProvider, this.imageUrlResolverProvider);

        this.whisparAudioPresenterMembersInjector =
                WhisparAudioPresenterInjector.create(this.audioSourceFactoryProvider, this.contextProvider);

        this.whisparSoundPresenterMembersInjector =
                WhisparSoundPresenterInjector.create(
                        this.picassoProvider,
                        this.imageUrlResolverProvider,
                        this.whisparManagerProvider,
                        this.audioSourceFactoryProvider,
                        this.audioPlayerProvider,
                        this.contextProvider);

        this.profileDetailsItemContainerMembersInjector =
                ProfileDetailsItemContainer_MembersInjector.create(
                        this.profileEnumFormatterProvider, this.profileDateFormatterProvider);

        this.profileDetailsMapViewMembersInjector =
                ProfileDetailsMapView_MembersInjector.create(this.profileDateFormatterProvider);

        // Eight inputs, including TaskManager and NetworkMonitor.
        this.myAudioProfileFABMembersInjector = MyAudioProfileFABMembersInjector.create(
                this.audioPlayerProvider,
                this.listenedProfileTrackerProvider,
                this.audioSourceFactoryProvider,
                this.taskManagerProvider,
                this.deepLinkRouterProvider,
                this.appContextManagerProvider,
                this.eventBusProvider,
                this.networkMonitorProvider);

        // Created by TabMembersInjector and stored in the StickersAdapter field; seven inputs.
        this.stickersAdapterMembersInjector = TabMembersInjector.create(
                this.picassoProvider, this.imageUrlResolverProvider, this.spacingCalculatorProvider,
                this.appContextManagerProvider, this.whisparManagerProvider, this.profileCompletenessCheckerProvider,
                this.assetCatalogProvider);

        // Eight inputs; it adds AudioSourceFactory and AudioPlayer to what the stickers adapter
        // takes.
        this.soundsAdapterMembersInjector =
                SoundsAdapter_MembersInjector.create(
                        this.picassoProvider,
                        this.imageUrlResolverProvider,
                        this.audioSourceFactoryProvider,
                        this.audioPlayerProvider,
                        this.spacingCalculatorProvider,
                        this.appContextManagerProvider,
                        this.profileCompletenessCheckerProvider,
                        this.assetCatalogProvider);

        this.voicemailTabMembersInjector =
                VoicemailTabMembersInjector.create(
                        this.screenSeenTrackerProvider, this.analyticsTrackerProvider, this.whisparManagerProvider,
                        this.audioSourceFactoryProvider, this.audioRecorderProvider);

        this.audioRecorderButtonMembersInjector = AudioRecorderButtonMembersInjector.create(this.audioRecorderProvider);

        this.contactListCircleViewMembersInjector =
                ContactListCircleView_MembersInjector.create(
                        this.profileImageLoaderProvider, this.picassoProvider, this.imageUrlResolverProvider);

        this.tooltipViewMembersInjector = TooltipViewMembersInjector.create(this.screenSeenTrackerProvider);

        // Created by ViewHolderMembersInjector.
        this.whisparViewHolderMembersInjector = ViewHolderMembersInjector.create(
                this.profileDateFormatterProvider, this.appContextManagerProvider, this.networkMonitorProvider);

        this.bubbleTooltipViewMembersInjector =
                BubbleTooltipViewMembersInjector.create(this.screenSeenTrackerProvider, this.spacingCalculatorProvider);

        this.unlockDialogMembersInjector =
                UnlockDialogMembersInjector.create(
                        this.imageUrlResolverProvider,
                        this.assetCatalogProvider,
                        this.audioSourceFactoryProvider,
                        this.audioPlayerProvider,
                        this.profileCompletenessCheckerProvider,
                        this.picassoProvider,
                        this.analyticsTrackerProvider);

        // The six shared providers plus SuggestionsManager, ProfileService2, the date formatter
        // and SpacingCalculator.
        this.suggestedProfileActivityMembersInjector = SuggestedProfileActivityInjector.create(
            this.audioRecorderProvider,
            this.pollingSchedulerProvider,
            this.appContextManagerProvider,
            this.eventBusProvider,
            this.deepLinkRouterProvider,
            this.directCallControllerProvider,
            this.suggestionsManagerProvider,
            this.profileService2Provider,
            this.profileDateFormatterProvider,
            this.spacingCalculatorProvider);

        // Takes AudioPlayer, TempFileManager and AudioRecorder.
        this.audioRecorderViewMembersInjector =
                AudioRecorderViewMembersInjector.create(
                        this.audioPlayerProvider, this.tempFileManagerProvider, this.audioRecorderProvider);

        this.audioRecorderReviewViewMembersInjector = AudioRecorderReviewViewMembersInjector.create(this.audioPlayerProvider);

        this.suggestionRecordVoicemailCardMembersInjector =
                SuggestionRecordVoicemailCard_MembersInjector.create(
                        this.picassoProvider, this.imageUrlResolverProvider, this.audioSourceFactoryProvider,
                        this.audioRecorderProvider);

        this.mainNavigationBarMembersInjector =
                MainNavigationBar_MembersInjector.create(this.deepLinkRouterProvider, this.eventBusProvider);

        this.profileLabelLayoutMembersInjector = ProfileLabelLayoutInjector.create(this.profileDateFormatterProvider);

        this.contactRequestsFragmentMembersInjector =
                ContactRequestsFragmentMembersInjector.create(
                        this.analyticsTrackerProvider,
                        this.deepLinkRouterProvider,
                        this.whisparUrisProvider,
                        this.whisparManagerProvider,
                        this.whisparNotifierProvider,
                        this.eventBusProvider,
                        this.profileDateFormatterProvider,
                        this.imageUrlResolverProvider,
                        this.picassoProvider,
                        this.profileCompletenessCheckerProvider,
                        this.suggestionQuestionsLoaderProvider);

        // Thirteen inputs: the six shared providers, then context, the question loader,
        // WhisparManager, Picasso, the resolver, ProfileCache and analytics.
        this.bidirectionalQuestionsActivityMembersInjector =
                BidirectionalQuestionsActivityMembersInjector.create(
                        this.audioRecorderProvider,
                        this.pollingSchedulerProvider,
                        this.appContextManagerProvider,
                        this.eventBusProvider,
                        this.deepLinkRouterProvider,
                        this.directCallControllerProvider,
                        this.contextProvider,
                        this.suggestionQuestionsLoaderProvider,
                        this.whisparManagerProvider,
                        this.picassoProvider,
                        this.imageUrlResolverProvider,
                        this.profileCacheProvider,
                        this.analyticsTrackerProvider);

        this.bidirectionalEnoughCardMembersInjector =
                BidirectionalEnoughCardMembersInjector.create(this.picassoProvider, this.imageUrlResolverProvider);

        this.whisparVoicemailPresenterMembersInjector =
                WhisparVoicemailPresenterInjector.create(this.deepLinkRouterProvider);

        this.loadingViewMembersInjector = LoadingViewMembersInjector.create(this.eventBusProvider);

        // The last binding built; once initialize returns, every field read by an inject method is
        // set.
        this.bidirectionalAcceptBarMembersInjector =
                BidirectionalAcceptBarMembersInjector.create(this.profileCompletenessCheckerProvider);
    }

    /**
     * Each inject method only forwards its target, so what the target receives is fixed by the
     * providers its injector was created with in initialize. Call it only after construction.
     */
    @Override
    public void inject(WhisparApplication application) {
        whisparApplicationMembersInjector.injectMembers(application);
    }

    /**
     * Sets only the analytics tracker on the handler.
     */
    @Override
    public void inject(ApiErrorHandler apiErrorHandler) {
        apiErrorHandlerMembersInjector.injectMembers(apiErrorHandler);
    }

    @Override
    public void inject(SaveCancelActionsView saveCancelActionsView) {
        saveCancelActionsViewMembersInjector.injectMembers(saveCancelActionsView);
    }

    /**
     * The activity receives the six shared providers and three more through its injector.
     */
    @Override
    public void inject(OnboardingActivity onboardingActivity) {
        onboardingActivityMembersInjector.injectMembers(onboardingActivity);
    }

    @Override
    public void inject(OnboardingStartFragment onboardingStartFragment) {
        onboardingStartFragmentMembersInjector.injectMembers(onboardingStartFragment);
    }

    /**
     * Routed to the injector made by OnboardingFragmentBaseInjector, which adds AuthController.
     */
    @Override
    public void inject(PhoneCodeFragment phoneCodeFragment) {
        phoneCodeFragmentMembersInjector.injectMembers(phoneCodeFragment);
    }

    @Override
    public void inject(SignupFragment signupFragment) {
        signupFragmentMembersInjector.injectMembers(signupFragment);
    }

    @Override
    public void inject(StartWizardActivity startWizardActivity) {
        startWizardActivityMembersInjector.injectMembers(startWizardActivity);
    }

    @Override
    public void inject(StartWizardPage1Fragment startWizardPage1Fragment) {
        startWizardPage1FragmentMembersInjector.injectMembers(startWizardPage1Fragment);
    }

    @Override
    public void inject(LearnAnimationPageFragment learnAnimationPageFragment) {
        learnAnimationPageFragmentMembersInjector.injectMembers(learnAnimationPageFragment);
    }

    @Override
    public void inject(RecordAudioProfileActivity recordAudioProfileActivity) {
        recordAudioProfileActivityMembersInjector.injectMembers(recordAudioProfileActivity);
    }

    /**
     * Routed to the injector made by BaseFragmentMembersInjector, which sets only the three
     * fragment providers.
     */
    @Override
    public void inject(ReviewAudioFragment reviewAudioFragment) {
        reviewAudioFragmentMembersInjector.injectMembers(reviewAudioFragment);
    }

    /**
     * MainActivity's eleven providers reach it here.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(SuggestionsFragment suggestionsFragment) {
        suggestionsFragmentMembersInjector.injectMembers(suggestionsFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        settingsFragmentMembersInjector.injectMembers(settingsFragment);
    }

    @Override
    public void inject(WhisparContactsFragment whisparContactsFragment) {
        whisparContactsFragmentMembersInjector.injectMembers(whisparContactsFragment);
    }

    @Override
    public void inject(ProfileDetailsFragment profileDetailsFragment) {
        profileDetailsFragmentMembersInjector.injectMembers(profileDetailsFragment);
    }

    /**
     * Uses the injector made by ProfileMembersInjector.
     */
    @Override
    public void inject(ProfileActionHandler profileActionHandler) {
        profileActionHandlerMembersInjector.injectMembers(profileActionHandler);
    }

    @Override
    public void inject(ProfileReportActivity profileReportActivity) {
        profileReportActivityMembersInjector.injectMembers(profileReportActivity);
    }

    @Override
    public void inject(ReportProfileFragment reportProfileFragment) {
        reportProfileFragmentMembersInjector.injectMembers(reportProfileFragment);
    }

    @Override
    public void inject(NotificationDialogFragment notificationDialogFragment) {
        notificationDialogFragmentMembersInjector.injectMembers(notificationDialogFragment);
    }

    @Override
    public void inject(MyProfileFragment myProfileFragment) {
        myProfileFragmentMembersInjector.injectMembers(myProfileFragment);
    }

    @Override
    public void inject(GalleryActivity galleryActivity) {
        galleryActivityMembersInjector.injectMembers(galleryActivity);
    }

    @Override
    public void inject(ProfileGalleryFragment profileGalleryFragment) {
        profileGalleryFragmentMembersInjector.injectMembers(profileGalleryFragment);
    }

    @Override
    public void inject(NewProfileImageActivity newProfileImageActivity) {
        newProfileImageActivityMembersInjector.injectMembers(newProfileImageActivity);
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
        editProfileActivityMembersInjector.injectMembers(editProfileActivity);
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
        editProfileFragmentMembersInjector.injectMembers(editProfileFragment);
    }

    @Override
    public void inject(EditSearchSettingActivity editSearchSettingActivity) {
        editSearchSettingActivityMembersInjector.injectMembers(editSearchSettingActivity);
    }

    @Override
    public void inject(EditSearchSettingFragment editSearchSettingFragment) {
        editSearchSettingFragmentMembersInjector.injectMembers(editSearchSettingFragment);
    }

    @Override
    public void inject(EditAvailabilitySettingActivity editAvailabilitySettingActivity) {
        editAvailabilitySettingActivityMembersInjector.injectMembers(editAvailabilitySettingActivity);
    }

    @Override
    public void inject(EditAvailabilitySettingFragment editAvailabilitySettingFragment) {
        editAvailabilitySettingFragmentMembersInjector.injectMembers(editAvailabilitySettingFragment);
    }

    @Override
    public void inject(SendFeedbackActivity sendFeedbackActivity) {
        sendFeedbackActivityMembersInjector.injectMembers(sendFeedbackActivity);
    }

    @Override
    public void inject(SendFeedbackFragment sendFeedbackFragment) {
        sendFeedbackFragmentMembersInjector.injectMembers(sendFeedbackFragment);
    }

    @Override
    public void inject(RecorderFragment recorderFragment) {
        recorderFragmentMembersInjector.injectMembers(recorderFragment);
    }

    @Override
    public void inject(CountrySpinner countrySpinner) {
        countrySpinnerMembersInjector.injectMembers(countrySpinner);
    }

    @Override
    public void inject(PlaceSelectorView placeSelectorView) {
        placeSelectorViewMembersInjector.injectMembers(placeSelectorView);
    }

    @Override
    public void inject(ImageAnimationView imageAnimationView) {
        imageAnimationViewMembersInjector.injectMembers(imageAnimationView);
    }

    /**
     * The service gets twelve providers, including the background incoming-call handler.
     */
    @Override
    public void inject(GcmNotificationService gcmNotificationService) {
        gcmNotificationServiceMembersInjector.injectMembers(gcmNotificationService);
    }

    @Override
    public void inject(GcmNotificationIntentHandlerService gcmNotificationIntentHandlerService) {
        gcmNotificationIntentHandlerServiceMembersInjector.injectMembers(gcmNotificationIntentHandlerService);
    }

    /**
     * The activity gets the background handler and AudioPlayer in addition to the six shared
     * providers.
     */
    @Override
    public void inject(DirectCallIncomingActivity directCallIncomingActivity) {
        directCallIncomingActivityMembersInjector.injectMembers(directCallIncomingActivity);
    }

    @Override
    public void inject(DirectCallIncomingWaitForCallActivity directCallIncomingWaitForCallActivity) {
        directCallIncomingWaitForCallActivityMembersInjector.injectMembers(directCallIncomingWaitForCallActivity);
    }

    @Override
    public void inject(DirectCallOutgoingWaitForCallActivity directCallOutgoingWaitForCallActivity) {
        directCallOutgoingWaitForCallActivityMembersInjector.injectMembers(directCallOutgoingWaitForCallActivity);
    }

    /**
     * No injector field exists for this fragment; the no-op injector leaves it untouched.
     */
    @Override
    public void inject(ConfirmDeleteImageDialogFragment confirmDeleteImageDialogFragment) {
        MembersInjectors.<ConfirmDeleteImageDialogFragment>noOp().injectMembers(confirmDeleteImageDialogFragment);
    }

    @Override
    public void inject(AudioPlayerButton audioPlayerButton) {
        audioPlayerButtonMembersInjector.injectMembers(audioPlayerButton);
    }

    @Override
    public void inject(AudioPlayerImageButton audioPlayerImageButton) {
        audioPlayerImageButtonMembersInjector.injectMembers(audioPlayerImageButton);
    }

    @Override
    public void inject(LaunchActivity launchActivity) {
        launchActivityMembersInjector.injectMembers(launchActivity);
    }

    @Override
    public void inject(ProfileCompleteGratulationWizardActivity profileCompleteGratulationWizardActivity) {
        profileCompleteGratulationWizardActivityMembersInjector.injectMembers(profileCompleteGratulationWizardActivity);
    }

    @Override
    public void inject(AudioProfileAnimationWizardActivity audioProfileAnimationWizardActivity) {
        audioProfileAnimationWizardActivityMembersInjector.injectMembers(audioProfileAnimationWizardActivity);
    }

    @Override
    public void inject(AddWhisparNumberFragment addWhisparNumberFragment) {
        addWhisparNumberFragmentMembersInjector.injectMembers(addWhisparNumberFragment);
    }

    @Override
    public void inject(ExampleAudioProfilesFragment exampleAudioProfilesFragment) {
        exampleAudioProfilesFragmentMembersInjector.injectMembers(exampleAudioProfilesFragment);
    }

    @Override
    public void inject(NewSuggestionProfileView newSuggestionProfileView) {
        newSuggestionProfileViewMembersInjector.injectMembers(newSuggestionProfileView);
    }

    @Override
    public void inject(ProfileActionDialog profileActionDialog) {
        profileActionDialogMembersInjector.injectMembers(profileActionDialog);
    }

    @Override
    public void inject(CropImageActivity cropImageActivity) {
        cropImageActivityMembersInjector.injectMembers(cropImageActivity);
    }

    /**
     * Sets only the push registrar.
     */
    @Override
    public void inject(InstanceIdService instanceIdService) {
        instanceIdServiceMembersInjector.injectMembers(instanceIdService);
    }

    /**
     * Uses the injector made by ComponentMembersInjector, which sets only Picasso.
     */
    @Override
    public void inject(ViewBindings.PicassoHolder picassoHolder) {
        picassoHolderMembersInjector.injectMembers(picassoHolder);
    }

    /**
     * Uses the injector made by ProfileQuestionFragmentMembersInjector.
     */
    @Override
    public void inject(DeleteProfileQuestionFragment deleteProfileQuestionFragment) {
        deleteProfileQuestionFragmentMembersInjector.injectMembers(deleteProfileQuestionFragment);
    }

    @Override
    public void inject(DeleteProfileActivity deleteProfileActivity) {
        deleteProfileActivityMembersInjector.injectMembers(deleteProfileActivity);
    }

    @Override
    public void inject(DeleteProfileFragment deleteProfileFragment) {
        deleteProfileFragmentMembersInjector.injectMembers(deleteProfileFragment);
    }

    @Override
    public void inject(NoSuggestionsView noSuggestionsView) {
        noSuggestionsViewMembersInjector.injectMembers(noSuggestionsView);
    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {
        myAccountActivityMembersInjector.injectMembers(myAccountActivity);
    }

    /**
     * Each call draws on the unscoped MyAccountState provider held by the injector.
     */
    @Override
    public void inject(MyAccountFragment myAccountFragment) {
        myAccountFragmentMembersInjector.injectMembers(myAccountFragment);
    }

    @Override
    public void inject(BuySubscriptionActivity buySubscriptionActivity) {
        buySubscriptionActivityMembersInjector.injectMembers(buySubscriptionActivity);
    }

    @Override
    public void inject(BuySubscriptionFragment buySubscriptionFragment) {
        buySubscriptionFragmentMembersInjector.injectMembers(buySubscriptionFragment);
    }

    @Override
    public void inject(MySubscriptionFragment mySubscriptionFragment) {
        mySubscriptionFragmentMembersInjector.injectMembers(mySubscriptionFragment);
    }

    @Override
    public void inject(MySubscriptionActivity mySubscriptionActivity) {
        mySubscriptionActivityMembersInjector.injectMembers(mySubscriptionActivity);
    }

    /**
     * Unlike most activities here, this one does not get the six shared providers.
     */
    @Override
    public void inject(UpdateTosActivity updateTosActivity) {
        updateTosActivityMembersInjector.injectMembers(updateTosActivity);
    }

    /**
     * Also outside the six-provider pattern; three providers are set.
     */
    @Override
    public void inject(UpgradeAppActivity upgradeAppActivity) {
        upgradeAppActivityMembersInjector.injectMembers(upgradeAppActivity);
    }

    /**
     * Thirteen providers reach the activity here.
     */
    @Override
    public void inject(ProfileActivity profileActivity) {
        profileActivityMembersInjector.injectMembers(profileActivity);
    }

    /**
     * Uses the injector made by FragmentMembersInjector.
     */
    @Override
    public void inject(ProfileWhisparsFragment profileWhisparsFragment) {
        profileWhisparsFragmentMembersInjector.injectMembers(profileWhisparsFragment);
    }

    @Override
    public void inject(ProfileImageView profileImageView) {
        profileImageViewMembersInjector.injectMembers(profileImageView);
    }

    @Override
    public void inject(ProfileHeaderView profileHeaderView) {
        profileHeaderViewMembersInjector.injectMembers(profileHeaderView);
    }

    @Override
    public void inject(FloatingAudioPlayerButton floatingAudioPlayerButton) {
        floatingAudioPlayerButtonMembersInjector.injectMembers(floatingAudioPlayerButton);
    }

    @Override
    public void inject(AudioProgressView audioProgressView) {
        audioProgressViewMembersInjector.injectMembers(audioProgressView);
    }

    /**
     * Uses the injector made by AdapterMembersInjector.
     */
    @Override
    public void inject(WhisparsAdapter whisparsAdapter) {
        whisparsAdapterMembersInjector.injectMembers(whisparsAdapter);
    }

    @Override
    public void inject(CommunicationsBar communicationsBar) {
        communicationsBarMembersInjector.injectMembers(communicationsBar);
    }

    @Override
    public void inject(StickersBar stickersBar) {
        stickersBarMembersInjector.injectMembers(stickersBar);
    }

    @Override
    public void inject(SoundsBar soundsBar) {
        soundsBarMembersInjector.injectMembers(soundsBar);
    }

    @Override
    public void inject(CallStatusBar callStatusBar) {
        callStatusBarMembersInjector.injectMembers(callStatusBar);
    }

    @Override
    public void inject(WhisparImagePresenter whisparImagePresenter) {
        whisparImagePresenterMembersInjector.injectMembers(whisparImagePresenter);
    }

    @Override
    public void inject(WhisparActionPresenter whisparActionPresenter) {
        whisparActionPresenterMembersInjector.injectMembers(whisparActionPresenter);
    }

    @Override
    public void inject(WhisparNotificationPresenter whisparNotificationPresenter) {
        whisparNotificationPresenterMembersInjector.injectMembers(whisparNotificationPresenter);
    }

    @Override
    public void inject(WhisparAudioPresenter whisparAudioPresenter) {
        whisparAudioPresenterMembersInjector.injectMembers(whisparAudioPresenter);
    }

    @Override
    public void inject(WhisparSoundPresenter whisparSoundPresenter) {
        whisparSoundPresenterMembersInjector.injectMembers(whisparSoundPresenter);
    }

    @Override
    public void inject(ProfileDetailsItemContainer profileDetailsItemContainer) {
        profileDetailsItemContainerMembersInjector.injectMembers(profileDetailsItemContainer);
    }

    @Override
    public void inject(ProfileDetailsMapView profileDetailsMapView) {
        profileDetailsMapViewMembersInjector.injectMembers(profileDetailsMapView);
    }

    @Override
    public void inject(MyAudioProfileFAB myAudioProfileFAB) {
        myAudioProfileFABMembersInjector.injectMembers(myAudioProfileFAB);
    }

    /**
     * Uses the injector made by TabMembersInjector.
     */
    @Override
    public void inject(StickersAdapter stickersAdapter) {
        stickersAdapterMembersInjector.injectMembers(stickersAdapter);
    }

    @Override
    public void inject(SoundsAdapter soundsAdapter) {
        soundsAdapterMembersInjector.injectMembers(soundsAdapter);
    }

    @Override
    public void inject(VoicemailTab voicemailTab) {
        voicemailTabMembersInjector.injectMembers(voicemailTab);
    }

    @Override
    public void inject(AudioRecorderButton audioRecorderButton) {
        audioRecorderButtonMembersInjector.injectMembers(audioRecorderButton);
    }

    @Override
    public void inject(ContactListCircleView contactListCircleView) {
        contactListCircleViewMembersInjector.injectMembers(contactListCircleView);
    }

    @Override
    public void inject(TooltipView tooltipView) {
        tooltipViewMembersInjector.injectMembers(tooltipView);
    }

    /**
     * Uses the injector made by ViewHolderMembersInjector.
     */
    @Override
    public void inject(WhisparViewHolder whisparViewHolder) {
        whisparViewHolderMembersInjector.injectMembers(whisparViewHolder);
    }

    @Override
    public void inject(BubbleTooltipView bubbleTooltipView) {
        bubbleTooltipViewMembersInjector.injectMembers(bubbleTooltipView);
    }

    @Override
    public void inject(UnlockDialog unlockDialog) {
        unlockDialogMembersInjector.injectMembers(unlockDialog);
    }

    @Override
    public void inject(SuggestedProfileActivity suggestedProfileActivity) {
        suggestedProfileActivityMembersInjector.injectMembers(suggestedProfileActivity);
    }

    @Override
    public void inject(AudioRecorderView audioRecorderView) {
        audioRecorderViewMembersInjector.injectMembers(audioRecorderView);
    }

    @Override
    public void inject(AudioRecorderReviewView audioRecorderReviewView) {
        audioRecorderReviewViewMembersInjector.injectMembers(audioRecorderReviewView);
    }

    @Override
    public void inject(SuggestionRecordVoicemailCard suggestionRecordVoicemailCard) {
        suggestionRecordVoicemailCardMembersInjector.injectMembers(suggestionRecordVoicemailCard);
    }

    @Override
    public void inject(MainNavigationBar mainNavigationBar) {
        mainNavigationBarMembersInjector.injectMembers(mainNavigationBar);
    }

    @Override
    public void inject(ProfileLabelLayout profileLabelLayout) {
        profileLabelLayoutMembersInjector.injectMembers(profileLabelLayout);
    }

    @Override
    public void inject(ContactRequestsFragment contactRequestsFragment) {
        contactRequestsFragmentMembersInjector.injectMembers(contactRequestsFragment);
    }

    /**
     * The activity gets thirteen providers through its injector.
     */
    @Override
    public void inject(BidirectionalQuestionsActivity bidirectionalQuestionsActivity) {
        bidirectionalQuestionsActivityMembersInjector.injectMembers(bidirectionalQuestionsActivity);
    }

    @Override
    public void inject(BidirectionalEnoughCard bidirectionalEnoughCard) {
        bidirectionalEnoughCardMembersInjector.injectMembers(bidirectionalEnoughCard);
    }

    @Override
    public void inject(WhisparVoicemailPresenter whisparVoicemailPresenter) {
        whisparVoicemailPresenterMembersInjector.injectMembers(whisparVoicemailPresenter);
    }

    @Override
    public void inject(LoadingView loadingView) {
        loadingViewMembersInjector.injectMembers(loadingView);
    }

    /**
     * Sets only the completeness checker on the bar.
     */
    @Override
    public void inject(BidirectionalAcceptBar bidirectionalAcceptBar) {
        bidirectionalAcceptBarMembersInjector.injectMembers(bidirectionalAcceptBar);
    }

    /**
     * Holds the two module instances initialize reads. appModule is the AppModule used by the
     * AppModule_* factories. mainThreadExecutors is the MainThreadExecutors used by ProvideEventBusFactory,
     * ProvideApiEventDispatcherFactory, ProvideApiCallerFactory and ProvideTaskManagerFactory.
     * Nothing here sets either field; the caller must assign both before constructing the
     * component.
     */
    public static final class Builder {
        /**
         * Read by the seven AppModule factories: Context, ObjectMapper, JsonMapper, KeyValueStore,
         * StringPair, Picasso and UILanguageDto. If it is still null at construction, those
         * factories are created with null.
         */
        public AppModule appModule;
        /**
         * All four bindings built from it are DoubleCheck-wrapped, so each of those factories runs
         * once.
         */
        public MainThreadExecutors mainThreadExecutors;

        /**
         * Package-private constructor used by builder(). The byte parameter only sets it apart
         * from the private no-arg constructor, which it calls.
         */
        Builder(byte unused) {
            this();
        }

        /**
         * Private, so code outside this package can only obtain a Builder through builder().
         */
        private Builder() {
        }
    }
}
