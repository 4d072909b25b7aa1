/*
 * Rejects a map in which any value is null; null and any non-Map value pass.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;
import java.util.Map;

import javax.validation.ConstraintValidatorContext;

public class RequiredValuesValidator {

	public void initialize(final Annotation annotation) {
		initialize((RequiredValues) annotation);
	}

	public void initialize(final RequiredValues constraintAnnotation) {
		// No necessary initialization
	}

	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		// Only values are checked, not keys: a map with entry A to null fails.
		return value == null || !(value instanceof Map<?, ?>) || !((Map<?, ?>) value).values().contains(null);
	}

}
