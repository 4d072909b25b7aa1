/*
 * Binds one MessageModel to a no-suggestions view. Its text, title, tag, uri, id, priority and
 * icon fill three text views and an image, and they decide whether the image and the detail
 * container are shown. setItem() stores the model and sets dirty bit 0x1, while the constructor
 * and invalidateAll() set 0x2. executeBindings() takes and clears the flags under the lock, reads
 * the model once into locals, and writes every bound view whenever either bit is set. Four more
 * views, found by id, are exposed for callers but are not written here.
 */
package com.lorrafen.whispar.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.view.CompatProgressBar;
import com.lorrafen.whispar.android.model2.MessageModel;

public final class NoSuggestionsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 7 to 10 come after the six tag-bound views, which matches the indices the
        // constructor reads.
        sViewsWithIds.put(R.id.uploading_progress_bar, 7);
        sViewsWithIds.put(R.id.first_button, 8);
        sViewsWithIds.put(R.id.tell_your_friends, 9);
        sViewsWithIds.put(R.id.settings_button, 10);
    }
    // views
    public final TextView title;
    public final android.widget.FrameLayout firstButton;
    private final com.lorrafen.whispar.android.ui.main.SystemWindowFrameLayout root;
    private final TextView subtitle;
    private final TextView detailText;
    public final android.widget.FrameLayout detailContainer;
    public final android.widget.FrameLayout tellFriendsContainer;
    public final android.widget.Button settingsButton;
    public final TextView nameText;
    public final ImageView iconImage;
    public final CompatProgressBar uploadingProgress;
    // variables
    private MessageModel item;
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;

    private NoSuggestionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: root at 0, the six bound views at 1 to 6, and the four ids at 7 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        this.firstButton = (android.widget.FrameLayout) bindings[8];
        this.root = (com.lorrafen.whispar.android.ui.main.SystemWindowFrameLayout) bindings[0];
        this.root.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[4];
        this.subtitle.setTag(null);
        this.detailText = (android.widget.TextView) bindings[6];
        this.detailText.setTag(null);
        this.detailContainer = (android.widget.FrameLayout) bindings[5];
        this.detailContainer.setTag(null);
        this.tellFriendsContainer = (android.widget.FrameLayout) bindings[9];
        this.settingsButton = (android.widget.Button) bindings[10];
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.uploadingProgress = (CompatProgressBar) bindings[7];
        // Only the root and the six tag-bound views had tags to clear. The views from the id table
        // keep theirs.
        setRootTag(root);
        synchronized(this) {
                // Setting 0x2 inside the 0x3 mask makes the first executeBindings() write every
                // view, even while item is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String textValue = null;
        String titleValue = null;
        Integer idValue = null;
        Integer priorityValue = null;
        String uriValue = null;
        String tagValue = null;
        int ifMessageIdNotNullViewVISIBLEViewGONE = 0;
        Integer iconValue = null;
        int ifMessageUriNotNullViewVISIBLEViewGONE = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step matters. A setItem() that lands
            // while the views are being written sets a fresh bit and schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model even if setItem() swaps
        // it meanwhile.
        MessageModel itemValue = item;
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item all seven values stay null, so both visibility checks below
                // yield GONE.
                if (itemValue != null) {
                    // read item.text
                    textValue = itemValue.text;
                    // read item.title
                    titleValue = itemValue.title;
                    // read item.id
                    idValue = itemValue.id;
                    // read item.priority
                    priorityValue = itemValue.priority;
                    // read item.uri
                    uriValue = itemValue.uri;
                    // read item.tag
                    tagValue = itemValue.tag;
                    // read item.icon
                    iconValue = itemValue.icon;
                }


                // read (id) != null
                boolean idNotJavaLangObjectNull = (idValue) != (null);


                // read (uri) != null
                boolean uriNotJavaLangObjectNull = (uriValue) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(idNotJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uriNotJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (id) != null ? View.VISIBLE : View.GONE
                ifMessageIdNotNullViewVISIBLEViewGONE = ((idNotJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read (uri) != null ? View.VISIBLE : View.GONE
                ifMessageUriNotNullViewVISIBLEViewGONE = ((uriNotJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: an item with id 5 and a null uri makes iconImage VISIBLE and passes 5 to
        // loadImageResource. detailContainer becomes GONE and detailText gets null text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, tagValue);
            // priority and icon go to ViewBindings as start drawables for subtitle and detailText.
            // Null values are passed on as they are.
            com.lorrafen.whispar.android.binding.ViewBindings.setStartDrawable(this.subtitle, priorityValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, uriValue);
            com.lorrafen.whispar.android.binding.ViewBindings.setStartDrawable(this.detailText, iconValue);
            this.detailContainer.setVisibility(ifMessageUriNotNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, textValue);
            this.iconImage.setVisibility(ifMessageIdNotNullViewVISIBLEViewGONE);
            com.lorrafen.whispar.android.binding.ViewBindings.loadImageResource(this.iconImage, idValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask, so the next pass rewrites every view from the current
            // item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other id returns false. A non-null value that is not a MessageModel throws
            // ClassCastException at the cast.
            case BR.item :
                setItem((MessageModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static NoSuggestionsBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Reject views whose tag does not match this layout.
        if (!"layout/view_no_suggestions_0".equals(view.getTag())) {
            // A null tag fails the equals check too and throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoSuggestionsBinding(component, view);
    }

    public void setItem(MessageModel item) {
        // The field is set before the flag, so the pass that the flag triggers sees the new model.
        this.item = item;
        synchronized(this) {
                // The bit is set under the lock before the trailing calls, so hasPendingBindings()
                // reports the change and the next executeBindings() re-reads item.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
