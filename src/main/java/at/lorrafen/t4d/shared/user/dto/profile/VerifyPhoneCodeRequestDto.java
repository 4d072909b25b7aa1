/*
 * Request body for checking a phone code. Both fields carry the project's Required validator, and
 * the key is the one returned in SendPhoneVerificationCodeResponseDto.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.validators.Required;

public class VerifyPhoneCodeRequestDto {

    @Required
    private String phoneVerificationKey;
    @Required
    private String verificationCode;

    public String getPhoneVerificationKey() {
        return phoneVerificationKey;
    }

    public void setPhoneVerificationKey(String phoneVerificationKey) {
        this.phoneVerificationKey = phoneVerificationKey;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

}
