/*
 * Builds a list whose rows are exactly the view types passed to the constructor, in the order
 * given. Each recognised type gets a binder, either a header bound to the items or an empty-state
 * hint with its own string resource.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CircleHeadPortraitBinder;
import cn.pririrex.www.binder.EmptyHintBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class CirclePostAdapter2 extends BaseRecyclerAdapter {

    protected List<CirclePostItemInfo> items;
    private List<Enum> viewTypes;

    /**
     * Each vararg becomes one row. A type that matches none of the four checks is still added to
     * viewTypes but gets no binder. Passing the same type twice gives two rows and calls putBinder
     * twice for it.
     */
    public CirclePostAdapter2(List items, Enum... viewType) {
        super();
        this.items = items;
        viewTypes = new ArrayList<>();
        for (Enum type : viewType) {
            if (type == CirclePostViewType.HEADER) {
                putBinder(type, new CircleHeadPortraitBinder(this, items, true));

            }
            if (type == CirclePostViewType.OTHER_HINT) {
                // The three hint types all use EmptyHintBinder and differ only in the string
                // resource they show.
                putBinder(type, new EmptyHintBinder(this, R.string.TaNoPost));
            }
            if (type == CirclePostViewType.MY_HINT) {
                putBinder(type, new EmptyHintBinder(this, R.string.post_empty));
            }
            if (type == CirclePostViewType.MESSAGE_EMPTY) {
                putBinder(type, new EmptyHintBinder(this, R.string.message_empty));
            }
            viewTypes.add(type);
        }
    }

    public enum CirclePostViewType {
        HEADER, OTHER_HINT, MY_HINT, MESSAGE_EMPTY
    }

    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public int getItemCount() {
        // The row count is the number of types passed and does not depend on how many items there
        // are; for example, (HEADER, MY_HINT) gives two rows.
        return viewTypes.size();
    }

    @Override
    public Enum getItemType(int i) {

        return viewTypes.get(i);
    }

    @Override
    public Enum getTypeByPosition(int i) {
        // Maps an ordinal back to its type, from 0 for HEADER through 3 for MESSAGE_EMPTY. Any
        // other index throws ArrayIndexOutOfBoundsException.
        return CirclePostViewType.values()[i];
    }
}
