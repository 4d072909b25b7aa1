/*
 * Turns queued tasks into outgoing WhisparDto previews so pending sends can be shown before the
 * server answers. buildDto picks a teaser, icon and content part from the task data type, looking
 * up stickers and sounds in the asset catalog and falling back to a generic unsupported
 * placeholder whenever a case yields nothing. toListItem and toListItems wrap the results with
 * their tasks, and the static applyListenedTo copies listened-to dates from tasks onto whispars
 * already shown. The four fields are filled by member injection, so buildDto needs an injected
 * instance while the static helpers do not.
 */
package com.lorrafen.whispar.android.service.whispar;

import android.content.Context;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;
import at.lorrafen.t4d.shared.user.dto.asset.StickerDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ThreadListInfoDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparAudioDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDirectionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparImageDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparMessageDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparSoundDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.AssetCatalog;
import com.lorrafen.whispar.android.service.SuggestionQuestionsLoader;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.whispar.taskdata.ListenedToTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendAssetTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendSuggestionQuestionTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendVoicemailTaskData;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendWhisparTaskData;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WhisparDtoBuilder {
	
	Context context;
	AssetCatalog assetRepository;
	SuggestionQuestionsLoader whisparStore;
	/**
	 * Consulted only for its missing and unreviewed field checks, which decide whether a preview
	 * gets a delivery time.
	 */
	ProfileCompletenessChecker pendingQueue;

	public WhisparDto buildDto(final Task<?> task) {
			final Object data = task.data;
			WhisparDto dto = null;
			
			// Data that is not a send task gets the placeholder, stamped with the current time.
			if(!SendWhisparTaskData.class.isInstance(data)) {
				dto = buildUnsupportedDto();
				dto.setDeliveredAt(new Date());
			} else {
				if(SendVoicemailTaskData.class.isInstance(data)) {
					dto = createTeaserDto(context.getString(R.string.whispar_teaser_voicemail), "whispars/voicemail.png");

					final WhisparAudioDto audioDto = new WhisparAudioDto();
					audioDto.setAnalyticsLabel("Voicemail");
					audioDto.setFileKey(null);
					dto.setAudio(audioDto);
				} else if(SendSuggestionQuestionTaskData.class.isInstance(data)) {
					final SendSuggestionQuestionTaskData questionSent = (SendSuggestionQuestionTaskData) data;
					dto = createTeaserDto(context.getString(R.string.whispar_list_teaser_question), "whispars/question_white.png");

					final WhisparMessageDto messageDto = new WhisparMessageDto();
					// The question text is inserted into a formatted string resource, so the
					// message shows it inside the teaser wording.
					messageDto.setText(context.getString(R.string.whispar_teaser_question, questionSent.getQuestionText()));
					dto.setMessage(messageDto);
				} else if(SendAssetTaskData.class.isInstance(data)) {
					final SendAssetTaskData assetSent = (SendAssetTaskData) data;
					if(assetSent.getAssetType() == AssetType.STICKER) {
						final StickerDto sticker = assetRepository.findSticker(assetSent.getAssetName());
						// An unknown sticker name leaves dto null, which the fallback below turns
						// into the placeholder.
						if(sticker == null) {
							dto = null; // sticker not found
						} else {
							final String teaser = context.getString(R.string.whispar_teaser_sticker);
							final String image = sticker.getImageAsset();
							dto = createTeaserDto(teaser, image);

							final WhisparImageDto imageDto = new WhisparImageDto();
							imageDto.setImage(image);
							dto.setImage(imageDto);
						}
					} else if(assetSent.getAssetType() == AssetType.SOUND) {
						final SoundDto sound = assetRepository.findSound(assetSent.getAssetName());
						// A missing sound also leaves dto null; a found sound's image serves as
						// both the list icon and the sound icon.
						if(sound != null) {
							dto = createTeaserDto(context.getString(R.string.whispar_teaser_sound), sound.getImageAsset());
							final WhisparSoundDto soundDto = new WhisparSoundDto();
							soundDto.setIcon(sound.getImageAsset());
							soundDto.setAudio(sound.getAudioAsset());
							dto.setSound(soundDto);
						}
					} else { dto = null; } // unsupported asset type
				} else { dto = null; } // unsupported task data
				
				// Example: a STICKER task whose name the catalog lacks ends here with the
				// unsupported teaser text and the whispars/message.png icon.
				if(dto == null) dto = buildUnsupportedDto();
				
				// The delivery time is copied from the task's creation time only when the checker
				// reports no missing and no unreviewed fields; otherwise it stays null, which
				// ThreadListEntry ranks below dated entries. The cast holds because this branch is
				// only reached for send task data.
				if (this.pendingQueue.getMissingFields().isEmpty() && !this.pendingQueue.hasUnreviewedFields()) {
					dto.setDeliveredAt(((SendWhisparTaskData) data).getCreatedAt());
				}
			}

		return dto;
	}

	/**
	 * Placeholder whose teaser and message text are the same unsupported string.
	 */
	private WhisparDto buildUnsupportedDto() {
		final String teaser = context.getString(R.string.whispar_teaser_unsupported);	
		final WhisparDto dto = createTeaserDto(teaser, "whispars/message.png");

		final WhisparMessageDto messageDto = new WhisparMessageDto();
		messageDto.setText(teaser);
		dto.setMessage(messageDto);
		
		return dto;
	}
	
	/**
	 * Shared with WhisparThreadList for synthetic entries; sets only list info and the OUTGOING
	 * direction, leaving delivery time and content to the caller.
	 */
	static WhisparDto createTeaserDto(final String teaser, final String image) {
		final ThreadListInfoDto contactListInfo = new ThreadListInfoDto();
		contactListInfo.setIcon(image);
		contactListInfo.setTeaserText(teaser);

		final WhisparDto dto = new WhisparDto();
		dto.setContactListInfo(contactListInfo);
		dto.setDirection(WhisparDirectionDto.OUTGOING);
		return dto;
	}
	
	/**
	 * Applies the listenedTo task timestamps to the whisparDto of each WhisparHolder.
	 */
	public static void applyListenedTo(List<Task<ListenedToTaskData>> listenTasks, Collection<? extends WhisparHolder> listCollection) {
		// With no tasks nothing is touched. Tasks with null or other data are skipped, and when
		// two tasks name the same whispar key the later one in the list wins.
		if(!listenTasks.isEmpty()) {
			final Map<String, ListenedToTaskData> whisparKeys = new HashMap<String, ListenedToTaskData>();
			for(Task<ListenedToTaskData> task : listenTasks) {
				if(task.data instanceof ListenedToTaskData) {
					final ListenedToTaskData data = task.data;
					whisparKeys.put(data.getWhisparKey(), data);
				}
			}
			
			for(final WhisparHolder item : listCollection) {
				final ListenedToTaskData data = whisparKeys.get(item.getWhispar().getKey());
				if(data != null) {
					// Only whispars whose key matches a task change; their sound part receives the
					// task's date, so matched whispars are expected to have one.
					item.getWhispar().getSound().setRecipientListenedTo(data.getDate());
				}
			}
		}
	}
	
	/**
	 * Wraps a server whispar with no send task.
	 */
	public static WhisparEntry wrap(final WhisparDto whispar) {
		return new WhisparEntry(whispar, null);
	}

	public WhisparEntry toListItem(final Task<?> sendTask) {
		final WhisparDto whispar = this.buildDto(sendTask);
		final WhisparEntry listItem = new WhisparEntry(whispar, sendTask);
		return listItem;
	}

	public List<WhisparEntry> toListItems(final List<Task<SendWhisparTaskData>> sendTasks) {
		// One entry per task in input order; the list is presized to the task count.
		final List<WhisparEntry> listItems = new ArrayList<WhisparEntry>(sendTasks.size());
		for(final Task<SendWhisparTaskData> sendTask : sendTasks)
			listItems.add(this.toListItem(sendTask));
		return listItems;
	}
}
