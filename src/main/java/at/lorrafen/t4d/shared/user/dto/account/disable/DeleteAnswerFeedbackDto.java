package at.lorrafen.t4d.shared.user.dto.account.disable;

/**
 * What is shown on the last delete step for a chosen answer; boxVisible shows the note box.
 */
public class DeleteAnswerFeedbackDto {

    private String title;
    private String description;
    private boolean boxVisible;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isBoxVisible() {
        return boxVisible;
    }

    public void setBoxVisible(boolean boxVisible) {
        this.boxVisible = boxVisible;
    }
}
