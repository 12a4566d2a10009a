/*
 * Tests the short-link round trip: a placeholder is filled in and the link resolves to it, then a
 * link with a past expiry resolves to null.
 */
package kd.hr.hbss.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

public class HBSSServiceImplTest {

    @Test
    public void shortLinksResolveUntilTheyExpire() {
        HBSSServiceImpl service = new HBSSServiceImpl();
        String code = service.longToShortByArg("http://hr/{name}", null, "hr", Collections.singletonMap("name", "Li")).getShortUrlCode();
        assertEquals("http://hr/Li", service.shortToLong(code).getLongUrl());
        // The expiry lies in the past, so shortToLong withholds the URL, while getLongUrlDetail
        // still returns it.
        code = service.longToShortByConfig("http://hr/old", "2020-05-01 08:00:00", "hr").getShortUrlCode();
        assertNull(service.shortToLong(code).getLongUrl());
        assertEquals("http://hr/old", service.getLongUrlDetail(code).getLongUrl());
    }
}
