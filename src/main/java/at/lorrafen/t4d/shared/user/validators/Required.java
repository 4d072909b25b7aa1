package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark a value as required. <br>
 * For Strings the validator checks if the String is {@code null} or an empty
 * String. For Collections, it is checked if the Collection is {@code null} or
 * empty. For all other {@link Object}s the validator only checks for null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface Required {

	/**
	 * The message returned on a failed validation.
	 * 
	 * @return the message.
	 */
	String message() default "error.required";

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
