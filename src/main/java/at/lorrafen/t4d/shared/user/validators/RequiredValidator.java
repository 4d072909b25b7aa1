package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;
import java.util.Collection;

import javax.validation.ConstraintValidatorContext;

/**
 * Default validator for {@link Required}-annotation. <br>
 * For Strings the validator checks if the String is {@code null} or an empty
 * String. For Collections, it is checked if the Collection is {@code null} or
 * empty. For all other {@link Object}s the validator only checks for null.
 */
@SuppressWarnings("rawtypes")
public class RequiredValidator {

	public void initialize(final Annotation annotation) {
		initialize((Required) annotation);
	}

	public void initialize(final Required constraintAnnotation) {
		// No necessary initialization
	}

	/**
	 * Empty strings and empty collections fail, but a whitespace-only string passes. A Map is not
	 * a Collection, so an empty Map passes, as does an empty array.
	 */
	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		boolean valid = false;
		if (value != null) {
			if (value instanceof String) {
				if (!((String) value).isEmpty()) {
					valid = true;
				}
			} else {
				if (value instanceof Collection) {
					if (!((Collection) value).isEmpty()) {
						valid = true;
					}
				} else {
					valid = true;
				}
			}
		}
		return valid;
	}

}
