/*
 * Accepts a LocalDate only when BirthdateValidator approves its toString() form, passing the date
 * through unchanged on success and failing with the birthdate error resource otherwise.
 */
package com.lorrafen.whispar.android.e.validation;

import at.lorrafen.t4d.shared.user.dto.generic.LocalDate;
import at.lorrafen.t4d.shared.user.validators.BirthdateValidator;

import com.lorrafen.whispar.android.R;

public final class BirthdateRule extends Rule<LocalDate, LocalDate> {

    public BirthdateRule() {
        super(R.string.error_birthdate);
    }

    @Override
    public final Result<LocalDate> validate(LocalDate value) {
        // The shared validator works on text, so the date is checked in its string form, while the
        // success result still carries the original LocalDate object.
        return BirthdateValidator.isValid(value.toString()) ? Result.<LocalDate>success(value) : Result.<LocalDate>failure(errorMessage);
    }
}
