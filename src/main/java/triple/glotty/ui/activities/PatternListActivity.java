package triple.glotty.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.gc.materialdesign.views.ButtonFloat;

import triple.glotty.R;
import triple.glotty.ui.adapters.TabsPagerAdapter;

/**
 * Hosts the pattern tabs in a ViewPager, with a floating button for creating a new pattern.
 */
public class PatternListActivity extends ActionBarActivity implements android.support.v7.app.f {
    ViewPager pager;
    private TabsPagerAdapter pagerAdapter;
    private android.support.v7.app.a actionBar;
    private ButtonFloat addButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_list);

        pager = (ViewPager)findViewById(R.id.pattern_tab_pager);
        actionBar = a();
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        actionBar.setHomeButtonEnabled(false);
        // Tab navigation
        actionBar.setNavigationMode(2);

        PatternListTabListener tabListener = new PatternListTabListener(this);

        // The tab labels are literal strings, not resources.
        android.support.v7.app.e prebuiltWindowTab = actionBar.newTab().setText("Patronen").setTabListener(tabListener);
        actionBar.addTab(prebuiltWindowTab);
        android.support.v7.app.e randomWindowTab = actionBar.newTab().setText("Video").setTabListener(tabListener);
        actionBar.addTab(randomWindowTab);

        // Page swipes go to their own listener, separate from tab selection.
        pager.setOnPageChangeListener(new PatternListPageChangeListener(this));

        addButton = (ButtonFloat)findViewById(R.id.patternlist_newpattern_button);
        addButton.setOnClickListener(addClickListener);
    }

    /**
     * Left empty; tab events go to the PatternListTabListener attached to each tab.
     */
    @Override
    public void a(android.support.v7.app.e tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void b(android.support.v7.app.e tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void c(android.support.v7.app.e tab, FragmentTransaction fragmentTransaction) {

    }

    /**
     * Field initialisers run at construction, so this is set before onCreate attaches it to the
     * add button.
     */
    private final View.OnClickListener addClickListener = new PatternListNewClickListener(this);
}
