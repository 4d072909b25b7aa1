/*
 * Holds one question of the delete reason flow with its answers; each DeleteAnswerDto may hold a
 * follow-up DeleteReasonQuestionDto, so questions nest into a tree.
 */
package at.lorrafen.t4d.shared.user.dto.account.disable;

import java.util.List;

public class DeleteReasonQuestionDto {

    private String question;
    private List<DeleteAnswerDto> answers;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<DeleteAnswerDto> getAnswers() {
        return answers;
    }

    public void setAnswers(List<DeleteAnswerDto> answers) {
        this.answers = answers;
    }
}
