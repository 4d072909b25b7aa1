/*
 * Holds the search preferences as five independent nullable values: an age range, a radius and
 * lists of wanted genders and languages. The setters store whatever they are given. Nothing checks
 * that ageFrom is at most ageTo or that the radius is positive, and a list is kept by reference.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.generic.ContentLanguageDto;

import java.util.List;

/**
 * Search setting/preferences.
 */
public class SearchSettingDto {

    /**
     * Integer rather than int, so an unset bound reads as null, not zero.
     */
    private Integer ageFrom;
    private Integer ageTo;
    private Integer radius;
    private List<GenderDto> searchGender;
    private List<ContentLanguageDto> searchLanguages;

    public List<GenderDto> getSearchGender() {
        return searchGender;
    }

    public void setSearchGender(List<GenderDto> searchGender) {
        this.searchGender = searchGender;
    }

    public List<ContentLanguageDto> getSearchLanguages() {
        return searchLanguages;
    }

    public void setSearchLanguages(List<ContentLanguageDto> searchLanguages) {
        this.searchLanguages = searchLanguages;
    }

    public Integer getAgeFrom() {
        return ageFrom;
    }

    public void setAgeFrom(Integer ageFrom) {
        this.ageFrom = ageFrom;
    }

    public Integer getAgeTo() {
        return ageTo;
    }

    public void setAgeTo(Integer ageTo) {
        this.ageTo = ageTo;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }
    
}
