/*
 * Supplies the two pages of a view pager, one page per language. The location string passed to the
 * constructor chooses between the chat fragments, which get the activity_chat reference, and the
 * tools fragments, which get the ToolsActivity reference. Each constructor fills only one of those
 * two references, so the location given must match it.
 */
package com.jalnotix.messagehacker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class viewPagerAdapter extends FragmentStatePagerAdapter {
    String location;
    activity_chat chatActivity;
    ToolsActivity toolsActivity;
    final int tabs=2;

    public viewPagerAdapter(FragmentManager fragmentManager,String loca, ToolsActivity ta){

        super(fragmentManager);
        this.location=loca;
        this.toolsActivity =ta;
    }
    public viewPagerAdapter(FragmentManager fragmentManager,String loca, activity_chat main) {
        super(fragmentManager);
        this.location=loca;
        this.chatActivity = main;
    }

    @Override
    public Fragment getItem(int position){

        // Returns null for any location other than "main" or "tools", or for a position other than
        // 0 or 1.
        if(location.equals("main")){
            switch (position) {
                case 0:
                    return new english(chatActivity);
                case 1:
                    return new hebrew(chatActivity);
            }
        }else if(location.equals("tools")){
            switch (position) {
                case 0:
                    return new englishTools(toolsActivity);
                case 1:
                    return new hebrewTools(toolsActivity);
            }
        }




        return null;
    }

    @Override
    public int getCount() {
        // The page count stays fixed at 2, matching the two cases handled in getItem.
        return tabs;
    }
}
