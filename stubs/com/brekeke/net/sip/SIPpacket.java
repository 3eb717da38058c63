// Stand-in for the SIP server's packet class, which is not rebuilt here: the plug-in calls none of its members.
package com.brekeke.net.sip;

public class SIPpacket {
}
