/*
 * Checks how ApiUrls takes its hosts from the cached HostCache or from the test-server switch, and
 * how it builds image, thumbnail, avatar, order and JS-scheme URLs from them.
 */
package com.bratetix.commonapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratetix.commonapp.cache.CacheStore;
import com.bratetix.commonapp.cache.host.HostCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    /**
     * Resets the static test-server flag after each test, so later tests see the production hosts
     * again.
     */
    @After
    public void production() {
        ServerConfig.useTestServer = false;
    }

    @Test
    public void urlsAreBuiltFromTheCachedHosts() {
        HostCache hosts = new HostCache();
        hosts.img_host = "http://img.test";
        hosts.websocket_1v1 = "ws://call.test";
        hosts.list_host = "http://list.test";
        // list_host lacks a trailing slash and api_host has one; the asserts below show
        // listBaseUrl gains a slash while apiHost keeps its single one.
        hosts.api_host = "http://api.test/";
        CacheStore.write(RuntimeEnvironment.getApplication(), hosts);
        ApiUrls.loadHostConfig();

        assertEquals("ws://call.test", ApiUrls.wsHost);
        // Both WebSocket hosts come from the one websocket_1v1 value.
        assertEquals("ws://call.test", ApiUrls.wsVoiceHost);
        assertEquals("http://list.test/", ApiUrls.listBaseUrl);
        assertEquals("http://api.test/", ApiUrls.apiHost);
        // The IM host is not in HostCache, so loading leaves its production value.
        assertEquals("production.example", ApiUrls.imHost);
        assertEquals("http://img.test/up/a.png", ApiUrls.getImageUrl("/up/a.png"));
        // A path that already has a scheme is returned unchanged; a relative one gets img_host in
        // front.
        assertEquals("https://cdn.test/a.png", ApiUrls.getImageUrl("https://cdn.test/a.png"));
        // Width and height go into a prefix before the file name: 80 and 60 give thumb80x60_a.png.
        assertEquals("http://img.test/up/thumb80x60_a.png", ApiUrls.buildThumbUrl("/up/a.png", 80, 60));
        assertEquals("http://img.test/apis/avatar.php?uid=7&123", ApiUrls.getAvatarUrl("7", "123"));
        // A null version and an empty one build the same avatar URL.
        assertEquals(ApiUrls.getAvatarUrl("7", null), ApiUrls.getAvatarUrl("7", ""));
        assertEquals("commonapp://app.js/native", ApiUrls.getJsSchemeUrl(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void withoutCachedHostsTheHostsStayAndTheTestServerHasItsOwn() {
        ApiUrls.imgHost = "http://before.test";
        // With nothing cached, loading keeps whatever imgHost held before.
        ApiUrls.loadHostConfig();
        assertEquals("http://before.test", ApiUrls.imgHost);

        // With the flag set, loading switches the image and web hosts to the staging ones.
        ServerConfig.useTestServer = true;
        ApiUrls.loadHostConfig();
        assertEquals("http://staging.example", ApiUrls.imgHost);
        assertEquals("http://staging.example/", ApiUrls.webBaseUrl);
    }

    @Test
    public void theOrderUrlNamesTheSkillOnlyWhenThereIsOne() {
        // With a skill id only token, from and skillid follow; without one, roomnumber and
        // showerid appear and skillid is left out.
        assertEquals("iumobile/h5/templates/order.html?token=t&from=android&skillid=5",
                ApiUrls.getOrderUrl("5", "t", null, null, null, null));
        String noSkill = ApiUrls.getOrderUrl(null, "t", "8001", null, null, "9");
        assertTrue(noSkill.endsWith("roomnumber=8001&from=android&showerid=9"));
        assertFalse(noSkill.contains("skillid"));
    }
}
