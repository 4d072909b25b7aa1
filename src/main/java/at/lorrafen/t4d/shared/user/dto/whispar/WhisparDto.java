/*
 * Describes a single whispar: its key, delivery time, context and direction, plus optional parts
 * for notification, image, message, audio, sound and action. Each part is a separate DTO
 * reference, and nothing here requires any of them to be set. ThreadDto and WhisparPageDto hold
 * lists of these, and WhisparPushDto wraps one.
 */
package at.lorrafen.t4d.shared.user.dto.whispar;

import java.util.Date;

public class WhisparDto {

	private String key;
	/**
	 * java.util.Date is mutable, and the getter and setter pass the same instance in and out. A
	 * caller who changes that Date therefore changes this object.
	 */
	private Date deliveredAt;
	private WhisparContextDto whisparContext;
	private WhisparDirectionDto direction;
	/**
	 * Reuses ThreadListInfoDto, the pair of icon and teaser text.
	 */
	private ThreadListInfoDto contactListInfo;
	/**
	 * This and the five part fields below are independent of each other, so setting one does not
	 * clear another.
	 */
	private WhisparNotificationDto notification;
	private WhisparImageDto image;
	private WhisparMessageDto message;
	private WhisparAudioDto audio;
	private WhisparSoundDto sound;
	private WhisparActionDto action;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Date getDeliveredAt() {
		return deliveredAt;
	}

	public void setDeliveredAt(Date deliveredAt) {
		this.deliveredAt = deliveredAt;
	}

	public WhisparContextDto getWhisparContext() {
		return whisparContext;
	}

	public void setWhisparContext(WhisparContextDto whisparContext) {
		this.whisparContext = whisparContext;
	}

	public WhisparDirectionDto getDirection() {
		return direction;
	}

	public void setDirection(WhisparDirectionDto direction) {
		this.direction = direction;
	}

	public ThreadListInfoDto getContactListInfo() {
		return contactListInfo;
	}

	public void setContactListInfo(ThreadListInfoDto contactListInfo) {
		this.contactListInfo = contactListInfo;
	}

	public WhisparNotificationDto getNotification() {
		return notification;
	}

	public void setNotification(WhisparNotificationDto notification) {
		this.notification = notification;
	}

	public WhisparImageDto getImage() {
		return image;
	}

	public void setImage(WhisparImageDto image) {
		this.image = image;
	}

	public WhisparMessageDto getMessage() {
		return message;
	}

	public void setMessage(WhisparMessageDto message) {
		this.message = message;
	}
	
	public WhisparAudioDto getAudio() {
		return audio;
	}
	
	public void setAudio(WhisparAudioDto audio) {
		this.audio = audio;
	}

	public WhisparSoundDto getSound() {
		return sound;
	}

	public void setSound(WhisparSoundDto sound) {
		this.sound = sound;
	}

	public WhisparActionDto getAction() {
		return action;
	}

	public void setAction(WhisparActionDto action) {
		this.action = action;
	}

}
