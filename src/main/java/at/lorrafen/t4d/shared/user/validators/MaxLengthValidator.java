/*
 * Rejects strings longer than the limit taken from the MaxLength annotation; initialize must run
 * before isValid, or max stays 0.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;

import javax.validation.ConstraintValidatorContext;

public class MaxLengthValidator {

	private long max;

	public void initialize(final Annotation annotation) {
		initialize((MaxLength) annotation);
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((String) value, context);
	}

	public void initialize(final MaxLength constraintAnnotation) {
		max = constraintAnnotation.value();
	}

	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		// Null and empty always pass; with max 5, "abcdef" fails.
		return value == null || value.length() == 0 || value.length() <= max;
	}

}
