/*
 * A feedback message paired with a uuid string; both stay null until set, and the uuid format is
 * not checked.
 */
package at.lorrafen.t4d.shared.user.dto.feedback;

public class FeedbackDto {

    private String uuid;
    private String message;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
