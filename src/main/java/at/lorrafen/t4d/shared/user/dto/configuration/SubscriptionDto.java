/*
 * Describes a subscription by premium level, expiry time, product id, payment channel and renewal
 * flag, with each field held as plain storage behind a getter and setter.
 */
package at.lorrafen.t4d.shared.user.dto.configuration;

import java.util.Date;

public class SubscriptionDto {
    private PremiumTypeDto premiumType;
    /**
     * java.util.Date is mutable and is stored by reference, so changing the passed-in or returned
     * instance also changes this field.
     */
    private Date expiresAt;
    private String productId;
    private PaymentTypeDto type;
    /**
     * Boxed Boolean gives three states: true, false, or null when unset.
     */
    private Boolean autoRenewing;

    public SubscriptionDto() { }

    public PremiumTypeDto getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(PremiumTypeDto premiumType) {
        this.premiumType = premiumType;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public PaymentTypeDto getType() {
        return type;
    }

    public void setType(PaymentTypeDto type) {
        this.type = type;
    }

    public Boolean getAutoRenewing() {
        return autoRenewing;
    }

    public void setAutoRenewing(Boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }
}
