package at.lorrafen.t4d.shared.user.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used for validation of a birthdate. The birthdate is represented
 * within a {@link String}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
public @interface Birthdate {

	/**
	 * The message returned on a failed validation.
	 * 
	 * @return the message.
	 */
	public String message() default "error.birthDate";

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
