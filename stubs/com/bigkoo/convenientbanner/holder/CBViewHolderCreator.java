// Small replacement written for this project, not the original ConvenientBanner library: makes
// one Holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
