/*
 * Opens the feed and checks that each image download it causes, at least two, reached the server
 * with an OkHttp user agent.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ImagesTest extends AppTest {

    @Test
    public void avatarsAndPostImagesComeFromTheServerThroughTheSharedClient() {
        int downloads = server.downloads.size();
        FeedTest.openFeed();
        waitFor("the pictures", () -> server.downloads.size() >= downloads + 2);
        for (String agent : server.downloads.subList(downloads, server.downloads.size())) {
            assertTrue(agent, agent.startsWith("okhttp/"));
        }
    }
}
