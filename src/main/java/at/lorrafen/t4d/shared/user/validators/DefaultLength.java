package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to validate a String's minimum and maximum length. The default
 * limits are defined in the validator. Null and empty values are accepted; to
 * reject them, the annotation has to be combined with a {@link Required} annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface DefaultLength {

	/**
	 * The message returned on a failed validation.
	 * 
	 * @return the message.
	 */
	public String message() default "error.defaultLength";

	/**
	 * Used for conditional validation.
	 * 
	 * @return any groups
	 */
	public Class<?>[] groups() default {};

	/**
	 * The payload.
	 * 
	 * @return The payload.
	 */
	public Class<? extends Object>[] payload() default {};

}
