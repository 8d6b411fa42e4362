// Stand-in for JPush's TagAliasCallback (not the SDK): the result of setAliasAndTags (0 = set).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
