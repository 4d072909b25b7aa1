/*
 * One category of suggestion questions: its translation, an image string and its QuestionDto list,
 * which SuggestionQuestionDto collects into the full question set.
 */
package at.lorrafen.t4d.shared.user.dto.content;

import java.util.List;

public class CategoryDto {

    private String translation;
    private String image;
    private List<QuestionDto> questions;

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<QuestionDto> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionDto> questions) {
        this.questions = questions;
    }
}
