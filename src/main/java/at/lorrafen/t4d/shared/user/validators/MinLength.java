package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to validate a String's minimum length. Null and empty values are
 * accepted; to reject them, it has to be combined with a {@link Required}
 * annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MinLength {

	/**
	 * The minimum length.
	 * 
	 * @return The minimum length.
	 */
	long value();

	/**
	 * The message returned on a failed validation.
	 * 
	 * @return the message.
	 */
	String message() default "error.minValue";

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
