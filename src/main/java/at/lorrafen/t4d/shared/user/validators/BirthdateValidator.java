/*
 * Accepts a birthdate string when LocalDate.of parses it and the age against the current date is
 * 18 to 120; null passes. The untyped overloads cast and delegate, so a non-String throws
 * ClassCastException.
 */
package at.lorrafen.t4d.shared.user.validators;

import at.lorrafen.t4d.shared.user.dto.generic.LocalDate;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import javax.validation.ConstraintValidatorContext;

public class BirthdateValidator {

	public void initialize(final Annotation annotation) {
		initialize((Birthdate) annotation);
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((String) value, context);
	}

	public void initialize(final Birthdate constraintAnnotation) {
		// No necessary initialization
	}

	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		return isValid(value);
	}

	public static boolean isValid(final String value) {
		boolean valid = true;
		if (value != null) {
			// A string LocalDate.of cannot parse yields null and fails.
			LocalDate localDate = LocalDate.of(value);
			if (localDate == null) {
				valid = false;
			} else {
				final Calendar calendar = Calendar.getInstance();
				int age = calendar.get(Calendar.YEAR) - localDate.getYear();
				// Age is the year difference less one while this year's birthday is still ahead: a
				// birth year 18 back with the birth day later this month gives 17 and fails.
				if (calendar.get(Calendar.MONTH) < localDate.getMonth()) {
					age--;
				} else
					if (calendar.get(Calendar.MONTH) == localDate.getMonth()) {
						if (calendar.get(Calendar.DAY_OF_MONTH) < localDate.getDay()) {
							age--;
						}
					}
				if (age < MIN_AGE || age > MAX_AGE) {
					valid = false;
				}
			}
		}
		return valid;
	}

	public static final int MIN_AGE = 18;
	public static final int MAX_AGE = 120;
}
