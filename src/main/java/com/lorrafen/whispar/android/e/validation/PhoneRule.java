/*
 * Validates a phone number against a country with libphonenumber and returns it normalised to
 * E.164 form. Empty input is accepted as-is. Any input that cannot be parsed, or that parses but
 * is not a valid number, fails with the phone error resource.
 */
package com.lorrafen.whispar.android.e.validation;

import at.lorrafen.t4d.shared.user.dto.gis.CountryDto;

import com.google.common.base.Strings;
import com.lorrafen.whispar.android.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneRule extends Rule<String, String> {

    private static Logger LOG = LoggerFactory.getLogger(PhoneRule.class);
    /**
     * The country's name() is passed to libphonenumber as the default region, used when the input
     * has no leading international prefix.
     */
    private CountryDto country;

    public PhoneRule(CountryDto country) {
        super(R.string.error_phone);
        this.country = country;
    }

    @Override
    public final Result<String> validate(String input) {
        // Empty or null input counts as valid here, so a missing number must be caught by a
        // separate required rule.
        if (Strings.isNullOrEmpty(input)) {
            return Result.success(input);
        }

        Result<String> result;
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();

        try {
            // The parse throws NumberParseException for text that cannot be read as a phone number
            // at all, and that case is handled by the catch below.
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = phoneUtil.parse(input, country.name());

            boolean valid = phoneUtil.isValidNumber(number);

            if (valid) {
                // On success the value is the E.164 string rather than the raw input, so callers
                // receive a normalised form such as a plus sign followed by digits only.
                String phoneE164 = phoneUtil.format(number, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164);
                LOG.trace("Got valid number: {}", phoneE164);
                result = Result.success(phoneE164);
            } else {
                LOG.trace("Got invalid number. {}", number);
                result = Result.failure(errorMessage);
            }

        } catch (com.google.i18n.phonenumbers.NumberParseException p) {
            LOG.trace("Invalid phone number. {} ", input, p);
            result = Result.failure(errorMessage);
        }

        return result;
    }
}
