/*
 * Maps a paged WhisparThreadList onto RecyclerView rows, working every position out from the
 * header count, the empty view, the list's hiddenStartIndex, the showHidden flag and the load
 * state. The list reports changes through onChanged, which redraws every row, as toggleHidden does
 * after flipping showHidden. Binding the loading row while the list is WAITING requests the next
 * page, so reaching the end drives paging. The adapter registers with the list when built and must
 * be removed through onDestroy.
 */
package com.lorrafen.whispar.android.ui.contactslist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.binding.BindingViewHolder;
import com.lorrafen.whispar.android.databinding.ItemWhisparContactsBinding;
import com.lorrafen.whispar.android.databinding.ListEmptyViewBinding;
import com.lorrafen.whispar.android.databinding.ListLoadingBinding;
import com.lorrafen.whispar.android.databinding.ListShowHiddenBinding;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.ImageUrlResolver;
import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.service.whispar.ContactListMode;
import com.lorrafen.whispar.android.service.whispar.ThreadListEntry;
import com.lorrafen.whispar.android.service.whispar.WhisparManager;
import com.lorrafen.whispar.android.service.whispar.WhisparThreadList;
import com.lorrafen.whispar.android.util.HtmlTextHelper;
import com.lorrafen.whispar.android.util.ProfileDateFormatter;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

/**
 * Rows of a contact list: the header rows of the subclass, the empty view once a loaded list has
 * no visible entry, the visible contacts (view type 1), a row that shows or collapses the hidden
 * contacts (type 3), the hidden contacts while shown (type 4), and a loading row at the end while
 * more pages are to come (type 2). A bound loading row loads the next page.
 */
public abstract class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PagedLoader.Listener {

    static final int VIEW_TYPE_CONTACT = 1;
    static final int VIEW_TYPE_LOADING = 2;
    static final int VIEW_TYPE_SHOW_HIDDEN = 3;
    static final int VIEW_TYPE_HIDDEN_CONTACT = 4;
    static final int VIEW_TYPE_EMPTY = 5;

    protected final Context context;
    protected final LayoutInflater inflater;
    final WhisparThreadList contactList;
    final ProfileDateFormatter dateFormatter;
    protected final com.squareup.otto.Bus eventBus;
    final ImageUrlResolver imageUrlResolver;
    final com.squareup.picasso.Picasso picasso;
    protected final DeepLinkRouter deepLinkRouter;
    final WhisparManager whisparManager;
    final AnalyticsTracker analytics;

    /**
     * Whether the hidden entries are shown as rows; false on creation and flipped only by
     * toggleHidden.
     */
    private boolean showHidden = false;

