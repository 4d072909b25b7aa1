/*
 * One question inside a CategoryDto: key identifies it and translation holds its text; both stay
 * null until set.
 */
package at.lorrafen.t4d.shared.user.dto.content;

public class QuestionDto {

    private String key;
    private String translation;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
