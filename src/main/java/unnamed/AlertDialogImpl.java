/*
 * Builds an alert dialog whose texts, buttons, title, icon and list all come from a
 * DialogController created alongside it with the dialog's context and window. The controller must
 * be filled in before onCreate runs. onCreate reads those settings once, sets the layout, and
 * picks a custom or default panel for each area. It then hides whatever is empty and adjusts
 * dividers, padding and scroll indicators to the panels that remain. Key events reach the
 * controller's scroll view first, and setTitle keeps the controller, the title view and the window
 * title in step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

public final class AlertDialogImpl extends DialogHost implements DialogInterface {
    /**
     * Created during field initialization, after the superclass constructor, so getContext() and
     * getWindow() are already available; everything onCreate renders is read from this object.
     */
    public final DialogController controller = new DialogController(getContext(), this, getWindow());

    public AlertDialogImpl(ContextThemeWrapper contextThemeWrapper, int themeResId) {
        // The theme id is resolved before the superclass sees it, so an id without a package byte
        // is replaced by the theme named by the attribute.
        super(contextThemeWrapper, resolveDialogTheme(themeResId, contextThemeWrapper));
    }

    // A value carrying a package byte is already a theme resource; otherwise the theme attribute decides.
    public static int resolveDialogTheme(int themeResId, Context context) {
        // Example: an id of 0x7f130001 shifts to 0x7f and is kept as is, while 0 shifts to 0 and
        // falls through to the attribute lookup.
        if (((themeResId >>> 24) & 255) >= 1) {
            return themeResId;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(2130968622, typedValue, true);
        return typedValue.resourceId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ListAdapter listAdapter;
        super.onCreate(bundle);
        DialogController controller = this.controller;
        int layoutResId = controller.layoutResId;
        // The layout must be set before any window lookup, since every panel and view found below
        // comes from it.
        controller.dialog.setContentView(layoutResId);
        Context context = controller.context;
        Window window = controller.window;
        View parentPanel = window.findViewById(2131362864);
        View defaultTopPanel = parentPanel.findViewById(2131363186);
        View defaultContentPanel = parentPanel.findViewById(2131362133);
        View defaultButtonPanel = parentPanel.findViewById(2131362030);
        // The same three ids are looked up again inside customPanel further down, so a custom
        // layout can supply its own top, content or button panel.
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(2131362155);
        View customView = controller.customView;
        if (customView == null) {
            customView = null;
        }
        boolean hasCustomView = customView != null;
        // The window flag is set whenever there is no custom view or canTextInput rejects it; only
        // a custom view that passes the check leaves the window without it.
        if (!hasCustomView || !DialogController.canTextInput(customView)) {
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(2131362154);
            // The custom view is added with -1 for width and height so it fills the frame.
            frameLayout.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (controller.noCustomPadding) {
                frameLayout.setPadding(0, 0, 0, 0);
            }
            // With both a custom view and a list, the custom panel's weight is zeroed so it no
            // longer competes for the leftover space.
            if (controller.listView != null) {
                ((WeightedLayoutParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(2131363186);
        View customContentPanel = customPanel.findViewById(2131362133);
        View customButtonPanel = customPanel.findViewById(2131362030);
        // resolvePanel chooses between the panel found inside the custom layout and the default
        // one, by the rule in DialogController.
        ViewGroup topPanel = DialogController.resolvePanel(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = DialogController.resolvePanel(customContentPanel, defaultContentPanel);
        ViewGroup buttonPanel = DialogController.resolvePanel(customButtonPanel, defaultButtonPanel);
        controller.scrollView = (androidx.core.widget.NestedScrollView) window.findViewById(2131363002);
        // Focus and nested scrolling are turned off here; onKeyDown and onKeyUp hand key events to
        // this view directly instead.
        controller.scrollView.setFocusable(false);
        controller.scrollView.setNestedScrollingEnabled(false);
        TextView textView = (TextView) contentPanel.findViewById(android.R.id.message);
        controller.messageView = textView;
        if (textView != null) {
            String message = controller.message;
            if (message != null) {
                textView.setText(message);
            } else {
                // With no message, the message view is hidden and removed; a list then takes the
                // scroll view's exact slot in its parent, and without a list the whole content
                // panel is hidden.
                textView.setVisibility(8);
                controller.scrollView.removeView(controller.messageView);
                if (controller.listView != null) {
                    ViewGroup viewGroup = (ViewGroup) controller.scrollView.getParent();
                    int indexOfChild = viewGroup.indexOfChild(controller.scrollView);
                    viewGroup.removeViewAt(indexOfChild);
                    viewGroup.addView(controller.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentPanel.setVisibility(8);
                }
            }
        }
        // Bit mask of visible buttons: 1 positive, 2 negative, 4 neutral.
        int visibleButtons;
        // Each button gets the shared click listener even when it stays hidden; null or empty text
        // hides it and leaves its bit out of the mask.
        Button positiveButton = (Button) buttonPanel.findViewById(android.R.id.button1);
        controller.positiveButton = positiveButton;
        final DispatchingClickListener clickListener = controller.clickListener;
        positiveButton.setOnClickListener(clickListener);
        boolean positiveEmpty = TextUtils.isEmpty(controller.positiveText);
        Button shownPositiveButton = controller.positiveButton;
        if (positiveEmpty) {
            shownPositiveButton.setVisibility(8);
            visibleButtons = 0;
        } else {
            shownPositiveButton.setText(controller.positiveText);
            controller.positiveButton.setVisibility(0);
            visibleButtons = 1;
        }
        Button negativeButton = (Button) buttonPanel.findViewById(android.R.id.button2);
        controller.negativeButton = negativeButton;
        negativeButton.setOnClickListener(clickListener);
        boolean negativeEmpty = TextUtils.isEmpty(controller.negativeText);
        Button shownNegativeButton = controller.negativeButton;
        if (negativeEmpty) {
            shownNegativeButton.setVisibility(8);
        } else {
            shownNegativeButton.setText(controller.negativeText);
            controller.negativeButton.setVisibility(0);
            visibleButtons |= 2;
        }
        Button neutralButton = (Button) buttonPanel.findViewById(android.R.id.button3);
        controller.neutralButton = neutralButton;
        neutralButton.setOnClickListener(clickListener);
        boolean neutralEmpty = TextUtils.isEmpty(controller.neutralText);
        Button shownNeutralButton = controller.neutralButton;
        if (neutralEmpty) {
            shownNeutralButton.setVisibility(8);
        } else {
            shownNeutralButton.setText(controller.neutralText);
            controller.neutralButton.setVisibility(0);
            visibleButtons |= 4;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(2130968620, typedValue, true);
        // When the theme attribute's value is nonzero and exactly one button is visible, that
        // button is centered with weight 0.5; a mask such as 3 (positive and negative) matches no
        // branch and keeps the layout.
        if (typedValue.data != 0) {
            if (visibleButtons == 1) {
                Button singlePositive = controller.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singlePositive.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                singlePositive.setLayoutParams(layoutParams);
            } else if (visibleButtons == 2) {
                Button singleNegative = controller.negativeButton;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) singleNegative.getLayoutParams();
                layoutParams2.gravity = 1;
                layoutParams2.weight = 0.5f;
                singleNegative.setLayoutParams(layoutParams2);
            } else if (visibleButtons == 4) {
                Button singleNeutral = controller.neutralButton;
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) singleNeutral.getLayoutParams();
                layoutParams3.gravity = 1;
                layoutParams3.weight = 0.5f;
                singleNeutral.setLayoutParams(layoutParams3);
            }
        }
        // A mask of 0 means no button has text, so the whole button panel is hidden.
        if (visibleButtons == 0) {
            buttonPanel.setVisibility(8);
        }
        // A custom title view goes in at index 0 of the top panel and the built-in title area is
        // hidden; otherwise the title and icon are filled from the controller.
        if (controller.customTitleView != null) {
            topPanel.addView(controller.customTitleView, 0, new ViewGroup.LayoutParams(-1, -2));
            window.findViewById(2131363179).setVisibility(8);
        } else {
            controller.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // The top panel and icon are hidden when the title is null or empty, or when showTitle
            // is off.
            if (TextUtils.isEmpty(controller.title) || !controller.showTitle) {
                window.findViewById(2131363179).setVisibility(8);
                controller.iconView.setVisibility(8);
                topPanel.setVisibility(8);
            } else {
                TextView titleView = (TextView) window.findViewById(2131361876);
                controller.titleView = titleView;
                titleView.setText(controller.title);
                int iconResId = controller.iconResId;
                // A nonzero iconResId wins over iconDrawable; with neither, the title takes the
                // icon view's padding and the icon is hidden.
                if (iconResId != 0) {
                    controller.iconView.setImageResource(iconResId);
                } else {
                    Drawable drawable = controller.iconDrawable;
                    if (drawable != null) {
                        controller.iconView.setImageDrawable(drawable);
                    } else {
                        controller.titleView.setPadding(controller.iconView.getPaddingLeft(), controller.iconView.getPaddingTop(), controller.iconView.getPaddingRight(), controller.iconView.getPaddingBottom());
                        controller.iconView.setVisibility(8);
                    }
                }
            }
        }
        // These flags are read only after all the hiding above, so they reflect the final panel
        // layout.
        boolean hasCustomPanel = customPanel.getVisibility() != 8;
        boolean hasTopPanel = (topPanel == null || topPanel.getVisibility() == 8) ? false : true;
        boolean hasButtonPanel = buttonPanel.getVisibility() != 8;
        // With the button panel gone, an extra view in the content panel is shown when the layout
        // has one, found by reusing the defaultContentPanel variable.
        if (!hasButtonPanel && (defaultContentPanel = contentPanel.findViewById(2131363131)) != null) {
            defaultContentPanel.setVisibility(0);
        }
        if (hasTopPanel) {
            NestedScrollView nestedScrollView = controller.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.setClipToPadding(true);
            }
            // The divider under the title is shown only when there is a message or a list below
            // it.
            View titleDivider = (controller.message == null && controller.listView == null) ? null : topPanel.findViewById(2131363177);
            if (titleDivider != null) {
                titleDivider.setVisibility(0);
            }
        } else {
            // Without a top panel, a view at the top of the content panel is shown instead when
            // present.
            View topSpacer = contentPanel.findViewById(2131363132);
            if (topSpacer != null) {
                topSpacer.setVisibility(0);
            }
        }
        AlertController$RecycleListView paddedListView = controller.listView;
        // Padding changes only when the title or the buttons are missing; the missing side takes
        // the list's own no-title or no-buttons value. For example, a title with no buttons keeps
        // the top padding and uses mPaddingBottomNoButtons at the bottom.
        if (paddedListView != null && (!hasButtonPanel || !hasTopPanel)) {
            paddedListView.setPadding(paddedListView.getPaddingLeft(), hasTopPanel ? paddedListView.getPaddingTop() : paddedListView.mPaddingTopNoTitle, paddedListView.getPaddingRight(), hasButtonPanel ? paddedListView.getPaddingBottom() : paddedListView.mPaddingBottomNoButtons);
        }
        if (!hasCustomPanel) {
            View scrollingContent = controller.listView;
            if (scrollingContent == null) {
                scrollingContent = controller.scrollView;
            }
            if (scrollingContent != null) {
                // Example: a title and buttons give 1|2 = 3, buttons alone give 2. The mask 3
                // passed to setScrollIndicators limits the change to those two bits.
                int indicators = (hasButtonPanel ? 2 : 0) | (hasTopPanel ? 1 : 0);
                View indicatorUp = window.findViewById(2131363001);
                View indicatorDown = window.findViewById(2131363000);
                WeakHashMap weakHashMap = ContentCompatUtil.viewMap;
                scrollingContent.setScrollIndicators(indicators, 3);
                // The layout's separate indicator views, when present, are removed from the
                // content panel once the scrolling view has its indicators set.
                if (indicatorUp != null) {
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
        AlertController$RecycleListView listView = controller.listView;
        if (listView != null && (listAdapter = controller.listAdapter) != null) {
            listView.setAdapter(listAdapter);
            int checkedItem = controller.checkedItem;
            // A checkedItem of -1 or lower means nothing is preselected; otherwise the item is
            // checked and the list scrolls to it.
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        // The scroll view gets the key event first; the dialog's default handling runs only if the
        // scroll view does not consume it.
        return (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) || super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        // Same order as onKeyDown, applied to key releases.
        return (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) || super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        DialogController controller = this.controller;
        // The title is stored so a later onCreate shows it, and it is pushed into the title view
        // when that view already exists.
        controller.title = charSequence;
        TextView textView = controller.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
        controller.window.setTitle(charSequence);
    }
}
