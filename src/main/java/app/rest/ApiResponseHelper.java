/*
 * Classifies response codes and forwards responses to the handler registered in NetConfig.
 */
package app.rest;

import app.config.NetConfig;

import com.syrovio.commonmodule.data.IApiResponse;

public class ApiResponseHelper {
    public static boolean isAuthFailure(int code){
        return code == 116
                || code == 115;
    }


    public static boolean handleResponse(IApiResponse r){
        NetConfig.ResponseHandler callback = NetConfig.getResponseHandler();
        // Returns false when no handler is set or the response is null, otherwise the handler's
        // own result.
        return callback != null && r != null && callback.handle(r.getCode(), r.getMessage());
    }
}
