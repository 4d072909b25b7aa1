/*
 * A form for the current profile's search setting: the gender to look for, an age range, a
 * distance radius from 0 to 100, and the content languages. onCreateView reads the profile's
 * SearchSettingDto, fills the widgets on first creation and binds the age validators. onSave
 * validates the form, writes the widget values into the DTO held in searchSettings and sends it to
 * the server with PUT. The reply comes back through the event-bus callback registered in onCreate.
 * That callback closes the progress dialog, then either returns to the host or shows the API
 * error. The host activity must implement SearchSettingCallback.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import at.lorrafen.t4d.shared.user.dto.generic.ContentLanguageDto;
import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.SearchSettingDto;

import com.google.common.util.concurrent.Futures;
import com.lorrafen.async.EventCallback;
import com.lorrafen.async.ResultCallback;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.form.ui.FormFragment;
import com.lorrafen.whispar.android.e.validation.FieldBinding;
import com.lorrafen.whispar.android.e.validation.IntegerRule;
import com.lorrafen.whispar.android.e.validation.MaxRule;
import com.lorrafen.whispar.android.e.validation.MinRule;
import com.lorrafen.whispar.android.e.validation.RequiredRule;
import com.lorrafen.whispar.android.e.validation.Rule;
import com.lorrafen.whispar.android.e.validation.RuleChain;
import com.lorrafen.whispar.android.fragment.actionbar.CustomActionBarOwner;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AppContextManager;
import com.lorrafen.whispar.android.service.LanguageList;
import com.lorrafen.whispar.android.service.ProfileService;
import com.lorrafen.whispar.android.service.UpdateSearchSettingCallback;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiRequestBinding;
import com.lorrafen.whispar.android.ui.ProgressDialogFragment;
import com.lorrafen.whispar.android.ui.dialogs.MessageDialogFragment;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.view.SaveCancelActionsView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

/**
 * Save and cancel come from a SaveCancelActionsView placed in the host's action bar.
 * updateVisibility switches its save button according to the form's validity.
 */
public class EditSearchSettingFragment extends FormFragment implements SaveCancelActionsView.SaveCancelListener {

    /**
     * Supplies the profile whose search setting is edited. It is read in onCreateView through
     * context.getProfile().
     */
    AppContextManager profileService;

    /**
     * Its apiCaller sends the save request in onSave.
     */
    ProfileService searchSettingService;

    /**
     * The ordered language options. Their count sets both the adapter's row count and the height
     * of the language list.
     */
    LanguageList languageProvider;

    private Spinner genderSpinner;
    private GenderFilterAdapter lookingForAdapter;
    private EditText ageFromField, ageToField;
    private SeekBar distanceSeekBar;
    private TextView distanceLabel;
    private RecyclerView languagesView;
    private LanguageAdapter languageAdapter;

    /**
     * The bound age fields. onSave reads their parsed Integer results, so both must have passed
     * validation first.
     */
    private FieldBinding<String, Integer> ageFromValidator, ageToValidator;

    /**
     * The profile's search setting object. It is read in onCreateView and written back field by
     * field in onSave before it is sent.
     */
    private SearchSettingDto searchSettings;

    private SearchSettingCallback callback;
    private SaveCancelActionsView actionBarView;

    /**
     * Returned by the event-bus registration in onCreate and handed to the save request in onSave.
     */
    private ResultCallback<ProfileService.UpdateSearchSettingResponse> saveCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement SearchSettingCallback, or this cast throws
        // ClassCastException.
        callback = (SearchSettingCallback) getActivity();

        saveCallback = eventBus.register("saveSearchSettings", true, new EventCallback<ProfileService.UpdateSearchSettingResponse>() {
            @Override
            public void onEvent(ProfileService.UpdateSearchSettingResponse result) {
                // Closes the progress dialog opened in onSave before either outcome is handled.
                ProgressDialogFragment.dismissDelayed(getActivity());

                if (result.isSuccess()) {
                    Toast.makeText(getActivity(), R.string.search_setting_saved, Toast.LENGTH_LONG).show();
                    // On success, control goes back to the host through onSearchSettingFinished.
                    callback.onSearchSettingFinished();
                } else {
                    ApiErrorHandler.showApiError(getActivity(), result);
                }
            }
        });

