/*
 * Resolves color state lists and drawables for a context. On API 23 and later it uses the platform
 * lookup directly. Below that it checks a per-context cache keyed by resource id, then inflates
 * the resource as XML with the context's theme, and caches each inflated list with the
 * configuration in effect at that time. When inflation gives nothing, it falls back to
 * ContextCompat. Every read and write of the cache happens while holding the lock object c.
 */
package android.support.v7.b.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class AppCompatResources
{
    /**
     * One reusable TypedValue per thread, so c can resolve resources without allocating on each
     * call and without locking.
     */
    private static final ThreadLocal<TypedValue> a = new ThreadLocal();
    /**
     * The WeakHashMap holds its Context keys weakly, so a context's cached lists can be dropped
     * once the context is no longer strongly reachable; the initial capacity is 0.
     */
    private static final WeakHashMap<Context, SparseArray<a_2>> b = new WeakHashMap(0);
    /**
     * Lock guarding b; both the cache write in a and the read-and-evict in d synchronize on it.
     */
    private static final Object c = new Object();

    public static ColorStateList a(Context context, int id) {
        ColorStateList colorStateList;
        if (Build.VERSION.SDK_INT >= 23) {
            colorStateList = context.getColorStateList(id);
        }
        else {
            colorStateList = d(context, id);
            if (colorStateList == null) {
                colorStateList = c(context, id);
                if (colorStateList != null) {
                    synchronized (c) {
                        SparseArray<a_2> cacheEntries = b.get(context);
                        if (cacheEntries == null) {
                            cacheEntries = new SparseArray();
                            b.put(context, cacheEntries);
                        }
                        // The current configuration is stored with the list so that d can later
                        // reject the entry once the configuration no longer equals it.
                        cacheEntries.append(id, new a_2(colorStateList, context.getResources().getConfiguration()));
                    }
                } else {
                    // Reached when the resource resolves to a plain color value or XML inflation
                    // failed, so the compat lookup handles it.
                    colorStateList = android.support.v4.content.ContextCompat.getColorStateList(context, id);
                }
            }
        }
        return colorStateList;
    }

    public static Drawable b(Context context, int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }

    /**
     * Returns null for plain color values and for failed inflation, which tells a to fall back to
     * ContextCompat; otherwise it parses the resource as a color state list XML.
     */
    private static ColorStateList c(Context context, int id) {
        Resources resources = context.getResources();
        TypedValue value = a.get();
        if (value == null) {
            value = new TypedValue();
            a.set(value);
        }
        // Passing true resolves references, so the type test below sees the final value and not a
        // reference.
        resources.getValue(id, value, true);
        // Types 28..31 are plain color values, not color state list resources
        int isColorInt;
        if (value.type >= 28) {
            isColorInt = value.type;
            isColorInt = isColorInt <= 31 ? 1 : 0;
        } else {
            isColorInt = 0;
        }
        if (isColorInt != 0) {
            return null;
        }
        resources = context.getResources();
        XmlResourceParser parser = resources.getXml(id);
        try {
            return android.support.v4.content.res.ColorStateListInflaterCompat.createFromXml(resources, parser, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
        }
        return null;
    }

    /**
     * Returns a cached list only if its stored configuration equals the context's current one; a
     * stale entry is removed, so the next call to a inflates and caches it again.
     */
    private static ColorStateList d(Context context, int id)
   {
       synchronized (c)
       {
           SparseArray<a_2> cacheEntries = b.get(context);
           if ((cacheEntries != null) && (cacheEntries.size() > 0))
           {
               a_2 entry = cacheEntries.get(id);
               if (entry != null)
               {
                   // A cached entry is only valid for the configuration it was inflated with
                   if (entry.b.equals(context.getResources().getConfiguration()))
                       return entry.a;
                   cacheEntries.remove(id);
               }
           }
       }
      return null;
   }


    /**
     * Cache entry pairing an inflated list (a) with the configuration it was inflated under (b).
     */
    private static final class a_2
    {
        final ColorStateList a;
        final Configuration b;

        a_2(ColorStateList colorStateList, Configuration configuration)
        {
            this.a = colorStateList;
            this.b = configuration;
        }
    }
}
