package com.melbetix.dicooker.view.loopview;

public interface OnItemSelectedListener {
    /**
     * Called when the wheel comes to rest, with the index of the item in the centre.
     */
    void onItemSelected(int index);
}
