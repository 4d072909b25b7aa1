/*
 * Mutable holder for one message in a thread: an identifying key, delivery time, direction,
 * display texts and icon, an optional audio reference with its analytics label, and an attached
 * action. Every field starts null and is set only through the plain setters below; no field is
 * checked or derived from another.
 */
package at.lorrafen.t4d.shared.user.dto.whispar.pre27;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparActionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDirectionDto;

import java.util.Date;

public class Pre27WhisparDto {

    private String key;
    /**
     * Date is mutable and both accessors pass the same reference through, so changing a returned
     * Date alters this object.
     */
    private Date deliveredAt;

    private WhisparDirectionDto direction;
    private String summaryText;
    private String icon;

    private String detailText;

    /**
     * The audio key and its analytics label are set independently; nothing here requires one when
     * the other is present.
     */
    private String audioFileKey;
    private String audioFileAnalyticsLabel;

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

    public WhisparDirectionDto getDirection() {
        return direction;
    }

    public void setDirection(WhisparDirectionDto direction) {
        this.direction = direction;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public String getAudioFileKey() {
        return audioFileKey;
    }

    public void setAudioFileKey(String audioFileKey) {
        this.audioFileKey = audioFileKey;
    }

    public String getAudioFileAnalyticsLabel() {
        return audioFileAnalyticsLabel;
    }

    public void setAudioFileAnalyticsLabel(String audioFileAnalyticsLabel) {
        this.audioFileAnalyticsLabel = audioFileAnalyticsLabel;
    }

    public WhisparActionDto getAction() {
        return action;
    }

    public void setAction(WhisparActionDto action) {
        this.action = action;
    }

}
