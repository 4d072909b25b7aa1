package com.lorrafen.whispar.android.util.collection;

import java.util.AbstractList;
import java.util.List;

/**
 * A list made out of several sub-lists, the list concatenates the given sub-lists in order when reading
 * the entry as if all the sub-lists are one big list.
 * <p/>
 * If the order of the sub-lists change, this is correctly reflected for subsequent list reads of this list.
 * <p/>
 * Reading from this list is O(lists) and will degrade with more nested sub-lists.
 * <p/>
 * Not synchronized, use with Collections.synchronizedList or
 * another thread safe datastructure when needed.
 *
 * @param <T> The object type of the entries in the sub lists.
 */
public final class ConcatenatedList<T> extends AbstractList<T> {

    /**
     * All the sub-lists to concatenate.
     */
    private List<List<T>> lists;

    /**
     * Create a list from a set of sublists.
     *
     * @param lists The sub-lists in the order they are concatenated.
     */
    public ConcatenatedList(final List<List<T>> lists) {
        // The list of sub-lists is stored as given, so later changes to it or to any sub-list show
        // up in every following read.
        this.lists = lists;
    }

    @Override
    public final T get(final int index) {

        // Total size of the sub-lists already skipped. For sub-lists of sizes 2 and 3, index 3
        // falls in the second one at position 3 - 2 = 1.
        int currentIndexOffset = 0;

        // go through all the sub-lists
        for (List<T> list : lists) {
            // check if the index lies within the current sub-list
            if (index < list.size() + currentIndexOffset) {
                // get the entry from this sub-list
                return list.get(index - currentIndexOffset);
            } else {
                currentIndexOffset += list.size();
            }
        }

        // Reached when index is at least the total size, or when there are no sub-lists. Otherwise
        // a negative index goes to the first sub-list's own get.
        throw new IndexOutOfBoundsException("index " + index + " out of bounds. List size is " + size());
    }

    @Override
    public final int size() {
        // Recomputed on every call by walking all sub-lists, so it always reflects their current
        // sizes.
        int size = 0;
        for (List<T> list : lists) {
            size += list.size();
        }
        return size;
    }
}
