/*
 * Defines payload keys shared by every GCM message interface that extends it, plus the message
 * type enum. Each type's id defaults to its constant name, and only ALERT_MESSAGE overrides it. A
 * static block fills a map once all constants exist, so getById can turn a received id back into
 * its type.
 */
package at.lorrafen.t4d.shared.user.dto.push.gcm;

import java.util.HashMap;
import java.util.Map;

public interface GcmMessageData {

	public static final String KEY_TYPE = "type";
	public static final String KEY_REFRESH_CACHE_INFO = "refreshInfo";
	public static final String KEY_COMPATIBLE_VERSIONS = "compatibleVersions";
	public static final String KEY_RECEIVER_PROFILE_KEY = "receiverUserProfileKey";
	public static final String KEY_WHISPAR = "whispar";
	
	@Deprecated
	public static final String KEY_TOTAL_UNREAD_WHISPARS_COUNT = "totalUnreadWhisparsCount";

	public enum GcmMessageType{
		CALL_INVITATION,
		CALL_INVITATION_ANSWER,
		NEW_SUGGESTIONS_AVAILBLE,
		
		/**
		 * <p>The alert message is mapped to the id NOTIFICATION.</p> 
		 */
		ALERT_MESSAGE("NOTIFICATION"),
		
		REFRESH_CACHE,
		
		NEW_WHISPAR,
		
		PROFILE_COMPLETED_REVIEWED,
		
		PROMPT;
		
		
		/**
		 * Filled in the static block below, which runs after every constant is constructed. A
		 * constructor could not use this map, because enum static fields are still null while the
		 * constants are being built.
		 */
		private static Map<String, GcmMessageType> byIdMapping = new HashMap<String, GcmMessageData.GcmMessageType>();
		private String id;
		
		static {
			GcmMessageType[] types = GcmMessageType.values();
			for (GcmMessageType type : types) {
				byIdMapping.put(type.getId(), type);
			}
		}
		
		private GcmMessageType(){
			this.id = name();
		}
		
		private GcmMessageType(String id) {
			this.id = id;
		}
		
		public final String getId() {
			return id;
		}
		
		/**
		 * Returns null for an unknown id. It also returns null for "ALERT_MESSAGE", since that
		 * type is stored under "NOTIFICATION".
		 */
		public static GcmMessageType getById(String id) {
			return byIdMapping.get(id);
		}
	}
}
