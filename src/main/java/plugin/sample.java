/*
 * Static plug-in methods that all take the same inputs (an argument array, a SIPpacket and dial
 * Properties) and return either a SIP URI string, a transformed argument or a boolean. None keeps
 * state between calls, and none reads pkt.
 */
package plugin;

import com.brekeke.net.sip.SIPpacket;

import java.io.FileReader;
import java.util.Properties;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Plug-in sample codes
 *
 */
public class sample {

    public static String hello(String[] args, SIPpacket pkt, Properties dialProp) throws Exception
    {
        return "hello";
    }

    public static String rjson(String[] args, SIPpacket pkt, Properties dialProp) throws Exception
    {
        String sipuri = "sip:kk@192.168.1.201"; // default value
        JSONParser parser = new JSONParser();    // JSON Library
    	// If the file cannot be opened or parsed, the exception is swallowed and the default URI
    	// from above is returned.
    	try (FileReader reader = new FileReader("/root/myjson.json"))
    	{
			JSONObject obj = (JSONObject)parser.parse(reader);
			String user = (String) obj.get("user");
			String ip = (String) obj.get("ip");
			sipuri = "sip:" + user + "@" + ip;
    	}
    	catch (Exception e)
    	{}
    	return sipuri;
    }
    
    public static String reverse(String[] args, SIPpacket pkt, Properties dialProp) throws Exception
    {
        // Only args[0] is used, and a null array or a null first value yields null.
        if(args==null || args[0]==null){
            return null;
        }
        String arg = args[0];
        StringBuffer buf = new StringBuffer();
        // Walks from the last character to the first, so "abc" becomes "cba".
        for (int i=arg.length()-1; i>=0; i--){
            buf.append(arg.charAt(i));
        }
        return buf.toString();
    }

    public static String alias(String[] args, SIPpacket pkt, Properties dialProp) throws Exception
    {
        if(args==null || args[0]==null){
            return null;
        }
        String arg = args[0];

        // Matching is exact and case-sensitive, and any other name falls through to null.
        if(arg.equals("user1")){
            return "sip:test1@domain1.com";
        }
        if(arg.equals("user2")){
            return "sip:test2@domain2.com";
        }
        if(arg.equals("user3")){
            return "sip:test3@domain3.com";
        }
        return null;
    }

    public static String adminuri(String[] args, SIPpacket pkt, Properties dialProp) throws Exception
    {
        // Gives null when the property is not set.
        return dialProp.getProperty("sv.admin.sip");
    }

    public static boolean equals(String[] args, SIPpacket pkt, Properties dialProp) throws Exception
    {
        // Fewer than two values count as equal.
        if(args==null || args.length<2){
            return true;
        }
        if(args[0]==null){
            // all remaining values must be null as well
            for(int i=1 ; i<args.length; i++){
                if(args[i]!=null){
                    return false;
                }
            }
            return true;
        }
        // Checking neighbouring pairs is enough because equality carries over. With ["a","a","b"]
        // the loop fails at i=1, and a later null makes equals return false before it is
        // dereferenced.
        for(int i=0 ; i<args.length-1; i++){
            if(!(args[i].equals(args[i+1]))){
                return false;
            }
        }
        return true;
    }
}
