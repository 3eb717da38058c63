// Stand-in for the SIP server's dial plan, which is not rebuilt here: calls the plugin.sample
// method named by the first argument with the rest, a new SIPpacket and the system properties.
import com.brekeke.net.sip.SIPpacket;

import java.util.Arrays;
import java.util.Properties;

public class DialPlan {
    public static void main(String[] args) throws Exception {
        System.out.println(plugin.sample.class
                .getMethod(args[0], String[].class, SIPpacket.class, Properties.class)
                .invoke(null, Arrays.copyOfRange(args, 1, args.length), new SIPpacket(), System.getProperties()));
    }
}
