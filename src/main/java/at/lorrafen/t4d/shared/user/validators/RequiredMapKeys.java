package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define, if a required Map of values should have all keys set. If one key
 * is missing, the validation fails.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface RequiredMapKeys {

	/**
	 * The enum whose constants are the required keys of the Map.
	 * 
	 * @return the enum type of the keys.
	 */
	Class<? extends Enum<?>> value();

	/**
	 * The message returned on a failed validation.
	 * 
	 * @return the message.
	 */
	String message() default "error.requiredMapKeys";

	/**
	 * Used for conditional validation.
	 * 
	 * @return any groups
	 */
	Class<?>[] groups() default {};

	/**
	 * The payload.
	 * 
	 * @return The payload.
	 */
	Class<? extends Object>[] payload() default {};

}
