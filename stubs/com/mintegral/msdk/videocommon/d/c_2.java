// Stand-in for the other ad SDK's reward setting (com.mintegral.msdk), which cannot be had here: c_2$3 only hands it on.
package com.mintegral.msdk.videocommon.d;

public class c_2 {
}
