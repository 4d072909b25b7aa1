/*
 * Normalises an SMS code to its digits and requires at least five of them. Blank input is accepted
 * unchanged.
 */
package com.lorrafen.whispar.android.e.validation;

import com.lorrafen.whispar.android.R;

public final class SmsCodeRule extends Rule<String, String> {

    public SmsCodeRule() {
        super(R.string.error_sms_code);
    }

    @Override
    public final Result<String> validate(String input) {
        Result<String> result;
        // Null or whitespace-only input succeeds and is returned as given, not stripped.
        if (input == null || input.trim().isEmpty()) {
            result = Result.success(input);
        } else {
            String number = stripNonDigits(input);
            // Five digits are needed after stripping. For example, "12-345" yields "12345" and
            // passes, while "12 34" yields "1234" and fails.
            result = number.length() >= 5 ? Result.success(number) : Result.<String>failure(errorMessage);
        }

        return result;
    }

    /**
     * Only digits survive and count toward the length.
     */
    public static String stripNonDigits(String input) {
        return input.replaceAll("[^\\d]", "");
    }
}
