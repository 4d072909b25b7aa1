/*
 * Contract for upload errors exposing an error type, whose only value is PERMANENT.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public interface FileUploadValidationErrorDto {

  ErrorType getErrorType();

  static enum ErrorType {

    PERMANENT

  }

}
