package com.lorrafen.whispar.android.e.validation;

import at.lorrafen.t4d.shared.user.dto.gis.CountryDto;

import com.google.common.base.Strings;
import com.lorrafen.whispar.android.R;

import java.util.List;
import java.util.logging.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneRule extends Rule<String, String> {

    private static Logger LOG = LoggerFactory.getLogger(PhoneRule.class);
    private CountryDto country;

    public PhoneRule(CountryDto country) {
        super(R.string.error_phone);
        this.country = country;
    }

    @Override
    public final Result<String> validate(String input) {
        // Null or empty passes unchanged; combine with RequiredRule to demand a number.
        if (Strings.isNullOrEmpty(input)) {
            return Result.success(input);
        }

        Result<String> result;
        com.google.b.a.g phoneUtil = com.google.b.a.g.a();

        try {
            // country must be non-null; its name() is the second argument.
            com.google.b.a.i.a_2 number = phoneUtil.a(input, country.name());

            // resolve the region of the number and check that the number is valid for it
            int countryCode = number.a;
            List<String> regionCodes = phoneUtil.g_3.get(countryCode);
            String regionCode;
            // No list for the code leaves regionCode null for the later lookups.
            if (regionCodes == null) {
                String nationalNumber = com.google.b.a.g.a(number);
                com.google.b.a.g.a.log(Level.INFO, "Missing/invalid country_code (" + countryCode + ") for number " + nationalNumber);
                regionCode = null;
            } else if (regionCodes.size() == 1) {
                regionCode = regionCodes.get(0);
            } else {
                regionCode = phoneUtil.a(number, regionCodes);
            }

            // Same value as countryCode.
            int callingCode = number.a;
            com.google.b.a.h.b_2 metadata = phoneUtil.a(callingCode, regionCode);
            boolean valid;
            if (metadata != null) {
                // Region "001" skips the region lookup and calling-code comparison.
                if (!"001".equals(regionCode)) {
                    com.google.b.a.h.b_2 regionMetadata = phoneUtil.a(regionCode);
                    if (regionMetadata == null) {
                        // Thrown rather than returned as a failure result.
                        throw new IllegalArgumentException("Invalid region code: " + regionCode);
                    }
                    // A calling code unlike the region's l marks the number invalid.
                    if (callingCode != regionMetadata.l) {
                        valid = false;
                    } else {
                        valid = phoneUtil.a(com.google.b.a.g.a(number), metadata) != com.google.b.a.g.b_2.l;
                    }
                } else {
                    valid = phoneUtil.a(com.google.b.a.g.a(number), metadata) != com.google.b.a.g.b_2.l;
                }
            } else {
                valid = false;
            }

            if (valid) {
                // Success carries this reformatted string, not the raw input.
                String phoneE164 = phoneUtil.a(number, com.google.b.a.g.a_2.a);
                LOG.trace("Got valid number: {}", phoneE164);
                result = Result.success(phoneE164);
            } else {
                LOG.trace("Got invalid number. {}", number);
                result = Result.failure(errorMessage);
            }

        } catch (com.google.b.a.f_2 p) {
            LOG.trace("Invalid phone number. {} ", input, p);
            result = Result.failure(errorMessage);
        }

        return result;
    }
}
