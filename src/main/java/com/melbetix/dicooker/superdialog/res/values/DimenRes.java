package com.melbetix.dicooker.superdialog.res.values;

/**
 * Dialog dimensions in design pixels (see AutoUtils).
 */
public class DimenRes {
    /** Message padding: left, top, right, bottom. */
    public static int[] customPadding = new int[]{40, 40, 40, 60};
}
