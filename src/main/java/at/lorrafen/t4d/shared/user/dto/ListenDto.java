/*
 * Pairs a whisparKey with a timeOffset. Both are @Required, and the offset also carries
 * @MaxValue(0).
 */
package at.lorrafen.t4d.shared.user.dto;

import at.lorrafen.t4d.shared.user.validators.MaxValue;
import at.lorrafen.t4d.shared.user.validators.Required;

public class ListenDto {

    @Required
    private String whisparKey;

    @Required
    @MaxValue(0)
    private Integer timeOffset;

    public ListenDto(String whisparKey, Integer timeOffset) {
        this.whisparKey = whisparKey;
        this.timeOffset = timeOffset;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public ListenDto() {
    }

    public String getWhisparKey() {
        return whisparKey;

    }

    public void setWhisparKey(String whisparKey) {
        this.whisparKey = whisparKey;
    }

    /**
     * Boxed Integer, so an unset offset is null, not 0.
     */
    public Integer getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(Integer timeOffset) {
        this.timeOffset = timeOffset;
    }

}
