package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to validate an email.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER })
public @interface Email {

	/**
	 * The error message returned on a failed validation.
	 * 
	 * @return The error message.
	 */
	String message() default "error.email";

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
