/*
 * Lets the user pick a place by country and postal code and offers the matching cities in a
 * spinner. Choosing a country or typing postal-code digits updates currentCountry and
 * currentPrefix, clears the selected place and calls refreshPlaceSpinner. That method either
 * filters cachedPlaces or starts a PlaceLoadTask, which fetches the places for that country and
 * prefix. A finished load is cached only when the server marks it as complete; filterPlaces then
 * fills the city adapter and selects a place through changePlace2, the only path that sets
 * selectedPlace and notifies the listener. One state value records what triggered a refresh and
 * also chooses the placeholder text, and the selected place (as JSON) and the prefix survive
 * instance-state saving.
 */
package com.lorrafen.whispar.android.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import at.lorrafen.t4d.shared.user.dto.gis.CountryDto;
import at.lorrafen.t4d.shared.user.dto.gis.PostalCodePlaceDto;
import at.lorrafen.t4d.shared.user.dto.gis.PostalCodePlaceListDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ApiRequestService;
import com.lorrafen.whispar.android.service.CountryCodes;
import com.lorrafen.whispar.android.service.JsonMapper;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponse;
import com.lorrafen.whispar.android.util.ApiErrorHandler;
import com.lorrafen.whispar.android.util.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlaceSelectorView extends FrameLayout {

    /**
     * Injected; only its API caller is used, to send the postal-code request.
     */
    ApiRequestService apiHolder;
    /**
     * Injected; turns the selected place into JSON for saved state and parses it back on restore.
     */
    JsonMapper gisService;
    /**
     * Injected; supplies the device's current country, the list of countries and the spinner index
     * of a country.
     */
    CountryCodes placeService;

    /**
     * Integer codes that serve two purposes: they are the trigger passed to refreshPlaceSpinner,
     * and they are the display state that chooses the empty row's text.
     */
    static final class LoadState {

        private static final int[] STATES;

        public static int[] getStates() {
            // Returns a copy so that callers cannot change the shared array.
            return STATES.clone();
        }

        public static final int STATE_COUNTRY_CHANGED = 1;
        public static final int STATE_RESTORED = 2;
        public static final int STATE_USER_TOUCH = 3;
        public static final int STATE_NOT_FOUND = 4;
        public static final int STATE_PLACEHOLDER_CITY = 5;
        public static final int STATE_RETRY = 6;

        static {
            STATES = new int[]{
                STATE_COUNTRY_CHANGED,
                STATE_RESTORED,
                STATE_USER_TOUCH,
                STATE_NOT_FOUND,
                STATE_PLACEHOLDER_CITY,
                STATE_RETRY
            };
        }

        protected LoadState() {
        }
    }

    /**
     * Instance state holding the selected place as JSON and the digit prefix.
     */
    private static final class SavedState extends BaseSavedState {
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written in the same order the Parcel constructor reads them back; changing one order
            // without the other would swap the two strings.
            out.writeString(serializedPlace);
            out.writeString(prefix);
        }

        private String serializedPlace;
        private String prefix;

        public SavedState(Parcelable superState, String serializedPlace, String prefix) {
            super(superState);
            this.serializedPlace = serializedPlace;
            this.prefix = prefix;
        }

        /**
         * Required by Parcelable so the framework can rebuild a SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcel in) {
            super(in);
            serializedPlace = in.readString();
            prefix = in.readString();
        }
    }

    private static Logger LOG = LoggerFactory.getLogger(PlaceSelectorView.class);

    /**
     * Lets postal codes be compared by digits only; for example, "12-34" and "12 34" both become
     * "1234".
     */
    private static final Pattern NON_DIGITS = Pattern.compile("[^0-9]");
    /**
     * Read by PlaceAdapter to choose the placeholder text and by onPostExecute as the trigger for
     * filtering.
     */
    private int state = LoadState.STATE_PLACEHOLDER_CITY;

    // we create an empty place to indicate special states (loading, not found, ...)
    private static final PostalCodePlaceDto EMPTY_PLACE = new PostalCodePlaceDto();

    private EditText postalCodeField;
    private Spinner citySpinner;
    private Spinner countrySpinner;
    private View progressBar;

    /**
     * The digits typed into the postal code field. It starts empty, so the first refresh shows the
     * city placeholder.
     */
    private String currentPrefix = "";
    /**
     * Enum name of the chosen country. It is null until the first country selection, so that first
     * selection always counts as a change.
     */
    private String currentCountry;
    private CountryDto defaultCountry;

    /**
     * Every place for loadingPrefix and loadingCountry, set only when the server reported a
     * complete result. It is null after a partial result, so such a result is never filtered
     * locally.
     */
    private List<PostalCodePlaceDto> cachedPlaces;

    /**
     * Non-null while a load is in flight; it is cleared in onPostExecute, or when a refresh for a
     * short prefix cancels the load.
     */
    private PlaceLoadTask loadTask;

    /**
     * While the task is running, this is the prefix that is used for
     * this particular task.
     */
    private String loadingPrefix = null;
    /**
     * The country for the task requiring the prefix. See loadingPrefix.
     */
    private String loadingCountry = null;

    private OnPlaceSelectedListener placeSelectedListener;

    /**
     * Changed only through changePlace2, so the listener hears of every change.
     */
    private PostalCodePlaceDto selectedPlace;

    private PlaceAdapter cityAdapter;

    public interface OnPlaceSelectedListener {
        void onPlaceSelected();
    }


    public PlaceSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.view_place_selector, this, true);
        if (!isInEditMode()) {

            ApplicationComponentHolder.component.inject(this);

            countrySpinner = (Spinner) view.findViewById(R.id.country_spinner);
            postalCodeField = (EditText) view.findViewById(R.id.postal_code);
            citySpinner = (Spinner) view.findViewById(R.id.city_spinner);

            progressBar = view.findViewById(R.id.progressBar);

            // Consuming ACTION_UP stops the spinner from opening its own list. The refresh opens
            // the list with performClick once matching places are in the adapter.
            citySpinner.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        refreshPlaceSpinner(LoadState.STATE_USER_TOUCH);
                        return true;
                    }
                    return false;
                }
            });

            CountryDto defaultCountry;
            // Falls back to DE when no current country is known. This default is also used on
            // restore when no place was saved.
            CountryCodes.CountryEntry currentEntry = placeService.getCurrentCountry(context);
            if (currentEntry != null) {
                defaultCountry = currentEntry.country;
            } else {
                defaultCountry = CountryDto.DE;
            }

            this.defaultCountry = defaultCountry;
            setFocusable(true);
            progressBar.setVisibility(View.GONE);


            final ArrayAdapter<CountryCodes.CountryEntry> adapter = new ArrayAdapter<CountryCodes.CountryEntry>(context,
                    android.R.layout.simple_spinner_item
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapter.addAll(placeService.getCountries());

            countrySpinner.setAdapter(adapter);
            // Preselects the default country; the selection listener is only set further down.
            countrySpinner.setSelection(placeService.indexOfCountry(defaultCountry));

            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    LOG.trace("selected country position: {}", position);

                    // The enum name serves as the country code placed in the request path, e.g.
                    // "DE".
                    String newCountryCode = adapter.getItem(position).country.name();

                    // only react to an actual country change
                    if (!newCountryCode.equals(currentCountry)) {
                        // invalidate city selection when country changes
                        changePlace2(null);
                        currentCountry = newCountryCode;
                        // COUNTRY_CHANGED makes the empty row show the loading text while a search
                        // for the new country runs.
                        refreshPlaceSpinner(LoadState.STATE_COUNTRY_CHANGED);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            cityAdapter = new PlaceAdapter(context);
            citySpinner.setAdapter(cityAdapter);
            // Starts with one placeholder row and a disabled city spinner, which stays that way
            // until the prefix has two digits.
            setState(LoadState.STATE_PLACEHOLDER_CITY);

            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    PostalCodePlaceDto selectedPlace = cityAdapter.getItem(position);
                    // EMPTY_PLACE is matched by identity, so a placeholder row can never become
                    // the selected place.
                    boolean isEmptyPlace = selectedPlace == EMPTY_PLACE;

                    if (!isEmptyPlace) {
                        changePlace2(selectedPlace);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            postalCodeField.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    LOG.trace("postal code text changed to: \"{}\"", s);
                    // Because only digits are compared, typing a space or dash leaves the
                    // selection and any running load alone; changing "1234" to "12 34" does
                    // nothing.
                    if (!stripNonDigits(s.toString()).equals(currentPrefix)) {
                        changePlace2(null);
                        currentPrefix = stripNonDigits(s.toString());

                        // Reuses COUNTRY_CHANGED as the trigger so the empty row shows the loading
                        // text.
                        refreshPlaceSpinner(LoadState.STATE_COUNTRY_CHANGED);
                    }
                }
            });
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The place may be null when no city matched the saved prefix.
        PostalCodePlaceDto place = gisService.readValue(savedState.serializedPlace, PostalCodePlaceDto.class);
        currentPrefix = savedState.prefix;
        // country can either be taken from the place or from the default country
        // (place can be null if no valid city exists for the provided prefix)
        currentCountry = place == null ? defaultCountry.name() : place.getCountry().name();
        // Goes through changePlace2, so the listener learns of the restored place before the
        // spinner is rebuilt.
        changePlace2(place);
        // RESTORED shows the restored place while it loads, and if a new load starts, it
        // suppresses that load's error dialog on failure.
        refreshPlaceSpinner(LoadState.STATE_RESTORED);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The place is stored as a JSON string because the DTO itself is not written to the
        // Parcel.
        return new SavedState(superState,
                gisService.writeValueAsString(selectedPlace),
                currentPrefix
        );
    }

    public void setOnPlaceSelectedListener(OnPlaceSelectedListener listener) {
        placeSelectedListener = listener;
    }

    public PostalCodePlaceDto getSelectedPlace() {
        LOG.trace("getSelectedPlace: {}", selectedPlace);
        return selectedPlace;
    }

    private static String stripNonDigits(String value) {
        return NON_DIGITS.matcher(value).replaceAll("");
    }

    /**
     * Expects a non-null place with a postal code and a country. currentPrefix and currentCountry
     * are set before the field and spinner change, so the text watcher and the country listener
     * see no change and do not clear the place again.
     */
    public void setPlace(PostalCodePlaceDto place) {
        currentPrefix = stripNonDigits(place.getPostalCode());
        currentCountry = place.getCountry().name();
        postalCodeField.setText(place.getPostalCode());
        countrySpinner.setSelection(placeService.indexOfCountry(place.getCountry()));
        changePlace2(place);
        refreshPlaceSpinner(LoadState.STATE_RESTORED);
    }

    /**
     * Changes place and notifies listener.
     */
    private void changePlace2(PostalCodePlaceDto place) {
        // ensuring that the listener is properly invoked for nulls and different places
        if (!(place == null || selectedPlace == null
                ? place == selectedPlace
                : place.getKey().equals(selectedPlace.getKey()))) {
            LOG.trace("changePlace({}) changing place - currentPrefix: {}, currentCountry: {}, loadingPrefix: {}, loadingCountry: {}",
                    place == null ? null : place.getKey(),
                    currentPrefix,
                    currentCountry,
                    loadingPrefix,
                    loadingCountry
            );
            selectedPlace = place;
            if (placeSelectedListener != null) {
                placeSelectedListener.onPlaceSelected();
            }
        }
    }

    /**
     * Filters places for the given prefix in city adapter and triggers visual updates.
     * Tries to find the selected place and select it in the city spinner instead of choosing
     * the first one.
     *
     * @param prefix the prefix to filter for.
     * @param trigger the trigger of the refresh; a user touch opens the city spinner.
     */
    private void filterPlaces(String prefix, int trigger) {
        // Requires cachedPlaces to be non-null. Position 0 is the fallback when the selected place
        // is not in the filtered list.
        int positionToSelect = 0;
        List<PostalCodePlaceDto> filtered = new ArrayList<PostalCodePlaceDto>(cachedPlaces);
        for (Iterator<PostalCodePlaceDto> it = filtered.iterator(); it.hasNext(); ) {
            // Matches on digits only; for example, prefix "123" keeps "1230" and "123-5" but drops
            // "1240".
            String postalCode = stripNonDigits(it.next().getPostalCode());
            if (!postalCode.startsWith(prefix)) {
                it.remove();
            }
        }
        if (filtered.isEmpty()) {
            // When nothing matches, the selection is cleared and the not-found row is shown.
            changePlace2(null);
            setState(LoadState.STATE_NOT_FOUND);
        } else {
            // we want to select the selected place by default
            // we identify the selected place by its key to cover the
            // case where it changed
            if (selectedPlace != null) {
                // Matching by key finds the selected place even when the cached copy is a
                // different object.
                int i = 0;
                for (PostalCodePlaceDto place : filtered) {
                    if (place.getKey().equals(selectedPlace.getKey())) {
                        positionToSelect = i;
                        break;
                    }
                    i++;
                }
            }
            cityAdapter.clear();
            cityAdapter.addAll(filtered);
            citySpinner.setSelection(positionToSelect);
            citySpinner.setEnabled(true);
            // Selecting through changePlace2 here keeps selectedPlace in step with the spinner
            // without relying on the spinner's selection callback.
            PostalCodePlaceDto place = cityAdapter.getItem(positionToSelect);
            changePlace2(place);
            if (trigger == LoadState.STATE_USER_TOUCH) {
                // The touch listener consumed the user's touch, so the drop-down is opened here
                // once the places are in.
                citySpinner.performClick();
            }
        }
    }

    /**
     * Replaces the adapter contents with a single row. That row is the old place for RESTORED or
     * RETRY when a place is selected, otherwise EMPTY_PLACE, whose text bindView chooses from
     * state.
     */
    private void setState(int state) {
        this.state = state;
        cityAdapter.clear();
        if ((state == LoadState.STATE_RESTORED || state == LoadState.STATE_RETRY) && selectedPlace != null) {
            // display the old place, so the user knows what happened
            cityAdapter.add(selectedPlace);
        } else {
            cityAdapter.add(EMPTY_PLACE);
        }
        // Only RETRY leaves the spinner enabled, so touching it can start a new load through the
        // touch listener. In the other states it stays disabled until filterPlaces enables it.
        citySpinner.setEnabled(state == LoadState.STATE_RETRY);
    }

    /**
     * Filters the cached places or loads new ones for the current prefix and country.
     */
    private void refreshPlaceSpinner(int trigger) {
        boolean isLoading = loadTask != null;
        LOG.trace("refreshPlaceSpinner currentPrefix: {}, currentCountry: {}, loadingPrefix: {}, loadingCountry: {}, isLoading: {}",
                currentPrefix,
                currentCountry,
                loadingPrefix,
                loadingCountry,
                isLoading
        );
        // A search needs at least two digits; shorter prefixes show the placeholder instead.
        if (currentPrefix.length() >= 2) {
            // case 1: filter from cache
            boolean cacheFilterPossible = loadingPrefix != null
                    && currentPrefix.startsWith(loadingPrefix)
                    && currentCountry.equals(loadingCountry);
            boolean startNewTask = true;
            // The loaded data covers the current prefix only when that prefix extends the loaded
            // one in the same country. For example, "12" loaded for DE covers "123" in DE, but not
            // "13".
            if (cacheFilterPossible) {
                // A running load for a shorter prefix is kept, because onPostExecute filters its
                // result with whatever prefix is current by then.
                if (isLoading) {
                    // that's okay, we already have a task running which we could use for filtering
                    startNewTask = false;
                } else {
                    // cachedPlaces is null after a partial result, which falls through to a new
                    // request.
                    if (cachedPlaces != null) {
                        filterPlaces(currentPrefix, trigger);
                        startNewTask = false;
                    }

                    // case 2: new search needed
                }
            }
            if (startNewTask) {

                if (isLoading) {
                    LOG.trace("canceling task {}", loadTask);
                    // A cancelled AsyncTask never gets onPostExecute, and the new task's
                    // onPreExecute overwrites loadingPrefix and loadingCountry.
                    loadTask.cancel(true);
                }
                loadTask = new PlaceLoadTask();
                LOG.trace("starting new task {}", loadTask);
                // The trigger becomes the display state, so the empty row shows the loading text
                // while the request runs.
                setState(trigger);
                loadTask.execute();
            }
        } else {
            if (isLoading) {
                LOG.trace("canceling task {}", loadTask);
                loadTask.cancel(true);
                loadTask = null;
                // The cancelled task never reaches onPostExecute, so its prefix must not be reused
                // for filtering the cache.
                loadingPrefix = null;
                progressBar.setVisibility(GONE);
            }
            setState(LoadState.STATE_PLACEHOLDER_CITY);
        }
    }

    private final class PlaceAdapter extends ArrayAdapter<PostalCodePlaceDto> {

        public PlaceAdapter(Context context) {
            super(context, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        /**
         * Fills the platform's single TextView row. EMPTY_PLACE gets placeholder text chosen from
         * state; a real place reads, for example, "1010 Town" in the drop-down and "Town (1010)"
         * in the closed spinner.
         */
        private View bindView(View view, int position, boolean isDropdown) {
            TextView textView = (TextView) view;

            PostalCodePlaceDto item = getItem(position);
            boolean isEmptyPlace = item == EMPTY_PLACE;
            if (isEmptyPlace) {
                switch (state) {
                    case LoadState.STATE_RESTORED:
                    case LoadState.STATE_COUNTRY_CHANGED:
                    case LoadState.STATE_USER_TOUCH:
                        textView.setText(R.string.place_selector_placeholder_loading);
                        break;
                    case LoadState.STATE_PLACEHOLDER_CITY:
                        textView.setText(R.string.place_selector_placeholder_city);
                        break;
                    case LoadState.STATE_NOT_FOUND:
                        textView.setText(R.string.place_selector_placeholder_not_found);
                        break;
                    case LoadState.STATE_RETRY:
                        textView.setText(R.string.place_selector_placeholder_touch_to_retry);
                        break;
                    default:

                }
            } else {
                if (isDropdown) {
                    textView.setText(item.getPostalCode() + " " + item.getPlaceName());
                } else {
                    textView.setText(item.getPlaceName() + " (" + item.getPostalCode() + ")");
                }
            }
            return textView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bindView(super.getView(position, convertView, parent), position, false);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return bindView(super.getDropDownView(position, convertView, parent), position, true);
        }

    }

    /**
     * Fetches the places for one prefix and country. onPreExecute records both on the UI thread
     * before doInBackground reads them, and onPostExecute applies the result back on the UI
     * thread.
     */
    private final class PlaceLoadTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void[] params) {
            String country = loadingCountry;
            String prefix = loadingPrefix;
            ApiRequestService callerHolder = apiHolder;
            ApiCaller caller = callerHolder.apiCaller;
            // The path consists of the country code and the digit prefix, e.g.
            // /api/gis/postalCode/DE/12, and the request is sent without authentication.
            ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.GET, "/api/gis/postalCode/" + country + "/" + prefix);
            request.authIncluded = false;
            // This runs on the background thread, so waiting here for the queued request keeps the
            // UI thread free; the body is mapped to a PostalCodePlaceListDto.
            return ApiCaller.awaitResult(caller.queueRequest(request)).toApiResponse(PostalCodePlaceListDto.class);
        }

        @Override
        protected void onPostExecute(Object res) {
            ApiResponse result = (ApiResponse) res;
            LOG.trace("onPostExecute loadingPrefix: {}, loadingCountry: {}", loadingPrefix, loadingCountry);
            // Cleared first so the refresh logic sees no running load, and so a follow-up task
            // started below can take its place.
            loadTask = null;
            progressBar.setVisibility(GONE);
            if (result.isSuccess()) {
                if (((PostalCodePlaceListDto) result.successData).isAllResults()) {
                    cachedPlaces = ((PostalCodePlaceListDto) result.successData).getData();
                    // Filters with the current prefix, which may already be longer than the loaded
                    // one. It passes state as the trigger, so a pending user touch opens the
                    // drop-down.
                    filterPlaces(currentPrefix, state);
                } else {
                    // A partial list cannot be filtered locally, so it is not kept.
                    cachedPlaces = null;
                    // start a new loading task if the prefix was extended in the meantime
                    if (currentPrefix.startsWith(loadingPrefix) && !currentPrefix.equals(loadingPrefix)) {
                        // For example, if "12" returned a partial list and the user has since
                        // typed "123", the new task loads "123", because its onPreExecute takes
                        // the current prefix.
                        loadTask = new PlaceLoadTask();
                        LOG.trace("starting new task from within async task currentPrefix: {}, loadingPrefix: {}, task: {}",
                                currentPrefix,
                                loadingPrefix,
                                loadTask
                        );
                        loadTask.execute();
                    } else {
                        // The current prefix has nothing to show, so the selection is cleared and
                        // the placeholder is shown.
                        changePlace2(null);
                        setState(LoadState.STATE_PLACEHOLDER_CITY);
                    }
                }
            } else if (result.isValidationFailed()) {
                LOG.error("Didn't expect validation error!");
            } else {
                // request failed
                if (state != LoadState.STATE_RESTORED) {
                    // only show errors for user requests
                    ApiErrorHandler.showApiError((android.support.v4.app.FragmentActivity) PlaceSelectorView.this.getContext(), result);
                }
                // Forgets the failed prefix, so the next refresh sends a new request instead of
                // filtering a stale cache.
                loadingPrefix = null;
                // RETRY keeps the old place visible and enables the spinner, so a touch starts the
                // load again.
                setState(LoadState.STATE_RETRY);
            }
        }

        @Override
        protected void onPreExecute() {
            LOG.trace("onPreExecute");
            // remember what this task loads
            loadingPrefix = currentPrefix;
            loadingCountry = currentCountry;

            // show progress while loading
            progressBar.setVisibility(VISIBLE);
        }

    }

}
