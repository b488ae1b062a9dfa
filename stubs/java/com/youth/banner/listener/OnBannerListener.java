/* Stand-in for Banner's click listener (com.youth.banner:banner is not served). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
