/*
 * Fills a styled dialog layout from a StyledDialogFragment.StyledDialogContent item. Each of the
 * body, title, button label and icon is shown only when its value is non-null, and hidden
 * otherwise. setItem(), or setVariable() with BR.item, stores the item, sets bit 0x1 and requests
 * a rebind. executeBindings() then takes and clears the flags under the lock, reads the item once,
 * and pushes visibility and content to the views through ViewBindings and TextViewBindingAdapter.
 * viewsWithIds is null, so mapBindings() finds all six slots from view tags, and each tag is
 * cleared once its view is stored.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrafen.whispar.android.BR;
import com.lorrafen.whispar.android.ui.dialogs.StyledDialogFragment;

public final class StyledDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * The current item, null until setItem() is called. executeBindings() copies it into a local
     * once per pass.
     */
    private StyledDialogFragment.StyledDialogContent styledDialogData;
    public final TextView messageText;

    private StyledDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the scroll view root, 1 the button text, 2 the icon, 3 the message, 4
        // the title container and 5 the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.messageText = (android.widget.TextView) bindings[3];
        this.messageText.setTag(null);
        this.titleContainer = (android.widget.FrameLayout) bindings[4];
        this.titleContainer.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.buttonText = (android.widget.TextView) bindings[1];
        this.buttonText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 0x2 forces the first pass and bit 0x1 marks a new item. Both fall inside the 0x3
            // mask in executeBindings(), so a pass runs even before setItem(), with every optional
            // view hidden.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2. Because executeBindings() tests 0x3, that is enough to rewrite every
            // view from the current item, even when the item is null.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted, and the cast throws ClassCastException if a different type is
        // passed for it. Any other id returns false.
        switch(variableId) {
            case BR.item :
                setItem((StyledDialogFragment.StyledDialogContent) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item's fields are read as plain values, not observed. Later changes to them show
        // only after setItem() or invalidateAll() is called again.
        return false;
    }

    public void setItem(StyledDialogFragment.StyledDialogContent item) {
        // Null is accepted. The next pass then hides every optional view and writes null content.
        this.styledDialogData = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifies observers that the item property changed
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setItem() that runs during the
        // pass therefore sets a fresh bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        String bodyText = null;
        String titleTextValue = null;
        boolean iconViewVisible = false;
        boolean titleContainerVisible = false;
        Integer iconResourceId = null;
        boolean messageTextVisible = false;
        boolean buttonTextVisible = false;
        String buttonTextValue = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every view in this pass comes from the same item.
        StyledDialogFragment.StyledDialogContent styledDialogDataItem = styledDialogData;

        // Either bit 0x1 (new item) or 0x2 (full invalidate) triggers a recompute. For example,
        // flags 0x2 with a null item leave all four values null, so all four visibility flags are
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (styledDialogDataItem != null) {
                    // read styledDialogData.body
                    bodyText = styledDialogDataItem.body;
                    // read styledDialogData.title
                    titleTextValue = styledDialogDataItem.title;
                    // read styledDialogData.buttonLabel
                    buttonTextValue = styledDialogDataItem.buttonLabel;
                    // read styledDialogData.image
                    iconResourceId = styledDialogDataItem.image;
                }


            // read styledDialogData.body != null
            messageTextVisible = (bodyText) != (null);
            titleContainerVisible = (titleTextValue) != (null);
            buttonTextVisible = (buttonTextValue) != (null);
            // The icon is shown only when image is non-null. The same possibly-null value is then
            // passed to loadImageResource below.
            iconViewVisible = (iconResourceId) != (null);
        }
        // Example: an item with a body, a null title, a null button label and a null image shows
        // only messageText. titleContainer, iconView and buttonText are hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorrafen.whispar.android.binding.ViewBindings.setVisible(this.messageText, messageTextVisible);
            com.lorrafen.whispar.android.binding.ViewBindings.setHtmlText(this.messageText, bodyText);
            com.lorrafen.whispar.android.binding.ViewBindings.setVisible(this.titleContainer, titleContainerVisible);
            com.lorrafen.whispar.android.binding.ViewBindings.setVisible(this.iconView, iconViewVisible);
            com.lorrafen.whispar.android.binding.ViewBindings.loadImageResource(this.iconView, iconResourceId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // The button is written under the same 0x3 test, so any pass that updates the other views
        // updates the button too.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorrafen.whispar.android.binding.ViewBindings.setVisible(this.buttonText, buttonTextVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, buttonTextValue);
        }
    }
    /**
     * The initializer sets all bits, but the constructor overwrites the value with 2 before the
     * first rebind request.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    public final ScrollView scrollView;
    public final ImageView iconView;
    public final FrameLayout titleContainer;
    /**
     * Private, so only executeBindings() writes the title, taking it from the item.
     */
    private final TextView titleText;
    public final TextView buttonText;

    /**
     * Same as bind(view, component) with the component returned by
     * DataBindingUtil.getDefaultComponent().
     */
    public static StyledDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StyledDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout, including one whose tag is null, before any
        // cast happens.
        if (!"layout/styled_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StyledDialogBinding(bindingComponent, view);
    }
}
