/*
 * Wraps a list of ListenDto entries in a single @Required field.
 */
package at.lorrafen.t4d.shared.user.dto;

import at.lorrafen.t4d.shared.user.validators.Required;

import java.util.List;

public class ListenListDto {

    @Required
    private List<ListenDto> listenDtos;

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * object.
     */
    public ListenListDto(List<ListenDto> listenDtos) {
        this.listenDtos = listenDtos;
    }

    public ListenListDto() {
    }

    public List<ListenDto> getListenDtos() {
        return listenDtos;
    }

    public void setListenDtos(List<ListenDto> listenDtos) {
        this.listenDtos = listenDtos;
    }

}
