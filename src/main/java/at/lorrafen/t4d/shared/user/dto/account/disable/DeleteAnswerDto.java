package at.lorrafen.t4d.shared.user.dto.account.disable;

/**
 * One answer to a delete reason question. An answer without a key leads on to its follow-up
 * question; a keyed answer ends the questions and carries the feedback to show.
 */
public class DeleteAnswerDto {

    private String key;
    private String answer;
    private DeleteAnswerFeedbackDto feedback;
    private DeleteReasonQuestionDto followUpQuestion;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public DeleteAnswerFeedbackDto getFeedback() {
        return feedback;
    }

    public void setFeedback(DeleteAnswerFeedbackDto feedback) {
        this.feedback = feedback;
    }

    public DeleteReasonQuestionDto getFollowUpQuestion() {
        return followUpQuestion;
    }

    public void setFollowUpQuestion(DeleteReasonQuestionDto followUpQuestion) {
        this.followUpQuestion = followUpQuestion;
    }
}
