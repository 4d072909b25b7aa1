/*
 * Carries the free-text description sent when a profile is reported; it is the only field.
 */
package at.lorrafen.t4d.shared.user.dto.profile.report;

public class ReportProfileRequestDto {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
