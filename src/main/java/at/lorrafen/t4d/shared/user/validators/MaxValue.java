package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to validate an Integer's maximum value. Null values are accepted;
 * to reject them, it has to be combined with a {@link Required} annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MaxValue {

	/**
	 * The maximum value.
	 * 
	 * @return The maximum value.
	 */
	int value();

	/**
	 * The message returned on a failed validation.
	 * 
	 * @return the message.
	 */
	String message() default "error.maxValue";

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
