/*
 * Translates between three keys that Android data binding uses for this app's layouts: a layout
 * resource id, the tag string on a layout's root view, and a BR property id. getLayoutId turns a
 * root tag into a layout id. getDataBinder turns that id plus an inflated view into the matching
 * binding object by calling that binding class's static bind. convertBrIdToString turns a BR id
 * back into its property name. The class keeps no state, and its two layout switches list the same
 * layouts, so any nonzero id that getLayoutId returns is one getDataBinder can bind.
 */
package android.databinding;

import android.view.View;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.*;

/**
 * What the data binding compiler generates for the app: finds the binding class of a layout by its
 * layout id or by the root tag "layout/<file>_0". DataBindingUtil and ViewDataBinding call it. It
 * lists the layouts whose binding classes are in the build (README: data binding).
 */
class DataBinderMapper {
    /**
     * Package-private compile-time constant, so its value is inlined into any class of
     * android.databinding that reads it; changing it needs those readers recompiled too.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * The mapper holds no instance fields, so results depend only on the arguments and one
     * instance can serve every lookup.
     */
    public DataBinderMapper() {
    }

    /**
     * Binds an already inflated view to the binding class of layoutId by calling that class's
     * static bind with the view and the given component, which is passed through unchanged. For
     * example, R.layout.activity_main returns MainActivityBinding.bind(view, bindingComponent).
     * Nothing here catches an exception thrown by bind, so it reaches the caller.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be constant expressions, which holds because R.layout fields of an
        // application module are final. Each label is distinct, so the order of the cases does not
        // change the result; cases follow the layout file names alphabetically.
        switch (layoutId) {
            case R.layout.activity_bidirectional_questions:
                return ActivityBidirectionalQuestionsBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the file name: activity_main maps to
            // MainActivityBinding, not ActivityMainBinding, so look the class up here rather than
            // deriving it from the layout name.
            case R.layout.activity_main:
                return MainActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_tos_update:
                return ActivityTosUpdateBinding.bind(view, bindingComponent);
            case R.layout.audio_recorder_button:
                return AudioRecorderButtonBinding.bind(view, bindingComponent);
            case R.layout.audio_recorder_review_view:
                return AudioRecorderReviewViewBinding.bind(view, bindingComponent);
            // audio_recorder_view binds through AudioRecorderBinding, whose name lacks the View
            // part of the file name.
            case R.layout.audio_recorder_view:
                return AudioRecorderBinding.bind(view, bindingComponent);
            case R.layout.bidirectional_accept_bar:
                return BidirectionalAcceptBarBinding.bind(view, bindingComponent);
            case R.layout.bidirectional_enough_card:
                return BidirectionalEnoughCardBinding.bind(view, bindingComponent);
            case R.layout.bidirectional_question:
                return BidirectionalQuestionBinding.bind(view, bindingComponent);
            case R.layout.bidirectional_question_category_item:
                return BidirectionalQuestionCategoryItemBinding.bind(view, bindingComponent);
            case R.layout.bidirectional_question_header:
                return BidirectionalQuestionHeaderBinding.bind(view, bindingComponent);
            case R.layout.bubble_tooltip_view:
                return BubbleTooltipViewBinding.bind(view, bindingComponent);
            case R.layout.communications_bar:
                return CommunicationsBarBinding.bind(view, bindingComponent);
            case R.layout.communications_bar_call:
                return CommunicationsBarCallBinding.bind(view, bindingComponent);
            case R.layout.communications_bar_sounds:
                return CommunicationsBarSoundsBinding.bind(view, bindingComponent);
            case R.layout.communications_bar_stickers:
                return CommunicationsBarStickersBinding.bind(view, bindingComponent);
            case R.layout.communications_bar_voicemail:
                return CommunicationsBarVoicemailBinding.bind(view, bindingComponent);
            case R.layout.fragment_buy_subscription:
                return FragmentBuySubscriptionBinding.bind(view, bindingComponent);
            case R.layout.fragment_edit_availability_setting:
                return FragmentEditAvailabilitySettingBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_account:
                return FragmentMyAccountBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_subscription:
                return FragmentMySubscriptionBinding.bind(view, bindingComponent);
            case R.layout.fragment_new_suggestions:
                return FragmentNewSuggestionsBinding.bind(view, bindingComponent);
            case R.layout.fragment_settings:
                return FragmentSettingsBinding.bind(view, bindingComponent);
            case R.layout.fragment_whispar_contact_list:
                return FragmentWhisparContactListBinding.bind(view, bindingComponent);
            case R.layout.item_sounds:
                return ItemSoundsBinding.bind(view, bindingComponent);
            case R.layout.item_stickers:
                return ItemStickersBinding.bind(view, bindingComponent);
            case R.layout.item_whispar_contacts:
                return ItemWhisparContactsBinding.bind(view, bindingComponent);
            case R.layout.main_navigation_bar:
                return MainNavigationBarBinding.bind(view, bindingComponent);
            case R.layout.main_navigation_bar_tab:
                return MainNavigationBarTabBinding.bind(view, bindingComponent);
            case R.layout.message_banner_view:
                return MessageBannerViewBinding.bind(view, bindingComponent);
            case R.layout.payment_item_view:
                return PaymentItemViewBinding.bind(view, bindingComponent);
            case R.layout.profile_activity:
                return ProfileActivityBinding.bind(view, bindingComponent);
            case R.layout.profile_details:
                return ProfileDetailsBinding.bind(view, bindingComponent);
            case R.layout.profile_details_item:
                return ProfileDetailsItemBinding.bind(view, bindingComponent);
            case R.layout.profile_details_map:
                return ProfileDetailsMapBinding.bind(view, bindingComponent);
            case R.layout.profile_header:
                return ProfileHeaderBinding.bind(view, bindingComponent);
            case R.layout.profile_my_profile:
                return ProfileMyProfileBinding.bind(view, bindingComponent);
            case R.layout.profile_whispar_list:
                return ProfileWhisparListBinding.bind(view, bindingComponent);
            case R.layout.profile_whispar_list_entry:
                return ProfileWhisparListEntryBinding.bind(view, bindingComponent);
            case R.layout.styled_dialog:
                return StyledDialogBinding.bind(view, bindingComponent);
            case R.layout.suggested_profile_activity:
                return SuggestedProfileActivityBinding.bind(view, bindingComponent);
            case R.layout.suggestion_record_voicemail_card:
                return SuggestionRecordVoicemailCardBinding.bind(view, bindingComponent);
            case R.layout.tooltip_view:
                return TooltipViewBinding.bind(view, bindingComponent);
            case R.layout.unlock_dialog_button:
                return UnlockDialogButtonBinding.bind(view, bindingComponent);
            case R.layout.unlock_sound_dialog:
                return UnlockSoundDialogBinding.bind(view, bindingComponent);
            case R.layout.unlock_sticker_dialog:
                return UnlockStickerDialogBinding.bind(view, bindingComponent);
            // The two view_ layouts bind through SuggestionProfileBinding and
            // NoSuggestionsBinding, whose names drop the view_ prefix and differ from the file
            // names.
            case R.layout.view_new_suggestion_profile:
                return SuggestionProfileBinding.bind(view, bindingComponent);
            case R.layout.view_no_suggestions:
                return NoSuggestionsBinding.bind(view, bindingComponent);
            case R.layout.whispar_details_entry:
                return WhisparDetailsEntryBinding.bind(view, bindingComponent);
            // The entry_action, entry_audio, entry_image and entry_message layouts drop Entry from
            // the class name, so whispar_details_entry_action binds through
            // WhisparDetailsActionBinding.
            case R.layout.whispar_details_entry_action:
                return WhisparDetailsActionBinding.bind(view, bindingComponent);
            case R.layout.whispar_details_entry_audio:
                return WhisparDetailsAudioBinding.bind(view, bindingComponent);
            case R.layout.whispar_details_entry_image:
                return WhisparDetailsImageBinding.bind(view, bindingComponent);
            case R.layout.whispar_details_entry_message:
                return WhisparDetailsMessageBinding.bind(view, bindingComponent);
            // From here the whispar_details_ layouts drop Whispar instead, so
            // whispar_details_entry_notification binds through DetailsEntryNotificationBinding and
            // whispar_details_loading through DetailsLoadingBinding.
            case R.layout.whispar_details_entry_notification:
                return DetailsEntryNotificationBinding.bind(view, bindingComponent);
            case R.layout.whispar_details_entry_sound:
                return DetailsEntrySoundBinding.bind(view, bindingComponent);
            case R.layout.whispar_details_entry_suggestion_question:
                return DetailsEntrySuggestionQuestionBinding.bind(view, bindingComponent);
            case R.layout.whispar_details_loading:
                return DetailsLoadingBinding.bind(view, bindingComponent);
            case R.layout.whispar_details_profile_header:
                return DetailsProfileHeaderBinding.bind(view, bindingComponent);
            // The whispar_list_ layouts also drop the whispar prefix, so whispar_list_empty_view
            // binds through ListEmptyViewBinding.
            case R.layout.whispar_list_empty_view:
                return ListEmptyViewBinding.bind(view, bindingComponent);
            case R.layout.whispar_list_loading:
                return ListLoadingBinding.bind(view, bindingComponent);
            case R.layout.whispar_list_request_banner:
                return ListRequestBannerBinding.bind(view, bindingComponent);
            case R.layout.whispar_list_show_hidden:
                return ListShowHiddenBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case, including 0, which getLayoutId returns for an unknown
        // or null tag; the null result carries no reason.
        return null;
    }

    /**
     * The views array and layoutId are never read; every call returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of the app has a merge root, so none binds to several views.
        return null;
    }

    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is handled first and
        // mapped to the same 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // String cases compare with equals, so matching is case-sensitive and surrounding
        // whitespace makes a tag unknown.
        switch (tag) {
            case "layout/activity_bidirectional_questions_0":
                return R.layout.activity_bidirectional_questions;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_tos_update_0":
                return R.layout.activity_tos_update;
            case "layout/audio_recorder_button_0":
                return R.layout.audio_recorder_button;
            case "layout/audio_recorder_review_view_0":
                return R.layout.audio_recorder_review_view;
            case "layout/audio_recorder_view_0":
                return R.layout.audio_recorder_view;
            case "layout/bidirectional_accept_bar_0":
                return R.layout.bidirectional_accept_bar;
            case "layout/bidirectional_enough_card_0":
                return R.layout.bidirectional_enough_card;
            case "layout/bidirectional_question_0":
                return R.layout.bidirectional_question;
            case "layout/bidirectional_question_category_item_0":
                return R.layout.bidirectional_question_category_item;
            case "layout/bidirectional_question_header_0":
                return R.layout.bidirectional_question_header;
            case "layout/bubble_tooltip_view_0":
                return R.layout.bubble_tooltip_view;
            case "layout/communications_bar_0":
                return R.layout.communications_bar;
            case "layout/communications_bar_call_0":
                return R.layout.communications_bar_call;
            case "layout/communications_bar_sounds_0":
                return R.layout.communications_bar_sounds;
            case "layout/communications_bar_stickers_0":
                return R.layout.communications_bar_stickers;
            case "layout/communications_bar_voicemail_0":
                return R.layout.communications_bar_voicemail;
            case "layout/fragment_buy_subscription_0":
                return R.layout.fragment_buy_subscription;
            case "layout/fragment_edit_availability_setting_0":
                return R.layout.fragment_edit_availability_setting;
            case "layout/fragment_my_account_0":
                return R.layout.fragment_my_account;
            case "layout/fragment_my_subscription_0":
                return R.layout.fragment_my_subscription;
            case "layout/fragment_new_suggestions_0":
                return R.layout.fragment_new_suggestions;
            case "layout/fragment_settings_0":
                return R.layout.fragment_settings;
            case "layout/fragment_whispar_contact_list_0":
                return R.layout.fragment_whispar_contact_list;
            case "layout/item_sounds_0":
                return R.layout.item_sounds;
            case "layout/item_stickers_0":
                return R.layout.item_stickers;
            case "layout/item_whispar_contacts_0":
                return R.layout.item_whispar_contacts;
            case "layout/main_navigation_bar_0":
                return R.layout.main_navigation_bar;
            case "layout/main_navigation_bar_tab_0":
                return R.layout.main_navigation_bar_tab;
            case "layout/message_banner_view_0":
                return R.layout.message_banner_view;
            case "layout/payment_item_view_0":
                return R.layout.payment_item_view;
            case "layout/profile_activity_0":
                return R.layout.profile_activity;
            case "layout/profile_details_0":
                return R.layout.profile_details;
            case "layout/profile_details_item_0":
                return R.layout.profile_details_item;
            case "layout/profile_details_map_0":
                return R.layout.profile_details_map;
            case "layout/profile_header_0":
                return R.layout.profile_header;
            case "layout/profile_my_profile_0":
                return R.layout.profile_my_profile;
            case "layout/profile_whispar_list_0":
                return R.layout.profile_whispar_list;
            case "layout/profile_whispar_list_entry_0":
                return R.layout.profile_whispar_list_entry;
            case "layout/styled_dialog_0":
                return R.layout.styled_dialog;
            case "layout/suggested_profile_activity_0":
                return R.layout.suggested_profile_activity;
            case "layout/suggestion_record_voicemail_card_0":
                return R.layout.suggestion_record_voicemail_card;
            case "layout/tooltip_view_0":
                return R.layout.tooltip_view;
            case "layout/unlock_dialog_button_0":
                return R.layout.unlock_dialog_button;
            case "layout/unlock_sound_dialog_0":
                return R.layout.unlock_sound_dialog;
            case "layout/unlock_sticker_dialog_0":
                return R.layout.unlock_sticker_dialog;
            case "layout/view_new_suggestion_profile_0":
                return R.layout.view_new_suggestion_profile;
            case "layout/view_no_suggestions_0":
                return R.layout.view_no_suggestions;
            case "layout/whispar_details_entry_0":
                return R.layout.whispar_details_entry;
            case "layout/whispar_details_entry_action_0":
                return R.layout.whispar_details_entry_action;
            case "layout/whispar_details_entry_audio_0":
                return R.layout.whispar_details_entry_audio;
            case "layout/whispar_details_entry_image_0":
                return R.layout.whispar_details_entry_image;
            case "layout/whispar_details_entry_message_0":
                return R.layout.whispar_details_entry_message;
            case "layout/whispar_details_entry_notification_0":
                return R.layout.whispar_details_entry_notification;
            case "layout/whispar_details_entry_sound_0":
                return R.layout.whispar_details_entry_sound;
            case "layout/whispar_details_entry_suggestion_question_0":
                return R.layout.whispar_details_entry_suggestion_question;
            case "layout/whispar_details_loading_0":
                return R.layout.whispar_details_loading;
            case "layout/whispar_details_profile_header_0":
                return R.layout.whispar_details_profile_header;
            case "layout/whispar_list_empty_view_0":
                return R.layout.whispar_list_empty_view;
            case "layout/whispar_list_loading_0":
                return R.layout.whispar_list_loading;
            case "layout/whispar_list_request_banner_0":
                return R.layout.whispar_list_request_banner;
            case "layout/whispar_list_show_hidden_0":
                return R.layout.whispar_list_show_hidden;
        }
        // 0 stands for not found; Android never assigns 0 as a resource id, so it cannot clash
        // with a real layout.
        return 0;
    }

    /**
     * Maps a BR field id back to the name of the bindable property it stands for, for example
     * BR.text gives "text"; each returned name is spelled exactly like its BR field. Returns null
     * for any id that is not one of these fields.
     */
    String convertBrIdToString(int id) {
        // BR ids are int constants, and switch labels must be distinct, so two BR fields sharing
        // one value would stop this switch from compiling.
        switch (id) {
            // BR._all is the id data binding uses to signal that every property of a binding
            // changed, so it is mapped like an ordinary property name.
            case BR._all: return "_all";
            case BR.alternateText: return "alternateText";
            case BR.categoryName: return "categoryName";
            case BR.data: return "data";
            case BR.expanded: return "expanded";
            case BR.incoming: return "incoming";
            case BR.item: return "item";
            case BR.profile: return "profile";
            case BR.question: return "question";
            case BR.startAligned: return "startAligned";
            case BR.state: return "state";
            case BR.subscription: return "subscription";
            case BR.text: return "text";
            // Null rather than a placeholder string, so an unknown id stays distinguishable from a
            // known one.
            default: return null;
        }
    }
}
