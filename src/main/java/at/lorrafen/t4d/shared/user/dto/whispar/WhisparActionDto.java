/*
 * A labelled action that can hold a URI action, a profile action, both or neither. Nothing here
 * forces a single choice.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

public class WhisparActionDto {
	
	private String label;
	/**
	 * Either action reference may stay null, so readers must check both this and profileAction.
	 */
	private UriActionDto uriAction;
	private ProfileActionDto profileAction;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public UriActionDto getUriAction() {
		return uriAction;
	}

	public void setUriAction(UriActionDto uriAction) {
		this.uriAction = uriAction;
	}

	public ProfileActionDto getProfileAction() {
		return profileAction;
	}

	public void setProfileAction(ProfileActionDto profileAction) {
		this.profileAction = profileAction;
	}
	
}
