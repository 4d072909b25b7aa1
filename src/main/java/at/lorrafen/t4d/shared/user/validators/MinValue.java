package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to validate an Integer's minimum value. Null values are accepted;
 * to reject them, it has to be combined with a {@link Required} annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MinValue {

	/**
	 * The minimum value.
	 * 
	 * @return The minimum value.
	 */
	int value();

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
