package at.lorrafen.t4d.shared.user.dto.account.disable;

/**
 * The key of the chosen delete reason and the user's optional note.
 */
public class DeleteProfileDto {

    private String key;
    private String note;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
