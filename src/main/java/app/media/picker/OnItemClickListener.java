package app.media.picker;

import adapter.ItemClickListener2;

/**
 * Row click of the picker lists (ClickableListAdapter): the list, the row view, its item and its
 * position.
 */
public interface OnItemClickListener extends ItemClickListener2<Object> {
}
