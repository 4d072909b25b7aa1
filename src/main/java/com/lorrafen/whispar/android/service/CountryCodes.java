/*
 * Lists the supported countries with their dial codes and localized names, and guesses which one
 * the user is in. The list is built once on first request and sorted by display name with a
 * primary-strength collator. getCurrentCountry returns an explicitly selected entry first, then
 * the SIM's country, then the device locale's country, and null if none of them is in the list.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;
import android.telephony.TelephonyManager;

import at.lorrafen.t4d.shared.user.dto.gis.CountryDto;

import com.google.common.collect.Lists;
import com.lorrafen.whispar.android.R;

import java.text.Collator;
import java.util.Collections;
import java.util.List;

public final class CountryCodes {
    final Context context;

    Collator collator;

    public CountryCodes(Context context) {
        this.context = context;

        collator = Collator.getInstance();
        // Primary strength compares base letters only, so case and accents do not change the
        // order, for example "a" and "Ä" count as the same letter.
        collator.setStrength(Collator.PRIMARY);
    }


    /**
     * An inner, non-static class because each entry reads the outer instance's context for its
     * name and its collator for comparing.
     */
    public final class CountryEntry implements Comparable {

        public final CountryDto country;


        public final String dialCode;
        private final String displayName;

        private CountryEntry(CountryDto country, String dialCode, int resourceDisplayName) {

            this.country = country;

            // Resolved once when the entry is built, so the name stays in the locale that was
            // active when the list was first requested.
            this.displayName = context.getString(resourceDisplayName);
            this.dialCode = dialCode;
        }

        @Override
        public String toString() {
            return this.displayName;
        }

        @Override
        public int compareTo(java.lang.Object another) {
            if (this == another) return 0;
            // Casts without a type check; comparing with an object that is not a CountryEntry
            // throws ClassCastException.
            return collator.compare(this.displayName, ((CountryEntry) another).displayName);
        }
    }

    private List<CountryEntry> countries;

    public final List<CountryEntry> getCountries() {
        if (countries == null) {
            // Built on the first call and cached; every later call returns this same list.
            this.countries = Lists.newArrayList(
                    new CountryEntry(CountryDto.AT, "43", R.string.country_austria),
                    new CountryEntry(CountryDto.CZ, "420", R.string.country_czech),
                    new CountryEntry(CountryDto.DE, "49", R.string.country_germany),
                    new CountryEntry(CountryDto.SK, "421", R.string.country_slovakia)
            );

            // Sorts by display name, so the order depends on the locale's names rather than on the
            // order written above.
            Collections.sort(countries);

        }
        return countries;

    }

    /**
     * When set, getCurrentCountry returns it and skips all guessing.
     */
    public CountryEntry selectedCountry = null;

    /**
     * Finds a country by its ISO country code.
     */
    private CountryEntry findCountryByIso(String iso) {
        if (iso != null) {
            // Upper-casing lets a lowercase code such as "at" match the enum name AT; a null code
            // returns null at once.
            final String isoUpper = iso.toUpperCase();

            // Find the country to select
            for (CountryEntry entry : getCountries()) {
                if (isoUpper.equals(entry.country.name())) {
                    return entry;
                }
            }
        }

        return null;
    }

    /**
     * Returns the position in the sorted list, or -1 when the country is not listed; positions
     * follow display-name order.
     */
    public final int indexOfCountry(CountryDto country) {
        for (int i = 0; i < getCountries().size(); i++) {
            CountryEntry entry = getCountries().get(i);
            if (entry.country.equals(country)) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Uses the context passed here, not the one given at construction, to reach the telephony
     * service and the configuration.
     */
    public final CountryEntry getCurrentCountry(Context context) {
        // An explicitly selected country takes precedence
        if (selectedCountry != null) {
            return selectedCountry;
        }

        // From this point on, it's guessing based on system information

        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // A SIM code that matches no listed country gives null and falls through to the locale
        // check.
        CountryEntry country = this.findCountryByIso(telephonyManager.getSimCountryIso());

        // Try system settings
        if (country == null) {
            country = findCountryByIso(context.getResources().getConfiguration().locale.getCountry());
        }


        // Null when neither the SIM nor the locale names a listed country.
        return country;
    }

}
