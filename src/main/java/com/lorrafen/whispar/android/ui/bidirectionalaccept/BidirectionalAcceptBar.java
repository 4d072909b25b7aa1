/*
 * Custom FrameLayout that inflates a bar with accept, ask and block actions and colors the ask and
 * block actions by a feature flag. Each click goes through a small listener class to whichever
 * callback the host has set. Outside the layout editor, the constructor injects the feature
 * checker, picks the colors and wires the clicks; in edit mode only the layout is inflated. Hosts
 * must set all three listeners before the user can tap, because the click classes call them
 * without a null check.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import android.support.v4.content.ContextCompat;

import javax.inject.Inject;

import at.lorrafen.t4d.shared.user.dto.configuration.FeatureDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.BidirectionalAcceptBarBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.util.ProfileCompletenessChecker;

public class BidirectionalAcceptBar extends FrameLayout {

	public interface AcceptListener {
		void onAccept();
	}

	public interface AskQuestionListener {
		void onAskQuestion();
	}

	public interface EndConversationListener {
		void onEndConversation();
	}


	/**
	 * Filled by ApplicationComponentHolder.component.inject in the constructor and read once there
	 * to choose the colors.
	 */
	@Inject ProfileCompletenessChecker featureManager;
	
	private BidirectionalAcceptBarBinding binding;


	/**
	 * Package-private so the click listener classes in this package can read them at click time.
	 */
	AcceptListener acceptListener;
	AskQuestionListener askQuestionListener;
	EndConversationListener endConversationListener;


	public BidirectionalAcceptBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		binding = BidirectionalAcceptBarBinding.inflate(LayoutInflater.from(context), BidirectionalAcceptBar.this);
		
		if(!isInEditMode()) {
			ApplicationComponentHolder.component.inject(this);
			// With the feature, ask is purple and block is grey; without it, ask is grey and block
			// is red.
			boolean isTestModeB = featureManager.hasFeature(FeatureDto.BidirectionalAccept_ColoredAskQuestion);
			
			int acceptAskColor = ContextCompat.getColor(context, isTestModeB ? R.color.bidirectional_accept_purple : R.color.bidirectional_accept_grey);
			int blockColor = ContextCompat.getColor(context, isTestModeB ? R.color.bidirectional_accept_grey : R.color.bidirectional_accept_red);
			
			binding.askIcon.setColorFilter(acceptAskColor);
			binding.askText.setTextColor(acceptAskColor);
			
			binding.blockIcon.setColorFilter(blockColor);
			binding.blockText.setTextColor(blockColor);
			
			binding.accept.setOnClickListener(AcceptClickListener.create(BidirectionalAcceptBar.this));
			binding.ask.setOnClickListener(AskQuestionClickListener.create(BidirectionalAcceptBar.this));
			binding.block.setOnClickListener(EndConversationClickListener.create(BidirectionalAcceptBar.this));
		}
	}


	public void setOnBidirectionalAcceptListener(AcceptListener listener) {
		this.acceptListener = listener;
	}

	public void setOnBidirectionalAskQuestionListener(AskQuestionListener listener) {
		this.askQuestionListener = listener;
	}

	public void setOnBidirectionalEndConversationListener(EndConversationListener listener) {
		this.endConversationListener = listener;
	}
}
