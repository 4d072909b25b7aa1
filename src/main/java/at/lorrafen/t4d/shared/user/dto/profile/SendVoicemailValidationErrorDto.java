/*
 * Validation error returned for a voicemail upload. It holds a body error, an optional denied
 * reason and the ErrorType required by FileUploadValidationErrorDto.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public class SendVoicemailValidationErrorDto implements FileUploadValidationErrorDto {
        
    private BodyError body;
    private VoicemailDeniedReasonDto voicemailDeniedReason;
    private ErrorType errorType;
    
    /**
     * A single shared instance: body EMPTY_AUDIO_FILE, no denied reason, error type PERMANENT. Its
     * public setters act on that one object.
     */
    public static final SendVoicemailValidationErrorDto EMPTY_AUDIO_FILE = new SendVoicemailValidationErrorDto(BodyError.EMPTY_AUDIO_FILE, null, ErrorType.PERMANENT);
    
    private SendVoicemailValidationErrorDto(BodyError body, VoicemailDeniedReasonDto voicemailDeniedReason, ErrorType errorType) {
        this.body = body;
        this.voicemailDeniedReason = voicemailDeniedReason;
        this.errorType = errorType;
    }
    
    /**
     * Leaves all three fields null until the setters are called.
     */
    public SendVoicemailValidationErrorDto() {
    }

    public static enum BodyError {
        EMPTY_AUDIO_FILE,
        INVALID_AUDIO
    }

    public BodyError getBody() {
        return body;
    }

    public void setBody(BodyError body) {
        this.body = body;
    }

    public VoicemailDeniedReasonDto getVoicemailDeniedReason() {
        return voicemailDeniedReason;
    }

    public void setVoicemailDeniedReason(VoicemailDeniedReasonDto voicemailDeniedReason) {
        this.voicemailDeniedReason = voicemailDeniedReason;
    }

    @Override
    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

}
