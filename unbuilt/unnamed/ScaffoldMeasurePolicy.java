/*
 * Measures and places the slots of a screen layout: top bar, snackbar, floating button, bottom bar
 * and main content. Each slot is obtained through scope.y0 with its cl5 tag and measured against a
 * constraint derived from the incoming one. The snackbar and button constraints are also adjusted
 * by the side and bottom insets. Vertical offsets build on each other: the button sits above the
 * bottom bar or inset, and the snackbar sits above the button, bar or inset. Content padding is
 * written to scaffoldState before the main content is measured, and placement is handed to zk5.
 */
package unnamed;

public final class ScaffoldMeasurePolicy implements Function2 {
    public final p77 insets;
    public final Function2 topBar;
    public final Function2 snackbar;
    public final Function2 fab;
    public final int fabPlacement;
    public final Function2 bottomBar;
    public final bl5 scaffoldState;
    public final Function2 mainContent;

    public ScaffoldMeasurePolicy(p77 insets, Function2 topBar, Function2 snackbar, Function2 fab, int fabPlacement, Function2 bottomBar, bl5 scaffoldState, Function2 mainContent) {
        this.insets = insets;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPlacement = fabPlacement;
        this.bottomBar = bottomBar;
        this.scaffoldState = scaffoldState;
        this.mainContent = mainContent;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        f96 scope = (f96) object;
        kz0 constraints = (kz0) object2;
        int layoutWidth = kz0.h(constraints.a);
        int layoutHeight = kz0.g(constraints.a);
        long looseConstraints = kz0.a(constraints.a, 0, 0, 0, 0, 10);
        bj3 layoutDirection = scope.getLayoutDirection();
        p77 insets = this.insets;
        int leftInset = insets.d(scope, layoutDirection);
        int rightInset = insets.b(scope, scope.getLayoutDirection());
        int bottomInset = insets.c(scope);

        pt4 topBarPlaceable = ((j14) ar0.L0(scope.y0(cl5.TopBar, this.topBar))).w(looseConstraints);

        j14 snackbarMeasurable = (j14) ar0.L0(scope.y0(cl5.Snackbar, this.snackbar));
        // Negated insets are passed to nz0.i for the snackbar and button constraints. For example,
        // a left inset of 10 and a right inset of 6 give -16.
        int horizontalOffset = -leftInset - rightInset;
        int verticalOffset = -bottomInset;
        pt4 snackbarPlaceable = snackbarMeasurable.w(nz0.i(horizontalOffset, looseConstraints, verticalOffset));

        pt4 fabPlaceable = ((j14) ar0.L0(scope.y0(cl5.Fab, this.fab)))
                .w(nz0.i(horizontalOffset, looseConstraints, verticalOffset));

        int fabWidth = fabPlaceable.a;
        int placement = this.fabPlacement;

        u55 fabPosition;
        // A button measured at 0×0 counts as absent: fabPosition stays null, so no button offset
        // is computed and the snackbar falls back to the bar or inset.
        if (fabWidth == 0 && fabPlaceable.b == 0) {
            fabPosition = null;
        } else {
            int fabHeight = fabPlaceable.b;
            bj3 ltr = bj3.Ltr;
            // Horizontal position of the FAB for the requested placement
            int fabLeft;
            // Placement 0 puts the button at the start side, 2 or 3 at the end side, and anything
            // else centred. Side placements keep a margin of scope.i0(16.0f) plus the inset on
            // that side, mirrored when the layout direction is not Ltr.
            if (placement == 0) {
                if (scope.getLayoutDirection() != ltr) {
                    fabLeft = layoutWidth - scope.i0(16.0f) - fabWidth - rightInset;
                } else {
                    fabLeft = scope.i0(16.0f) + leftInset;
                }
            } else if (placement == 2 || placement == 3) {
                if (scope.getLayoutDirection() == ltr) {
                    fabLeft = layoutWidth - scope.i0(16.0f) - fabWidth - rightInset;
                } else {
                    fabLeft = scope.i0(16.0f) + leftInset;
                }
            } else {
                // Centred between the insets. For example, width 400, button 56 and no insets give
                // (400 - 56) / 2 = 172.
                fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
            }

            // Field c of u55 is read back below as the button height.
            fabPosition = new u55(fabLeft, fabHeight, 1);
        }

        pt4 bottomBarPlaceable = ((j14) ar0.L0(scope.y0(cl5.BottomBar, this.bottomBar))).w(looseConstraints);

        // A 0×0 bottom bar is treated as absent by the button offset, the snackbar offset and the
        // bottom padding.
        boolean bottomBarEmpty = bottomBarPlaceable.a == 0 && bottomBarPlaceable.b == 0;

        // Distance of the FAB's top edge from the bottom of the layout
        Integer fabOffsetFromBottom = null;
        if (fabPosition != null) {
            int fabHeight = fabPosition.c;
            int offset;
            int extra;
            // With a bottom bar and placement other than 3, the button sits a margin above the
            // bar. For example, bar 80, button 56 and margin 16 give 152. Otherwise it sits a
            // margin above the bottom inset: with inset 24 that is 16 + 56 + 24 = 96.
            if (!bottomBarEmpty && placement != 3) {
                offset = bottomBarPlaceable.b + fabHeight;
                extra = scope.i0(16.0f);
            } else {
                offset = scope.i0(16.0f) + fabHeight;
                extra = insets.c(scope);
            }
            fabOffsetFromBottom = extra + offset;
        }

        int snackbarHeight = snackbarPlaceable.b;
        int snackbarOffsetFromBottom;

        // A zero-height snackbar gets offset 0. Otherwise it stacks on the button offset if there
        // is a button, else on the bar height, else on the bottom inset. For example, a button
        // offset of 152 and a snackbar of 48 give 200.
        if (snackbarHeight != 0) {
            int base;
            if (fabOffsetFromBottom != null) {
                base = fabOffsetFromBottom;
            } else {
                Integer bottomBarHeight = null;
                Integer measuredBottomBarHeight = bottomBarPlaceable.b;

                if (!bottomBarEmpty) {
                    bottomBarHeight = measuredBottomBarHeight;
                }

                base = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.c(scope);
            }

            snackbarOffsetFromBottom = base + snackbarHeight;
        } else {
            snackbarOffsetFromBottom = 0;
        }

        yy2 insetsPadding = new yy2(insets, scope);

        // A measured top bar sets the top padding through scope.K of its height. An absent one
        // falls back to the inset padding; the bottom padding follows the same rule with the
        // bottom bar.
        float topPadding = topBarPlaceable.a == 0 && topBarPlaceable.b == 0 ? insetsPadding.d() : scope.K(topBarPlaceable.b);

        float bottomPadding = bottomBarEmpty ? insetsPadding.a() : scope.K(bottomBarPlaceable.b);

        tp4 contentPadding = new tp4(
            ve.i(insetsPadding, scope.getLayoutDirection()),
            topPadding,
            ve.h(insetsPadding, scope.getLayoutDirection()),
            bottomPadding
        );

        // Written before the main content is measured, so anything reading scaffoldState during
        // that measurement sees this pass's padding.
        this.scaffoldState.a.setValue(contentPadding);

        pt4 mainContentPlaceable = ((j14) ar0.L0(scope.y0(cl5.MainContent, this.mainContent))).w(looseConstraints);

        // The layout takes the full incoming width and height. zk5 receives every placeable and
        // offset it needs to place them.
        return scope.X(layoutWidth, layoutHeight, EmptyMap.a, new zk5(
            mainContentPlaceable,
            topBarPlaceable,
            snackbarPlaceable,
            layoutWidth,
            insets,
            scope,
            layoutHeight,
            snackbarOffsetFromBottom,
            bottomBarPlaceable,
            fabPosition,
            fabPlaceable,
            fabOffsetFromBottom
        ));
    }
}
