/*
 * Keeps an ordered list of strings for a Swing list view, backed by one ArrayList. Each change
 * first updates the backing list and then fires one interval event naming the affected rows, so
 * listeners that read the model during the event see the new contents. Single-element setters and
 * adders store elem.toString(), so a null argument throws NullPointerException before anything
 * changes. Only setSize, which pads with null, and addElements, which copies items as given, can
 * leave null rows.
 */
package com.sybase.central.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;

class SCEditorListModel extends AbstractListModel {
    private ArrayList<String> delegate = new ArrayList<String>();

    /**
     * Appends the items in order and reports them with a single interval event. index1 ends one
     * past the last new row, so appending 2 items to a 3-row list fires rows 3 to 4. An empty
     * argument fires nothing.
     */
    void addElements(List<String> newItems) {
        int index0 = delegate.size();
        int index1 = index0;
        int c = newItems.size();
        for (int i = 0; i < c; i++) {
            delegate.add(newItems.get(i));
            index1++;
        }
        if (c > 0) {
            fireIntervalAdded(this, index0, index1 - 1);
        }
    }

    public int getSize() {
        return delegate.size();
    }

    public Object getElementAt(int index) {
        return delegate.get(index);
    }

    void trimToSize() {
        delegate.trimToSize();
    }

    void ensureCapacity(int minCapacity) {
        delegate.ensureCapacity(minCapacity);
    }

    /**
     * Cuts the list to newSize, or grows it with null elements up to newSize, and tells the
     * listeners which rows went or came.
     */
    void setSize(int newSize) {
        int oldSize = delegate.size();
        delegate.ensureCapacity(newSize);
        if (oldSize > newSize) {
            // Clearing the subList view drops the tail rows in one step; shrinking 5 rows to 2
            // removes rows 2 to 4 and reports that range.
            delegate.subList(newSize, oldSize).clear();
            fireIntervalRemoved(this, newSize, oldSize - 1);
        } else if (oldSize < newSize) {
            delegate.addAll(Collections.nCopies(newSize - oldSize, (String) null));
            fireIntervalAdded(this, oldSize, newSize - 1);
        }
    }

    int size() {
        return delegate.size();
    }

    boolean isEmpty() {
        return delegate.isEmpty();
    }

    boolean contains(Object elem) {
        return delegate.contains(elem);
    }

    int indexOf(Object elem) {
        return delegate.indexOf(elem);
    }

    int lastIndexOf(Object elem) {
        return delegate.lastIndexOf(elem);
    }

    Object elementAt(int index) {
        return delegate.get(index);
    }

    void setElementAt(Object elem, int index) {
        delegate.set(index, elem.toString());
        fireContentsChanged(this, index, index);
    }

    void removeElementAt(int index) {
        delegate.remove(index);
        fireIntervalRemoved(this, index, index);
    }

    void insertElementAt(Object elem, int index) {
        delegate.add(index, elem.toString());
        fireIntervalAdded(this, index, index);
    }

    void addElement(Object elem) {
        int index = delegate.size();
        delegate.add(elem.toString());
        fireIntervalAdded(this, index, index);
    }

    boolean removeElement(Object elem) {
        // The index is taken before removing because ArrayList.remove(Object) drops the first
        // equal element, the same row indexOf finds. An absent element fires no event and returns
        // false.
        int index = indexOf(elem);
        boolean rv = delegate.remove(elem);
        if (index >= 0) {
            fireIntervalRemoved(this, index, index);
        }
        return rv;
    }

    public String toString() {
        return delegate.toString();
    }

    Object[] toArray() {
        return delegate.toArray();
    }

    Object get(int index) {
        return delegate.get(index);
    }

    Object set(int index, Object elem) {
        Object rv = delegate.get(index);
        delegate.set(index, elem.toString());
        fireContentsChanged(this, index, index);
        return rv;
    }

    void add(int index, Object elem) {
        delegate.add(index, elem.toString());
        fireIntervalAdded(this, index, index);
    }

    Object remove(int index) {
        Object rv = delegate.get(index);
        delegate.remove(index);
        fireIntervalRemoved(this, index, index);
        return rv;
    }

    void clear() {
        int index1 = delegate.size() - 1;
        // Removes rows from the end toward 0 and then reports them as one range. An empty list
        // gives index1 of -1, so nothing is removed or fired.
        for (int i = index1; i > -1; i--) {
            delegate.remove(i);
        }
        if (index1 >= 0) {
            fireIntervalRemoved(this, 0, index1);
        }
    }

    void removeRange(int fromIndex, int toIndex) {
        // Both bounds are inclusive, unlike ArrayList.removeRange, so removeRange(2, 4) removes
        // rows 2, 3 and 4. The loop walks downward so that each index still names its original row
        // when it is removed.
        for (int i = toIndex; i >= fromIndex; i--) {
            delegate.remove(i);
        }
        fireIntervalRemoved(this, fromIndex, toIndex);
    }
}
