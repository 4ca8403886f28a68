package ownitem;

/**
 * Choice made in OwnItemSelectPopup: the type code of the item to add to the watermark.
 */
public interface OnItemSelectListener {
    void onItemSelected(int type);
}
