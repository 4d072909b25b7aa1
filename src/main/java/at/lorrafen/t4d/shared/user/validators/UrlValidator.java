/*
 * Accepts null, empty, or a string that begins with a letters-and-digits scheme followed by "://";
 * the untyped overloads cast and delegate.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidatorContext;

public class UrlValidator {

	private static final Pattern URL_PATTERN = Pattern.compile("^[a-z0-9A-Z]+://.*$");

	public void initialize(final Annotation annotation) {
		initialize((Url) annotation);
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((String) value, context);
	}

	public void initialize(final Url constraintAnnotation) {
		// No necessary initialization
	}

	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		return value == null || value.isEmpty() ? true : URL_PATTERN.matcher(value).matches();
	}

}
