/*
 * Accepts null or a plus sign followed by digits only.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidatorContext;

public class PhoneValidator {

	/**
	 * matches() needs the whole string to fit: "+" then 5 to 25 digits, so spaces, dashes or a
	 * missing plus fail.
	 */
	private static final Pattern PHONE_PATTERN = Pattern.compile("\\+[0-9]{5,25}");

	public void initialize(final Annotation annotation) {
		initialize((Phone) annotation);
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((String) value, context);
	}

	public void initialize(final Phone constraintAnnotation) {
		// No necessary initialization
	}

	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		// Unlike the length validators, an empty string fails here.
		return value == null ? true : PHONE_PATTERN.matcher(value).matches();
	}
}
