// Small replacement written for this project, not the original xUtils library: the answer of a
// request; result holds the body.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
