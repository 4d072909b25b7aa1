/*
 * Rejects an Integer above the MaxValue bound that initialize copies into max.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;

import javax.validation.ConstraintValidatorContext;

public class MaxValueValidator {

	private int max;

	public void initialize(final Annotation annotation) {
		initialize((MaxValue) annotation);
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((Integer) value, context);
	}

	public void initialize(final MaxValue constraintAnnotation) {
		max = constraintAnnotation.value();
	}

	public boolean isValid(final Integer integer, final ConstraintValidatorContext context) {
		// Null passes; the bound is inclusive, so with max 10 the value 10 passes and 11 fails.
		return integer == null || integer <= max;
	}
}
