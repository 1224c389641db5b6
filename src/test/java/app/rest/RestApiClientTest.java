package app.rest;

import static org.junit.Assert.assertNotNull;

import app.network.MainPageDialogApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RestApiClientTest {

    /** Before a host is set the API is still made, on the placeholder address, and its calls fail as requests. */
    @Test
    public void anApiAskedForBeforeItsHostIsSetIsStillMade() {
        assertNotNull(RestApiClient.createApi("", MainPageDialogApi.class));
    }
}
