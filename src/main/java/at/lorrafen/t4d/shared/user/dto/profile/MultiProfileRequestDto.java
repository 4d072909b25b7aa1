/*
 * Asks for several profiles at once by listing their keys in one request.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import java.util.List;

public class MultiProfileRequestDto {

    private List<String> keys;

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
