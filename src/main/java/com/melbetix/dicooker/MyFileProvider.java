/*
 * Subclasses the support-library FileProvider unchanged, giving it its own class name.
 */
package com.melbetix.dicooker;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
