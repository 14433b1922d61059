/*
 * Restyles a TabLayout's tabs whenever the ViewPager it listens to selects a page. addTab fills
 * three parallel lists (title, icon resource and color resource) whose indexes must match the tab
 * positions, so it has to be called once per tab, in tab order, before any selection is applied.
 * applySelection starts a combined transition on the TabLayout and then changes every tab's custom
 * view, so those changes animate. The selected tab shows its title, a tinted background and a
 * colored icon; the others show only an icon in unselectedColor.
 */
package app.guide2;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewpager.widget.ViewPager;

import com.alnorio.andisearchaiappworkflow.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class TabStyler extends ViewPager.SimpleOnPageChangeListener {

    public final ArrayList<Integer> colors;

    public final ArrayList<Integer> icons;

    public final ArrayList<String> titles;

    public TabLayout tabLayout;

    /**
     * Defaults to Color.BLACK; set it to an ARGB value before the next selection to change how
     * unselected tabs look.
     */
    public int unselectedColor;

    public TabStyler(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        this.titles = new ArrayList<>();
        this.icons = new ArrayList<>();
        this.colors = new ArrayList<>();
        this.unselectedColor = Color.BLACK;
    }

    public final void addTab(String title, int iconRes, int colorRes) {
        this.titles.add(title);
        this.icons.add(iconRes);
        this.colors.add(colorRes);
    }

    public final void applySelection(int position) {
        if (this.tabLayout != null) {
            TransitionSet transitionSet = new TransitionSet();
            Fade fadeIn = new Fade();
            fadeIn.setMode(Fade.IN);
            Fade fadeOut = new Fade();
            fadeOut.setMode(Fade.OUT);
            fadeIn.setDuration(500L);
            transitionSet.addTransition(fadeIn);
            fadeOut.setDuration(150L);
            transitionSet.addTransition(fadeOut);
            Transition boundsTransition = new ChangeBounds();
            boundsTransition.setDuration(300L);
            transitionSet.addTransition(boundsTransition);
            Transition colorTransition = new TextColorTransition();
            colorTransition.setDuration(100L);
            transitionSet.addTransition(colorTransition);
            transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
            // beginDelayedTransition must come before the view changes below: it records the
            // current state, and the changes made in this frame are animated from it, with all
            // four transitions running at once.
            TransitionManager.beginDelayedTransition(this.tabLayout, transitionSet);
            for (int index = 0; index < this.tabLayout.getTabCount(); index++) {
                boolean selected = index == position;
                TabLayout.Tab tab = this.tabLayout.getTabAt(index);
                View view = tab.getCustomView();
                // A tab without a custom view gets one inflated from custom_tab on first use, and
                // later calls reuse it.
                View tabView = view != null ? view : LayoutInflater.from(this.tabLayout.getContext()).inflate(R.layout.custom_tab, null);
                if (tab.getCustomView() == null) {
                    // setCustomView also refreshes the tab's view.
                    tab.setCustomView(tabView);
                }
                ImageView imageView = tabView.findViewById(R.id.bg);
                imageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                TextView textView = tabView.findViewById(R.id.tabTextView);
                // Color entries go through ContextCompat.getColor first, while unselectedColor is
                // applied as it is.
                textView.setTextColor(selected ? ContextCompat.getColor(this.tabLayout.getContext(), this.colors.get(index)) : this.unselectedColor);
                textView.setVisibility(selected ? View.VISIBLE : View.GONE);
                ImageView iconView = tabView.findViewById(R.id.tabImageView);
                iconView.setImageResource(this.icons.get(index));
                iconView.setColorFilter(selected ? ContextCompat.getColor(this.tabLayout.getContext(), this.colors.get(index)) : this.unselectedColor, PorterDuff.Mode.SRC_ATOP);
                // Only the selected tab's title text is set, and its background image takes the
                // tab's color at 20% opacity.
                if (selected) {
                    imageView.setColorFilter(ContextCompat.getColor(this.tabLayout.getContext(), this.colors.get(index)), PorterDuff.Mode.SRC_ATOP);
                    imageView.setAlpha(0.2f);
                    textView.setText(this.titles.get(index));
                }
                // Assumes the TabLayout's first child is a LinearLayout strip whose children are
                // the tab views, in tab order.
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) this.tabLayout.getChildAt(0)).getChildAt(index);
                linearLayout.setBackground(null);
                linearLayout.setClipChildren(false);
                linearLayout.setClipToPadding(false);
                linearLayout.setPaddingRelative(0, 0, 0, 0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                // The selected tab gets a slightly larger weight. With four tabs the weights sum
                // to 3.7, so the selected tab takes 1/3.7, about 27%, of the width and each other
                // tab about 24%.
                layoutParams.weight = index == position ? 1.0f : 0.9f;
                linearLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        applySelection(position);
    }
}