        if (eventBus.isBusy()) {
            ProgressDialogFragment.dismissDelayed(getActivity());
        }
    }

    @Override
    protected void onStateChanged(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_search_setting, container, false);
        searchSettings = profileService.context.getProfile().getSearchSetting();

        actionBarView = new SaveCancelActionsView(getActivity());
        actionBarView.setListener(this);
        // The host owns the action bar. This fragment only supplies the save/cancel view and
        // listens to it.
        callback.setCustomActionBar(actionBarView);

        genderSpinner = (Spinner) view.findViewById(R.id.gender);
        ageFromField = (EditText) view.findViewById(R.id.ageFrom);
        ageToField = (EditText) view.findViewById(R.id.ageTo);
        distanceSeekBar = (SeekBar) view.findViewById(R.id.distance);
        distanceLabel = (TextView) view.findViewById(R.id.distance_label);
        languagesView = (RecyclerView) view.findViewById(R.id.languages);

        lookingForAdapter = new GenderFilterAdapter(
                getActivity(),
                R.string.option_looking_for_male,
                R.string.option_looking_for_female,
                R.string.option_looking_for_both);

        genderSpinner.setAdapter(lookingForAdapter);

        // The progress value is the radius itself, from 0 to 100. updateDistanceLabel marks the
        // top value as open-ended.
        distanceSeekBar.setMax(100);
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar2, int progresValue, boolean fromUser) {
                // fromUser is not checked, so the label follows both user drags and setProgress
                // calls.
                updateDistanceLabel(progresValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        // The list height fits every language row at 32dp each, the same height each row gets in
        // onCreateViewHolder. For example, 5 languages give 160dp, which is 480px at density 3.
        int htPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                languageProvider.languages.size() * 32,
                getResources().getDisplayMetrics());

        languagesView.setHasFixedSize(true);
        languagesView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                htPixels));
        // Vertical scrolling is turned off, so the list shows all rows at the fixed height set
        // above and takes no scroll gestures.
        languagesView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;

            }
        });

        // Built from languageProvider with nothing selected until setSelectedLanguages runs below.
        languageAdapter = new LanguageAdapter(languageProvider);
        languagesView.setAdapter(languageAdapter);

        // The widgets are filled from the DTO only on first creation. On recreation, only the
        // language set is restored here, because it lives in the adapter and is saved by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            if (!searchSettings.getSearchGender().isEmpty()) {
                // A one-entry list selects the spinner position of that gender from genderIndex.
                // An empty list skips this block and leaves the spinner's default selection.
                Spinner spinner = genderSpinner;
                List<GenderDto> searchGender = searchSettings.getSearchGender();
                // both genders are the third option, a single gender maps to its own position
                spinner.setSelection(searchGender != null && searchGender.size() != 0
                        ? searchGender.size() == 2 ? 2 : GenderFilterAdapter.genderIndex(searchGender.get(0))
                        : -1);
            }
            // The adapter copies the list into its own EnumSet.
            languageAdapter.setSelectedLanguages(searchSettings.getSearchLanguages());
            ageFromField.setText(searchSettings.getAgeFrom().toString());
            ageToField.setText(searchSettings.getAgeTo().toString());
            // SeekBar reports no change when the new progress equals the current one, for example
            // a radius of 0. The explicit label update below covers that case.
            distanceSeekBar.setProgress(searchSettings.getRadius());
            updateDistanceLabel(searchSettings.getRadius());
        } else {
            // The key and the EnumSet type must match what onSaveInstanceState writes.
            languageAdapter.setSelectedLanguages((EnumSet<ContentLanguageDto>) savedInstanceState.getSerializable("selectedLanguages"));
        }

        // The shared chain checks, in order, that the text is present, that it parses as an
        // integer, and that it passes MinRule and then MaxRule.
        RuleChain.Chain validator = new RuleChain()
                .of(new RequiredRule<String>()).then(new IntegerRule()).then(new MinRule()).then(new MaxRule());

        // The "to" field adds a cross-field rule after the shared chain. With "from" 30 and "to"
        // 25 it fails with error_to_age_greater_from_age. If "from" itself has an error, any "to"
        // that passed the chain is accepted.
        ageToValidator = bindField(ageToField, validator.then(
                new Rule<Integer, Integer>(R.string.error_to_age_greater_from_age) {
                    @Override
                    public Result<Integer> validate(Integer to) {
                        // Reads the field when validation runs, not when the rule is built, so it
                        // sees the binding assigned near the end of this method.
                        Result<Integer> from = ageFromValidator.result();
                        if (!from.hasError() && from.value > to) {
                            return Result.failure(errorMessage);
                        }
                        return Result.success(to);
                    }
                }).asRule());

        // "to" is bound first because the "from" binding lists it as a child.
        FieldBinding<String, Integer> fromBinding = bindField(ageFromField, validator.asRule());
        // the "to" field is revalidated whenever the "from" field changes
        fromBinding.children.add(ageToValidator);
        ageFromValidator = fromBinding;

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The language set lives in the adapter, so the fragment saves it here under the key read
        // back in onCreateView.
        outState.putSerializable("selectedLanguages", languageAdapter.selectedLanguages);
    }

    @Override
    protected Uri getScreenUri() {
        return WhisparUris.UriType.Settings_SearchSettings.buildUri();
    }

    @Override
    protected AnalyticsTracker.AnalyticsScreen getScreenType() {
        return AnalyticsTracker.AnalyticsScreen.SettingsSearchFor;
    }

    /**
     * Copies the form's canSave flag onto the action bar's save button.
     */
    @Override
    protected void updateVisibility(boolean canSave) {
        actionBarView.setSaveButtonEnabled(canSave);
    }

    /**
     * Formats the radius for label_distance. For example, 42 shows as "42" and the maximum, 100,
     * as "100+".
     */
    private void updateDistanceLabel(int progresValue) {
        String valueLabel = String.valueOf(progresValue);
        if (progresValue == 100) {
            valueLabel = valueLabel + "+";
        }
        distanceLabel.setText(String.format(getString(R.string.label_distance), valueLabel));
    }

    @Override
    public void onSave() {
        // Returns on any invalid field, before the DTO is touched.
        if (!validate(true)) {
            return;
        }

        // At least one language is required. Without one, a message dialog is shown and nothing is
        // sent.
        if (languageAdapter.selectedLanguages.isEmpty()) {
            new MessageDialogFragment()
                    .withMessage(getString(R.string.search_setting_error_no_languages_selected))
                    .showDialog(getActivity());
            return;
        }

        // The spinner position maps back through the adapter to the gender value stored in the
        // DTO.
        searchSettings.setSearchGender(lookingForAdapter.getItem(genderSpinner.getSelectedItemPosition()));
        // validate passed above, so both age results carry a parsed value.
        searchSettings.setAgeFrom(ageFromValidator.result().value);
        searchSettings.setAgeTo(ageToValidator.result().value);
        searchSettings.setRadius(distanceSeekBar.getProgress());
        // Copies the EnumSet into a new list, so later checkbox changes do not alter the settings
        // being sent.
        searchSettings.setSearchLanguages(new ArrayList<>(languageAdapter.selectedLanguages));

        // Closed by saveCallback once the reply arrives.
        ProgressDialogFragment.show(getActivity(), getString(R.string.saving));
        ProfileService service = searchSettingService;
        SearchSettingDto settings = searchSettings;
        ResultCallback<ProfileService.UpdateSearchSettingResponse> resultCallback = saveCallback;
        // A PUT with the whole DTO as the body. The reply is parsed into a new
        // UpdateSearchSettingResponse.
        ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.PUT, "/api/match/setting");
        request.body = settings;
        ApiRequestBinding<ProfileService.UpdateSearchSettingResponse> requestBinding = request.bind(new ProfileService.UpdateSearchSettingResponse());
        // The response is passed to UpdateSearchSettingCallback together with the settings and saveCallback.
        Futures.addCallback(service.apiCaller.sendAndParse(requestBinding), new UpdateSearchSettingCallback(service, settings, resultCallback));
    }

    @Override
    public void onCancel() {
        // Sends nothing and hands control back to the host.
        callback.onSearchSettingFinished();
    }

    /**
     * Shows every language option as a checkbox row and keeps the checked ones in
     * selectedLanguages. LanguageCheckListener changes that set directly, and the fragment reads
     * it when saving and when saving state.
     */
    static final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {

        private List<LanguageList.LanguageOption> languages;
        /**
         * Package-private so the listener and the fragment can read and change it.
         * setSelectedLanguages replaces it with a new set.
         */
        EnumSet<ContentLanguageDto> selectedLanguages;

        public LanguageAdapter(LanguageList languageList) {
            languages = languageList.languages;
            selectedLanguages = EnumSet.noneOf(ContentLanguageDto.class);
        }

        @Override
        public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            CheckBox checkBox = new CheckBox(context);
            int htPixels = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32,
                    parent.getResources().getDisplayMetrics());

            // Full width (-1) and 32dp high, the row height the list height in onCreateView relies
            // on.
            checkBox.setLayoutParams(new android.support.v7.widget.LinearLayoutCompat.LayoutParams(-1, htPixels));
            LanguageViewHolder vh = new LanguageViewHolder(checkBox);
            return vh;
        }

        @Override
        public void onBindViewHolder(LanguageViewHolder holder, int position) {
            LanguageList.LanguageOption item = languages.get(position);
            // The checked state comes from the set, so a recycled row shows the state of its new
            // position.
            holder.checkBox.setChecked(selectedLanguages.contains(item.languageDto));
            holder.checkBox.setText(item.name);
            // A new listener ties this row to its current option. A kept listener would change the
            // wrong language after the row is recycled.
            holder.checkBox.setOnCheckedChangeListener(new LanguageCheckListener(this, item));
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }

        public void setSelectedLanguages(Collection<ContentLanguageDto> collection) {
            // EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not
            // an EnumSet, so null and empty input both become an empty set.
            if (collection == null || collection.isEmpty()) {
                selectedLanguages = EnumSet.noneOf(ContentLanguageDto.class);
            } else {
                selectedLanguages = EnumSet.copyOf(collection);
            }
            // Rebinds all rows so the checkboxes show the new set.
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's checkbox so onBindViewHolder can set its state, text and listener.
     */
    private static final class LanguageViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public LanguageViewHolder(CheckBox v) {
            super(v);
            checkBox = v;
        }

    }

    /**
     * Implemented by the host activity. It receives the action bar view and is told when a save
     * succeeded or the user cancelled.
     */
    public interface SearchSettingCallback extends CustomActionBarOwner {
        void onSearchSettingFinished();
    }
}
