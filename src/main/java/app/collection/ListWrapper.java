package app.collection;

import java.util.List;

/**
 * List-backed adapter; positions outside the list yield an empty string.
 */
public class ListWrapper<T> implements g.g.a.a {

    public List<T> items;

    public ListWrapper(List<T> items) {
        this.items = items;
    }

    /**
     * Positions outside the list, negative ones included, return an empty string instead of
     * throwing.
     */
    @Override
    public Object a(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        } else {
            return "";
        }
    }

    @Override
    public int b() {
        return items.size();
    }

}
