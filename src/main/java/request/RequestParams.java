package request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Fresh parameter maps for API calls; callers fill them and hand them to Retrofit.
 */
public final class RequestParams {

    private RequestParams() {
    }

    public static Map<String, Object> create() {
        return new HashMap<>();
    }

    /**
     * Parts of a multipart upload, keyed by part name.
     */
    public static Map<String, RequestBody> createPartMap() {
        return new HashMap<>();
    }
}
