/*
 * Binds a contact-request banner: a root layout holding a title, a description, an image and three
 * circle views, all exposed as fields. The layout has no variables, so setVariable always returns
 * false and executeBindings only clears the dirty mask. Construction and invalidateAll set bit 0x1
 * to mark a single pending pass. Instances come only from the two bind methods, which check the
 * root's tag first.
 */
package com.lorrafen.whispar.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.ui.contactslist.ContactListCircleView;

public final class ListRequestBannerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private  long dirtyFlags = -1;
    public final TextView title;
    public final TextView description;
    public final ImageView image;
    public final ContactListCircleView profileImage;
    public final ContactListCircleView profileImage2;
    public final ContactListCircleView profileImage3;
    /**
     * The field named root holds slot 0, the banner's top layout.
     */
    public final LinearLayout root;

    static {
        // The ids are mapped to slots 1 to 6 in the reverse order of the field declarations, so
        // each cast in the constructor has to use its own slot number.
        viewIndexes.put(R.id.profile_image_3, 1);
        viewIndexes.put(R.id.profile_image_2, 2);
        viewIndexes.put(R.id.profile_image, 3);
        viewIndexes.put(R.id.contact_request_title, 4);
        viewIndexes.put(R.id.contact_request_description, 5);
        viewIndexes.put(R.id.imageView, 6);
    }

    private ListRequestBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots are needed: the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes,viewIndexes);
        this.title = (TextView) bindings[4];
        this.description = (TextView) bindings[5];
        this.image = (ImageView) bindings[6];
        this.profileImage = (ContactListCircleView) bindings[3];
        this.profileImage2 = (ContactListCircleView) bindings[2];
        this.profileImage3 = (ContactListCircleView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor parameter, which hides the field of the same name assigned
        // just above.
        setRootTag(root);
        synchronized(this) {
            // There is only one bit, so it simply marks that one pass is still due.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The banner has no bindable variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    public static ListRequestBannerBinding bind(View view) {
        // Uses the default DataBindingComponent, which DataBindingUtil supplies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListRequestBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag throws, so the casts against slots 1 to 6 only run on the
        // expected layout.
        if (!"layout/whispar_list_request_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListRequestBannerBinding(bindingComponent, view);
    }
}
