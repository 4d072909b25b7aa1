/*
 * Request body carrying an Android subscription's JSON string and its signature; both fields are
 * marked @Required.
 */
package at.lorrafen.t4d.shared.user.dto;

import at.lorrafen.t4d.shared.user.validators.Required;

public class AndroidSubscriptionRequest {

    @Required
    private String jsonOriginal;

    @Required
    private String signature;

    /**
     * Plain accessors only; the string is stored as set.
     */
    public String getJsonOriginal() {
        return jsonOriginal;
    }

    public void setJsonOriginal(String jsonOriginal) {
        this.jsonOriginal = jsonOriginal;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
