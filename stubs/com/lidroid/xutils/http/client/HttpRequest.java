// Small replacement written for this project, not the original xUtils library: holds the
// request method names only.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
