/*
 * Response to a verification-code request. It returns the verification key that
 * VerifyPhoneCodeRequestDto later sends back, together with the state of the phone number.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.auth.PhoneNumberStateDto;

public class SendPhoneVerificationCodeResponseDto {

    private String phoneVerificationKey;
    private PhoneNumberStateDto phoneNumberState;

    public String getPhoneVerificationKey() {
        return phoneVerificationKey;
    }

    public void setPhoneVerificationKey(String phoneVerificationKey) {
        this.phoneVerificationKey = phoneVerificationKey;
    }

    public PhoneNumberStateDto getPhoneNumberState() {
        return phoneNumberState;
    }

    public void setPhoneNumberState(PhoneNumberStateDto phoneNumberState) {
        this.phoneNumberState = phoneNumberState;
    }

}
