/*
 * Shows the pattern list screen: a ViewPager filled by TabsPagerAdapter under two action bar tabs,
 * plus a floating button for a new pattern. Tab and page syncing and the button's action are
 * handled by listener classes that each receive this activity. The activity's own TabListener
 * methods are empty and are not attached to the tabs.
 */
package triple.glotty.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.gc.materialdesign.views.ButtonFloat;

import triple.glotty.R;
import triple.glotty.ui.adapters.TabsPagerAdapter;

public class PatternListActivity extends ActionBarActivity implements ActionBar.TabListener {
    ViewPager pager;
    private TabsPagerAdapter pagerAdapter;
    private ActionBar actionBar;
    private ButtonFloat addButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_list);

        pager = (ViewPager)findViewById(R.id.pattern_tab_pager);
        actionBar = getSupportActionBar();
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        actionBar.setHomeButtonEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        PatternListTabListener tabListener = new PatternListTabListener(this);

        // Tabs are added in order, so the patterns tab is position 0 and the video tab is position
        // 1.
        ActionBar.Tab patternsTab = actionBar.newTab().setText("Patronen").setTabListener(tabListener);
        actionBar.addTab(patternsTab);
        ActionBar.Tab videoTab = actionBar.newTab().setText("Video").setTabListener(tabListener);
        actionBar.addTab(videoTab);

        pager.setOnPageChangeListener(new PatternListPageChangeListener(this));

        addButton = (ButtonFloat)findViewById(R.id.patternlist_newpattern_button);
        addButton.setOnClickListener(addClickListener);
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    /**
     * Initialized during construction, before onCreate runs, so it is already set when onCreate
     * attaches it to the button.
     */
    private final View.OnClickListener addClickListener = new PatternListNewClickListener(this);
}
