/*
 * Response to a search-setting update. It carries one UpdateSearchSettingResult, held in a field
 * named createSuggestionResult.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public class UpdateSearchSettingResponseDto {

    private UpdateSearchSettingResult createSuggestionResult;

    public UpdateSearchSettingResult getCreateSuggestionResult() {
        return createSuggestionResult;
    }

    public void setCreateSuggestionResult(UpdateSearchSettingResult createSuggestionResult) {
        this.createSuggestionResult = createSuggestionResult;
    }

}
