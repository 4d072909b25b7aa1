package at.lorrafen.t4d.shared.user.dto.base;

import java.util.Map;

/**
 * Maps each rejected field name to its error code, for example phone to error.BANNED.
 */
public class ValidationErrorDto {

    private Map<String, String> fields;

    public Map<String, String> getFields() {
        return fields;
    }

    public void setFields(Map<String, String> fields) {
        this.fields = fields;
    }
}