    public ContactListAdapter(Context context, WhisparThreadList contactList, ProfileDateFormatter dateFormatter,
                              com.squareup.otto.Bus eventBus, ImageUrlResolver imageUrlResolver,
                              com.squareup.picasso.Picasso picasso, DeepLinkRouter deepLinkRouter, WhisparUris whisparUris,
                              WhisparManager whisparManager, AnalyticsTracker analytics) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contactList = contactList;
        this.dateFormatter = dateFormatter;
        this.eventBus = eventBus;
        this.imageUrlResolver = imageUrlResolver;
        this.picasso = picasso;
        this.deepLinkRouter = deepLinkRouter;
        this.whisparManager = whisparManager;
        this.analytics = analytics;
        // Registering here means the list keeps a reference to this adapter until onDestroy
        // removes it.
        contactList.addListener(this);
    }

    /**
     * Every position below is offset by this count, so it must not change without a data change
     * notification.
     */
    public abstract int getHeaderCount();

    public abstract void bindEmptyView(RecyclerView.ViewHolder holder);

    public void onDestroy() {
        contactList.removeListener(this);
    }

    @Override
    public void onChanged(PagedLoader<?> loader) {
        // Every change reported by the list rebuilds all rows rather than notifying single ranges.
        notifyDataSetChanged();
    }

    /**
     * Entries before hiddenStartIndex are visible and the rest are hidden, so both counts assume
     * hiddenStartIndex lies between zero and the list size.
     */
    private int visibleCount() {
        return contactList.hiddenStartIndex;
    }

    private int hiddenCount() {
        return contactList.getItems().size() - contactList.hiddenStartIndex;
    }

    protected final boolean hasAwaitingAnswers() {
        return hiddenCount() > 0;
    }

    /**
     * Requires FINISHED so the empty view does not appear while the first page is still loading;
     * it also shows when every entry is hidden.
     */
    private boolean showsEmptyView() {
        return contactList.state == PagedLoader.LoadState.FINISHED && visibleCount() == 0;
    }

    @Override
    public int getItemCount() {
        // Example: two headers, three visible, two hidden, expanded, still loading gives 2 + 3 +
        // (1 + 2) + 1 = 9; collapsed it is 7.
        int count = getHeaderCount() + visibleCount();
        if (showsEmptyView()) {
            count++;
        }
        if (hiddenCount() > 0) {
            count += 1 + (showHidden ? hiddenCount() : 0);
        }
        if (contactList.state != PagedLoader.LoadState.FINISHED) {
            count++;
        }
        return count;
    }

    /**
     * Index into the list's entries of the row at this position, or -1 for the rows that show no
     * contact.
     */
    private int entryIndex(int position) {
        // Example with one header, three visible and two shown hidden entries: positions 1 to 3
        // give 0 to 2, position 4 is the show-hidden row and gives -1, positions 5 and 6 give 3
        // and 4.
        int index = position - firstEntryPosition();
        // Header positions also land here, with a negative index.
        if (index < visibleCount()) {
            return index;
        }
        // Past the visible entries comes the show-hidden row, then the shown hidden entries.
        return showHidden && index > visibleCount() && index <= visibleCount() + hiddenCount() ? index - 1 : -1;
    }

    private int firstEntryPosition() {
        // The empty view, when shown, sits right after the headers and pushes every entry down by
        // one.
        return getHeaderCount() + (showsEmptyView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView() && position == getHeaderCount()) {
            return VIEW_TYPE_EMPTY;
        }
        final int index = entryIndex(position);
        if (index >= 0) {
            return index < visibleCount() ? VIEW_TYPE_CONTACT : VIEW_TYPE_HIDDEN_CONTACT;
        }
        // What is left is the show-hidden row, right after the visible entries, or else the
        // trailing loading row.
        return hiddenCount() > 0 && position == firstEntryPosition() + visibleCount() ? VIEW_TYPE_SHOW_HIDDEN : VIEW_TYPE_LOADING;
    }

    public ThreadListEntry getItem(int position) {
        // Only valid for contact rows; for any other row entryIndex is negative and the list
        // lookup throws.
        return contactList.getItems().get(entryIndex(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case VIEW_TYPE_CONTACT:
            case VIEW_TYPE_HIDDEN_CONTACT:
                final RecyclerView.ViewHolder holder = new BindingViewHolder(
                        ItemWhisparContactsBinding.bind(inflater.inflate(R.layout.item_whispar_contacts, viewGroup, false)));
                // The holder, not a position, is captured, so the row it currently shows can be
                // looked up at click time after recycling.
                holder.itemView.setOnClickListener(ItemClickListener.create(this, holder));
                return holder;
            case VIEW_TYPE_EMPTY:
                return new BindingViewHolder(ListEmptyViewBinding.inflate(inflater, viewGroup));
            default:
                final ListLoadingBinding loadingBinding = ListLoadingBinding.inflate(inflater, viewGroup);
                // A tap on a failed load tries again.
                loadingBinding.getRoot().setOnClickListener(AcceptClickListener.create(this));
                return new BindingViewHolder(loadingBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        switch (getItemViewType(position)) {
            case VIEW_TYPE_CONTACT:
            case VIEW_TYPE_HIDDEN_CONTACT:
                bindContact((ItemWhisparContactsBinding) bindingHolder.binding, getItem(position));
                break;
            case VIEW_TYPE_EMPTY:
                bindEmptyView(holder);
                break;
            case VIEW_TYPE_SHOW_HIDDEN:
                // The subclasses create this row with their own texts.
                ((ListShowHiddenBinding) bindingHolder.binding).setExpanded(showHidden);
                // A new listener is set on each bind, replacing the one from the last row this
                // holder showed.
                holder.itemView.setOnClickListener(ActionClickListener.create(new ActionCallback() {
                    @Override
                    public void onAction() {
                        toggleHidden();
                    }
                }));
                break;
            default:
                ((ListLoadingBinding) bindingHolder.binding).setState(contactList.state);
                // Posting runs the load after the current bind pass instead of changing the list
                // while RecyclerView lays out rows.
                if (contactList.state == PagedLoader.LoadState.WAITING) {
                    // The end of the loaded pages is in sight: fetch the next one.
                    holder.itemView.post(ServiceRunnable.create(contactList));
                }
                break;
        }
    }

    private void bindContact(ItemWhisparContactsBinding binding, ThreadListEntry entry) {
        final ProfileResponseDto contact = entry.thread.getContact();
        final WhisparDto whispar = entry.getWhispar();
        binding.profileImage.setProfile(contact);
        binding.profileFirstName.setText(dateFormatter.formatFirstName(contact));
        binding.whisparCreatedAt.setText(dateFormatter.formatTimestamp(whispar.getDeliveredAt()));
        // Without teaser info the text is cleared and the pending image request cancelled, so a
        // recycled row keeps nothing of its last contact and a late image cannot land in it.
        if (whispar.getContactListInfo() != null) {
            HtmlTextHelper.setHtmlText(binding.whisparText, false, whispar.getContactListInfo().getTeaserText());
            picasso.load(imageUrlResolver.resolveImageUri(whispar.getContactListInfo().getIcon())).into(binding.whisparIcon);
        } else {
            binding.whisparText.setText(null);
            picasso.cancelRequest(binding.whisparIcon);
            binding.whisparIcon.setImageDrawable(null);
        }
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift with
        // unread state.
        binding.readDot.setVisibility(entry.thread.getUnreadWhisparsCount() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void toggleHidden() {
        // Any mode other than the accepted list is tracked as the requested list.
        final boolean accepted = contactList.mode == ContactListMode.WHISPAR_CONTACT_LIST_ACCEPTED;
        showHidden = !showHidden;
        // The event follows the new value: expanding the accepted list logs
        // ShowHiddenThreads_AcceptedList, collapsing the requested list logs
        // HideHiddenThreads_RequestedList.
        analytics.trackEvent(showHidden
                ? (accepted ? AnalyticsTracker.AnalyticsEvent.ThreadList_ShowHiddenThreads_AcceptedList : AnalyticsTracker.AnalyticsEvent.ThreadList_ShowHiddenThreads_RequestedList)
                : (accepted ? AnalyticsTracker.AnalyticsEvent.ThreadList_HideHiddenThreads_AcceptedList : AnalyticsTracker.AnalyticsEvent.ThreadList_HideHiddenThreads_RequestedList),
                null, null);
        // The row count changes by the hidden count, so all rows are redone.
        notifyDataSetChanged();
    }

    /**
     * Opens the conversation of the contact in the clicked row.
     */
    final void onItemClicked(RecyclerView.ViewHolder holder) {
        final int position = holder.getAdapterPosition();
        // NO_POSITION comes while the holder's position is unknown, as between a data set change
        // and the next layout, and such a click is ignored.
        if (position != RecyclerView.NO_POSITION) {
            deepLinkRouter.openUri(WhisparUris.profileWhisparsUri(getItem(position).getContactKey()));
        }
    }

    /**
     * Used by the show-hidden row's click listener; the instance made in onBindViewHolder runs
     * toggleHidden.
     */
    public interface ActionCallback {
        void onAction();
    }
}
