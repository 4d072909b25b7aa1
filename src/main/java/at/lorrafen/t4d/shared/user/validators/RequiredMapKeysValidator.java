/*
 * Checks that a map has a key for every constant of the enum given by RequiredMapKeys; initialize
 * stores that enum class and must run first. Null passes.
 */
package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.Annotation;
import java.util.EnumSet;
import java.util.Map;

import javax.validation.ConstraintValidatorContext;

public class RequiredMapKeysValidator {

	private Class<? extends Enum<?>> requiredKeys;

	public void initialize(final Annotation annotation) {
		initialize((RequiredMapKeys) annotation);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		return isValid((Map) value, context);
	}

	public void initialize(final RequiredMapKeys constraintAnnotation) {
		requiredKeys = constraintAnnotation.value();
	}

	public boolean isValid(final Map<? extends Enum<?>, ?> map, final ConstraintValidatorContext context) {
		return map == null || mapContainsAllEnumKeys(map, requiredKeys);
	}

	@SuppressWarnings("unchecked")
	private <E extends Enum<E>> boolean mapContainsAllEnumKeys(final Map<? extends Enum<?>, ?> map,
			final Class<? extends Enum<?>> keyType) {
		// EnumSet.allOf lists every constant; the unchecked cast lets the wildcard enum class meet
		// its bound. Extra keys are allowed, and an enum with no constants makes any map pass.
		return map.keySet().containsAll(EnumSet.allOf((Class<E>) keyType));
	}

}
