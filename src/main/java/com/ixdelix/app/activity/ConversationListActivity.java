/*
 * A bare screen that sets a layout from the ucrop R class and adds a new ConversationListFragment
 * into its container view in one committed transaction.
 */
package com.ixdelix.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelix.app.activity.fragment.ConversationListFragment;
import com.yalantis.ucrop.R;

public class ConversationListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_conversationlist);
        getSupportFragmentManager().beginTransaction().add(R.id.container, new ConversationListFragment()).commit();
    }
}
