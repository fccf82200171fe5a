// Stand-in for Amazon's mobile ads SDK (not served).
package com.amazon.device.ads;

public class AdTargetingOptions {
}
