package com.hyphenate.easeui.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the chat's own screens. */
public class EaseBaseActivity extends AppCompatActivity {
}
