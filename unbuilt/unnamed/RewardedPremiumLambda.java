/*
 * Two-argument callback whose behavior is chosen by caseId for a ProVersionManager host. Cases 0,
 * 2, 3 and 4 draw an icon button (close, navigation, help or share) whose click action is cached
 * in a composer slot. Cases 1 and 5 render the premium and reward sections. Any other caseId logs
 * a Rewarded analytics event, marks the host rewarded and shows the rewarded thank-you message.
 * Every branch returns pv6.a.
 */
package unnamed;

import com.cydaren.scrabbleexpert.free.R;
import com.cydaren.wordexpert.MainActivity;

public final class RewardedPremiumLambda implements dh2 {
    public final int caseId;
    public final ProVersionManager host;

    public RewardedPremiumLambda(ProVersionManager host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int caseId = this.caseId;
        // Both values are looked up once before the switch. emptySlot is compared by identity to
        // detect a slot that has not been filled yet.
        SlotMarker emptySlot = SlotMarkers.EMPTY;
        pv6 unit = pv6.a;
        ProVersionManager host = this.host;
        switch (caseId) {
            case 0:
                {
                    UiComposer composer = (UiComposer) first;
                    int flags = (Integer) second;
                    // shouldRun receives bit 0 of flags and whether the low two bits differ from
                    // 2: flags 2 gives (0, false) and flags 3 gives (1, true). When it returns
                    // false, the group is skipped instead of drawn.
                    if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                        // A new ProVersionAction(host, 8) is created only when host changed or the
                        // slot is still empty, and is then written back. Later passes with the
                        // same host therefore reuse the stored action.
                        boolean changed = composer.changed(host);
                        Object action = composer.readSlot();
                        if (changed || action == emptySlot) {
                            action = new ProVersionAction(host, 8);
                            composer.writeSlot(action);
                        }
                        Buttons.iconButton((ValueProvider) action, null, false, null, null, null, ProVersionIcons.closeIcon, composer, 805306368, 510);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) first;
                    // The second argument is ignored, and the flags are always
                    // ComposeFlags.flags(9).
                    UiHelpers.premiumSection(host, composer, ComposeFlags.flags(9));
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) first;
                    int flags = (Integer) second;
                    if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                        // Unlike the other button cases, this one wraps the slot access and button
                        // in an explicit start/end group pair. endGroup must follow startGroup on
                        // this path, while the skip path opens no group.
                        composer.startGroup(-1468582527);
                        boolean changed = composer.changed(host);
                        Object action = composer.readSlot();
                        if (changed || action == emptySlot) {
                            // Same caching rule as case 0, using action code 5 and the navigation
                            // icon.
                            action = new ProVersionAction(host, 5);
                            composer.writeSlot(action);
                        }
                        Buttons.iconButton((ValueProvider) action, null, false, null, null, null, ProVersionIcons.navigationIcon, composer, 805306368, 510);
                        composer.endGroup(false);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) first;
                    int flags = (Integer) second;
                    if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                        boolean changed = composer.changed(host);
                        Object action = composer.readSlot();
                        if (changed || action == emptySlot) {
                            // Same caching rule, using action code 6 and the help icon.
                            action = new ProVersionAction(host, 6);
                            composer.writeSlot(action);
                        }
                        Buttons.iconButton((ValueProvider) action, null, false, null, null, null, ProVersionIcons.helpIcon, composer, 805306368, 510);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) first;
                    int flags = (Integer) second;
                    if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                        boolean changed = composer.changed(host);
                        Object action = composer.readSlot();
                        if (changed || action == emptySlot) {
                            // Same caching rule, using action code 10 and the share icon.
                            action = new ProVersionAction(host, 10);
                            composer.writeSlot(action);
                        }
                        Buttons.iconButton((ValueProvider) action, null, false, null, null, null, ProVersionIcons.shareIcon, composer, 805306368, 510);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) first;
                    // Like case 1, this renders a section with fixed flags and uses only the
                    // composer argument.
                    UiHelpers.rewardSection(host, composer, ComposeFlags.flags(9));
                    return unit;
                }
            default:
                {
                    // Both arguments are ignored. The analytics event is logged before
                    // setRewarded(true), and the message text is read from the activity's
                    // resources.
                    MainActivity activity = host.activity;
                    Analytics.logEvent(activity, "Rewarded");
                    host.setRewarded(true);
                    String message = activity.getString(R.string.premium_msg_rewarded_video_thankyou);
                    UiHelpers.showMessage(activity, message);
                    return unit;
                }
        }
    }

    /**
     * The extra argument is ignored; this overload stores the same two fields as the other
     * constructor.
     */
    public RewardedPremiumLambda(ProVersionManager host, int extra, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }
}
