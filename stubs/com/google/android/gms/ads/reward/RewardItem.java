// Stand-in for Google Mobile Ads (not served).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();

    String getType();
}
