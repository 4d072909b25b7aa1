/*
 * Checks a string against fixed bounds of 2 to 255 characters, both inclusive; the untyped
 * overloads cast and delegate.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;

import javax.validation.ConstraintValidatorContext;

public class DefaultLengthValidator {

	private static final int MAX_LENGTH = 255;
	private static final int MIN_LENGTH = 2;

	public void initialize(final Annotation annotation) {
		initialize((DefaultLength) annotation);
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((String) value, context);
	}

	public void initialize(final DefaultLength constraintAnnotation) {
		// No necessary initialization
	}

	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		// Null and empty pass first, so only a one-character string or one over 255 fails: "a"
		// fails, "ab" passes.
		return value == null || value.isEmpty()
				|| (value.length() >= MIN_LENGTH && value.length() <= MAX_LENGTH);
	}

}
