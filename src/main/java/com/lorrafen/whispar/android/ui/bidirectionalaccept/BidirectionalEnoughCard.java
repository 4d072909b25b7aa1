/*
 * Custom FrameLayout that shows a profile's main image with accept and end-conversation actions,
 * which call listeners set by the host. The constructor inflates the layout and, outside the
 * layout editor, injects Picasso and the URL resolver. setProfile then loads the image and wires
 * both clicks, so it must run after injection, and taps do nothing until it has been called.
 */
package com.lorrafen.whispar.android.ui.bidirectionalaccept;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import javax.inject.Inject;

import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

import com.squareup.picasso.Picasso;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.databinding.BidirectionalEnoughCardBinding;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.ImageUrlResolver;

public class BidirectionalEnoughCard extends FrameLayout {

	private BidirectionalEnoughCardBinding binding;
	
	
	@Inject Picasso picasso;
	@Inject ImageUrlResolver imageService;
	
	BidirectionalAcceptBar.AcceptListener acceptListener;
	BidirectionalAcceptBar.EndConversationListener endConversationListener;
	
	
	public BidirectionalEnoughCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		binding = BidirectionalEnoughCardBinding.inflate(LayoutInflater.from(context), BidirectionalEnoughCard.this);
		
		if(!isInEditMode()) {
			ApplicationComponentHolder.component.inject(this);
		}
	}
	
	public void setProfile(ProfileResponseDto profile) {
		// Throws NullPointerException if the profile has no gender; any value other than FEMALE
		// picks the male placeholder.
		boolean isFemale = profile.getGender().equals(GenderDto.FEMALE);
		
		// Requests the LARGE size from the resolver; the gender-based placeholder shows while
		// Picasso loads the image.
		String imageUrl = imageService.buildImageUrl(profile.getFullGallery().getMainProfileImage(), ImageUrlResolver.ImageSize.LARGE);
		picasso
				.load(imageUrl)
				.placeholder(isFemale ? R.drawable.profileimage_placeholder_female : R.drawable.profileimage_placeholder_male)
				.into(binding.profileImage, null);
		
		// Because wiring happens here rather than in the constructor, each call to setProfile
		// attaches new listeners; the card's listener fields are read only when a tap happens.
		binding.accept.setOnClickListener(EnoughCardAcceptClickListener.create(BidirectionalEnoughCard.this));
		binding.block.setOnClickListener(EnoughCardEndConversationClickListener.create(BidirectionalEnoughCard.this));
	}
	
	public void setOnBidirectionalAcceptListener(BidirectionalAcceptBar.AcceptListener listener) {
		this.acceptListener = listener;
	}

	public void setOnBidirectionalEndConversationListener(BidirectionalAcceptBar.EndConversationListener listener) {
		this.endConversationListener = listener;
	}
}
