// Stand-in for q.rorbin.badgeview.Badge (BadgeView, not served by a registry).
package q.rorbin.badgeview;

import android.view.View;

/** A number shown at a corner of a target view. */
public interface Badge {
    /** 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** One of the Gravity corner combinations, e.g. END | TOP. */
    Badge setBadgeGravity(int gravity);

    /** Distance of the badge from the corner's two edges. */
    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge bindTarget(View targetView);
}
