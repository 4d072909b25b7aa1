/*
 * Request body asking for a phone verification code. The phone field carries the project's Phone
 * and Required validators, and the deprecated key field has no validation annotations.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.validators.Phone;
import at.lorrafen.t4d.shared.user.validators.Required;

public class SendPhoneVerificationCodeRequestDto {

    @Phone
    @Required
    private String phone;
    
    @Deprecated
    private String phoneVerificationKey;
    
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Deprecated 
    public String getPhoneVerificationKey() {
        return phoneVerificationKey;
    }

    @Deprecated 
    public void setPhoneVerificationKey(String phoneVerificationKey) {
        this.phoneVerificationKey = phoneVerificationKey;
    }

}
