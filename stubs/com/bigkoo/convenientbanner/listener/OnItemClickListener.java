// Small replacement written for this project, not the original ConvenientBanner library.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** position is the index of the clicked page in the list given to setPages. */
    void onItemClick(int position);
}
