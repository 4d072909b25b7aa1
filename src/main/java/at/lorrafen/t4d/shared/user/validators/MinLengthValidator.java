/*
 * Rejects strings shorter than the limit read from the MinLength annotation; initialize must set
 * min before isValid is used.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;

import javax.validation.ConstraintValidatorContext;

public class MinLengthValidator {

	private long min;

	public void initialize(final Annotation annotation) {
		initialize((MinLength) annotation);
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((String) value, context);
	}

	public void initialize(final MinLength constraintAnnotation) {
		min = constraintAnnotation.value();
	}

	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		// Empty passes even when min is above 0: with min 3, "" and "abc" pass, "ab" fails.
		return value == null || value.length() == 0 || value.length() >= min;
	}

}
