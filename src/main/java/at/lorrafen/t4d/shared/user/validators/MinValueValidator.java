/*
 * Rejects an Integer below the MinValue bound that initialize copies into min.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;

import javax.validation.ConstraintValidatorContext;

public class MinValueValidator {

	/**
	 * Held as long; the int bound and the Integer are widened to compare.
	 */
	private long min;

	public void initialize(final Annotation annotation) {
		initialize((MinValue) annotation);
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((Integer) value, context);
	}

	public void initialize(final MinValue constraintAnnotation) {
		min = constraintAnnotation.value();
	}

	public boolean isValid(final Integer integer, final ConstraintValidatorContext context) {
		// Null passes; with min 1, 0 fails.
		return integer == null || integer >= min;
	}
}
