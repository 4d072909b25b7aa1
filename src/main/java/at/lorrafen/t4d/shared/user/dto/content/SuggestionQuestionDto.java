/*
 * Top of the suggestion question tree: a list of CategoryDto, each holding its own QuestionDto
 * list.
 */
package at.lorrafen.t4d.shared.user.dto.content;

import java.util.List;

public class SuggestionQuestionDto {

    private List<CategoryDto> categories;

    public List<CategoryDto> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryDto> categories) {
        this.categories = categories;
    }
}
