/*
 * Spinner listing the countries from the injected CountryCodes service, labelled by name alone or
 * by name plus dial code according to the format field. It also preselects the country the service
 * reports as current. In the layout editor it skips injection and shows a fixed two-entry sample
 * instead. The anonymous adapter reads format on every toLabel call, so setFormat affects only
 * labels produced after it.
 */
package com.lorrafen.whispar.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.CountryCodes;
import com.lorrafen.whispar.android.util.LabeledSpinnerAdapter;

import java.util.List;

/**
 * An extension of the spinner to display the countries by name, optionally
 * with their dial code.
 * <p/>
 * The current country is preselected if it can be determined.
 */
public class CountrySpinner extends Spinner {

    /**
     * The output format for the view spinner. Allows to either just
     * display the name of the country or append the dial code prefix.
     */
    public static final class CountryFormat {
        public static final int NAME_ONLY = 1;
        public static final int WITH_PREFIX = 2;
        private static final int[] ALL = {NAME_ONLY, WITH_PREFIX};

        /**
         * Returns a copy so callers cannot change ALL.
         */
        public static int[] values() {
            return ALL.clone();
        }

        protected CountryFormat() {
        }
    }

    /**
     * Set by the inject call in the constructor. It stays null in edit mode.
     */
    CountryCodes countryService;

    private int format = CountryFormat.NAME_ONLY;

    public CountrySpinner(Context context) {
        this(context, null);
    }

    public CountrySpinner(final Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            String[] data = {"Germany", "Austria"};
            setAdapter(new ArrayAdapter(context, R.layout.country_spinner_item, data));
        } else {
            // Injection must come before countryService is used below, or the call fails on a null
            // service.
            ApplicationComponentHolder.component.inject(this);

            final List<CountryCodes.CountryEntry> countries = countryService.getCountries();
            // The presized array is filled directly by toArray, in the order of the service's
            // list.
            setAdapter(new LabeledSpinnerAdapter(context,
                    countries.toArray(new CountryCodes.CountryEntry[countries.size()]), R.layout.country_spinner_item) {
                @Override
                public String toLabel(Object obj) {
                    CountryCodes.CountryEntry entry = (CountryCodes.CountryEntry) obj;
                    // Any value other than WITH_PREFIX, including unknown ints, falls back to the
                    // plain name. For example, an entry with dialCode 43 under WITH_PREFIX is
                    // labelled as its name followed by " (+43)".
                    switch (format) {
                        case CountryFormat.WITH_PREFIX:
                            return entry.toString() + " (+" + entry.dialCode + ")";
                        default:
                            return entry.toString();
                    }
                }
            });

            CountryCodes.CountryEntry current = countryService.getCurrentCountry(context);
            // When no current country can be determined, no selection call is made and the spinner
            // keeps its default selection.
            if (current != null) {
                setSelection(countryService.indexOfCountry(current.country));
            }
        }
    }

    /**
     * Accepts any int without checking it and triggers no redraw.
     */
    public void setFormat(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }
}
