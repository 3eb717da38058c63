/*
 * Tests the static methods of sample, each called with an argument array, a SIPpacket and a
 * Properties. JUnit builds a new instance for each test, so every test starts with a fresh packet
 * and an empty property set. The rjson test writes a JSON file, checks the URI built from it and
 * checks for leaked descriptors, then deletes the file and expects a different URI.
 */
package plugin;

import static org.junit.Assert.*;

import com.brekeke.net.sip.SIPpacket;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;

import org.junit.Test;

public class sampleTest {

    private final SIPpacket pkt = new SIPpacket();
    /**
     * Starts empty in each test, which adminuri relies on for its null case.
     */
    private final Properties dialProp = new Properties();

    /**
     * a() gives an empty array and a((String) null) gives a one-element array holding null.
     */
    private static String[] a(String... args) {
        return args;
    }

    @Test
    public void hello() throws Exception {
        assertEquals("hello", sample.hello(a(), pkt, dialProp));
    }

    @Test
    public void rjson() throws Exception {
        File file = new File("/root/myjson.json");
        try {
            FileWriter w = new FileWriter(file);
            w.write("{\"user\":\"bob\",\"ip\":\"example.org\"}");
            w.close();
            assertEquals("sip:bob@example.org", sample.rjson(a(), pkt, dialProp));
            // Counts the open descriptors in /proc/self/fd before and after one more call, so a
            // handle left open fails the test.
            int fds = new File("/proc/self/fd").list().length;
            sample.rjson(a(), pkt, dialProp);
            assertEquals(fds, new File("/proc/self/fd").list().length);
        } finally {
            // Deleting in finally means the call after the block runs with no file present.
            file.delete();
        }
        assertEquals("sip:kk@192.168.1.201", sample.rjson(a(), pkt, dialProp));
    }

    @Test
    public void reverse() throws Exception {
        assertEquals("cba", sample.reverse(a("abc"), pkt, dialProp));
        assertNull(sample.reverse(null, pkt, dialProp));
        assertNull(sample.reverse(a((String) null), pkt, dialProp));
    }

    @Test
    public void alias() throws Exception {
        assertEquals("sip:test1@domain1.com", sample.alias(a("user1"), pkt, dialProp));
        assertEquals("sip:test2@domain2.com", sample.alias(a("user2"), pkt, dialProp));
        assertEquals("sip:test3@domain3.com", sample.alias(a("user3"), pkt, dialProp));
        // "User1" gives null, so the lookup is case-sensitive.
        assertNull(sample.alias(a("User1"), pkt, dialProp));
    }

    @Test
    public void adminuri() throws Exception {
        assertNull(sample.adminuri(a(), pkt, dialProp));
        dialProp.setProperty("sv.admin.sip", "sip:admin@example.org");
        assertEquals("sip:admin@example.org", sample.adminuri(a(), pkt, dialProp));
    }

    @Test
    public void equals() throws Exception {
        assertTrue(sample.equals(a("a", "a", "a"), pkt, dialProp));
        assertFalse(sample.equals(a("a", "a", "b"), pkt, dialProp));
        assertTrue(sample.equals(a("a"), pkt, dialProp));
        // Two nulls count as equal, but null against "a" does not.
        assertTrue(sample.equals(a(null, null), pkt, dialProp));
        assertFalse(sample.equals(a(null, "a"), pkt, dialProp));
    }
}
